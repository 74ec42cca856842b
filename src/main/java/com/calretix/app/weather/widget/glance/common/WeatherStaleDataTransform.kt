/*
 * Sets the weather widget's stale-data warning flag from the constructor value and keeps all other
 * stored state.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * DataStore transform for toggling the stale data warning state.
 */
class WeatherStaleDataTransform(
    private val isStale: Boolean,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            // Passing false clears the warning by storing false, not by deleting the key, and any
            // earlier value is overwritten.
            this[WeatherGlanceStateDefinition.Keys.IS_STALE_DATA] = isStale
        }.toPreferences()
    }
}
