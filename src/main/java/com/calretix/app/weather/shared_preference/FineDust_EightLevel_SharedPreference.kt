/*
 * Decides whether air quality uses eight levels or four. A value in the Flutter store wins;
 * otherwise the local IS_ENABLED flag is used, and it defaults to true.
 */
package com.calretix.app.weather.shared_preference

import android.content.Context

import com.calretix.internal_weather_helper.Flutter_SharedPreference

class FineDust_EightLevel_SharedPreference(context: Context) {
    private val CLASS_NAME = "FineDust_EightLevel_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val flutterSharedpreference = Flutter_SharedPreference(context)
    private val editor = sharedPreference.edit()
    private val IS_ENABLED = "IS_ENABLED"

    fun isEnabled(): Boolean {
        val flutterEnabled = flutterSharedpreference.getValue("isAirQualityEightLevelEnabled", null)
        // Any non-null Flutter value must be a Boolean, since it is cast directly.
        return if (flutterEnabled != null) flutterEnabled as Boolean
        else sharedPreference.getBoolean(IS_ENABLED, true)
    }

    /**
     * Stores the choice made in the fine-dust standard dialog.
     */
    fun setEnabled(enabled: Boolean) {
        // Writes only the local flag, which isEnabled reads only when the Flutter store holds no
        // value.
        editor.putBoolean(IS_ENABLED, enabled).apply()
    }

    fun getLevel(): Int {
        val eightLevelIsEnabled = isEnabled()
        return if (eightLevelIsEnabled) 8 else 4
    }
}
