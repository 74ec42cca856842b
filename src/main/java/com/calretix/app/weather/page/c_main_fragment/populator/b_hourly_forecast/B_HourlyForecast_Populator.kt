/*
 * Drives the hourly-forecast row of one weather page: a horizontal list backed by
 * B_HourlyForecastAdapter, the day caption above it, and a corner button. populate() must run
 * first, because it attaches the adapter, layout manager and scroll listener that later updates
 * rely on. After that, category changes arrive through populateElements and the
 * ...RunOnBackgroundThread methods, which pass new icon and value lists to the adapter. The row
 * can instead show an overall view built by O_A_Overall_Populator, and the visibility of
 * hourlyListView is the shared flag that records which of the two is showing.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_view.ViewStatusAPI
import com.calretix.app.weather.api.api_view.ViewStubAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType
import com.calretix.app.weather.page.c_main_fragment.populator.o_overall.NestedScrollableHost
import com.calretix.app.weather.page.c_main_fragment.populator.o_overall.O_A_Overall_Populator

import java.util.ArrayList

/**
 * position is this page's index in the activity's view pager and is compared with
 * viewPager.currentItem to choose how updates are applied; mContext must be a MainActivity, or the
 * cast below throws.
 */
class B_HourlyForecast_Populator(private val mContext: Context, private val mainFragmentPopulator: B_MainFragmentPopulator, private val hourlyForecastRowView: View, private val scrollView: ScrollView, private val data: ResponseData, private val position: Int) {
    private val mMainActivity: MainActivity = mContext as MainActivity
    private val mHourlyForecast: B_HourlyForecast = data.weatherData.data.hourlyForecast
    /**
     * Per-hour flags passed unchanged to the adapter on every update, whatever category is shown.
     */
    private val mPrecipitationProbabilityVisible: ArrayList<Boolean> = data.weatherData.data.hourlyForecast.precipitationProbabilityVisible
    private val mHourlyForecastAdapter = B_HourlyForecastAdapter(mContext, position)
    private val mOverAllPopulator: O_A_Overall_Populator
    /**
     * Reset by populate() and set on the first drag, so the scroll analytics event fires at most
     * once per populate.
     */
    private var isHourlyForecastListScrolled: Boolean = false

    // The overall view replaces the hourly list, so a hidden list means the overall view is shown
    private val isPopulatedOverAll: Boolean
        get() {
            // This reads hourlyListView, not the overall container, because populateOverAll hides
            // the list and visibleHourlyForecastList shows it again.
            val overAllViewPagerContainer = hourlyForecastRowView.findViewById<B_SmoothScrolling_VerticalRecyclerView>(R.id.hourlyListView)
            return overAllViewPagerContainer.visibility != View.VISIBLE
        }

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a drag counts as a user scroll; fling and settle states that follow it are
            // ignored.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isHourlyForecastListScrolled) {
                isHourlyForecastListScrolled = true
                WeatherAnalyticsAPI.setEvent(mContext, "scroll_horizontal__hourly_forecast", Bundle())
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val visibleItemCount = mLayoutManager!!.childCount
            // The first visible index is an hour offset that selects the caption's day, so the
            // caption follows the list as it scrolls.
            val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
            setTodayTextUntilScrolling(pastVisibleItems)
            // Passes the index just past the last visible item, e.g. 6 children shown from index
            // 10 gives 16.
            mHourlyForecastAdapter.updateVisibleItemCount(visibleItemCount + pastVisibleItems)
        }
    }

    init {
        mOverAllPopulator = O_A_Overall_Populator(mContext, this, data, hourlyForecastRowView)
    }

    fun populate() {
        // Clearing the flag here lets a repopulated row log its first scroll again.
        isHourlyForecastListScrolled = false
        setTodayText()
        setHourlyListView()
        initGraphButtonAccordingToAbTest()
        scrollToDailyButtonClickListener()
        // The list always starts in temperature mode, using the forecast's own icon, temperature
        // and precipitation lists.
        populateElements(mHourlyForecast.iconNumber, mHourlyForecast.temperature, mHourlyForecast.precipitationProbability, ButtonType.TEMPERATURE)
    }

    /**
     * Both branches load a drawable into the same icon; only the second also changes padding,
     * margins and background for the test variant.
     */
    private fun initGraphButtonAccordingToAbTest() {
        if (AbTestManager.isShowOldVersionGraphButton()) {
            Glide.with(mContext).load(R.drawable.btn_graph_white)
                    .into(hourlyForecastRowView.findViewById(R.id.scrollToDailyForecastIcon) as ImageView)
        } else {
            val scrollToDailyForecastIcon = hourlyForecastRowView.findViewById(R.id.scrollToDailyForecastIcon) as ImageView
            val top = mContext.resources.getDimension(R.dimen.graph_button_margin_top).toInt()
            val bottom = mContext.resources.getDimension(R.dimen.graph_button_margin_bottom).toInt()
            val newPadding = mContext.resources.getDimension(R.dimen.graph_button_margin_padding_for_ab_test).toInt()
            scrollToDailyForecastIcon.setPadding(newPadding, newPadding, newPadding, newPadding)
            val mLayoutParams = scrollToDailyForecastIcon.layoutParams as ViewGroup.MarginLayoutParams
            mLayoutParams.topMargin = top
            // getLayoutParams returns the same object as the line above, so the top and bottom
            // margins are both set on one params instance.
            val marginLayoutParams: ViewGroup.MarginLayoutParams = scrollToDailyForecastIcon.getLayoutParams() as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = bottom
            scrollToDailyForecastIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_scroll_to_daily_button))
            Glide.with(mContext).load(R.drawable.ab_test_btn_graph_white)
                    .into(scrollToDailyForecastIcon.findViewById(R.id.scrollToDailyForecastIcon) as ImageView)
        }
    }

    /**
     * The corner button becomes an overall toggle only when AbTestManager.showOverallButton()
     * returns false; this replaces the scroll-to-daily listener set in populate.
     */
    private fun setOverAllButton() {
        if (!AbTestManager.showOverallButton()) {
            Glide.with(mContext).load(R.drawable.icon_over_all_button).into(hourlyForecastRowView.findViewById(R.id.scrollToDailyForecastIcon) as ImageView)
            overAllButtonClickListener()
        }
    }

    private fun scrollToDailyButtonClickListener() {
        hourlyForecastRowView.findViewById<FrameLayout>(R.id.scrollToDailyForecastButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WeatherAnalyticsAPI.setEvent(mContext, "hourly_forecast__graph_button_clicked", Bundle())
                // Scrolls the page so the daily section sits near the top, then opens its graph
                // once the animation has had time to run.
                scrollView.smoothScrollBy(0, pointOfScrollByY)
                startDelayedExpandFirstDailyForecastElement()
            }
        })
    }

    private fun overAllButtonClickListener() {
        hourlyForecastRowView.findViewById<FrameLayout>(R.id.scrollToDailyForecastButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WeatherAnalyticsAPI.setEvent(mContext, "over_all_button_clicked", Bundle())
                // Toggles between the two views on each click, using the list's visibility as the
                // current state.
                if (isPopulatedOverAll)
                    visibleHourlyForecastList()
                else
                    populateOverAll()
            }
        })
    }

    private fun populateOverAll() {
        // currentButtonType must be non-null here, so the overall view opens on the same category
        // the buttons show.
        mOverAllPopulator.populate(mainFragmentPopulator.mCategoryButtonRow.currentButtonType!!)
        ViewStubAPI.visibilityOfViewStub__ifInflated(hourlyForecastRowView.findViewById(R.id.viewStub_overAllViewPagerContainer) as ViewStub?, hourlyForecastRowView.findViewById(R.id.overAllViewPagerContainer) as NestedScrollableHost?, View.VISIBLE)
        val overAllViewPagerContainer = hourlyForecastRowView.findViewById(R.id.hourlyListView) as B_SmoothScrolling_VerticalRecyclerView
        // Hiding the list is also what flips isPopulatedOverAll to true.
        overAllViewPagerContainer.visibility = View.GONE
        // The button icon switches to the list icon, offering the way back.
        Glide.with(mContext).load(R.drawable.icon_hourly_forecast_list).into(hourlyForecastRowView.findViewById(R.id.scrollToDailyForecastIcon) as ImageView)
    }

    private fun visibleHourlyForecastList() {
        Glide.with(mContext).load(R.drawable.icon_over_all_button).into(hourlyForecastRowView.findViewById(R.id.scrollToDailyForecastIcon) as ImageView)
        // Undoes populateOverAll in reverse, and also swaps the overall caption back to the normal
        // category caption.
        ViewStubAPI.visibilityOfViewStub__ifInflated(hourlyForecastRowView.findViewById(R.id.viewStub_overAllViewPagerContainer) as ViewStub?, hourlyForecastRowView.findViewById(R.id.overAllViewPagerContainer) as NestedScrollableHost?, View.GONE)
        val hourlyListView = hourlyForecastRowView.findViewById(R.id.hourlyListView) as B_SmoothScrolling_VerticalRecyclerView
        ViewStatusAPI.viewStatusChange(hourlyListView, View.VISIBLE)
        val overallCategoryText = hourlyForecastRowView.findViewById(R.id.overallCategoryText) as TextView
        ViewStatusAPI.viewStatusChange(overallCategoryText, View.GONE)
        val hourlyForecastRow_categoryText = hourlyForecastRowView.findViewById(R.id.hourlyForecastRow_categoryText) as TextView
        ViewStatusAPI.viewStatusChange(hourlyForecastRow_categoryText, View.VISIBLE)
    }

    // Scroll distance that brings the target row to a fifth of the screen height,
    // corrected by the category button stroke width
    private val pointOfScrollByY: Int
        get() {
            // The scroll view's first child is expected to be a LinearLayout holding the page's
            // rows in fixed order.
            val topView = scrollView.getChildAt(0)
            val most_outside_container: LinearLayout = topView as LinearLayout
            val self_by_y: Int
            // The big middle banner occupies one extra child, shifting the target row by one
            if (AbTestManager.appearBigMiddleBanner()) {
                val admobBanner: View = most_outside_container.getChildAt(3)
                self_by_y = admobBanner.top
            } else {
                val admobBanner: View = most_outside_container.getChildAt(2)
                self_by_y = admobBanner.top
            }

            // Uses the full display height, not the scroll view height, for the one-fifth offset.
            val wm = (mContext as Activity).windowManager
            val display = wm.defaultDisplay
            val point = Point()
            display.getSize(point)
            val categoryButtonStrokeWidth = (mContext as MainActivity).mLayoutSizeDesigner.categoryButtonStrokeWidth
            // Dividing by density and converting back from dip returns about the original value,
            // truncated to an int: stroke 6 at density 3 gives 2 dip, which is 6 px.
            val categoryButtonStrokeWidthResourceToSp = categoryButtonStrokeWidth / (mContext as MainActivity).getResources().getDisplayMetrics().density
            val categoryButtonStrokeWidthPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, categoryButtonStrokeWidthResourceToSp, (mContext as MainActivity).getResources().getDisplayMetrics()).toInt()
            // E.g. target top 1800, screen height 2000, stroke 6: 1800 - 400 + 6 = 1406 px to
            // scroll by.
            return self_by_y - point.y / 5 + categoryButtonStrokeWidthPixel
        }

    private fun startDelayedExpandFirstDailyForecastElement() {
        // A handler created on the click's thread runs this 300 ms later, after smoothScrollBy has
        // started, so the daily populator acts on the scrolled layout.
        Handler().postDelayed({ mainFragmentPopulator.mDailyForecastPopulator.scrollToHourlyForecastGraphButton() }, 300)
    }

    private fun setTodayText() {
        if (mHourlyForecast.time != null) {
            // Offset 0 labels the first hour; skipped when the forecast has no time data, which
            // leaves the caption as it was.
            val todayTextData = DateFormatAPI.getCurrentDayText__hourlyForecast(mContext, 0, mHourlyForecast.time)
            val hourlyForecastRow_categoryText = hourlyForecastRowView.findViewById(R.id.hourlyForecastRow_categoryText) as TextView
            hourlyForecastRow_categoryText?.text = todayTextData
            hourlyForecastRow_categoryText?.visibility = (View.VISIBLE)
        }
    }

    private fun setHourlyListView() {
        val mHourlyRecyclerView = hourlyForecastRowView.findViewById(R.id.hourlyListView) as B_SmoothScrolling_VerticalRecyclerView
        mHourlyRecyclerView.adapter = mHourlyForecastAdapter
        mHourlyRecyclerView.setHasFixedSize(true)
        // Horizontal, not reversed: index 0 is the first forecast hour at the left.
        mHourlyRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is off so horizontal drags stay inside the row and do not move the
        // outer ScrollView.
        mHourlyRecyclerView.isNestedScrollingEnabled = false
        mHourlyRecyclerView.addOnScrollListener(onScrollListener)
    }

    private fun setTodayTextUntilScrolling(pastVisibleItems: Int) {
        if (mHourlyForecast.time != null) {
            val todayTextData = DateFormatAPI.getCurrentDayText__hourlyForecast(mContext, pastVisibleItems, mHourlyForecast.time)
            val hourlyForecastRow_categoryText = hourlyForecastRowView.findViewById(R.id.hourlyForecastRow_categoryText) as TextView

            // The text is written only when the day changes, which avoids setting the same text on
            // every scroll frame.
            if (hourlyForecastRow_categoryText!!.text.toString() != todayTextData) {
                hourlyForecastRow_categoryText?.text = todayTextData
            }
        }
    }

    /**
     * Entry point used by category changes as well as by populate; subValue may be null.
     */
    fun populateElements(iconList: ArrayList<*>, mainValue: ArrayList<*>, subValue: ArrayList<*>?, type: ButtonType) {
        updateHourlyForecastListIfCurrentPageRunOnUiThreadElseRunOnBackgroundThread(iconList, mainValue, subValue, type)
    }

    private fun updateHourlyForecastListIfCurrentPageRunOnUiThreadElseRunOnBackgroundThread(iconDataList: ArrayList<*>, mainValues: ArrayList<*>, subValues: ArrayList<*>?, type: ButtonType) {
        // The visible page is updated directly with a final flag of true; every other page gets
        // false and goes through ThreadAPI instead.
        if (position == mMainActivity.viewPager.currentItem)
            mHourlyForecastAdapter.updateHourlyForecast(mHourlyForecast, iconDataList, mainValues, subValues, type, mPrecipitationProbabilityVisible, true)
        else {
            val runUpdateHourlyForecast = Runnable {
                mHourlyForecastAdapter.updateHourlyForecast(mHourlyForecast, iconDataList, mainValues, subValues, type, mPrecipitationProbabilityVisible, false)
            }

            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runUpdateHourlyForecast)
        }
    }

    /**
     * Always uses the ThreadAPI route with a false flag, whether or not this page is the current
     * one.
     */
    fun populateElementForClickedCategoryRunOnBackgroundThread(iconList: ArrayList<*>, mainValue: ArrayList<*>, subValue: ArrayList<*>?, type: ButtonType) {
        val runUpdateHourlyForecast = Runnable {
            mHourlyForecastAdapter.updateHourlyForecast(mHourlyForecast, iconList, mainValue, subValue, type, mPrecipitationProbabilityVisible, false)
        }

        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runUpdateHourlyForecast)
    }

    fun populateOverAllForClickedCategoryRunOnBackgroundThread(type: ButtonType) {
        // Does nothing when the list is showing, so only an open overall view is refreshed for the
        // new category.
        if (isPopulatedOverAll) {
            val runUpdateHourlyForecast = Runnable { mOverAllPopulator.populateOverAllAccordingToButtonType(type) }
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runUpdateHourlyForecast)
        }
    }

    fun startItemAnimation_onCreateCurrentPage() {
        mHourlyForecastAdapter.startIconAnimation_onCreateCurrentPage()
    }

    fun animateHourlyForecastIconOfClickCategory() {
        // The visibility check is made inside the runnable, when it runs, not when the method is
        // called.
        val startItemAnimation = Runnable { mHourlyForecastAdapter.startIconAnimation_clickCategoryButton(isUserLookingCurrentView) }
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, startItemAnimation)
    }

    private val isUserLookingCurrentView: Boolean
        get() {
            val scrollY = scrollView.scrollY
            // True while the row's bottom edge is still at or below the top of the scroll
            // viewport; bottom 900 with scrollY 1000 means the row has scrolled out above, so the
            // result is false.
            return hourlyForecastRowView.getBottom() >= scrollY
        }

    fun setTodayTextAccordingToOverAllPosition(pagePosition: Int) {
        // Positions other than 0, 1 and 2 leave the caption text empty.
        var todayTextData = ""

        when (pagePosition) {
            0 -> todayTextData = mContext.getString(R.string.today_text)
            1 -> todayTextData = mContext.getString(R.string.tomorrow_text)
            2 -> todayTextData = mContext.getString(R.string.the_day_after_tomorrow_text_for_current)
        }

        val overallCategoryText = ViewStubAPI.inflatedViewStub(hourlyForecastRowView.findViewById(R.id.viewStub_overallCategoryText) as ViewStub?, hourlyForecastRowView.findViewById(R.id.overallCategoryText) as TextView?)
        // Null means the caption view could not be obtained, and then neither caption's visibility
        // changes.
        if (overallCategoryText != null) {
            (overallCategoryText as TextView)?.text = todayTextData
            ViewStatusAPI.viewStatusChange(overallCategoryText, View.VISIBLE)
            val hourlyForecastRow_categoryText = hourlyForecastRowView.findViewById(R.id.hourlyForecastRow_categoryText) as TextView
            ViewStatusAPI.viewStatusChange(hourlyForecastRow_categoryText, View.GONE)
        }
    }
}
