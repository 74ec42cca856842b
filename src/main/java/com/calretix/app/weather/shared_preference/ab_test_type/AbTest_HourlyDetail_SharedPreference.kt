/*
 * Persists the remote-config value for the hourly detail test in its own private preferences file
 * and reads it back, with "control" as the default.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_HourlyDetail_SharedPreference {
    private val CLASS_NAME = "AbTest_HourlyDetail_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * Building the object needs BaseApplication.getAppContext() to return a context; the single
     * editor created here serves every later save.
     */
    init {
        sharedPreference =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveHourlyDetail__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    /**
     * The elvis operator keeps the result non-null by replacing null with "control".
     */
    fun getAbTestValue(): String = sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
}
