/*
 * Reads and writes values in the NativeSharedPreferences file through one editor created at
 * construction. Each setter applies its change asynchronously, and getValue decodes stored Longs
 * as doubles the same way getPreferenceValue does.
 */
package com.calretix.app.weather.internal_weather_helper.status_bar.shared_preference

import android.content.Context
import android.content.SharedPreferences

class FlutterNative_SharedPreference(private val context: Context) {


    // shared preference file name
    var CLASS_NAME = "NativeSharedPreferences"
    /**
     * CLASS_NAME is read here during construction, so changing it later does not switch files.
     */
    private val sharedPreference: SharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
    private val editor: SharedPreferences.Editor;
    init {
        editor = sharedPreference.edit();
    }

    fun setBooleanValue(key: String, value: Boolean)  {
        editor.putBoolean(key, value);
        editor.apply();
    }

    fun setIntValue(key: String, value: Int)  {
        editor.putInt(key, value);
        editor.apply();
    }

    fun setStringValue(key: String, value: String)  {
        editor.putString(key, value);
        editor.apply();
    }

    fun getValue(key: String, defaultValue: Any?): Any? {
        var data = defaultValue
        // A stored value wins over defaultValue, and a Long from either one is then read as double
        // bits.
        data = sharedPreference.all[key]?: data
        if(data is Long)
            return java.lang.Double.longBitsToDouble(data)
        else
            return data
    }


}
