/*
 * Marks onboarding as complete by setting the Boolean "isOnboardingFinished" to true through
 * FlutterNative_SharedPreference; nothing here reads or clears it.
 */
package com.calretix.app.weather.shared_preference.on_boarding

import android.content.Context
import android.content.SharedPreferences

import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

class OnBoarding_SharedPreference(context: Context) {
    private val CLASS_NAME = "OnBoarding_SharedPreference"

    // 1. put values
    private val sharedPreferences: SharedPreferences
    private val flutterNativeSharedpreference: FlutterNative_SharedPreference
    private val editor: SharedPreferences.Editor

    private val IS_FINISH = "IS_FINISH"

    init {
        // 2. put & set values default value
        this.sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        this.flutterNativeSharedpreference = FlutterNative_SharedPreference(context)
        this.editor = sharedPreferences.edit()
    }


    /**
     * Writes through FlutterNative_SharedPreference, not through the editor opened in init, so the
     * flag does not land in this class's own preferences file.
     */
    fun finishOnBoarding() {
        flutterNativeSharedpreference.setBooleanValue("isOnboardingFinished", true)
    }


}
