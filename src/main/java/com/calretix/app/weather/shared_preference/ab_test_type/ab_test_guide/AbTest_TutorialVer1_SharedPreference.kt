/*
 * Stores the remote-config variant of the tutorial test in a private preferences file named after
 * the class, returning "control" when no value has been saved.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_TutorialVer1_SharedPreference {

    private  val CLASS_NAME = "AbTest_TutorialVer1_SharedPreference"

    private  val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveTutorial__byRemoteConfig(value: String) {
        // apply() on the shared editor writes to disk in the background, but the new value can be
        // read from memory at once.
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

}
