/*
 * Resolves the temperature unit in three steps. A non-empty "userTemperatureUnit" from
 * Flutter_SharedPreference takes priority. Otherwise the TEMPERATURE_MODE value in this class's
 * own preferences file is used, and failing that a locale default. The init and set methods write
 * only the own file, so any Flutter-side value still overrides them.
 */
package com.calretix.app.weather.shared_preference.weather_settings

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.internal_weather_helper.Flutter_SharedPreference

class WeatherSettings__Temperature_SharedPreference(context: Context) {
    private val CLASS_NAME = "WeatherSettings__Temperature_SharedPreference"

    // 1. put values
    private val sharedPreferences: SharedPreferences
    private val flutterSharedpreference: Flutter_SharedPreference
    private val editor: SharedPreferences.Editor

    private val TEMPERATURE_MODE = "TEMPERATURE_MODE"

    init {
        // 2. put & set values default value
        this.sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        this.flutterSharedpreference = Flutter_SharedPreference(context)
        this.editor = sharedPreferences.edit()
    }

    /**
     * First Open User
     */
    fun initTemperatureMode_forFirstAppOpenUser() { // save the default_value
        // Stores the locale default as computed now, so a later locale change does not alter the
        // saved mode.
        editor.putString(TEMPERATURE_MODE, getDefaultMode__temperature()).apply()
    }

    /**
     * Stores the mode chosen on the settings page.
     */
    fun setTemperatureMode(mode: String) {
        editor.putString(TEMPERATURE_MODE, mode).apply()
    }

    fun getTemperatureMode(): String {

        // temperatureUnit
        val temp_sharedPreference = flutterSharedpreference.getValue("userTemperatureUnit", "") as String? ?: ""
        // An empty string means the Flutter side has no unit, e.g. "" leads to the stored mode,
        // while "c" is returned directly.
        if (temp_sharedPreference.isEmpty()) {
            // The elvis repeats the default because getString is typed as nullable.
            return sharedPreferences.getString(TEMPERATURE_MODE, getDefaultMode__temperature()) ?: getDefaultMode__temperature()
        }else{
            return temp_sharedPreference
        }
    }

    /**
     * Gives "f" only for LanguageCode.LANGUAGE_ENGLISH_US; every other locale gets "c".
     */
    private fun getDefaultMode__temperature(): String {
        val language = LocalizationAPI.getSystemLocale()
        return if (language == LanguageCode.LANGUAGE_ENGLISH_US) {
            "f"
        } else {
            "c"
        }
    }
}
