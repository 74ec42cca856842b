/*
 * Writes the given timestamp string under the weather widget's last-updated key and hands back the
 * updated preferences.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * DataStore transform for lastUpdatedAt.
 */
class WeatherLastUpdatedTransform2(
    private val timestamp: String,
) : suspend (Preferences) -> Preferences {
    /**
     * Returns the mutable copy without converting it, and every other stored key passes through
     * untouched.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            this[WeatherGlanceStateDefinition.Keys.LAST_UPDATED_AT] = timestamp
        }
    }
}
