/*
 * Returns a copy of the weather widget's Preferences with the Gson JSON of the new data, the
 * current epoch-millisecond time as a string, and the loading flag set to false; unlike
 * updateWeatherDataPreferences, it also ends the loading state.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition

/**
 * Update Weather Glance widget preferences
 */
fun updateWeatherPreferences(
    currentPrefs: Preferences,
    weatherData: ResponseData
): Preferences {
    val mutablePrefs = currentPrefs.toMutablePreferences()
    mutablePrefs[WeatherGlanceStateDefinition.Keys.WEATHER_DATA_JSON] = GlanceWidgetUpdater.gson.toJson(weatherData)
    mutablePrefs[WeatherGlanceStateDefinition.Keys.LAST_UPDATED_AT] = System.currentTimeMillis().toString()
    mutablePrefs[WeatherGlanceStateDefinition.Keys.IS_LOADING] = false
    return mutablePrefs.toPreferences()
}
