/*
 * Stores the remote-config variant for the widget guide test in a private preferences file and
 * reads it back, answering "control" until a value has been saved.
 */
package com.calretix.app.weather.shared_preference.ab_test_type

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_WidgetGuide_SharedPreference {

    private  val CLASS_NAME = "AbTest_WidgetGuide_SharedPreference"
    private  val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveShowWidgetGuide__byRemoteConfig(value: String) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

}
