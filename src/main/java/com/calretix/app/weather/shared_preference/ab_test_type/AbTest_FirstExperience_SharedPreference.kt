/*
 * Stores the remote-config value for the first-experience test in a private preferences file of
 * its own and returns it later, with "control" when no value was saved.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_FirstExperience_SharedPreference {
    private val CLASS_NAME = "AbTest_FirstExperience_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * Opening the file and its editor at construction needs BaseApplication.getAppContext() to be
     * ready; the editor is kept and reused for each save.
     */
    init {
        sharedPreference =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveShowFirstExperience__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value)
            .apply()
    }

    /**
     * When the key is missing or the platform returns null, the result falls back to "control".
     */
    fun getAbTestValue(): String = sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
}
