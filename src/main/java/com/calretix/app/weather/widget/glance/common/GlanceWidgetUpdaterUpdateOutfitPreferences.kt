/*
 * Builds a new Preferences snapshot for an Outfit Glance widget from its current one. The weather
 * data, and the favorite when one is given, are stored as Gson JSON. The update time is stored in
 * epoch milliseconds as a string, and the loading flag is cleared.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition

/**
 * Update Outfit Glance widget preferences
 */
fun updateOutfitPreferences(
    currentPrefs: Preferences,
    weatherData: ResponseData,
    favorite: Favorite?
): Preferences {
    val mutablePrefs = currentPrefs.toMutablePreferences()
    
    // Update weather data
    mutablePrefs[OutfitGlanceStateDefinition.Keys.WEATHER_DATA_JSON] = GlanceWidgetUpdater.gson.toJson(weatherData)
    
    // Update timestamp
    mutablePrefs[OutfitGlanceStateDefinition.Keys.LAST_UPDATED_AT] = System.currentTimeMillis().toString()
    
    // Clear loading state
    mutablePrefs[OutfitGlanceStateDefinition.Keys.IS_LOADING] = false
    
    // Update favorite if provided
    favorite?.let {
        // A null favorite leaves any stored favorite JSON untouched rather than removing it.
        mutablePrefs[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON] = GlanceWidgetUpdater.gson.toJson(it)
    }
    
    return mutablePrefs.toPreferences()
}
