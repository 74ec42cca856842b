/*
 * Marks the weather widget's favorite as removed by setting its flag to true in a copy of the
 * stored preferences.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * DataStore transform that marks the favorite as removed.
 */
class WeatherFavoriteRemovedTransform : suspend (Preferences) -> Preferences {
    /**
     * Takes no arguments, so each instance makes the same change, and applying it twice gives the
     * same result.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            this[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = true
        }.toPreferences()
    }
}
