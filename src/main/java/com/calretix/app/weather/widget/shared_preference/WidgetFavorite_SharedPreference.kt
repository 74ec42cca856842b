package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import com.google.gson.Gson
import com.calretix.app.weather.`object`.favorite.Favorite

class WidgetFavorite_SharedPreference(context: Context) {

    /**
     * Every key in this file must be a widget id in decimal text, since the listing methods parse
     * keys as Int.
     */
    var CLASS_NAME = "WidgetFavorite_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    fun getFavorite(widgetId: Int): Favorite? {
        // A missing entry reads as an empty string, which Gson turns into null.
        val widgetTypeStr = sharedPreference.getString("$widgetId", "") ?: ""
        return Gson().fromJson(widgetTypeStr, Favorite::class.java)
    }

    fun addOrEditFavorite(widgetId: Int, favorite: Favorite?) {
        val favoriteStr = Gson().toJson(favorite)
        editor.putString("$widgetId", favoriteStr).apply()
    }

    fun deleteFavorite(widgetId: Int) {
        editor.remove("$widgetId").apply()
    }

    fun clear() {
        editor.clear().apply()
    }

    fun getNumberOfFavorites() : Int {
        // Counts every key in the file, so it matches the number of widgets with a saved favorite
        // only while nothing else is written here.
        return sharedPreference.all.size
    }

    val numberOfFavorites: Int
        @JvmName("numberOfFavorites") get() = getNumberOfFavorites()

    fun getAllSavedWidgetIds(): ArrayList<Int> {
        val allEntries = sharedPreference.all
        val savedValues = arrayListOf<Int>()
        for (key in allEntries.keys) {
            // toInt() throws NumberFormatException for any key that is not a whole number.
            savedValues.add(key.toInt())
        }
        return savedValues
    }

    /**
     * @param lat latitude of the location
     * @param lng longitude of the location
     * @return true if any widget uses the given coordinates
     */
    fun isLocationUsedByWidgets(lat: Double, lng: Double): Boolean {
        // Iterate through all saved widget IDs
        for (widgetId in getAllSavedWidgetIds()) {
            // Doubles are compared exactly, so a location saved with even slightly different
            // coordinates will not match.
            val favorite = getFavorite(widgetId) ?: continue
            // Check if the widget uses a non-GPS location and matches the coordinates
            if (!favorite.isGpsLocation && favorite.latitude == lat && favorite.longitude == lng) {
                return true
            }
        }
        return false
    }

    /**
     * Finds all widget IDs that use a specific location.
     * 
     * @param lat The latitude of the location to search for
     * @param lng The longitude of the location to search for
     * @return List of widget IDs that use this location and are using location mode (not GPS)
     */
    fun getWidgetsUsingLocation(lat: Double, lng: Double): List<Int> {
        val matchingWidgetIds = mutableListOf<Int>()
        
        // Same test as isLocationUsedByWidgets, but collects every match instead of stopping at
        // the first.
        for (widgetId in getAllSavedWidgetIds()) {
            val favorite = getFavorite(widgetId) ?: continue
            
            // Check if widget is using location mode (not GPS) and if it matches the coordinates
            if (!favorite.isGpsLocation && 
                favorite.latitude == lat && 
                favorite.longitude == lng) {
                matchingWidgetIds.add(widgetId)
            }
        }
        
        return matchingWidgetIds
    }
}
