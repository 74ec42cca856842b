/*
 * Sets the weather widget's favorite-removed flag to whatever the caller passes, so unlike a
 * set-only transform it can also clear the flag.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * DataStore transform for setting the favorite removal state.
 */
class WeatherFavoriteStateTransform(
    private val isRemoved: Boolean,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            // Passing false writes an explicit false entry rather than removing the key.
            this[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = isRemoved
        }.toPreferences()
    }
}
