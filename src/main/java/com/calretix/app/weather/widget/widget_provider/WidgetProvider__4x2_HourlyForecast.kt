/*
 * Builds and pushes the RemoteViews for every home-screen widget whose stored type is the 4x2
 * hourly forecast, using weather data cached per widget id in shared preferences. A refresh starts
 * in startServiceToRefreshData. It picks one of six layouts from the widget's reported width and
 * height, wires the click intents, then either shows a progress overlay or fills the layout
 * through getRemoteViewWithData. Filling runs in a fixed order: background, text colors (which
 * also resets the tomorrow labels), current conditions, the five hourly slots, font and icon
 * sizing, and finally the additional-weather box, whose icon and text overwrite what earlier steps
 * wrote. The five hourly slots read forecast entries 0, 3, 6, 9 and 12, and fall back to entries 0
 * to 4 when a list is too short. Font size, text color, background, transparency and the
 * additional-weather choice are each read per widget id from separate preference stores.
 */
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
import com.calretix.app.weather.widget.WidgetConst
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
import android.util.TypedValue
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import kotlin.math.abs
import android.app.PendingIntent
import android.content.Intent
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.configuration.E_WidgetConfigureActivity__4x2_HourlyForecast

/**
 * Both lifecycle callbacks end by redrawing every widget of this type, not only the ids the
 * framework passed in. startServiceToRefreshData walks all ids returned by
 * getAllSavedWidgetIds_fromSystem and filters them by the stored widget type, so a callback for
 * one widget refreshes its siblings too.
 */
class WidgetProvider__4x2_HourlyForecast : BaseWidgetProvider() {
    /**
     * Called when the widget is resized. A resize can cross one of the width or height thresholds,
     * which means a different layout resource is needed. So the views are rebuilt from scratch,
     * but only when cached data exists for the resized id.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A null cache entry means nothing has been fetched for this widget yet. Rebuilding would
        // then only produce a layout without weather values, so no redraw is started from here.
        if (WidgetDataFromServer_SharedPreference(context)
                .getWidgetData(appWidgetId) != null
        ) {
            // false hides the progress overlay and draws the cached data straight away, so a
            // resize redraws with the values already stored instead of showing a loading state.
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }

    /**
     * The appWidgetIds argument is not used for filtering. The refresh below redraws every widget
     * of this type from cached data with the progress overlay hidden, whichever ids the framework
     * named.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    companion object {
        /**
         * Analytics event name for this widget type, passed to the daily tracking call.
         * setClickListeners passes the same text as a separate literal, so the two strings are not
         * linked by code and must be changed together if they should stay equal.
         */
        const val WIDGET_EVENT_TYPE = "4x2_hourly_forecast"

        /**
         * Redraws every widget of this type in one pass. With showProgressBar true, only the
         * overlay is turned on and no cached data is read, which fits the moment a fetch begins.
         * With false, the overlay is hidden and the cached ResponseData for each id is drawn. Each
         * widget ends with its own full updateAppWidget call, or with the migration banner
         * instead.
         */
        fun startServiceToRefreshData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            showProgressBar: Boolean
        ) {
            DLog.d("LogDataManager: widget startServiceToRefreshData !!!")
            DLog.d("startServiceToRefreshData: Starts " + " showProgressBar : " + showProgressBar)
            // A null result means no ids are available and the method does nothing. An empty array
            // gives the same outcome, because the loop body never runs.
            val savedAllWidgetId = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            if (savedAllWidgetId != null) {
                // Every returned id is visited and the type is checked inside the loop, so the
                // work grows with the number of ids the manager returns, not only with the number
                // of widgets of this type.
                for (widgetId in savedAllWidgetId) {
                    // The try covers a single widget. A failure for one id is turned into an error
                    // layout for that id, and the loop then moves on to the next id without
                    // affecting widgets already drawn.
                    try {
                        // A new preference wrapper is created on each pass. Only the stored type
                        // decides whether the id belongs to this provider. Ids of any other type
                        // are skipped without an update from this method.
                        val widgetTypeSharedPreference = WidgetType_SharedPreference(context)
                        val widgetType = widgetTypeSharedPreference.getWidgetType(widgetId)
                        if (widgetType == WidgetConst.WIDGET_4X2_HourlyForecast) {
                            // Check for widget migration and show banner if needed
                            if (WidgetMigrationManager.shouldShowBanner(context)) {
                                // The banner path inflates its own layout and pushes it itself.
                                // The continue then skips the progress, data, warning and
                                // analytics steps for this id. shouldShowBanner takes only the
                                // context, so while it returns true no weather is drawn for any
                                // widget of this type.
                                showMigrationBanner(context, appWidgetManager, widgetId)
                                continue
                            }
                            
                            // A new RemoteViews is built on every refresh. updateAppWidget with a
                            // new instance replaces the previous views, so everything the widget
                            // shows has to be set again below; nothing carries over from the last
                            // push.
                            val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(
                                context, appWidgetManager, widgetId
                            )
                            // Listeners are attached before the data branch, so the buttons work
                            // while the progress overlay is shown and also when no cached data
                            // exists for this id.
                            setClickListeners(context, remoteViews, widgetId)
                            // true marks the start of a fetch. Only the overlay is made visible,
                            // and the cached data is not applied to this fresh layout. During
                            // loading the widget therefore shows the overlay over a layout whose
                            // values are only what the resource itself defines.
                            if (showProgressBar) {
                                remoteViews
                                    .setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                            } else {
                                // When loading completed.
                                remoteViews
                                    .setViewVisibility(R.id.progressBarLayout, View.GONE)

                                // The cache is keyed by widget id. A null entry leaves the layout
                                // without weather values, but the overlay is still hidden and the
                                // views are still pushed below, together with listeners and
                                // warnings.
                                val widgetDataFromServerSharedPreference =
                                    WidgetDataFromServer_SharedPreference(context)
                                val widgetResponseData = widgetDataFromServerSharedPreference.getWidgetData(widgetId)
                                if (widgetResponseData != null) {
                                    // Either draws the cached data or, when the current condition
                                    // is missing, asks for a new fetch instead of drawing.
                                    requestApiForNewAPiVersionIfNullOfCurrentCondition(
                                        context, appWidgetManager,
                                        remoteViews, widgetId, widgetResponseData)
                                }
                            }
                            // These two run after the data steps, so whatever they change is
                            // applied on top of the weather content. They run in both the loading
                            // and the loaded case.
                            showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                            setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)
                            val alwaysDisplayedElementDailyTrackingSharedPreference =
                                AlwaysDisplayedElementDailyTracking_SharedPreference(context)
                            // Runs on every refresh of every widget of this type. It passes the
                            // font size key, the layout bucket from
                            // getWidgetLayoutTypeForAnalytics and the additional weather type for
                            // the id. It is reached only when no exception occurred earlier in the
                            // try block.
                            alwaysDisplayedElementDailyTrackingSharedPreference.setDailyActiveWidgetTracking(
                                context, WIDGET_EVENT_TYPE,
                                WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                                getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                                Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId))
                            // The single push for this widget. Nothing reaches the home screen
                            // before this call, so all view changes made above appear together.
                            appWidgetManager.updateAppWidget(widgetId, remoteViews)
                        }
                    } catch (error: Exception) {
                        // The error layout starts from a fresh RemoteViews of the size-matching
                        // layout. Nothing set in the try block, click listeners included, is
                        // carried over to it. ErrorHandleAPI then decides what the error state
                        // shows on these views.
                        val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(
                            context, appWidgetManager, widgetId
                        )
                        ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyForecast(error, remoteViews)
                        appWidgetManager.updateAppWidget(widgetId, remoteViews)
                    }
                }
            }
        }

        /**
         * Returns a label for the layout bucket the widget falls in, for analytics only. The
         * branches and thresholds copy those of getRemoteViewsColumnsSizeOverFourOrUnderFour, so
         * the label names the layout that was actually inflated. When one method's thresholds
         * change, the other must change with it or the analytics will name the wrong layout.
         */
        private fun getWidgetLayoutTypeForAnalytics(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ): String {
            // minWidth and maxHeight come from the launcher-reported widget options in dp. A
            // missing key reads as 0 through Bundle.getInt, which lands in the smallest
            // four-column bucket.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // Width decides the family first: fewer than five computed columns selects the
            // four-column labels, otherwise the five-column ones. Height is then compared with
            // thresholds converted by getWidgetHeightDp, smallest first, so the first bound that
            // fits wins.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // normal size.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110)) {
                    // The returned strings are analytics values only. The five-column labels use a
                    // 5x2 prefix, while the dimen resources used for the same layouts further down
                    // are named 5x3.
                    return "4x2_h_forecast_height_110"
                } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                    return "4x2_h_forecast_height_160"
                } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200)) {
                    return "4x2_h_forecast_height_200"
                } else {
                    return "4x2_h_forecast_height_250"
                }
            } else {
                // over four columns.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180)) {
                    return "5x2_h_forecast_height_180"
                } else {
                    return "5x2_h_forecast_height_200"
                }
            }
        }

        /**
         * Sits between the cached data and the drawing code. Data with a current condition goes
         * straight to getRemoteViewWithData. Data without one is not drawn at all; instead a
         * location-then-widget worker is scheduled, throttled by the stored last-update time.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context, appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews, widgetId: Int,
            widgetResponseData: ResponseData
        ) {
            // Without current condition data, schedule a refresh at most once every ten seconds.
            val widgetCurrentConditionData = widgetResponseData.weatherData.data.currentCondition
            // When currentCondition is null, no weather text is set here. The fresh layout built
            // by the caller is then pushed without weather values.
            if (widgetCurrentConditionData == null) {
                val widgetUpdateTimeSharedPreference = WidgetUpdateTime_SharedPreference(context)
                if (widgetUpdateTimeSharedPreference.hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    // The timestamp is saved before the worker is scheduled, so the ten-second
                    // check reads the new time on the next call. In the refresh loop, that
                    // includes the other widgets of this type handled right after this one, which
                    // then do not schedule a second worker.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)

                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                // The only place on the refresh path where the cached response reaches the views.
                getRemoteViewWithData(
                    context, appWidgetManager, remoteViews, widgetId,
                    widgetResponseData)
            }
        }

        /**
         * Chooses one of six layouts. Example: a minWidth of 320 gives four columns, so the 4x2
         * family, and a maxHeight above the 200 threshold then selects the height_250 layout. A
         * minWidth of 390 or more gives five columns and one of the two 5x2 layouts, split at the
         * 180 threshold.
         */
        private fun getRemoteViewsColumnsSizeOverFourOrUnderFour(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widgetId: Int
        ): RemoteViews {
            // A missing option reads as 0. A width of 0 gives (0 + 30) / 70 - 1, truncated to -1
            // columns, and a height of 0 is below every threshold, so the smallest four-column
            // layout is chosen.
            val options = appWidgetManager.getAppWidgetOptions(widgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val remoteViews: RemoteViews
            // Width is tested before height. Within a family, the height thresholds are tried from
            // smallest up, so a height that fits several bounds resolves to the smaller layout.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // normal size.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110)) {
                    // RemoteViews are described by package name and layout id and inflated by the
                    // host, so the package given must be the one that contains the layout
                    // resource.
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_110)
                } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_160)
                } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_200)
                } else {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_4x2_hourly_forecast_height_250)
                }
            } else {
                // over four columns.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180)) {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_5x2_hourly_forecast_height_180)
                } else {
                    remoteViews = RemoteViews(context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_5x2_hourly_forecast_height_200)
                }
            }
            return remoteViews
        }

        /**
         * Converts a width in dp to a column count with (size + 30) / 70 - 1. The input is whole,
         * so ceil leaves the sum unchanged and toInt truncates the quotient. Examples: 250 gives
         * 280 / 70 = 4, so 3 columns; 320 gives 5, so 4; 389 gives 5.98, truncated to 5, so 4; 390
         * gives 6, so 5. The five-column branches therefore start at a minWidth of 390.
         */
        private fun getColumnsCellsForSize(size: Int): Int {
            val sizeD = size.toDouble()
            val result = Math.ceil(sizeD + 30) / 70
            return result.toInt() - 1
        }

        /**
         * Applies the same five-column test as the layout chooser, but it fetches the
         * AppWidgetManager itself, so a caller needs only a context and a widget id. true means at
         * least five computed columns, for example a minWidth of 390 or more.
         */
        private fun getColumnsSizeOverFourColumns(
            context: Context,
            appWidgetId: Int
        ): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            return getColumnsCellsForSize(minWidth) >= 5
        }

        /**
         * Fills an already inflated layout with a cached response. Any exception ends the filling
         * at the step that failed, for example first() on an empty daily temperature list. Views
         * changed before the failure keep their new values, and ErrorHandleAPI then acts on the
         * same instance. Pushing the result with updateAppWidget stays the caller's job.
         */
        fun getRemoteViewWithData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            data: ResponseData
        ) {
            // The order below matters. setWidgetTextColor hides the tomorrow labels before
            // populateHourlyForecastElement turns at most one back on. setWidgetWeatherType runs
            // after setMisemiseData and setFontSize, so its icon and status text replace the
            // air-quality values those steps wrote.
            try {
                // background color.
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)

                // Text color .
                setWidgetTextColor(context, remoteViews, appWidgetId)

                // location warning icon.
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // weatherDetail
                val temperatureMax = data.weatherData.data.dailyForecast.temperatureMax.first().toString()
                // first() takes today's entry from the daily lists and throws on an empty list,
                // which sends control to the catch below. Example: a max of 12 and a min of 3
                // render as "12°/ 3°".
                val temperatureMin = data.weatherData.data.dailyForecast.temperatureMin.first().toString()
                val temperatureHighAndLow = "$temperatureMax°/ $temperatureMin°"
                // On the refresh path, requestApiForNewAPiVersionIfNullOfCurrentCondition has
                // already checked currentCondition for null before this method is reached.
                remoteViews.setTextViewText(R.id.temperature, data.weatherData.data.currentCondition.temperature.toString() + "°")
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, temperatureHighAndLow)
                // The signed 24-hour difference is turned into a phrase by WeatherAPI. Only that
                // wording is shown here, not the raw number.
                remoteViews.setTextViewText(R.id.temperatureCompareYesterday,
                    WeatherAPI.getTemperatureDifference24HourInWord(context,
                        data.weatherData.data.currentCondition.temperature24HourDifference))

                // address name.
                val locationInformation = data.locationInformation
                // Whether the GPS-based or the stored name is shown is decided inside
                // ConvertLocationNameAPI from the whole location record.
                remoteViews.setTextViewText(R.id.locationName,
                    ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInformation))

                // updated time.
                val isWidgetNetworkSuccess = WidgetDataManager.getWidgetNetworkSuccess(context)
                // When the last network result was not a success, the update-time view is not
                // touched. On the refresh path it then shows only what the layout resource defines
                // for it.
                if (isWidgetNetworkSuccess) {
                    // The time text is produced by DateFormatAPI when the views are filled, with
                    // the date included. It is not read from the cached response.
                    val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(R.id.updateTime, context.getString(R.string.widget_updateTime_text) + " " + widgetUpdateTime)
                }

                // hourly Forecast element.
                populateHourlyForecastElement(context, data, remoteViews, appWidgetId)

                // MiseMise
                setMisemiseData(data, remoteViews)

                // সবশেষে width/height ei value onujayi font size korte hobe .
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)

                // Runs last among the data steps, so the additional-weather box overwrites the
                // airQualityStatus text from setMisemiseData and the air-quality icon chosen in
                // setCurrentWeatherFontSize.
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)

                // MY LOCATION
                if (data.locationInformation.isGpsLocation) {
                    // This toggles the container, not the icon. The icon image inside it is set by
                    // setCurrentWeatherFontSize on the copy that matches the font size.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }
            } catch (error: Exception) {
                // Errors from any of the steps above land here. Views already changed keep their
                // new values, and the error handler adjusts the same RemoteViews.
                ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyForecast(error, remoteViews)
            }
        }

        /**
         * Writes the overall air-quality status when both the air-quality object and its data are
         * present; otherwise the text view is left unchanged. On the normal path,
         * setWidgetWeatherType later sets this same view again according to the chosen additional
         * weather type.
         */
        private fun setMisemiseData(
            widgetData: ResponseData,
            remoteViews: RemoteViews
        ) {
            if (widgetData.airQualityData != null && widgetData.airQualityData.data != null) {
                remoteViews.setTextViewText(
                    R.id.airQualityStatus,
                    widgetData.airQualityData.data.overallValue.status.toString()
                )
            }
        }

        /**
         * Picks the background drawable by name from the stored background color. It then sets the
         * drawable's alpha from the stored transparency percentage for the same widget id.
         */
        private fun setWidgetBackgroundColor(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // background
            val currentBackgroundColorType = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(widgetId)
            // Only BLACK selects the black drawable. Any other stored value, including an
            // unexpected one, falls through to white.
            val DrawableResId: String = if (currentBackgroundColorType == Constant.BLACK) "widget_background_black" else "widget_background_white"
            // The drawable is looked up by its name string. The resource name and this string must
            // stay in step, and the compiler does not check them.
            remoteViews.setImageViewResource(
                R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, DrawableResId)
            )

            // Transparency.
            val currentTransparencyValue = WidgetTransparency_SharedPreference(context).getTransparency(widgetId)
            // Turns transparency, a percentage, into an alpha using integer math. 0 gives 255
            // (opaque), 30 gives 255 * 70 / 100 = 178 after truncation, and 100 gives 0. There is
            // no clamping, so the result stays within 0..255 only for stored values from 0 to 100.
            val intValue = 255 * (100 - currentTransparencyValue) / 100
            // RemoteViews.setInt calls the named method on the target view inside the host, so the
            // background view must offer setImageAlpha for this to apply.
            remoteViews.setInt(
                R.id.widgetBackground, "setImageAlpha", intValue
            )
        }

        /**
         * Applies the primary and secondary text colors, the divider color and the air-quality box
         * background for the stored text color. It also hides the today label and all four
         * tomorrow labels on every fill. populateHourlyForecast__todayAndTomorrowText relies on
         * this reset, because it only ever turns one label on.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // Text color.
            val currentTextColorType = WidgetTextColor_SharedPreference(context).getWidgetTextColor(widgetId)
            val primaryColor: Int
            val secondaryColor: Int
            val lineDrawable: String
            val alphaBackgroundForMisemiseLayoutDrawableResId: String
            // BLACK selects dark text. Every other stored value is treated as white text.
            if (currentTextColorType == Constant.BLACK) {
                // The dark primary color is a fixed literal, while the secondary color comes from
                // a color resource in both branches.
                primaryColor = Color.parseColor("#222222");
                secondaryColor = ContextCompat
                    .getColor(context, R.color.widget_text_alpha_black_color)
                // Despite its name, this is a color string, parsed later by Color.parseColor in
                // #AARRGGBB form. The dividers are therefore a translucent black or white fill,
                // not a drawable.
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
            // Temperatures and the air-quality texts take the primary color. The location and
            // update-time lines below take the secondary color.
            remoteViews.setTextColor(R.id.temperatureHighAndLow, primaryColor)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, primaryColor)
            remoteViews.setTextColor(R.id.airQualityStatus, primaryColor)
            remoteViews.setTextColor(R.id.misemiseText, primaryColor)

            // black : secondaryColor.   /  white : secondaryColor
            remoteViews.setTextColor(R.id.locationName, secondaryColor)
            remoteViews.setTextColor(R.id.updateTime, secondaryColor)

            // line
            val lineColor = Color.parseColor(lineDrawable)
            // The same lineColor is reused for the tomorrow top and bottom lines further down, so
            // every divider in the widget gets one color.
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

            // The labels are reset with INVISIBLE rather than GONE, so they keep their space and
            // the row does not shift when one is shown later.
            // populateHourlyForecast__todayAndTomorrowText may make one tomorrow label visible
            // after this reset.
            remoteViews.setViewVisibility(R.id.todayTextElement, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.INVISIBLE)
        }

        /**
         * Splits sizing into the header part and the hourly part. Each part reads the font
         * preference and the widget options again itself, so neither depends on values computed by
         * the other.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager,
                                widgetData: ResponseData, remoteViews: RemoteViews, widgetId: Int){
            setCurrentWeatherFontSize(context, appWidgetManager, widgetData, remoteViews, widgetId)
            setHourlyForecastFontSize(context, appWidgetManager, widgetData, remoteViews, widgetId)
        }




        // 현재 선택한 폰트 크기 설정.
        private fun setCurrentWeatherFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // Get Font Size of SharedPreference!
            val fontSizePreference = WidgetFontSize_SharedPreference(context)
            // The stored key chooses both the scale factor below and, further down, which copy of
            // each icon is visible. The keys handled there are default, very_small, small, large
            // and very_large.
            val storedFontSize = fontSizePreference.getFontSizeOfString(appWidgetId)
            val fontSizeOfPercentageForWidget = fontSizePreference.getFontSizeOfPercentageForWidget(storedFontSize)

            // Text sizes depend on the widget's column count and its maximum height.
            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // These are the same two options the layout chooser reads, so the branches below pick
            // the dimen set that belongs to the layout that was inflated.
            val width: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val height: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val cellsWidth: Int = getColumnsCellsForSize(width)

            // Each text size is getDimension (pixels) times the scale factor, divided by the
            // display density to get back to dp, and then set as COMPLEX_UNIT_DIP. Example: a 40dp
            // dimen on a density-3 screen reads as 120 px. With a factor of 1.2 that becomes 144
            // px, and 144 / 3 gives 48 dp.
            if (cellsWidth < 5) {
                // 4x2 Widget, Column 개수.
                if (height <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110)) {
                    // Heights up to the 110 threshold. Each of the seven header text views gets a
                    // dimen from the 110 set.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    // updateTime reuses the locationName dimen, so both secondary lines share one
                    // size in every bucket.
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    // misemiseText and airQualityStatus share the mise dimen, so the box title and
                    // its value are always the same size.
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else if (height <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                    // Reached only when the 110 bound failed, so this branch covers heights above
                    // 110 up to the 160 threshold.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else if (height <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200)) {
                    // Heights above the 160 threshold up to the 200 threshold.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else {
                    // Every four-column height above the 200 threshold, which is also the case
                    // that uses the height_250 layout.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                }
            } else {
                // 5x3 Widget, Column 개수.
                if (height <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180)) {
                    // The five-column layouts use the 5x3 dimen sets. The split is the same 180
                    // threshold that chose between the two 5x2 layouts.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else {
                    // Every five-column height above the 180 threshold.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                }
            }

            // Initialize Resource!
            val locationIconName: String
            val settingButtonIconName: String
            val refreshButtonIconName: String
            val largeWeatherIconName: Int

            // The icon variant follows the text color. BLACK text selects the __whiteColorTheme
            // weather icon and the black button and location drawables; any other value selects
            // the default weather icon and the white drawables.
            val widgetTextIsBlack = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK
            if (widgetTextIsBlack) {
                // The weather icon comes back as a resource id and is passed to
                // setImageViewResource directly. The other three icons are names that DrawableAPI
                // resolves in each branch.
                largeWeatherIconName = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context,
                        data.weatherData.data.currentCondition.iconNumber)
                settingButtonIconName = "btn_widget_setting_black"
                refreshButtonIconName = "btn_widget_refresh_black"
                locationIconName = "ic_widget_location_black"
            }
            else {
                largeWeatherIconName = WeatherAPI.getLargeWeatherIconName(
                        context,
                        data.weatherData.data.currentCondition.iconNumber)
                settingButtonIconName = "btn_widget_setting_white"
                refreshButtonIconName = "btn_widget_refresh_white"
                locationIconName = "ic_widget_location_white"
            }

            // 각 아이콘에 대해 부과된 폰트 크기에 따라 아이콘 크기 다르게 설정!
            when (storedFontSize) {
                "default" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                    // Each branch makes exactly one of five pre-sized copies visible per icon
                    // family, hides the other four, and sets images only on the visible copy. A
                    // key outside the five strings matches no branch, so visibility and images
                    // stay as the layout resource defines them.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘 업데이트.
                    remoteViews.setImageViewResource(R.id.weatherIcon, largeWeatherIconName)

                    // 대기질 아이콘 업데이트.
                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        // The emoticon is chosen from the overall air-quality grade.
                        // setWidgetWeatherType later writes this same icon view again according to
                        // the additional weather type, so this image is only kept when that method
                        // sets the same resource.
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "very_small" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        // Without air-quality data this copy keeps its previous image here.
                        // setWidgetWeatherType sets it afterwards in every case.
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "small" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "large" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "very_large" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }
            }
        }


		// Scales the hourly forecast text to the widget size and font setting, then shows the
		// icon set that matches the font setting.
		private fun setHourlyForecastFontSize(
			context: Context,
			appWidgetManager: AppWidgetManager,
			responseData: ResponseData,
			remoteViews: RemoteViews,
			appWidgetId: Int
		) {

			// The scale factor is read again from the same per-widget key the header used, so
			// header and hourly text grow by the same amount.
			val widgetFontSize_SharedPreference = WidgetFontSize_SharedPreference(context)
			val fontSizeOfString = widgetFontSize_SharedPreference.getFontSizeOfString(appWidgetId)
			var fontSize = widgetFontSize_SharedPreference.getFontSizeOfPercentageForWidget(fontSizeOfString)


			//region Set Attribute
			val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
			val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
			val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

			// Same width and height buckets as the layout chooser. The text size formula is the
			// header's: pixels from getDimension times the factor, divided by density, set in dip.
			if (getColumnsCellsForSize(minWidth) < 5) {
				when {
					// Heights up to the 110 threshold. All five slots in a row get the same dimen,
					// so a row of labels always has one size.
					maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110) -> {
						//region 보여지는 높이 110dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2_h_110dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						// The marginUnit views get their own dimen in every bucket. Only their
						// text size is set in this method.
						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						// belowZeroText and temperatureUnit use the element temperature dimen, so
						// the below-zero label and the unit match the temperature digits in size.
						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					// Heights above 110 up to the 160 threshold, using the 160 dimen set.
					maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> {
						//region 보여지는 높이 160dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2_h_160dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					// Heights above 160 up to the 200 threshold, using the 200 dimen set.
					maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200) -> {
						//region 보여지는 높이 200dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2_h_200dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					else -> {
						//region 보여지는 높이 250dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2__h_250dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
				}
			} else {
				when {
					// Five-column layouts. The 180 threshold splits the two 5x3 dimen sets,
					// matching the two 5x2 layouts.
					maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> {
						//region 보여지는 높이 180 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_5x3_h_180dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					else -> {
						//region 보여지는 높이 200 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_5x3__h_200dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
				}


			}
			//endregion



			//region Set Hourly Forecast Icon Size
			var iconName_small_01: Int
			var iconName_small_02: Int
			var iconName_small_03: Int
			var iconName_small_04: Int
			var iconName_small_05: Int
			// Despite its name, this holds the text color setting, not the background. As in the
			// header, BLACK text selects the __whiteColorTheme icons.
			val widgetBackgroundColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)

			// The icons must use the same entries as the times, precipitation values and
			// temperatures filled by populateHourlyForecastElement, so a slot's icon matches its
			// text.
			val b_hourlyForecast = responseData.weatherData.data.hourlyForecast

			// Icons every 3 hours; if the forecast is too short, fall back to the first 5 hours
			if (widgetBackgroundColor == Constant.BLACK) {
				// 6 / 2, 18 / 2 and 24 / 2 evaluate to 3, 9 and 12, matching the other hourly
				// rows. The first missing index throws, and the catch then reassigns all five
				// variables, so the icons never mix both spacings. Example: with 10 entries, index
				// 12 fails and the icons become entries 0, 1, 2, 3 and 4.
				try {
					iconName_small_01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[6 / 2]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[6]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[18 / 2]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[24 / 2]
					)
				} catch (error: Exception) {

					// An exception in this fallback leaves the method and is handled by the catch
					// in getRemoteViewWithData, for example when fewer than five entries exist.
					iconName_small_01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[1]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[2]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[3]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[4]
					)
				}

			} else {
				// Same selection for any text color other than BLACK, using the default icon
				// lookup.
				try {
					iconName_small_01 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[6 / 2]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[6]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[18 / 2]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[24 / 2]
					)
				} catch (error: Exception) {

					iconName_small_01 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[1]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[2]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[3]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[4]
					)
				}
			}

			// Mirrors the header icons: one size group of all five slot icons is shown and
			// receives the images, and the other four groups are hidden. An unknown key changes
			// nothing.
			when (fontSizeOfString) {
				"very_small" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					// Images are set only on the visible copies. Hidden copies keep whatever image
					// they already had.
					remoteViews.setImageViewResource(R.id.icon01_very_small, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_very_small, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_very_small, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_very_small, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_very_small, iconName_small_05)

				}
				"small" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					remoteViews.setImageViewResource(R.id.icon01_small, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_small, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_small, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_small, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_small, iconName_small_05)

				}
				"default" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					remoteViews.setImageViewResource(R.id.icon01, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05, iconName_small_05)

				}
				"large" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					remoteViews.setImageViewResource(R.id.icon01_large, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_large, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_large, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_large, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_large, iconName_small_05)

				}
				"very_large" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.VISIBLE)

					remoteViews.setImageViewResource(R.id.icon01_very_large, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_very_large, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_very_large, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_very_large, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_very_large, iconName_small_05)

				}
			}
			//endregion

		}



/**
 * Widget provider for the 4x2 hourly forecast widget. Its companion draws the additional weather type,
 * fills the hourly forecast (times, precipitation probability, temperatures, today/tomorrow labels)
 * and sets up the click listeners.
 */

        // WidgetWeatherType ==================================================================================================
        // Weather 타입 ============
        private fun setWidgetWeatherType(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // Fills the small box next to the current conditions according to the per-widget
            // additional weather type: air quality, none, feels-like temperature, UV,
            // precipitation, wind or humidity. Each branch picks an icon resource and, except for
            // none, sets a title in misemiseText and a value in airQualityStatus. The icon is
            // applied at the end to whichever air-quality icon copy matches the font size.
            val widgetAdditionalWeatherType_SharedPreference =
                Widget_AdditionalWeatherType_SharedPreference(context)
            val widgetAdditionalWeatherType =
                widgetAdditionalWeatherType_SharedPreference.getAdditionalWeatherType(appWidgetId)
            // Starts at 0. If the stored type matches none of the branches, it stays 0 and is
            // still passed to setImageViewResource at the end.
            var drawable: Int = 0

            try {
                if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                    // Grade 0 is used when no air-quality data exists. In that case the container
                    // is also hidden, so the grade-0 emoticon is set on a hidden box.
                    var airQualityGrade = 0
                    if (data.airQualityData == null || data.airQualityData.data == null) {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    } else {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                        // The status text comes from the overall air-quality value, and the grade
                        // read on the next line picks the emoticon.
                        remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
                        airQualityGrade = data.airQualityData.data.overallValue.grade
                    }
                    drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                        context,
                        airQualityGrade
                    )
                    // The title is set even when the container was hidden just above.
                    remoteViews.setTextViewText(
                        R.id.misemiseText,
                        context.resources.getString(R.string.misemise_current_main_title)
                    )
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                    // With NONE the box is hidden, but the emoticon is still computed and set on
                    // the matching icon copy below.
                    val airQualityGrade =
                        if (data.airQualityData == null || data.airQualityData.data == null) 0 else data.airQualityData.data.overallValue.grade
                    drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                        context,
                        airQualityGrade
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    drawable = DrawableAPI.getDrawableUsingStringName(
                        context,
                        "icon_temperature"
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText,
                        context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                    )
                    // The feels-like value comes from currentCondition.temperatureRealFeel with a
                    // degree sign appended; for example 7 becomes "7°".
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus, data.weatherData.data.currentCondition.temperatureRealFeel.toString() + "°"
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    // The UV, precipitation, wind and humidity branches share one shape. The small
                    // icon comes from an icon code in currentCondition, and the text comes from a
                    // description helper given the raw value.
                    drawable = UvAPI.getSmallUvIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.uvIndexIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_uv_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    drawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.precipitationAmountIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_precipitation_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    drawable = WindAPI.getSmallWindIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.windSpeedIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_wind_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    drawable = HumidityAPI.getSmallHumidityIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.relativeHumidityIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_humidity_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                }
            } catch (e: Exception) {
                // A failure in any branch falls back to the grade-0 emoticon. Texts and visibility
                // set before the failing call stay as they are.
                e.printStackTrace()
                drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // The icon goes only to the copy matching the font key, the same copy
            // setCurrentWeatherFontSize made visible. The two methods must agree on the five key
            // strings.
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, drawable)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, drawable)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, drawable)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, drawable)
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, drawable)
            }
        }

        // WidgetView maker ===================================================================================================
        private fun populateHourlyForecastElement(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // Fills the five hourly slots from the hourly lists: times, precipitation
            // probabilities and temperatures, then the tomorrow marker. Each helper handles its
            // own short-list fallback, so one short list does not stop the others from being
            // filled.
            DLog.d("populateHourlyForecastElement: start")

            val hourlyForecast = data.weatherData.data.hourlyForecast
            val dailyForecast = data.weatherData.data.dailyForecast

            // times may be null. Only the time and tomorrow helpers accept null; the precipitation
            // and temperature lists are passed as non-null types.
            val times = hourlyForecast.time
            populateHourlyForecastTime(context, times, remoteViews)

            val precipitationProbabilityVisible = hourlyForecast.precipitationProbabilityVisible
            val precipitationProbability = hourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(precipitationProbabilityVisible, precipitationProbability, remoteViews)

            val temperature = hourlyForecast.temperature
            populateHourlyForecastTemperature(temperature, remoteViews)

            // Runs after the time labels and reads the same time list. It can only turn a tomorrow
            // label on, relying on setWidgetTextColor having hidden all of them first.
            populateHourlyForecast__todayAndTomorrowText(context, times, remoteViews)
        }

        /**
         * Marks the first slot whose time falls on the next day. Nothing is marked unless entry 0
         * is reported as today. Both checks compare DateFormatAPI output with string resources, so
         * they follow the same localized texts.
         */
        private fun populateHourlyForecast__todayAndTomorrowText(context: Context, times: ArrayList<String>?, remoteViews: RemoteViews) {
            // A null or empty list leaves all tomorrow labels hidden.
            if(times == null || times.isEmpty()) { return }

            val todayDateAndTime = times[0]
            // The first time is passed as both the value and the reference, so this asks whether
            // entry 0 itself counts as today.
            if(DateFormatAPI.convertToCurrentDayString(context, todayDateAndTime, todayDateAndTime, true) != context.getString(R.string.today_text)) { return }

            // i runs from 1 to 4, matching slots 2 to 5 and tomorrowTextElement01 to 04. Example
            // with hourly entries starting at 22:00 today: i = 1 checks entry 3 (01:00), which is
            // tomorrow, so tomorrowTextElement01 is shown and the method returns.
            for(i in 1 until 5) {
                try {
                    // Slot i shows entry i * 3, the same spacing as the time labels: slot 2 is
                    // entry 3 and slot 5 is entry 12.
                    val modelNumber = i * 3
                    val time = times[modelNumber]
                    if(DateFormatAPI.convertToCurrentDayString(context, time, todayDateAndTime, true) == context.getString(R.string.tomorrow_text)) {
                        setVisibility__todayAndTomorrowText(i, remoteViews)
                        return
                    }
                }
                catch (e: Exception) {
                    // When entry i * 3 does not exist, entry i is tried instead, matching the
                    // consecutive fallback used for the time labels. A second failure is logged
                    // and the loop continues with the next i.
                    try {
                        val modelNumber = i
                        val time = times[modelNumber]
                        if(DateFormatAPI.convertToCurrentDayString(context, time, todayDateAndTime, true) == context.getString(R.string.tomorrow_text)) {
                            setVisibility__todayAndTomorrowText(i, remoteViews)
                            return
                        }
                    }
                    catch (e: Exception) {
                        DLog.e(e.toString())
                    }

                    // Reached only when the fallback did not return. The original index error is
                    // then logged as well.
                    DLog.e(e.toString())
                }
            }

            return
        }

        /**
         * Maps slot numbers 1 to 4 to their tomorrow labels. Any other value is ignored.
         */
        private fun setVisibility__todayAndTomorrowText(i: Int, remoteViews: RemoteViews) {
            when(i) {
                1 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.VISIBLE)
                }
                2 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.VISIBLE)
                }
                3 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.VISIBLE)
                }
                4 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.VISIBLE)
                }
                else -> {}
            }
        }

        // Time ========================================================================================================
        private fun populateHourlyForecastTime(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTime: start")

            // A null or empty list leaves the five time labels as the layout defines them.
            if(validTimeLocal == null || validTimeLocal.isEmpty()) { return }

            try {
                // Index 12 requires at least 13 entries. If any index is missing, the catch
                // rewrites all five labels from entries 0 to 4, so labels set before the failure
                // are replaced rather than mixed, and the event is reported.
                remoteViews.setTextViewText(R.id.time01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                remoteViews.setTextViewText(R.id.time02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                remoteViews.setTextViewText(R.id.time03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[6]))
                remoteViews.setTextViewText(R.id.time04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[9]))
                remoteViews.setTextViewText(R.id.time05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[12]))
            } catch (e: Exception) {
                populateOneHourTimeIfException(context, validTimeLocal, remoteViews)

                // The exception is wrapped so that its message names this method in the
                // Crashlytics report.
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        // PrecipitationProbability ========================================================================================================
        private fun populateHourlyForecastPrecipitationProbability(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastPrecipitationProbability: start")

            try {
                // Text and visibility both use entries 0, 3, 6, 9 and 12. The visibility flags are
                // a separate list, so a missing flag also sends both lists to the consecutive
                // fallback.
                remoteViews.setTextViewText(R.id.precipitationProbability01, precipitationProbability[0].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability02, precipitationProbability[3].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability03, precipitationProbability[6].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability04, precipitationProbability[9].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability05, precipitationProbability[12].toString() + "%")

                remoteViews.setViewVisibility(R.id.precipitationProbability01, getVisibility__precipitationProbability(precipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.precipitationProbability02, getVisibility__precipitationProbability(precipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.precipitationProbability03, getVisibility__precipitationProbability(precipitationProbabilityVisible[6]))
                remoteViews.setViewVisibility(R.id.precipitationProbability04, getVisibility__precipitationProbability(precipitationProbabilityVisible[9]))
                remoteViews.setViewVisibility(R.id.precipitationProbability05, getVisibility__precipitationProbability(precipitationProbabilityVisible[12]))
            } catch (e: Exception) {
                populateOneHourPrecipitationProbabilityIfException(precipitationProbabilityVisible, precipitationProbability, remoteViews)

                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /**
         * Null or false gives INVISIBLE and true gives VISIBLE. INVISIBLE keeps the view's space,
         * so a hidden value does not collapse its slot.
         */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            if(isPrecipitationProbabilityVisible == null) { return View.INVISIBLE }
            if(isPrecipitationProbabilityVisible) { return View.VISIBLE }
            else { return View.INVISIBLE }
        }

        // Temperature ========================================================================================================
        private fun populateHourlyForecastTemperature(temperature: ArrayList<Int>, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTemperature: start")

            try {
                val temperature01_original = temperature[0]
                val temperature02_original = temperature[3]
                val temperature03_original = temperature[6]
                val temperature04_original = temperature[9]
                val temperature05_original = temperature[12]

                // Digits are shown without a sign; a negative value shows the belowZeroText label
                // instead. Example: -3 displays "3" with the label visible, and 0 displays "0"
                // with the label gone.
                remoteViews.setTextViewText(R.id.temperature01, abs(temperature01_original).toString())
                remoteViews.setTextViewText(R.id.temperature02, abs(temperature02_original).toString())
                remoteViews.setTextViewText(R.id.temperature03, abs(temperature03_original).toString())
                remoteViews.setTextViewText(R.id.temperature04, abs(temperature04_original).toString())
                remoteViews.setTextViewText(R.id.temperature05, abs(temperature05_original).toString())
                // The unit views are made visible only after all five numbers were read and set.
                remoteViews.setViewVisibility(R.id.temperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit05, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.belowZeroText01, getVisibility__belowZeroText(temperature01_original))
                remoteViews.setViewVisibility(R.id.belowZeroText02, getVisibility__belowZeroText(temperature02_original))
                remoteViews.setViewVisibility(R.id.belowZeroText03, getVisibility__belowZeroText(temperature03_original))
                remoteViews.setViewVisibility(R.id.belowZeroText04, getVisibility__belowZeroText(temperature04_original))
                remoteViews.setViewVisibility(R.id.belowZeroText05, getVisibility__belowZeroText(temperature05_original))
            } catch (e: Exception) {
                // Reached when fewer than 13 entries exist. The fallback uses entries 0 to 4 and
                // reads them all before writing.
                populateOneHourTemperatureIfException(temperature, remoteViews)

                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        // ClickListener ========================================================================================================
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // Listeners are set again on every refresh because each refresh builds a new
            // RemoteViews. The app-open literal matches WIDGET_EVENT_TYPE.
            setClickListener__AppOpenButton(context, remoteViews, "4x2_hourly_forecast")
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }



        /**
         * Opens the configure activity for this widget. widgetId is used as the request code, so
         * each widget gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes only that
         * widget's extras.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int,
        ) {


            // This intent has no action, while getConfigureActivityIntent sets one. The action
            // takes part in intent matching and extras do not, so the two PendingIntents for the
            // same widget id stay separate.
            val intent = Intent(context.applicationContext, E_WidgetConfigureActivity__4x2_HourlyForecast::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            val pendingIntent = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT),
            )

            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pendingIntent)

        }


        fun setClickListener__StartConfigureActivityButton(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            // Tapping the setting button opens the same configure intent used by the
            // background-location warning layout.
            remoteViews.setOnClickPendingIntent(
                R.id.settingButton,
                getConfigureActivityIntent(context, widgetId)
            )
        }


        /**
         * Shared by the setting button and the background-location warning layout, so both open
         * the configure activity with the same action, flags and widget id extra.
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent = Intent(context.applicationContext, E_WidgetConfigureActivity__4x2_HourlyForecast::class.java)

            // The action also keeps this PendingIntent apart from the one built in
            // setClickListener__PleaseAddWidgetAgainLayout for the same request code.
            intent.action = "goToSettingFromWidget"

            // An activity started from a PendingIntent runs outside any existing activity, which
            // requires NEW_TASK. CLEAR_TASK clears the task it lands in before the activity
            // starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            return PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT),
            )
        }


        fun setClickListener__BackgroundLocationPermission(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {

            // The close action is a broadcast carrying no widget id. The receiver gets the same
            // intent whichever widget was tapped.
            val widgetWarningCloseButtonIntent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            widgetWarningCloseButtonIntent.action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"

            // Request code 0 and the fixed action make this PendingIntent identical for every
            // widget of this type, so all of them share one instance.
            val widgetWarningClosePendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                0,
                widgetWarningCloseButtonIntent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT),
            )


            // 1. background_location_permission_warning_layout
            remoteViews.setOnClickPendingIntent(
                R.id.backgroundLocationPermissionWarningLayout,
                getConfigureActivityIntent(context, widgetId),
            )

            // 2. background_location_permission_warning_close_button
            remoteViews.setOnClickPendingIntent(
                R.id.backgroundLocationPermissionWarningClose,
                widgetWarningClosePendingIntent,
            )
        }


        /**
         * Fallback for short lists, using entries 0 to 4. With fewer than five entries, labels
         * before the failing index are set, the rest keep their previous text, and the failure is
         * only reported.
         */
        private fun populateOneHourTimeIfException(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            try {
                if (validTimeLocal == null || validTimeLocal.isEmpty()) {
                    return
                }

                remoteViews.setTextViewText(R.id.time01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                remoteViews.setTextViewText(R.id.time02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[1]))
                remoteViews.setTextViewText(R.id.time03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[2]))
                remoteViews.setTextViewText(R.id.time04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                remoteViews.setTextViewText(R.id.time05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[4]))
            } catch(e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        /**
         * Same consecutive fallback for precipitation text and visibility. Writes happen as the
         * values are read, so a failure partway leaves the earlier slots updated.
         */
        private fun populateOneHourPrecipitationProbabilityIfException(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews,
        ) {
            try {
                remoteViews.setTextViewText(R.id.precipitationProbability01, "${precipitationProbability[0]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability02, "${precipitationProbability[1]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability03, "${precipitationProbability[2]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability04, "${precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability05, "${precipitationProbability[4]}%")

                remoteViews.setViewVisibility(R.id.precipitationProbability01, getVisibility__precipitationProbability(precipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.precipitationProbability02, getVisibility__precipitationProbability(precipitationProbabilityVisible[1]))
                remoteViews.setViewVisibility(R.id.precipitationProbability03, getVisibility__precipitationProbability(precipitationProbabilityVisible[2]))
                remoteViews.setViewVisibility(R.id.precipitationProbability04, getVisibility__precipitationProbability(precipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.precipitationProbability05, getVisibility__precipitationProbability(precipitationProbabilityVisible[4]))
            } catch(e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        private fun populateOneHourTemperatureIfException(
            temperature: ArrayList<Int>,
            remoteViews: RemoteViews,
        ) {
            // All five values are read before any view is written. A list with fewer than five
            // entries therefore changes no temperature view, and the failure is only reported.
            try {
                val temperature01 = temperature[0]
                val temperature02 = temperature[1]
                val temperature03 = temperature[2]
                val temperature04 = temperature[3]
                val temperature05 = temperature[4]

                remoteViews.setTextViewText(R.id.temperature01, abs(temperature01).toString())
                remoteViews.setTextViewText(R.id.temperature02, abs(temperature02).toString())
                remoteViews.setTextViewText(R.id.temperature03, abs(temperature03).toString())
                remoteViews.setTextViewText(R.id.temperature04, abs(temperature04).toString())
                remoteViews.setTextViewText(R.id.temperature05, abs(temperature05).toString())

                // 1. 단위 설정
                remoteViews.setViewVisibility(R.id.temperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit05, View.VISIBLE)

                // 2. 영하 권역 설정
                remoteViews.setViewVisibility(R.id.belowZeroText01, getVisibility__belowZeroText(temperature01))
                remoteViews.setViewVisibility(R.id.belowZeroText02, getVisibility__belowZeroText(temperature02))
                remoteViews.setViewVisibility(R.id.belowZeroText03, getVisibility__belowZeroText(temperature03))
                remoteViews.setViewVisibility(R.id.belowZeroText04, getVisibility__belowZeroText(temperature04))
                remoteViews.setViewVisibility(R.id.belowZeroText05, getVisibility__belowZeroText(temperature05))
            } catch(e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        /**
         * 마이그레이션 안내 배너를 표시합니다.
         */
        private fun showMigrationBanner(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // Replaces the widget with the migration layout and pushes it directly. The banner
            // root and the confirm button send the confirm broadcast, and the dismiss button sends
            // a separate one. Both carry the widget id and the widget_type key, so the receiver
            // gets the id of the widget that was tapped.
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.w_widget_layout__migration_4x2
            )

            // 확인 버튼 클릭 인텐트 설정
            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                // Confirm and dismiss differ only by action string; their extras are identical.
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x2_hourly")
            }

            // FLAG_IMMUTABLE is set directly here, while the other PendingIntents in this file
            // take their flags from MainActivity.getFlag. Immutable means the receiver gets
            // exactly these extras.
            val confirmPendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Tapping anywhere on the banner root acts as confirm, because it uses the same
            // PendingIntent as the confirm button.
            remoteViews.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            // 닫기 버튼 클릭 인텐트 설정
            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x2_hourly")
            }

            // Example: widget id 42 uses 42 for confirm and 10042 for dismiss.
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId + 10_000, // 요청 코드 분리
                dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            remoteViews.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // RemoteViews 업데이트
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * The test is strictly below zero: -1 shows the label, while 0 hides it with GONE, unlike
         * the precipitation labels, which use INVISIBLE.
         */
        private fun getVisibility__belowZeroText(temperature: Int): Int {
            return if (temperature < 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
