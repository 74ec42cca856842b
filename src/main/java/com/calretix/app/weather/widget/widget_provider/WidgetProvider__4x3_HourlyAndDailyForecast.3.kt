package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

/**
 * App widget provider for this layout. The hourly-row sizing and icon logic lives in a private
 * companion function, so only this class and its companion can call it.
 */
class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {

    /**
     * Members here are shared by all instances and hold no state. Every value they use comes from
     * the arguments or from what they read through them.
     */
    companion object {

        /**
         * Sets the text size of every view in the five hourly slots from the widget's current size
         * and this widget's font-size setting. It then fills the five hourly icons and shows the
         * icon set that matches the font size. Every size is computed as getDimension(dimen) *
         * fontPercentage / density and applied with COMPLEX_UNIT_DIP. getDimension returns pixels,
         * so dividing by density turns the scaled value back into dp. Example: a 14dp dimen on a
         * density 2.75 screen reads as 38.5px. With a factor of 1.2 that becomes 46.2px, and 46.2
         * / 2.75 = 16.8dp. If the pixel value were passed with the dip unit, the text would come
         * out density times too large.
         */
        private fun setHourlyForecastFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // fontSize is the stored setting for this appWidgetId. It feeds the scale factor below
            // and also the when at the end, so its values have to match the strings there:
            // "very_small", "small", "default", "large" and "very_large".
            val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
            val fontSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)

            // Computed once and used by every text size in all tiers below, so all hourly text
            // scales by the same factor.
            val fontPercentage =
                widgetFontSize_sharedPreference.getFontSizeOfPercentageForWidget(fontSize)


            //  set_textViewTextSize

            val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // The options bundle's getInt returns 0 when a key is missing. A host that has not
            // reported sizes yet therefore gives 0 for these values. Only the width decides
            // between the 4x3 and 5x3 dimen sets.
            val minWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            // Height tiers are chosen from the largest height the host reports. A widget moves to
            // a taller tier as soon as its maximum height passes a threshold, even if its minimum
            // stays below it. A maxHeight of 0 falls into the first, smallest tier whenever the
            // threshold is not negative.
            val maxHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)


            // Narrower than five columns: 4x3 sizes, otherwise 5x3 sizes
            if (getColumnsCellsForSize(minWidth) < 5) {
                // Narrow widgets have only two height tiers: up to four cells they use the 240dp
                // dimens, and anything taller uses the 300dp dimens. The test is <=, so a height
                // exactly equal to the four-cell value still gets the 240dp sizes.
                if (maxHeight <= getWidgetHeightDp(context, 4)) {

                    //---  hourlyTime --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // The five slots of a row all read the same dimen, so they always come out the
                    // same size. A view added to the row needs the same dimen to match its
                    // neighbours.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyPrecipitationProbability --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // Precipitation probability has its own dimen in every tier. It scales with
                    // fontPercentage like the rest but does not follow the temperature size.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyMarginUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // The margin unit views also use a dimen of their own, separate from both the
                    // time and temperature sizes.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyBelowZeroText --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // Below-zero text, temperature and temperature unit all use the
                    // elementTemperatureTextSize dimen of the tier. Within one tier these three
                    // always get the same size.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperature --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperatureUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                } else {

                    // Narrow and taller than four cells. Narrow widgets have no 350dp tier, so
                    // every taller height ends up here, however tall the widget is.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyPrecipitationProbability --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyMarginUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyBelowZeroText --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperature --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperatureUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                }
            } else {

                // Widgets five columns or wider have three height tiers, tested smallest first: up
                // to four cells 240dp, up to five cells 300dp, otherwise 350dp. The order matters,
                // because the first matching threshold wins. Testing a larger threshold first
                // would let it capture the smaller heights too.
                if (maxHeight <= getWidgetHeightDp(context, 4)) {

                    //---  hourlyTime --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyPrecipitationProbability --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyMarginUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyBelowZeroText --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperature --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperatureUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                } else if (maxHeight <= getWidgetHeightDp(context, 5)) {

                    //---  hourlyTime --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // Five columns or wider, taller than four cells and at most five: the 300dp
                    // dimens of the 5x3 set.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyPrecipitationProbability --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyMarginUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyBelowZeroText --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperature --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperatureUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                } else {

                    //---  hourlyTime --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // Five columns or wider and taller than five cells: the 350dp dimens of the
                    // 5x3 set.
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyPrecipitationProbability --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyPrecipitationProbability05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_precipitationProbabilityTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyMarginUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyMarginUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_marginUnitTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyBelowZeroText --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyBelowZeroText05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperature --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperature05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                    //---  hourlyTemperatureUnit --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit02,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit03,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit04,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTemperatureUnit05,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__hourly_elementTemperatureTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )


                }
            }




            // -------------------------------------------------------------------------- //


            val theHourlyForecast = data.weatherData.data.hourlyForecast


            // All five are assigned in both the try and the catch. That is what lets Kotlin accept
            // them without an initial value, because every path that reaches the when below has
            // set all five.
            var weatherIconResourceId01: Int
            var weatherIconResourceId02: Int
            var weatherIconResourceId03: Int
            var weatherIconResourceId04: Int
            var weatherIconResourceId05: Int


            // The text colour is looked up by appWidgetId, so each widget instance picks its icon
            // set from its own setting.
            val widgetTextColor_sharedPreference = WidgetTextColor_SharedPreference(context)
            val textColor = widgetTextColor_sharedPreference.getWidgetTextColor(appWidgetId)
            // Black text uses the icons of the white colour theme
            if (textColor == Constant.BLACK) {

                // Every third hour; on failure fall back to the first five hours
                try {
                    // Index 0 is the current hour. The next four icons are taken three hours
                    // apart, at indices 3, 6, 9 and 12, so this path needs at least 13 entries in
                    // iconNumber. If there are fewer, the index throws and control moves to the
                    // catch. Any exception thrown by the icon lookup itself also lands in the
                    // catch.
                    weatherIconResourceId01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context,
                        theHourlyForecast.iconNumber[0] //  Now
                    )
                    weatherIconResourceId02 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[1 * 3]
                        )
                    weatherIconResourceId03 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[2 * 3]
                        )
                    weatherIconResourceId04 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[3 * 3]
                        )
                    // Index 12 is the highest index read anywhere in this method, and it sets the
                    // 13-entry minimum for the three-hour spacing.
                    weatherIconResourceId05 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[4 * 3]
                        )
                } catch (e: Exception) {
                    // The fallback reassigns all five icons from indices 0 to 4, including the
                    // ones the try had already set. Because of this the row never mixes three-hour
                    // and one-hour spacing. Example: with 10 entries the try reads 0, 3, 6 and 9,
                    // then fails at 12, and the row becomes entries 0, 1, 2, 3 and 4. This path
                    // needs at least five entries. If it throws as well, the exception leaves the
                    // method after the text sizes are already on remoteViews and before any icon
                    // is set.
                    weatherIconResourceId01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context,
                        theHourlyForecast.iconNumber[0] //  Now
                    )
                    weatherIconResourceId02 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[1]
                        )
                    weatherIconResourceId03 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[2]
                        )
                    weatherIconResourceId04 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[3]
                        )
                    weatherIconResourceId05 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[4]
                        )
                }
            } else {

                // Every third hour; on failure fall back to the first five hours
                try {
                    // Any text colour other than Constant.BLACK takes this branch and uses the
                    // default icon lookup. The three-hour spacing, the 13-entry requirement and
                    // the fallback are the same as in the black branch.
                    weatherIconResourceId01 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[0] //  Now
                    )
                    weatherIconResourceId02 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[1 * 3]
                    )
                    weatherIconResourceId03 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[2 * 3]
                    )
                    weatherIconResourceId04 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[3 * 3]
                    )
                    // Index 12 again. With fewer than 13 entries this is the read that sends the
                    // default-colour path to the fallback.
                    weatherIconResourceId05 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[4 * 3]
                    )
                } catch (e: Exception) {
                    // Same fallback as in the black branch: all five icons are reassigned from
                    // indices 0 to 4, so the spacing stays uniform. At least five entries are
                    // needed.
                    weatherIconResourceId01 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[0] //  Now
                    )
                    weatherIconResourceId02 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[1]
                    )
                    weatherIconResourceId03 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[2]
                    )
                    weatherIconResourceId04 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[3]
                    )
                    weatherIconResourceId05 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[4]
                    )
                }
            }


            // Show only the icon set that matches the font size

            when (fontSize) {
                "very_large" -> {

                    // Exactly one of the five icon sets ends up visible for each font size. Every
                    // branch sets all 25 visibilities, so switching the font size hides the set
                    // that was shown before. A fontSize value that matches none of the five
                    // strings sets no visibility and no image, and the icon views keep whatever
                    // state they already have.
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                    // very_large shows only the _very_large views.
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.VISIBLE)


                    // Only the visible set receives the new images. The hidden sets keep their
                    // previous images, which are not seen while those views are GONE.
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon01_very_large,
                        weatherIconResourceId01
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon02_very_large,
                        weatherIconResourceId02
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon03_very_large,
                        weatherIconResourceId03
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon04_very_large,
                        weatherIconResourceId04
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon05_very_large,
                        weatherIconResourceId05
                    )
                }
                "very_small" -> {
                    // Setting VISIBLE before the GONE calls gives the same result as any other
                    // order, because each call targets a different view.
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)


                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon01_very_small,
                        weatherIconResourceId01
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon02_very_small,
                        weatherIconResourceId02
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon03_very_small,
                        weatherIconResourceId03
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon04_very_small,
                        weatherIconResourceId04
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon05_very_small,
                        weatherIconResourceId05
                    )
                }
                "large" -> {

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                    // large shows only the _large views.
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_large, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)


                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon01_large,
                        weatherIconResourceId01
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon02_large,
                        weatherIconResourceId02
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon03_large,
                        weatherIconResourceId03
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon04_large,
                        weatherIconResourceId04
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon05_large,
                        weatherIconResourceId05
                    )
                }
                "small" -> {

                    // small shows only the _small views. As in very_small, the VISIBLE calls come
                    // first, which does not change the outcome.
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_small, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)


                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon01_small,
                        weatherIconResourceId01
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon02_small,
                        weatherIconResourceId02
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon03_small,
                        weatherIconResourceId03
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon04_small,
                        weatherIconResourceId04
                    )
                    remoteViews.setImageViewResource(
                        R.id.hourlyWeatherIcon05_small,
                        weatherIconResourceId05
                    )
                }
                "default" -> {

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                    // "default" shows the views whose ids have no size suffix.
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)


                    // These plain ids are the ones "default" made visible just above. Setting the
                    // image on a different set would leave the visible icons unchanged.
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon01, weatherIconResourceId01)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon02, weatherIconResourceId02)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon03, weatherIconResourceId03)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon04, weatherIconResourceId04)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon05, weatherIconResourceId05)
                }
            }
        }
    }
}
