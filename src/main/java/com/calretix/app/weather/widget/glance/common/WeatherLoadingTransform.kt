/*
 * Records whether the weather widget is loading by writing the constructor flag to its loading key
 * in a copy of the preferences.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * DataStore transform for toggling the loading state.
 */
class WeatherLoadingTransform(
    private val isLoading: Boolean,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            // Both true and false write an entry, so the key is never removed here.
            this[WeatherGlanceStateDefinition.Keys.IS_LOADING] = isLoading
        }.toPreferences()
    }
}
