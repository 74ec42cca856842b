package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_NeverClickedSunRiseAndSetButton_SharedPreference {

    private val CLASS_NAME = "AbTest_NeverClickedSunRiseAndSetButton_SharedPreference"

    /**
     * True means clicked at least once; false or missing both mean the guide still shows.
     */
    private val NEVER_CLICKED_SUNRISE = "NEVER_CLICKED_SUNRISE"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun clickedSunRiseAndSetButtonAtLeastOnce() {
        editor.putBoolean(NEVER_CLICKED_SUNRISE, true).apply()
    }

    /**
     * Writing false has the same effect as a fresh install, so the guide shows again until the
     * next click.
     */
    fun initSunRiseAndSetButtonClicked() {
        editor.putBoolean(NEVER_CLICKED_SUNRISE, false).apply()
    }

    fun showSunRiseAndSeGuideAnimation() : Boolean {
        //sharedPreference.getBoolean 값을 대입했을 때,
        //1. 처음 실행해서 SharedPrefernece 공간 존재하지 않았던 경우 -> false 반환.
        //2.  사용자가 sunRiseAndSetContainer를 1번 클릭한 적 있는 경우 -> true 반환.
        //false -> true, true -> false 로 반환할 수 있도록 !(논리연산자)로 뒤집음
        //showSunRiseAndSeGuideAnimation 함수가 true를 반환했다는 뜻은  container 애니메이션을 여전히 보여준다는 뜻이 됨!
        return !sharedPreference.getBoolean(NEVER_CLICKED_SUNRISE, false)
    }

}
