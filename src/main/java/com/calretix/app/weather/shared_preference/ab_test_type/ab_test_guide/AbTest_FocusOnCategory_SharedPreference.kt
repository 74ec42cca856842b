/*
 * Saves and reads the remote-config variant for the category-focus test; the value lives under one
 * key in a private preferences file and defaults to "control".
 */
package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_FocusOnCategory_SharedPreference {

    private  val CLASS_NAME = "AbTest_FocusOnCategory_SharedPreference"

    private  val ABTEST_VALUE = "AB_TEST_VALUE"

    /**
     * The file name is the class name, so every instance reads and writes the same stored value.
     */
    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveShowFocusOnCategory__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

}
