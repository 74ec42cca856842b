/*
 * Renders the four-by-two daily forecast home-screen widget from weather data cached per widget,
 * picking one of six layouts from the host's reported width and height. startServiceToRefreshData
 * walks every saved widget of this type, inflates the layout for its size, wires the click
 * targets, and then either shows the progress overlay or fills the views through
 * getRemoteViewWithData before pushing them with updateAppWidget. Rendering applies colors and
 * transparency from per-widget preferences first, then texts for today and for forecast slots 1 to
 * 5, then font scaling and icon variants, and last the optional extra weather value, whose writes
 * override earlier ones to the same views. Layout choice, analytics label and both font-size
 * passes each repeat the same column and height tests, so those branches must stay in step. The
 * onUpdate and onAppWidgetOptionsChanged callbacks both re-enter through
 * startServiceToRefreshData.
 */
package com.calretix.app.weather.widget.widget_provider

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.widget.configuration.F_WidgetConfigureActivity__4x2_DailyForecast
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
 * Provider for the 4x2 daily forecast widget. Both framework callbacks at the end of the class
 * delegate to startServiceToRefreshData in the companion, so every redraw triggered by those
 * callbacks runs through that method and its helpers.
 */
class WidgetProvider__4x2_DailyForecast : BaseWidgetProvider() {

    /**
     * Everything below lives in the companion object, so other classes can call
     * startServiceToRefreshData, getRemoteViewWithData and the click helpers as static-style
     * members without holding a provider instance.
     */
    companion object {
        /**
         * Public string naming this widget kind. The tracking call and the app-open click helper
         * in this file pass the separate literal "4x2_d_forecast" rather than this constant, and
         * the migration banner passes "4x2_daily".
         */
        const val WIDGET_EVENT_TYPE = "4x2_daily_forecast"

        /**
         * Redraws every widget whose stored type is the 4x2 daily forecast, directly within this
         * call. Each one gets a freshly inflated layout sized to its current options, its click
         * targets, either the progress overlay or the cached data, the warning views and a daily
         * tracking record, then one updateAppWidget. With showProgressBar true no cached data is
         * read, so the widget shows only the layout defaults under the overlay until a later call
         * passes false.
         */
        fun startServiceToRefreshData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            showProgressBar: Boolean
        ) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")
            
            // The elvis return stops the whole pass when the system id list is null. An empty
            // array just runs the loop zero times, so nothing is pushed.
            val allWidgetIds = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context) ?: return
            
            // The try sits inside the loop, so an exception for one widget is handled for that
            // widget alone and the loop carries on with the next id.
            for (widgetId in allWidgetIds) {
                try {
                    // Filter: Only 4x2 Daily Forecast (Type 5)
                    val typeSharedPreference = WidgetType_SharedPreference(context)
                    // The type comes from app preferences keyed by widget id. Ids in the system
                    // list whose stored type differs from WIDGET_4X2_DailyForecast are skipped by
                    // the check below, so other widget kinds are never redrawn here.
                    val widgetType = typeSharedPreference.getWidgetType(widgetId)
                    
                    if (widgetType != WidgetConst.WIDGET_4X2_DailyForecast) {
                        continue
                    }

                    // WidgetMigrationManager is referenced as an object, not constructed, so its
                    // banner decision is shared by every caller.
                    val migrationManager = WidgetMigrationManager
                    // shouldShowBanner is asked with the context only, not the widget id, so
                    // within one pass either every widget of this type gets the banner or none
                    // does. A banner widget skips rendering, tracking and the final update below,
                    // because showMigrationBanner pushes its own views.
                    if (migrationManager.shouldShowBanner(context)) {
                        showMigrationBanner(context, appWidgetManager, widgetId)
                        continue
                    }
                    
                    // A new RemoteViews is inflated on every pass from the size options read now.
                    // The layout therefore follows the latest resize, and no text or image from an
                    // earlier pass survives: fields not set below show whatever the layout XML
                    // defines.
                    val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(context, appWidgetManager, widgetId)
                    // Click targets are attached before any data is written, so the progress-only
                    // path and the no-cached-data path still get working buttons. The error path
                    // in the catch block inflates another layout and does not call this.
                    setClickListeners(context, remoteViews, widgetId)

                    // Progress mode shows the overlay and neither reads nor draws the cached data.
                    // This push therefore shows the fresh layout with the overlay until a later
                    // call with showProgressBar false replaces it.
                    if (showProgressBar) {
                        remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                    } else {
                        // Data mode hides the overlay explicitly instead of relying on the
                        // layout's default visibility for progressBarLayout.
                        remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                        
                        val widgetDataFromServerSharedPreferenceManager = WidgetDataFromServer_SharedPreference(context)
                        // Cached response for this widget id. When it is null nothing is drawn,
                        // but the warnings, tracking and updateAppWidget below still run, so the
                        // widget shows the bare layout with its buttons.
                        val weatherDataResponse = widgetDataFromServerSharedPreferenceManager.getWidgetData(widgetId)

                        if (weatherDataResponse != null) {
                            // Draws the data, or schedules a background refresh when the cached
                            // response has no current condition; see the method below for the
                            // throttle.
                            requestApiForNewAPiVersionIfNullOfCurrentCondition(
                                context,
                                appWidgetManager,
                                remoteViews,
                                widgetId,
                                weatherDataResponse
                            )
                        }
                    }
                    // These two calls run on both the progress and data paths, and after the data
                    // fill, so any view they set is written after everything the rendering wrote.
                    showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                    setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)

                    // A tracking record is written for every widget of this type on every pass
                    // that reaches this line, progress passes included. Its arguments are the
                    // font-size name, the layout label from getWidgetLayoutTypeForAnalytics and
                    // the extra-weather-type label.
                    val alwaysDisplayedElementDailyTracking_sharedPreference = AlwaysDisplayedElementDailyTracking_SharedPreference(context)
                    alwaysDisplayedElementDailyTracking_sharedPreference.setDailyActiveWidgetTracking(
                        context,
                        "4x2_d_forecast",
                        WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                        getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                        Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId)
                    )

                    // All calls made on remoteViews above travel together in this single push.
                    // updateAppWidget replaces the widget's whole view with this layout.
                    appWidgetManager.updateAppWidget(widgetId, remoteViews)
                    
                } catch (e: Exception) {
                    // The error path re-inflates the size-matched layout instead of reusing the
                    // half-filled one, so none of the partial writes, colors or click targets from
                    // the try block reach the screen. ErrorHandleAPI fills this new layout.
                    val currentRemoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(context, appWidgetManager, widgetId)
                    ErrorHandleAPI().errorHandleForWidgetOf4x2DailyForecast(e, currentRemoteViews)
                    // The error layout is pushed in place of the normal update, and the loop then
                    // continues with the next widget.
                    appWidgetManager.updateAppWidget(widgetId, currentRemoteViews)
                }
            }
        }

        /**
         * Returns, as a text label for tracking, the same tier that
         * getRemoteViewsColumnsSizeOverFourOrUnderFour picks. For example, a widget whose minWidth
         * gives 4 cells and whose maxHeight falls in the second tier yields
         * "4x2_d_forecast_height_160". Its tests repeat that method's branch order, so a change to
         * one must be mirrored in the other.
         */
        private fun getWidgetLayoutTypeForAnalytics(
            context: Context, appWidgetManager: AppWidgetManager?, appWidgetId: Int
        ): String {
            // The !! throws NullPointerException for a null manager; the one caller in this file
            // passes the non-null manager it received.
            val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
            // Width decides the column branch and height decides the tier. The same two options
            // drive the layout, this label and both font-size methods.
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // Under 5 cells the widget uses one of four 4x2 tiers, otherwise one of two 5x2 tiers.
            // By getColumnsCellsForSize, any minWidth below 390 gives fewer than 5 cells.
            return if (getColumnsCellsForSize(minWidth) < 5) {
                when {
                    // The when stops at the first threshold that maxHeight does not exceed, so the
                    // order of these lines decides which label a height gets. Anything above the
                    // third threshold falls to the height_250 label.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110) -> "4x2_d_forecast_height_110"
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> "4x2_d_forecast_height_160"
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200) -> "4x2_d_forecast_height_200"
                    else -> "4x2_d_forecast_height_250"
                }
            } else {
                // The wide branch has a single threshold: heights up to the HEIGHT_180 value give
                // the 180 label, and anything taller gives the 200 label.
                when {
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> "5x2_d_forecast_height_180"
                    else -> "5x2_d_forecast_height_200"
                }
            }
        }

        /**
         * Draws the cached response when it holds a current condition. When that field is null it
         * draws nothing and, at most once per throttle window, saves the time and schedules
         * scheduleLocationThenWidgetUpdateWorker, so this pass shows the bare layout.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews?,
            appWidgetId: Int,
            weatherDataResponse: ResponseData,
        ) {

            // Only the current condition is tested here. Empty daily lists and missing air-quality
            // data are handled later inside the try blocks of getRemoteViewWithData and its
            // helpers.
            if (weatherDataResponse.weatherData.data.currentCondition == null) {
                val updateTime = WidgetUpdateTime_SharedPreference(context)
                // This is a throttle: the worker is scheduled only when
                // hasBeenMoreThanTenSecondsSinceLastUpdate reports true. With three widgets
                // lacking a current condition in one loop, the first saves the time and schedules,
                // and the next two see the fresh timestamp and skip.
                if (updateTime.hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    // The time is saved before scheduling, so another call arriving while the
                    // worker is being set up already sees the new timestamp and does not schedule
                    // a second time.
                    updateTime.saveLastUpdateTime(context)
                    val workManagerSetter = WorkManagerSetterAndCanceller()
                    // WorkManagerSetterAndCanceller is created per call; the scheduling itself
                    // happens inside scheduleLocationThenWidgetUpdateWorker.
                    workManagerSetter.scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                // The !! is satisfied by the caller in this file, which passes the RemoteViews it
                // has just inflated.
                getRemoteViewWithData(
                    context, appWidgetManager, remoteViews!!, appWidgetId, weatherDataResponse
                )
            }
        }

        /**
         * Inflates the layout for the widget's current size: under 5 columns one of four height
         * tiers, otherwise one of two wider tiers, six layouts in all. The font-size methods
         * repeat these tests, so the dimension set applied later matches the layout chosen here
         * only while all of them agree.
         */
        private fun getRemoteViewsColumnsSizeOverFourOrUnderFour(
            context: Context, appWidgetManager: AppWidgetManager?, appWidgetId: Int
        ): RemoteViews {
            // Size options come from the host for this widget id. Bundle.getInt returns 0 for an
            // absent key, which gives a column count of -1 (the 4x2 branch) and compares a height
            // of 0 against each threshold.
            val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            // Tiers are picked by maxHeight alone; minHeight plays no part in the choice.
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Four cells or fewer, that is a minWidth below 390, use the 4x2 layouts.
            return if (getColumnsCellsForSize(minWidth) < 5) {
                when {
                    // The first test that passes wins, so heights up to the HEIGHT_110 threshold
                    // get the height_110 layout, and each later test sees only heights above the
                    // previous threshold.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110) -> RemoteViews(
                        context!!.applicationContext.packageName,
                        R.layout.w_widget_layout__d_4x2_daily_forecast_height_110
                    )
                    // Heights above the first threshold and up to the HEIGHT_160 one get the
                    // height_160 layout.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> RemoteViews(
                        context!!.applicationContext.packageName,
                        R.layout.w_widget_layout__d_4x2_daily_forecast_height_160
                    )
                    // Heights above the second threshold and up to the HEIGHT_200 one get the
                    // height_200 layout; anything taller falls to height_250.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200) -> RemoteViews(
                        context!!.applicationContext.packageName,
                        R.layout.w_widget_layout__d_4x2_daily_forecast_height_200
                    )
                    else -> RemoteViews(
                        context!!.applicationContext.packageName,
                        R.layout.w_widget_layout__d_4x2_daily_forecast_height_250
                    )
                }
            } else {
                when {
                    // At 5 or more cells, heights up to the HEIGHT_180 threshold use the 5x2
                    // height_180 layout, and anything taller uses the height_200 one.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> RemoteViews(
                        context!!.applicationContext.packageName,
                        R.layout.w_widget_layout__d_5x2_daily_forecast_height_180
                    )
                    else -> RemoteViews(
                        context!!.applicationContext.packageName,
                        R.layout.w_widget_layout__d_5x2_daily_forecast_height_200
                    )
                }
            }
        }

        /**
         * Turns a width into a cell count as trunc((size + 30) / 70) - 1. For minWidth 250 this is
         * 280 / 70 = 4, minus 1 gives 3; for 320 it is 350 / 70 = 5, giving 4; for 390 it is 420 /
         * 70 = 6, giving 5, the first value that selects the wide layouts.
         */
        private fun getColumnsCellsForSize(size: Int): Int {
            // ceil acts on size + 30.0, which is already whole because size is an Int, so the
            // rounding comes from toInt, which truncates the quotient toward zero. For example,
            // 389 gives 419 / 70 = 5.98, truncated to 5.
            var cells = (ceil(size + 30.0) / 70.0).toInt()
            // The prefix decrement returns the already decremented value, so the method yields the
            // truncated quotient minus one; a width of 0 gives -1.
            return --cells
        }

        /**
         * Uses the same 5-cell test as the other size checks, but fetches its own AppWidgetManager
         * from the context instead of taking one as a parameter. True means the wide layouts
         * apply.
         */
        private fun getColumnsSizeOverFourColumns(context: Context, appWidgetId: Int): Boolean {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetOptions = widgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

            return getColumnsCellsForSize(minWidth) >= 5
        }

        /**
         * Fills an inflated layout from one cached response without pushing it; the caller calls
         * updateAppWidget. Order matters where views are written twice: airQualityStatus and the
         * visible air-quality icon are set by setMisemiseData and setCurrentWeatherFontSize, then
         * overwritten by setWidgetWeatherType, which runs after both.
         */
        @SuppressLint("SetTextI18n")
        fun getRemoteViewWithData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            data: ResponseData,
        ) {
            DLog.d("getRemoteViewWithData: start")
            // Any exception escaping the helpers lands in the catch at the end, which hands these
            // same views to the error handler, so writes made before the failure stay in them.
            try {
                // Background and text colors are applied before any data is read, so a failure
                // later in this method still leaves the themed colors in the views given to the
                // error handler.
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)
                setWidgetTextColor(context, remoteViews, appWidgetId)
                // visibilityWarningLocationAlwaysIcon receives only the context and the views, so
                // whatever it shows does not depend on this response.
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // Index 0 of the daily lists supplies today's high and low, while the five
                // forecast slots read indices 1 to 5. first() throws NoSuchElementException on an
                // empty list, which the catch below handles.
                val todayMax = data.weatherData.data.dailyForecast.temperatureMax
                val todayMin = data.weatherData.data.dailyForecast.temperatureMin
                // With a max list starting at 28 and a min list starting at 19, this builds "28°/
                // 19°", with a space after the slash and none before it.
                val temperatureHighAndLow = "${todayMax.first()}°" +
                        "/ ${todayMin.first()}°"

                // The current temperature is shown as stored, followed by a degree sign. The
                // caller in this file reaches this method only after checking that
                // currentCondition is not null.
                remoteViews.setTextViewText(
                    R.id.temperature,
                    "${data.weatherData.data.currentCondition.temperature}°"
                )

                remoteViews.setTextViewText(
                    R.id.temperatureHighAndLow, temperatureHighAndLow
                )

                // WeatherAPI turns the 24-hour temperature difference into words using the
                // context's resources.
                remoteViews.setTextViewText(
                    R.id.temperatureCompareYesterday,
                    WeatherAPI.getTemperatureDifference24HourInWord(
                        context,
                        data.weatherData.data.currentCondition.temperature24HourDifference
                    )
                )

                // Location Name
                val locationInformation = data.locationInformation
                // ConvertLocationNameAPI chooses the displayed name from the location data, taking
                // its GPS flag into account.
                remoteViews.setTextViewText(
                    R.id.locationName,
                    ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInformation)
                )

                // The update time is written only when WidgetDataManager reports the last network
                // fetch as successful. Otherwise updateTime keeps the layout's own text, because
                // the layout was freshly inflated.
                val widgetDataUpdateTime = WidgetDataManager.getWidgetNetworkSuccess(context)
                if (widgetDataUpdateTime) {
                    // DateFormatAPI gets only the context here, so the shown update time does not
                    // come from this response.
                    val updateDateAndTime = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(
                        R.id.updateTime,
                        context.getString(R.string.widget_updateTime_text) + " " + updateDateAndTime
                    )
                }

                // Sets airQualityStatus to the air-quality status when air-quality data is
                // present; setWidgetWeatherType later decides what that view finally shows.
                setMisemiseData(data, remoteViews)

                // Forecast texts for slots 1 to 5 are written here. Their text sizes are set later
                // by setFontSize, and because text and size are separate view actions, that order
                // does not change the result.
                populateDailyForecastElement(context, data, remoteViews, appWidgetId)

                //Font Size
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)

                // Runs after setMisemiseData and setFontSize, so its text for airQualityStatus and
                // its image for the visible air-quality icon variant replace what those wrote.
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)
                
                // The GPS marker container follows the location's GPS flag.
                // setCurrentWeatherFontSize has already chosen which size variant of the icon
                // inside it is visible.
                if (data.locationInformation.isGpsLocation) {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }

            } catch (e: Exception) {
                // Failures from any step above go to ErrorHandleAPI with the same views, and the
                // method then returns normally, so the caller still pushes them.
                ErrorHandleAPI().errorHandleForWidgetOf4x2DailyForecast(e, remoteViews)
            }
        }

        /**
         * Writes the overall air-quality status text when both airQualityData and its data are
         * present. If either is null it writes nothing, and the view keeps its layout text.
         */
        private fun setMisemiseData(
            weatherDataResponse: ResponseData, remoteViews: RemoteViews?
        ) {
            if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                val currentOverallStatus =
                    weatherDataResponse.airQualityData.data.overallValue.status
                // The status is written through toString, so it appears in its string form
                // whatever type it has.
                remoteViews!!.setTextViewText(R.id.airQualityStatus, currentOverallStatus.toString())
            }
        }

        /**
         * Picks the background drawable from the stored background color, then sets the drawable's
         * alpha from the stored transparency.
         */
        private fun setWidgetBackgroundColor(
            context: Context, remoteViews: RemoteViews, appWidgetId: Int
        ) {
            //background color
            val widgetBackgroundColor_preferenceData: Int?
            widgetBackgroundColor_preferenceData = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
            // Both variables start at 0 and are overwritten below before use.
            var widgetBackgroundColor = 0
            var widgetTransparencyValue = 0

            // Only the BLACK constant selects the black background. Any other stored value, null
            // included, selects the white one.
            if (widgetBackgroundColor_preferenceData == Constant.BLACK) {
                // DrawableAPI finds drawables by resource name at run time.
                widgetBackgroundColor = DrawableAPI.getDrawableUsingStringName(context, "widget_background_black")
            } else {
                widgetBackgroundColor = DrawableAPI.getDrawableUsingStringName(context, "widget_background_white")
            }
            // Both the drawable and, below, the image alpha are set on R.id.widgetBackground.
            remoteViews.setImageViewResource(R.id.widgetBackground, widgetBackgroundColor)

            //background Transparency
            val widgetTransparency_preferenceData: Int
            // The stored transparency is read per widget and used as a percentage by the formula
            // below.
            widgetTransparency_preferenceData = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
            // Converts the transparency percentage to an alpha from 0 to 255 using integer
            // division. A value of 30 gives (70 * 255) / 100 = 178, 0 gives 255 (opaque) and 100
            // gives 0 (fully transparent).
            widgetTransparencyValue = ((100 - widgetTransparency_preferenceData) * 255) / 100
            // RemoteViews.setInt calls the named single-int method on the view when the widget is
            // drawn, here ImageView.setImageAlpha with the computed value.
            remoteViews.setInt(
                R.id.widgetBackground, "setImageAlpha", widgetTransparencyValue
            )
        }

        /**
         * Chooses primary, secondary and divider colors from the stored text color, then applies
         * them view by view. Only the BLACK constant selects dark text; any other value selects
         * white.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            //text color
            val widgetTextColor_preferenceData: Int?
            widgetTextColor_preferenceData = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
            var widgetTextColor = 0
            var widgetTextAlphaColor = 0
            var widgetDividerLineColor = 0

            // The dark set pairs with the BLACK text setting, and every other value gets the light
            // set in the else branch.
            if (widgetTextColor_preferenceData == Constant.BLACK) {
                // The primary text for the BLACK setting is the opaque color #222222.
                widgetTextColor = Color.parseColor("#222222")
                // The secondary color comes from a color resource rather than a literal. It is
                // used for the location, the update time and the day labels.
                widgetTextAlphaColor =
                    ContextCompat.getColor(context!!, R.color.widget_text_alpha_black_color)
                // The divider uses black with an alpha of 0x1A, that is 26 of 255.
                widgetDividerLineColor = Color.parseColor("#1A000000")
            } else {
                // Every non-BLACK setting gets white primary text, and the divider below is white
                // at the same 0x1A alpha as the black one.
                widgetTextColor = Color.parseColor("#FFFFFF")
                widgetTextAlphaColor =
                    ContextCompat.getColor(context!!, R.color.widget_text_alpha_white_color)
                widgetDividerLineColor = Color.parseColor("#1AFFFFFF")
            }

            // The text color preference is read a second time here, with the same BLACK test as
            // above, to pick the background of the extra-value box.
            val misemiseLayoutBackground = if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                DrawableAPI.getDrawableUsingStringName(context, "bg_widget_misemise_black")
            } else {
                DrawableAPI.getDrawableUsingStringName(context, "bg_widget_misemise_white")
            }
            // The box background is an image on R.id.misemiseLayout, and it follows the text color
            // setting rather than the widget background color.
            remoteViews.setImageViewResource(R.id.misemiseLayout, misemiseLayoutBackground)

            //current
            remoteViews.setTextColor(R.id.temperature, widgetTextColor)
            // The primary color covers the large temperature, today's high and low, the yesterday
            // comparison and both texts of the extra-value box.
            remoteViews.setTextColor(R.id.temperatureHighAndLow, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, widgetTextColor)
            remoteViews.setTextColor(R.id.airQualityStatus, widgetTextColor)
            remoteViews.setTextColor(R.id.misemiseText, widgetTextColor)

            // The secondary color goes to the location name and update time, and the divider gets
            // its color through setBackgroundColor.
            remoteViews.setTextColor(R.id.locationName, widgetTextAlphaColor)
            remoteViews.setTextColor(R.id.updateTime, widgetTextAlphaColor)
            remoteViews.setInt(R.id.divider, "setBackgroundColor", widgetDividerLineColor)

            //daily
            remoteViews.setTextColor(R.id.time01, widgetTextAlphaColor)
            // The day labels time01 to time05 use the secondary color.
            remoteViews.setTextColor(R.id.time02, widgetTextAlphaColor)
            remoteViews.setTextColor(R.id.time03, widgetTextAlphaColor)
            remoteViews.setTextColor(R.id.time04, widgetTextAlphaColor)
            remoteViews.setTextColor(R.id.time05, widgetTextAlphaColor)

            // The high, low and slash views of the five slots share the primary color.
            // Precipitation and marginUnit views are not colored here, so they keep the layout's
            // color.
            remoteViews.setTextColor(R.id.temperatureHigh01, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureHigh02, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureHigh03, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureHigh04, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureHigh05, widgetTextColor)

            remoteViews.setTextColor(R.id.temperatureLow01, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureLow02, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureLow03, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureLow04, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureLow05, widgetTextColor)

            remoteViews.setTextColor(R.id.temperatureSlash01, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureSlash02, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureSlash03, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureSlash04, widgetTextColor)
            remoteViews.setTextColor(R.id.temperatureSlash05, widgetTextColor)
        }

        /**
         * Sets text sizes and icon variants in two passes, first the current-weather block and
         * then the forecast slots. Each pass reads the font preference and the size options again
         * itself.
         */
        private fun setFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager?,
            weatherDataResponse: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            setCurrentWeatherFontSize(
                context,
                appWidgetManager,
                weatherDataResponse,
                remoteViews,
                appWidgetId
            )
            setDailyForecastFontSize(
                context,
                appWidgetManager,
                weatherDataResponse,
                remoteViews,
                appWidgetId
            )
        }

        /**
         * Handles the current-weather block. It first scales seven text views by the stored font
         * factor, using the dimension set of the layout tier. Then, based on the font-size name,
         * it shows one of five size variants for the GPS, settings, refresh, weather and
         * air-quality icons and sets their images.
         */
        private fun setCurrentWeatherFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager?,
            weatherDataResponse: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
            // The font-size name is matched against "very_small", "small", "default", "large" and
            // "very_large" in the when below. Any other string matches no branch, so no icon
            // variant is toggled or set.
            val fontSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)
            // The scale factor for that name is multiplied into every text size below.
            val fontSize_fromSharedPreferenceData = widgetFontSize_sharedPreference.getFontSizeOfPercentageForWidget(fontSize)

            // Uses the same size options and the same !! as layout selection. The tests below must
            // pick the tier of the layout that was inflated; otherwise sizes meant for one layout
            // land on another.
            val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Under 5 cells the widget_4x2_d_* dimensions apply; at 5 or more the widget_5x3_d_*
            // ones do.
            if (getColumnsCellsForSize(minWidth) < 5) {
                when {
                    // Heights up to the first threshold use the widget_4x2_d_110dp dimensions,
                    // matching the height_110 layout.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110) -> {
                        // Each size is the dimension in pixels times the factor, divided by screen
                        // density, then applied as dip. For example, a 40dp dimension on a
                        // 2.5-density screen reads as 100px; a factor of 1.1 makes it 110, and 110
                        // / 2.5 gives 44dp.
                        remoteViews.setTextViewTextSize(
                            R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__temperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // Today's high and low text has its own dimension,
                        // temperatureHighAndLowTextSize.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__temperatureHighAndLowTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // The yesterday comparison text is sized separately from the high and low.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__temperatureCompareYesterdayTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // The location name takes locationNameTextSize for this tier.
                        remoteViews.setTextViewTextSize(
                            R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // updateTime reuses the locationNameTextSize dimension, so in every tier
                        // it matches the size of the location name.
                        remoteViews.setTextViewTextSize(
                            R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // The extra-value label misemiseText and the value airQualityStatus share
                        // the miseTextSize dimension.
                        remoteViews.setTextViewTextSize(
                            R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    // The second tier uses the widget_4x2_d_160dp dimensions, matching the
                    // height_160 layout, for the same seven views as the first tier.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> {
                        remoteViews.setTextViewTextSize(
                            R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__temperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__temperatureHighAndLowTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__temperatureCompareYesterdayTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // In this tier too, the update time reads the location name's dimension
                        // rather than a separate one.
                        remoteViews.setTextViewTextSize(
                            R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    // The third tier uses the widget_4x2_d_200dp dimensions, matching the
                    // height_200 layout.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200) -> {
                        remoteViews.setTextViewTextSize(
                            R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__temperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__temperatureHighAndLowTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__temperatureCompareYesterdayTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    else -> {
                        // Heights above the third threshold use the widget_4x2_d_250dp dimensions,
                        // matching the height_250 layout.
                        remoteViews.setTextViewTextSize(
                            R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__temperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__temperatureHighAndLowTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__temperatureCompareYesterdayTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                }
            } else {
                when {
                    // Wide widgets up to the HEIGHT_180 threshold use the widget_5x3_d_180dp
                    // dimensions, applied to the 5x2 height_180 layout.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> {
                        remoteViews.setTextViewTextSize(
                            R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__temperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__temperatureHighAndLowTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__temperatureCompareYesterdayTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    else -> {
                        // Taller wide widgets use the widget_5x3_d_200dp dimensions with the 5x2
                        // height_200 layout.
                        remoteViews.setTextViewTextSize(
                            R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__temperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHighAndLow,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__temperatureHighAndLowTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureCompareYesterday,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__temperatureCompareYesterdayTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__locationNameTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__miseTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                }
            }
            // These hold the icon resource names and the weather icon id for the chosen theme;
            // both branches below assign all four.
            var isGpsLocationIcon = ""
            var settingButton = ""
            var refreshButton = ""
            var weatherIcon = 0

            val widgetText_TextColor_SharedPreference = WidgetTextColor_SharedPreference(context)
            // Dark text (BLACK) takes the icons with "black" in their names and the weather icon
            // from the whiteColorTheme variant. Every other setting takes the "white" names and
            // the plain variant.
            if (widgetText_TextColor_SharedPreference.getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                // The current icon number selects the large weather icon resource id.
                // currentCondition has already been checked for null by the caller of
                // getRemoteViewWithData.
                weatherIcon = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                    context, weatherDataResponse.weatherData.data.currentCondition.iconNumber
                )
                settingButton = "btn_widget_setting_black"
                refreshButton = "btn_widget_refresh_black"
                isGpsLocationIcon = "ic_widget_location_black"
            } else {
                weatherIcon = WeatherAPI.getLargeWeatherIconName(
                    context, weatherDataResponse.weatherData.data.currentCondition.iconNumber
                )
                settingButton = "btn_widget_setting_white"
                refreshButton = "btn_widget_refresh_white"
                isGpsLocationIcon = "ic_widget_location_white"
            }

            // Each branch shows one of five prebuilt size variants of the GPS, settings, refresh,
            // weather and air-quality icons and hides the other four. Images are set only on the
            // visible variant, so hidden variants keep the layout's images.
            when (fontSize) {
                "very_small" -> {
                    // very_small: every icon family is switched to its _very_small variant, so
                    // after this branch no two variants of one icon are visible at once.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // DrawableAPI turns the chosen names into resource ids at this point, while
                    // weatherIcon is already an id from WeatherAPI.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, isGpsLocationIcon))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingButton))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshButton))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, weatherIcon)

                    // The air-quality icon is chosen by grade and set only when air-quality data
                    // exists. setWidgetWeatherType later sets this same variant's image again, so
                    // its choice is the one displayed.
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        val currentAirQualityIconNumber =
                            weatherDataResponse.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_very_small,
                            EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentAirQualityIconNumber)
                        )
                    }
                }

                "small" -> {
                    // small: same pattern, with the _small variants visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, isGpsLocationIcon))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingButton))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshButton))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, weatherIcon)

                    // Same air-quality guard as in the very_small branch, applied to the _small
                    // icon.
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        val currentAirQualityIconNumber =
                            weatherDataResponse.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_small,
                            EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentAirQualityIconNumber)
                        )
                    }
                }

                "default" -> {
                    // default: the suffix-free ids are the visible variants.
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

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, isGpsLocationIcon))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingButton))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshButton))
                    remoteViews.setImageViewResource(R.id.weatherIcon, weatherIcon)
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        val currentAirQualityIconNumber =
                            weatherDataResponse.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon,
                            EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentAirQualityIconNumber)
                        )
                    }
                }

                "large" -> {
                    // large: the _large variants are shown and the other four hidden.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, isGpsLocationIcon))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingButton))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshButton))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, weatherIcon)
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        val currentAirQualityIconNumber =
                            weatherDataResponse.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_large,
                            EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentAirQualityIconNumber)
                        )
                    }
                }
                "very_large" -> {
                    // very_large: the _very_large variants are shown. The hide calls are listed in
                    // a different order from the other branches, but every family still has all
                    // four other variants set to GONE.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, isGpsLocationIcon))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingButton))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshButton))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, weatherIcon)
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        val currentAirQualityIconNumber =
                            weatherDataResponse.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                            R.id.airQualityIcon_very_large,
                            EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentAirQualityIconNumber)
                        )
                    }
                }
            }
        }

        /**
         * Handles the five forecast slots. It scales the day labels, precipitation texts,
         * marginUnit views, highs, slashes and lows with the tier's dimension set. It then
         * resolves five forecast icons from iconNumber indices 1 to 5 and shows them in the size
         * variant named by the font preference.
         */
        private fun setDailyForecastFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager?,
            weatherDataResponse: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The preference reads repeat those in setCurrentWeatherFontSize, so both passes use
            // the same name and factor while the stored preference is unchanged.
            val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
            val fontSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)
            val fontSize_fromSharedPreferenceData = widgetFontSize_sharedPreference.getFontSizeOfPercentageForWidget(fontSize)

            // The tier tests repeat the layout selection and must keep the same thresholds and
            // order.
            val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            if (getColumnsCellsForSize(minWidth) < 5) {
                when {
                    // The height_110 tier applies widget_4x2_d_110dp dimensions to 30 slot views:
                    // five each of time, precipitation, marginUnit, high, slash and low.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_110) -> {
                        // Day labels for slots 1 to 5 share timeTextSize. With a factor of 1.0,
                        // density cancels out and each label ends up at its dimension in dp.
                        remoteViews.setTextViewTextSize(
                            R.id.time01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // The day/night precipitation texts share
                        // precipitationProbabilityTextSize.
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // marginUnit01 to 05 take marginUnitTextSize. No code here writes their
                        // text, so it comes from the layout.
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // Highs use elementTemperatureTextSize, the same dimension the slashes and
                        // lows below use, so the three parts of each slot's high/low line stay the
                        // same size.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // The slash separators between each slot's high and low are sized like the
                        // temperatures.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // The lows complete the slot rows, at the same size as the highs.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_110dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    // The height_160 tier applies the widget_4x2_d_160dp dimensions to the same 30
                    // views.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) -> {
                        remoteViews.setTextViewTextSize(
                            R.id.time01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // Precipitation texts for the 160 tier.
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // Highs, slashes and lows in this tier again share the 160dp
                        // elementTemperatureTextSize.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_160dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    // The height_200 tier applies the widget_4x2_d_200dp dimensions.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_200) -> {
                        remoteViews.setTextViewTextSize(
                            R.id.time01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // Temperature parts for the 200 tier share a single dimension.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    else -> {
                        // The height_250 tier, reached when maxHeight exceeds the third threshold,
                        // applies the widget_4x2_d_250dp dimensions.
                        remoteViews.setTextViewTextSize(
                            R.id.time01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_4x2_d_250dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                }
            } else {
                when {
                    // The wide 180 tier applies the widget_5x3_d_180dp dimensions to the 30 slot
                    // views.
                    maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_180) -> {
                        remoteViews.setTextViewTextSize(
                            R.id.time01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_180dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                    else -> {
                        // The wide 200 tier applies the widget_5x3_d_200dp dimensions.
                        remoteViews.setTextViewTextSize(
                            R.id.time01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.time05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__timeTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.precipitationProbability05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__precipitationProbabilityTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.marginUnit05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__marginUnitTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        // These temperature calls are written on fewer lines, but highs, slashes
                        // and lows still share the elementTemperatureTextSize dimension, as in the
                        // other tiers.
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureHigh05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash01,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash02,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash03,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash04,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureSlash05,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )

                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow01, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow02, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow03, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow04, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                        remoteViews.setTextViewTextSize(
                            R.id.temperatureLow05, TypedValue.COMPLEX_UNIT_DIP, (context!!.resources.getDimension(
                                R.dimen.widget_5x3_d_200dp__elementTemperatureTextSize
                            ) * fontSize_fromSharedPreferenceData / context!!.resources.displayMetrics.density)
                        )
                    }
                }
            }

            // Slots 1 to 5 read indices 1 to 5 of the daily lists; index 0 is today and appears in
            // the current block.
            var dailyForecast = weatherDataResponse.weatherData.data.dailyForecast


            // These are the icon ids for the five slots; every path below assigns all five.
            var currentWeatherIcon01 = 0
            var currentWeatherIcon02 = 0
            var currentWeatherIcon03 = 0
            var currentWeatherIcon04 = 0
            var currentWeatherIcon05 = 0

            // The BLACK text setting picks whiteColorTheme icons, matching the choice made for the
            // current weather icon.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                // All five lookups share one try. If the list has fewer than 6 entries or any
                // lookup throws, the catch replaces all five with the icon for number 50,
                // including icons already computed.
                try {
                    currentWeatherIcon01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context, dailyForecast.iconNumber[1]
                    )
                    currentWeatherIcon02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context, dailyForecast.iconNumber[2]
                    )
                    currentWeatherIcon03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context, dailyForecast.iconNumber[3]
                    )
                    currentWeatherIcon04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context, dailyForecast.iconNumber[4]
                    )
                    currentWeatherIcon05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context, dailyForecast.iconNumber[5]
                    )
                } catch (e: Exception) {
                    // Fallback for the dark-text theme: icon number 50 for every slot.
                    currentWeatherIcon01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)
                    currentWeatherIcon02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)
                    currentWeatherIcon03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)
                    currentWeatherIcon04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)
                    currentWeatherIcon05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)
                }
            } else {
                // The white-text theme uses the same indexing and the same all-or-nothing
                // fallback.
                try {
                    currentWeatherIcon01 = WeatherAPI.getLargeWeatherIconName(
                        context, dailyForecast.iconNumber[1]
                    )
                    currentWeatherIcon02 = WeatherAPI.getLargeWeatherIconName(
                        context, dailyForecast.iconNumber[2]
                    )
                    currentWeatherIcon03 = WeatherAPI.getLargeWeatherIconName(
                        context, dailyForecast.iconNumber[3]
                    )
                    currentWeatherIcon04 = WeatherAPI.getLargeWeatherIconName(
                        context, dailyForecast.iconNumber[4]
                    )
                    currentWeatherIcon05 = WeatherAPI.getLargeWeatherIconName(
                        context, dailyForecast.iconNumber[5]
                    )
                } catch (e: Exception) {
                    // Fallback for the white-text theme: icon number 50 for every slot.
                    currentWeatherIcon01 = WeatherAPI.getLargeWeatherIconName(context, 50)
                    currentWeatherIcon02 = WeatherAPI.getLargeWeatherIconName(context, 50)
                    currentWeatherIcon03 = WeatherAPI.getLargeWeatherIconName(context, 50)
                    currentWeatherIcon04 = WeatherAPI.getLargeWeatherIconName(context, 50)
                    currentWeatherIcon05 = WeatherAPI.getLargeWeatherIconName(context, 50)
                }
            }

            // Shows the slot icons in the size variant named by the font preference and hides the
            // other four variants of each. A name outside the five leaves visibilities and images
            // as the layout defines them.
            when (fontSize) {
                "very_small" -> {
                    // very_small: the five _very_small slot icons are shown, and all 20 other slot
                    // icon views are hidden.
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

                    // Images go only to the visible variant.
                    remoteViews.setImageViewResource(R.id.icon01_very_small, currentWeatherIcon01)
                    remoteViews.setImageViewResource(R.id.icon02_very_small, currentWeatherIcon02)
                    remoteViews.setImageViewResource(R.id.icon03_very_small, currentWeatherIcon03)
                    remoteViews.setImageViewResource(R.id.icon04_very_small, currentWeatherIcon04)
                    remoteViews.setImageViewResource(R.id.icon05_very_small, currentWeatherIcon05)

                }
                "small" -> {
                    // small: the _small slot icons are visible.
                    remoteViews.setViewVisibility(R.id.icon01_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon02_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon03_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon04_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon05_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)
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

                    remoteViews.setImageViewResource(R.id.icon01_small, currentWeatherIcon01)
                    remoteViews.setImageViewResource(R.id.icon02_small, currentWeatherIcon02)
                    remoteViews.setImageViewResource(R.id.icon03_small, currentWeatherIcon03)
                    remoteViews.setImageViewResource(R.id.icon04_small, currentWeatherIcon04)
                    remoteViews.setImageViewResource(R.id.icon05_small, currentWeatherIcon05)
                }
                "default" -> {
                    // default: the suffix-free icon01 to icon05 are visible.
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

                    remoteViews.setImageViewResource(R.id.icon01, currentWeatherIcon01)
                    remoteViews.setImageViewResource(R.id.icon02, currentWeatherIcon02)
                    remoteViews.setImageViewResource(R.id.icon03, currentWeatherIcon03)
                    remoteViews.setImageViewResource(R.id.icon04, currentWeatherIcon04)
                    remoteViews.setImageViewResource(R.id.icon05, currentWeatherIcon05)
                }

                "large" -> {
                    // large: the _large slot icons are visible.
                    remoteViews.setViewVisibility(R.id.icon01_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon02_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon03_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon04_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon05_large, View.VISIBLE)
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
                    remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

                    remoteViews.setImageViewResource(R.id.icon01_large, currentWeatherIcon01)
                    remoteViews.setImageViewResource(R.id.icon02_large, currentWeatherIcon02)
                    remoteViews.setImageViewResource(R.id.icon03_large, currentWeatherIcon03)
                    remoteViews.setImageViewResource(R.id.icon04_large, currentWeatherIcon04)
                    remoteViews.setImageViewResource(R.id.icon05_large, currentWeatherIcon05)
                }

                "very_large" -> {
                    // very_large: the _very_large slot icons are visible, with the other four
                    // variants hidden in a different listing order.
                    remoteViews.setViewVisibility(R.id.icon01_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon02_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon03_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon04_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.icon05_very_large, View.VISIBLE)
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
                    remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

                    remoteViews.setImageViewResource(R.id.icon01_very_large, currentWeatherIcon01)
                    remoteViews.setImageViewResource(R.id.icon02_very_large, currentWeatherIcon02)
                    remoteViews.setImageViewResource(R.id.icon03_very_large, currentWeatherIcon03)
                    remoteViews.setImageViewResource(R.id.icon04_very_large, currentWeatherIcon04)
                    remoteViews.setImageViewResource(R.id.icon05_very_large, currentWeatherIcon05)
                }
            }
        }

        /**
         * Fills the extra-value box according to the widget's chosen type: air quality, none,
         * feels-like temperature, UV, precipitation, wind or humidity. Each branch sets the box
         * label (misemiseText), the value (airQualityStatus), the box visibility and an icon
         * drawable. After the branches, the icon goes to whichever air-quality icon variant
         * matches the font size.
         */
        private fun setWidgetWeatherType(
            context: Context,
            weatherDataResponse: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The stored type is compared with the constants on
            // Widget_AdditionalWeatherType_SharedPreference. A value equal to none of them runs no
            // branch, which leaves drawable at 0 and the box visibility as earlier steps set it.
            val widgetType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            // This stays 0 only when no branch matches; every branch and the catch assign a
            // drawable.
            var drawable = 0
            try {
                if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                    var currentCondition = 0
                    // With air-quality data, the box is shown with its status and the grade picks
                    // the icon. Without it, the box is hidden and grade 0 is used for the icon.
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        remoteViews.setViewVisibility(
                            R.id.widgetMisemiseContainer, View.VISIBLE
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            weatherDataResponse.airQualityData.data.overallValue.status.toString()
                        )
                        currentCondition = weatherDataResponse.airQualityData.data.overallValue.grade
                    } else {
                        remoteViews.setViewVisibility(
                            R.id.widgetMisemiseContainer, View.GONE
                        )
                    }
                    // The emoticon is looked up even when the box is hidden, and the box label is
                    // set in both cases.
                    drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentCondition)
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context!!.resources.getString(R.string.misemise_current_main_title)
                    )
                } else if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                    // None hides the box, yet still computes the icon from the grade, or from 0
                    // without data, and sets it below.
                    var currentCondition = 0
                    if (weatherDataResponse.airQualityData != null && weatherDataResponse.airQualityData.data != null) {
                        currentCondition = weatherDataResponse.airQualityData.data.overallValue.grade
                    }
                    drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, currentCondition)
                    remoteViews.setViewVisibility(
                        R.id.widgetMisemiseContainer, View.GONE
                    )
                } else if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    // Feels like: a fixed temperature icon, the real-feel value with a degree
                    // sign, and the box shown.
                    drawable = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context!!.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus, "${weatherDataResponse.weatherData.data.currentCondition.temperatureRealFeel}°"
                    )
                    remoteViews.setViewVisibility(
                        R.id.widgetMisemiseContainer, View.VISIBLE
                    )
                } else if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    // UV: the icon comes from uvIndexIcon and the text from uvIndex through UvAPI.
                    drawable = UvAPI.getSmallUvIconDrawable(
                        context, weatherDataResponse.weatherData.data.currentCondition.uvIndexIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context!!.resources.getString(R.string.additional_weather_type_uv_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        UvAPI.getUvDescriptionForHourlyForecast(
                            context, weatherDataResponse.weatherData.data.currentCondition.uvIndex
                        )
                    )
                    remoteViews.setViewVisibility(
                        R.id.widgetMisemiseContainer, View.VISIBLE
                    )
                } else if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    // Precipitation: the icon comes from precipitationAmountIcon and the
                    // description from precipitationAmount.
                    drawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        context, weatherDataResponse.weatherData.data.currentCondition.precipitationAmountIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context!!.resources.getString(R.string.additional_weather_type_precipitation_text)
                    )

                    remoteViews.setTextViewText(
                        R.id.airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                            context, weatherDataResponse.weatherData.data.currentCondition.precipitationAmount
                        )
                    )
                    remoteViews.setViewVisibility(
                        R.id.widgetMisemiseContainer, View.VISIBLE
                    )
                } else if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    // Wind: the icon comes from windSpeedIcon and the description from windSpeed
                    // through WindAPI.
                    drawable = WindAPI.getSmallWindIconDrawable(
                        context, weatherDataResponse.weatherData.data.currentCondition.windSpeedIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context!!.resources.getString(R.string.additional_weather_type_wind_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        WindAPI.getWindDescriptionForHourlyForecast(
                            context, weatherDataResponse.weatherData.data.currentCondition.windSpeed
                        )
                    )
                    remoteViews.setViewVisibility(
                        R.id.widgetMisemiseContainer, View.VISIBLE
                    )
                } else if (widgetType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    // Humidity: the icon comes from relativeHumidityIcon and the description from
                    // relativeHumidity through HumidityAPI.
                    drawable = HumidityAPI.getSmallHumidityIconDrawable(
                        context, weatherDataResponse.weatherData.data.currentCondition.relativeHumidityIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context!!.resources.getString(R.string.additional_weather_type_humidity_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        HumidityAPI.getHumidityDescriptionForHourlyForecast(
                            context, weatherDataResponse.weatherData.data.currentCondition.relativeHumidity
                        )
                    )
                    remoteViews.setViewVisibility(
                        R.id.widgetMisemiseContainer, View.VISIBLE
                    )
                }
            } catch (e: Exception) {
                // An exception in any branch prints its trace and falls back to the grade-0
                // emoticon. Texts and visibility already set before the failure stay as they are.
                e.printStackTrace()
                drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }
            // The drawable goes to the variant matching the font-size name, which is the one
            // setCurrentWeatherFontSize made visible; a name outside the five sets nothing.
            val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
            when (widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)) {
                "very_small" -> remoteViews.setImageViewResource(
                    R.id.airQualityIcon_very_small, drawable
                )
                "small" -> remoteViews.setImageViewResource(
                    R.id.airQualityIcon_small, drawable
                )
                "default" -> remoteViews.setImageViewResource(
                    R.id.airQualityIcon, drawable
                )
                "large" -> remoteViews.setImageViewResource(
                    R.id.airQualityIcon_large, drawable
                )
                "very_large" -> remoteViews.setImageViewResource(
                    R.id.airQualityIcon_very_large, drawable
                )
            }
        }

        /**
         * Writes the forecast slot texts (day labels, precipitation chances, highs and lows)
         * through three helpers, each with its own try, so one short list does not stop the other
         * helpers.
         */
        private fun populateDailyForecastElement(
            context: Context,
            weatherDataResponse: ResponseData,
            remoteViews: RemoteViews?,
            appWidgetId: Int
        ) {
            DLog.d("populateDailyForecastElement: start")
            val dailyForecast = weatherDataResponse.weatherData.data.dailyForecast
            // Day labels are skipped when the time list is null or its first entry is null. An
            // empty list throws at time[0], which this method does not catch, so the exception
            // reaches the catch in getRemoteViewWithData.
            if (dailyForecast.time != null && dailyForecast.time[0] != null) {
                populateDailyForecastTime(context, dailyForecast.time, remoteViews)
            }

            // Precipitation and temperatures run regardless of the time check.
            populateDailyForecastPrecipitationProbability(dailyForecast, remoteViews)

            populateDailyForecastTemperature(
                dailyForecast.temperatureMax, dailyForecast.temperatureMin, remoteViews
            )
        }

        /**
         * Turns entries 1 to 5 of the local valid-time list into "date (weekday)" labels.
         */
        private fun populateDailyForecastTime(
            context: Context, validTimeLocal: ArrayList<String>, remoteViews: RemoteViews?
        ) {
            DLog.d("populateDailyForecastTime: start : $validTimeLocal")
            try {
                // All five entries are parsed before any label is written, so a list shorter than
                // 6, or any failure while parsing, leaves all five labels with the layout's text.
                val dailyTime01 =
                    DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[1])
                val dailyTime02 =
                    DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[2])
                val dailyTime03 =
                    DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[3])
                val dailyTime04 =
                    DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[4])
                val dailyTime05 =
                    DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[5])
                // The label format is dateOfWeek, a space, then dayOfWeek in parentheses: a date
                // part X and day part Y give "X (Y)".
                remoteViews!!.setTextViewText(
                    R.id.time01,
                    dailyTime01.dateOfWeek + " (" + dailyTime01.dayOfWeek + ")"
                )
                remoteViews.setTextViewText(
                    R.id.time02,
                    dailyTime02.dateOfWeek + " (" + dailyTime02.dayOfWeek + ")"
                )
                remoteViews.setTextViewText(
                    R.id.time03,
                    dailyTime03.dateOfWeek + " (" + dailyTime03.dayOfWeek + ")"
                )
                remoteViews.setTextViewText(
                    R.id.time04,
                    dailyTime04.dateOfWeek + " (" + dailyTime04.dayOfWeek + ")"
                )
                remoteViews.setTextViewText(
                    R.id.time05, dailyTime05.dateOfWeek + " (" + dailyTime05.dayOfWeek + ")"
                )
            } catch (e: java.lang.Exception) {
                // Failures are reported to Crashlytics as a new Exception whose message embeds the
                // original's toString, rather than as the original exception.
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
            }
        }

        /**
         * Writes each slot's day and night chance of precipitation, then hides slots whose
         * visibility flag is not true.
         */
        private fun populateDailyForecastPrecipitationProbability(
            dailyForecast: C_DailyForecast, remoteViews: RemoteViews?
        ) {
            DLog.d("populateDailyForecastPrecipitationProbability: start")
            try {
                // The format is day percent, slash, night percent: day 30 and night 60 give
                // "30%/60%".
                remoteViews!!.setTextViewText(
                    R.id.precipitationProbability01, "${dailyForecast.day.precipitationProbability[1]}%/" +
                            "${dailyForecast.night.precipitationProbability[1]}%"
                )
                remoteViews.setTextViewText(
                    R.id.precipitationProbability02, "${dailyForecast.day.precipitationProbability[2]}%/" +
                            "${dailyForecast.night.precipitationProbability[2]}%"
                )
                remoteViews.setTextViewText(
                    R.id.precipitationProbability03, "${dailyForecast.day.precipitationProbability[3]}%/" +
                            "${dailyForecast.night.precipitationProbability[3]}%"
                )
                remoteViews.setTextViewText(
                    R.id.precipitationProbability04, "${dailyForecast.day.precipitationProbability[4]}%/" +
                            "${dailyForecast.night.precipitationProbability[4]}%"
                )
                remoteViews.setTextViewText(
                    R.id.precipitationProbability05, "${dailyForecast.day.precipitationProbability[5]}%/" +
                            "${dailyForecast.night.precipitationProbability[5]}%"
                )

                // Visibility is applied only after all five texts, so a throw while writing texts
                // skips every visibility call. For example, lists with three entries set slots 1
                // and 2, then index 3 throws, and slots 3 to 5 plus all five visibility calls are
                // skipped.
                remoteViews.setViewVisibility(
                    R.id.precipitationProbability01,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[1])
                )
                remoteViews.setViewVisibility(
                    R.id.precipitationProbability02,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[2])
                )
                remoteViews.setViewVisibility(
                    R.id.precipitationProbability03,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[3])
                )
                remoteViews.setViewVisibility(
                    R.id.precipitationProbability04,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[4])
                )
                remoteViews.setViewVisibility(
                    R.id.precipitationProbability05,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[5])
                )
            } catch (e: java.lang.Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastIcon Exception : $e"))
            }
        }

        /**
         * Only an explicit true makes the text visible. False and null both give INVISIBLE, which
         * hides the text but, unlike GONE, keeps its space in the layout.
         */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            return if (isPrecipitationProbabilityVisible != null && isPrecipitationProbabilityVisible) {
                View.VISIBLE
            } else View.INVISIBLE
        }

        /**
         * Writes slots 1 to 5 of the highs, then the lows, each with a degree sign.
         */
        private fun populateDailyForecastTemperature(
            temperatureHigh: ArrayList<Int>,
            temperatureLow: ArrayList<Int>,
            remoteViews: RemoteViews?
        ) {
            DLog.d("populateDailyForecastTemperature: start")
            try {
                // Writes happen one call at a time, highs first. With six highs but three lows,
                // all highs and lows 1 and 2 are set before index 3 of the low list throws.
                remoteViews!!.setTextViewText(R.id.temperatureHigh01, "${temperatureHigh[1]}°")
                remoteViews.setTextViewText(R.id.temperatureHigh02, "${temperatureHigh[2]}°")
                remoteViews.setTextViewText(R.id.temperatureHigh03, "${temperatureHigh[3]}°")
                remoteViews.setTextViewText(R.id.temperatureHigh04, "${temperatureHigh[4]}°")
                remoteViews.setTextViewText(R.id.temperatureHigh05, "${temperatureHigh[5]}°")
                remoteViews.setTextViewText(R.id.temperatureLow01, "${temperatureLow[1]}°")
                remoteViews.setTextViewText(R.id.temperatureLow02, "${temperatureLow[2]}°")
                remoteViews.setTextViewText(R.id.temperatureLow03, "${temperatureLow[3]}°")
                remoteViews.setTextViewText(R.id.temperatureLow04, "${temperatureLow[4]}°")
                remoteViews.setTextViewText(R.id.temperatureLow05, "${temperatureLow[5]}°")
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
            }
        }

        /**
         * Attaches every click target the layout offers. The app-open label "4x2_d_forecast" is
         * the same one used for tracking in startServiceToRefreshData.
         */
        private fun setClickListeners(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            setClickListener__AppOpenButton(context, remoteViews, "4x2_d_forecast")
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            // The settings button opens the configuration activity for this widget; see
            // getConfigureActivityIntent.
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            // The background-location warning gets two targets, defined below.
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }

        /**
         * Makes the re-add prompt open the configuration activity, with this widget's id as an
         * extra and no action set.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(
            context: Context, remoteViews: RemoteViews, widgetId: Int
        ) {
            val intent = Intent(
                context.applicationContext, F_WidgetConfigureActivity__4x2_DailyForecast::class.java
            )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            // The request code is the widget id, so each widget's PendingIntent is distinct and
            // FLAG_UPDATE_CURRENT refreshes only that widget's extras. The flag value passes
            // through MainActivity.getFlag.
            remoteViews.setOnClickPendingIntent(
                R.id.pleaseAddWidgetAgainLayout, PendingIntent.getActivity(
                    context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            )
        }

        /**
         * Points the settings button at the configure intent built below.
         */
        fun setClickListener__StartConfigureActivityButton(
            context: Context, remoteViews: RemoteViews, widgetId: Int
        ) {
            remoteViews.setOnClickPendingIntent(
                R.id.settingButton,
                getConfigureActivityIntent(context, widgetId)
            )
        }

        /**
         * Builds the PendingIntent that opens the configuration activity for one widget. The
         * settings button and the warning body both use it.
         */
        fun getConfigureActivityIntent(
            context: Context, widgetId: Int
        ): PendingIntent {
            val intent = Intent(
                context.applicationContext, F_WidgetConfigureActivity__4x2_DailyForecast::class.java
            )
            // The action separates this intent from the re-add one, which targets the same
            // activity with the same request code and no action. PendingIntent matching compares
            // actions but not extras, so without the action the two would resolve to one
            // PendingIntent.
            intent.action = "goToSettingFromWidget"
            // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK starts the activity in
            // a fresh task, clearing any existing task for it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // The request code is the widget id. With FLAG_UPDATE_CURRENT, a later call for the
            // same widget replaces the extras of the existing PendingIntent instead of creating a
            // second one.
            return PendingIntent.getActivity(
                context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }

        /**
         * The warning layout opens the configuration activity, while its close button sends a
         * broadcast to WidgetActionBroadCastReceiver.
         */
        fun setClickListener__BackgroundLocationPermission(
            context: Context, remoteViews: RemoteViews, widgetId: Int
        ) {
            val intent = Intent(
                context.applicationContext, WidgetActionBroadCastReceiver::class.java
            )
            intent.action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            // With request code 0 and no widget extra, every widget shares one close
            // PendingIntent, and the broadcast carries no widget id.
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

            // Tapping the warning body reuses the configure PendingIntent, the same one the
            // settings button fires.
            remoteViews.setOnClickPendingIntent(
                R.id.backgroundLocationPermissionWarningLayout,
                getConfigureActivityIntent(context, widgetId)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.backgroundLocationPermissionWarningClose, pendingIntent
            )
        }

        /**
         * Replaces the widget's view with the migration banner and pushes it at once. The root and
         * confirm button send a confirm broadcast and the dismiss button another; both go to
         * MigrationBannerClickReceiver with the widget id and the type "4x2_daily".
         */
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // The banner has its own layout, so none of the weather views, colors or listeners
            // from the normal path apply to it.
            val views = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_4x2)
            
            // Click Root
            val intent = Intent(context, MigrationBannerClickReceiver::class.java)
            intent.action = "com.calretix.app.weather.MIGRATION_CONFIRM"
            intent.putExtra("widget_id", appWidgetId)
            intent.putExtra("widget_type", "4x2_daily")
            // The request code is the widget id, so each widget has its own confirm PendingIntent.
            // FLAG_IMMUTABLE is passed directly here rather than through MainActivity.getFlag.
            val pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // The root and the confirm button share one PendingIntent, so a tap on the banner
            // confirms unless it lands on a child with its own target, such as the dismiss button.
            views.setOnClickPendingIntent(R.id.migrationBannerRoot, pendingIntent)
            views.setOnClickPendingIntent(R.id.confirmButton, pendingIntent)

            // Dismiss
            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java)
            dismissIntent.action = "com.calretix.app.weather.MIGRATION_DISMISS"
            dismissIntent.putExtra("widget_id", appWidgetId)
            dismissIntent.putExtra("widget_type", "4x2_daily")
            // Dismiss uses request code appWidgetId + 10000 to keep it apart from the confirm
            // request code of the same widget; widget 42 gets 42 for confirm and 10042 for
            // dismiss. Its action also differs from the confirm one.
            val dismissPendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 10000, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // Pushed here, which is why the caller skips its own update for this widget.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Framework update callback for this provider.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        // The base class handling runs before the redraw.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Apart from super, the id array is not used: every saved widget of this type is redrawn
        // from cache, without the progress overlay.
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    /**
     * Called when the host resizes the widget or changes its options. Redrawing re-runs the size
     * tests, so the layout tier follows the new size.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val widgetDataFromServerSharedPreferenceManager = WidgetDataFromServer_SharedPreference(context)
        // Only this widget's cache is checked, but when it exists every widget of this type is
        // redrawn. Without cached data, nothing beyond the base class runs.
        val weatherDataResponse = widgetDataFromServerSharedPreferenceManager.getWidgetData(appWidgetId)
        if (weatherDataResponse != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }
}
