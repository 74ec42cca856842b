/*
 * Keeps two values in one private preferences file: the remote-config variant for the 24-hour
 * guide test, defaulting to "control", and a flag set when the 24-hour button is pressed. Once the
 * flag is set, show24hourGuideAnimation returns false from then on, since no method here clears
 * it.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_NeverClicked24HourButton_SharedPreference {
    private  val CLASS_NAME = "AbTest_NeverClicked24HourButton_SharedPreference"

    private val CLICKED_24H_AT_LEAST_ONCE = "NEVER_CLICKED_24H"

    private val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveShow24hGuide__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

    fun clicked24hourButtonAtLeastOnce() {
        editor.putBoolean(CLICKED_24H_AT_LEAST_ONCE, true).apply()
    }

    fun show24hourGuideAnimation() : Boolean {
        // A missing flag reads as false, so on a fresh install this returns true and the animation
        // shows.
        return !sharedPreference.getBoolean(CLICKED_24H_AT_LEAST_ONCE, false)
    }
}
