/*
 * Reads the expanded row from the populator and stops if there is none. It creates the guide only
 * when the populator reports none yet and stores it back there, so every later run reuses the same
 * guide object before asking it to play.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import com.calretix.app.weather.api.api_guide.Daily24HourAndSunRiseGuideAPI

/**
 * Plays the 24-hour button guide on an expanded daily row, once the row is laid out. The guide
 * object is made on first use and kept on the row's populator.
 */
class Show24HourClickAnimationRunnable(private val expandedPopulator: C_C_DailyForecast_ExpandedPopulator) : Runnable {
    override fun run() {
        val expandedDailyForecastRow = expandedPopulator.getExpandedDailyForecastRow() ?: return
        if (!expandedPopulator.isInitializedDaily24HourAndSunRiseGuideAPI()) {
            expandedPopulator.mDaily24HourAndSunRiseGuideAPI = Daily24HourAndSunRiseGuideAPI(
                expandedDailyForecastRow.context, expandedDailyForecastRow, expandedPopulator.guideBackgroundColor
            )
        }
        expandedPopulator.mDaily24HourAndSunRiseGuideAPI.show24HourGuide()
    }
}
