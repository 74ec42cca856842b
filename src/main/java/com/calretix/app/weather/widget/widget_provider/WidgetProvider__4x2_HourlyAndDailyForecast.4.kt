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
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

/**
 * Widget provider for the 4x2 hourly and daily forecast layout. The companion helper here changes
 * only the RemoteViews it is given and never calls updateAppWidget, so the caller must push the
 * views itself.
 */
class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {
    companion object {
        // Sets the font sizes, icon visibility and icon images of the daily forecast in the widget.
        private fun setDailyForecastFontSize(
            context: Context, appWidgetManager: AppWidgetManager,
            data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int
        ) {
            // These six hold drawable resource ids from WeatherAPI that are passed to
            // setImageViewResource. The starting value 50 never reaches a view: the chosen theme's
            // three ids are assigned in both its try and its catch, and only that theme's ids are
            // read later.
            var largeWeatherIcon__whiteColorTheme_01 = 50
            var largeWeatherIcon__whiteColorTheme_02 = 50
            var largeWeatherIcon__whiteColorTheme_03 = 50

            var largeWeatherIcon_01 = 50
            var largeWeatherIcon_02 = 50
            var largeWeatherIcon_03 = 50


            // 위젯 글씨 크기 설정
            val widgetFontSize_pref = WidgetFontSize_SharedPreference(context)
            // fontSize is a string key that the when block below matches against "very_small",
            // "small", "default", "large" and "very_large". fontSize_percentage is the factor
            // applied to every text size set in this method.
            val fontSize = widgetFontSize_pref.getFontSizeOfString(appWidgetId)
            val fontSize_percentage = widgetFontSize_pref.getFontSizeOfPercentageForWidget(fontSize)

            // Widget sizes come from the options bundle on each call, so a resized widget only
            // gets new text sizes when this method runs again.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            // Default Size
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            // Only maxHeight chooses between the short and tall variants. minWidth is used only
            // for the column count.
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // The column count from minWidth picks the dimen family: fewer than 5 columns uses the
            // widget_4x2 dimens, and 5 or more uses the widget_5x2 dimens. The height check inside
            // each family is the same.
            var size = getColumnsCellsForSize(minWidth)

            // Each text size is getDimension, which returns pixels, times the font factor, divided
            // by density to get back to dp for COMPLEX_UNIT_DIP. For example, a 12dp dimen on a
            // 3.0 density screen gives 36px. With a factor of 1.2 that becomes 43.2px, which is
            // set as 14.4dp. The four branches differ only in the dimen names, and each sets the
            // same 18 text views.
            if (size < 5) {
                // 4 x 2

                if (maxHeight <= getWidgetHeightDp(context, 1)) {

                    // 4 x 2 - 1

                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // The slash between high and low uses elementTemperatureTextSize like the
                    // temperatures, so all three stay the same size. Changing that dimen affects
                    // all three.
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                } else {

                    // 4 x 2 - 2
                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                }
            } else {
                // This is the same height split as in the 4-column case, applied to the widget_5x2
                // dimens.
                if (maxHeight <= getWidgetHeightDp(context, 1)) {
                    // 5 x 2 - 1

                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)

                } else {

                    // 5 x 2 - 2
                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                }
            }

            // RemoteViews 설정: Daily Weather Icon

            // 일별 예보 컨테이너에 들어갈 사용할 것 보여줌
            val dailyForecast: C_DailyForecast? = data.weatherData.data!!.dailyForecast

            // Text color is stored per appWidgetId, so each widget instance can show a different
            // icon theme.
            val textColor_sharedPreference = WidgetTextColor_SharedPreference(context)
            val widgetTextColor = textColor_sharedPreference.getWidgetTextColor(appWidgetId)

            // Black text selects the __whiteColorTheme icon set, and any other stored color
            // selects the regular set. Only the chosen set of three variables is overwritten, and
            // the other set keeps its placeholder. Each setImageViewResource below repeats this
            // same comparison, so that placeholder is never read. The dailyForecast lookup above
            // sits outside any try, so a null weatherData.data throws out of this method instead
            // of falling back.
            if (widgetTextColor == Constant.BLACK) {
                // Slots 1 to 3 read iconNumber entries 1, 2 and 3, so entry 0 is never shown by
                // this widget. All of these end in the catch below: a null dailyForecast, a null
                // list, a list shorter than four, a null entry, or an exception from the lookup.
                try {
                    largeWeatherIcon__whiteColorTheme_01 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            dailyForecast!!.iconNumber!![1]!!
                        )

                    largeWeatherIcon__whiteColorTheme_02 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            dailyForecast!!.iconNumber!![2]!!
                        )

                    largeWeatherIcon__whiteColorTheme_03 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            dailyForecast!!.iconNumber!![3]!!
                        )
                } catch (e: Exception) {
                    // The catch reassigns all three slots. If entry 3 fails after entries 1 and 2
                    // were resolved, all three days show the icon for number 50, not just the
                    // failed one.
                    largeWeatherIcon__whiteColorTheme_01 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            50
                        )

                    largeWeatherIcon__whiteColorTheme_02 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            50
                        )

                    largeWeatherIcon__whiteColorTheme_03 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            50
                        )
                }
            } else {
                // Same rules as the black-text branch, for the regular icon set. Any failure among
                // the three lookups resets all three slots to icon number 50.
                try {
                    largeWeatherIcon_01 =
                        WeatherAPI.getLargeWeatherIconName(
                            context,
                            dailyForecast!!.iconNumber!![1]!!
                        )

                    largeWeatherIcon_02 =
                        WeatherAPI.getLargeWeatherIconName(
                            context,
                            dailyForecast!!.iconNumber!![2]!!
                        )

                    largeWeatherIcon_03 =
                        WeatherAPI.getLargeWeatherIconName(
                            context,
                            dailyForecast!!.iconNumber!![3]!!
                        )
                } catch (e: Exception) {
                    // As in the other catch, this replaces slots that were already resolved as
                    // well.
                    largeWeatherIcon_01 =
                        WeatherAPI.getLargeWeatherIconName(
                            context,
                            50
                        )

                    largeWeatherIcon_02 =
                        WeatherAPI.getLargeWeatherIconName(
                            context,
                            50
                        )

                    largeWeatherIcon_03 =
                        WeatherAPI.getLargeWeatherIconName(
                            context,
                            50
                        )
                }
            }

            // For each of the three days, exactly one of the five icon view groups is made
            // visible, and only that group gets its image set. Every branch sets all 15
            // visibilities, so the result does not depend on which group the layout shows by
            // default. Hidden groups keep whatever image they had before. A fontSize string that
            // matches none of the keys leaves all icon visibility and images untouched, while the
            // text sizes above are still applied.
            when (fontSize) {

                "small" -> {
                    // The "small" key shows the _small group and hides the other four groups.
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_small,
                        View.GONE
                    )

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)

                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_large,
                        View.GONE
                    )

                    // Both themes feed the same image views, and the same BLACK check as above
                    // picks which id set goes in.
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon01_small,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_01 else largeWeatherIcon_01
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon02_small,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_02 else largeWeatherIcon_02
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon03_small,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_03 else largeWeatherIcon_03
                    )
                }

                "large" -> {
                    // The "large" key shows the _large group and hides the other four groups.
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_small,
                        View.GONE
                    )

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.VISIBLE)

                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_large,
                        View.GONE
                    )

                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon01_large,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_01 else largeWeatherIcon_01
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon02_large,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_02 else largeWeatherIcon_02
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon03_large,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_03 else largeWeatherIcon_03
                    )

                }

                "very_small" -> {
                    // The "very_small" key shows the _very_small group and hides the other four
                    // groups.
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_small,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_small,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_small,
                        View.VISIBLE
                    )

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)

                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_large,
                        View.GONE
                    )

                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon01_very_small,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_01 else largeWeatherIcon_01
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon02_very_small,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_02 else largeWeatherIcon_02
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon03_very_small,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_03 else largeWeatherIcon_03
                    )
                }

                "very_large" -> {
                    // The "very_large" key shows the _very_large group and hides the other four
                    // groups.
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_small,
                        View.GONE
                    )

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)

                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_large,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_large,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_large,
                        View.VISIBLE
                    )

                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon01_very_large,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_01 else largeWeatherIcon_01
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon02_very_large,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_02 else largeWeatherIcon_02
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon03_very_large,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_03 else largeWeatherIcon_03
                    )
                }

                "default" -> {
                    // The "default" key shows the unsuffixed dailyWeatherIcon views and hides all
                    // four suffixed groups.
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_small,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_small,
                        View.GONE
                    )

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_small, View.GONE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon01_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon02_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.dailyWeatherIcon03_large, View.GONE)

                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon01_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon02_very_large,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.dailyWeatherIcon03_very_large,
                        View.GONE
                    )

                    // The unsuffixed views receive the same theme-selected ids as the sized
                    // groups, so changing the icon lookup above affects every size.
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon01,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_01 else largeWeatherIcon_01
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon02,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_02 else largeWeatherIcon_02
                    )
                    remoteViews.setImageViewResource(
                        R.id.dailyWeatherIcon03,
                        if (widgetTextColor == Constant.BLACK) largeWeatherIcon__whiteColorTheme_03 else largeWeatherIcon_03
                    )

                }

                else -> {
                }
            }

        }
    }
}
