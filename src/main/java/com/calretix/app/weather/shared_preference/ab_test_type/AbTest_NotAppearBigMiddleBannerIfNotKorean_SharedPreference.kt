/*
 * Holds the remote-config value for the test that hides the big middle banner for non-Korean
 * users, in a private preferences file of its own; reads fall back to "control".
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class AbTest_NotAppearBigMiddleBannerIfNotKorean_SharedPreference {
    private val CLASS_NAME = "AbTest_NotAppearBigMiddleBannerIfNotKorean_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * The context comes from BaseApplication.getAppContext() at construction, and the editor made
     * here is reused for each save.
     */
    init {
        sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun saveNotAppearBigMiddleBannerIfNotKorean__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    /**
     * The return type is nullable with no elvis fallback, so callers must handle null themselves;
     * a missing key still gives "control".
     */
    fun getAbTestValue(): String? = sharedPreference.getString(ABTEST_VALUE, "control")
}
