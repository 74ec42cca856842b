/*
 * Drives one day's row in the daily forecast list: tapping the row expands or collapses a card of
 * hourly entries for that day, and changing the category redraws the open card. initialized stores
 * the weather data, works out the minimum and maximum of each hourly series once, and attaches the
 * click listener. The card's ViewStubs are inflated lazily on the first tap or category change,
 * which also wires the hourly unit, compare-to-yesterday and sunrise/sunset parts. Each refresh
 * first picks the hourly indices for the day, then fills every entry for the current category.
 * When the expand animation finishes, onFinished slides and recolours each value bar within the
 * range held by those minimum and maximum fields.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Scene
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.AndroidPixelAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_guide.Daily24HourAndSunRiseGuideAPI
import com.calretix.app.weather.api.api_guide.DailyElementClickGuideAPI
import com.calretix.app.weather.api.api_view.ViewStubAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.TemperatureAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.customized_view.SwipeRefreshLayout_HorizontalScrollViewSupported
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.A_CurrentCondition
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType
import com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast.B_HourlyForecastDetailPopUp
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedDailyForecastElement_SharedPreference

import kotlin.math.roundToInt

/**
 * The class is the listener passed to the expand animation, and it keeps the open or closed state,
 * the hourly indices in use and the per-category value ranges between calls. Every other public
 * method needs initialized to have run first, and most also need the expanded card to be inflated,
 * because they read lateinit fields.
 */
@SuppressLint("SetTextI18n")
class C_C_DailyForecast_ExpandedPopulator: ExpandAnimationFinishListener {
    /**
     * The context is cast to MainActivity and to Activity in several methods, so it has to be a
     * MainActivity.
     */
    private lateinit var mContext: Context
    private lateinit var mScrollView: ScrollView

    private lateinit var mCurrentCondition: A_CurrentCondition
    private lateinit var mHourlyForecast: B_HourlyForecast
    private lateinit var mDailyForecast: C_DailyForecast

    /**
     * Both colours are read from the response's app colour set in initialized: the dark colour
     * goes to the hourly unit button, and the neutral colour is exposed through
     * guideBackgroundColor.
     */
    private lateinit var mHourlyUnitButtonBackgroundColor: String
    private lateinit var mGuideBackgroundColor: String
    val guideBackgroundColor get() = mGuideBackgroundColor


    /**
     * This value is used both as the position in the daily forecast arrays and as the child index
     * of this row inside dailyElementContainer, so the two orders have to match.
     */
    private var mDailyForecastIndex = 0
    /**
     * This is the row view that receives clicks; the expanded card's ViewStub and the
     * compare-to-yesterday ViewStub are both looked up inside it.
     */
    private lateinit var mDailyForecastElement: View
    private lateinit var mExpandedDailyForecastRow: View
    private lateinit var mExpandedDailyForecastRowListContainer: ConstraintLayout
    private lateinit var mExpandedDailyForecastRowList: LinearLayout

    private lateinit var mHourlyUnitButtonTouchAreaContainer: View
    private lateinit var mHourlyUnitButtonTextContainer: View

    private lateinit var mSunRiseAndSetInformationButtonLayout: ConstraintLayout
    private lateinit var mSunRiseAndSetInformationContainer: FrameLayout
    private lateinit var mSunRiseAndSetInformationButton: ConstraintLayout

    /**
     * Passed to the scroll call when the card expands, and cleared after each expand or collapse
     * toggle, so it only affects the toggle that follows right after it was set.
     */
    var mComeFromGraphButton = false
    /**
     * Starts false. startExpandedAnimation sets it to true and startCollapseAnimation sets it to
     * false; the toggle and populateWithAnimation both choose their branch from it.
     */
    var mStateIsExpanded = false
    /**
     * Stays null except on the first row (index 0), where the ViewStub is inflated; the expand and
     * collapse calls receive it either way.
     */
    private var mCompareToYesterdayText: TextView? = null
    lateinit var mCategoryButtonType: ButtonType

    private lateinit var mExpandedDailyForecastRowContainerOfCardView: CardView
    private lateinit var mExpandAnimationAPI: ExpandAnimationAPI

    private lateinit var mDailyDateOfValidTimeLocal: String
    /**
     * Step in hours between listed entries. It is public and mutable, and the two vals below hold
     * the values for the 2-hour and 24-hour modes.
     */
    var HOURLY_UNIT = 2
    val HOURLY_UNIT_2H = 2
    val HOURLY_UNIT_24H = 1

    /**
     * Inclusive hour window for listed entries. The paired vals give 6 to 22 for the 2-hour mode
     * and 0 to 23 for the 24-hour mode.
     */
    var HOURLY_START_HOUR = 6
    var HOURLY_END_HOUR = 22
    val HOURLY_START_HOURT_UNIT_2H = 6
    val HOURLY_END_HOURT_UNIT_2H = 22
    val HOURLY_START_HOURT_UNIT_24H = 0
    val HOURLY_END_HOURT_UNIT_24H = 23


    lateinit var mDaily24HourAndSunRiseGuideAPI: Daily24HourAndSunRiseGuideAPI
    /**
     * Lets a caller check the lateinit field before reading it, because reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    fun isInitializedDaily24HourAndSunRiseGuideAPI(): Boolean {
        return this::mDaily24HourAndSunRiseGuideAPI.isInitialized
    }


    /**
     * One shared ConstraintSet, reused for every bias change. Each use clones the target parent
     * first, so nothing from an earlier row carries over.
     */
    private val mConstraintSet = ConstraintSet()

    /**
     * Does its work only while the card's ViewStub is still in the row. Inflating replaces the
     * stub, so later calls find null and return at once, and the fields and helpers below are set
     * up exactly once.
     */
    private fun populatedExpandedRowIfNotInflated() {
        mDailyForecastElement.findViewById<ViewStub>(R.id.viewStub_expandedDailyForecastRowListContainerOfCardView)?.let {
            getExpandedDailyForecastRowListContainerOfCardView()?.let {
                mExpandedDailyForecastRow = it
                mExpandedDailyForecastRowContainerOfCardView = it as CardView
                mExpandedDailyForecastRowListContainer = it.findViewById(R.id.expandedDailyForecastRowListContainer)
                mExpandedDailyForecastRowList = it.findViewById(R.id.expandedDailyForecastRowList)

                mHourlyUnitButtonTouchAreaContainer = it.findViewById(R.id.hourlyUnitButtonTouchAreaContainer)
                mHourlyUnitButtonTextContainer = it.findViewById(R.id.hourlyUnitButtonTextContainer)

                mSunRiseAndSetInformationButton = it.findViewById(R.id.sunRiseAndSetAppearButton)
                mSunRiseAndSetInformationButtonLayout = it.findViewById(R.id.sunRiseAndSetAppearButtonLayout)
                mSunRiseAndSetInformationContainer = it.findViewById(R.id.sunRiseAndSetInformationLayoutContainer)

                mExpandAnimationAPI = ExpandAnimationAPI()

                // These three helpers read the view fields assigned just above, so they must stay
                // after those assignments.
                initHourlyUnitButton()
                setCompareToYesterdayTextIfFirstElement()
                initSunAndMoonButton()
            }
        }
    }

    /**
     * Hands ViewStubAPI both the stub and the already inflated card id, so that whichever is
     * present can resolve to the card view.
     */
    private fun getExpandedDailyForecastRowListContainerOfCardView(): View? {
        return mDailyForecastElement.findViewById<ViewStub>(R.id.viewStub_expandedDailyForecastRowListContainerOfCardView).let {
            ViewStubAPI.inflatedViewStub(
                it,
                mDailyForecastElement.findViewById<CardView>(R.id.expandedDailyForecastRowListContainerOfCardView)
            )
        }
    }

    /**
     * Must run before any other method. Any exception is passed to the error handler, which can
     * leave later lateinit fields unassigned if the failure happened before they were set.
     */
    fun initialized(
        context: Context,
        responseData: ResponseData,
        categoryButtonType: ButtonType,
        dailyForecastElement: View,
        scrollView: ScrollView,
        dailyForecastIndex: Int
    ) {
        try {
            mContext = context
            mScrollView = scrollView
            mDailyForecastIndex = dailyForecastIndex
            mDailyForecastElement = dailyForecastElement

            mCurrentCondition = responseData.weatherData.data.currentCondition
            mHourlyForecast = responseData.weatherData.data.hourlyForecast
            mDailyForecast = responseData.weatherData.data.dailyForecast

            mHourlyUnitButtonBackgroundColor = responseData.weatherData.appColor.darkColor
            mGuideBackgroundColor = responseData.weatherData.appColor.neutralColor
            mCategoryButtonType = categoryButtonType
            // Ranges are computed once here from the full hourly series, so every day's bars share
            // one scale; the click listener is attached only after the data is stored.
            savedFilterMaximumAndMinimumValue()
            setDailyElementClickListener()
        } catch (e: Exception) {
            ErrorHandleAPI().errorHandleForExpandDailyForecastInitialized(e)
        }
    }

    /**
     * Sentinels picked so the first real value replaces them. If every value is null, they remain,
     * for example max -1000 and min 1000.
     */
    private var maxTemperatureValue = -1000
    private var minTemperatureValue = 1000
    private var maxFeelsTemperatureValue = -1000
    private var minFeelsTemperatureValue = 1000
    private var maxTemperatureAndFeelsLikeValue = -1000
    private var minTemperatureAndFeelsLikeValue = 1000

    private var maxUvValue = -1000
    private var minUvValue = 1000

    /**
     * Precipitation and wind are Doubles, so their sentinels are wider Double values.
     */
    private var maxPrecipitationValue: Double = -1000000.00
    private var minPrecipitationValue: Double = 1000000.00

    private var maxWindValue: Double = -1000000.00
    private var minWindValue: Double = 1000000.00

    private var maxHumidityValue = -1000
    private var minHumidityValue = 1000

    /**
     * Scans up to 360 hourly slots and keeps a running max and min for each series, skipping null
     * entries.
     */
    private fun savedFilterMaximumAndMinimumValue() {
        // Each index is in its own try, so an index past the end of a list throws, is reported,
        // and the loop goes on to the next index instead of stopping.
        for (index in 0..359) {
            try {
                mHourlyForecast.temperature[index]?.also {
                    if (maxTemperatureValue < it) maxTemperatureValue = it
                    if (minTemperatureValue > it) minTemperatureValue = it
                }

                mHourlyForecast.temperatureRealFeel[index]?.also {
                    if (maxFeelsTemperatureValue < it) maxFeelsTemperatureValue = it
                    if (minFeelsTemperatureValue > it) minFeelsTemperatureValue = it
                }

                mHourlyForecast.uvIndex[index]?.also {
                    if (maxUvValue < it) maxUvValue = it
                    if (minUvValue > it) minUvValue = it
                }

                mHourlyForecast.precipitationAmount[index]?.also {
                    if (maxPrecipitationValue < it) maxPrecipitationValue = it
                    if (minPrecipitationValue > it) minPrecipitationValue = it
                }

                mHourlyForecast.windSpeed[index]?.also {
                    if (maxWindValue < it) maxWindValue = it
                    if (minWindValue > it) minWindValue = it
                }

                mHourlyForecast.relativeHumidity[index]?.also {
                    if (maxHumidityValue < it) maxHumidityValue = it
                    if (minHumidityValue > it) minHumidityValue = it
                }

            } catch (e: Exception) {
                ErrorHandleAPI().errorHandleForExpandDailyForecastExpandElement(e)
            }
        }

        // Temperature and feels-like share one range, so both categories draw bars on the same
        // scale. Example: temperature 5..20 and feels-like 2..18 give a range of 2..20.
        maxTemperatureAndFeelsLikeValue = maxOf(maxTemperatureValue, maxFeelsTemperatureValue)
        minTemperatureAndFeelsLikeValue = minOf(minTemperatureValue, minFeelsTemperatureValue)
    }

    /**
     * Called when the category changes. It stores the new type and makes sure the card exists
     * before deciding whether to collapse or repopulate.
     */
    fun populateWithAnimation(buttonType: ButtonType) {
        mCategoryButtonType = buttonType
        populatedExpandedRowIfNotInflated()
        populateExpandDailyForecastElementWithMoveAndColorAnimationIfNotMoonCategoryElseCollapseAnimation()
    }

    private fun populateExpandDailyForecastElementWithMoveAndColorAnimationIfNotMoonCategoryElseCollapseAnimation() {
        // Moon always scrolls and collapses. Any other category redraws only an open card, and
        // moves its bars directly because no expand animation will call onFinished; a closed card
        // is left as it is.
        if (mCategoryButtonType == ButtonType.MOON) {
            scrollFocusDailyForecastAndCollapseIfExpanded()
        } else if (mStateIsExpanded) {
            populateOfExpandDailyForecastElement()
            animateExpandElementAccordingToButtonType()
        }
    }

    /**
     * Collapses even if the card is already closed, which resets the arrow rotation and the
     * collapse state.
     */
    private fun scrollFocusDailyForecastAndCollapseIfExpanded() {
        mExpandAnimationAPI.scrollToDailyElementFocusIfMoonCategoryClick(mContext, mScrollView)
        startCollapseAnimation()
    }

    /**
     * A tap inflates the card if needed, updates the guides and then toggles. The guides are
     * updated even for Moon, where nothing expands.
     */
    private fun setDailyElementClickListener() {
        mDailyForecastElement.setOnClickListener {
            populatedExpandedRowIfNotInflated()
            showAndHideGuideAnimation()
            populateExpandDailyForecastElementWithExpandOrCollapseAnimationIfNotMoonCategory()
        }
    }

    /**
     * Rows are filled before the toggle, so the entries carry current data when the expand
     * animation starts.
     */
    private fun populateExpandDailyForecastElementWithExpandOrCollapseAnimationIfNotMoonCategory() {
        if (mCategoryButtonType != ButtonType.MOON) {
            populateOfExpandDailyForecastElement()
            startExpandedAndCollapseAnimationRnOnUiBackgroundThread()
        }
    }

    fun showAndHideGuideAnimation() {
        hideDailyClickGuideLottieViewAndShowCategoryClickGuide()
        show24HourClickAnimationIfNeverClicked()
    }

    /**
     * Posted to the hourly unit text view, so it runs after that view's pending layout. It needs
     * the card to be inflated, because that field is lateinit.
     */
    fun show24HourClickAnimationIfNeverClicked() {
        if (AbTestManager.show24HAndSunRiseAndSetGuide()) {
            mHourlyUnitButtonTextContainer.post(Show24HourClickAnimationRunnable(this))
        }
    }

    /**
     * When the preference says the daily click guide is still showing, MainActivity is told to
     * hide it on every page, passing this row's index.
     */
    fun hideDailyClickGuideLottieViewAndShowCategoryClickGuide() {
        if (AbTest_NeverClickedDailyForecastElement_SharedPreference().showDailyForecastClickGuideLottieView())
            (mContext as MainActivity).hideDailyClickGuideLottieViewAndShowCategoryClickGuideOnAllFragmentInViewPager(
                mDailyForecastIndex
            )
    }


    /**
     * Builds the hourly unit toggle with this object as its owner, which gives it access to the
     * public HOURLY_* fields and the populate methods.
     */
    fun initHourlyUnitButton() {
        C_D_HourlyUnitButtonPopulator(
            mContext,
            this,
            mDailyForecastElement,
            mExpandedDailyForecastRow,
            mHourlyUnitButtonBackgroundColor
        ).populate()
    }


    /**
     * Only the first day shows the compare-to-yesterday line. Its text is a bullet followed by the
     * wording for the current 24-hour temperature difference.
     */
    private fun setCompareToYesterdayTextIfFirstElement() {
        if (mDailyForecastIndex == 0) {
            mCompareToYesterdayText = mDailyForecastElement.findViewById<ViewStub>(R.id.viewStub_compareToYesterdayTextView)
                .let {
                    ViewStubAPI.inflatedViewStub(
                        it,
                        mDailyForecastElement.findViewById<TextView>(R.id.compareToYesterdayTextView)
                    )
                } as TextView

            mCompareToYesterdayText?.let {
                it.text = "• " + WeatherAPI.getTemperatureDifference24HourInWord(
                    mContext,
                    mCurrentCondition.temperature24HourDifference
                )
            }
        }


    }

    /**
     * Sets up the sunrise and sunset button and its container for this day, using the day index
     * and the views found during inflation.
     */
    private fun initSunAndMoonButton() {
        AbTest_C_D_DailyForecast_SunRiseAndSetInformationButton_Populator(
            mContext,
            mDailyForecast,
            mDailyForecastIndex,
            mExpandedDailyForecastRow,
            mSunRiseAndSetInformationButton,
            mSunRiseAndSetInformationButtonLayout,
            mSunRiseAndSetInformationContainer
        ).populate()

    }


    /**
     * Reads mStateIsExpanded inside the posted runnable, so the branch depends on the state when
     * it runs, not when the tap happened.
     */
    fun startExpandedAndCollapseAnimationRnOnUiBackgroundThread() {
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(
            mContext, object :
                Runnable {
                override fun run() {
                    // The analytics event is sent only on expand, with the day index as a string,
                    // for example "0" for the first row.
                    if (!mStateIsExpanded) {
                        WeatherAnalyticsAPI.setEvent(mContext, "daily_forecast_detail_clicked", Bundle().apply {
                            this.putString("day", mDailyForecastIndex.toString())
                        })
                        startExpandedAnimation()
                    } else
                        startCollapseAnimation()
                    // Cleared after the expand step, because the expand step reads the flag when
                    // it scrolls.
                    ifComeFromGraphButtonResetComeFromButtonStatus()
                }
            })
    }

    /**
     * The state flips before the arrow rotation is updated, so the rotation call receives the new
     * value.
     */
    private fun startExpandedAnimation() {
        mStateIsExpanded = true

        DailyElementClickGuideAPI.changeRotationOfImageView(mDailyForecastElement, mStateIsExpanded)

        mExpandAnimationAPI.scrollToDailyElementFocusIfElementClick(mComeFromGraphButton, mScrollView)

        // Two expand variants are chosen by SDK level. Both get this object as the finish
        // listener, so onFinished later moves the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mExpandAnimationAPI.startExpandAnimationForDailyForecastVer2(
                this,
                mExpandedDailyForecastRowContainerOfCardView,
                mHourlyUnitButtonTouchAreaContainer,
                mHourlyUnitButtonTextContainer,
                mCompareToYesterdayText,
                mSunRiseAndSetInformationButtonLayout
            )
        } else {
            mExpandAnimationAPI.startExpandAnimationForDailyForecast(
                this,
                mExpandedDailyForecastRowContainerOfCardView,
                mHourlyUnitButtonTouchAreaContainer,
                mHourlyUnitButtonTextContainer,
                mCompareToYesterdayText,
                mSunRiseAndSetInformationButtonLayout
            )
        }
    }

    private fun startCollapseAnimation() {
        mStateIsExpanded = false

        DailyElementClickGuideAPI.changeRotationOfImageView(mDailyForecastElement, mStateIsExpanded)

        // Collapse takes the entry list instead of the listener, so the bars are not moved after
        // collapsing.
        mExpandAnimationAPI.startCollapseAnimationForDailyForecast(
            mExpandedDailyForecastRowContainerOfCardView,
            mExpandedDailyForecastRowList,
            mHourlyUnitButtonTouchAreaContainer,
            mHourlyUnitButtonTextContainer,
            mCompareToYesterdayText,
            mSunRiseAndSetInformationButtonLayout
        )
    }

    /**
     * Recomputes the day's hourly indices and then fills the entries. A failure in either step is
     * reported and the rest is skipped.
     */
    fun populateOfExpandDailyForecastElement() {
        try {
            setHourlyForecastIndexForHourlyUnitAndStartEndTime()
            inflateToHourlyForecastEachExpandDailyForecast()
        } catch (e: Exception) {
            ErrorHandleAPI().errorHandleForExpandDailyForecastElement(e)
        }
    }

    private fun setHourlyForecastIndexForHourlyUnitAndStartEndTime() {
        // Keeps the date part before "T" and matches hourly entries by substring, so an hourly
        // time counts when it contains that date.
        mDailyForecast.time[mDailyForecastIndex].split("T").also {
            mDailyDateOfValidTimeLocal = it[0]
        }

        // A new list is built on each call, so changing the unit or the hour window takes effect
        // on the next populate.
        mHourlyForecastIndex = arrayListOf()
        for (index in 0 until mHourlyForecast.time.size) {
            mHourlyForecast.time[index].also {
                if (it.contains(mDailyDateOfValidTimeLocal)) {
                    val hour = HourlyFormatAPI.getHourlyTimeOfHour_usedValidTimeLocal(
                        mContext,
                        mHourlyForecast.time[index]
                    )

                    // Example in the 2-hour mode with hours 6 to 22: hours 6, 8, ... 22 pass,
                    // which gives 9 entries, and 7 is dropped because 7 % 2 is 1. In the 24-hour
                    // mode the step is 1, so hours 0 to 23 give 24 entries.
                    if (hour % HOURLY_UNIT == 0) {
                        if (HOURLY_START_HOUR <= hour && HOURLY_END_HOUR >= hour) mHourlyForecastIndex.add(index)
                    }
                }
            }
        }
    }

    /**
     * Holds the positions in the hourly arrays for the chosen day; entry n of the card shows index
     * n from this list.
     */
    var mHourlyForecastIndex: ArrayList<Int> = arrayListOf()
    var mLastPastTimeIndex = 0
    private fun inflateToHourlyForecastEachExpandDailyForecast() {
        // Reset to 0 at the start of every fill pass.
        mLastPastTimeIndex = 0
        // Walks every child of the card, so it covers up to 24 entries; any child past the index
        // list is hidden.
        for (index in 0 until mExpandedDailyForecastRowList.childCount) {
            getExpandElementViewIfViewStubIsInflatedElseGetChildView(index)?.also { expandElementView ->
                if (index < mHourlyForecastIndex.size) populateExpandElementAccordingToButtonType(
                    expandElementView,
                    mHourlyForecastIndex[index]
                ) else expandElementView.also {
                    // Hidden entries are never shown again here; they become visible again only
                    // when a populate method sets VISIBLE.
                    if (it.visibility == View.VISIBLE) it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inflates a still-stubbed entry on first use. After that the ConstraintLayout sits at the
     * same child index, so later calls reuse it.
     */
    private fun getExpandElementViewIfViewStubIsInflatedElseGetChildView(index: Int): ConstraintLayout {
        return mExpandedDailyForecastRowList.getChildAt(index).let {
            if (it is ViewStub) it.inflate() as ConstraintLayout
            else it as ConstraintLayout
        }
    }

    /**
     * Dispatches on the stored category. Moon and any other type leave the entry untouched.
     */
    fun populateExpandElementAccordingToButtonType(
        expandElementView: ConstraintLayout,
        indexOfEvery2h: Int
    ) {
        when (mCategoryButtonType) {
            ButtonType.TEMPERATURE -> populateTemperatureCategory(indexOfEvery2h, expandElementView)

            ButtonType.TEMPERATURE_FEELS_LIKE -> populateFeelsLikeTemperatureCategory(
                indexOfEvery2h,
                expandElementView
            )

            ButtonType.UV -> populateUvCategory(indexOfEvery2h, expandElementView)

            ButtonType.PRECIPITATION -> populatePrecipitationCategory(
                indexOfEvery2h,
                expandElementView
            )

            ButtonType.WIND -> populateWindCategory(indexOfEvery2h, expandElementView)

            ButtonType.HUMIDITY -> populateHumidityCategory(indexOfEvery2h, expandElementView)

            else -> {}
        }
    }

    fun populateTemperatureCategory(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        // The value is read before the post, while the time, icon and probability are read later
        // inside the runnable.
        val hourlyTemperature = mHourlyForecast.temperature[indexOfEvery2h]
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                expandElementView.also { layout ->
                    layout.findViewById<TextView>(R.id.dailyForecastExpand_time).also { time ->
                        time.tag = mHourlyForecast.time[indexOfEvery2h]
                        time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(layout.context, mHourlyForecast.time[indexOfEvery2h])
                    }
                    layout.findViewById<TextView>(R.id.dailyForecastExpand_value).also {
                        it.text = "$hourlyTemperature°"
                    }

                    windDirectionVisibleIsGone(layout)

                    layout.findViewById<TextView>(R.id.dailyForecastExpand_precipitationProbability).also {
                        // Shows the probability with a percent sign, for example "40%", only when
                        // the visibility flag for that hour is set; otherwise the text is emptied.
                        it.text = if (mHourlyForecast.precipitationProbabilityVisible[indexOfEvery2h]) "${mHourlyForecast.precipitationProbability[indexOfEvery2h]}%" else ""
                    }

                    layout.findViewById<ImageView>(R.id.dailyForecastExpand_icon).also {
                        // Glide runs only when GlideAPI accepts the context, so if it does not,
                        // the image view keeps its previous icon.
                        if (GlideAPI.isValidContextForGlide(layout.context))
                            Glide.with(layout.context).load(
                                WeatherAPI.getSmallWeatherIconName(
                                    layout.context,
                                    mHourlyForecast.iconNumber[indexOfEvery2h]
                                )
                            ).into(it)
                    }

                    // Made visible last, after its text and icon are set.
                    layout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Same layout as the temperature version, but uses the feels-like value and formats with
     * mContext instead of the layout's context.
     */
    fun populateFeelsLikeTemperatureCategory(
        indexOfEvery2h: Int,
        expandElementView: ConstraintLayout
    ) {
        val hourlyFeelsTemperature = mHourlyForecast.temperatureRealFeel[indexOfEvery2h]
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                expandElementView.also { layout ->
                    layout.findViewById<TextView>(R.id.dailyForecastExpand_time).also { time ->
                        time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                            mContext,
                            mHourlyForecast.time[indexOfEvery2h]
                        )
                    }
                    layout.findViewById<TextView>(R.id.dailyForecastExpand_value).also {
                        it.text = "$hourlyFeelsTemperature°"
                    }

                    windDirectionVisibleIsGone(layout)

                    layout.findViewById<TextView>(R.id.dailyForecastExpand_precipitationProbability).also {
                        it.text =
                            if (mHourlyForecast.precipitationProbabilityVisible[indexOfEvery2h]) "${
                                mHourlyForecast.precipitationProbability[indexOfEvery2h]
                            }%" else ""
                    }

                    layout.findViewById<ImageView>(R.id.dailyForecastExpand_icon).also {
                        if (GlideAPI.isValidContextForGlide(mContext))
                            Glide.with(mContext).load(
                                WeatherAPI.getSmallWeatherIconName(
                                    mContext,
                                    mHourlyForecast.iconNumber[indexOfEvery2h]
                                )
                            ).into(it)
                    }

                    layout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The bottom text holds a UV description when that A/B flag is on and is empty otherwise; the
     * icon comes from the hourly UV icon value.
     */
    fun populateUvCategory(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val hourlyUvIndex = mHourlyForecast.uvIndex[indexOfEvery2h]
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(
            mContext, object :
                Runnable {
                override fun run() {
                    val layout = expandElementView
                    val uvIcon = mHourlyForecast.uvIndexIcon[indexOfEvery2h]

                    layout.findViewById<TextView>(R.id.dailyForecastExpand_time).also { time ->
                        time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                            mContext,
                            mHourlyForecast.time[indexOfEvery2h]
                        )
                    }
                    layout.findViewById<TextView>(R.id.dailyForecastExpand_value).also {
                        it.text = "$hourlyUvIndex"
                    }
                    layout.findViewById<TextView>(R.id.dailyForecastExpand_precipitationProbability).also {
                        it.text =
                            if (AbTestManager.showWeatherDescription()) UvAPI.getUvDescriptionForHourlyForecast(
                                mContext,
                                hourlyUvIndex
                            ) else ""
                    }

                    windDirectionVisibleIsGone(layout)

                    layout.findViewById<ImageView>(R.id.dailyForecastExpand_icon).also {
                        if (GlideAPI.isValidContextForGlide(mContext))
                            Glide.with(mContext).load(
                                UvAPI.getSmallUvIconDrawable(
                                    mContext,
                                    uvIcon
                                )
                            ).into(it)
                    }

                    layout.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Same pattern as UV, using precipitation amount, description and icon.
     */
    fun populatePrecipitationCategory(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val hourlyPrecipitation = mHourlyForecast.precipitationAmount[indexOfEvery2h]
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                val layout = expandElementView
                val precipitationIcon = mHourlyForecast.precipitationAmountIcon[indexOfEvery2h]

                layout.findViewById<TextView>(R.id.dailyForecastExpand_time).also { time ->
                    time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                        mContext,
                        mHourlyForecast.time[indexOfEvery2h]
                    )
                }
                layout.findViewById<TextView>(R.id.dailyForecastExpand_value).also {
                    // Formatted to two decimals in the default locale, for example 1.5 becomes
                    // "1.50".
                    it.text = String.format("%.2f", hourlyPrecipitation)
                }
                layout.findViewById<TextView>(R.id.dailyForecastExpand_precipitationProbability).also {
                    it.text =
                        if (AbTestManager.showWeatherDescription()) PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                            mContext,
                            hourlyPrecipitation
                        ) else ""
                }

                windDirectionVisibleIsGone(layout)

                layout.findViewById<ImageView>(R.id.dailyForecastExpand_icon).also {
                    if (GlideAPI.isValidContextForGlide(mContext))
                        Glide.with(mContext).load(
                            PrecipitationAPI.getSmallPrecipitationIconDrawable(
                                mContext,
                                precipitationIcon
                            )
                        ).into(it)
                }

                layout.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Wind is the only category that shows the direction arrow, and its bottom text is the wind
     * description rather than a probability.
     */
    fun populateWindCategory(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val hourlyWind = mHourlyForecast.windSpeed[indexOfEvery2h]
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                val layout = expandElementView
                val windIcon = mHourlyForecast.windSpeedIcon[indexOfEvery2h]

                layout.findViewById<TextView>(R.id.dailyForecastExpand_time).also { time ->
                    time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                        mContext,
                        mHourlyForecast.time[indexOfEvery2h]
                    )
                }
                layout.findViewById<TextView>(R.id.dailyForecastExpand_value).also {
                    // Rounded to the nearest whole number, for example 3.6 becomes "4".
                    it.text = "${hourlyWind.roundToInt()}"
                }

                // Also writes the bottom description text, so no other code sets that text for
                // wind.
                setWindDirection(layout, indexOfEvery2h)

                layout.findViewById<ImageView>(R.id.dailyForecastExpand_icon).also {
                    if (GlideAPI.isValidContextForGlide(mContext))
                        Glide.with(mContext).load(
                            WindAPI.getSmallWindIconDrawable(
                                mContext,
                                windIcon
                            )
                        ).into(it)
                }

                layout.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Same pattern as UV, using relative humidity, its description and its icon.
     */
    fun populateHumidityCategory(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val hourlyHumidity = mHourlyForecast.relativeHumidity[indexOfEvery2h]
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                val layout = expandElementView
                val humidityIcon = mHourlyForecast.relativeHumidityIcon[indexOfEvery2h]

                layout.findViewById<TextView>(R.id.dailyForecastExpand_time).also { time ->
                    time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                        mContext,
                        mHourlyForecast.time[indexOfEvery2h]
                    )
                }
                layout.findViewById<TextView>(R.id.dailyForecastExpand_value).also {
                    it.text = "$hourlyHumidity"
                }
                layout.findViewById<TextView>(R.id.dailyForecastExpand_precipitationProbability).also {
                    it.text = if (AbTestManager.showWeatherDescription()) HumidityAPI.getHumidityDescriptionForHourlyForecast(
                        mContext,
                        hourlyHumidity
                    ) else ""
                }

                windDirectionVisibleIsGone(layout)

                layout.findViewById<ImageView>(R.id.dailyForecastExpand_icon).also {
                    if (GlideAPI.isValidContextForGlide(mContext))
                        Glide.with(mContext).load(
                            HumidityAPI.getSmallHumidityIconDrawable(
                                mContext,
                                humidityIcon
                            )
                        ).into(it)
                }

                layout.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The description uses the speed rounded to a whole number before conversion back to Double,
     * for example 3.4 becomes 3.0.
     */
    private fun setWindDirection(expandElementView: View, indexOfEvery2h: Int) {
        val windSpeed = mHourlyForecast.windSpeed[indexOfEvery2h]
        expandElementView.findViewById<TextView>(R.id.dailyForecastExpand_precipitationProbability)
            .also { it.text = WindAPI.getWindDescriptionForCurrentMain(mContext, windSpeed.roundToInt().toDouble()) }

        inflatedWindDirection(expandElementView).also { windDirection ->
            windDirection.visibility = View.VISIBLE
            // The rotation comes from WindAPI, converted from the hourly direction value, and the
            // arrow image is loaded only when Glide accepts the context.
            windDirection.rotation = WindAPI.getRotateDegreeOfWindDirection(mHourlyForecast.windDirection[indexOfEvery2h].toFloat())
            if (GlideAPI.isValidContextForGlide(mContext))
                Glide.with(mContext).load(R.drawable.ic_small__wind_direction_black_for_expand).into(
                windDirection as ImageView
            )
        }
    }

    /**
     * Inflates the arrow's ViewStub the first time; after that the stub is gone and the inflated
     * ImageView is found by its id.
     */
    private fun inflatedWindDirection(expandElementView: View): View {
        return if (expandElementView.findViewById<ViewStub>(R.id.viewStub_dailyForecastExpand_windDirection) != null) {
            expandElementView.findViewById<ViewStub>(R.id.viewStub_dailyForecastExpand_windDirection)
                .inflate()
        } else {
            (expandElementView.findViewById<ImageView>(R.id.dailyForecastExpand_windDirection))
        }
    }

    // Only an already inflated wind direction view needs hiding
    private fun windDirectionVisibleIsGone(expandElementView: View) {
        // A stub that is still present means the arrow was never inflated, so there is nothing to
        // hide.
        if (expandElementView.findViewById<ViewStub>(R.id.viewStub_dailyForecastExpand_windDirection) == null) {
            expandElementView.findViewById<ImageView>(R.id.dailyForecastExpand_windDirection)
                ?.also {
                    if (it.visibility != View.GONE) it.visibility = View.GONE
                }
        }
    }

    /**
     * Active only under its A/B flag. Clicking the value container opens the hourly detail pop-up
     * at this hourly index, using MainActivity's fragment manager.
     */
    private fun hourlyForecastDetailButtonClickListener(
        indexOfEvery2h: Int,
        expandElementView: ConstraintLayout
    ) {
        if (AbTestManager.showHourlyDetailPopUp()) {
            expandElementView.findViewById<CardView>(R.id.dailyForecastExpand_valueContainer)
                .setOnClickListener {
                    B_HourlyForecastDetailPopUp.newInstance(
                        (mContext as MainActivity),
                        (mContext as MainActivity).supportFragmentManager,
                        mHourlyForecast,
                        indexOfEvery2h,
                        "B_HourlyForecastDetailPopUp"
                    )
                }
        }
    }


    /**
     * This object is the first argument to both expand calls, so the bars move once the card has
     * opened.
     */
    override fun onFinished() {
        animateExpandElementAccordingToButtonType()
    }

    /**
     * Uses a safe cast, so children still left as ViewStubs are skipped; only children that have a
     * matching hourly index are animated.
     */
    fun animateExpandElementAccordingToButtonType() {
        for (index in 0 until mExpandedDailyForecastRowList.childCount) {
            (mExpandedDailyForecastRowList.getChildAt(index) as? ConstraintLayout)?.also { expandElement ->
                if (index < mHourlyForecastIndex.size) {
                    when (mCategoryButtonType) {
                        ButtonType.TEMPERATURE -> animateTemperatureList(
                            mHourlyForecastIndex[index],
                            expandElement
                        )

                        ButtonType.TEMPERATURE_FEELS_LIKE -> animateFeelsLikeTemperatureList(
                            mHourlyForecastIndex[index],
                            expandElement
                        )

                        ButtonType.UV -> animateUvList(mHourlyForecastIndex[index], expandElement)

                        ButtonType.PRECIPITATION -> animatePrecipitationList(
                            mHourlyForecastIndex[index],
                            expandElement
                        )

                        ButtonType.WIND -> animateWindList(
                            mHourlyForecastIndex[index],
                            expandElement
                        )

                        ButtonType.HUMIDITY -> animateHumidityList(
                            mHourlyForecastIndex[index],
                            expandElement
                        )

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The move fraction is placed inside the combined temperature and feels-like range, and the
     * colour comes from the temperature alone.
     */
    fun animateTemperatureList(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val hourlyTemperature = mHourlyForecast.temperature[indexOfEvery2h]
        val moveToTransitionValue = TemperatureAPI.getTemperatureMovePercent(
            maxTemperatureAndFeelsLikeValue,
            minTemperatureAndFeelsLikeValue,
            hourlyTemperature
        )
        val colorTo = mContext.let {
            TemperatureAPI.getTemperatureColorForExpandedDailyForecast(it, hourlyTemperature)
        }
        animateTransitionAndColorAnimation(expandElementView, moveToTransitionValue, colorTo)
    }

    fun animateFeelsLikeTemperatureList(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val hourlyFeelsTemperature = mHourlyForecast.temperatureRealFeel[indexOfEvery2h]
        val moveToTransitionValue = TemperatureAPI.getTemperatureMovePercent(
            maxTemperatureAndFeelsLikeValue,
            minTemperatureAndFeelsLikeValue,
            hourlyFeelsTemperature
        )
        val colorTo = mContext.let {
            TemperatureAPI.getTemperatureColorForExpandedDailyForecast(it, hourlyFeelsTemperature)
        }
        animateTransitionAndColorAnimation(expandElementView, moveToTransitionValue, colorTo)
    }

    fun animateUvList(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val uvValue = mHourlyForecast.uvIndex[indexOfEvery2h]
        val moveToTransitionValue = UvAPI.getUvMovePercent(maxUvValue, minUvValue, uvValue)
        val colorTo = mContext.let {
            UvAPI.getUvColorForExpandedDailyForecast(it, uvValue)
        }
        animateTransitionAndColorAnimation(expandElementView, moveToTransitionValue, colorTo)
    }

    /**
     * The colour here depends on the maximum and the value, not on the minimum, and the move
     * fraction also takes the context.
     */
    fun animatePrecipitationList(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val precipitationValue = mHourlyForecast.precipitationAmount[indexOfEvery2h]
        val moveToTransitionValue = PrecipitationAPI.getPrecipitationMovePercent(
            mContext,
            maxPrecipitationValue,
            minPrecipitationValue,
            precipitationValue
        )
        val colorTo = mContext.let {
            PrecipitationAPI.getPrecipitationColorForExpandedDailyForecast(
                it,
                maxPrecipitationValue,
                precipitationValue
            )
        }
        animateTransitionAndColorAnimation(expandElementView, moveToTransitionValue, colorTo)
    }

    /**
     * Like precipitation, the colour uses only the maximum wind and the value.
     */
    fun animateWindList(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val windValue = mHourlyForecast.windSpeed[indexOfEvery2h]
        val moveToTransitionValue = WindAPI.getWindMovePercent(mContext, maxWindValue, minWindValue, windValue)
        val colorTo = mContext.let {
            WindAPI.getWindColorForExpandedDailyForecast(it, maxWindValue, windValue)
        }
        animateTransitionAndColorAnimation(expandElementView, moveToTransitionValue, colorTo)
    }

    /**
     * Uses the humidity range gathered in initialized, so bars are scaled across all days.
     */
    fun animateHumidityList(indexOfEvery2h: Int, expandElementView: ConstraintLayout) {
        val humidityValue = mHourlyForecast.relativeHumidity[indexOfEvery2h]
        val moveToTransitionValue = HumidityAPI.getHumidityMovePercent(
            maxHumidityValue,
            minHumidityValue,
            humidityValue
        )
        val colorTo = mContext.let {
            HumidityAPI.getHumidityColorForExpandedDailyForecast(it, humidityValue)
        }
        animateTransitionAndColorAnimation(expandElementView, moveToTransitionValue, colorTo)
    }

    /**
     * Looks up the bar and its background, then animates when the row is on screen and jumps
     * straight to the final state otherwise.
     */
    private fun animateTransitionAndColorAnimation(
        expandElementView: View,
        moveToTransitionValue: Float,
        colorTo: Int
    ) {
        val valueContainer =
            expandElementView.findViewById<CardView>(R.id.dailyForecastExpand_valueContainer)
        val valueContainerBackground =
            expandElementView.findViewById<LinearLayout>(R.id.dailyForecastExpand_valueContainer_background)

        if (isUserLookingCurrentView(expandElementView))
            animateMoveTransitionRunOnBackgroundThread(
                valueContainer,
                moveToTransitionValue,
                valueContainerBackground,
                colorTo
            )
        else
            notAnimateMoveAndColorRunOnBackgroundThread(
                valueContainer,
                valueContainerBackground,
                moveToTransitionValue,
                colorTo
            )
    }

    /**
     * Any exception, such as a cast or a missing child, returns true, so the bars animate.
     */
    fun isUserLookingCurrentView(expandElementView: View): Boolean {
        try {
            // Builds a y position inside the scroll content: the element's bottom plus the row's
            // top in the container, the yesterday header height and the card's top. The card sits
            // at child 3 when the big middle banner is shown and at child 2 otherwise.
            val totalSecondLayoutHeight =
                expandElementView.bottom + mScrollView.getChildAt(0).let { scrollViewChildLayout ->
                    if (AbTestManager.appearBigMiddleBanner()) (scrollViewChildLayout as LinearLayout).getChildAt(
                        3
                    ) // CardView
                    else (scrollViewChildLayout as LinearLayout).getChildAt(2) // CardView
                }.let {
                    it as CardView
                }.let { secondLayoutOfScrollView ->
                    secondLayoutOfScrollView.findViewById<CardView>(R.id.dailyForecastLayoutContainer)
                        .let { dailyForecastLayout ->
                            (dailyForecastLayout.findViewById<View>(R.id.dailyElementContainer) as LinearLayout)
                                .let { dailyElementContainer ->
                                    dailyForecastLayout.findViewById<View>(R.id.dailyForecastYesterdayLayout)
                                        .let { yesterdayLayout ->
                                            yesterdayLayout.measuredHeight + dailyElementContainer.getChildAt(
                                                mDailyForecastIndex
                                            ).top
                                        }
                                }
                        } + secondLayoutOfScrollView.top
                }

            AndroidPixelAPI.getDeviceNumberOfPixel_withoutStatusBarAndNavigationBar(
                mContext as Activity
            ).let { deviceHeight ->
                return mScrollView.scrollY - mContext.resources.getDimension(R.dimen.ab_test_daily_expand_user_visible_scroll_dummy_range)
                    .toInt() <= totalSecondLayoutHeight && mScrollView.scrollY + deviceHeight >= totalSecondLayoutHeight
            }
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Posts through ThreadAPI, so the move and colour happen after the current call returns.
     */
    private fun animateMoveTransitionRunOnBackgroundThread(
        valueContainer: CardView,
        moveToTransitionValue: Float,
        valueContainerBackground: View,
        colorTo: Int
    ) {
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                animateMoveTransition(
                    valueContainer,
                    moveToTransitionValue,
                    valueContainerBackground,
                    colorTo
                )
            }
        })
    }

    private fun animateMoveTransition(
        valueContainer: CardView,
        moveToTransitionValue: Float,
        valueContainerBackground: View,
        colorTo: Int
    ) {
        // Above Lollipop the bar moves with a transition and its colour animates; otherwise both
        // jump to their final values.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            animateMoveTransitionForOsVersionIsOverKitKat(valueContainer, moveToTransitionValue)
            animateColorAnimationRunOnBackgroundThread(valueContainerBackground, colorTo)
        } else
            notAnimateMoveAndColorRunOnBackgroundThread(
                valueContainer,
                valueContainerBackground,
                moveToTransitionValue,
                colorTo
            )
    }

    private fun animateMoveTransitionForOsVersionIsOverKitKat(
        valueContainer: CardView,
        moveToTransitionValue: Float
    ) {
        // go records the current bounds under the parent, so the bias change made right after it
        // is animated by ChangeBounds over the expand duration.
        TransitionManager.go(
            Scene(valueContainer.parent as ViewGroup),
            ChangeBounds().also {
                it.duration = mExpandAnimationAPI.EXPAND_ANIMATION_DURATION
            })
        // requestLayout makes the new bias take effect in the frame the transition measures as its
        // end state.
        changeHorizontalBiasForMoveTransition(valueContainer, moveToTransitionValue)
        valueContainer.requestLayout()
    }

    private fun animateColorAnimationRunOnBackgroundThread(
        valueContainerBackground: View,
        colorTo: Int
    ) {
        mExpandAnimationAPI.animateWeatherValueBackgroundColor(valueContainerBackground, colorTo)
    }

    /**
     * Moves and recolours without animation: the bias is set first and then the colour, each
     * posted separately.
     */
    private fun notAnimateMoveAndColorRunOnBackgroundThread(
        valueContainer: CardView,
        valueContainerBackground: View,
        moveToTransitionValue: Float,
        colorTo: Int
    ) {
        notAnimateMoveTransitionRunOnBackgroundThread(valueContainer, moveToTransitionValue)
        notAnimateChangeColorRunOnBackgroundThread(valueContainerBackground, colorTo)
    }

    private fun notAnimateMoveTransitionRunOnBackgroundThread(
        valueContainer: CardView,
        moveToTransitionValue: Float
    ) {
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, object : Runnable {
            override fun run() {
                changeHorizontalBiasForMoveTransition(valueContainer, moveToTransitionValue)
            }
        })
    }

    /**
     * Reads the current bias and then replaces it with the target through the shared
     * ConstraintSet.
     */
    private fun changeHorizontalBiasForMoveTransition(
        valueContainer: CardView,
        moveToTransitionValue: Float
    ) {
        (valueContainer.parent as ConstraintLayout).also { parent ->
            (valueContainer.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
                var horizontalBias = (layoutParams).horizontalBias
                mConstraintSet.clone(parent)
                // This line leaves the bias equal to the target. Example: bias 0.3 and target 0.7
                // gives 0.3 + (0.7 - 0.3) = 0.7.
                horizontalBias += (moveToTransitionValue - horizontalBias)
                mConstraintSet.setHorizontalBias(R.id.dailyForecastExpand_valueContainer, horizontalBias)
                // Applying the set rewrites the parent's constraints with the cloned values plus
                // the new bias.
                mConstraintSet.applyTo(parent)
            }
        }
    }

    /**
     * Hands the colour change to a ColorRunnable, which ThreadAPI runs.
     */
    private fun notAnimateChangeColorRunOnBackgroundThread(
        valueContainerBackground: View,
        colorTo: Int
    ) {
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(
            mContext,
            ColorRunnable(valueContainerBackground, colorTo)
        )
    }

    private fun ifComeFromGraphButtonResetComeFromButtonStatus() {
        if (mComeFromGraphButton) mComeFromGraphButton = false
    }

    /**
     * Subtracts 22% of the scroll view's height from the touch Y reported by the parent refresh
     * layout. Example: a height of 1000 and a touch Y of 1500 give 1280. The scroll view's parent
     * has to be that layout type.
     */
    private fun getPointOfScrollByY(): Int {
        (mScrollView.parent as SwipeRefreshLayout_HorizontalScrollViewSupported).also { pullToRefreshLayout ->
            return (pullToRefreshLayout.getTouchYOfTotalScrollViewSupportViewHeight() - (mScrollView.height * 0.22f)).toInt()
        }
    }

    /**
     * Checking isInitialized first returns false before the card has been inflated, so the
     * visibility check never reads an unassigned field.
     */
    fun isUserLookingExpandedElement(): Boolean {
        return this::mExpandedDailyForecastRowList.isInitialized && isVisibleOfScrollViewInsideExpandedElement()
    }

    // True when the top (at the divider) or the bottom of the daily element lies inside the visible scroll range
    private fun isVisibleOfScrollViewInsideExpandedElement(): Boolean {
        // The offset adds the card's top, the category text height dimension and the yesterday
        // header height before the row's position is added. Any failure in the chain returns
        // false.
        return try {
            (mScrollView.getChildAt(0) as LinearLayout).let { mainLinear ->
                if (AbTestManager.appearBigMiddleBanner()) mainLinear.getChildAt(3) // CardView
                else mainLinear.getChildAt(2) // CardView
            }.let { it as CardView }.let { middleNavigationCard ->
                middleNavigationCard.findViewById<CardView>(R.id.dailyForecastLayoutContainer)
                    .let { dailyForecastCard ->
                        (dailyForecastCard.findViewById<View>(R.id.dailyElementContainer) as LinearLayout)
                            .let { dailyElementContainer ->
                                (middleNavigationCard.top + mContext.resources.getDimension(
                                    R.dimen.wholeCategoryTextView_withoutHourly_layoutHeight
                                ).toInt() + dailyForecastCard.findViewById<View>(
                                    R.id.dailyForecastYesterdayLayout
                                ).measuredHeight).let { offset ->
                                    Pair(
                                        offset + dailyElementContainer.getChildAt(
                                            mDailyForecastIndex
                                        ).top + dailyElementContainer.getChildAt(
                                            mDailyForecastIndex
                                        ).findViewById<View>(R.id.dailyElementDivider).top,
                                        offset + dailyElementContainer.getChildAt(
                                            mDailyForecastIndex
                                        ).bottom
                                    )
                                }
                            }.let { (dailyElementTop, dailyElementBottom) ->
                                (mScrollView.scrollY .. mScrollView.scrollY + mScrollView.measuredHeight - (mContext as MainActivity).mLayoutSizeDesigner.categoryButtonContainerBackgroundHeight.toInt()).let {
                                    // The visible range ends the category button background's
                                    // height above the scroll view's bottom edge, so a row hidden
                                    // behind those buttons does not count.
                                    it.contains(dailyElementTop) || it.contains(
                                        dailyElementBottom
                                    )
                                }
                            }
                    }
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getExpandedDailyForecastRow(): View? {
        // Returns null until the card has been inflated, so callers do not have to touch the
        // lateinit field.
        return if (this::mExpandedDailyForecastRow.isInitialized) mExpandedDailyForecastRow
        else null
    }

    /**
     * Same guard for the entry list, which is assigned at the same time as the card.
     */
    fun getExpandDailyElementList(): LinearLayout? {
        return if (this::mExpandedDailyForecastRowList.isInitialized) mExpandedDailyForecastRowList
        else null
    }
}
