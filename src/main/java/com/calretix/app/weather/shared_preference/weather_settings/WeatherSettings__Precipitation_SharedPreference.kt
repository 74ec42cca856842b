/*
 * Resolves the precipitation unit in three steps. A non-empty "userPrecipitationUnit" from
 * Flutter_SharedPreference wins. Otherwise the value in this class's own preferences file is used,
 * and failing that a locale default. The init and set methods write only the class's own file, so
 * a Flutter-side value still overrides them.
 */
package com.calretix.app.weather.shared_preference.weather_settings

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.internal_weather_helper.Flutter_SharedPreference

class WeatherSettings__Precipitation_SharedPreference(context: Context) {
    private val CLASS_NAME = "WeatherSettings__Precipitation_SharedPreference"

    // 1. put values
    private val sharedPreferences: SharedPreferences
    private val flutterSharedpreference: Flutter_SharedPreference
    private val editor: SharedPreferences.Editor

    private val PRECIPITATION_MODE = "PRECIPITATION_MODE"

    init {
        // 2. put & set values default value
        this.sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        this.flutterSharedpreference = Flutter_SharedPreference(context)
        this.editor = sharedPreferences.edit()
    }

    /**
     * First Open User
     */
    fun initPrecipitationMode_forFirstAppOpenUser() { // save the default_value
        // The default is computed from the locale at call time and stored, so a later locale
        // change does not alter it.
        editor.putString(PRECIPITATION_MODE, getDefaultMode__precipitation()).apply()
    }

    /**
     * Stores the mode chosen on the settings page.
     */
    fun setPrecipitationMode(mode: String) {
        editor.putString(PRECIPITATION_MODE, mode).apply()
    }

    fun getPrecipitationMode(): String {

        // precipitation
        val preci_sharedPreference = flutterSharedpreference.getValue("userPrecipitationUnit", "") as String? ?: ""
        // For example, a Flutter value of "mm" is returned as is; an empty one falls through to
        // the stored mode or default.
        if (preci_sharedPreference.isEmpty()) {
            // The elvis repeats the default because getString is typed as nullable.
            return sharedPreferences.getString(PRECIPITATION_MODE, getDefaultMode__precipitation()) ?: getDefaultMode__precipitation()
        }else{
            return preci_sharedPreference
        }
    }

    /**
     * Gives "inch" only for LanguageCode.LANGUAGE_ENGLISH_US; every other locale gets "mm".
     */
    private fun getDefaultMode__precipitation(): String {
        val language = LocalizationAPI.getSystemLocale()
        return if (language == LanguageCode.LANGUAGE_ENGLISH_US) {
            "inch"
        } else {
            "mm"
        }
    }
}
