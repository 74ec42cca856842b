/*
 * Wraps a private SharedPreferences file named by CLASS_NAME. Every setter writes through one
 * shared editor and applies asynchronously. Doubles are stored as raw long bits, and getValue
 * turns any Long back into a Double.
 */
package com.calretix.internal_weather_helper

import android.content.Context
import android.content.SharedPreferences

class FlutterNative_SharedPreference(private val context: Context) {
    /**
     * Read only once, when sharedPreference is built; changing it later does not switch files.
     */
    var CLASS_NAME = "NativeSharedPreferences"
    private val sharedPreference: SharedPreferences =
        context.getApplicationContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is reused across calls. Each apply writes in the background and does not report
     * success.
     */
    private val editor: SharedPreferences.Editor = sharedPreference.edit()


    fun setBooleanValue(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setIntValue(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun setStringValue(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Stored as raw double bits, the form getValue reads back as a Double.
     */
    fun setDoubleValue(key: String, value: Double) {
        editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
        editor.apply()
    }

    fun getValue(key: String, defaultValueObject: Any?): Any? {
        var defaultValueObject = defaultValueObject
        val rawValue = sharedPreference.all[key]
        if (rawValue != null) {
            defaultValueObject = rawValue
        }
        // Every Long is decoded this way, including a Long default. For example, a default of 0L
        // comes back as 0.0.
        return if (defaultValueObject is Long) {
            java.lang.Double.longBitsToDouble(defaultValueObject)
        } else defaultValueObject
    }
}
