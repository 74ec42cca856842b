/*
 * Keeps the remote-config variant for the widget setting test in its own private preferences file;
 * reads return "control" whenever nothing has been saved yet.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_WidgetSetting_SharedPreference {

    private  val CLASS_NAME = "AbTest_WidgetSetting_SharedPreference"

    private  val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is created per instance and reused by every save.
     */
    private val editor = sharedPreference.edit()

    fun saveWidgetSetting__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

}
