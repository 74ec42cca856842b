package com.calretix.app.weather.internal_weather_helper.status_bar.shared_preference

import android.content.Context
import android.content.SharedPreferences

/**
 * @property context
 * -------------------
 * It will be use for getting SharedPreferences that we use in our Native code.
 */
class Flutter_SharedPreference(private val context: Context) {

    companion object{
        private const val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
    }

    // shared preference file name
    var CLASS_NAME = "FlutterSharedPreferences"
    private val sharedPreference: SharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
    private val editor: SharedPreferences.Editor;
    init {
        editor = sharedPreference.edit();
    }

    fun getValue(key: String, defaultValue: Any?): Any? {
        // Keys in this file carry a "flutter." prefix, so the key "city" is read as
        // "flutter.city".
        var adjustedKey = "flutter." + key;
        var data = defaultValue
        data = sharedPreference.all[adjustedKey]?: data;
        // A stored Long is decoded as raw double bits rather than returned as an integer.
        if(data is Long)
            return java.lang.Double.longBitsToDouble(data)
        else
            return data
    }


}
