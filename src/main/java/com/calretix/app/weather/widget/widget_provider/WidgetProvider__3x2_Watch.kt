/*
 * Draws the 3x2 clock-and-weather home screen widget through RemoteViews and wires up its tap
 * targets. Every redraw goes through startServiceToRefreshData. It walks all widget ids the system
 * reports and keeps those whose saved type is the 3x2 watch type. For each one it either swaps in
 * a migration banner or builds a fresh RemoteViews from the saved server response. The helpers
 * called by getRemoteViewWithData write the background, text colors, clock formats, temperatures,
 * font sizes and icon variants into one shared RemoteViews, and a single updateAppWidget call per
 * widget pushes the result. Per-widget settings come from shared preferences keyed by widget id,
 * and a saved response without a current condition schedules a worker instead of being drawn.
 */
package com.calretix.app.weather.widget.widget_provider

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
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.widget.configuration.J_WidgetConfigureActivity__3x2_Watch
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

/**
 * Provider for the 3x2 watch widget. Both system callbacks here only start a redraw. All drawing
 * and click wiring lives in the companion object, so it can be called without a provider instance.
 */
class WidgetProvider__3x2_Watch: BaseWidgetProvider() {

    /**
     * The system passes the ids it wants refreshed, but they are not forwarded:
     * startServiceToRefreshData redraws every widget of this type. The redraw runs only when both
     * context and appWidgetManager are non-null; otherwise only the base class handling runs.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        if(context != null && appWidgetManager != null) {
            // With showProgressBar false, the saved data is drawn right away instead of a loading
            // overlay.
            startServiceToRefreshData(context, appWidgetManager = appWidgetManager, showProgressBar = false)
        }
    }

    /**
     * Runs when the system reports new options for a widget, such as a size change. A redraw
     * starts only when saved server data exists for the changed id. When it does, every widget of
     * this type is redrawn, not just this one, because the id is not passed on.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        // A missing saved response for this id means nothing is redrawn, so a freshly placed
        // widget with no data yet keeps its current views.
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)?.let {
            startServiceToRefreshData(context, appWidgetManager = appWidgetManager, showProgressBar = false)
        }
    }

    companion object {

        /**
         * Tag for this widget kind. It is used as the widget name in daily tracking, is passed to
         * the app-open click listener, and is put in the widget_type extra of both migration
         * banner intents.
         */
        const val WIDGET_EVENT_TYPE = "3x2_watch"

        /**
         * Rebuilds and pushes the views of each 3x2 watch widget. With showProgressBar true, the
         * progress overlay is shown and saved data is not read, so the data fields keep the
         * layout's own values. With false, the overlay is hidden and the saved response for that
         * id, if any, is drawn. A null list of saved ids does nothing.
         */
        fun startServiceToRefreshData(context : Context, appWidgetManager : AppWidgetManager, showProgressBar : Boolean) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")

            // The ids come from the system rather than from the caller, so every placed widget is
            // checked whichever callback or caller started the refresh.
            val allSavedIds = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            allSavedIds?.forEach {
                // A new preference helper is created for each id. Only the saved type it returns
                // matters for the filter below.
                val widgetType_sharedPreference = WidgetType_SharedPreference(context)
                val savedWidgetType = widgetType_sharedPreference.getWidgetType(it)
                // Widgets of other kinds appear in the same id list. Any id whose saved type
                // differs from WIDGET_3X2_Watch is skipped and left untouched.
                if (savedWidgetType == WidgetConst.WIDGET_3X2_Watch) {
                    // While the banner is due, it replaces the whole widget for this id. None of
                    // the weather drawing, warning setup, tracking or push below runs for that
                    // widget on this pass.
                    if (WidgetMigrationManager.shouldShowBanner(context)) {
                        showMigrationBanner(context, appWidgetManager, it)
                    } else {
                        // A new RemoteViews for each widget means nothing from an earlier push
                        // carries over. Every view state that should show, including visibility
                        // and click intents, must be set again on each refresh.
                        val remoteViews =
                            RemoteViews(
                                context.applicationContext.packageName,
                                R.layout.w_widget_layout__3x2_watch
                            )
                        // Click intents are attached before any data step, so they are present
                        // even when drawing is skipped for lack of data or stops on an exception.
                        setClickListeners(context = context, remoteViews = remoteViews, it)

                        if (showProgressBar) {
                            // In the progress path, no data is drawn. Text, icons and colors keep
                            // the layout's own values until a later call with showProgressBar
                            // false.
                            remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                        } else {
                            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                            val widgetDataFromServer_sharedPreference =
                                WidgetDataFromServer_SharedPreference(context)
                            // No saved response for this id leaves the data fields at their layout
                            // values, but the widget is still pushed below with its listeners and
                            // warnings.
                            widgetDataFromServer_sharedPreference.getWidgetData(it)?.apply {

                                // request the api again when currentCondition is missing in the saved data
                                requestApiForNewAPiVersionIfNullOfCurrentCondition(
                                    context,
                                    appWidgetManager,
                                    remoteViews,
                                    it,
                                    this
                                )
                            }
                        }

                        // These two steps run on both the progress and data paths, after any data
                        // has been written, so their changes are the last ones applied before the
                        // push.
                        showWarningDescriptionIfRestrictWidget(context, it, remoteViews)
                        setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)
                        val alwaysDisplayedElement_dailyTracking_sharedPreference =
                            AlwaysDisplayedElementDailyTracking_SharedPreference(context)

                        // Daily active tracking is recorded on every refresh of every widget of
                        // this type. layoutType is fixed to "none" for this layout, while font
                        // size and the additional weather type are read for this widget id.
                        alwaysDisplayedElement_dailyTracking_sharedPreference.setDailyActiveWidgetTracking(
                            context = context,
                            widgetName = WIDGET_EVENT_TYPE,
                            fontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(
                                it
                            ),
                            layoutType = "none",
                            weatherType = Widget_AdditionalWeatherType_SharedPreference(
                                context
                            ).getAdditionalWeatherTypeForAnalytics(it)
                        )

                        // One push per widget carries everything set above. An exception not
                        // caught inside the steps above would end the whole loop, leaving this
                        // widget and any later ones unpushed.
                        appWidgetManager.updateAppWidget(it, remoteViews)
                    }
                }
            }
        }

        /**
         * Draws the saved response only when it holds a current condition, because
         * getRemoteViewWithData reads that object for temperatures, the weather icon and the extra
         * values. When it is missing, nothing is drawn. A location-then-widget update worker is
         * scheduled at most once per window checked by the update-time preference. The caller
         * still pushes the views that were already prepared.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews__: RemoteViews,
            appWidgetId: Int,
            responseData: ResponseData
        ) {
            /**
             * // currentCondition가 null일시 Api를 재호출 -> 한번만 위젯 업데이트 수행
             */
            val currentCondition = responseData.weatherData.data.currentCondition
            // A response without a current condition must not reach getRemoteViewWithData. There,
            // the temperature line would throw and the error handler would run instead of a normal
            // draw.
            if (currentCondition == null) {
                val widgetUpdateTime_sharedPreference =
                    WidgetUpdateTime_SharedPreference(context)
                // Repeated refreshes inside the window do nothing here, so several widgets or
                // rapid callbacks do not queue one worker each.
                if (widgetUpdateTime_sharedPreference.hasBeenMoreThanTenSecondsSinceLastUpdate(
                        context
                    )
                ) {
                    // The time is saved before scheduling, so the next widget in the same loop
                    // already sees a fresh time and skips scheduling.
                    widgetUpdateTime_sharedPreference.saveLastUpdateTime(context)
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(
                        context
                    )
                }
            } else {
                getRemoteViewWithData(context, appWidgetManager, remoteViews__, appWidgetId, responseData)
            }
        }





        /**
         * Fills one widget's views from a saved response; the caller pushes them. The steps share
         * one RemoteViews, and their order matters. setMisemiseData writes the air quality status,
         * and setFontSize puts the air quality emoticon on the visible icon size.
         * setWidgetWeatherType runs after both, so its text and icon for the chosen extra value
         * replace theirs. Any exception, such as from a null current condition or empty daily
         * lists, jumps to the error handler, and whatever was set before it stays in the views.
         */
        fun getRemoteViewWithData(context : Context,
                                  appWidgetManager : AppWidgetManager, remoteViews : RemoteViews, appWidgetId : Int, data : ResponseData){
            try {
                // The overlay is hidden here as well, so a direct call from outside
                // startServiceToRefreshData also clears it.
                remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)

                // widget background color
                setWidgetBackgroundColor(context, appWidgetId, remoteViews)
                // Text color is applied before the icons are chosen in setFontSize. That method
                // reads the same text color preference to pick matching drawables.
                setWidgetTextColor(context, remoteViews, appWidgetId)
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                val locationInformation = data.locationInformation
                remoteViews.setTextViewText(R.id.locationName, ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(locationInformation))
                // The temperature is printed as received, followed by a degree sign; for example,
                // 23 shows as "23°". A null current condition throws here.
                remoteViews.setTextViewText(R.id.temperature, "${data.weatherData.data.currentCondition.temperature}°")
                // The first entries of the daily max and min lists are used. For example, max [28,
                // 30] and min [19, 21] give "28° / 19°". An empty list makes first() throw
                // NoSuchElementException, which the catch below handles.
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, data.weatherData.data.dailyForecast.temperatureMax.first().toString() + "° / " + data.weatherData.data.dailyForecast.temperatureMin.first().toString() + "°")
                remoteViews.setTextViewText(R.id.temperatureCompareYesterday, WeatherAPI.getTemperatureDifference24HourInWord(context, data.weatherData.data.currentCondition.temperature24HourDifference))

                setWatchTimeFormat(context, remoteViews)

                setMisemiseData(data, remoteViews)
                // The font size step also picks which size variant of each icon is visible and
                // sets its image. setWidgetWeatherType depends on that choice, so it must run
                // afterwards.
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)

                // This must stay after setMisemiseData and setFontSize. Moved earlier, its status
                // text and icon would be overwritten by the plain air quality values.
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)

                // Both branches set the GPS marker container explicitly, because the views are
                // rebuilt on each refresh and the layout default would otherwise show.
                if(data.locationInformation.isGpsLocation){
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                }else{
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }
            }catch (e : Exception) {
                // Views set before the failure stay in remoteViews. startServiceToRefreshData
                // still pushes them after this returns.
                ErrorHandleAPI().errorHandleForWidgetOf3x2Watch(e, remoteViews)
            }
        }

        /**
         * setFormat12Hour and setFormat24Hour are TextClock setters invoked by name, so these ids
         * must be TextClock views. Both formats get the same pattern, so the shown format follows
         * the DateFormatAPI setting rather than whichever of the two the system would pick.
         */
        private fun setWatchTimeFormat(context: Context, remoteViews: RemoteViews) {
            // 설정에 맞게 시간 포맷 - 12시간일시 am,pm
            val is24HourFormat = DateFormatAPI.is24HourFormat(context)
            // For example, at 14:05 the 24-hour branch shows "14:05" with the AM/PM view set to a
            // single space. The 12-hour branch shows "2:05" and, through pattern "a", "PM" in an
            // English locale.
            if(is24HourFormat) {
                remoteViews.setCharSequence(R.id.currentTimeText, "setFormat12Hour", "HH:mm")
                remoteViews.setCharSequence(R.id.currentTimeText, "setFormat24Hour", "HH:mm")
                remoteViews.setCharSequence(R.id.unitOfAmPm, "setFormat12Hour", " ")
                remoteViews.setCharSequence(R.id.unitOfAmPm, "setFormat24Hour", " ")
            } else {
                remoteViews.setCharSequence(R.id.currentTimeText, "setFormat12Hour", "h:mm")
                remoteViews.setCharSequence(R.id.currentTimeText, "setFormat24Hour", "h:mm")
                remoteViews.setCharSequence(R.id.unitOfAmPm, "setFormat12Hour", "a")
                remoteViews.setCharSequence(R.id.unitOfAmPm, "setFormat24Hour", "a")
            }

            // 날짜 포맷 숫자로만 표시
            val dateFormat =
                if(DateFormatAPI.getDateFormat(context) == "ddmmyyyy") {
                    "dd.MM"
                }else {
                    "MM.dd"
                }
            // Only the exact string "ddmmyyyy" puts the day first; any other value gives month
            // first. For example, 7 March shows "07.03" or "03.07". Both clock formats get the
            // same pattern, as with the time.
            remoteViews.setCharSequence(R.id.dateTextView, "setFormat12Hour", dateFormat)
            remoteViews.setCharSequence(R.id.dateTextView, "setFormat24Hour", dateFormat)
        }

        /**
         * Writes the overall air quality status only when both the response's air quality block
         * and its data are non-null; otherwise the view keeps its layout text.
         * setWidgetWeatherType may replace this text later in the same pass.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if (data.airQualityData != null &&
                data.airQualityData.data != null
            ) {
                remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
            }
        }

        /**
         * Any saved background color other than Constant.BLACK falls back to the white drawable.
         * The drawable is looked up by resource name through DrawableAPI.
         */
        private fun setWidgetBackgroundColor(
            context : Context,
            appWidgetId: Int,
            remoteViews: RemoteViews
        ) {
            val widgetBackgroundColor_sharedPreference = WidgetBackgroundColor_SharedPreference(context)
            val transparency_sharedPreference = WidgetTransparency_SharedPreference(context)

            val backgroundColorString = if (widgetBackgroundColor_sharedPreference.getWidgetBackgroundColor(appWidgetId) == Constant.BLACK) {
                "widget_background_black"
            } else {
                "widget_background_white"
            }
            remoteViews.setImageViewResource(
                R.id.widgetBackground,
                DrawableAPI.getDrawableUsingStringName(context, backgroundColorString)
            )
            val transparencyInt = transparency_sharedPreference.getTransparency(appWidgetId)
            // The alpha comes from the per-widget transparency percentage, expected from 0 to 100,
            // using integer math: 255 * (100 - t) / 100. For example, t = 30 gives 17850 / 100 =
            // 178, t = 0 gives fully opaque 255, and t = 100 gives 0.
            remoteViews.setInt(R.id.widgetBackground, "setImageAlpha", (255 * (100 - transparencyInt) / 100))
        }

        private fun setWidgetTextColor(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val widgetTextColor_sharedPreference = WidgetTextColor_SharedPreference(context)
            val colorToSet: Int
            val alphaColorToSet: Int

            // Only Constant.BLACK selects dark text, using #222222 for the main texts and a
            // separate color resource for the location name. Any other saved value gives white,
            // with the white alpha resource for the location name.
            if (widgetTextColor_sharedPreference.getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                colorToSet = Color.parseColor("#222222")
                alphaColorToSet = ContextCompat.getColor(context, R.color.widget_text_alpha_black_color)
            } else {
                colorToSet = Color.WHITE
                alphaColorToSet = ContextCompat.getColor(context, R.color.widget_text_alpha_white_color)
            }

            // Only these nine text views are colored here. The button, location and weather icons
            // get color-matched drawables in setFontSize instead.
            remoteViews.setTextColor(R.id.locationName, alphaColorToSet)
            remoteViews.setTextColor(R.id.temperature, colorToSet)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, colorToSet)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, colorToSet)
            remoteViews.setTextColor(R.id.airQualityStatus, colorToSet)
            remoteViews.setTextColor(R.id.unitOfAmPm, colorToSet)
            remoteViews.setTextColor(R.id.currentTimeText, colorToSet)
            remoteViews.setTextColor(R.id.weekTextView, colorToSet)
            remoteViews.setTextColor(R.id.dateTextView, colorToSet)
        }


        /**
         * Scales nine text sizes by the ratio for the saved font size name. It also shows exactly
         * one of five size variants in each of the five icon groups: location, setting, refresh,
         * weather and air quality. An unknown size name leaves the icon variants and their images
         * at the layout defaults, while the text sizes are still scaled by whatever ratio the
         * preference returns for that name.
         */
        private fun setFontSize(
            context: Context,
            appWidgetManager: AppWidgetManager,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
            val widgetFontSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId) /*"default", "small",...*/
            // The ratio is looked up once from the size name and shared by all nine text views
            // below, so they scale together.
            val fontSizeRatio = widgetFontSize_sharedPreference.getFontSizeOfPercentageForWidget(widgetFontSize)

            run {
                // getDimension returns pixels. Multiplying by the ratio and dividing by density
                // gives a dp value for COMPLEX_UNIT_DIP. For example, a 14dp dimension at density
                // 2.0 is 28px; with a ratio of 1.2 that is 33.6px, which divided by 2.0 is 16.8dp.
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__locationNameTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }
            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__temperatureTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }
            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__temperatureHighAndLowTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }
            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__temperatureCompareYesterdayTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }
            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__miseTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }

            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__unitOfAmPmTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.unitOfAmPm, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }

            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__currentTimeTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.currentTimeText, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }

            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__weekTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.weekTextView, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }

            run {
                val textSize =
                    context.resources.getDimension(R.dimen.widget_3x2_watch__dateTextSize) *
                            fontSizeRatio / context.resources.displayMetrics.density
                remoteViews.setTextViewTextSize(R.id.dateTextView, TypedValue.COMPLEX_UNIT_DIP, textSize)
            }

            // Icons follow the text color preference, not the background color. Black text selects
            // the white-theme weather icon and the black setting, refresh and location drawables;
            // any other value selects the default weather icon and the white drawables.
            var largeWeatherIconDrawable = 0
            val settingButtonIconName: String
            val refreshButtonIconName: String
            val locationIconName : String
            if(WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                // A null current condition throws here as well. That exception reaches the handler
                // in getRemoteViewWithData after the text sizes are already set.
                largeWeatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                    context,
                    data.weatherData.data.currentCondition.iconNumber
                )
                settingButtonIconName = "btn_widget_setting_black"
                refreshButtonIconName = "btn_widget_refresh_black"
                locationIconName = "ic_widget_location_black"
            }else {
                largeWeatherIconDrawable = WeatherAPI.getLargeWeatherIconName(
                    context,
                    data.weatherData.data.currentCondition.iconNumber
                )
                settingButtonIconName = "btn_widget_setting_white"
                refreshButtonIconName = "btn_widget_refresh_white"
                locationIconName = "ic_widget_location_white"
            }

            // Each branch makes its own variant VISIBLE and the other four GONE in every group. It
            // then sets images only on the visible variants, so the hidden ones are not given
            // images.
            when (widgetFontSize) {
                "default" -> {

                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    /// setting button
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    /// refresh button
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // weather weatherIcon
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // airQualityIcon
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon, largeWeatherIconDrawable)
                    // The air quality emoticon is set only when the air quality data exists.
                    // setWidgetWeatherType later sets this same icon view again for the widget's
                    // chosen extra value.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade))
                    }
                }
                "very_small" -> {

                    // Same pattern as the default branch, but with the _very_small ids visible and
                    // the plain ids hidden.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    /// setting button
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    /// refresh button
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // weather weatherIcon
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // airQualityIcon
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, largeWeatherIconDrawable)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade))
                    }
                }
                "small" -> {

                    // Same pattern, with the _small ids visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    /// setting button
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    /// refresh button
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // weather weatherIcon
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // airQualityIcon
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, largeWeatherIconDrawable)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade))
                    }
                }
                "large" -> {

                    // Same pattern, with the _large ids visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    /// setting button
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    /// refresh button
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // weather weatherIcon
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // airQualityIcon
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, largeWeatherIconDrawable)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade))
                    }
                }
                "very_large" -> {

                    // Same pattern, with the _very_large ids visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    /// setting button
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    /// refresh button
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    // weather weatherIcon
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    // airQualityIcon
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, largeWeatherIconDrawable)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade))
                    }
                }
                else -> {

                }
            }
        }


        /**
         * Fills the extra-value slot with the weather value chosen for this widget: air quality,
         * none, feels-like, UV, precipitation, wind or humidity. The slot is the container, its
         * status text and its icon. The icon goes on the variant for the saved font size, which
         * matches the variant setFontSize made visible because both read the same preference. For
         * a type that matches no branch, the text and container are left untouched and the icon id
         * stays 0.
         */
        private fun setWidgetWeatherType(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            var weatherTypeIcon = 0
            val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            try {
                // With no air quality data, the container is hidden, but the icon still falls back
                // to the grade 0 emoticon.
                if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                    var emotionNumber = 0
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                        // This replaces the status text written by setMisemiseData with the same
                        // value, passed without toString.
                        remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status)
                        emotionNumber = data.airQualityData.data.overallValue.grade
                    } else {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    weatherTypeIcon = EmoticonAPI.getWidgetSmallEmotionDrawable(context, emotionNumber)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                    var emotionNumber = 0
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        emotionNumber = data.airQualityData.data.overallValue.grade
                    }
                    weatherTypeIcon = EmoticonAPI.getWidgetSmallEmotionDrawable(context, emotionNumber)
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    weatherTypeIcon = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                    // The feels-like value is printed with a degree sign; for example,
                    // temperatureRealFeel 21 shows "21°".
                    remoteViews.setTextViewText(R.id.airQualityStatus, "${data.weatherData.data.currentCondition.temperatureRealFeel}°")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    // This branch and the three below follow one pattern. The icon is picked from
                    // the condition's matching Icon field and the text from the matching value,
                    // both through that category's API, and then the container is shown.
                    weatherTypeIcon = UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                    remoteViews.setTextViewText(R.id.airQualityStatus, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    weatherTypeIcon = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, data.weatherData.data.currentCondition.precipitationAmountIcon)
                    remoteViews.setTextViewText(R.id.airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    weatherTypeIcon = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                    remoteViews.setTextViewText(R.id.airQualityStatus, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    weatherTypeIcon = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                    remoteViews.setTextViewText(R.id.airQualityStatus, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                }
            } catch (e: Exception) {
                // Text and visibility set before the failing call stay in place; only the icon is
                // reset to the grade 0 emoticon.
                e.printStackTrace()
                weatherTypeIcon = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // The size name is read again here from the same preference that setFontSize used, so
            // both pick the same icon variant.
            val widgetFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)

            // Only the variant for the current size gets the icon. An unknown size name sets none,
            // matching setFontSize, which shows no variant choice for it either.
            when (widgetFontSize) {
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, weatherTypeIcon)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, weatherTypeIcon)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, weatherTypeIcon)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, weatherTypeIcon)
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, weatherTypeIcon)
                else -> {}
            }
        }


        /**
         * Attaches every tap target of the layout on each rebuild, because a new RemoteViews
         * starts with none. widgetId is passed to the targets whose intents carry the widget id or
         * use it as a request code.
         */
        private fun setClickListeners(context : Context, remoteViews: RemoteViews, widgetId: Int) {
            setClickListener__AppOpenButton(
                context,
                remoteViews,
                WIDGET_EVENT_TYPE
            )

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
         * The request code is the widget id, so each widget gets its own PendingIntent carrying
         * its own id extra. FLAG_UPDATE_CURRENT, passed through MainActivity.getFlag, replaces the
         * extras of an existing match.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(context : Context, remoteViews: RemoteViews, widgetId : Int) {
            val configIntent = Intent(context.applicationContext, J_WidgetConfigureActivity__3x2_Watch::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            }
            val configPendingIntent = PendingIntent.getActivity(context, widgetId, configIntent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, configPendingIntent)
        }

        /**
         * The setting button opens the same configure PendingIntent that the background location
         * warning uses.
         */
        fun setClickListener__StartConfigureActivityButton(context : Context, remoteViews: RemoteViews, widgetId : Int) {
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /**
         * Intents that differ only in extras collapse into one PendingIntent under the same
         * request code. This one differs from the add-again intent by its action, so both can
         * exist for one widget id. NEW_TASK is needed to start an activity from a non-activity
         * context, and CLEAR_TASK with it clears that activity's existing task before the start.
         */
        fun getConfigureActivityIntent(context : Context, widgetId : Int) : PendingIntent {
            val configIntent = Intent(context.applicationContext, J_WidgetConfigureActivity__3x2_Watch::class.java).apply {
                action = "goToSettingFromWidget"
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            }
            return PendingIntent.getActivity(context, widgetId, configIntent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        fun setClickListener__BackgroundLocationPermission(context : Context, remoteViews: RemoteViews, widgetId : Int) {
            // Tapping the warning body opens the configure screen for this widget. The close
            // control only sends a broadcast to WidgetActionBroadCastReceiver.
            val closeWarning_intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java).apply {
                action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            }
            // Request code 0, with no extras and no widget id, means every widget shares one close
            // PendingIntent, so the receiver cannot tell which widget was tapped.
            val closeWarning_pendingIntent = PendingIntent.getBroadcast(context.applicationContext, 0, closeWarning_intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))

            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, closeWarning_pendingIntent)
        }

        /**
         * Replaces the widget's entire view with the 2x2 migration layout. The weather content
         * stays gone until a later refresh finds that shouldShowBanner is false. Tapping the
         * banner root or its confirm button sends the same confirm broadcast, and dismiss goes to
         * the same receiver with its own action. Both carry the widget id and WIDGET_EVENT_TYPE as
         * extras.
         */
        private fun showMigrationBanner(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val remoteViews = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_2x2)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", WIDGET_EVENT_TYPE)
            }
            // The flags are built directly here with FLAG_IMMUTABLE, while the other intents in
            // this file go through MainActivity.getFlag.
            val confirmPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, confirmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            remoteViews.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", WIDGET_EVENT_TYPE)
            }
            // Offsetting the request code by 10000 keeps it apart from the confirm code of the
            // same widget; for example, widget 42 uses 42 for confirm and 10042 for dismiss. The
            // different actions already make the two intents distinct.
            val dismissPendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 10000, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            remoteViews.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // updateAppWidget replaces the whole widget view rather than merging with earlier
            // views, so no weather content or earlier click targets remain.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
