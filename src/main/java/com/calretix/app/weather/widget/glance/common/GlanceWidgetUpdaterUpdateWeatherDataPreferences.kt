/*
 * Returns a copy of the given Preferences with the weather widget's data JSON and last-update time
 * replaced; other keys, including the loading flag, keep their values.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * Update weather data in preferences
 */
fun updateWeatherDataPreferences(
    currentPrefs: Preferences,
    weatherData: ResponseData
): Preferences {
    val mutablePrefs = currentPrefs.toMutablePreferences()
    
    val weatherJson = GlanceWidgetUpdater.gson.toJson(weatherData)
    mutablePrefs[WeatherGlanceStateDefinition.Keys.WEATHER_DATA_JSON] = weatherJson
    // Stored as a decimal string of epoch milliseconds, not as a long value.
    mutablePrefs[WeatherGlanceStateDefinition.Keys.LAST_UPDATED_AT] = System.currentTimeMillis().toString()
    
    return mutablePrefs.toPreferences()
}
