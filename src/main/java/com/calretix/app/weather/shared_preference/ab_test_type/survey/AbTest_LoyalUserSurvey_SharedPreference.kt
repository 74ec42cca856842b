/*
 * Keeps the loyal-user survey state in a private preferences file: the remote-config A/B value, a
 * count of app opens, and a flag set once the survey is shown. Opens are only counted while
 * AbTestManager.showLoyalSurvey() returns true, and isVisitCountSuccess and isShowSurvey together
 * tell whether the survey may appear.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.survey

import android.content.Context

import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.application.BaseApplication

class AbTest_LoyalUserSurvey_SharedPreference {
    private val CLASS_NAME = "AbTest_LoyalUserSurvey_SharedPreference"
    private val ABTEST_VALUE = "AB_TEST_VALUE"
    private val IS_SHOW_SURVEY = "IS_SHOW_SURVEY"
    private val APP_OPEN_COUNT = "APP_OPEN_COUNT"

    private val sharedPreference =
        BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveLoyalSurvey__byRemoteConfig(value: String){
        editor.putString(ABTEST_VALUE, value).apply()
    }
    fun getAbTestValue(): String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

    private fun getNumberOfVisit(): Int {
        return sharedPreference.getInt(
            APP_OPEN_COUNT, 0)
    }
    fun incrementNumberOfVisit(){
        if (AbTestManager.showLoyalSurvey()) {
            // The stored count is read first and then written back plus one, so 9 becomes 10.
            editor.putInt(APP_OPEN_COUNT, getNumberOfVisit() + 1).apply()
        }
    }

    fun userIsShowSurvey(){
        editor.putBoolean(IS_SHOW_SURVEY, true).apply()
    }
    fun isVisitCountSuccess(): Boolean{
        // The check is strictly above 9, so the tenth counted open is the first that passes.
        return getNumberOfVisit() > 9
    }
    // True while the survey has not been shown yet
    fun isShowSurvey(): Boolean{
        return !sharedPreference.getBoolean(IS_SHOW_SURVEY, false)
    }



}
