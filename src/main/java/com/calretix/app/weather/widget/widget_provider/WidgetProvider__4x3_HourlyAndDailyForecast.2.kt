package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

/**
 * App widget provider for the 4x3 hourly-and-daily layout. All helpers live in the companion
 * object and take context, manager, data and ids as arguments, so they keep no instance state
 * between updates.
 */
class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {
    companion object {

        /**
         * Colors the five fixed daily rows, 01 through 05. Date labels get textColorAlphaInt,
         * while high, slash and low temperatures get textColorInt, so the caller can dim dates
         * relative to the values. A sixth row would need its ids added to all four groups here.
         */
        private fun setTextColor_dailyList(remoteViews: RemoteViews, textColorInt: Int, textColorAlphaInt: Int) {
            // Date labels take the alpha color. The three temperature groups below take the plain
            // color.
            remoteViews.setTextColor(R.id.dailyTime01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime04, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime05, textColorAlphaInt)

            // High, slash and low share one color so the "high / low" pair reads as a single unit.
            remoteViews.setTextColor(R.id.dailyTemperatureHigh01, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh02, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh03, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh04, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh05, textColorInt)

            remoteViews.setTextColor(R.id.dailyTemperatureSlash01, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash02, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash03, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash04, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash05, textColorInt)

            remoteViews.setTextColor(R.id.dailyTemperatureLow01, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow02, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow03, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow04, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow05, textColorInt)
        }

        /**
         * Sizes the three sections of one widget on the given RemoteViews, each through its own
         * helper with the same arguments.
         */
        private fun setFontSize(
                context: Context,
                appWidgetManager: AppWidgetManager,
                data: ResponseData,
                remoteViews: RemoteViews,
                appWidgetId: Int
        ) {
            //Current weather font size
            setCurrentWeatherFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
            //Hourly forecast
            setHourlyForecastFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
            //Daily forecast
            setDailyForecastFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
        }

        /**
         * Sets current-weather text sizes from the widget's cell size and this widget's font-size
         * preference. It then shows the icon set matching that font size and fills it with
         * drawables chosen by the stored text color. It only records actions on remoteViews;
         * nothing reaches the widget until those views are passed to the AppWidgetManager.
         */
        private fun setCurrentWeatherFontSize(
                context: Context,
                appWidgetManager: AppWidgetManager,
                data: ResponseData,
                remoteViews: RemoteViews,
                appWidgetId: Int
        ) {
            // The font-size preference is read per appWidgetId, so two instances of this widget
            // can use different sizes.
            val widgetFontSizeSharedPreference = WidgetFontSize_SharedPreference(context)
            // This string drives which icon variant is shown further down.
            val fontSizeOfString =
                    widgetFontSizeSharedPreference.getFontSizeOfString(appWidgetId)
            // This multiplier scales every text size set in this method.
            val fontSizeOfPercentageForWidget =
                    widgetFontSizeSharedPreference.getFontSizeOfPercentageForWidget(fontSizeOfString)

            //Current weather section
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // In portrait these options give the widget's width and height in dp. Width picks the
            // family and height picks the tier.
            val minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Width picks the dimension family. Fewer than five columns uses the widget_4x3
            // dimensions, and five or more uses widget_5x3. getInt returns 0 when the options
            // bundle lacks the key, so a missing width still goes through getColumnsCellsForSize.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // The bound is inclusive, so a height exactly equal to the four-cell height still
                // takes the 240dp dimensions. A missing height reads as 0 and also lands here.
                if (maxHeight <= BaseWidgetProvider.getWidgetHeightDp(context, 4)) {
                    // getDimension returns pixels for the current screen, but COMPLEX_UNIT_DIP
                    // expects dp, so the scaled product is divided by density to convert it back
                    // to dp. For example, a 60px dimension on a density-3.0 screen with multiplier
                    // m gives 60 * m / 3 = 20 * m dp. Every setTextViewTextSize call in this
                    // method uses this same formula with a different dimension.
                    remoteViews.setTextViewTextSize(
                            R.id.temperature,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__temperatureTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__temperatureHighAndLowTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__temperatureCompareYesterdayTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.locationName,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    // updateTime reuses the locationName dimension, so both lines always change
                    // size together. Giving it its own size means adding a dimension to each of
                    // the five families.
                    remoteViews.setTextViewTextSize(
                            R.id.updateTime,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.misemiseText,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    // airQualityStatus shares the mise dimension with misemiseText, and every
                    // other branch pairs them the same way.
                    remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                } else {
                    // The narrow layout has only two height tiers. Any height above four cells,
                    // however tall, uses the 300dp dimensions.
                    remoteViews.setTextViewTextSize(
                            R.id.temperature,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__temperatureTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__temperatureHighAndLowTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__temperatureCompareYesterdayTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.locationName,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.updateTime,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.misemiseText,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_300dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                }
            } else {
                if (maxHeight <= BaseWidgetProvider.getWidgetHeightDp(context, 4)) {
                    remoteViews.setTextViewTextSize(
                            R.id.temperature,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__temperatureTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__temperatureHighAndLowTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__temperatureCompareYesterdayTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.locationName,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.updateTime,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.misemiseText,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_240dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                } else if (maxHeight <= BaseWidgetProvider.getWidgetHeightDp(context, 5)) {
                    // Only the wide layout has this middle tier. Heights above four cells, up to
                    // and including five cells, use the 300dp dimensions.
                    remoteViews.setTextViewTextSize(
                            R.id.temperature,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__temperatureTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__temperatureHighAndLowTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__temperatureCompareYesterdayTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.locationName,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.updateTime,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.misemiseText,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                } else {
                    // This branch covers wide layouts taller than five cells and is the only place
                    // the 350dp dimensions are used.
                    remoteViews.setTextViewTextSize(
                            R.id.temperature,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__temperatureTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__temperatureHighAndLowTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__temperatureCompareYesterdayTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.locationName,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.updateTime,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__locationNameTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.misemiseText,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                    remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_5x3_h_d_350dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                }
            }

            //Pick icons matching the widget text color
            val widgetTextColorSharedPreference = WidgetTextColor_SharedPreference(context)
            // These four vals are declared without initializers. Kotlin requires both branches
            // below to assign every one of them, so a new color case must set all four or it will
            // not compile.
            @DrawableRes val largeWeatherIconResInt: Int
            val settingIconResOfString: String
            val refreshIconResOfString: String
            val locationIconResOfString: String
            // Only Constant.BLACK selects the dark set. Any other stored color gets the white set.
            // Black text pairs with the whiteColorTheme large icon and the *_black button
            // drawables, and the reverse pairing applies below.
            if (widgetTextColorSharedPreference.getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                //Large weather icon image
                val currentWeatherIconNumber = data.weatherData.data.currentCondition.iconNumber
                largeWeatherIconResInt =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, currentWeatherIconNumber)

                // These are resource names passed to getDrawableUsingStringName, not R references.
                // Renaming the drawables will not be caught at compile time. The matching *_white
                // names in the other branch must be kept in step.
                settingIconResOfString = "btn_widget_setting_black"
                refreshIconResOfString = "btn_widget_refresh_black"
                locationIconResOfString = "ic_widget_location_black"
            } else {
                //Large weather icon image
                val currentWeatherIconNumber = data.weatherData.data.currentCondition.iconNumber
                largeWeatherIconResInt =
                        WeatherAPI.getLargeWeatherIconName(context, currentWeatherIconNumber)

                settingIconResOfString = "btn_widget_setting_white"
                refreshIconResOfString = "btn_widget_refresh_white"
                locationIconResOfString = "ic_widget_location_white"
            }

            //Show only the icon set sized for the chosen font size
            when (fontSizeOfString) {
                "very_large" -> {
                    // The unsuffixed id is the "default" variant and is hidden in every other size
                    // branch, like the other four variants here.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)


                    // Images are set only on the very_large variants shown above.
                    remoteViews.setImageViewResource(
                            R.id.isGpsLocationIcon_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.settingButtonImage_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, settingIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.refreshButtonImage_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, refreshIconResOfString)
                    )

                    // The same largeWeatherIconResInt goes to every size variant. Only the view it
                    // lands in changes with the font size, not the drawable.
                    remoteViews.setImageViewResource(
                            R.id.weatherIcon_very_large,
                            largeWeatherIconResInt
                    )

                    // When air quality data or its inner data is null, the icon view has still
                    // been made visible above. No image is set here, so it keeps the image from
                    // the layout or an earlier update.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val emoticonGrade = data.airQualityData.data.overallValue.grade
                        // getWidgetSmallEmotionDrawable serves all five sizes, so the emoticon
                        // drawable depends only on the grade.
                        remoteViews.setImageViewResource(
                                R.id.airQualityIcon_very_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, emoticonGrade)
                        )
                    }
                }

                "very_small" -> {
                    // Only the very_small variant of each group is shown in this branch.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    // Images are set only on the very_small variants shown above.
                    remoteViews.setImageViewResource(
                            R.id.isGpsLocationIcon_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.settingButtonImage_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, settingIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.refreshButtonImage_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, refreshIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.weatherIcon_very_small,
                            largeWeatherIconResInt
                    )

                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val emoticonGrade = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                                R.id.airQualityIcon_very_small,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, emoticonGrade)
                        )
                    }
                }

                "large" -> {
                    // Only the large variant of each group is shown in this branch.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    // Images are set only on the large variants shown above.
                    remoteViews.setImageViewResource(
                            R.id.isGpsLocationIcon_large,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.settingButtonImage_large,
                            DrawableAPI.getDrawableUsingStringName(context, settingIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.refreshButtonImage_large,
                            DrawableAPI.getDrawableUsingStringName(context, refreshIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.weatherIcon_large,
                            largeWeatherIconResInt
                    )

                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val emoticonGrade = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                                R.id.airQualityIcon_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, emoticonGrade)
                        )
                    }
                }

                "small" -> {
                    // Only the small variant of each group is shown in this branch.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    // Images are set only on the small variants shown above.
                    remoteViews.setImageViewResource(
                            R.id.isGpsLocationIcon_small,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.settingButtonImage_small,
                            DrawableAPI.getDrawableUsingStringName(context, settingIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.refreshButtonImage_small,
                            DrawableAPI.getDrawableUsingStringName(context, refreshIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.weatherIcon_small,
                            largeWeatherIconResInt
                    )

                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val emoticonGrade = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                                R.id.airQualityIcon_small,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, emoticonGrade)
                        )
                    }
                }

                "default" -> {
                    // "default" shows the unsuffixed ids and hides all four sized variants.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    // Images are set only on the unsuffixed views shown above.
                    remoteViews.setImageViewResource(
                            R.id.isGpsLocationIcon,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconResOfString))

                    remoteViews.setImageViewResource(
                            R.id.settingButtonImage,
                            DrawableAPI.getDrawableUsingStringName(context, settingIconResOfString)
                    )
                    remoteViews.setImageViewResource(
                            R.id.refreshButtonImage,
                            DrawableAPI.getDrawableUsingStringName(context, refreshIconResOfString)
                    )

                    remoteViews.setImageViewResource(
                            R.id.weatherIcon,
                            largeWeatherIconResInt
                    )

                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val emoticonGrade = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                                R.id.airQualityIcon,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, emoticonGrade)
                        )
                    }
                }
            }

        }
    }
}
