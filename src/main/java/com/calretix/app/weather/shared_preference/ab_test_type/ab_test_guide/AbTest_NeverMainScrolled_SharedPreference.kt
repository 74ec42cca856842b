/*
 * Keeps the remote-config variant for the scroll-guide test and a flag recording whether the main
 * screen has been scrolled, in one private preferences file. scrollOfMainFragmentAtLeastOnce sets
 * the flag, initScrollOfMainFragment clears it, and showScrollableAnimation returns the inverse of
 * the flag.
 */
package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_NeverMainScrolled_SharedPreference {

    private  val CLASS_NAME = "AbTest_NeverMainScrolled_SharedPreference"

    private  val NEVER_MAIN_SCROLLED = "NEVER_MAIN_SCROLLED"
    private  val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveShowScrollGuide__byRemoteConfig(value: String) {
        editor.putString(ABTEST_VALUE, value).apply()
    }

    fun getAbTestValue() : String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

    fun scrollOfMainFragmentAtLeastOnce() {
        editor.putBoolean(NEVER_MAIN_SCROLLED, true).apply()
    }

    /**
     * Writing false gives the same result as a fresh install, so showScrollableAnimation returns
     * true again.
     */
    fun initScrollOfMainFragment() {
        editor.putBoolean(NEVER_MAIN_SCROLLED, false).apply()
    }

    fun showScrollableAnimation() : Boolean {
        //sharedPreference.getBoolean 값을 대입했을 때,
        //1. 처음 실행해서 SharedPrefernece 공간 존재하지 않았던 경우 -> false 반환.
        //2.  사용자가 MainFragment를 1번 스크롤한 적 있는 경우 -> true 반환.
        return !sharedPreference.getBoolean(NEVER_MAIN_SCROLLED, false)
    }
}
