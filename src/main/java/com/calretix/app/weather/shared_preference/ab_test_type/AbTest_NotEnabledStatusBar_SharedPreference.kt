/*
 * Saves and reads the remote-config value for the status bar test in a private preferences file of
 * its own, with "control" until something is stored.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_NotEnabledStatusBar_SharedPreference {
    private val CLASS_NAME = "AbTest_NotEnabledStatusBar_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * BaseApplication.getAppContext() must be usable when the object is built; the editor from
     * here is reused for each save.
     */
    init {
        sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveNotEnabledStatusBar__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    /**
     * Returns a nullable string with no elvis fallback, unlike the other getters; a missing key
     * yields "control".
     */
    fun getAbTestValue(): String? = sharedPreference.getString(ABTEST_VALUE, "control")
}
