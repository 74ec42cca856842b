/*
 * Renders the 4x3 hourly-and-daily forecast home-screen widget. A refresh pass walks the widget
 * ids that WidgetDataManager reports, keeps only those stored as this widget type, and either
 * shows the migration banner or inflates a new RemoteViews whose layout is picked from the
 * widget's reported minimum width and maximum height. Cached server data from
 * WidgetDataFromServer_SharedPreference then flows through getRemoteViewWithData, which applies
 * colours, fills current conditions, five hourly columns (every third entry) and five daily rows
 * (entries 1 to 5), scales text by the chosen font size and shows only the icon set of that size.
 * The width and height tests are repeated in the layout choice, the analytics label and each
 * font-size method, so they must change together; the colour step must also run before the
 * forecast fill, because it hides the tomorrow labels that the fill may reveal again.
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
import kotlin.math.ceil
import android.util.TypedValue
import androidx.annotation.DrawableRes
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import kotlin.math.abs
import android.app.PendingIntent
import android.content.Intent
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.configuration.H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast

/**
 * Extends BaseWidgetProvider, whose own onUpdate and onAppWidgetOptionsChanged run first in both
 * overrides below. All rendering lives in the companion object, so startServiceToRefreshData,
 * getRemoteViewWithData and the click-listener helpers can be called without a provider instance,
 * and nothing is kept between calls: every pass reads the preferences and the widget options again
 * and inflates a new view.
 */
class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {

    /**
     * Called by the system with the ids due for an update. The refresh below does not take
     * appWidgetIds; it redraws every widget of this type that WidgetDataManager lists, so one
     * system update covers all placed copies. It passes false, so stored data is drawn rather than
     * the progress overlay.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Everything in the refresh shown here runs on the calling thread: it reads shared
        // preferences, builds one RemoteViews per widget and pushes each with updateAppWidget
        // before moving on to the next id.
        WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(
            context,
            appWidgetManager,
            false
        )
    }

    /**
     * Fires when the widget is resized or its options change. Both the layout resource and every
     * text size depend on OPTION_APPWIDGET_MIN_WIDTH and OPTION_APPWIDGET_MAX_HEIGHT, so a rebuild
     * is needed before the new size takes effect. The rebuild is skipped when this widget has no
     * stored server data.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        val jsonResponseData = widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)
        // Only the presence of stored data for the resized widget is checked here, yet the call
        // below rebuilds every widget of this type; inside the refresh each widget's own data is
        // read again from WidgetDataFromServer_SharedPreference.
        if (jsonResponseData != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }

    companion object {
        const val WIDGET_EVENT_TYPE = "4x3hourly_daily_forecast"

        /**
         * Builds and pushes the whole view for each widget of this type. With showProgressBar true
         * it pushes a freshly inflated layout with the progress overlay visible and no data; with
         * false it hides the overlay and draws the stored ResponseData for that widget, if any.
         * Click handlers, warnings and analytics are applied in both cases. Each widget is wrapped
         * in its own try, so an exception for one id pushes an error view for that id and the loop
         * moves on.
         */
        fun startServiceToRefreshData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            showProgressBar: Boolean
        ) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")

            // Ids of all placed widgets known to WidgetDataManager, across every widget type; a
            // null result means no widget is refreshed and the method returns without pushing
            // anything.
            val allSavedWidgetIds_fromSystem =
                WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)

            if (allSavedWidgetIds_fromSystem != null) {
                for (widgetId in allSavedWidgetIds_fromSystem) {
                    // The try spans the whole per-widget pass: reading preferences, choosing the
                    // layout, filling data, analytics and the push. Any exception from those steps
                    // lands in the catch for this id only.
                    try {
                        // only widgets of this type (7) are updated here
                        val widgetTypeSharedPreference = WidgetType_SharedPreference(context)
                        // The type is read per id from WidgetType_SharedPreference; widgets of any
                        // other type are left untouched by this pass, so their own providers stay
                        // responsible for them.
                        val widgetType = widgetTypeSharedPreference.getWidgetType(widgetId)
                        if (widgetType != WidgetConst.WIDGET_4X3_HourlyAndDailyForecast) continue

                        // *** START MIGRATION GATE ***
                        if (WidgetMigrationManager.shouldShowBanner(context)) {
                            // shouldShowBanner takes only the context, not the id, so while it
                            // returns true every widget of this type shows the banner instead of
                            // weather. The continue skips click handlers, data, warnings,
                            // analytics and the final push, because showMigrationBanner pushes its
                            // own views.
                            showMigrationBanner(context, appWidgetManager, widgetId)
                            continue
                        }
                        // *** END MIGRATION GATE ***

                        val remoteViews: RemoteViews =
                            getRemoteViewsColumnsSizeOverFourOrUnderFour(
                                context, appWidgetManager, widgetId
                            )

                        // Each pass inflates a new RemoteViews, so click handlers must be set
                        // again every time. They are attached before the data step, so they are on
                        // the pushed view even when the data step draws nothing, for example when
                        // current conditions are missing or no data is stored.
                        setClickListeners(context, remoteViews, widgetId)

                        // With true, no stored data is read at all: the pushed view shows the
                        // overlay over the layout's default content, and a later call with false
                        // is needed to draw weather again.
                        if (showProgressBar) {
                            remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                        } else {
                            // GONE, not INVISIBLE, so the overlay also gives up its space in the
                            // layout.
                            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)

                            // Stored data for this widget id; null leaves the layout's defaults in
                            // place, but the view is still pushed below with its click handlers,
                            // warnings and the analytics record.
                            val widgetDataFromServer_sharedPreference =
                                WidgetDataFromServer_SharedPreference(context)
                            val responseData: ResponseData? =
                                widgetDataFromServer_sharedPreference.getWidgetData(widgetId)

                            if (responseData != null) {
                                requestApiForNewAPiVersionIfNullOfCurrentCondition(
                                    context, appWidgetManager, remoteViews, widgetId, responseData
                                )
                            }
                        }

                        // Both helpers write into the same view after the data step and before the
                        // push, so any warning they set is part of the same single update rather
                        // than a separate one.
                        showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                        setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)

                        // for Analytics
                        val activeWidget_sharedPreference: AlwaysDisplayedElementDailyTracking_SharedPreference =
                            AlwaysDisplayedElementDailyTracking_SharedPreference(context)
                        // Records this widget's daily activity with the symbol "4x3_h_d_forecast"
                        // (the same string setClickListeners passes to the app-open handler), the
                        // font-size name, a layout label from getWidgetLayoutTypeForAnalytics and
                        // the additional weather type, all read for this id. It is reached on
                        // every pass that gets past the migration gate, whether or not data was
                        // drawn.
                        activeWidget_sharedPreference.setDailyActiveWidgetTracking(
                            context,
                            "4x3_h_d_forecast",
                            WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                            getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                            Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(
                                widgetId
                            )
                        )

                        // The single push for this widget; nothing set above reaches the screen
                        // until this call. If any earlier step threw, this line is skipped and the
                        // catch pushes a replacement instead.
                        appWidgetManager.updateAppWidget(widgetId, remoteViews)


                    } catch (e: Exception) {
                        // The partly built view from the try is dropped: a new layout for the
                        // current size is inflated, so the error handler starts from clean content
                        // rather than from half-applied data.
                        val remoteViews: RemoteViews =
                            getRemoteViewsColumnsSizeOverFourOrUnderFour(
                                context, appWidgetManager, widgetId
                            )

                        // ErrorHandleAPI decides from the exception what to show in this view. The
                        // same handler is also used inside getRemoteViewWithData, where it works
                        // on the partly filled view instead of a fresh one.
                        val errorHandleAPI = ErrorHandleAPI()
                        errorHandleAPI.errorHandleForWidgetOf4x3HourlyAndDailyForecast(
                            e,
                            remoteViews
                        )

                        // The error view is pushed for this id and the loop continues with the
                        // next widget, so one failing widget does not stop the others from
                        // refreshing.
                        appWidgetManager.updateAppWidget(widgetId, remoteViews)
                    }
                }
            }
        }

        /**
         * Returns a label naming the layout class the widget is using, with the same width and
         * height tests as getRemoteViewsColumnsSizeOverFourOrUnderFour, so the two must change
         * together. For example, minWidth 300 gives (300 + 30) / 70 = 4.71, truncated to 4, minus
         * one is 3 columns, so a "4x3_" label; minWidth 400 gives 430 / 70 = 6.14, truncated to 6,
         * minus one is 5 columns, so a "5x3_" label.
         */
        private fun getWidgetLayoutTypeForAnalytics(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ): String {
            // The options bundle holds the sizes the launcher last reported for this widget.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            // Bundle.getInt returns 0 for a missing key; a width of 0 gives 30 / 70 truncated to
            // 0, minus one, so -1 columns and the narrow branch.
            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            // Width comes from the minimum and height from the maximum reported value, the pair
            // that describes the widget in portrait orientation.
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            val sizeType = getColumnsCellsForSize(minWidthDp) >= 5

            // Narrow widgets have only two height classes, so any height above the first threshold
            // is labelled _300, even a height that would count as _350 on a wide widget.
            return if (!sizeType) {
                // under5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {
                    "4x3_h_d_forecast_height_240"
                } else {
                    // under5x3_h_d_forecast_height_300
                    "4x3_h_d_forecast_height_300"
                }

            } else {
                // over5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {
                    "5x3_h_d_forecast_height_240"
                    // over5x3_h_d_forecast_height_300
                } else if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_300)) {
                    "5x3_h_d_forecast_height_300"
                    // over5x3_h_d_forecast_height_350
                } else {
                    "5x3_h_d_forecast_height_350"
                }
            }
        }

        /**
         * Draws the stored data only when it includes current conditions. Without them it asks
         * WidgetUpdateTime_SharedPreference whether more time has passed since the last recorded
         * update; if so it records the time first and then schedules the location-then-widget
         * worker. Either way the method returns at once and the caller still pushes the view,
         * which then shows the layout without weather until a later refresh draws data.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            responseData: ResponseData
        ) {
            // Only currentCondition is checked here; the other lists are not inspected, so a
            // response with conditions but short forecast lists still goes to
            // getRemoteViewWithData and relies on the fallbacks and catches inside it.
            if (responseData.weatherData.data.currentCondition == null) {
                val widgetUpdateTime_sharedPreference =
                    WidgetUpdateTime_SharedPreference(context)

                if (widgetUpdateTime_sharedPreference.hasBeenMoreThanTenSecondsSinceLastUpdate(
                        context
                    )
                ) {
                    // Saving the time before scheduling means that a second call inside the
                    // waiting window finds the new time and schedules nothing, so several widgets
                    // refreshed in one loop schedule the worker once.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)

                    // A new WorkManagerSetterAndCanceller is created for this call; what the
                    // scheduled work does is decided by that class, not here.
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(
                        context
                    )
                }
            } else {
                // Fills the same RemoteViews object that startServiceToRefreshData will push;
                // nothing is returned.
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
            // Five layouts in all: two for widgets under five columns (short and tall) and three
            // for five or more (short, middle, tall), each a new RemoteViews so nothing from an
            // earlier pass carries over. Worked case: minWidth 390 gives (390 + 30) / 70 = 6,
            // minus one is 5 columns, and with a maxHeight above the WIDGET_HEIGHT_300 threshold
            // the 5x3 _350 layout is chosen.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // The boundary between the two families is minWidth 390: 389 gives 419 / 70 = 5.99,
            // truncated to 5, minus one is 4 columns, so the 4x3 layouts; 390 gives exactly 6, so
            // 5 columns and the 5x3 layouts.
            val isOver4Column = getColumnsCellsForSize(minWidthDp) >= 5

            return if (!isOver4Column) {
                // under5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {
                    // Chosen when maxHeight is at or below the value getWidgetHeightDp returns for
                    // WIDGET_HEIGHT_250; the _240 in the resource name marks this lower class, and
                    // the same class selects the 4x3 _240dp dimension set in the font-size
                    // methods.
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_4x3_hourly_and_daily_forecast_height_240
                    )
                    // under5x3_h_d_forecast_height_300
                } else {
                    // Any taller narrow widget uses the _300 layout; there is no _350 layout in
                    // the narrow family, so the narrow text sizes also stop at the _300dp set.
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_4x3_hourly_and_daily_forecast_height_300
                    )
                }
            } else {
                // over5x3_h_d_forecast_height_240
                if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {
                    // Wide and short: same first threshold as the narrow family, with the 5x3 _240
                    // layout.
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_240
                    )
                    // over5x3_h_d_forecast_height_300
                } else if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_300)) {
                    // Wide widgets above the first threshold and at or below the WIDGET_HEIGHT_300
                    // value get the middle layout; the font-size methods use the 5x3 _300dp
                    // dimensions for this class.
                    RemoteViews(
                        context.applicationContext.packageName,
                        R.layout.w_widget_layout__h_d_5x3_hourly_and_daily_forecast_height_300
                    )
                    // over5x3_h_d_forecast_height_350
                } else {
                    // Anything taller in the wide family falls here; there is no upper limit, so a
                    // very tall wide widget also uses the _350 layout and its dimensions.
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
            // Worked cases: minWidth 250 gives 280 / 70 = 4.0, truncated to 4, minus one is 3;
            // minWidth 319 gives 349 / 70 = 4.99, truncated to 4, so also 3, and only 320 reaches
            // 4. toInt truncates toward zero, so every width in a 70dp band maps to the same
            // count.
            val rawCells = ceil(minWidthDp + 30.0) / 70.0
            // The count is one less than the raw quotient, so widths under 40dp give -1; every
            // caller only compares the result with 5, so these small values all take the narrow
            // branch.
            return rawCells.toInt() - 1
        }

        /**
         * Same five-column test as the layout choice, but it gets its own AppWidgetManager from
         * the context instead of taking one as a parameter, and returns only whether the widget
         * counts as five or more columns wide.
         */
        private fun getColumnsSizeOverFourColumns(context: Context, appWidgetId: Int): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)

            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            val isOverFourColumnsWidth = getColumnsCellsForSize(minWidthDp) >= 5

            return isOverFourColumnsWidth
        }

        /**
         * Fills an already inflated view from one ResponseData: colours first, then current
         * temperature, today's high and low, the change since yesterday, location and update time,
         * then hourly and daily text, the air-quality text, font sizes with the size-specific icon
         * sets, the additional weather item and the GPS marker. Any exception is handed to
         * ErrorHandleAPI on the same view, so parts already set stay, and the method returns
         * normally for the caller to push.
         */
        fun getRemoteViewWithData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            data: ResponseData
        ) {
            try {
                // The background drawable and its alpha come from per-widget preferences and are
                // independent of the text colour chosen in the next call.
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)
                setWidgetTextColor(context, remoteViews, appWidgetId)
                // Runs before any data field is written, so whatever it sets is already in the
                // view if a later data step throws and the error handler takes over.
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // first() reads index 0 of the daily lists; the daily rows below start at index 1,
                // so the first entry is shown only here in the header. An empty list makes first()
                // throw NoSuchElementException, which the catch of this method handles.
                val maxTemperature = data.weatherData.data.dailyForecast.temperatureMax.first()
                val minTemperature = data.weatherData.data.dailyForecast.temperatureMin.first()

                val maxTemperatureText = maxTemperature.toString()
                val minTemperatureText = minTemperature.toString()
                // For a high of 28 and a low of 19 this builds "28°/ 19°", with a space only after
                // the slash; both values keep their signs, so -3 and -9 give "-3°/ -9°".
                val temperatureHighAndLowText = "$maxTemperatureText°/ $minTemperatureText°"

                // The current temperature keeps its sign, unlike the hourly columns, which show
                // absolute values and a separate below-zero label.
                remoteViews.setTextViewText(
                    R.id.temperature,
                    "${data.weatherData.data.currentCondition.temperature}°"
                )
                remoteViews.setTextViewText(
                    R.id.temperatureHighAndLow,
                    temperatureHighAndLowText
                )
                // WeatherAPI turns the 24-hour temperature difference into words; the returned
                // text is written to the view as is.
                val temperature_yesterdayDifference =
                    WeatherAPI.getTemperatureDifference24HourInWord(
                        context,
                        data.weatherData.data.currentCondition.temperature24HourDifference
                    )
                remoteViews.setTextViewText(
                    R.id.temperatureCompareYesterday,
                    temperature_yesterdayDifference
                )
                // The location text is chosen by ConvertLocationNameAPI from the stored location
                // information, depending on whether that location came from GPS.
                remoteViews.setTextViewText(
                    R.id.locationName,
                    ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(data.locationInformation)
                )

                // When WidgetDataManager reports no network success, updateTime is not written and
                // keeps whatever text the freshly inflated layout has.
                if (WidgetDataManager.getWidgetNetworkSuccess(context)) {
                    // The time string includes the date and is prefixed with the
                    // widget_updateTime_text resource followed by one space.
                    val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(
                        R.id.updateTime,
                        context.getString(R.string.widget_updateTime_text) + " " + widgetUpdateTime
                    )
                }

                // Writes the text of the hourly columns and daily rows only; the matching weather
                // icons are set later by setFontSize, which also decides which icon size is
                // visible.
                populateHourlyAndDailyForecastElement(context, data, remoteViews, appWidgetId)
                // Writes the air-quality status text when present. setWidgetWeatherType two calls
                // later writes airQualityStatus again for every additional type except none, so
                // the order of these two calls decides which text is shown.
                setMisemiseData(data, remoteViews)
                // Text sizes and the size-specific icon sets for the current-weather area, the
                // hourly columns and the daily rows, all scaled by the same font-size preference.
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
                // Runs after setFontSize, so the icon it picks replaces the air-quality emoticon
                // that setCurrentWeatherFontSize placed on the visible airQualityIcon view of the
                // same size.
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)
                // The GPS marker container follows the stored location's isGpsLocation flag on
                // every pass, because the layout is inflated fresh each time and keeps no earlier
                // state.
                if (data.locationInformation.isGpsLocation) {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }

            } catch (e: Exception) {
                // Views written before the exception keep their new values; the handler adds its
                // error state on top, and startServiceToRefreshData still pushes this view
                // afterwards.
                val errorHandleAPI = ErrorHandleAPI()
                errorHandleAPI.errorHandleForWidgetOf4x3HourlyAndDailyForecast(e, remoteViews)
                return
            }
        }

        /**
         * Writes only the status text, converted with toString; when the air-quality data or its
         * data field is missing nothing is written here, and the layout's text stays until
         * setWidgetWeatherType decides what the field shows.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if (data.airQualityData != null && data.airQualityData.data != null) {
                val overallValueStatus =
                    data.airQualityData.data.overallValue.status
                remoteViews.setTextViewText(R.id.airQualityStatus, overallValueStatus.toString())
            }
        }

        /**
         * Picks the background drawable by name and sets its alpha. Any stored value other than
         * Constant.BLACK gives the white background, so unknown values fall back to white.
         * Transparency is a percentage turned into an image alpha by (100 - t) * 255 / 100 in
         * integer arithmetic: 0 gives 255, fully opaque; 30 gives 17850 / 100 = 178; 100 gives 0,
         * fully transparent.
         */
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

            if (backgroundColor_lowerCase == Constant.BLACK) {
                backgroundColor = "widget_background_black"

            } else {
                backgroundColor = "widget_background_white"
            }

            // DrawableAPI resolves the drawable from its resource name at runtime; the name is
            // chosen above from the background colour preference.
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

        /**
         * Derives colours from the text-colour preference: a main colour for temperatures and the
         * extra item, a dimmer alpha colour from resources for secondary text such as location,
         * update time and the hourly and daily times, a divider colour, and the misemise badge
         * drawable. Any value other than Constant.BLACK is treated as white. The colours are
         * passed to the hourly and daily helpers so every row matches the header.
         */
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

            // Black text selects the dark main colour, the black alpha colour resource, the dark
            // divider colour and the black variant of the misemise badge.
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
            // The misemise badge's drawable follows the text colour, not the background
            // preference, so a black background with black text still gets the black badge.
            remoteViews.setImageViewResource(
                R.id.misemiseLayout,
                DrawableAPI.getDrawableUsingStringName(context, misemiseDrawable)
            )
            // Temperature, high and low, yesterday comparison, status and label all take the main
            // colour.
            remoteViews.setTextColor(R.id.temperature, textColorInt)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, textColorInt)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, textColorInt)
            remoteViews.setTextColor(R.id.airQualityStatus, textColorInt)
            remoteViews.setTextColor(R.id.misemiseText, textColorInt)
            // Location name and update time take the dimmer alpha colour, set apart from the main
            // readings.
            remoteViews.setTextColor(R.id.locationName, textColorAlphaInt)
            remoteViews.setTextColor(R.id.updateTime, textColorAlphaInt)
            // RemoteViews.setInt calls each divider view's setBackgroundColor with the divider
            // colour chosen above.
            remoteViews.setInt(R.id.currentWeatherDivider, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.hourlyListDivider, "setBackgroundColor", dividerColorAlphaInt)
            
            // The hourly helper also resets the today and tomorrow labels, which is why this
            // method must run before populateHourlyAndDailyForecastElement.
            setTextColor_hourlyList(remoteViews, textColorInt, textColorAlphaInt, dividerColorAlphaInt)
            setTextColor_dailyList(remoteViews, textColorInt, textColorAlphaInt)
        }

        /**
         * Colours the five hourly columns: the time in the alpha colour, and the temperature, its
         * unit and the below-zero label in the main colour. It also colours the four top and four
         * bottom tomorrow lines with the divider colour and sets every today and tomorrow label
         * INVISIBLE, so each pass starts with none shown;
         * populateHourlyForecast__todayAndTomorrowText can then reveal at most one tomorrow label.
         */
        private fun setTextColor_hourlyList(
            remoteViews: RemoteViews,
            textColorInt: Int,
            textColorAlphaInt: Int,
            dividerColorAlphaInt: Int
        ) {
            // Hourly times take the dimmer colour, like the location and update time in the
            // header.
            remoteViews.setTextColor(R.id.hourlyTime01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime04, textColorAlphaInt)
            remoteViews.setTextColor(R.id.hourlyTime05, textColorAlphaInt)
            
            // Digits, unit and below-zero label share the main colour, so a negative reading shows
            // as one block of text.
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
            
            // The below-zero labels are coloured even while hidden; their visibility is set later
            // from the temperature values.
            remoteViews.setTextColor(R.id.hourlyBelowZeroText01, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText02, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText03, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText04, textColorInt)
            remoteViews.setTextColor(R.id.hourlyBelowZeroText05, textColorInt)
            
            // Four lines each at top and bottom, numbered like the four tomorrow labels and the i
            // values 1 to 4 used in the today/tomorrow search.
            remoteViews.setInt(R.id.tomorrowTopLine01, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine02, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine03, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowTopLine04, "setBackgroundColor", dividerColorAlphaInt)

            remoteViews.setInt(R.id.tomorrowBottomLine01, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine02, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine03, "setBackgroundColor", dividerColorAlphaInt)
            remoteViews.setInt(R.id.tomorrowBottomLine04, "setBackgroundColor", dividerColorAlphaInt)
            
            // INVISIBLE keeps each label's space, so revealing one later does not shift the hourly
            // columns.
            remoteViews.setViewVisibility(R.id.todayTextElement, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.INVISIBLE)
        }



        /**
         * Colours the five daily rows: dates in the alpha colour and the high, slash and low in
         * the main colour. Precipitation texts, hourly and daily, get no colour call in this file,
         * so they keep the colour from the layout.
         */
        private fun setTextColor_dailyList(remoteViews: RemoteViews, textColorInt: Int, textColorAlphaInt: Int) {
            remoteViews.setTextColor(R.id.dailyTime01, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime02, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime03, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime04, textColorAlphaInt)
            remoteViews.setTextColor(R.id.dailyTime05, textColorAlphaInt)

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
         * Three passes over the three areas; each one reads the font-size preference and the
         * widget options again by itself, and each repeats the width and height tests of the
         * layout choice, so every dimension set matches the layout that was inflated.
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
         * Sets text sizes for the current-weather area, then shows one of five icon sets for
         * location, settings, refresh, weather and air quality. Each size converts a dimension
         * from pixels back to dp and scales it: getDimension returns pixels, so a 40dp dimension
         * on a screen of density 2.0 returns 80, and with a factor of 1.2 from the preference this
         * gives 80 × 1.2 / 2.0 = 48, applied as COMPLEX_UNIT_DIP.
         */
        private fun setCurrentWeatherFontSize(
                context: Context,
                appWidgetManager: AppWidgetManager,
                data: ResponseData,
                remoteViews: RemoteViews,
                appWidgetId: Int
        ) {
            // The stored name of the font size is kept, because the icon branch at the end of this
            // method switches on it.
            val widgetFontSizeSharedPreference = WidgetFontSize_SharedPreference(context)
            val fontSizeOfString =
                    widgetFontSizeSharedPreference.getFontSizeOfString(appWidgetId)
            // The name is mapped to the multiplier applied to every dimension below; the same
            // mapping is used by the hourly and daily font-size methods.
            val fontSizeOfPercentageForWidget =
                    widgetFontSizeSharedPreference.getFontSizeOfPercentageForWidget(fontSizeOfString)

            //Current weather section
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // Width and height are read exactly as in the layout choice, so each dimension set
            // lines up with one of the five layouts.
            val minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Narrow family: two height classes, using dimensions named widget_4x3_h_d_240dp and
            // widget_4x3_h_d_300dp.
            if (getColumnsCellsForSize(minWidth) < 5) {
                if (maxHeight <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {
                    // The large current temperature. In every branch each text has its own
                    // dimension except updateTime, which reuses the location-name size, and
                    // airQualityStatus, which reuses the misemise size.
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
                    // updateTime takes locationNameTextSize, so the two lines under the
                    // temperature always scale together.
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
                    // The status value shares miseTextSize with its label, so the item reads as
                    // one line.
                    remoteViews.setTextViewTextSize(
                            R.id.airQualityStatus,
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__miseTextSize)
                                    * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density
                    )
                } else {
                    // Taller narrow widgets use the _300dp dimension set, with the same pairing of
                    // views to dimensions as the short branch.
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
                // Wide family: three height classes with 5x3 dimension sets _240dp, _300dp and
                // _350dp, chosen with the same thresholds as the three wide layouts.
                if (maxHeight <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {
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
                } else if (maxHeight <= BaseWidgetProvider.getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_300)) {
                    // Wide widgets between the two height thresholds: the 5x3 _300dp set for the
                    // same seven texts.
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
                    // Above the WIDGET_HEIGHT_300 threshold: the _350dp set, which only the wide
                    // family has.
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
            // These hold what the chosen icon set will show; their values depend only on the text
            // colour, while the font-size branch below decides which views receive them.
            @DrawableRes val largeWeatherIconResInt: Int
            val settingIconResOfString: String
            val refreshIconResOfString: String
            val locationIconResOfString: String
            // Black text gets the white-colour-theme large weather icon and the _black setting,
            // refresh and location drawables; any other value gets the default weather icon and
            // the _white drawables.
            if (widgetTextColorSharedPreference.getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                //Large weather icon image
                val currentWeatherIconNumber = data.weatherData.data.currentCondition.iconNumber
                // The large icon is looked up from currentCondition.iconNumber, the same source
                // used for the weather icon in every size branch below.
                largeWeatherIconResInt =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, currentWeatherIconNumber)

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
                    // very_large: the plain, very_small, small and large variants are set GONE and
                    // each _very_large view VISIBLE, then only the visible views get images. All
                    // five variants are set every time, so the result does not depend on which
                    // variant the layout shows by default; a size name matching none of the five
                    // branches leaves every variant as inflated.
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


                    // The location, setting and refresh images are resolved by name from the
                    // strings picked by text colour above.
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

                    // The weather icon is already a resource id, so it is set directly without a
                    // name lookup.
                    remoteViews.setImageViewResource(
                            R.id.weatherIcon_very_large,
                            largeWeatherIconResInt
                    )

                    // Without air-quality data the emoticon is not set here; setWidgetWeatherType
                    // later sets an image on this same view in every branch it handles.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val emoticonGrade = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(
                                R.id.airQualityIcon_very_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, emoticonGrade)
                        )
                    }
                }

                "very_small" -> {
                    // very_small: same pattern as above, with only the _very_small views visible.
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


                    // Images go only to the visible _very_small views; the hidden variants keep
                    // the layout's images.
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
                    // large: only the _large views are made visible and given images.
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
                    // small: only the _small views are made visible and given images.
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
                    // default: the ids without a suffix are the ones shown, so the size name
                    // "default" maps to the plain views.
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


                    // Same lookups as in the other branches, applied to the plain ids.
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

                    // The same air-quality check as in the other branches; the image set here is
                    // replaced by setWidgetWeatherType when it runs next.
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


        /**
         * Sizes the hourly columns' texts, then picks five hourly icons and shows them on the icon
         * set that matches the font size. Six text groups of five views each are sized, thirty in
         * all: time, precipitation probability, margin unit, below-zero label, temperature and
         * temperature unit. The below-zero label and the unit use the temperature dimension, so
         * they match the digits they sit beside.
         */
        private fun setHourlyForecastFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
            // Stored size name; the icon branch at the end of this method switches on it.
            val fontSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)

            val fontPercentage =
                widgetFontSize_sharedPreference.getFontSizeOfPercentageForWidget(fontSize)


            //  set_textViewTextSize

            val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)


            // Narrower than five columns: 4x3 sizes, otherwise 5x3 sizes
            if (getColumnsCellsForSize(minWidth) < 5) {
                // Narrow and short: the 4x3 _240dp set. Every value follows the same formula as
                // the current-weather sizes: dimension in pixels × multiplier / density.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {

                    //---  hourlyTime --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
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

                    // Narrow and tall: the _300dp set, applied to the same thirty views in the
                    // same order as the short branch.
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

                // Wide and short: the 5x3 _240dp set for the same thirty hourly views.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {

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


                } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_300)) {

                    //---  hourlyTime --//
                    remoteViews.setTextViewTextSize(
                        R.id.hourlyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__hourly_timeTextSize)
                                * fontPercentage / context.resources.displayMetrics.density)
                    )
                    // This branch, wide and between the two height thresholds, uses the 5x3 _300dp
                    // set for all thirty hourly text views.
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
                    // Wide and tallest: the 5x3 _350dp set, reached by any height above the
                    // WIDGET_HEIGHT_300 threshold.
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


            // One icon resource per hourly column. The try and the catch below each assign all
            // five, so the compiler sees them assigned before the when that uses them.
            var weatherIconResourceId01: Int
            var weatherIconResourceId02: Int
            var weatherIconResourceId03: Int
            var weatherIconResourceId04: Int
            var weatherIconResourceId05: Int


            val widgetTextColor_sharedPreference = WidgetTextColor_SharedPreference(context)
            // Read again from preferences instead of being passed from setCurrentWeatherFontSize;
            // it selects the icon theme for the hourly columns.
            val textColor = widgetTextColor_sharedPreference.getWidgetTextColor(appWidgetId)
            // Black text uses the icons of the white colour theme
            if (textColor == Constant.BLACK) {

                // Every third hour; on failure fall back to the first five hours
                try {
                    // Indices 0, 3, 6, 9 and 12 need at least 13 entries; a shorter list throws
                    // IndexOutOfBoundsException and the catch uses entries 0 to 4 instead. If even
                    // five entries are missing, the catch itself throws, and the whole data step
                    // ends in getRemoteViewWithData's catch.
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
                    weatherIconResourceId05 =
                        WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                            context,
                            theHourlyForecast.iconNumber[4 * 3]
                        )
                } catch (e: Exception) {
                    // Consecutive entries, matching the one-hour fallbacks for times,
                    // precipitation and temperatures; each of those helpers falls back based on
                    // its own list, so icons and times use the same indices only when the lists
                    // have the same length.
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
                    // Light text uses the default icon set, with the same indexing and the same
                    // fallback.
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
                    weatherIconResourceId05 = WeatherAPI.getLargeWeatherIconName(
                        context,
                        theHourlyForecast.iconNumber[4 * 3]
                    )
                } catch (e: Exception) {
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

                    // very_large: twenty-five views per branch, five sizes for each of five
                    // columns, with only the five of the chosen size visible.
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

                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.VISIBLE)


                    // Images are set only on the visible set; the hidden sets keep the layout's
                    // images.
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
                    // very_small: only the _very_small icons of the five columns are shown.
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

                    // large: only the _large icons are shown.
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

                    // small: the _small icons are made visible first, then the other four sizes
                    // hidden.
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

                    // default: the unsuffixed ids are shown, as in the current-weather area.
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


                    // The plain ids receive the five resource ids chosen above, in column order.
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon01, weatherIconResourceId01)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon02, weatherIconResourceId02)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon03, weatherIconResourceId03)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon04, weatherIconResourceId04)
                    remoteViews.setImageViewResource(R.id.hourlyWeatherIcon05, weatherIconResourceId05)
                }
            }
        }

//region ========================== For 4x3  ==========================

        private fun setDailyForecastFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager,
            data: ResponseData?,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {

            // Sizes the five daily rows' texts with the same layout classes and the same
            // pixel-to-dp formula, then picks five daily icons from entries 1 to 5 and shows the
            // icon set matching the font size. Seven text groups per row are sized: date,
            // precipitation probability, margin unit, high, slash and low, all scaled by the same
            // multiplier.
            val fontSizePreference = WidgetFontSize_SharedPreference(context)
            var strFontSize: String = fontSizePreference.getFontSizeOfString(appWidgetId)
            var floatFontSizePercentage: Float = fontSizePreference.getFontSizeOfPercentageForWidget(strFontSize)

            // Same options as read by the other font-size methods; only minWidth and maxHeight
            // drive the branches below.
            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            var minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            var minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            var maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Computed once and reused, unlike the other two methods that call
            // getColumnsCellsForSize inside the if; the threshold of five columns is the same.
            val columnsCell = getColumnsCellsForSize(minWidth)
            if (columnsCell < 5) {
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {

                    //240dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_4x3_h_d_240dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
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

                    // Precipitation probability uses its own dimension, separate from the date
                    // text.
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

                    // dailyMarginUnit texts get a size but no text in this file; what they display
                    // comes from the layout.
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

                    // High, slash and low all use elementTemperatureTextSize, so the three parts
                    // of a row's temperature pair are the same size.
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
                    // Narrow and tall: the 4x3 _300dp set for the same daily views.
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
                // Wide family: three height classes, mirroring the wide layouts.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_250)) {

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

                } else if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_300)) {

                    //300dp 대응
                    remoteViews.setTextViewTextSize(
                        R.id.dailyTime01,
                        TypedValue.COMPLEX_UNIT_DIP,
                        (context.resources.getDimension(R.dimen.widget_5x3_h_d_300dp__daily_timeTextSize) * (floatFontSizePercentage) / (context.resources.displayMetrics.density))
                    )
                    // Wide and between the two thresholds: the 5x3 _300dp daily set.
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
                    // Wide and tallest: the 5x3 _350dp daily set.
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



            // The !! operators turn a missing level into a NullPointerException, which
            // getRemoteViewWithData's catch handles; setFontSize always passes a non-null
            // ResponseData here.
            var dailyForecast: C_DailyForecast = data!!.weatherData!!.data!!.dailyForecast!!

            // The text colour decides the icon theme, as in the hourly method.
            var textColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)


            // Each holds a drawable resource id returned by WeatherAPI, not a name.
            var dailyWeatherIconName01: Int
            var dailyWeatherIconName02: Int
            var dailyWeatherIconName03: Int
            var dailyWeatherIconName04: Int
            var dailyWeatherIconName05: Int

            // Black text uses the white-theme icon set; icon number 50 is the fallback when the forecast is incomplete
            if (textColor.equals(Constant.BLACK)) {

                try {
                    // Entries 1 to 5 fill the five daily columns; index 0 is skipped, as in the
                    // daily text rows, because the header shows that entry. A missing entry or a
                    // null value at any of the five indices makes the whole set fall back.
                    dailyWeatherIconName01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(1)!!)!!
                    dailyWeatherIconName02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(2)!!)!!
                    dailyWeatherIconName03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(3)!!)!!
                    dailyWeatherIconName04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(4)!!)!!
                    dailyWeatherIconName05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, dailyForecast.iconNumber.get(5)!!)!!
                } catch (e: Exception) {
                    // All five columns share the fallback icon, even if only the last entry was
                    // missing.
                    dailyWeatherIconName01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                    dailyWeatherIconName05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, 50)!!
                }
            } else {
                try {
                    // Light text uses the default icon set with the same indices and the same
                    // fallback.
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
                    // very_large: all twenty-five daily icon views are set, with only the five
                    // _very_large ones visible and given images.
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
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon01_very_large, dailyWeatherIconName01)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon02_very_large, dailyWeatherIconName02)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon03_very_large, dailyWeatherIconName03)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon04_very_large, dailyWeatherIconName04)
                    remoteViews.setImageViewResource(R.id.dailyWeatherIcon05_very_large, dailyWeatherIconName05)
                }
                "very_small" -> {
                    // very_small: only the _very_small daily icons are visible.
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
                    // large: only the _large daily icons are visible.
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
                    // small: the _small daily icons are made visible first and the other sizes
                    // hidden.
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
                    // default: the plain daily icon ids are shown.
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
//endregion


        /**
         * Fills the additional weather item chosen for this widget and sets its icon
         * on the icon view that matches the widget's font size.
         */
        private fun setWidgetWeatherType(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The stored type is compared with the Widget_AdditionalWeatherType_SharedPreference
            // constants; a value matching none leaves iconDrawable at 0, and that 0 is still
            // passed to the icon view at the end of this method.
            val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context)
                .getAdditionalWeatherType(appWidgetId)
            var iconDrawable = 0
            try {
                // Each branch writes the label into misemiseText, the value into airQualityStatus,
                // the container's visibility and the icon. An exception from a missing field is
                // caught below, leaving any texts already written and giving the grade-0 emoticon.
                when (additionalWeatherType) {
                    // Air quality: with data, the container is shown, the status written and the
                    // grade's emoticon used; without data, the container is hidden and grade 0
                    // chosen. The label text is written in both cases.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY -> {
                        val grade: Int?
                        if (data.airQualityData != null && data.airQualityData.data != null) {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                            remoteViews.setTextViewText(
                                R.id.airQualityStatus,
                                data.airQualityData.data.overallValue.status.toString()
                            )
                            grade = data.airQualityData.data.overallValue.grade
                        } else {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                            grade = 0
                        }
                        iconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.misemise_current_main_title)
                        )
                    }
                    // None: the container is hidden, but an emoticon is still computed from the
                    // grade, or from 0 without data, and set on the icon view below.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE -> {
                        val grade: Int?
                        if (data.airQualityData != null && data.airQualityData.data != null) {
                            grade = data.airQualityData.data.overallValue.grade
                        } else {
                            grade = 0
                        }
                        iconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    // Feels like: a fixed temperature icon, and the value is temperatureRealFeel
                    // with a degree sign, so 31 becomes "31°".
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE -> {
                        iconDrawable = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            "${data.weatherData.data.currentCondition.temperatureRealFeel}\u00b0"
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    // UV: the icon comes from uvIndexIcon and the text from uvIndex through
                    // UvAPI's hourly-forecast description.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV -> {
                        iconDrawable = UvAPI.getSmallUvIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.uvIndexIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_uv_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            UvAPI.getUvDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.uvIndex
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    // Precipitation: the icon from precipitationAmountIcon, the text from
                    // precipitationAmount through PrecipitationAPI.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION -> {
                        iconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.precipitationAmountIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_precipitation_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.precipitationAmount
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    // Wind: the icon from windSpeedIcon, the text from windSpeed through WindAPI.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND -> {
                        iconDrawable = WindAPI.getSmallWindIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.windSpeedIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_wind_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            WindAPI.getWindDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.windSpeed
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    // Humidity: the icon from relativeHumidityIcon, the text from relativeHumidity
                    // through HumidityAPI.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY -> {
                        iconDrawable = HumidityAPI.getSmallHumidityIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.relativeHumidityIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_humidity_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            HumidityAPI.getHumidityDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.relativeHumidity
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                }
            } catch (e: Exception) {
                // The exception is only printed here, while the forecast helpers in this file
                // record theirs to Crashlytics.
                e.printStackTrace()
                iconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // The icon goes to the air-quality view of the current size, the same view
            // setCurrentWeatherFontSize made visible; a size name outside the five listed sets
            // nothing.
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, iconDrawable)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, iconDrawable)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, iconDrawable)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, iconDrawable)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, iconDrawable)
            }
        }


        /**
         * Fills the hourly text first and then the daily text; most steps in each part have their
         * own try, so a short daily list does not stop the hourly columns from being filled.
         */
        private fun populateHourlyAndDailyForecastElement(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            DLog.d("populateHourlyAndDailyForecastElement: start")
            /*
             * hourlyForecast
             */
            val hourlyForecast = data.weatherData.data.hourlyForecast
            /*
             * dailyForecast
             */
            val dailyForecast = data.weatherData.data.dailyForecast

            populateHourlyForecastElement(
                context,
                hourlyForecast,
                remoteViews,
                appWidgetId
            )
            populateDailyForecastElement(
                context,
                dailyForecast,
                remoteViews,
                appWidgetId
            )
        }


        /* ******************************************************* */
        /* hourly */
        /* ******************************************************* */
        private fun populateHourlyForecastElement(
            context: Context,
            hourlyForecast: B_HourlyForecast,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // Times, precipitation chances and temperatures are filled in separate steps, each
            // reading its own list and falling back on its own.
            val time = hourlyForecast.time
            populateHourlyForecastTime(
                context,
                time,
                remoteViews
            )

            val precipitationProbabilityVisible = hourlyForecast.precipitationProbabilityVisible
            val precipitationProbability = hourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(
                precipitationProbabilityVisible,
                precipitationProbability,
                remoteViews
            )

            val temperature = hourlyForecast.temperature
            populateHourlyForecastTemperature(temperature, remoteViews)

            // Must run after setWidgetTextColor has hidden every today and tomorrow label, since
            // this step can only reveal one.
            populateHourlyForecast__todayAndTomorrowText(
                context,
                hourlyForecast.time,
                remoteViews
            )
        }


        /**
         * today text or tomorrow text set visibility
         */
        private fun populateHourlyForecast__todayAndTomorrowText(
            context: Context,
            validTimeLocal: ArrayList<String>?,
            remoteViews: RemoteViews
        ) {
            // Only a list that starts today is searched. The first entry is checked with itself as
            // the reference time; only when that gives the today text does the search for the
            // first tomorrow entry run, otherwise no tomorrow label is shown.
            if (validTimeLocal?.isEmpty() == false) {
                val firstTime = validTimeLocal[0]
                if (DateFormatAPI.convertToCurrentDayString(
                        context,
                        validTimeLocal[0],
                        firstTime,
                        true
                    )
                    == context.getString(R.string.today_text)
                ) {
                    // i = 1..4 looks at entries 3, 6, 9 and 12, the ones shown in hourly columns 2
                    // to 5. The first entry that reads as tomorrow makes label i visible and ends
                    // the search; for example, if entry 0 falls late today and entry 3 on the next
                    // day, i is 1 and tomorrowTextElement01 is shown.
                    for (i in 1..4) {
                        try {
                            if (DateFormatAPI.convertToCurrentDayString(
                                    context,
                                    validTimeLocal[i * 3],
                                    firstTime,
                                    true
                                ) == context.getString(R.string.tomorrow_text)
                            ) {
                                setVisibility__todayAndTomorrowText(i, remoteViews)
                                return
                            }
                        } catch (e: Exception) {
                            // fall back to the i-th entry when the i * 3 entry can't be read
                            try {
                                // With fewer entries the search reads entries 1 to 4, the same
                                // entries the one-hour fallback places in columns 2 to 5.
                                if (DateFormatAPI.convertToCurrentDayString(
                                        context,
                                        validTimeLocal[i],
                                        firstTime,
                                        true
                                    ) == context.getString(R.string.tomorrow_text)
                                ) {
                                    setVisibility__todayAndTomorrowText(i, remoteViews)
                                    return
                                }
                            } catch (e1: Exception) {
                                DLog.e(e1.toString())
                            }
                            // Logged after the retry, so it is written only when the retry did not
                            // find tomorrow and did not return.
                            DLog.e(e.toString())
                        }
                    }
                }
            }
        }


        /**
         * Values outside 1 to 4 do nothing; the search above only passes 1 to 4.
         */
        private fun setVisibility__todayAndTomorrowText(i: Int, remoteViews: RemoteViews) {
            when (i) {
                1 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement01,
                    View.VISIBLE
                )
                2 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement02,
                    View.VISIBLE
                )
                3 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement03,
                    View.VISIBLE
                )
                4 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement04,
                    View.VISIBLE
                )
            }
        }


        /**
         * Entries 0, 3, 6, 9 and 12 fill hourly columns 1 to 5. If any of them is missing, or
         * formatting one fails, the catch refills all five from entries 0 to 4 and records the
         * exception to Crashlytics.
         */
        private fun populateHourlyForecastTime(
            context: Context,
            validTimeLocal: ArrayList<String>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastTime: start")
            try {
                remoteViews.setTextViewText(
                    R.id.hourlyTime01,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime02,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime03,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[6])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime04,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[9])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime05,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[12])
                )
            } catch (e: Exception) {
                populateOneHourTimeIfException(context, validTimeLocal, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }


        /**
         * Each text is the probability with a percent sign, so 40 gives "40%"; visibility follows
         * the visible flag at the same index, so each column shows or hides on its own. The same
         * indices as the time columns are used, with the same one-hour fallback.
         */
        private fun populateHourlyForecastPrecipitationProbability(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastPrecipitationProbability: start")
            try {
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability01,
                    precipitationProbability[0].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability02,
                    precipitationProbability[3].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability03,
                    precipitationProbability[6].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability04,
                    precipitationProbability[9].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability05,
                    precipitationProbability[12].toString() + "%"
                )

                // Visibility is set after all five texts; false or null gives INVISIBLE, which
                // keeps the column's width.
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability01, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[0]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability02, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[3]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability03, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[6]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability04, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[9]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability05, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[12]
                    )
                )
            } catch (e: Exception) {
                populateOneHourPrecipitationProbabilityIfException(
                    precipitationProbabilityVisible,
                    precipitationProbability,
                    remoteViews
                )
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /**
         * Null counts as hidden; INVISIBLE rather than GONE keeps the view's space so the columns
         * stay in line.
         */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            return if (isPrecipitationProbabilityVisible != null &&
                isPrecipitationProbabilityVisible
            ) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        /**
         * Writes absolute values and shows the below-zero label for negatives: -4 is written "4"
         * with hourlyBelowZeroText visible, while 0 and 3 keep the label GONE. Units are shown on
         * every pass.
         */
        private fun populateHourlyForecastTemperature(
            temperature: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastTemperature: start")
            try {
                // All five values are read before any view changes, so a list too short for every
                // third entry leaves the temperature views untouched before the fallback runs.
                val temperature01 = temperature[0]
                val temperature02 = temperature[3]
                val temperature03 = temperature[6]
                val temperature04 = temperature[9]
                val temperature05 = temperature[12]

                remoteViews.setTextViewText(
                    R.id.hourlyTemperature01,
                    abs(temperature01).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature02,
                    abs(temperature02).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature03,
                    abs(temperature03).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature04,
                    abs(temperature04).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature05,
                    abs(temperature05).toString()
                )

                // Units are forced VISIBLE on every pass, whatever the layout's default.
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText01,
                    getVisibility__belowZeroText(temperature01)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText02,
                    getVisibility__belowZeroText(temperature02)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText03,
                    getVisibility__belowZeroText(temperature03)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText04,
                    getVisibility__belowZeroText(temperature04)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText05,
                    getVisibility__belowZeroText(temperature05)
                )
            } catch (e: Exception) {
                populateOneHourTemperatureIfException(temperature, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }


        /* ******************************************************* */
        /* daily */
        /* ******************************************************* */
        private fun populateDailyForecastElement(
            context: Context,
            dailyForecast: C_DailyForecast,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // Dates are drawn only when the time list and its first entry are present;
            // precipitation chances and temperatures are filled regardless, each inside its own
            // try.
            val time = dailyForecast.time
            if (time != null && time[0] != null) {
                populateDailyForecastTime(
                    context,
                    time,
                    remoteViews
                )
            }

            populateDailyForecastPrecipitationProbability(
                dailyForecast,
                remoteViews
            )

            val temperatureHigh = dailyForecast.temperatureMax
            val temperatureLow = dailyForecast.temperatureMin
            populateDailyForecastTemperature(
                temperatureHigh,
                temperatureLow,
                remoteViews
            )
        }



// Widget provider for the 4x3 hourly and daily forecast widget. The companion holds helpers
// that fill the daily and hourly forecast views, set click listeners and show the migration banner.
        private fun populateDailyForecastTime(
            context: Context,
            validTimeLocal: ArrayList<String>,
            remoteViews: RemoteViews
        ) {
            // Rows 1 to 5 use entries 1 to 5. The five DateFormatAPI calls sit before the try, so
            // an exception from them is not caught here and goes up to getRemoteViewWithData's
            // catch.
            DLog.d("populateDailyForecastTime: start")

            val dailyTime01 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[1])
            val dailyTime02 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[2])
            val dailyTime03 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[3])
            val dailyTime04 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[4])
            val dailyTime05 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[5])

            try {
                // Each row reads "date (day)", and the "(day)" part is passed to SpannableAPI with
                // 0.9f; with dayOfWeek "Mon" the span covers "(Mon)".
                remoteViews.setTextViewText(
                    R.id.dailyTime01,
                    SpannableAPI.setSpanTextSize(dailyTime01.dateOfWeek + " (" + dailyTime01.dayOfWeek + ")", "(" + dailyTime01.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime02,
                    SpannableAPI.setSpanTextSize(dailyTime02.dateOfWeek + " (" + dailyTime02.dayOfWeek + ")", "(" + dailyTime02.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime03,
                    SpannableAPI.setSpanTextSize(dailyTime03.dateOfWeek + " (" + dailyTime03.dayOfWeek + ")", "(" + dailyTime03.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime04,
                    SpannableAPI.setSpanTextSize(dailyTime04.dateOfWeek + " (" + dailyTime04.dayOfWeek + ")", "(" + dailyTime04.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime05,
                    SpannableAPI.setSpanTextSize(dailyTime05.dateOfWeek + " (" + dailyTime05.dayOfWeek + ")", "(" + dailyTime05.dayOfWeek + ")", 0.9f)
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
            }
        }

        /**
         * Each row joins the day and night chances as "day%/night%", so 30 and 60 give "30%/60%";
         * the visible flag at the same index decides visibility. The first missing entry stops the
         * remaining setters and is recorded to Crashlytics.
         */
        private fun populateDailyForecastPrecipitationProbability(
            dailyForecast: C_DailyForecast,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateDailyForecastPrecipitationProbability: start")

            try {
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability01, "${dailyForecast.day.precipitationProbability[1]}%/${dailyForecast.night.precipitationProbability[1]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability02, "${dailyForecast.day.precipitationProbability[2]}%/${dailyForecast.night.precipitationProbability[2]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability03, "${dailyForecast.day.precipitationProbability[3]}%/${dailyForecast.night.precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability04, "${dailyForecast.day.precipitationProbability[4]}%/${dailyForecast.night.precipitationProbability[4]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability05, "${dailyForecast.day.precipitationProbability[5]}%/${dailyForecast.night.precipitationProbability[5]}%")

                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability01,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[1])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability02,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[2])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability03,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[3])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability04,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[4])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability05,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[5])
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastIcon Exception : $e"))
            }
        }

        /**
         * Highs and lows for entries 1 to 5 with a degree sign and their signs kept, so -2 gives
         * "-2°". A missing index stops the remaining setters, leaving later rows as the layout has
         * them, and the exception is recorded.
         */
        private fun populateDailyForecastTemperature(
            temperatureHigh: ArrayList<Int>,
            temperatureLow: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateDailyForecastTemperature: start")

            try {
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh01, "${temperatureHigh[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh02, "${temperatureHigh[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh03, "${temperatureHigh[3]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh04, "${temperatureHigh[4]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh05, "${temperatureHigh[5]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow01, "${temperatureLow[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow02, "${temperatureLow[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow03, "${temperatureLow[3]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow04, "${temperatureLow[4]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow05, "${temperatureLow[5]}°")
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
            }
        }

        /**
         * Attaches every click target of this layout on each pass, because the view is new every
         * time; the widgetSymbol string matches the analytics name used in
         * startServiceToRefreshData.
         */
        private fun setClickListeners(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            val widgetSymbol = "4x3_h_d_forecast"
            setClickListener__AppOpenButton(context, remoteViews, widgetSymbol) // just open app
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
         * Opens this widget's configure activity with its id as an extra. Using widgetId as the
         * request code keeps one PendingIntent per widget, so FLAG_UPDATE_CURRENT does not
         * overwrite another widget's id extra.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            val pleaseAddWidgetAgainClickIntent =
                Intent(context.applicationContext, H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast::class.java)
            pleaseAddWidgetAgainClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            val pleaseAddWidgetAgainPendingIntent =
                PendingIntent.getActivity(
                    context,
                    widgetId,
                    pleaseAddWidgetAgainClickIntent,
                    MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pleaseAddWidgetAgainPendingIntent)
        }

        /**
         * The setting button opens the same PendingIntent that getConfigureActivityIntent builds.
         */
        fun setClickListener__StartConfigureActivityButton(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /**
         * Its action differs from the please-add-again intent, so the two PendingIntents stay
         * apart even with the same request code. FLAG_ACTIVITY_NEW_TASK with
         * FLAG_ACTIVITY_CLEAR_TASK starts the activity in a cleared task, needed when starting
         * from outside an activity.
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent =
                Intent(context.applicationContext, H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast::class.java).apply {
                    this.action = "goToSettingFromWidget"
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    this.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                }

            // widgetId is again the request code, so each widget keeps its own PendingIntent and
            // its own id extra.
            return PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }

        /**
         * The warning layout opens the configure activity, and its close button sends a broadcast
         * with a fixed action to WidgetActionBroadCastReceiver. Request code 0 is shared by all
         * widgets; the close intent carries no widget id, so every widget's close button sends the
         * same broadcast.
         */
        fun setClickListener__BackgroundLocationPermission(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            val action_close = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"

            val pleaseCheckBackgroundLocationPermissionIntent_close =
                Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java).apply {
                    this.action = action_close
                }

            val pendingIntent_close =
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    0,
                    pleaseCheckBackgroundLocationPermissionIntent_close,
                    MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntent_close)
        }

        /**
         * Consecutive entries 0 to 4 are used when every third entry is not available. A null or
         * empty list writes nothing, and a list of one to four entries fills columns until the
         * first missing index and records the exception.
         */
        private fun populateOneHourTimeIfException(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            try {
                if (!validTimeLocal.isNullOrEmpty()) {
                    remoteViews.setTextViewText(R.id.hourlyTime01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                    remoteViews.setTextViewText(R.id.hourlyTime02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[1]))
                    remoteViews.setTextViewText(R.id.hourlyTime03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[2]))
                    remoteViews.setTextViewText(R.id.hourlyTime04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                    remoteViews.setTextViewText(R.id.hourlyTime05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[4]))
                }
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        /**
         * Same fallback for precipitation: entries 0 to 4 for both the text and the visible flag.
         */
        private fun populateOneHourPrecipitationProbabilityIfException(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            try {
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability01, "${precipitationProbability[0]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability02, "${precipitationProbability[1]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability03, "${precipitationProbability[2]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability04, "${precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability05, "${precipitationProbability[4]}%")

                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability01,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[0])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability02,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[1])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability03,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[2])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability04,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[3])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability05,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[4])
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        private fun populateOneHourTemperatureIfException(temperature: ArrayList<Int>, remoteViews: RemoteViews) {
            try {
                // Needs five entries; all are read into locals before any view changes, so a list
                // shorter than five changes no temperature text or label.
                val temperature1: Int = temperature[0]
                val temperature2: Int = temperature[1]
                val temperature3: Int = temperature[2]
                val temperature4: Int = temperature[3]
                val temperature5: Int = temperature[4]

                // The value is shown without its sign; a separate below-zero label marks negatives.
                remoteViews.setTextViewText(R.id.hourlyTemperature01, abs(temperature1).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature02, abs(temperature2).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature03, abs(temperature3).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature04, abs(temperature4).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature05, abs(temperature5).toString())

                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)

                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText01,
                    getVisibility__belowZeroText(temperature1)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText02,
                    getVisibility__belowZeroText(temperature2)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText03,
                    getVisibility__belowZeroText(temperature3)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText04,
                    getVisibility__belowZeroText(temperature4)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText05,
                    getVisibility__belowZeroText(temperature5)
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        // Replaces the widget with a banner offering to confirm or dismiss the widget migration.
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // A separate layout replaces the whole widget, so nothing from the weather view is
            // kept while the banner is shown.
            val views = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_4x2)

            // Both intents carry the widget id and the type string "4x3" for
            // MigrationBannerClickReceiver.
            val intentConfirm = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x3")
            }
            // Request code appWidgetId; FLAG_IMMUTABLE is set directly here instead of through
            // MainActivity.getFlag.
            val pendingIntentConfirm = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intentConfirm,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Tapping anywhere on the banner root, or on the confirm button, sends the confirm
            // broadcast.
            views.setOnClickPendingIntent(R.id.migrationBannerRoot, pendingIntentConfirm)
            views.setOnClickPendingIntent(R.id.confirmButton, pendingIntentConfirm)

            val intentDismiss = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x3")
            }
            // The 10000 offset gives dismiss a request code different from confirm for the same
            // widget; the two intents also differ in action.
            val pendingIntentDismiss = PendingIntent.getBroadcast(
                context,
                appWidgetId + 10000,
                intentDismiss,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.dismissButton, pendingIntentDismiss)

            // Pushes immediately; the refresh loop then skips the rest of the pass for this id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Only values strictly below zero show the label; zero keeps it GONE.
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
