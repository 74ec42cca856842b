/*
 * Shows the second tutorial step over the main weather screen. It inflates or reuses the step's
 * layout, animates it in, fills a sample daily forecast row with tomorrow's data, and then waits
 * for the user to tap that row. Filling places the card 45 percent of the way down the fragment's
 * swipe refresh layout, so the fragment's view must exist and be measured before populate() runs.
 * On tap the step hides itself, asks the main fragment's populator to show tomorrow's element, and
 * then either ends the tutorial or schedules step three, depending on mUserType.
 */
package com.calretix.app.weather.api.api_guide.tutorial

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_view.ViewStatusAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.customized_view.SwipeRefreshLayout_HorizontalScrollViewSupported
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.dayPart
import com.calretix.app.weather.`object`.weather_data.a_weather_data.H_AppColor
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator

/** Tutorial Step2 내용 채우고 초기화 해줌 */
class TutorialStep2Populator(private val mTutorialAPI: TutorialAPI,
                             internal val mMainFragment: A_MainFragment,
                             private val mResponseData: ResponseData,
                             internal val mContext: Context,
                             private val mTutorialContainer: View,
                             private val mTransitionAPI: A_TransitionAPI,
                             private val mUserType: String) {

    /**
     * The animation, the filling and the listener all work on the view returned by inflation, so
     * inflation has to come first.
     */
    fun populate() {
        val tutorialStep2 = inflateTutorialStep2()
        appearTutorialStep2Animation(tutorialStep2)
        populateTutorialStep2(tutorialStep2)
        setTutorialStep2ClickListener(tutorialStep2)
    }

    private fun inflateTutorialStep2(): View {
        //viewStub이 남아있을 경우에만 inflate함. 이미 inflate되어 있으면 그 view를 그대로 사용.
        return if (mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep2) != null) {
            mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep2).inflate()
        } else {
            // A ViewStub removes itself from the hierarchy when it inflates, so on later calls the
            // stub lookup returns null and the already inflated layout is found by its own id
            // instead.
            mTutorialContainer.findViewById<ConstraintLayout>(R.id.tutorialStep2)
        }
    }

    private fun appearTutorialStep2Animation(tutorialStep2: View) {
        // On API 19 and up the transition API animates the step in; older versions just make it
        // visible at full opacity.
        if (Build.VERSION.SDK_INT >= 19) {
            mTransitionAPI.startTransitionAnimation_tutorialStart(tutorialStep2)
        } else {
            tutorialStep2.alpha = 1.0f
            tutorialStep2.visibility = View.VISIBLE
        }
    }

    private fun populateTutorialStep2(tutorialStep2: View) {
        // The !! throws if the fragment has no view yet, and measuredHeight is 0 before the first
        // measure pass, which would put the card at the top.
        val height =
            mMainFragment.view!!.findViewById<SwipeRefreshLayout_HorizontalScrollViewSupported>(R.id.swipeToRefreshLayout).measuredHeight

        // For example, a height of 2000 px gives a top margin of 900 px.
        val margin = height * 0.45f

        val layoutParams =
            tutorialStep2.findViewById<CardView>(R.id.dailyForecastTutorialImageRippleContainer).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = margin.toInt()

        // Assigning layoutParams back requests a new layout, so the changed margin takes effect.
        tutorialStep2.findViewById<CardView>(R.id.dailyForecastTutorialImageRippleContainer).layoutParams =
            layoutParams

        // A failure while filling the row, such as a missing array index or a bad color string,
        // goes to the error handler, so the step still animates and its click listener is still
        // set.
        try {
            populateTutorialDailyForecastElement(tutorialStep2)
        } catch (e: Exception) {
            ErrorHandleAPI().errorHandleForTutorialStep2(e)
        }

        if (Build.VERSION.SDK_INT >= 19) {
            mTransitionAPI.startTransitionAnimation_tutorialStep2FocusDailyElement(tutorialStep2.findViewById<CardView>(R.id.dailyForecastTutorialImageRippleContainer))

            mTransitionAPI.startTransitionAnimation_tutorialTitleText(
                tutorialStep2.findViewById<TextView>(R.id.tutorialVer2_title1),
                tutorialStep2.findViewById<TextView>(R.id.tutorialVer2_title2),
                tutorialStep2.findViewById<LottieAnimationView>(R.id.tutorialDailyForecastClickGuideLottie)
            )
        } else {
            // On versions below API 19 no transition runs; after 3.3 seconds the card is enlarged
            // by 5 percent, the first title is hidden, and the second title and the tap guide
            // animation are shown.
            Handler().postDelayed({

                tutorialStep2.findViewById<CardView>(R.id.dailyForecastTutorialImageRippleContainer).scaleX =
                    1.05f
                tutorialStep2.findViewById<CardView>(R.id.dailyForecastTutorialImageRippleContainer).scaleY =
                    1.05f

                tutorialStep2.findViewById<TextView>(R.id.tutorialVer2_title1).visibility =
                    View.INVISIBLE
                tutorialStep2.findViewById<TextView>(R.id.tutorialVer2_title2).visibility =
                    View.VISIBLE

                tutorialStep2.findViewById<LottieAnimationView>(R.id.tutorialDailyForecastClickGuideLottie).visibility =
                    View.VISIBLE
            }, 3300L)
        }
    }


    private fun populateTutorialDailyForecastElement(tutorialStep2: View) {
        /** 튜토리얼 Step2에 내일(index 1) 일별 예보 값을 채워주는 함수 */
        val appColor: H_AppColor =
            mResponseData.weatherData.appColor
        val dailyForecast: C_DailyForecast =
            mResponseData.weatherData.data.dailyForecast

        val dayPartResponse = dailyForecast.dayPart
        // Only the first dayPart entry is used, and its per-part arrays are read at indices 2 and
        // 3 below.
        val dayPart_index0 = dayPartResponse.first()

        // Color.parseColor throws IllegalArgumentException on a malformed string; the catch in
        // populateTutorialStep2 handles it.
        tutorialStep2.findViewById<ConstraintLayout>(R.id.tutorialDailyForecastElementContainer)
            .setBackgroundColor(Color.parseColor(appColor.neutralColor))

        // 날짜, 요일 (day of week / date of week)
        val validTimeLocal: ArrayList<String> = dailyForecast.time
        // Reads the second time entry; with fewer than two entries this throws, and the caller
        // catches it.
        val dDay = DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, validTimeLocal[1])

        val dayText = tutorialStep2.findViewById<TextView>(R.id.day)
        dayText.text = dDay.dayOfWeek

        val dateText = tutorialStep2.findViewById<TextView>(R.id.date)
        dateText.text = dDay.dateOfWeek

        var temperatureHigh = dailyForecast.temperatureMax[1]
        var temperatureLow = dailyForecast.temperatureMin[1]

        // A negative high is shown as its absolute value, with the separate unit text made
        // visible. For example, -3 shows "3" with that text shown. A null high shows "-" and hides
        // both unit views.
        if (temperatureHigh != null) {
            if (temperatureHigh < 0) {
                temperatureHigh = -temperatureHigh

                tutorialStep2.findViewById<TextView>(R.id.temperatureHighUnitText).visibility =
                    View.VISIBLE
            } else {
                tutorialStep2.findViewById<TextView>(R.id.temperatureHighUnitText).visibility =
                    View.GONE
            }

            tutorialStep2.findViewById<TextView>(R.id.temperatureHigh).text =
                temperatureHigh.toString() + ""

            tutorialStep2.findViewById<TextView>(R.id.temperatureHighUnit).visibility =
                View.VISIBLE
        } else {
            tutorialStep2.findViewById<TextView>(R.id.temperatureHigh).text = "-"

            tutorialStep2.findViewById<TextView>(R.id.temperatureHighUnit).visibility =
                View.GONE

            tutorialStep2.findViewById<TextView>(R.id.temperatureHighUnitText).visibility =
                View.GONE

        }
        // The low uses the same negation as the high, but a null low leaves the text and unit
        // views as they already are.
        if (temperatureLow != null) {
            if (temperatureLow < 0){
                temperatureLow = -temperatureLow

                tutorialStep2.findViewById<TextView>(R.id.temperatureLowUnitText).visibility =
                    View.VISIBLE
            }
            tutorialStep2.findViewById<TextView>(R.id.temperatureLow).text =
                "$temperatureLow"
        }

        val precipitationProbabilityVisible: Collection<*>? = dayPart_index0.precipitationProbabilityVisible
        // The probability text prefers index 2 and falls back to index 3 when index 2's
        // probability is null. For example, probabilities [.., .., null, 30] show "30%".
        if (precipitationProbabilityVisible != null && precipitationProbabilityVisible.isNotEmpty()) {
            val precipitationProbabilityVisible_index12 = dayPart_index0.precipitationProbabilityVisible[2] as? Boolean
            val precipitationProbability_index12 = dayPart_index0.precipitationProbability[2] as? Int

            // Unlike index 2, these casts are not safe casts, so a missing or mistyped index 3
            // value throws, and populateTutorialStep2 catches it.
            val precipitationProbabilityVisible_index18 = dayPart_index0.precipitationProbabilityVisible[3] as Boolean
            val precipitationProbability_index18 = dayPart_index0.precipitationProbability[3] as Int

            if (precipitationProbability_index12 != null) {
                tutorialStep2.findViewById<TextView>(R.id.precipitationProbability).text = "$precipitationProbability_index12%"
            } else
                tutorialStep2.findViewById<TextView>(R.id.precipitationProbability).text = "$precipitationProbability_index18%"


            // Index 2's visibility flag decides only when both its flag and its probability are
            // present; otherwise index 3's flag decides.
            if (precipitationProbabilityVisible_index12 != null && precipitationProbability_index12 != null) {
                if (precipitationProbabilityVisible_index12)
                    ViewStatusAPI.viewStatusChange(tutorialStep2.findViewById(R.id.precipitationProbability), View.VISIBLE)
                else
                    ViewStatusAPI.viewStatusChange(tutorialStep2.findViewById(R.id.precipitationProbability), View.GONE)
            } else {
                if (precipitationProbabilityVisible_index18)
                    ViewStatusAPI.viewStatusChange(tutorialStep2.findViewById(R.id.precipitationProbability), View.VISIBLE)
                else
                    ViewStatusAPI.viewStatusChange(tutorialStep2.findViewById(R.id.precipitationProbability), View.GONE)
            }
        } else
            ViewStatusAPI.viewStatusChange(tutorialStep2.findViewById(R.id.precipitationProbability), View.GONE)

        // When the context is not valid for Glide, the icon and the arrow are left unloaded.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            val weatherIconCodeIndex12 = dayPart_index0.iconNumber[2]
            // Index 3 must be non-null even when index 2 supplies the icon, because the !! is
            // evaluated first.
            val weatherIconCodeIndex18 = dayPart_index0.iconNumber[3]!!

            val weatherIconCodeName =
                if (weatherIconCodeIndex12 != null) WeatherAPI.getSmallWeatherIconName(
                    mContext,
                    weatherIconCodeIndex12
                )
                else WeatherAPI.getSmallWeatherIconName(mContext, weatherIconCodeIndex18)

            // The icon chosen from index 2, or from index 3 as a fallback, is loaded by the name
            // WeatherAPI returns for it.
            Glide.with(mContext).load(weatherIconCodeName)
                .into(tutorialStep2.findViewById<ImageView>(R.id.dailyForecastElement_icon))

            Glide.with(tutorialStep2.context).load(R.drawable.daily_element_expandable_arrow)
                .into(tutorialStep2.findViewById<ImageView>(R.id.dailyElementExpandableArrow_forLeftToDate))
        }
    }

    private fun setTutorialStep2ClickListener(tutorialStep2: View) {
        // Tapping the focused card is the only way shown here to leave step two.
        tutorialStep2.findViewById<CardView>(R.id.dailyForecastTutorialImageRippleContainer).setOnClickListener {
            VibrateAPI.vibrate(mContext,10)

            // Logs the tap as an analytics event with an empty Bundle.
            WeatherAnalyticsAPI.setEvent(mContext, "tutorial__click_daily_forecast",
                Bundle()
            )

            // Hides the whole step before the main screen is updated under it.
            tutorialStep2.visibility = View.GONE

            /** tomorrow populate 시키기 + scrollView 쪽 내려주기 */
            val mainFragmentPopulator: B_MainFragmentPopulator? =
                mMainFragment.mainFragmentPopulator
            // mDailyForecastPopulator is touched only when the populator exists and reports that
            // it is initialized. Otherwise tomorrow's element is not filled, but the tutorial
            // still moves on.
            val initialized = mainFragmentPopulator != null && mainFragmentPopulator.isInitializedDailyForecastPopulator()
            if (initialized) {
                // Passes the same 45 percent of the swipe layout's measured height that was used
                // for the card's top margin.
                mMainFragment.view!!.findViewById<SwipeRefreshLayout_HorizontalScrollViewSupported>(R.id.swipeToRefreshLayout).setTouchYOfTotalScrollViewSupportViewHeight(
                    mMainFragment.view!!.findViewById<SwipeRefreshLayout_HorizontalScrollViewSupported>(R.id.swipeToRefreshLayout).measuredHeight * 0.45f
                )

                mainFragmentPopulator!!.mDailyForecastPopulator.populateTomorrowElement()
            }

            // Runs whether or not tomorrow's element was populated.
            populateTutorialStep3IfNotUserTypeIsNotNotDailyClickedChurnUser()
        }
    }

    //일별 예보 미클릭 churn 유저면 튜토리얼 종료, 아니면 잠시 후 step3 튜토리얼 실행
    internal fun populateTutorialStep3IfNotUserTypeIsNotNotDailyClickedChurnUser() {
        // An exact string match on the churn user type ends the tutorial immediately. Any other
        // type opens step three in the same container 1.4 seconds later.
        if (mUserType == Constant.CHURN_TUTORIAL_NOT_DAILY_CLICK)
            mTutorialAPI.changeSettingOfTutorialFinish()
        else
            Handler().postDelayed({
                mTutorialAPI.populateStep3(mTutorialContainer)
            }, 1400)
    }
}

// ------------ Tutorial Step2 내용 끝 ------------
