/*
 * Drives the row of weather category buttons on one page. populate stores the fragment's views,
 * hourly forecast data and theme colors, then tints the buttons, optionally adds the
 * expand/collapse control, wires the click listeners and may start a focus guide animation. A
 * click hides the click guide and asks the daily, current and hourly populators to redraw for the
 * chosen category. It then marks the matching button selected and logs an analytics event tagged
 * with whether the hourly row was on screen. populate must run before any other member is used,
 * because most fields are lateinit and throw if read first.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.a_category

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.CurrentPageAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_guide.FocusOnCategoryGuideAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.util.DLog

class CategoryButtonRow {
    /**
     * Starts as TEMPERATURE, matching child 1, which setCategoryButtonColor marks selected. Only
     * the click listeners change it, and they do so after categoryTextClick returns, so during a
     * click it still holds the previous category.
     */
    var currentButtonType = ButtonType.TEMPERATURE
    private lateinit var mContext: Context
    private lateinit var mMainFragment: A_MainFragment
    private lateinit var mCategoryButtonRowView: View
    private lateinit var mCategoryButtonLinearLayout: LinearLayout
    private lateinit var mCategoryButtonButtonBackground: FrameLayout
    /**
     * Stays null until animatePrecipitationCategoryButtonIfShowCategoryButtonClickGuide runs, so
     * the cancel in finishOfCategoryButtonClickGuide does nothing before that.
     */
    private var mCategoryPrecipitationAnimation: ObjectAnimator? = null
    private lateinit var mHourlyForecast: B_HourlyForecast
    private var mMainFragmentPopulator: B_MainFragmentPopulator? = null
    /**
     * Read as a "#RRGGBB" string; setCategoryBackgroundColor drops its first character and
     * prepends an alpha byte.
     */
    private lateinit var mButtonCategoryBackgroundColor: String
    /**
     * Parsed with Color.parseColor on every use, so it must stay a valid color string; populate
     * replaces the default with the neutral theme color.
     */
    private var mButtonColor: String = "#FFFFFF"
    private var mPosition = 0
    private lateinit var mScrollView: ScrollView
    /**
     * Scale applied to the selected button's text; unselected text is reset to 1.0.
     */
    private val clickedScale = 1.08f
    /**
     * Stays null unless the expand/collapse A/B flag was on when populate ran.
     */
    var mExpandOrCollapseCategoryAPI: ExpandOrCollapseCategoryAPI? = null

    fun populate(context: Context, mainFragment: A_MainFragment, position: Int, data: ResponseData,
                 scrollView: ScrollView, mainFragmentPopulator: B_MainFragmentPopulator?) {
        mContext = context
        mMainFragment = mainFragment
        mPosition = position
        mScrollView = scrollView
        mHourlyForecast = data.weatherData.data.hourlyForecast
        // view!! throws if the fragment has no view yet, so populate must be called after the
        // fragment's view exists.
        mCategoryButtonRowView = mainFragment.view!!.findViewById(R.id.categoryButtonContainer)
        mCategoryButtonLinearLayout = mainFragment.view!!.findViewById<View>(R.id.categoryButtonContainer)
            .findViewById(R.id.categoryButtonLinearLayout)
        mCategoryButtonButtonBackground = mainFragment.view!!.findViewById<View>(R.id.categoryButtonContainer)
            .findViewById(R.id.categoryButtonContainerBackground)
        mMainFragmentPopulator = mainFragmentPopulator
        mButtonCategoryBackgroundColor = data.weatherData.appColor.darkColor
        mButtonColor = data.weatherData.appColor.neutralColor

        // Colors are set before the listeners, and the focus animation runs last because it reads
        // mPosition and mCategoryButtonRowView, assigned above.
        initCategoryButtonColor()
        initCategoryButtonExpandOrCollapse()
        setCategoryButtonClickListener()
        startFocusOnCategoryAnimation()
    }

    private fun initCategoryButtonExpandOrCollapse() {
        if (AbTestManager.showExpandCategoryButton()) {
            mExpandOrCollapseCategoryAPI = ExpandOrCollapseCategoryAPI(mContext, mCategoryButtonRowView, mButtonColor)
            mExpandOrCollapseCategoryAPI?.setExpandOrCollapseButtonClickListener()
            mExpandOrCollapseCategoryAPI?.populate()
        }
    }

    private fun showMoonButtonIfAbTestUser() {
        if (AbTestManager.showSunAndMoonButton()) {
            val moonButton = mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.moonButton)
            moonButton.visibility = View.VISIBLE
        }
    }

    fun initCategoryButtonColor() {
        setCategoryBackgroundColor()
        setCategoryButtonColor()
    }

    private fun setCategoryBackgroundColor() {
        // Prepends alpha 1C to the hex digits, e.g. "#336699" becomes "#1C336699", a faint
        // overlay. An input that is already eight digits would give ten and make parseColor throw
        // IllegalArgumentException.
        mCategoryButtonButtonBackground.foreground =
            ColorDrawable(Color.parseColor("#1C" + mButtonCategoryBackgroundColor.substring(1)))
    }

    private fun setCategoryButtonColor() {
        val buttonCount = mCategoryButtonLinearLayout.childCount
        // Child 0 is skipped here and in every loop below; each child from 1 on must be a
        // FrameLayout whose first child is a TextView, or the casts throw ClassCastException.
        for (i in 1 until buttonCount) {
            val frameLayout = mCategoryButtonLinearLayout.getChildAt(i) as FrameLayout
            val textView = frameLayout.getChildAt(0) as TextView

            // 배경 설정
            val strokeWidth = (mContext as MainActivity).mLayoutSizeDesigner.categoryButtonStrokeWidth.toFloat()
            // Dividing by density and then converting from dip multiplies it back, so the result
            // is the designer value in pixels, truncated: 6 at density 3 gives 2 dip, then 6 px.
            val strokeWidthPixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth / mContext.resources.displayMetrics.density,
                mContext.resources.displayMetrics
            ).toInt()

            // The text background must be a StateListDrawable whose first two state drawables are
            // GradientDrawables: index 0 gets the solid fill, index 1 the outline.
            val stateListDrawable = (textView.background as StateListDrawable)
            val drawableContainerState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            val children = drawableContainerState.children
            val selectStateDrawable = children[0] as GradientDrawable
            val unselectStateDrawable = children[1] as GradientDrawable
            unselectStateDrawable.setStroke(strokeWidthPixel, Color.parseColor(mButtonColor))
            selectStateDrawable.setColor(Color.parseColor(mButtonColor))

            // 첫 번째 버튼만 선택 상태로 표시
            if (i == 1) {
                textView.isSelected = true
                textView.scaleX = clickedScale
                textView.scaleY = clickedScale
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                textView.isSelected = false
                textView.scaleX = 1.0f
                textView.scaleY = 1.0f
                textView.setTextColor(Color.parseColor(mButtonColor))
            }
        }
    }

    /**
     * Each listener calls categoryTextClick before updating currentButtonType; the hourly redraw
     * check depends on that order to detect a repeated tap.
     */
    fun setCategoryButtonClickListener() {
        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.temperatureButton).setOnClickListener {
            categoryTextClick(ButtonType.TEMPERATURE)
            currentButtonType = ButtonType.TEMPERATURE
        }

        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.temperatureFeelsLikeButton).setOnClickListener {
            categoryTextClick(ButtonType.TEMPERATURE_FEELS_LIKE)
            currentButtonType = ButtonType.TEMPERATURE_FEELS_LIKE
        }

        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.uvButton).setOnClickListener {
            categoryTextClick(ButtonType.UV)
            currentButtonType = ButtonType.UV
        }

        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.precipitationButton).setOnClickListener {
            categoryTextClick(ButtonType.PRECIPITATION)
            currentButtonType = ButtonType.PRECIPITATION
        }

        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.windButton).setOnClickListener {
            categoryTextClick(ButtonType.WIND)
            currentButtonType = ButtonType.WIND
        }

        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.humidityButton).setOnClickListener {
            categoryTextClick(ButtonType.HUMIDITY)
            currentButtonType = ButtonType.HUMIDITY
        }

        mCategoryButtonLinearLayout.findViewById<FrameLayout>(R.id.moonButton).setOnClickListener {
            categoryTextClick(ButtonType.MOON)
            currentButtonType = ButtonType.MOON
        }
    }

    /**
     * Steps run in order: close the guide, redraw the sections, recolor the buttons and feed the
     * hourly elements, then queue analytics.
     */
    private fun categoryTextClick(buttonType: ButtonType) {
        // Gets element_type in the when below and click_position later on the background thread.
        val eventValue = Bundle()
        finishOfCategoryButtonClickGuide()
        populateWithAnimation(buttonType)

        // When the fragment populator is null, the hourly calls are skipped, but the button colors
        // and analytics still run.
        val hourlyForecastPopulator = mMainFragmentPopulator?.mHourlyForecastPopulater
        // The three hourly arguments are icons, values and a third series. That third series is
        // precipitation probability for both temperature types, the value series repeated for UV,
        // precipitation and wind, and null for humidity. MOON sends nothing to the hourly
        // populator.
        when (buttonType) {
            ButtonType.TEMPERATURE -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator?.populateElementForClickedCategoryRunOnBackgroundThread(
                    mHourlyForecast.iconNumber,
                    mHourlyForecast.temperature,
                    mHourlyForecast.precipitationProbability,
                    ButtonType.TEMPERATURE
                )
                eventValue.putString("element_type", "temp")
            }
            ButtonType.TEMPERATURE_FEELS_LIKE -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator?.populateElementForClickedCategoryRunOnBackgroundThread(
                    mHourlyForecast.iconNumber,
                    mHourlyForecast.temperatureRealFeel,
                    mHourlyForecast.precipitationProbability,
                    ButtonType.TEMPERATURE_FEELS_LIKE
                )
                eventValue.putString("element_type", "feels")
            }
            ButtonType.UV -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator?.populateElementForClickedCategoryRunOnBackgroundThread(
                    mHourlyForecast.uvIndexIcon,
                    mHourlyForecast.uvIndex,
                    mHourlyForecast.uvIndex,
                    ButtonType.UV
                )
                eventValue.putString("element_type", "uv")
            }
            ButtonType.PRECIPITATION -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator?.populateElementForClickedCategoryRunOnBackgroundThread(
                    mHourlyForecast.precipitationAmountIcon,
                    mHourlyForecast.precipitationAmount,
                    mHourlyForecast.precipitationAmount,
                    ButtonType.PRECIPITATION
                )
                eventValue.putString("element_type", "precipitation")
            }
            ButtonType.WIND -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator?.populateElementForClickedCategoryRunOnBackgroundThread(
                    mHourlyForecast.windSpeedIcon,
                    mHourlyForecast.windSpeed,
                    mHourlyForecast.windSpeed,
                    ButtonType.WIND
                )
                eventValue.putString("element_type", "wind")
            }
            ButtonType.HUMIDITY -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator?.populateElementForClickedCategoryRunOnBackgroundThread(
                    mHourlyForecast.relativeHumidityIcon,
                    mHourlyForecast.relativeHumidity,
                    null,
                    ButtonType.HUMIDITY
                )
                eventValue.putString("element_type", "humidity")
            }
            ButtonType.MOON -> {
                changeCategoryButtonColorRunOnBackgroundThread(buttonType)
                eventValue.putString("element_type", "moon")
            }
        }
        sendAnalyticsAccordingToUserVisibleViewRunOnBackgroundThread(eventValue)
    }

    private fun finishOfCategoryButtonClickGuide() {
        mMainFragment.hideCategoryClickGuideView()
        // Cancelling the animator and then forcing alpha to 1 leaves the precipitation text fully
        // opaque, whatever state the animation was in.
        mCategoryPrecipitationAnimation?.cancel()
        val textView = mCategoryButtonLinearLayout.findViewById<TextView>(R.id.precipitationText)
        textView.alpha = 1f
    }

    fun animatePrecipitationCategoryButtonIfShowCategoryButtonClickGuide() {
        // Overwrites any earlier animator reference without cancelling it, so only the newest one
        // can be cancelled later.
        mCategoryPrecipitationAnimation = AnimationAPI.startAnimation_CategoryPrecipitationClickGuide(
            mCategoryButtonLinearLayout.findViewById(R.id.precipitationText)
        )
        mCategoryPrecipitationAnimation?.start()
    }

    private fun populateWithAnimation(buttonType: ButtonType) {
        // The daily redraw runs directly; the current and hourly redraws go through ThreadAPI or
        // populator methods named for background work.
        populateWithAnimationForDailyForecast(buttonType)
        populateWithAnimationForCurrentMainRunOnBackgroundThread(buttonType)
        populateWithAnimationForHourlyForecastRunOnBackgroundThread(buttonType)
    }

    private fun populateWithAnimationForCurrentMainRunOnBackgroundThread(buttonType: ButtonType) {
        // MOON leaves the current weather section unchanged.
        if (buttonType == ButtonType.MOON) return

        mMainFragmentPopulator?.let {
            // The populator's own initialization check keeps this from touching its lateinit
            // current-main populator before it exists.
            if (it.isInitializedCurrentMainPopulator()) {
                val runnable = Runnable {
                    it.mCurrentMainPopulater.populate__weatherInformation_clickedCategoryButtonType(buttonType)
                }
                ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runnable)
            }
        }
    }

    private fun populateWithAnimationForHourlyForecastRunOnBackgroundThread(buttonType: ButtonType) {
        // Also skips a repeated tap: tapping temperature twice finds currentButtonType already
        // TEMPERATURE, so the hourly redraw and icon animation are skipped the second time.
        if (buttonType == ButtonType.MOON || currentButtonType == buttonType) return

        mMainFragmentPopulator?.let {
            if (it.isInitializedHourlyForecastPopulator()) {
                val hourlyForecastPopulator = it.mHourlyForecastPopulater
                hourlyForecastPopulator.populateOverAllForClickedCategoryRunOnBackgroundThread(buttonType)
                hourlyForecastPopulator.animateHourlyForecastIconOfClickCategory()
            }
        }
    }

    private fun populateWithAnimationForDailyForecast(buttonType: ButtonType) {
        // Unlike the other two redraws, this one also runs for MOON and for repeated taps.
        mMainFragmentPopulator?.let {
            if (it.isInitializedDailyForecastPopulator()) {
                it.mDailyForecastPopulator.populateDailyElementsAccordingToButtonType(buttonType)
            }
        }
    }

    private fun changeCategoryButtonColorRunOnBackgroundThread(buttonType: ButtonType) {
        // Maps each category to its child position in the button layout, 1 through 7, so the
        // layout's child order must match the enum's order.
        val index = when (buttonType) {
            ButtonType.TEMPERATURE -> 1
            ButtonType.TEMPERATURE_FEELS_LIKE -> 2
            ButtonType.UV -> 3
            ButtonType.PRECIPITATION -> 4
            ButtonType.WIND -> 5
            ButtonType.HUMIDITY -> 6
            ButtonType.MOON -> 7
        }

        // View.findViewById checks the view's own id first, so this returns
        // mCategoryButtonLinearLayout itself.
        val linearLayout = mCategoryButtonLinearLayout.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout)
        val buttonCount = linearLayout.childCount
        for (i in 1 until buttonCount) {
            // One runnable is queued per button. Each looks its child up again when it runs and
            // changes only a button whose selected state is wrong, so buttons already in the right
            // state are left as they are.
            val textViewChangeRunnable = object : Runnable {
                override fun run() {
                    val frameLayout = mCategoryButtonLinearLayout.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).getChildAt(i) as FrameLayout
                    val textView = frameLayout.getChildAt(0) as TextView

                    if (index == i) {
                        if (!textView.isSelected) {
                            textView.isSelected = true
                            textView.scaleX = clickedScale
                            textView.scaleY = clickedScale
                            textView.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    } else {
                        if (textView.isSelected) {
                            textView.isSelected = false
                            textView.scaleX = 1.0f
                            textView.scaleY = 1.0f
                            textView.setTextColor(Color.parseColor(mButtonColor))
                        }
                    }
                }
            }
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, textViewChangeRunnable)
        }
    }

    private fun sendAnalyticsAccordingToUserVisibleViewRunOnBackgroundThread(eventValue: Bundle) {
        // Assumes the scroll view's only child is a LinearLayout whose child 1 is the hourly row;
        // that row's top offset is the reference point.
        val containerLinearLayout = mScrollView.getChildAt(0) as LinearLayout
        val hourlyForecastScrollView = containerLinearLayout.getChildAt(1)
        val hourlyForecastHeight = hourlyForecastScrollView.top
        val userSeePosition = mScrollView.scrollY
        // Allows 20% past the row's top: with top 1000 the limit is 1200, so scrollY 1150 reports
        // hourly_forecast and 1300 reports daily_forecast. It is measured on the calling thread,
        // so it reflects the scroll position at the moment of the click.
        val containHourlyForecastRow = userSeePosition <= hourlyForecastHeight + (hourlyForecastHeight * 0.2).toInt()

        val runnable = Runnable {
            if (containHourlyForecastRow) {
                DLog.d("containHourlyForecastRow : true")
                eventValue.putString("click_position", "hourly_forecast")
                WeatherAnalyticsAPI.setEvent(mContext, "weather_element_clicked", eventValue)
            } else {
                DLog.d("containHourlyForecastRow : false")
                eventValue.putString("click_position", "daily_forecast")
                WeatherAnalyticsAPI.setEvent(mContext, "weather_element_clicked", eventValue)
            }
        }
        // The Bundle gets click_position and is sent from the queued runnable, after this method
        // has returned.
        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(mContext, runnable)
    }

    fun startFocusOnCategoryAnimation() {
        // Runs only when the A/B flag is on and the user is viewing this page's position.
        if (AbTestManager.showFocusOnCategoryGuideVer3()) {
            if (CurrentPageAPI.getUserIsCurrentlySeeingThisPage(mContext, mPosition)) {
                val buttonContainerHeight = (mContext as MainActivity).mLayoutSizeDesigner.categoryButtonContainerBackgroundHeight.toFloat()
                // Shifts the row down by 70% of the background height, e.g. 200 px moves it 140
                // px, before the guide animation starts.
                mCategoryButtonRowView.translationY = buttonContainerHeight * 0.7f
                // post puts the guide start on the view's message queue, so it begins after
                // populate has returned.
                mCategoryButtonRowView.post {
                    FocusOnCategoryGuideAPI.startFocusAnimationWhenAppOpenIfAbTestSubject(mContext, mCategoryButtonRowView)
                }
            }
        }
    }

    /**
     * Sets only children 1 and up; child 0 keeps its own enabled state.
     */
    fun enabledCategoryButton(isEnabled: Boolean) {
        val linearLayout = mCategoryButtonLinearLayout.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout)
        val buttonCount = linearLayout.childCount
        for (i in 1 until buttonCount) {
            val categoryButton = mCategoryButtonLinearLayout.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).getChildAt(i) as FrameLayout
            categoryButton.isEnabled = isEnabled
        }
    }

    /**
     * Takes a raw child index, so 1 is temperature and 7 is moon, per the mapping above. It runs
     * the full click path through the listener. An index past the last child gets null from
     * getChildAt and throws NullPointerException.
     */
    fun performClickedCategoryButtonAccordingToIndex(index: Int) {
        mCategoryButtonLinearLayout.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).getChildAt(index)
            .performClick()
    }

    /**
     * Declaration order matches child positions 1 through 7 in
     * changeCategoryButtonColorRunOnBackgroundThread.
     */
    enum class ButtonType {
        TEMPERATURE,
        TEMPERATURE_FEELS_LIKE,
        UV,
        PRECIPITATION,
        WIND,
        HUMIDITY,
        MOON
    }
}
