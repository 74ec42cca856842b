/*
 * Reports whether the Amplitude trigger is enabled, preferring a value from
 * Flutter_SharedPreference and otherwise reading a flag kept in this class's own private
 * preferences file.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.amplitude

import android.content.Context
import android.content.SharedPreferences

import com.calretix.internal_weather_helper.Flutter_SharedPreference

class AmplitudeTrigger_SharedPreference(context: Context) {
    private val CLASS_NAME = "AmplitudeTrigger_SharedPreference"
    private val IS_ENABLED = "AMPLITUDE_TRIGGER_ENABLED"

    private val sharedPreference: SharedPreferences =
        context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)

    private val flutterSharedpreference = Flutter_SharedPreference(context)

    private val editor: SharedPreferences.Editor = sharedPreference.edit()


    fun enabledAmplitude() = editor.putBoolean(IS_ENABLED, true).apply()

    /**
     * A null from the Flutter lookup falls back to the local flag, which reads false until
     * enabledAmplitude() stores true.
     */
    fun isEnabledAmplitude() =
        flutterSharedpreference.getValue("isAmplitudeTriggerEnabled", null) as Boolean?
            ?: sharedPreference.getBoolean(IS_ENABLED, false)
}
