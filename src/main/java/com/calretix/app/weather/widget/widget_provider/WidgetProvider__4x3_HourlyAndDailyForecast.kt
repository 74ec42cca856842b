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

class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Every saved widget of type 7 is redrawn from stored data, not just the ids passed in,
        // and no progress bar is shown.
        WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(
            context,
            appWidgetManager,
            false
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        val jsonResponseData = widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)
        // A refresh runs only when this widget already has stored data. It then redraws every
        // widget of this type, not only the resized one.
        if (jsonResponseData != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }

    companion object {
        const val WIDGET_EVENT_TYPE = "4x3hourly_daily_forecast"

        fun startServiceToRefreshData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            showProgressBar: Boolean
        ) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")

            val allSavedWidgetIds_fromSystem =
                WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)

            if (allSavedWidgetIds_fromSystem != null) {
                for (widgetId in allSavedWidgetIds_fromSystem) {
                    try {
                        // only widgets of this type (7) are updated here
                        val widgetTypeSharedPreference = WidgetType_SharedPreference(context)
                        val widgetType = widgetTypeSharedPreference.getWidgetType(widgetId)
                        if (widgetType != 7) continue

                        // *** START MIGRATION GATE ***
                        if (WidgetMigrationManager.shouldShowBanner(context)) {
                            showMigrationBanner(context, appWidgetManager, widgetId)
                            continue
                        }
                        // *** END MIGRATION GATE ***

                        val remoteViews: RemoteViews =
                            getRemoteViewsColumnsSizeOverFourOrUnderFour(
                                context, appWidgetManager, widgetId
                            )

                        // Click listeners are set before the progress/data branch so both the
                        // loading view and the data view respond to taps.
                        setClickListeners(context, remoteViews, widgetId)

                        // With the progress bar on, no stored data is applied. The RemoteViews
                        // pushed at the end then carry only the freshly inflated layout plus these
                        // settings.
                        if (showProgressBar) {
                            remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                        } else {
                            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)

                            val widgetDataFromServer_sharedPreference =
                                WidgetDataFromServer_SharedPreference(context)
                            val responseData: ResponseData? =
                                widgetDataFromServer_sharedPreference.getWidgetData(widgetId)

                            // With no stored data the layout is pushed unfilled, still showing
                            // whatever text the XML defines.
                            if (responseData != null) {
                                requestApiForNewAPiVersionIfNullOfCurrentCondition(
                                    context, appWidgetManager, remoteViews, widgetId, responseData
                                )
                            }
                        }

                        // These run in both the progress and the data mode, so the warning and
                        // permission text are kept either way.
                        showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                        setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)

                        // for Analytics
                        val activeWidget_sharedPreference: AlwaysDisplayedElementDailyTracking_SharedPreference =
                            AlwaysDisplayedElementDailyTracking_SharedPreference(context)
                        // Analytics runs before updateAppWidget. If it throws, the catch below
                        // replaces this widget's views with the error layout.
                        activeWidget_sharedPreference.setDailyActiveWidgetTracking(
                            context,
                            "4x3_h_d_forecast",
                            WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                            getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                            Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(
                                widgetId
                            )
                        )

                        appWidgetManager.updateAppWidget(widgetId, remoteViews)


                    } catch (e: Exception) {
                        // A new RemoteViews is inflated here instead of reusing the one from the
                        // try block, so any half-applied settings from the failed attempt are
                        // dropped. A failure on one widget does not stop the loop for the others.
                        val remoteViews: RemoteViews =
                            getRemoteViewsColumnsSizeOverFourOrUnderFour(
                                context, appWidgetManager, widgetId
                            )

                        val errorHandleAPI = ErrorHandleAPI()
                        errorHandleAPI.errorHandleForWidgetOf4x3HourlyAndDailyForecast(
                            e,
                            remoteViews
                        )

                        appWidgetManager.updateAppWidget(widgetId, remoteViews)
                    }
                }
            }
        }

        private fun getWidgetLayoutTypeForAnalytics(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ): String {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // These branches must stay in step with getRemoteViewsColumnsSizeOverFourOrUnderFour,
            // or the reported layout name won't match the layout actually shown.
            val sizeType = getColumnsCellsForSize(minWidthDp) >= 5

            return if (!sizeType) {
                // under5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, 4)) {
                    "4x3_h_d_forecast_height_240"
                } else {
                    // under5x3_h_d_forecast_height_300
                    "4x3_h_d_forecast_height_300"
                }

            } else {
                // over5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, 4)) {
                    "5x3_h_d_forecast_height_240"
                    // over5x3_h_d_forecast_height_300
                } else if (maxHeightDp <= getWidgetHeightDp(context, 5)) {
                    "5x3_h_d_forecast_height_300"
                    // over5x3_h_d_forecast_height_350
                } else {
                    "5x3_h_d_forecast_height_350"
                }
            }
        }

        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            responseData: ResponseData
        ) {
            // Without currentCondition the views are not filled. Instead a location-then-widget
            // refresh is scheduled, throttled by the time check below.
            if (responseData.weatherData.data.currentCondition == null) {
                val widgetUpdateTime_sharedPreference =
                    WidgetUpdateTime_SharedPreference(context)

                if (widgetUpdateTime_sharedPreference.hasBeenMoreThanTenSecondsSinceLastUpdate(
                        context
                    )
                ) {
                    // The time is saved before scheduling, so repeated redraws inside the throttle
                    // window don't queue more workers.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)

                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(
                        context
                    )
                }
            } else {
                getRemoteViewWithData(
                    context,
                    appWidgetManager,
                    remoteViews,
                    appWidgetId,
                    responseData
                )
            }
        }

        /**
         * Picks the layout from the column count (based on minWidthDp) and maxHeightDp.
         */
        private fun getRemoteViewsColumnsSizeOverFourOrUnderFour(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ): RemoteViews {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // Width is read from the minimum width and height from the maximum height. With fewer
            // than 5 columns there are two height variants, with 5 or more there are three. Each
            // height limit is inclusive.
            val isOver4Column = getColumnsCellsForSize(minWidthDp) >= 5

            return if (!isOver4Column) {
                // under5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, 4)) {
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_4x3_hourly_and_daily_forecast_height_240
                    )
                    // under5x3_h_d_forecast_height_300
                } else {
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_4x3_hourly_and_daily_forecast_height_300
                    )
                }
            } else {
                // over5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, 4)) {
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_240
                    )
                    // over5x3_h_d_forecast_height_300
                } else if (maxHeightDp <= getWidgetHeightDp(context, 5)) {
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_300
                    )
                    // over5x3_h_d_forecast_height_350
                } else {
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_350
                    )
                }
            }
        }

        /**
         * Estimates the number of columns from minWidthDp, using a 30dp margin and
         * 70dp per cell, minus one cell.
         */
        private fun getColumnsCellsForSize(minWidthDp: Int): Int {
            // ceil applies to the sum, which is already whole, so the division is truncated by
            // toInt. For example, 320dp gives 350/70 = 5.0, so 5 - 1 = 4 columns. 389dp gives
            // 419/70 = 5.98, so 5 - 1 = 4. 390dp gives 420/70 = 6.0, so 5 - 1 = 5. The 5-column
            // layouts therefore start at 390dp.
            val rawCells = ceil(minWidthDp + 30.0) / 70.0
            return rawCells.toInt() - 1
        }

        private fun getColumnsSizeOverFourColumns(context: Context, appWidgetId: Int): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)

            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            // Uses the same 5-column threshold as the layout selection. minHeightDp is read but
            // does not affect the result.
            val isOverFourColumnsWidth = getColumnsCellsForSize(minWidthDp) >= 5

            return isOverFourColumnsWidth
        }

        fun getRemoteViewWithData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            data: ResponseData
        ) {
            // Any exception in this block, such as first() on an empty daily list or a missing
            // field, is turned into the error layout on the same remoteViews. The caller still
            // pushes those views.
            try {
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)
                setWidgetTextColor(context, remoteViews, appWidgetId)
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // Index 0 of the daily lists is taken as today's high and low. For example, 28 and
                // 19 give "28°/ 19°".
                val maxTemperature = data.weatherData.data.dailyForecast.temperatureMax.first()
                val minTemperature = data.weatherData.data.dailyForecast.temperatureMin.first()

                val maxTemperatureText = maxTemperature.toString()
                val minTemperatureText = minTemperature.toString()
                val temperatureHighAndLowText = "$maxTemperatureText°/ $minTemperatureText°"

                // currentCondition is read without a null check. Callers reach this only after
                // requestApiForNewAPiVersionIfNullOfCurrentCondition has ruled out null.
                remoteViews.setTextViewText(
                    R.id.temperature,
                    "${data.weatherData.data.currentCondition.temperature}°"
                )
                remoteViews.setTextViewText(
                    R.id.temperatureHighAndLow,
                    temperatureHighAndLowText
                )
                val temperature_yesterdayDifference =
                    WeatherAPI.getTemperatureDifference24HourInWord(
                        context,
                        data.weatherData.data.currentCondition.temperature24HourDifference
                    )
                remoteViews.setTextViewText(
                    R.id.temperatureCompareYesterday,
                    temperature_yesterdayDifference
                )
                remoteViews.setTextViewText(
                    R.id.locationName,
                    ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(data.locationInformation)
                )

                // When the last network call did not succeed, the update time text is left
                // unchanged. The widget keeps the time from the layout, not a new one.
                if (WidgetDataManager.getWidgetNetworkSuccess(context)) {
                    val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(
                        R.id.updateTime,
                        context.getString(R.string.widget_updateTime_text) + " " + widgetUpdateTime
                    )
                }

                populateHourlyAndDailyForecastElement(context, data, remoteViews, appWidgetId)
                setMisemiseData(data, remoteViews)
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)
                // Both branches set visibility explicitly, because the views may come from a fresh
                // inflation whose default would otherwise apply.
                if (data.locationInformation.isGpsLocation) {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }

            } catch (e: Exception) {
                val errorHandleAPI = ErrorHandleAPI()
                errorHandleAPI.errorHandleForWidgetOf4x3HourlyAndDailyForecast(e, remoteViews)
                return
            }
        }

        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            // Without air quality data the status text is not touched and shows the layout
            // default.
            if (data.airQualityData != null && data.airQualityData.data != null) {
                val overallValueStatus =
                    data.airQualityData.data.overallValue.status
                remoteViews.setTextViewText(R.id.airQualityStatus, overallValueStatus.toString())
            }
        }

        private fun setWidgetBackgroundColor(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val backgroundColor: String
            val backgroundColor_lowerCase =
                WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(
                    appWidgetId
                )

            // Any stored value other than Constant.BLACK, including an unset one, falls back to
            // the white background.
            if (backgroundColor_lowerCase == Constant.BLACK) {
                backgroundColor = "widget_background_black"

            } else {
                backgroundColor = "widget_background_white"
            }

            remoteViews.setImageViewResource(
                R.id.widgetBackground,
                DrawableAPI.getDrawableUsingStringName(context, backgroundColor)
            )

            // set background transparency
            val transparencyOfBackground =
                WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)

            // convert into 255 from 100
            remoteViews.setInt(
                R.id.widgetBackground,
                "setImageAlpha",
                (100 - transparencyOfBackground) * 255 / 100
            )
        }

        private fun setWidgetTextColor(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val textColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(
                appWidgetId
            )

            val textColorInt: Int
            val textColorAlphaInt: Int
            val dividerColorAlphaInt: Int
            val misemiseDrawable: String

            // Any value other than Constant.BLACK uses the white text set. Main values get the
            // solid color, while location and update time get the alpha variant.
            if (textColor == Constant.BLACK) {
                textColorInt = Color.parseColor("#222222")
                textColorAlphaInt =
                    ContextCompat.getColor(context, R.color.widget_text_alpha_black_color)
                dividerColorAlphaInt = Color.parseColor("#1A000000")
                misemiseDrawable = "bg_widget_misemise_black"
            } else { // white
                textColorAlphaInt =
                    ContextCompat.getColor(context, R.color.widget_text_alpha_white_color)
                // White text, so dividerColor is #1AFFFFFF(90% transparent - White)
                dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")
                textColorInt = Color.WHITE
                misemiseDrawable = "bg_widget_misemise_white"
            }
            remoteViews.setImageViewResource(
                R.id.misemiseLayout,
                DrawableAPI.getDrawableUsingStringName(context, misemiseDrawable)
            )
            remoteViews.setTextColor(R.id.temperature, textColorInt)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, textColorInt)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, textColorInt)
            remoteViews.setTextColor(R.id.airQualityStatus, textColorInt)
            remoteViews.setTextColor(R.id.misemiseText, textColorInt)
            remoteViews.setTextColor(R.id.locationName, textColorAlphaInt)
            remoteViews.setTextColor(R.id.updateTime, textColorAlphaInt)
            remoteViews.setInt(R.id.currentWeatherDivider, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.hourlyListDivider, "setBackgroundColor", dividerColorAlphaInt)
            
            // The hourly and daily rows are colored separately from the current-condition block
            // above. Any row added to the layout needs its own call there.
            setTextColor_hourlyList(remoteViews, textColorInt, textColorAlphaInt, dividerColorAlphaInt)
            setTextColor_dailyList(remoteViews, textColorInt, textColorAlphaInt)
        }

        private fun setTextColor_hourlyList(
            remoteViews: RemoteViews,
            textColorInt: Int,
            textColorAlphaInt: Int,
            dividerColorAlphaInt: Int
        ) {
            // The layout has five hourly slots, numbered 01 to 05. Each field type is colored for
            // all five.
            remoteViews.setTextColor(R.id.hourlyTime01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime04, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime05, textColorAlphaInt)
            
            remoteViews.setTextColor(R.id.hourlyTemperature01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperature05, textColorInt)
            
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyTemperatureUnit05, textColorInt)
            
            remoteViews.setTextColor(R.id.hourlyBelowZeroText01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText05, textColorInt)
            
            // Four tomorrow markers, each with a top and a bottom line, take the divider color.
            remoteViews.setInt(R.id.tomorrowTopLine01, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine02, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine03, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine04, "setBackgroundColor", dividerColorAlphaInt)

            remoteViews.setInt(R.id.tomorrowBottomLine01, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine02, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine03, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine04, "setBackgroundColor", dividerColorAlphaInt)
            
            // INVISIBLE rather than GONE keeps the space these labels take, so the hourly columns
            // stay aligned while the labels are hidden.
            remoteViews.setViewVisibility(R.id.todayTextElement, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.INVISIBLE)
        }

    }
}
