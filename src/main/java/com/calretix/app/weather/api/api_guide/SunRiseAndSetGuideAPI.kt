/*
 * Runs the guide shown after the sunrise/sunset button is pressed. It logs an analytics event on a
 * low-priority background thread. It then scrolls the main ScrollView over 300 ms so the first
 * daily forecast row sits near the top. After a 150 ms pause it expands that row by simulating a
 * click if needed. Once the row has had time to open, it writes a preference flag and shows the
 * sunrise guide. The steps are chained by animator and Handler callbacks, so each one starts only
 * after the previous has finished or waited.
 */
package com.calretix.app.weather.api.api_guide

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.C_C_DailyForecast_ExpandedPopulator
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedSunRiseAndSetButton_SharedPreference
import java.util.ArrayList

/**
 * mGuideBackgroundColor is not used here directly; it is only passed on to
 * Daily24HourAndSunRiseGuideAPI when that guide is created.
 */
class SunRiseAndSetGuideAPI
constructor(
    private val mainFragmentPopulator : B_MainFragmentPopulator,
    private val context : Context,
    private val mGuideBackgroundColor : String,
    private val scrollView : ScrollView) {

    // This index stays 0 in this class, so the first daily row is always the target. It is used
    // both as a child index in the container and as an index into the expanded row list, which
    // must line up.
    private var mIndexOfDailyElement : Int = 0


    fun showSunRiseAndSetButton() {

        fireAnalyticsEvent()


        expandedDailyForecastAndStartSunRiseAndSetGuideAnimation()
    }

    private fun fireAnalyticsEvent() {

        // The event is sent with an empty Bundle.
        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(context, Runnable {
            // fire analytics event
            WeatherAnalyticsAPI.setEvent(context, "guide__will_it_sun_button_clicked", Bundle())
        })

    }

    // <editor-fold desc="expandedDailyForecastAndStartSunRiseAndSetGuideAnimation">
    private fun expandedDailyForecastAndStartSunRiseAndSetGuideAnimation() {

        // If the daily forecast populator is not initialized, or its container or expanded row
        // list is null, the whole guide is skipped silently.
        if (mainFragmentPopulator.isInitializedDailyForecastPopulator()) {

            val mDailyForecastPopulator = mainFragmentPopulator.mDailyForecastPopulator
            val dailyElementContainer = mDailyForecastPopulator.getDailyElementContainer() ?: return
            val expandedDailyForecastRowList = mDailyForecastPopulator.getDailyForecastElementPopulator()?.getExpandedDailyForecastRowList() ?: return

            scrollToDailyElement(dailyElementContainer, expandedDailyForecastRowList)

        }

    }

    private fun scrollToDailyElement(dailyElementContainer: LinearLayout, expandedDailyForecastRowList: ArrayList<C_C_DailyForecast_ExpandedPopulator>) {

        // The "scrollY" property animation runs from the current scroll offset to the target, so
        // the target is absolute rather than a delta.
        val animator = ObjectAnimator.ofInt(scrollView, "scrollY", getPositionYForScrollAnimation(dailyElementContainer))
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
        animator.addListener(object : Animator.AnimatorListener{

            override fun onAnimationEnd(animation: Animator?) {

                val handler = Handler()
                // The 150 ms pause after scrolling comes before the row is expanded.
                handler.postDelayed({
                    expandedAndStartGuideAnimation(dailyElementContainer, expandedDailyForecastRowList)
                }, 150)

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })



    }

    // For a card top of 1500, a 120 px category header and a row top of 0 in a 1000 px tall
    // ScrollView, the result is 1500 + 120 + 0 − 180 = 1440.
    private fun getPositionYForScrollAnimation(dailyElementContainer:LinearLayout) : Int {

        // The daily forecast card is found by its id, as its place in the container depends on the
        // rows above it.
        val cardViewDailyForecast = scrollView.findViewById<LinearLayout>(R.id.mainPopulateContainer).findViewById<CardView>(R.id.dailyForecastLayoutContainer)
        // The row's top is relative to its container, so it is added to the card's offset.
        val marginTop = dailyElementContainer.getChildAt(mIndexOfDailyElement).top

        return ((
            cardViewDailyForecast.top +
            context.resources.getDimension(R.dimen.wholeCategoryTextView_withoutHourly_layoutHeight).toInt() +
            marginTop) - (scrollView.height * 0.18F)).toInt()

    }

    fun expandedAndStartGuideAnimation(dailyElementContainer: LinearLayout, expandedDailyForecastRowList: ArrayList<C_C_DailyForecast_ExpandedPopulator>) {


        // expanded
        val expandedPopulator = expandedDailyForecastRowList[mIndexOfDailyElement]
        startExpandedElementIfNotExpanded(dailyElementContainer, expandedPopulator)

    }

    private fun startExpandedElementIfNotExpanded(dailyElementContainer: LinearLayout, expandedPopulator: C_C_DailyForecast_ExpandedPopulator) {

        // The flag is set on every call, whether or not the row is already expanded.
        expandedPopulator.mComeFromGraphButton = true

        if (expandedPopulator.mStateIsExpanded.not()) {
            // start animation
            val viewClicked = dailyElementContainer.getChildAt(mIndexOfDailyElement)
            // The pressed state is switched on and off before performClick, so the row goes
            // through its press state as a real tap would.
            viewClicked.isPressed = true
            viewClicked.isPressed = false
            viewClicked.performClick()

            // A row that has to expand first waits 2300 ms before the guide starts; an already
            // expanded row waits only 800 ms.
            startSunRiseGuideAnimation(expandedPopulator, 2300)
        } else {
            startSunRiseGuideAnimation(expandedPopulator, 800)
        }

    }

    private fun startSunRiseGuideAnimation(expandedPopulator: C_C_DailyForecast_ExpandedPopulator, delay : Long){

        val handler = Handler()
        handler.postDelayed({

            // event
            AbTest_NeverClickedSunRiseAndSetButton_SharedPreference().initSunRiseAndSetButtonClicked()

            // guide animation
            val expandedDailyForecastRow = expandedPopulator.getExpandedDailyForecastRow()
            if (expandedDailyForecastRow != null) {
                // The guide API is created once per populator and reused on later presses.
                if (!expandedPopulator.isInitializedDaily24HourAndSunRiseGuideAPI()) {
                    expandedPopulator.mDaily24HourAndSunRiseGuideAPI = Daily24HourAndSunRiseGuideAPI(context, expandedDailyForecastRow, mGuideBackgroundColor)
                }
                expandedPopulator.mDaily24HourAndSunRiseGuideAPI.showSunRiseAndSetGuide()
            }

        }, delay)



    }
    // </editor-fold>

}
