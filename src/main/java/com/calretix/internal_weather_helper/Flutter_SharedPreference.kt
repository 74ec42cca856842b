/*
 * Reads and writes the "FlutterSharedPreferences" file, adding a "flutter." prefix to every key.
 * This is how Flutter's shared_preferences plugin stores values on Android, so both sides see the
 * same entries.
 */
package com.calretix.internal_weather_helper

import android.content.Context
import android.content.SharedPreferences

class Flutter_SharedPreference(private val context: Context) {
    var CLASS_NAME = "FlutterSharedPreferences"
    private val sharedPreference: SharedPreferences =
        context.getApplicationContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sharedPreference.edit()

    fun getValue(key: String, defaultValueObject: Any?): Any? {
        var defaultValueObject = defaultValueObject
        // For example, key "theme" is looked up as "flutter.theme".
        val preferenceKey = "flutter.$key"
        val rawValue = sharedPreference.all[preferenceKey]
        if (rawValue != null) {
            defaultValueObject = rawValue
        }
        // A Long, such as an int stored by setIntValue, is returned as its numeric value.
        return defaultValueObject
    }

    fun setStringValue(key: String, value: String) {
        editor.putString("flutter.$key", value).apply()
    }

    fun setIntValue(key: String, value: Int) {
        // Ints are widened to Long, so 5 is stored as 5L and getValue returns it unchanged.
        editor.putLong("flutter.$key", value.toLong()).apply()
    }

    companion object {
        private val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
    }
}
