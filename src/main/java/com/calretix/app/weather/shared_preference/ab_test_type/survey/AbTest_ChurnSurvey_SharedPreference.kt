/*
 * Stores a remote-config A/B test value for the churn survey in its own private preferences file
 * and reads it back, with "control" whenever nothing was saved.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.survey

import android.content.Context

import com.calretix.app.weather.application.BaseApplication

class AbTest_ChurnSurvey_SharedPreference {
    private val CLASS_NAME = "AbTest_ChurnSurvey_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference =
        BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveChurnSurvey__byRemoteConfig(value: String){
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue(): String {
        // The elvis only satisfies the nullable return type of getString.
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }



}
