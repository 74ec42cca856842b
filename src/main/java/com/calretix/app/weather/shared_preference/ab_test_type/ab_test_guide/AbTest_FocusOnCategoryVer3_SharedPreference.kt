/*
 * Holds the remote-config variant for this category-focus test in a preferences file named after
 * the class, so it does not share storage with the other category-focus class.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_FocusOnCategoryVer3_SharedPreference {

    private  val CLASS_NAME = "AbTest_FocusOnCategoryVer3_SharedPreference"

    private  val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveShowFocusOnCategoryVer2__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        // A missing key yields "control", the default variant.
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

}
