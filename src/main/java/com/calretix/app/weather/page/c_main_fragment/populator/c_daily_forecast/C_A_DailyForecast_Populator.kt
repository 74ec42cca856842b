/*
 * Drives one daily-forecast row on the main screen. It hides the row's loading spinner, sets up
 * the forecast-length toggle button and the yesterday-weather button, and hands the drawing of
 * daily elements to a C_B_DailyForecast_ElementPopulator built in init. The current category
 * button type and the 15-day flag are shared state, and both repopulation paths pass them to the
 * element populator. The yesterday-weather helper is created lazily on the first click of its
 * button. Other callers reach the element populator through delegating methods and getters.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import com.calretix.app.weather.R
import com.calretix.app.weather.a_ab_test_ver.A_YesterdayWeatherAPI
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_guide.DailyElementClickGuideAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType

/**
 * mContext must be a MainActivity when the tooltip guide is active, because
 * populateDailyElementClickTooltip casts it; position is only forwarded to the element populator.
 */
class C_A_DailyForecast_Populator(private val mContext: Context, private val dailyForecastRowView: View, private val scrollView: ScrollView,
                                  private val data: ResponseData, private val position: Int) {

    /**
     * False means the 10-day length. Each click of the length button flips it, and it selects both
     * the button text and the container's minimum height.
     */
    private var isClicked15DayForecastButton = false
    /**
     * Three states: null until the first click of the yesterday button, which is also when
     * mYesterdayWeatherAPI is created; after that it toggles between true (shown) and false
     * (hidden).
     */
    private var isClickedYesterdayWeatherButton: Boolean? = null
    /**
     * The scroll listener is never removed and fires on every scroll, so this flag limits the
     * tooltip to one showing per instance.
     */
    private var isInflatedTooltip = false
    private var mYesterdayWeatherAPI: A_YesterdayWeatherAPI? = null
    /**
     * Starts as TEMPERATURE in init and is replaced by each
     * populateDailyElementsAccordingToButtonType call, so a later length toggle redraws with the
     * last chosen category.
     */
    private lateinit var mCategoryButtonType: ButtonType
    private val mDailyElementContainer: LinearLayout = dailyForecastRowView.findViewById(R.id.dailyElementContainer)
    private var mDailyForecastElementPopulator: C_B_DailyForecast_ElementPopulator

// -------------------------------------------------- init --------------------------------------------------

    init {
        mCategoryButtonType = ButtonType.TEMPERATURE
        // The element populator gets the same container, so both classes act on the same child
        // views.
        mDailyForecastElementPopulator = C_B_DailyForecast_ElementPopulator(mContext, dailyForecastRowView, scrollView, mDailyElementContainer, data, position)
    }

// -------------------------------------------------- public method --------------------------------------------------

    fun populate() {

        visibilityIsGoneOfProgressBar()

        init15DayForecastButton()
        initYesterdayWeatherButton()

        // initialize dailyElement
        populateElement()
        // Each populate call registers another scroll listener, but all of them share
        // isInflatedTooltip, so the tooltip is still shown at most once.
        populateDailyElementClickTooltip()
    }

    private fun visibilityIsGoneOfProgressBar() {
        if (dailyForecastRowView.findViewById<ProgressBar>(R.id.rowProgressBar).visibility == View.VISIBLE) {
            dailyForecastRowView.findViewById<ProgressBar>(R.id.rowProgressBar).visibility = View.GONE
        }
    }

    private fun populateElement() {
        populateDailyElementsAccordingToButtonType(mCategoryButtonType)
    }

    /**
     * Public entry used when a category changes. It stores the type first so that
     * populate15DayForecast reuses it later.
     */
    fun populateDailyElementsAccordingToButtonType(buttonType: ButtonType) {

        mCategoryButtonType = buttonType
        mDailyForecastElementPopulator.populateDailyElementsRunOnBackgroundThread(this.mCategoryButtonType, isClicked15DayForecastButton)
    }

    /**
     * Only asks the element populator to expand the element at index 0 when it is not already
     * expanded.
     */
    fun scrollToHourlyForecastGraphButton() {
        mDailyForecastElementPopulator.expandDailyElementOfIndexIfNotExpanded(0)
    }

    /**
     * Called before repopulating on a length toggle, so the container's minimum height matches the
     * 15-day or 10-day dimension resource.
     */
    private fun setMinimumHeightOfDailyElementContainer() {

        if (isClicked15DayForecastButton) {
            mDailyElementContainer.minimumHeight = mContext.resources.getDimension(R.dimen.visible15DayOfDailyForecastElementContainerHeight).toInt()
        } else {
            mDailyElementContainer.minimumHeight = mContext.resources.getDimension(R.dimen.visible10DayOfDailyForecastElementContainerHeight).toInt()
        }

    }

    private fun init15DayForecastButton() {
        dailyForecastRowView.findViewById<android.widget.Button>(R.id.dailyForecastLengthChangeButton).visibility = View.VISIBLE
        // The cast requires the button background to be a GradientDrawable, or it throws
        // ClassCastException; the fill is set to the white_20 color.
        val backgroundShape = dailyForecastRowView.findViewById<Button>(R.id.dailyForecastLengthChangeButton).background as GradientDrawable
        backgroundShape.setColor(ContextCompat.getColor(mContext, R.color.white_20))

        // change daily forecast length change button text
        changeDailyForecastLengthChangeButtonText()
        set15DayForecastButtonClickListener()

    }

    private fun set15DayForecastButtonClickListener() {

        dailyForecastRowView.findViewById<Button>(R.id.dailyForecastLengthChangeButton).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // The flag is flipped first so that the analytics check, the text and the
                // repopulation all see the new length.
                isClicked15DayForecastButton = !isClicked15DayForecastButton

                // The event is logged only when switching to 15 days, not when switching back.
                if (isClicked15DayForecastButton) {

                    // analytics
                    WeatherAnalyticsAPI.setEvent(mContext, "daily_forecast_15_day_clicked", Bundle())
                }

                //change daily forecast length change button text
                changeDailyForecastLengthChangeButtonText()
                populate15DayForecast()
            }
        })
    }

    private fun changeDailyForecastLengthChangeButtonText() {

        if (isClicked15DayForecastButton) {
            dailyForecastRowView.findViewById<Button>(R.id.dailyForecastLengthChangeButton).text = mContext.getString(R.string.isClickedDailyForecastLengthChangeButtonText)
        } else {
            dailyForecastRowView.findViewById<Button>(R.id.dailyForecastLengthChangeButton).text = mContext.getString(R.string.isNotClickedDailyForecastLengthChangeButtonText)
        }
    }

    private fun populate15DayForecast() {
        setMinimumHeightOfDailyElementContainer()
        mDailyForecastElementPopulator.populateDailyElementsRunOnBackgroundThread(mCategoryButtonType, isClicked15DayForecastButton)
    }

    private fun visibilityOfItemsOver10Days() {

        val runnable = Runnable {

            for (i in 10..14) {

                if (mDailyElementContainer.getChildAt(i) is View) {

                    val dailyElement = mDailyElementContainer.getChildAt(i)

                    if (isClicked15DayForecastButton) {
                        dailyElement.visibility = View.VISIBLE
                    } else {
                        dailyElement.visibility = View.GONE
                    }
                }
            }
        }

        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runnable)
    }

    fun ifAnyExpandedDailyElement(): Boolean {
        return mDailyForecastElementPopulator.ifAnyExpanded()
    }

    fun collapseDailyForecastElement() {
        mDailyForecastElementPopulator.collapseExpandedDailyForecastRowList()
    }


// -------------------------------------------------- getters --------------------------------------------------

    fun getDailyElementContainer(): LinearLayout {
        return mDailyElementContainer
    }

    fun getDailyForecastElementPopulator(): C_B_DailyForecast_ElementPopulator {
        return mDailyForecastElementPopulator
    }

    /**
     * The guide decides whether the tooltip applies at all; if it does not, no scroll listener is
     * added.
     */
    fun populateDailyElementClickTooltip() {

        // show tooltip only if the guide asks for it
        if (DailyElementClickGuideAPI.showDailyElementClickTooltip(this.mContext)) {

            // get the size of categoryButtonContainer
            val categoryRowHeight = (mContext as MainActivity).mLayoutSizeDesigner.categoryButtonContainerBackgroundHeight

            // get the size of dailyElement
            val dailyElementHeight = (mContext as MainActivity).resources.getDimension(R.dimen.daily_element_height)

            val vto: ViewTreeObserver = scrollView.viewTreeObserver
            vto.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {

                override fun onScrollChanged() {

                    // Fires once the visible bottom, minus the category row height, passes two
                    // daily elements below the row's top. Example: scrollY 400 + height 1000 - 150
                    // = 1250 > top 1000 + 2*100 = 1200, so the tooltip shows.
                    if (
                        (scrollView.scrollY + scrollView.measuredHeight) - categoryRowHeight
                        > dailyForecastRowView.top + (dailyElementHeight * 2)
                        && isInflatedTooltip == false) {

                        // Set before showing, so scroll events that arrive during showTooltip
                        // cannot trigger it again.
                        isInflatedTooltip = true
                        DailyElementClickGuideAPI.showTooltip(dailyForecastRowView, mDailyForecastElementPopulator, mDailyElementContainer)
                    }
                }
            })

        }
    }

    fun hideDailyElementClickTooltip() {
        DailyElementClickGuideAPI.hideTooltip(dailyForecastRowView)
    }

    private fun initYesterdayWeatherButton() {

        // daily button weight = 7
        val linearParam_7_Button = dailyForecastRowView.findViewById<Button>(R.id.dailyForecastLengthChangeButton).layoutParams as LinearLayout.LayoutParams
        // Both layout params are LinearLayout params. Weights 7 and 3 split the free width 70/30
        // when the two buttons share one parent; the params are changed in place.
        linearParam_7_Button.weight = 7f

        // set yesterday weather button
        val linearParam_3_Button = dailyForecastRowView.findViewById<Button>(R.id.yesterdayWeatherButton).layoutParams as LinearLayout.LayoutParams
        linearParam_3_Button.weight = 3f
        // Same GradientDrawable requirement and white_20 fill as the length button.
        val backgroundShape = dailyForecastRowView.findViewById<Button>(R.id.yesterdayWeatherButton).background as GradientDrawable
        backgroundShape.setColor(ContextCompat.getColor(mContext, R.color.white_20))
        dailyForecastRowView.findViewById<Button>(R.id.yesterdayWeatherButton).visibility = View.VISIBLE
        dailyForecastRowView.findViewById<Button>(R.id.yesterdayWeatherButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // on the first click, make mYesterdayWeatherAPI
                if (isClickedYesterdayWeatherButton == null) {
                    mYesterdayWeatherAPI = A_YesterdayWeatherAPI(mContext, dailyForecastRowView, scrollView, data)
                    isClickedYesterdayWeatherButton = false
                }

                // Never null here, because the branch above assigns false on the first click. As a
                // result, the first click turns the value true and shows yesterday's weather.
                isClickedYesterdayWeatherButton = !isClickedYesterdayWeatherButton!!
                populateWeatherOfYesterday()
            }
        })
    }

    private fun populateWeatherOfYesterday() {

        // A null value means the button has never been clicked, so there is nothing to show or
        // hide.
        if (isClickedYesterdayWeatherButton != null) {

            if (isClickedYesterdayWeatherButton == true) {

                // The analytics event is logged only when showing yesterday's weather, not when
                // hiding it.
                WeatherAnalyticsAPI.setEvent(mContext, "click_yesterday_weather", Bundle())

                mYesterdayWeatherAPI?.populate()

            } else {
                mYesterdayWeatherAPI?.hideYesterdayWeatherElement()
            }
        }
    }

    /**
     * Lets a category change also redraw yesterday's elements, but only after the helper exists.
     */
    fun populateWeatherOfYesterdayAccordingToCategory(buttonType: ButtonType) {

        // mYesterdayWeatherAPI is made only after the yesterday weather button is clicked
        if (mYesterdayWeatherAPI != null) {
            mYesterdayWeatherAPI?.populateYesterdayElementAccordingToCategory(buttonType)
        }
    }

    fun populateTomorrowElement() {

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a Looper thread such as the UI thread, or the constructor throws.
        val handler = Handler()

        // populate tomorrow element after 200 milli second
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Runs 200 ms after the call on the handler's thread and simulates a click on the
                // tomorrow element for the tutorial.
                mDailyForecastElementPopulator.clickTomorrowElementForTutorial()
            }
        }, 200)

    }
}
