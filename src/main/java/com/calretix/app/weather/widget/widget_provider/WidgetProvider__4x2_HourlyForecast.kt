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

class WidgetProvider__4x2_HourlyForecast : BaseWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A resize can change the chosen layout, but a redraw is useful only once this widget has
        // cached data. The refresh itself then redraws every widget of this type, not just this
        // one.
        if (WidgetDataFromServer_SharedPreference(context)
                .getWidgetData(appWidgetId) != null
        ) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The ids passed in are not used. Every saved widget is refreshed without the progress
        // bar.
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    companion object {
        /**
         * This string is the widget's key in the daily active-widget tracking.
         */
        const val WIDGET_EVENT_TYPE = "4x2_hourly_forecast"

        fun startServiceToRefreshData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            showProgressBar: Boolean
        ) {
            DLog.d("LogDataManager: widget startServiceToRefreshData !!!")
            DLog.d("startServiceToRefreshData: Starts " + " showProgressBar : " + showProgressBar)
            val savedAllWidgetId = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            if (savedAllWidgetId != null) {
                for (widgetId in savedAllWidgetId) {
                    try {
                        val widgetTypeSharedPreference = WidgetType_SharedPreference(context)
                        val widgetType = widgetTypeSharedPreference.getWidgetType(widgetId)
                        // Every saved widget id on the device is visited, but only type 3 is
                        // handled here. Other types are left untouched by this call.
                        if (widgetType == 3) {
                            // Check for widget migration and show banner if needed
                            if (WidgetMigrationManager.shouldShowBanner(context)) {
                                showMigrationBanner(context, appWidgetManager, widgetId)
                                // The banner replaces the normal view, so data binding, analytics
                                // tracking and the update below are all skipped for this widget.
                                continue
                            }
                            
                            val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(
                                context, appWidgetManager, widgetId
                            )
                            setClickListeners(context, remoteViews, widgetId)
                            // While loading, only the progress overlay is shown. Cached data is
                            // bound only on the non-loading path.
                            if (showProgressBar) {
                                remoteViews
                                    .setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                            } else {
                                // When loading completed.
                                remoteViews
                                    .setViewVisibility(R.id.progressBarLayout, View.GONE)

                                val widgetDataFromServerSharedPreference =
                                    WidgetDataFromServer_SharedPreference(context)
                                val widgetResponseData = widgetDataFromServerSharedPreference.getWidgetData(widgetId)
                                if (widgetResponseData != null) {
                                    requestApiForNewAPiVersionIfNullOfCurrentCondition(
                                        context, appWidgetManager,
                                        remoteViews, widgetId, widgetResponseData)
                                }
                            }
                            showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                            setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)
                            val alwaysDisplayedElementDailyTrackingSharedPreference =
                                AlwaysDisplayedElementDailyTracking_SharedPreference(context)
                            // Tracking runs before the view is pushed, so it is recorded even if
                            // the update call that follows fails.
                            alwaysDisplayedElementDailyTrackingSharedPreference.setDailyActiveWidgetTracking(
                                context, WIDGET_EVENT_TYPE,
                                WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                                getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                                Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId))
                            appWidgetManager.updateAppWidget(widgetId, remoteViews)
                        }
                    } catch (error: Exception) {
                        // A fresh RemoteViews is built so that no half-applied actions from the
                        // failed attempt are sent. Only the error state set by the handler is
                        // pushed.
                        val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(
                            context, appWidgetManager, widgetId
                        )
                        ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyForecast(error, remoteViews)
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
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // This must stay in step with getRemoteViewsColumnsSizeOverFourOrUnderFour. Each label
            // here names the layout that method inflates for the same width and height.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // normal size.
                if (maxHeight <= getWidgetHeightDp(context, 0)) {
                    return "4x2_h_forecast_height_110"
                } else if (maxHeight <= getWidgetHeightDp(context, 1)) {
                    return "4x2_h_forecast_height_160"
                } else if (maxHeight <= getWidgetHeightDp(context, 3)) {
                    return "4x2_h_forecast_height_200"
                } else {
                    return "4x2_h_forecast_height_250"
                }
            } else {
                // over four columns.
                if (maxHeight <= getWidgetHeightDp(context, 2)) {
                    return "5x2_h_forecast_height_180"
                } else {
                    return "5x2_h_forecast_height_200"
                }
            }
        }

        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context, appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews, widgetId: Int,
            widgetResponseData: ResponseData
        ) {
            // Without current condition data, schedule a refresh at most once every ten seconds.
            val widgetCurrentConditionData = widgetResponseData.weatherData.data.currentCondition
            // In this branch nothing is bound to the views, so the widget keeps its layout
            // defaults, with the progress bar already hidden.
            if (widgetCurrentConditionData == null) {
                val widgetUpdateTimeSharedPreference = WidgetUpdateTime_SharedPreference(context)
                if (widgetUpdateTimeSharedPreference.hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    // The time is saved before the worker is scheduled, so another call inside the
                    // ten-second window does not schedule a second one.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)

                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                getRemoteViewWithData(
                    context, appWidgetManager, remoteViews, widgetId,
                    widgetResponseData)
            }
        }

        private fun getRemoteViewsColumnsSizeOverFourOrUnderFour(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widgetId: Int
        ): RemoteViews {
            val options = appWidgetManager.getAppWidgetOptions(widgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val remoteViews: RemoteViews
            // The branches are tried in order, so a taller layout is picked only when maxHeight
            // exceeds every earlier threshold. getWidgetLayoutTypeForAnalytics repeats these same
            // checks, so any change here must be made there too, or the reported label will name a
            // different layout.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // normal size.
                if (maxHeight <= getWidgetHeightDp(context, 0)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_110)
                } else if (maxHeight <= getWidgetHeightDp(context, 1)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_160)
                } else if (maxHeight <= getWidgetHeightDp(context, 3)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_200)
                } else {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_250)
                }
            } else {
                // over four columns.
                if (maxHeight <= getWidgetHeightDp(context, 2)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_5x2_hourly_forecast_height_180)
                } else {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_5x2_hourly_forecast_height_200)
                }
            }
            return remoteViews
        }

        private fun getColumnsCellsForSize(size: Int): Int {
            val sizeD = size.toDouble()
            // minWidth is an Int, so Math.ceil changes nothing here, and toInt() then truncates
            // the quotient. For example, 250 gives 280/70 = 4.0, which becomes 3; 389 gives 419/70
            // ≈ 5.99, which becomes 4; 390 gives 420/70 = 6.0, which becomes 5. So the "< 5"
            // checks mean minWidth below 390, and a width of 0 yields -1.
            val result = Math.ceil(sizeD + 30) / 70
            return result.toInt() - 1
        }

        private fun getColumnsSizeOverFourColumns(
            context: Context,
            appWidgetId: Int
        ): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            // This returns true at five or more columns, which is the same split the "< 5" checks
            // use elsewhere.
            return getColumnsCellsForSize(minWidth) >= 5
        }

        fun getRemoteViewWithData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            data: ResponseData
        ) {
            try {
                // background color.
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)

                // Text color .
                setWidgetTextColor(context, remoteViews, appWidgetId)

                // location warning icon.
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // weatherDetail
                val temperatureMax = data.weatherData.data.dailyForecast.temperatureMax.first().toString()
                val temperatureMin = data.weatherData.data.dailyForecast.temperatureMin.first().toString()
                val temperatureHighAndLow = "$temperatureMax°/ $temperatureMin°"
                remoteViews.setTextViewText(R.id.temperature, data.weatherData.data.currentCondition.temperature.toString() + "°")
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, temperatureHighAndLow)
                remoteViews.setTextViewText(R.id.temperatureCompareYesterday,
                    WeatherAPI.getTemperatureDifference24HourInWord(context,
                        data.weatherData.data.currentCondition.temperature24HourDifference))

                // address name.
                val locationInformation = data.locationInformation
                remoteViews.setTextViewText(R.id.locationName,
                    ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInformation))

                // updated time.
                val isWidgetNetworkSuccess = WidgetDataManager.getWidgetNetworkSuccess(context)
                // When the last network call did not succeed, the update-time text is left as
                // whatever the layout holds, rather than showing a stale time.
                if (isWidgetNetworkSuccess) {
                    val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(R.id.updateTime, context.getString(R.string.widget_updateTime_text) + " " + widgetUpdateTime)
                }

                // hourly Forecast element.
                populateHourlyForecastElement(context, data, remoteViews, appWidgetId)

                // MiseMise
                setMisemiseData(data, remoteViews)

                // সবশেষে width/height ei value onujayi font size korte hobe .
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)

                setWidgetWeatherType(context, data, remoteViews, appWidgetId)

                // MY LOCATION
                if (data.locationInformation.isGpsLocation) {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }
            } catch (error: Exception) {
                ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyForecast(error, remoteViews)
            }
        }

        private fun setMisemiseData(
            widgetData: ResponseData,
            remoteViews: RemoteViews
        ) {
            // Without air quality data, the status text keeps its layout default.
            if (widgetData.airQualityData != null && widgetData.airQualityData.data != null) {
                remoteViews.setTextViewText(
                    R.id.airQualityStatus,
                    widgetData.airQualityData.data.overallValue.status.toString()
                )
            }
        }

        private fun setWidgetBackgroundColor(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // background
            val currentBackgroundColorType = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(widgetId)
            // Only Constant.BLACK selects the black background; any other stored value falls back
            // to white.
            val DrawableResId: String = if (currentBackgroundColorType == Constant.BLACK) "widget_background_black" else "widget_background_white"
            remoteViews.setImageViewResource(
                R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, DrawableResId)
            )

            // Transparency.
            val currentTransparencyValue = WidgetTransparency_SharedPreference(context).getTransparency(widgetId)
            // A transparency percent maps to an alpha from 255 down to 0 with integer division. 0
            // gives 255 (opaque), 30 gives 255*70/100 = 178, and 100 gives 0. A value outside
            // 0..100 would give an alpha outside 0..255.
            val intValue = 255 * (100 - currentTransparencyValue) / 100
            remoteViews.setInt(
                R.id.widgetBackground, "setImageAlpha", intValue
            )
        }

        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // Text color.
            val currentTextColorType = WidgetTextColor_SharedPreference(context).getWidgetTextColor(widgetId)
            val primaryColor: Int
            val secondaryColor: Int
            val lineDrawable: String
            val alphaBackgroundForMisemiseLayoutDrawableResId: String
            // The text palette is the inverse case: only Constant.BLACK gives dark text, and every
            // other value gives white text.
            if (currentTextColorType == Constant.BLACK) {
                primaryColor = Color.parseColor("#222222");
                secondaryColor = ContextCompat
                    .getColor(context, R.color.widget_text_alpha_black_color)
                // 0x1A is 26 of 255, so the divider lines are drawn at about 10% opacity.
                lineDrawable = "#1A000000"
                alphaBackgroundForMisemiseLayoutDrawableResId = "bg_widget_misemise_black"
            } else {
                secondaryColor = ContextCompat
                    .getColor(context, R.color.widget_text_alpha_white_color)
                lineDrawable = "#1AFFFFFF"
                primaryColor = Color.WHITE
                alphaBackgroundForMisemiseLayoutDrawableResId = "bg_widget_misemise_white"
            }

            // misemise background.
            remoteViews.setImageViewResource(
                R.id.misemiseLayout,
                DrawableAPI.getDrawableUsingStringName(context, alphaBackgroundForMisemiseLayoutDrawableResId)
            )

            // black : primaryColor /  white : primaryColor
            remoteViews.setTextColor(R.id.temperature, primaryColor)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, primaryColor)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, primaryColor)
            remoteViews.setTextColor(R.id.airQualityStatus, primaryColor)
            remoteViews.setTextColor(R.id.misemiseText, primaryColor)

            // black : secondaryColor.   /  white : secondaryColor
            remoteViews.setTextColor(R.id.locationName, secondaryColor)
            remoteViews.setTextColor(R.id.updateTime, secondaryColor)

            // line
            val lineColor = Color.parseColor(lineDrawable)
            remoteViews.setInt(R.id.divider, "setBackgroundColor", lineColor)

            // ------- Hourly ----------
            // time
            remoteViews.setTextColor(R.id.time01, secondaryColor)
            remoteViews.setTextColor(R.id.time02, secondaryColor)
            remoteViews.setTextColor(R.id.time03, secondaryColor)
            remoteViews.setTextColor(R.id.time04, secondaryColor)
            remoteViews.setTextColor(R.id.time05, secondaryColor)

            // temperature
            remoteViews.setTextColor(R.id.temperature01, primaryColor)
            remoteViews.setTextColor(R.id.temperature02, primaryColor)
            remoteViews.setTextColor(R.id.temperature03, primaryColor)
            remoteViews.setTextColor(R.id.temperature04, primaryColor)
            remoteViews.setTextColor(R.id.temperature05, primaryColor)

            // ℃
            remoteViews.setTextColor(R.id.temperatureUnit01, primaryColor)
            remoteViews.setTextColor(R.id.temperatureUnit02, primaryColor)
            remoteViews.setTextColor(R.id.temperatureUnit03, primaryColor)
            remoteViews.setTextColor(R.id.temperatureUnit04, primaryColor)
            remoteViews.setTextColor(R.id.temperatureUnit05, primaryColor)

            // 영하
            remoteViews.setTextColor(R.id.belowZeroText01, primaryColor)
            remoteViews.setTextColor(R.id.belowZeroText02, primaryColor)
            remoteViews.setTextColor(R.id.belowZeroText03, primaryColor)
            remoteViews.setTextColor(R.id.belowZeroText04, primaryColor)
            remoteViews.setTextColor(R.id.belowZeroText05, primaryColor)

            // line
            remoteViews.setInt(R.id.tomorrowTopLine01, "setBackgroundColor", lineColor)
            remoteViews.setInt(R.id.tomorrowTopLine02, "setBackgroundColor", lineColor)
            remoteViews.setInt(R.id.tomorrowTopLine03, "setBackgroundColor", lineColor)
            remoteViews.setInt(R.id.tomorrowTopLine04, "setBackgroundColor", lineColor)

            remoteViews.setInt(R.id.tomorrowBottomLine01, "setBackgroundColor", lineColor)
            remoteViews.setInt(R.id.tomorrowBottomLine02, "setBackgroundColor", lineColor)
            remoteViews.setInt(R.id.tomorrowBottomLine03, "setBackgroundColor", lineColor)
            remoteViews.setInt(R.id.tomorrowBottomLine04, "setBackgroundColor", lineColor)

            // INVISIBLE, unlike GONE, keeps the space these labels occupy, so the rest of the row
            // does not shift.
            remoteViews.setViewVisibility(R.id.todayTextElement, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.INVISIBLE)
        }

        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager,
                                widgetData: ResponseData, remoteViews: RemoteViews, widgetId: Int){
            // The current weather block is sized first, then the hourly forecast row.
            setCurrentWeatherFontSize(context, appWidgetManager, widgetData, remoteViews, widgetId)
            setHourlyForecastFontSize(context, appWidgetManager, widgetData, remoteViews, widgetId)
        }


    }
}
