/*
 * Resolves the wind speed unit in three steps. A non-empty "userWindSpeedUnit" from
 * Flutter_SharedPreference takes priority. Otherwise the WIND_SPEED_MODE value in this class's own
 * preferences file is used, and failing that a locale default. The init and set methods write only
 * the own file, so any Flutter-side value still overrides them.
 */
package com.calretix.app.weather.shared_preference.weather_settings

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.internal_weather_helper.Flutter_SharedPreference

class WeatherSettings__WindSpeed_SharedPreference(context: Context) {
    private val CLASS_NAME = "WeatherSettings__WindSpeed_SharedPreference"

    // 1. put values
    private val sharedPreferences: SharedPreferences
    private val flutterSharedpreference: Flutter_SharedPreference
    private val editor: SharedPreferences.Editor

    private val WIND_SPEED_MODE = "WIND_SPEED_MODE"

    init {
        // 2. put & set values default value
        this.sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        this.flutterSharedpreference = Flutter_SharedPreference(context)
        this.editor = sharedPreferences.edit()
    }

    /**
     * First Open User
     */
    fun initWindSpeedMode_forFirstAppOpenUser() { // save the default_value
        // Stores the locale default as computed now, so a later locale change does not alter the
        // saved mode.
        editor.putString(WIND_SPEED_MODE, getDefaultMode__windSpeed()).apply()
    }

    /**
     * Stores the mode chosen on the settings page.
     */
    fun setWindSpeedMode(mode: String) {
        editor.putString(WIND_SPEED_MODE, mode).apply()
    }

    fun getWindSpeedMode(): String {

        val windSpeed_flutter = flutterSharedpreference.getValue("userWindSpeedUnit", "") as String? ?: ""
        // An empty or null Flutter value, e.g. "", falls back to the stored mode; "ms" would be
        // returned directly.
        if (windSpeed_flutter.isEmpty()) {
            // The elvis repeats the default because getString is typed as nullable.
            return sharedPreferences.getString(WIND_SPEED_MODE, getDefaultMode__windSpeed()) ?: getDefaultMode__windSpeed()
        }else{
            return windSpeed_flutter
        }
    }


    /**
     * Both US and GB English give "mph"; every other locale gets "ms".
     */
    private fun getDefaultMode__windSpeed(): String {
        val language = LocalizationAPI.getSystemLocale()
        return if (language == LanguageCode.LANGUAGE_ENGLISH_US) {
            "mph"
        } else if (language == LanguageCode.LANGUAGE_ENGLISH_GB) {
            "mph"
        } else {
            "ms"
        }
    }

}
