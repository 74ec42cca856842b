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
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

/**
 * App widget provider for the hourly and daily forecast layout. The helper below adjusts the
 * hourly row to the widget's column count, its height and the per-widget font size and text colour
 * settings.
 */
class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {

    /**
     * The helper here takes everything it needs as parameters and keeps no state between calls.
     */
    companion object {

        // Sets the hourly forecast text sizes and weather icons for the 4x2 and 5x2 widget layouts.
        private fun setHourlyForecastFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // The font size name stored for this widget id drives two things: the text scale
            // below, and which of the five icon variants is shown.
            val statusFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            // The scale factor is derived from the same name as the icon choice, so the text sizes
            // and the icon variant always follow one setting.
            val fontSizeOfPercentageForWidget = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(statusFontSize)
            // The host's options bundle gives sizes in dp. A key the host has not filled reads as
            // 0 from getInt. A zero maxHeight then passes the height test below and selects the
            // short dimens whenever the threshold is not negative.
            val widgetSize: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // In this bundle, the minimum width together with the maximum height is the pair that
            // describes the portrait size, and those two drive the branches below.
            val minWidth = widgetSize.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = widgetSize.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = widgetSize.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // The width class comes from the minimum width. Fewer than five columns uses the
            // widget_4x2 dimens. Five or more, including any wider size, uses the widget_5x2
            // dimens. There are only these two width classes, so a widget resized below four
            // columns still gets the 4x2 sizes.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // The height class compares maxHeight with getWidgetHeightDp(context, 1). At or
                // below it, the 160dp dimens apply; anything taller gets the 200dp dimens. The
                // test is inclusive, so a height equal to the threshold counts as the short
                // layout.
                if (maxHeight <= getWidgetHeightDp(context, 1)) {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Precipitation probability has its own dimen in each layout, independent of
                    // the time and temperature sizes.
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // hourlyMarginUnit01 to 05 take the marginUnitTextSize dimen of the same
                    // layout. They are scaled by the same factor as the other text, so a larger
                    // font size choice enlarges them too.
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // hourlyBelowZeroText, hourlyTemperature and hourlyTemperatureUnit all read
                    // elementTemperatureTextSize. The parts of one temperature therefore stay the
                    // same size, and changing that dimen resizes all three.
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // The unit takes the temperature dimen rather than a dimen of its own, so it
                    // always matches the number beside it.
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                }  else {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                }
            } else {
                // Same inclusive height split as in the four-column case, applied to the 5x2
                // dimens.
                if (maxHeight <= getWidgetHeightDp(context, 1)) {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                } else {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                }
            }

            // Only iconNumber is read from the forecast. The text sizes above do not depend on the
            // forecast data at all.
            val hourlyForecast: B_HourlyForecast = data.weatherData.data.hourlyForecast
            // These five are declared without values. Both the try and the catch blocks assign all
            // of them, which lets the compiler accept the reads in the when block below.
            var hourlySkyIcon01 : Int
            var hourlySkyIcon02 : Int
            var hourlySkyIcon03 : Int
            var hourlySkyIcon04 : Int
            var hourlySkyIcon05 : Int

            // 위젯 텍스트 색상에 따른 날씨 아이콘 적용
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                try {
                    // In the normal path the five slots take every third hourly entry, indices 0,
                    // 3, 6, 9 and 12, so slot n reads entry 3 × (n − 1). This needs at least 13
                    // entries in iconNumber. With 24 entries the slots show entries 0, 3, 6, 9 and
                    // 12. With 10 entries, reading index 12 throws and control jumps to the catch
                    // block below.
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[6])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[9])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[12])
                } catch (e: Exception) {
                    // Fallback when the every-third-entry reads fail: the slots take consecutive
                    // entries 0 to 4. All five variables are reassigned here, so a failure at
                    // index 12 does not leave slots 1 to 4 on stride values and slot 5 on a
                    // consecutive one. The catch takes any Exception, so an exception thrown
                    // inside getLargeWeatherIconName__whiteColorTheme also lands here, not only a
                    // short list. With fewer than five entries this block throws too, and nothing
                    // in this method catches it.
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[1])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[2])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[4])
                }
            } else {
                try {
                    // Same index pattern as the black-text branch, but with the
                    // getLargeWeatherIconName icon set. The stride and the fallback must stay the
                    // same in both colour branches, or which hours the icons show would depend on
                    // the text colour.
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[6])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[9])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[12])
                } catch (e: java.lang.Exception) {
                    // Consecutive entries 0 to 4, as in the black-text fallback. An exception
                    // here, such as with fewer than five entries, leaves the method.
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[1])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[2])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[4])
                }
            }

            // 적용된 날씨 아이콘 라지사이즈 디자인 출력
            when (statusFontSize) {
                "very_large" -> {
                    // Each branch sets all 25 icon views, not only the ones it shows. That way
                    // exactly one size variant per slot is visible, whatever visibility the views
                    // had before. Leaving out any GONE call could leave two variants of one slot
                    // on screen after the font size setting changes.
                    remoteViews.run {
                        setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.VISIBLE)

                        // The image is set only on the variant made visible. The hidden variants
                        // keep whatever drawable they had, which does not show while they stay
                        // GONE. Any change that shows a second variant must also set its image.
                        setImageViewResource(R.id.hourlyWeatherIcon01_very_large, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_very_large, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_very_large, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_very_large, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_very_large, hourlySkyIcon05)
                    }
                }

                "very_small" -> {
                    // very_small shows only the _very_small views. Each of the other four variants
                    // is set to GONE in all five slots.
                    remoteViews.run {
                        setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.VISIBLE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)

                        setImageViewResource(R.id.hourlyWeatherIcon01_very_small, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_very_small, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_very_small, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_very_small, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_very_small, hourlySkyIcon05)
                    }
                }

                "large" -> {
                    // large shows only the _large views. The ids without a suffix belong to the
                    // "default" size, not to "large".
                    remoteViews.run {
                        setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_large, View.VISIBLE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)

                        setImageViewResource(R.id.hourlyWeatherIcon01_large, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_large, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_large, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_large, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_large, hourlySkyIcon05)
                    }
                }

                "small" -> {
                    // small shows only the _small views. This follows the same all-25-views rule
                    // as the other branches.
                    remoteViews.run {
                        setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_small, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_small, View.VISIBLE)

                        setViewVisibility(R.id.hourlyWeatherIcon01, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)

                        setImageViewResource(R.id.hourlyWeatherIcon01_small, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_small, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_small, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_small, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_small, hourlySkyIcon05)
                    }
                }

                "default" -> {
                    // "default" is the one size that uses the unsuffixed ids, hourlyWeatherIcon01
                    // to 05.
                    remoteViews.run {
                        setViewVisibility(R.id.hourlyWeatherIcon01_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_small, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_small, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon02, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon03, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon04, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon05, View.VISIBLE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_large, View.GONE)

                        setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.GONE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.GONE)

                        setImageViewResource(R.id.hourlyWeatherIcon01, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05, hourlySkyIcon05)
                    }
                }
            }
        }
    }
}
