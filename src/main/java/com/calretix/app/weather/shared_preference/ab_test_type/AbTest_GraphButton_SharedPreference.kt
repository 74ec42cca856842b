/*
 * Keeps the remote-config value for the graph button test in a dedicated private preferences file,
 * returning "control" until a value has been saved.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_GraphButton_SharedPreference {
    private val CLASS_NAME = "AbTest_GraphButton_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * The preferences file and one shared editor are opened at construction, so
     * BaseApplication.getAppContext() must already give a context.
     */
    init {
        sharedPreference =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveGraphButton__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value)
            .apply()
    }

    /**
     * A null from getString is mapped to "control", so the return type can stay non-null.
     */
    fun getAbTestValue(): String = sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
}
