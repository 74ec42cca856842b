/*
 * Stores the remote-config value for the sun-and-moon test in its own private preferences file and
 * returns it on request, with "control" as the default.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_SunAndMoon_SharedPreference {
    private val CLASS_NAME = "AbTest_SunAndMoon_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * The file and one reusable editor are opened at construction through
     * BaseApplication.getAppContext(), which must already return a context.
     */
    init {
        sharedPreference =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveSunAndMoon__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value)
            .apply()
    }

    /**
     * A null from the platform call becomes "control", so callers never receive null.
     */
    fun getAbTestValue(): String = sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
}
