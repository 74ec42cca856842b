/*
 * Shows and hides a "yesterday weather" section under the daily forecast row, toggling one button
 * between an opening label and a close label. Calling populate() first animates the scroll view so
 * the daily forecast card sits near the top. Only when that scroll ends is a
 * B_YesterdayWeather_ElementPopulator created and filled from the response data. That populator is
 * the state shared with hideYesterdayWeatherElement and
 * populateYesterdayElementAccordingToCategory, which only have an effect once it exists.
 */
package com.calretix.app.weather.a_ab_test_ver

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow

class A_YesterdayWeatherAPI(
    private val context: Context,
    private val dailyForecastRowView: View,
    private val scrollView: ScrollView,
    private val responseData: ResponseData
) {

    /**
     * Stays null until the first scroll animation ends, so hide and category calls made before
     * then do nothing. Each finished scroll replaces it with a new instance.
     */
    private var mWeatherOfYesterday_ElementPopulator: B_YesterdayWeather_ElementPopulator? =
        null

    fun populate() {
        scrollToYesterdayWeatherElement()
    }

    /**
     * Restores the button's yesterday label and size before hiding, so the button again reads as
     * the way to open the section.
     */
    fun hideYesterdayWeatherElement() {
        changeYesterdayWeatherButtonText(true)
        mWeatherOfYesterday_ElementPopulator?.hideYesterdayView()
    }

    // Animation
    private fun scrollToYesterdayWeatherElement() {
        // Scroll to the daily forecast, then populate the yesterday weather view once the scroll ends
        val animator = ObjectAnimator.ofInt(
            scrollView, "scrollY",
            getPositionYForScrollAnimation()
        )
        val animationDuration = 280L
        animator.duration = animationDuration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
        // The listener is attached right after start(); the end callback still arrives, because
        // the animation finishes asynchronously on later frames.
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Android also calls onAnimationEnd after a cancel, so the section is populated
                // even if the scroll is interrupted.
                override fun onAnimationEnd(animation: Animator) {
                    populateYesterdayElement()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Target scrollY is the forecast card's top, plus the category header height, minus 18% of the
     * visible height.
     */
    private fun getPositionYForScrollAnimation(): Int {

        val mainPopulateContainer =
            scrollView.findViewById<LinearLayout>(R.id.mainPopulateContainer)

        val valueView =
            mainPopulateContainer.findViewById<CardView>(R.id.dailyForecastLayoutContainer)
        val wholeCategoryTextViewLayoutHeight_not_firstPage =
            context.resources.getDimension(R.dimen.wholeCategoryTextView_withoutHourly_layoutHeight)
                .toInt()

        // Leave 18% of the visible scroll height above the target position
        val scrollViewHeight = scrollView.height
        val yesterdayWeatherLayoutHeight: Float = (scrollViewHeight * 0.18F)

        // Example: card top 1200 px, header 150 px and scroll height 1000 px give an offset of
        // 180, so the target is 1200 + 150 - 180 = 1170.
        return (valueView.top + wholeCategoryTextViewLayoutHeight_not_firstPage -
                yesterdayWeatherLayoutHeight).toInt()
    }

    private fun populateYesterdayElement() {
        changeYesterdayWeatherButtonText(false)


        mWeatherOfYesterday_ElementPopulator =
            B_YesterdayWeather_ElementPopulator(
                context,
                dailyForecastRowView,
                responseData
            )
        mWeatherOfYesterday_ElementPopulator?.populate()
    }

    /**
     * true sets the yesterday label and its text size; false sets the close label with the 15-day
     * button text size.
     */
    private fun changeYesterdayWeatherButtonText(shouldPopulate15day: Boolean) {
        val baseContainer = dailyForecastRowView
        val daily7_15_forecast_button =
            baseContainer.findViewById<Button>(R.id.yesterdayWeatherButton)

        if (shouldPopulate15day) {
            // size setting
            val dailyForecast15dayButtonTextSize_dimen =
                daily7_15_forecast_button.context.resources.getDimension(R.dimen.yesterday_weather_button_text_size)
            // getDimension returns pixels, and dividing by density turns them into dp for
            // COMPLEX_UNIT_DIP. For example, 42 px at density 3.0 becomes 14 dp, which setTextSize
            // scales back to 42 px.
            val dailyForecast15dayButtonTextSize_px =
                dailyForecast15dayButtonTextSize_dimen /
                        daily7_15_forecast_button.context.resources.displayMetrics.density
            daily7_15_forecast_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyForecast15dayButtonTextSize_px)

            // string setting
            daily7_15_forecast_button.findViewById<Button>(R.id.yesterdayWeatherButton).text =
                daily7_15_forecast_button.context.resources.getString(R.string.yesterday_weather_button_text)
        } else {
            // size setting
            val dailyForecast15dayButtonTextSize_dimen =
                daily7_15_forecast_button.context.resources.getDimension(R.dimen.daily_forecast_15day_button_text_size)
            val dailyForecast15dayButtonTextSize_px =
                dailyForecast15dayButtonTextSize_dimen /
                        daily7_15_forecast_button.context.resources.displayMetrics.density
            daily7_15_forecast_button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dailyForecast15dayButtonTextSize_px)

            // string setting
            daily7_15_forecast_button.findViewById<Button>(R.id.yesterdayWeatherButton).text =
                daily7_15_forecast_button.context.resources.getString(R.string.dialog_location_service_denied_close_text)
        }
    }

    /**
     * Has no effect until a scroll has finished and created the populator.
     */
    fun populateYesterdayElementAccordingToCategory(buttonType: CategoryButtonRow.ButtonType) {
        // Yesterday data is shown only for the temperature category
        if (buttonType == CategoryButtonRow.ButtonType.TEMPERATURE) {
            mWeatherOfYesterday_ElementPopulator?.populateYesterdayDataRunOnBackgroundThread()
        } else {
            mWeatherOfYesterday_ElementPopulator?.hideYesterdayDataRunOnBackgroundThread(buttonType)
        }

    }

}
