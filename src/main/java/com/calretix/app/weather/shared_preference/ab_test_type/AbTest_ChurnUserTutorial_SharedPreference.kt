/*
 * Saves the remote-config value for the churn-user tutorial test in its own private preferences
 * file and reads it back, giving "control" when nothing is stored.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_ChurnUserTutorial_SharedPreference {
    private val CLASS_NAME = "AbTest_ChurnUserTutorial_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * BaseApplication.getAppContext() must return a context when the object is built; every save
     * reuses the one editor.
     */
    init {
        sharedPreference =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveChurnTutorial__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    /**
     * The elvis fallback turns a null platform result into "control", so callers get a non-null
     * string.
     */
    fun getAbTestValue(): String = sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
}
