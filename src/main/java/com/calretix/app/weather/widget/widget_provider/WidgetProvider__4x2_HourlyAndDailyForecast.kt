package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import kotlin.math.ceil

/**
 * Widget provider for the 4x2 hourly and daily forecast widget.
 */
class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {

    /**
     * Ignores appWidgetIds; startServiceToRefreshData walks all saved widget ids of this type
     * itself.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Redraws only when cached server data exists for the resized widget. Without it there is
        // nothing to lay out again, and the fetch path handles the first draw.
        if (WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId) != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }



    companion object {
        const val WIDGET_EVENT_TYPE = "4x2_hourly_daily_forecast"

        /**
         * Refreshes every saved widget of this type, not only the ids passed by the caller.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar: Boolean) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")

            val allSavedWidgetIds_fromSystem = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            if (allSavedWidgetIds_fromSystem != null) {
                for (widgetId in allSavedWidgetIds_fromSystem) {
                    try {
                        // 6: widget type of the 4x2 hourly and daily forecast widget
                        if (WidgetType_SharedPreference(context).getWidgetType(widgetId) == 6) {
                            // While the migration banner applies, the widget gets only the banner
                            // and skips the rest of this refresh.
                            if (WidgetMigrationManager.shouldShowBanner(context)) {
                                showMigrationBanner(context, appWidgetManager, widgetId)
                                continue
                            }
                            val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(context, appWidgetManager, widgetId)
                            setClickListeners(context, remoteViews, widgetId)

                            // With the progress bar showing, cached data is not drawn; only click
                            // handlers, warnings and the progress overlay are applied.
                            if (showProgressBar) remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                            else {
                                remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                                val responseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(widgetId)
                                if (responseData != null) {
                                    requestApiForNewAPiVersionIfNullOfCurrentCondition(context, appWidgetManager, remoteViews, widgetId, responseData)
                                }
                            }

                            showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                            setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)

                            AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(
                                context, "4x2_h_d_forecast",
                                WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                                getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                                Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId)
                            )

                            appWidgetManager.updateAppWidget(widgetId, remoteViews)
                        }
                    } catch (e: Exception) {
                        val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(context, appWidgetManager, widgetId)
                        ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyAndDailyForecast(e, remoteViews)
                        appWidgetManager.updateAppWidget(widgetId, remoteViews)
                    }
                }
            }
        }

        private fun getWidgetLayoutTypeForAnalytics(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): String {
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val actualHeightDp = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Must mirror the layout choice in getRemoteViewsColumnsSizeOverFourOrUnderFour, so
            // the reported label names the layout actually shown.
            return if (getColumnsCellsForSize(width) < 5) {
                if (actualHeightDp <= getWidgetHeightDp(context, 1)) "4x2_h_d_forecast_height_160"
                else "4x2_h_d_forecast_height_200"
            } else {
                if (actualHeightDp <= getWidgetHeightDp(context, 1)) "5x2_h_d_forecast_height_160"
                else "5x2_h_d_forecast_height_200"
            }
        }

        /**
         * Cached data without a current condition cannot be drawn, so a location-then-widget
         * update worker is requested instead. The views are then pushed without weather data.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, responseData: ResponseData) {
            if (responseData.weatherData.data.currentCondition == null) {
                // Throttles scheduling to once per ten seconds. The time is saved before
                // scheduling, so when several widgets in one refresh loop all lack the condition,
                // only the first one schedules the worker.
                if (WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                getRemoteViewWithData(context, appWidgetManager, remoteViews, appWidgetId, responseData)
            }
        }


        private fun getRemoteViewsColumnsSizeOverFourOrUnderFour(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
        ): RemoteViews {
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // MIN_WIDTH is paired with MAX_HEIGHT, the two bounds AppWidgetManager reports for
            // portrait orientation.
            val width = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val actualHeightDp = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // Five or more columns switch to the 5x2 layouts. A height at or below
            // getWidgetHeightDp(context, 1) picks the 160 variant, and anything taller picks the
            // 200 variant. getWidgetLayoutTypeForAnalytics repeats these thresholds, so change
            // both together or the analytics label will not match the inflated layout.
            return if (getColumnsCellsForSize(width) < 5) {
                if (actualHeightDp <= getWidgetHeightDp(context, 1)) RemoteViews(
                    context.applicationContext.packageName,
                    R.layout.w_widget_layout__h_d_4x2_hourly_and_daily_forecast_height_160
                )
                else RemoteViews(
                    context.applicationContext.packageName,
                    R.layout.w_widget_layout__h_d_4x2_hourly_and_daily_forecast_height_200
                )
            } else {
                if (actualHeightDp <= getWidgetHeightDp(context, 1)) RemoteViews(
                    context.applicationContext.packageName,
                    R.layout.w_widget_layout__h_d_5x2_hourly_and_daily_forecast_height_160
                )
                else RemoteViews(
                    context.applicationContext.packageName,
                    R.layout.w_widget_layout__h_d_5x2_hourly_and_daily_forecast_height_200
                )
            }
        }



        /**
         * Converts a width in dp to a cell count: (size + 30) / 70, truncated by toInt, minus one.
         * The ceil has no effect because size + 30.0 is already whole. For example, 250 dp gives
         * 280 / 70 = 4, so 3 columns; 320 dp gives 4; 389 dp gives 419 / 70 = 5.98, truncated to
         * 5, so 4; 390 dp gives 5. A width of 0 gives -1, which still picks the 4x2 layouts.
         */
        private fun getColumnsCellsForSize(size: Int): Int {
            var columns = (ceil(size + 30.0) / 70.0).toInt()
            columns -= 1
            return columns
        }

        @Suppress("unused")
        private fun getColumnsSizeOverFourColumns(context: Context, appWidgetId: Int): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            @Suppress("unused")
            val height = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val columns = getColumnsCellsForSize(width)
            return columns >= 5
        }


        /**
         * Fills remoteViews only; the caller must still call updateAppWidget. Any exception,
         * including first() on an empty daily list, puts the views into the error state instead of
         * propagating.
         */
        fun getRemoteViewWithData(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData) {
            try {
                // Colours go on first, so the later content steps write onto already styled views.
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)
                setWidgetTextColor(context, remoteViews, appWidgetId)
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                val todayDailyHigh = data.weatherData.data.dailyForecast.temperatureMax.first().toString()
                val todayDailyLow = data.weatherData.data.dailyForecast.temperatureMin.first().toString()
                val highAndLowText = "$todayDailyHigh°/ $todayDailyLow°"

                remoteViews.setTextViewText(R.id.temperature, "${(data.weatherData.data.currentCondition.temperature)}°")
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, highAndLowText)
                remoteViews.setTextViewText(R.id.temperatureCompareYesterday, WeatherAPI.getTemperatureDifference24HourInWord(context, data.weatherData.data.currentCondition.temperature24HourDifference))
                remoteViews.setTextViewText(R.id.locationName, ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(data.locationInformation))
                // When the last network call did not succeed, updateTime keeps its previous text
                // rather than showing a fresh timestamp.
                if (WidgetDataManager.getWidgetNetworkSuccess(context)) {
                    val updateTimeDate = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(R.id.updateTime, context.getString(R.string.widget_updateTime_text) + " " + updateTimeDate)
                }

                populateHourlyAndDailyForecastElement(context, data, remoteViews, appWidgetId)
                setMisemiseData(data, remoteViews)
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)

                if (data.locationInformation.isGpsLocation) remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                else remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)

            } catch (e: Exception) {
                ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyAndDailyForecast(e, remoteViews)
            }
        }

        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            // Without air-quality data, airQualityStatus keeps whatever text the layout or an
            // earlier update left.
            if (data.airQualityData?.data != null) {
                val text = data.airQualityData.data.overallValue.status.toString()
                remoteViews.setTextViewText(R.id.airQualityStatus, text)
            }
        }

        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            val textColor: Int
            val textColor_alpha65: Int
            val dividerAlphaColor: Int
            val misemiseLayoutBackgroundImageName: String
            // Only Constant.BLACK selects dark text; any other stored value falls back to white.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                textColor = Color.parseColor("#222222")
                textColor_alpha65 = ContextCompat.getColor(context, R.color.widget_text_alpha_black_color)
                // ARGB with alpha 0x1A (26 of 255, about 10%), giving a faint divider on either
                // background.
                dividerAlphaColor = Color.parseColor("#1A000000")
                misemiseLayoutBackgroundImageName = "bg_widget_misemise_black"
            } else {
                textColor = Color.WHITE
                textColor_alpha65 = ContextCompat.getColor(context, R.color.widget_text_alpha_white_color)
                dividerAlphaColor = Color.parseColor("#1AFFFFFF")
                misemiseLayoutBackgroundImageName = "bg_widget_misemise_white"
            }
            remoteViews.setImageViewResource(R.id.misemiseLayout, DrawableAPI.getDrawableUsingStringName(context, misemiseLayoutBackgroundImageName))
            remoteViews.setTextColor(R.id.temperature, textColor)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, textColor)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, textColor)


            remoteViews.setTextColor(R.id.airQualityStatus, textColor)
            remoteViews.setTextColor(R.id.misemiseText, textColor)

            remoteViews.setTextColor(R.id.locationName, textColor_alpha65)
            remoteViews.setTextColor(R.id.updateTime, textColor_alpha65)
            remoteViews.setInt(R.id.currentWeatherDivider, "setBackgroundColor", dividerAlphaColor)
            remoteViews.setInt(R.id.hourlyListDivider, "setBackgroundColor", dividerAlphaColor)
            remoteViews.setInt(R.id.dailyDivider01, "setBackgroundColor", dividerAlphaColor)
            remoteViews.setInt(R.id.dailyDivider02, "setBackgroundColor", dividerAlphaColor)

            setTextColor_hourlyList(remoteViews, textColor, textColor_alpha65, dividerAlphaColor)
            setTextColor_dailyList(remoteViews, textColor, textColor_alpha65)
        }

        private fun setWidgetBackgroundColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            //background color
            remoteViews.setImageViewResource(
                R.id.widgetBackground,
                DrawableAPI.getDrawableUsingStringName(
                    context, if (WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId) == Constant.BLACK) "widget_background_black"
                    else "widget_background_white"
                )
            )
            // Converts a transparency percent into an image alpha from 0 to 255, with integer
            // division truncating. For example, 0 gives 255 (opaque), 40 gives 60 * 255 / 100 =
            // 153, and 100 gives 0.
            val alpha = (100 - WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)) * 255 / 100
            remoteViews.setInt(R.id.widgetBackground, "setImageAlpha", alpha)
        }

        /**
         * Covers the five hourly slots and the four tomorrow separators. The time text uses the
         * alpha colour, while temperatures, units and below-zero text use the full colour.
         */
        private fun setTextColor_hourlyList(remoteViews: RemoteViews, textColorInt: Int, textColorAlphaInt: Int, dividerColorAlphaInt: Int) {
            //time
            remoteViews.setTextColor(R.id.hourlyTime01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime04, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime05, textColorAlphaInt)
            //temperature
            remoteViews.setTextColor(R.id.hourlyTemperature01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature05, textColorInt)
            //degree unit
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit05, textColorInt)
            //minus ° text - 영하 00도 - 영하 문자열
            remoteViews.setTextColor(R.id.hourlyBelowZeroText01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText05, textColorInt)
            //tomorrow vertical line
            remoteViews.setInt(R.id.tomorrowTopLine01, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine02, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine03, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine04, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine01, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine02, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine03, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine04, "setBackgroundColor", dividerColorAlphaInt)
            //"내일" 문자
            remoteViews.setViewVisibility(R.id.todayTextElement, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.INVISIBLE)

        }

        /**
         * Three daily rows. Date and weekday use the alpha colour; the high, slash and low use the
         * full colour.
         */
        private fun setTextColor_dailyList(remoteViews: RemoteViews, textColorInt: Int, textColorAlphaInt: Int) {
            remoteViews.setTextColor(R.id.dailyDate01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyDate02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyDate03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyWeek01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyWeek02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyWeek03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh01, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh02, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureHigh03, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash01, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash02, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureSlash03, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow01, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow02, textColorInt)
            remoteViews.setTextColor(R.id.dailyTemperatureLow03, textColorInt)
        }

        /**
         * Font sizes are applied in the same order the sections appear: current weather, then
         * hourly, then daily.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            setCurrentWeatherFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
            setHourlyForecastFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
            setDailyForecastFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
        }

    }
}
