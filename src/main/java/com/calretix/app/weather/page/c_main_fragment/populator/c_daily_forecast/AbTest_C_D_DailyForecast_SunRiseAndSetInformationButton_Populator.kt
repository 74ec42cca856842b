/*
 * Shows a sun rise and set button on an expanded daily-forecast row when the A/B test flag allows
 * it, then swaps it for a panel of that day's times. populate() posts the button's reveal and icon
 * loading through ThreadAPI, and attaches the click handler right away. A click records the
 * preference, hides the guide bubble, logs an analytics event and hides the button. It then
 * inflates the panel into mSunRiseAndSetInformationLayout, fills it, gives it a close handler and
 * reveals it. Tapping the panel hides it and brings the button back.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_view.ViewStubAPI
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedSunRiseAndSetButton_SharedPreference

class AbTest_C_D_DailyForecast_SunRiseAndSetInformationButton_Populator constructor(
    private val mContext: Context,
    private val dailyForecast: C_DailyForecast,
    private val dailyForecastIndex: Int,
    private val expandedDailyForecastRow: View,
    private val sunRiseAndSetInformationButton: ConstraintLayout,
    private val sunRiseAndSetInformationButtonLayout: ConstraintLayout,
    private val sunRiseAndSetInformationLayoutContainer: FrameLayout ) {

    /**
     * Global Variable    :: Initialized by Default
     */
    private var mSunRiseAndSetInformationLayout: View? = null

    /**
     * MAIN
     */
    fun populate() {

        // When the flag is off, the button's visibility is left as it is and it gets no click
        // listener.
        if ( AbTestManager.showSunAndMoonButton() ) {

            populateSunRiseAndSetButtonRunOnBackgroundThread()

            setSunRiseAndSetButtonClickListener()
        }
    }

    /**
     * POPULATE :: 일출 & 일몰 버튼
     */
    private fun populateSunRiseAndSetButtonRunOnBackgroundThread() {

        val runnable: Runnable = object: Runnable {

            override fun run() {
                sunRiseAndSetInformationButton.visibility = View.VISIBLE

                sunRiseAndSetInformationButtonLayout.run {

                    // If the context is not valid for Glide, the icons are skipped but the button
                    // layout is still made visible, with its icons left empty.
                    if ( GlideAPI.isValidContextForGlide(mContext) ) {

                        Glide.with(mContext)
                            .load( DrawableAPI.getDrawableUsingStringName(mContext, "icon_sun_rise") )
                            .into( findViewById<ImageView>(R.id.appearButton_sunRiseIcon) )

                        Glide.with(mContext)
                            .load( DrawableAPI.getDrawableUsingStringName(mContext, "icon_sun_set") )
                            .into( findViewById<ImageView>(R.id.appearButton_sunSetIcon) )
                    }

                    visibility = View.VISIBLE
                }
            }
        }
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runnable)
    }

    private fun setSunRiseAndSetButtonClickListener() {

        sunRiseAndSetInformationButton.setOnClickListener(object: View.OnClickListener {

            override fun onClick(view: View?) {

                /**
                 * 버튼 클릭 기록
                 */
                 AbTest_NeverClickedSunRiseAndSetButton_SharedPreference().clickedSunRiseAndSetButtonAtLeastOnce()

                /**
                 * 버튼 클릭 유도 bubble layout 숨김
                 */
                 ViewStubAPI.visibilityOfViewStub__ifInflated(
                    expandedDailyForecastRow.findViewById(R.id.viewStub_sunRiseAndSetGuideLayout),
                    expandedDailyForecastRow.findViewById(R.id.sunRiseAndSetGuideLayout),
                    View.GONE
                )

                /**
                 * Event
                 * 'sun_rise_and_set_button_click'
                 */
                 WeatherAnalyticsAPI.setEvent(
                    mContext,
                    "sun_rise_and_set_button_click",
                                    Bundle()
                )

                /**
                 * 일출 & 일몰 버튼 사라짐.
                 * 일출 & 일몰 정보 표시됨.
                 */
                changeVisibleSunRiseAndSetInformation()
            }
        })
    }

    /**
     * CHANGE VISIBLE :: 일출&일몰 버튼, 일출&일몰 정보
     */
    private fun changeVisibleSunRiseAndSetInformation() {

        // Both the button and its layout are hidden here. The panel's click listener restores both
        // of them.
        sunRiseAndSetInformationButton.visibility = View.GONE

        sunRiseAndSetInformationButtonLayout.visibility = View.GONE

        showSunRiseAndSetInformation()
    }

    /**
     * 일출 & 일몰 정보 보여줌.
     */
    private fun showSunRiseAndSetInformation() {

        // Must come before the three calls below, because they all read this field.
        mSunRiseAndSetInformationLayout = getSunRiseAndSetInformationLayout()

        populateSunRiseAndSetLayout()

        sunRiseAndSetLayoutClickListener()

        animateSunRiseAndSetInformationLayout()
    }

    /**
     * 일출 & 일몰 정보 가져옴.
     *
     * @return              일출 & 일몰 정보 Layout return.
     */
    private fun getSunRiseAndSetInformationLayout(): View {

        // The !! turns a null result from ViewStubAPI into a NullPointerException inside the click
        // handler.
        return ViewStubAPI.inflatedViewStub(
            sunRiseAndSetInformationLayoutContainer.findViewById(R.id.viewStub_sunRiseAndSetInformationLayout),
            sunRiseAndSetInformationLayoutContainer.findViewById(R.id.sunRiseAndSetInformationLayout)
        )!!
    }

    /**
     * POPULATE :: 일출시간, 일몰시간
     */
    private fun populateSunRiseAndSetLayout() {

        mSunRiseAndSetInformationLayout?.run {

            /**
             * populate 일출시간 & 일몰시간.
             */
            try {

                // dailyForecastIndex picks the day, so index 3 reads sunriseTime[3] and
                // sunsetTime[3]. An index outside those arrays, or any exception from formatting,
                // lands in the catch, which passes this layout to ErrorHandleAPI.
                findViewById<TextView>(R.id.sunRiseValue).text =
                    DateFormatAPI.getSunRiseAndSunSet(
                        mContext,
                        dailyForecast.sunriseTime[dailyForecastIndex]
                    )

                findViewById<TextView>(R.id.sunSetValue).text =
                    DateFormatAPI.getSunRiseAndSunSet(
                        mContext,
                        dailyForecast.sunsetTime[dailyForecastIndex]
                    )

            }  catch ( e: Exception ) {
                e.printStackTrace()

                ErrorHandleAPI().errorHandleForDailyForecastElementSunRiseAndSet(this)
            }

            // Runs whether or not the times were filled, so the icons appear even after the error
            // path.
            if ( GlideAPI.isValidContextForGlide(mContext) ) {

                Glide.with(mContext)
                    .load( DrawableAPI.getDrawableUsingStringName(mContext, "icon_sun_rise") )
                    .into( findViewById<ImageView>(R.id.sunRiseIcon) )

                Glide.with(mContext)
                    .load( DrawableAPI.getDrawableUsingStringName(mContext, "icon_sun_set") )
                    .into( findViewById<ImageView>(R.id.sunSetIcon) )

                Glide.with(mContext)
                    .load( R.drawable.icon_close )
                    .into( findViewById<ImageView>(R.id.closeSunRiseAndSetButton) )
            }
        }
    }

    /**
     * CLICK LISTENER :: 일출&일몰 정보 Layout
     */
    private fun sunRiseAndSetLayoutClickListener() {

        mSunRiseAndSetInformationLayout?.run {

            // The listener is on the whole panel, so a tap anywhere in it closes the panel, not
            // only a tap on the close icon.
            setOnClickListener(object: View.OnClickListener {

                override fun onClick(view: View?) {

                    /**
                     * 일출&일몰 정보 Layout 닫음.
                     */
                    mSunRiseAndSetInformationLayout?.visibility = View.GONE

                    /**
                     * 일출&일몰 버튼 Layout 다시 보여줌.
                     */
                    sunRiseAndSetInformationButtonLayout.visibility = View.VISIBLE

                    /**
                     * 일출&일몰 버튼 다시 보여줌.
                     */
                    sunRiseAndSetInformationButton.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun animateSunRiseAndSetInformationLayout() {

        mSunRiseAndSetInformationLayout?.run {

            // Below KitKat no transition runs, and the panel simply appears.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
                val viewGroup: ViewGroup = parent as ViewGroup
                val transition: ChangeBounds = ChangeBounds()

                // Starting the delayed transition before the visibility change below lets
                // ChangeBounds animate the parent's resize. Doing it in the other order would make
                // the panel snap into place.
                TransitionManager.beginDelayedTransition(viewGroup, transition )
            }

            visibility = View.VISIBLE
        }
    }
}
