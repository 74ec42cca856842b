package com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide

import android.content.Context
import com.calretix.app.weather.application.BaseApplication

class AbTest_NeverClickedDailyForecastElement_SharedPreference {

    private  val CLASS_NAME = "AbTest_NeverClickedDailyForecastElement_SharedPreference"
    /**
     * Stored as true once the element is clicked; no method in this class sets it back to false.
     */
    private val NEVER_DAILY_FORECAST_ELEMENT_CLICK = "NEVER_DAILY_FORECAST_ELEMENT_CLICK"

    private val sharedPreference = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    /**
     * Clicking again just rewrites true, so once hidden, the guide stays hidden.
     */
    fun clickedDailyForecastElementAtLeastOnce() {
        editor.putBoolean(NEVER_DAILY_FORECAST_ELEMENT_CLICK, true).apply()
    }

    fun showDailyForecastClickGuideLottieView() : Boolean {
        //sharedPreference.getBoolean 값을 대입했을 때,
        //1. 처음 실행해서 SharedPrefernece 공간 존재하지 않았던 경우 -> false 반환.
        //2. 사용자가 DailyForecast 요소를 1번 클릭한 적 있는 경우 -> true 반환.
        //false -> true, true -> false 로 반환할 수 있도록 !(논리연산자)로 뒤집음
        //showDailyForecastClickGuideLottieView 함수가 true를 반환했다는 뜻은  container에 DailyForecastClickContainerView 클릭 가이드 애니메이션을 여전히 보여준다는 뜻이 됨!
        return !sharedPreference.getBoolean(NEVER_DAILY_FORECAST_ELEMENT_CLICK, false)
    }
}
