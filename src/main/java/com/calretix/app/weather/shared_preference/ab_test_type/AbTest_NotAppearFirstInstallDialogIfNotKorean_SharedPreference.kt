/*
 * Keeps the remote-config value for the test that hides the first-install dialog for non-Korean
 * users in a dedicated private preferences file, defaulting to "control".
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_NotAppearFirstInstallDialogIfNotKorean_SharedPreference {
    private val CLASS_NAME = "AbTest_NotAppearFirstInstallDialogIfNotKorean_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * Construction opens the file through BaseApplication.getAppContext() and keeps one editor for
     * every later save.
     */
    init {
        sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveNotAppearFirstInstallDialogIfNotKorean__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    /**
     * The result is nullable and has no fallback, so callers must check for null; an absent key
     * gives "control".
     */
    fun getAbTestValue(): String? = sharedPreference.getString(ABTEST_VALUE, "control")
}
