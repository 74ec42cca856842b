/*
 * Builds the pager adapter once from the daily forecast and reuses it on every populate call. The
 * stub is found only before its first inflate, because inflate() removes it from the hierarchy. So
 * the adapter and the page callback are attached only once, while every call pushes the button
 * type to the adapter.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.o_overall

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.viewpager2.widget.ViewPager2
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType
import com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast.B_HourlyForecast_Populator

/**
 * The overall view of the hourly row: a pager of today, tomorrow and the day after, each with its
 * day and night halves. Its stub is inflated on the first populate; the page shown sets the day
 * text of the hourly row.
 */
class O_A_Overall_Populator(
    private val mContext: Context,
    private val hourlyForecastPopulator: B_HourlyForecast_Populator,
    private val data: ResponseData,
    private val hourlyForecastRowView: View
) {
    private var mAdapter: O_B_Overall_ViewPagerAdapter? = null

    fun populate(buttonType: ButtonType) {
        // The elvis branch runs only while mAdapter is null; also() stores the new adapter for
        // later calls.
        val adapter = mAdapter ?: O_B_Overall_ViewPagerAdapter(mContext, data.weatherData.data.dailyForecast).also { mAdapter = it }
        val stub = hourlyForecastRowView.findViewById<ViewStub>(R.id.viewStub_overAllViewPagerContainer)
        if (stub != null) {
            val viewPager = stub.inflate().findViewById<ViewPager2>(R.id.overAllViewPager)
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Swiping to a page passes its position to the hourly populator, which updates
                    // the day text.
                    hourlyForecastPopulator.setTodayTextAccordingToOverAllPosition(position)
                }
            })
        }
        populateOverAllAccordingToButtonType(buttonType)
    }

    fun populateOverAllAccordingToButtonType(buttonType: ButtonType) {
        // Does nothing before the first populate, because no adapter exists yet.
        mAdapter?.updateOverAll(buttonType)
    }
}
