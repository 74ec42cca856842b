/*
 * Sets up the two hourly-unit tabs (2h and 24h) in an expanded daily forecast row. populate()
 * tints the tab container and installs one click handler per tab. Each handler sets a
 * shared-preference flag, hides the 24-hour guide layout, logs an analytics event and restyles
 * both tabs. It then pushes the new unit and hour range into the expanded populator and asks it to
 * redraw with animation. The class keeps no state of its own: the selected unit lives in the
 * populator's HOURLY_UNIT, HOURLY_START_HOUR and HOURLY_END_HOUR fields, which it overwrites.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_view.ViewStubAPI
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClicked24HourButton_SharedPreference

class C_D_HourlyUnitButtonPopulator(
    private val mContext: Context,
    private val dailyForecastExpandedPopulator: C_C_DailyForecast_ExpandedPopulator,
    private val dailyForecastElement: View,
    private val expandedDailyForecastRow: View,
    private val hourlyUnitButtonBackgroundColor: String
) {
    /**
     * Run this after dailyForecastElement holds the tab views. A second call replaces the click
     * listeners instead of stacking them. The tabs are not restyled here, only on click.
     */
    fun populate() {
        // The background is cast to GradientDrawable, so any other drawable type throws
        // ClassCastException. Color.parseColor accepts a color name or #RRGGBB/#AARRGGBB and
        // throws IllegalArgumentException for anything else.
        val hourlyUnitButtonTextContainer: ConstraintLayout =
            dailyForecastElement.findViewById(R.id.hourlyUnitButtonTextContainer)
        (hourlyUnitButtonTextContainer.background as GradientDrawable).setColor(
            Color.parseColor(hourlyUnitButtonBackgroundColor)
        )

        val hourlyUnit2hButton: FrameLayout =
            dailyForecastElement.findViewById(R.id.hourlyUnit2hButton)
        hourlyUnit2hButton.setOnClickListener {
            AbTest_NeverClicked24HourButton_SharedPreference().clicked24hourButtonAtLeastOnce()
            // This runs before the restyle and the redraw, so the guide is already set to GONE
            // when the hourly rows re-animate.
            ViewStubAPI.visibilityOfViewStub__ifInflated(
                expandedDailyForecastRow.findViewById<ViewStub>(R.id.viewStub_hourly24GuideLayout),
                expandedDailyForecastRow.findViewById<ConstraintLayout>(R.id.hourly24GuideLayout),
                View.GONE
            )
            WeatherAnalyticsAPI.setEvent(mContext, "daily_forecast_detail_2hour_click", Bundle())
            // The same constant drives both the tab styling and the data range, which keeps the
            // two in step.
            changeHourlyUnitButtonState(dailyForecastExpandedPopulator.HOURLY_UNIT_2H)
            applyExpandHourlyForecastOfHourlyUnit2H()
        }

        val hourlyUnit24hButton: FrameLayout =
            dailyForecastElement.findViewById(R.id.hourlyUnit24hButton)
        hourlyUnit24hButton.setOnClickListener {
            AbTest_NeverClicked24HourButton_SharedPreference().clicked24hourButtonAtLeastOnce()
            ViewStubAPI.visibilityOfViewStub__ifInflated(
                expandedDailyForecastRow.findViewById<ViewStub>(R.id.viewStub_hourly24GuideLayout),
                expandedDailyForecastRow.findViewById<ConstraintLayout>(R.id.hourly24GuideLayout),
                View.GONE
            )
            WeatherAnalyticsAPI.setEvent(mContext, "daily_forecast_detail_24hour_click", Bundle())
            changeHourlyUnitButtonState(dailyForecastExpandedPopulator.HOURLY_UNIT_24H)
            applyExpandHourlyForecastOfHourlyUnit24H()
        }
    }

    /**
     * Gives the chosen tab scale 1.05 (5% larger), the focus color and a visible underline. It
     * resets the other tab to scale 1, the unfocused color and a GONE underline. Both tabs are set
     * on every call, so the result does not depend on their prior state. A value matching neither
     * constant leaves everything unchanged.
     */
    private fun changeHourlyUnitButtonState(focusHourlyUnit: Int) {
        // Colors are resolved from resources on each call rather than cached.
        val hourlyUnitFocusColor =
            ContextCompat.getColor(
                mContext,
                R.color.hourly_unit_focus_color
            )
        val hourlyUnitNotFocusColor =
            ContextCompat.getColor(
                mContext,
                R.color.hourly_unit_not_focus_color
            )
        if (focusHourlyUnit == dailyForecastExpandedPopulator.HOURLY_UNIT_2H) {
            val hourlyUnit24hText: TextView = dailyForecastElement.findViewById(R.id.hourlyUnit24hText)
            hourlyUnit24hText.scaleX = 1f
            hourlyUnit24hText.scaleY = 1f
            // Calling findViewById on a view with its own id returns that view, so this recolors
            // hourlyUnit24hText itself.
            hourlyUnit24hText.findViewById<TextView>(R.id.hourlyUnit24hText)
                .setTextColor(hourlyUnitNotFocusColor)
            val hourlyUnit24hTextUnderLine: View =
                dailyForecastElement.findViewById(R.id.hourlyUnit24hTextUnderLine)
            hourlyUnit24hTextUnderLine.scaleX = 1f
            hourlyUnit24hTextUnderLine.scaleY = 1f
            hourlyUnit24hTextUnderLine.visibility = View.GONE

            val hourlyUnit2hText: TextView = dailyForecastElement.findViewById(R.id.hourlyUnit2hText)
            hourlyUnit2hText.scaleX = 1.05f
            hourlyUnit2hText.scaleY = 1.05f
            hourlyUnit2hText.setTextColor(hourlyUnitFocusColor)
            val hourlyUnit2hTextUnderLine: View =
                dailyForecastElement.findViewById(R.id.hourlyUnit2hTextUnderLine)
            hourlyUnit2hTextUnderLine.scaleX = 1.05f
            hourlyUnit2hTextUnderLine.scaleY = 1.05f
            hourlyUnit2hTextUnderLine.visibility = View.VISIBLE

        } else if (focusHourlyUnit == dailyForecastExpandedPopulator.HOURLY_UNIT_24H) {
            val hourlyUnit2hText: TextView = dailyForecastElement.findViewById(R.id.hourlyUnit2hText)
            hourlyUnit2hText.scaleX = 1f
            hourlyUnit2hText.scaleY = 1f
            hourlyUnit2hText.setTextColor(hourlyUnitNotFocusColor)
            val hourlyUnit2hTextUnderLine: View =
                dailyForecastElement.findViewById(R.id.hourlyUnit2hTextUnderLine)
            hourlyUnit2hTextUnderLine.scaleX = 1f
            hourlyUnit2hTextUnderLine.scaleY = 1f
            hourlyUnit2hTextUnderLine.visibility = View.GONE

            val hourlyUnit24hText: TextView = dailyForecastElement.findViewById(R.id.hourlyUnit24hText)
            hourlyUnit24hText.scaleX = 1.05f
            hourlyUnit24hText.scaleY = 1.05f
            hourlyUnit24hText.setTextColor(hourlyUnitFocusColor)
            val hourlyUnit24hTextUnderLine: View =
                dailyForecastElement.findViewById(R.id.hourlyUnit24hTextUnderLine)
            hourlyUnit24hTextUnderLine.scaleX = 1.05f
            hourlyUnit24hTextUnderLine.scaleY = 1.05f
            hourlyUnit24hTextUnderLine.visibility = View.VISIBLE
        }
    }

    /**
     * All three fields are written before populateWithAnimation, so the redraw reads the 2h unit
     * and its start and end hours together. Passing the current mCategoryButtonType keeps the
     * selected category and changes only the hourly unit.
     */
    private fun applyExpandHourlyForecastOfHourlyUnit2H() {
        dailyForecastExpandedPopulator.HOURLY_UNIT =
            dailyForecastExpandedPopulator.HOURLY_UNIT_2H
        dailyForecastExpandedPopulator.HOURLY_START_HOUR =
            dailyForecastExpandedPopulator.HOURLY_START_HOURT_UNIT_2H
        dailyForecastExpandedPopulator.HOURLY_END_HOUR =
            dailyForecastExpandedPopulator.HOURLY_END_HOURT_UNIT_2H
        dailyForecastExpandedPopulator.populateWithAnimation(dailyForecastExpandedPopulator.mCategoryButtonType)
    }

    /**
     * Mirrors the 2h case with the 24h unit and hour range, in the same write-then-redraw order.
     */
    private fun applyExpandHourlyForecastOfHourlyUnit24H() {
        dailyForecastExpandedPopulator.HOURLY_UNIT =
            dailyForecastExpandedPopulator.HOURLY_UNIT_24H
        dailyForecastExpandedPopulator.HOURLY_START_HOUR =
            dailyForecastExpandedPopulator.HOURLY_START_HOURT_UNIT_24H
        dailyForecastExpandedPopulator.HOURLY_END_HOUR =
            dailyForecastExpandedPopulator.HOURLY_END_HOURT_UNIT_24H
        dailyForecastExpandedPopulator.populateWithAnimation(dailyForecastExpandedPopulator.mCategoryButtonType)
    }
}
