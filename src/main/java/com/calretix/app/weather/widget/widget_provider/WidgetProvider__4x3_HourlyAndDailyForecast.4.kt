package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

//region ========================== For 4x3  ==========================
class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {

    /**
     * These helpers take an appWidgetId and read that widget's own preferences and options, so one
     * call updates one widget instance.
     */
    companion object {

        /**
         * Sizes the daily rows' text for the widget's current column count and height. Then picks
         * the daily weather icons for the stored text colour and font size. data is required
         * despite its nullable type.
         */
        private fun setDailyForecastFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager,
            data: ResponseData?,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {

            // Font size and text colour are read per appWidgetId, so each placed widget keeps its
            // own settings.
            val fontSizePreference = WidgetFontSize_SharedPreference(context)
            // strFontSize drives both the text percentage below and which icon set the when block
            // shows, so both must accept the same keys.
            var strFontSize: String = fontSizePreference.getFontSizeOfString(appWidgetId)
            // The percentage multiplies every dimen below, so a value of 1.0 keeps the declared
            // sizes.
            var floatFontSizePercentage: Float = fontSizePreference.getFontSizeOfPercentageForWidget(strFontSize)

            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // The options bundle gives sizes in dp. A key the host has not set reads as 0. With
            // maxHeight 0 the first tier check passes as long as the threshold is not negative, so
            // the smallest dimens are used.
            var minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            var minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            var maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Fewer than five columns selects the widget_4x3 dimens, and five or more selects
            // widget_5x3. The count is derived from minWidth only.
            val columnsCell = getColumnsCellsForSize(minWidth)
            if (columnsCell < 5) {
                // Option heights are in dp, so this comparison holds only while getWidgetHeightDp
                // also returns dp. With fewer than five columns there are only two tiers. Anything
                // taller than the 4 threshold gets the 300dp dimens, with no 350dp step as in the
                // wider branch.
                if (maxHeight <= getWidgetHeightDp(context, 4)) {

                    //240dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
                    // Each size is getDimension, which is in pixels and already multiplied by
                    // display density, times the user's percentage, then divided back by density
                    // and applied as DIP. For example, a 14dp dimen on a 2.0-density screen is
                    // 28px; at a percentage of 1.2 that becomes 33.6px, and 33.6 / 2.0 gives
                    // 16.8dp. Without the division the text would be scaled by density twice. If a
                    // dimen is declared in sp, getDimension has already folded in the system font
                    // scale, and passing DIP keeps it from being applied a second time.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )

                    // All five precipitation-probability views share one dimen per tier, so they
                    // always match in size.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    // The margin-unit views use their own dimen, separate from the temperature
                    // dimen, and can be tuned on their own.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    // High, slash and low all take elementTemperatureTextSize, so changing that
                    // one dimen resizes the whole temperature group of a row together.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                } else {

                    //300dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
                    // This tier covers every height above the 4 threshold, however tall, for
                    // widgets under five columns.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                }
            } else {
                // With five or more columns there are three tiers: up to the 4 threshold uses the
                // 240dp dimens, up to the 5 threshold the 300dp dimens, and anything taller the
                // 350dp dimens. The smaller threshold must be tested first, because any height
                // that passes it also passes the larger one.
                if (maxHeight <= getWidgetHeightDp(context, 4)) {

                    //240dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                } else if (maxHeight <= getWidgetHeightDp(context, 5)) {

                    //300dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
                    // Reached only when maxHeight is above the 4 threshold but not above the 5
                    // threshold.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                } else {

                    //350dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
                    // Reached only above the 5 threshold. There is no upper bound, so very tall
                    // widgets keep the 350dp sizes.
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_timeTextSize) * (floatFontSizePercentage) / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_precipitationProbabilityTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_marginUnitTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density)
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureHigh05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureSlash05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTemperatureLow05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__daily_elementTemperatureTextSize) * floatFontSizePercentage / context.resources.displayMetrics.density))
                    )

                }
            }



            // data and every level down to dailyForecast must be non-null, or this line throws a
            // NullPointerException. The text sizes above have already been recorded on remoteViews
            // by the time it throws, but no icon has been chosen yet.
            var dailyForecast: C_DailyForecast = data!!.weatherData!!.data!!.dailyForecast!!

            // Only an exact match with Constant.BLACK picks the white-theme icons. Every other
            // stored value, including an unrecognised one, takes the default icon set.
            var textColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)


            // These hold the Int resource ids that go straight into setImageViewResource below.
            // Slot 01 always takes index 1, and so on up to 05.
            var dailyWeatherIconName01: Int
            var dailyWeatherIconName02: Int
            var dailyWeatherIconName03: Int
            var dailyWeatherIconName04: Int
            var dailyWeatherIconName05: Int

            // Black text uses the white-theme icon set; icon number 50 is the fallback when the forecast is incomplete
            if (textColor.equals(Constant.BLACK)) {

                // Indices 1 to 5 are read, so index 0 is never shown. The list needs at least six
                // entries. A missing index, a null entry or a null lookup result throws. When that
                // happens, all five icons switch to the fallback, not only the one that failed,
                // because the catch reassigns every slot.
                try {
                    dailyWeatherIconName01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(1)!!)!!
                    dailyWeatherIconName02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(2)!!)!!
                    dailyWeatherIconName03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(3)!!)!!
                    dailyWeatherIconName04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(4)!!)!!
                    dailyWeatherIconName05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(5)!!)!!
                } catch (e: Exception) {
                    // These fallback lookups sit outside the try. A null result for 50 therefore
                    // throws from here instead of being caught.
                    dailyWeatherIconName01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                }
            } else {
                // Same lookups with the default icon set, with the same all-or-nothing fallback to
                // 50.
                try {
                    dailyWeatherIconName01 = WeatherAPI.getLargeWeatherIconName(context, dailyForecast.iconNumber.get(1)!!)!!
                    dailyWeatherIconName02 = WeatherAPI.getLargeWeatherIconName(context, dailyForecast.iconNumber.get(2)!!)!!
                    dailyWeatherIconName03 = WeatherAPI.getLargeWeatherIconName(context, dailyForecast.iconNumber.get(3)!!)!!
                    dailyWeatherIconName04 = WeatherAPI.getLargeWeatherIconName(context, dailyForecast.iconNumber.get(4)!!)!!
                    dailyWeatherIconName05 = WeatherAPI.getLargeWeatherIconName(context, dailyForecast.iconNumber.get(5)!!)!!
                } catch (e: Exception) {
                    dailyWeatherIconName01 = WeatherAPI.getLargeWeatherIconName(context, 50)!!
                    dailyWeatherIconName02 = WeatherAPI.getLargeWeatherIconName(context, 50)!!
                    dailyWeatherIconName03 = WeatherAPI.getLargeWeatherIconName(context, 50)!!
                    dailyWeatherIconName04 = WeatherAPI.getLargeWeatherIconName(context, 50)!!
                    dailyWeatherIconName05 = WeatherAPI.getLargeWeatherIconName(context, 50)!!
                }
            }

            // Only the icon set matching the chosen font size is shown
            when(strFontSize) {
                "very_large" -> {
                    // Every branch sets all 25 icon views, so the result does not depend on what
                    // visibility those views had before. Only the set made visible receives
                    // images.
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_large, View.VISIBLE)
                    // Images go only to the very_large set. The hidden sets keep whatever drawable
                    // they held before.
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon01_very_large, dailyWeatherIconName01)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon02_very_large, dailyWeatherIconName02)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon03_very_large, dailyWeatherIconName03)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon04_very_large, dailyWeatherIconName04)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon05_very_large, dailyWeatherIconName05)
                }
                "very_small" -> {
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon01_very_small, dailyWeatherIconName01)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon02_very_small, dailyWeatherIconName02)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon03_very_small, dailyWeatherIconName03)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon04_very_small, dailyWeatherIconName04)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon05_very_small, dailyWeatherIconName05)
                }
                "large" -> {
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon01_large, dailyWeatherIconName01)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon02_large, dailyWeatherIconName02)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon03_large, dailyWeatherIconName03)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon04_large, dailyWeatherIconName04)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon05_large, dailyWeatherIconName05)
                }
                "small" -> {
                    // The visibility calls are listed in a different order here. Each view still
                    // gets exactly one call, so the outcome matches the pattern of the other
                    // branches.
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon01_small, dailyWeatherIconName01)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon02_small, dailyWeatherIconName02)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon03_small, dailyWeatherIconName03)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon04_small, dailyWeatherIconName04)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon05_small, dailyWeatherIconName05)

                }
                "default" -> {
                    // "default" is a literal stored key, not Kotlin's when-else. A string matching
                    // none of the five keys lands in no branch, so no icon visibility or image is
                    // set at all.
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon05_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon01, dailyWeatherIconName01)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon02, dailyWeatherIconName02)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon03, dailyWeatherIconName03)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon04, dailyWeatherIconName04)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon05, dailyWeatherIconName05)
                }
            }
        }
    }
}
//endregion
