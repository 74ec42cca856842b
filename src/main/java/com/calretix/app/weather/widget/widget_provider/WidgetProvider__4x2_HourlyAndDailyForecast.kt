/*
 * Draws the hourly-and-daily forecast home-screen widget from forecast data cached per widget id,
 * picking one of four layouts from the widget's column count and height. Every system trigger
 * leads to startServiceToRefreshData, which walks all saved widget ids, keeps only those whose
 * stored type is this widget, and either shows a migration banner or builds a fresh RemoteViews,
 * attaches click targets and passes it to getRemoteViewWithData. That method applies colours,
 * current conditions, the hourly and daily slots, text sizes and the extra-info slot in a fixed
 * order, and later steps overwrite views that earlier steps already set. Only
 * startServiceToRefreshData and showMigrationBanner push views with updateAppWidget. Every other
 * helper only changes the RemoteViews it receives, and many of them reread the size setting and
 * widget options themselves, so they must all use the same width and height thresholds.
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
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import java.util.ArrayList
import kotlin.math.abs
import android.app.PendingIntent
import android.content.Intent
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.configuration.G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast

/**
 * Widget provider for the 4x2 hourly and daily forecast widget.
 */
class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {

    /**
     * Runs the base class update first, then refreshes every saved widget of this type with the
     * progress overlay off. The appWidgetIds argument is never read, so the refresh also covers
     * widgets the system did not list in this call. Because each widget is rebuilt from its cached
     * response, nothing is fetched here; a widget with no cached data ends up showing its layout
     * defaults.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    /**
     * A resize can move the widget across the five-column boundary or the 160 height threshold,
     * which changes the layout, the dimens and the analytics label. The refresh is started only
     * when a cached response already exists for the widget that changed. When it does start,
     * startServiceToRefreshData redraws every widget of this type, not only the resized one.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // With no cached data for this id there is nothing to draw, so the option change is
        // dropped. The widget is sized correctly on the first refresh that follows the arrival of
        // data, because the size is read fresh on every pass.
        if (WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId) != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }



    companion object {
        const val WIDGET_EVENT_TYPE = "4x2_hourly_daily_forecast"

        /**
         * Rebuilds every widget of this type from a new RemoteViews and pushes each one. When
         * showProgressBar is true, only the progress overlay is made visible and the cached
         * response is not applied. When it is false, the overlay is hidden and cached data is
         * drawn if there is any. Each widget gets its own try block, so a failure on one widget
         * turns only that widget into its error view and the loop continues with the next id.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar: Boolean) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")

            // The ids come from WidgetDataManager and are filtered by stored type below, so ids of
            // other widget kinds may appear and are skipped. A null list means no widget is
            // touched and nothing is pushed.
            val allSavedWidgetIds_fromSystem = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            if (allSavedWidgetIds_fromSystem != null) {
                for (widgetId in allSavedWidgetIds_fromSystem) {
                    try {
                        // 6: widget type of the 4x2 hourly and daily forecast widget
                        if (WidgetType_SharedPreference(context).getWidgetType(widgetId) == WidgetConst.WIDGET_4X2_HourlyAndDailyForecast) {
                            // When the migration banner is due, it replaces the whole widget, and
                            // continue skips layout inflation, click wiring, data, warnings and
                            // analytics for this id. showMigrationBanner pushes its own views, so
                            // no second updateAppWidget happens on this path.
                            if (WidgetMigrationManager.shouldShowBanner(context)) {
                                showMigrationBanner(context, appWidgetManager, widgetId)
                                continue
                            }
                            // A new RemoteViews is built on every pass, and updateAppWidget
                            // replaces the whole view tree, so nothing from an earlier render
                            // carries over. Every text, colour, size and visibility that should
                            // differ from the layout XML has to be set again on each pass.
                            val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(context, appWidgetManager, widgetId)
                            // Click targets are attached before any data is drawn, and they are
                            // attached in progress mode too, so the buttons work while the overlay
                            // is up.
                            setClickListeners(context, remoteViews, widgetId)

                            // In progress mode the cached response is not read at all, so under
                            // the overlay the widget shows the layout XML values and not the last
                            // data.
                            if (showProgressBar) remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                            else {
                                remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                                // The cached response is keyed by widget id. A null means this
                                // widget has never received data, so it stays at the layout
                                // defaults apart from the warnings and click targets set around
                                // it.
                                val responseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(widgetId)
                                if (responseData != null) {
                                    // Either draws the cached data or, if it has no
                                    // current-condition block, schedules a fetch and leaves the
                                    // data fields at their defaults for now.
                                    requestApiForNewAPiVersionIfNullOfCurrentCondition(context, appWidgetManager, remoteViews, widgetId, responseData)
                                }
                            }

                            // The warning text and the background-location description are applied
                            // on every non-banner pass, including progress mode, so they are part
                            // of the same push as the data.
                            showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                            setBackgroundLocationPermissionLongDescriptionText(context, remoteViews)

                            // Reports this widget as active for analytics. It sends the fixed
                            // label, the widget's font-size key, the layout label computed from
                            // the current size, and the extra-info type reported for analytics.
                            // This happens before the push, so an exception thrown here sends the
                            // widget to the error view even though its data was drawn correctly.
                            AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(
                                context, "4x2_h_d_forecast",
                                WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),
                                getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId),
                                Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId)
                            )

                            // One updateAppWidget per widget hands the full tree built above to
                            // the system.
                            appWidgetManager.updateAppWidget(widgetId, remoteViews)
                        }
                    } catch (e: Exception) {
                        // The error view starts from a fresh RemoteViews, so anything half-applied
                        // by the failed pass is thrown away, and the same size rules choose the
                        // layout. Nothing catches an exception thrown inside this block, so such
                        // an exception leaves the loop and the widgets after this one are not
                        // refreshed in this call.
                        val remoteViews = getRemoteViewsColumnsSizeOverFourOrUnderFour(context, appWidgetManager, widgetId)
                        ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyAndDailyForecast(e, remoteViews)
                        appWidgetManager.updateAppWidget(widgetId, remoteViews)
                    }
                }
            }
        }

        /**
         * Returns the analytics label for the layout this widget currently gets. It uses the same
         * minimum width and maximum height, and the same thresholds, as
         * getRemoteViewsColumnsSizeOverFourOrUnderFour. For example, a minWidth of 320 gives (350
         * / 70) − 1 = 4 columns, and a maxHeight at or below the 160 threshold then yields
         * "4x2_h_d_forecast_height_160".
         */
        private fun getWidgetLayoutTypeForAnalytics(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): String {
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val actualHeightDp = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Any count of five or more falls into the 5x2 labels, so a six-column widget is still
            // reported as 5x2.
            return if (getColumnsCellsForSize(width) < 5) {
                if (actualHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) "4x2_h_d_forecast_height_160"
                else "4x2_h_d_forecast_height_200"
            } else {
                if (actualHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) "5x2_h_d_forecast_height_160"
                else "5x2_h_d_forecast_height_200"
            }
        }

        /**
         * getRemoteViewWithData reads currentCondition, so cached data without that block is never
         * passed to it. Instead a location-then-widget worker is scheduled, gated by a last-update
         * time saved in preferences so that scheduling happens at most once per ten seconds. For
         * example, two refreshes three seconds apart schedule one worker: the second finds less
         * than ten seconds elapsed and does nothing. In both cases the widget is pushed showing
         * its layout defaults.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, responseData: ResponseData) {
            if (responseData.weatherData.data.currentCondition == null) {
                if (WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    // The timestamp is saved before the worker is scheduled. Writing it here is
                    // what makes the next call within ten seconds skip scheduling.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                // Only data that has a current-condition block reaches the full render.
                getRemoteViewWithData(context, appWidgetManager, remoteViews, appWidgetId, responseData)
            }
        }


        /**
         * Chooses one of four layouts from the current size. The column count comes from the
         * minimum width, and fewer than five columns means the 4x2 family. The maximum height,
         * compared with the 160 threshold, picks the 160 or 200 variant. For example, a minWidth
         * of 400 gives 430 / 70 truncated to 6, minus one, which is 5 columns, so the 5x2 family
         * is used; a maxHeight above the threshold then selects the 200 layout.
         */
        private fun getRemoteViewsColumnsSizeOverFourOrUnderFour(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
        ): RemoteViews {
            // Sizes from the options bundle are in dp. A key missing from the bundle reads as 0,
            // which gives (30 / 70 truncated to 0) − 1 = −1 columns and a height of 0. That case
            // lands on the 4x2 height-160 layout.
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val width = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val actualHeightDp = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // Five or more columns switch to the 5x2 layouts. A height at or below
            // getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160) picks the 160 variant, and anything taller picks the
            // 200 variant. getWidgetLayoutTypeForAnalytics repeats these thresholds, so change
            // both together or the analytics label will not match the inflated layout.
            return if (getColumnsCellsForSize(width) < 5) {
                if (actualHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) RemoteViews(
                    context.applicationContext.packageName,
                    R.layout.w_widget_layout__h_d_4x2_hourly_and_daily_forecast_height_160
                )
                else RemoteViews(
                    context.applicationContext.packageName,
                    R.layout.w_widget_layout__h_d_4x2_hourly_and_daily_forecast_height_200
                )
            } else {
                if (actualHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) RemoteViews(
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
         * Turns a width in dp into a column count: add 30, divide by 70, drop the fraction with
         * toInt, then subtract one. For example, 250 gives 280 / 70 = 4 and then 3 columns; 320
         * gives 350 / 70 = 5 and then 4; 389 gives 419 / 70 = 5.98, which truncates to 5 and then
         * 4; 390 gives 420 / 70 = 6 and then 5.
         */
        private fun getColumnsCellsForSize(size: Int): Int {
            // Continuing the trace, 459 gives 489 / 70 = 6.98, which truncates to 6 and then 5
            // columns, while 460 gives 490 / 70 = 7 and then 6. So every minimum width of 390 dp
            // or more reaches the five-or-more range and gets the 5x2 layouts and dimens.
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
         * Fills a RemoteViews with the cached response for one widget. The order matters. Colours
         * come first, because the text-colour step hides the tomorrow markers that the hourly step
         * may then reveal. Texts and slots come next, then sizes and icon variants, and the
         * extra-info slot comes last and overwrites the air-quality text and icon set before it.
         * An exception at any step keeps what was already set and turns the view into the error
         * state.
         */
        fun getRemoteViewWithData(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData) {
            try {
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)
                // Must run before populateHourlyForecastElement: it sets every today and tomorrow
                // marker to INVISIBLE, and the hourly step then shows at most one tomorrow marker.
                // Reversing the order would hide the marker that was just revealed.
                setWidgetTextColor(context, remoteViews, appWidgetId)
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // Index 0 of the daily arrays is treated as today: the header uses it, and the
                // three daily rows below use indices 1 to 3. first() throws on an empty list,
                // which skips everything after this point and goes to the error handler. For
                // example, a max of 25 and a min of 14 give "25°/ 14°".
                val todayDailyHigh = data.weatherData.data.dailyForecast.temperatureMax.first().toString()
                val todayDailyLow = data.weatherData.data.dailyForecast.temperatureMin.first().toString()
                val highAndLowText = "$todayDailyHigh°/ $todayDailyLow°"

                // The current temperature keeps its minus sign, unlike the hourly slots, which
                // show the absolute value next to a separate below-zero label.
                remoteViews.setTextViewText(R.id.temperature, "${(data.weatherData.data.currentCondition.temperature)}°")
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, highAndLowText)
                // The comparison with yesterday is turned into words by WeatherAPI from the
                // current condition's 24-hour temperature difference.
                remoteViews.setTextViewText(R.id.temperatureCompareYesterday, WeatherAPI.getTemperatureDifference24HourInWord(context, data.weatherData.data.currentCondition.temperature24HourDifference))
                remoteViews.setTextViewText(R.id.locationName, ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(data.locationInformation))
                // The update time is written only when the stored network flag reports success.
                // Otherwise the field keeps the layout's default text, because the RemoteViews is
                // new on every pass and carries no earlier time.
                if (WidgetDataManager.getWidgetNetworkSuccess(context)) {
                    val updateTimeDate = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    remoteViews.setTextViewText(R.id.updateTime, context.getString(R.string.widget_updateTime_text) + " " + updateTimeDate)
                }

                // The hourly and daily texts are filled before setFontSize, whose icon code
                // samples the same hourly and daily arrays at the same indices.
                populateHourlyAndDailyForecastElement(context, data, remoteViews, appWidgetId)
                // Writes the air-quality status. For other extra-info types, setWidgetWeatherType
                // replaces this text two steps later.
                setMisemiseData(data, remoteViews)
                // Sets sizes for the current, hourly and daily areas and decides which size
                // variant of each icon is visible. Everything set afterwards that targets an icon
                // must use the variant chosen here.
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
                // Runs after setFontSize, so its icon replaces the air-quality emoticon that
                // setCurrentWeatherFontSize placed in the visible size variant.
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)

                // The GPS marker container is shown only when the location came from GPS. The icon
                // inside it was already chosen by size and colour in setCurrentWeatherFontSize.
                if (data.locationInformation.isGpsLocation) remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                else remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)

            } catch (e: Exception) {
                // The error handler receives the same partly filled RemoteViews, and the caller
                // pushes it afterwards, so whatever was set before the failure is shown together
                // with the error state.
                ErrorHandleAPI().errorHandleForWidgetOf4x2HourlyAndDailyForecast(e, remoteViews)
            }
        }

        /**
         * Both the air-quality wrapper and its data are checked, because either may be null.
         * Without data, the status text stays at the layout default unless setWidgetWeatherType
         * writes it later.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if (data.airQualityData?.data != null) {
                val text = data.airQualityData.data.overallValue.status.toString()
                remoteViews.setTextViewText(R.id.airQualityStatus, text)
            }
        }

        /**
         * Chooses a dark palette when the stored text colour is BLACK and a white palette for any
         * other value. It applies the main colour to the temperatures, a softer colour resource to
         * secondary texts, and a divider colour to the lines. Literals such as "#1A000000" use the
         * #AARRGGBB form, so the dividers are a translucent tint that follows the text colour.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            val textColor: Int
            val textColor_alpha65: Int
            val dividerAlphaColor: Int
            val misemiseLayoutBackgroundImageName: String
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                textColor = Color.parseColor("#222222")
                textColor_alpha65 = ContextCompat.getColor(context, R.color.widget_text_alpha_black_color)
                dividerAlphaColor = Color.parseColor("#1A000000")
                misemiseLayoutBackgroundImageName = "bg_widget_misemise_black"
            } else {
                textColor = Color.WHITE
                textColor_alpha65 = ContextCompat.getColor(context, R.color.widget_text_alpha_white_color)
                dividerAlphaColor = Color.parseColor("#1AFFFFFF")
                misemiseLayoutBackgroundImageName = "bg_widget_misemise_white"
            }
            // The air-quality background is an image, not a colour, so the black or white drawable
            // is looked up by name and set as the image resource. Its tint then matches the chosen
            // text colour.
            remoteViews.setImageViewResource(R.id.misemiseLayout, DrawableAPI.getDrawableUsingStringName(context, misemiseLayoutBackgroundImageName))
            remoteViews.setTextColor(R.id.temperature, textColor)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, textColor)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, textColor)


            // The status value and its label take the main colour, so the extra-info slot reads at
            // the same weight as the temperatures.
            remoteViews.setTextColor(R.id.airQualityStatus, textColor)
            remoteViews.setTextColor(R.id.misemiseText, textColor)

            // Location and update time use the softer colour resource, so they read as secondary
            // to the temperature.
            remoteViews.setTextColor(R.id.locationName, textColor_alpha65)
            remoteViews.setTextColor(R.id.updateTime, textColor_alpha65)
            // Dividers are plain views, so RemoteViews calls setBackgroundColor on them by method
            // name with the translucent colour. All four dividers get the same value.
            remoteViews.setInt(R.id.currentWeatherDivider, "setBackgroundColor", dividerAlphaColor)
            remoteViews.setInt(R.id.hourlyListDivider, "setBackgroundColor", dividerAlphaColor)
            remoteViews.setInt(R.id.dailyDivider01, "setBackgroundColor", dividerAlphaColor)
            remoteViews.setInt(R.id.dailyDivider02, "setBackgroundColor", dividerAlphaColor)

            // The hourly list takes all three colours because it also draws the today and tomorrow
            // lines. The daily list only needs the main and softer text colours.
            setTextColor_hourlyList(remoteViews, textColor, textColor_alpha65, dividerAlphaColor)
            setTextColor_dailyList(remoteViews, textColor, textColor_alpha65)
        }

        /**
         * Picks the black or white background drawable from the stored background colour, which is
         * separate from the text colour. It then applies the stored transparency as image alpha,
         * using integer math. For example, a transparency of 30 gives (100 − 30) * 255 / 100 =
         * 178; 0 gives 255, fully opaque; 100 gives 0, fully clear.
         */
        private fun setWidgetBackgroundColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            //background color
            remoteViews.setImageViewResource(
                R.id.widgetBackground,
                DrawableAPI.getDrawableUsingStringName(
                    context, if (WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId) == Constant.BLACK) "widget_background_black"
                    else "widget_background_white"
                )
            )
            val alpha = (100 - WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)) * 255 / 100
            // setImageAlpha is called by name on the background ImageView, so only that image
            // fades while the texts and icons in other views keep their own colours.
            remoteViews.setInt(R.id.widgetBackground, "setImageAlpha", alpha)
        }

        /**
         * Colours the five hourly slots. Times take the softer colour, while temperatures, degree
         * units and below-zero labels take the main colour. The top and bottom tomorrow lines take
         * the divider colour. There are four of each line, matching the four tomorrow markers that
         * setVisibility__todayAndTomorrowText can reveal.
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
         * For each of the three daily rows, the date and weekday take the softer colour, and the
         * high temperature, the slash and the low temperature take the main colour.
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
         * Sets text sizes and icon variants for the current, hourly and daily areas in that order.
         * Each part rereads the size key and the widget options on its own, so each uses the same
         * five-column and 160-height thresholds as the layout choice.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            setCurrentWeatherFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
            setHourlyForecastFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
            setDailyForecastFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)
        }


        // set font size for current weather data, and show the icons matching the chosen font size
        private fun setCurrentWeatherFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // The size setting is a string key. The same key picks the scale factor here and the
            // icon variant further down. The handled keys are very_small, small, default, large
            // and very_large. Any other key still gets whatever factor the preference returns, but
            // no icon branch runs, so the icon visibilities stay as the layout XML defines them.
            val widgetFontSize_sp = WidgetFontSize_SharedPreference(context)
            val widgetFontSize: String  = widgetFontSize_sp.getFontSizeOfString(appWidgetId)
            // Every size below is computed the same way: getDimension returns pixels, dividing by
            // the display density turns them back into dp, and the factor scales them. For
            // example, a 16dp dimen on a density-2.0 screen reads as 32 px; with a factor of 1.2,
            // 32 * 1.2 / 2.0 = 19.2 dp is set with COMPLEX_UNIT_DIP.
            val dataSize: Float = widgetFontSize_sp.getFontSizeOfPercentageForWidget(widgetFontSize)

            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            // The height class uses the maximum height, the same value that picked the layout, so
            // the dimens below belong to the layout that was actually inflated.
            val maxHeight: Int  = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)


            // Five or more columns use the 5x2 dimens, mirroring
            // getRemoteViewsColumnsSizeOverFourOrUnderFour. A minWidth of 390 is the smallest
            // width that lands here.
            if(getColumnsCellsForSize(minWidth)>=5) {
                if(maxHeight<= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)){
                    // Short 5x2 layout: each view takes its widget_5x2_h_d_160dp dimen scaled by
                    // the factor.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    // The update time reuses the location-name dimen, so the two secondary lines
                    // always share one size in every layout.
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    // The extra-info label and its value share the mise dimen, so whichever
                    // extra-info type is shown, its title and value have the same size.
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }else{
                    // Tall 5x2 layout: the same seven views take the 200dp dimens.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }
            }else{
                // Fewer than five columns: the 4x2 dimens, again split at the inclusive 160
                // threshold.
                if(maxHeight<= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)){
                    // Short 4x2 layout: the 160dp dimens of the 4x2 family.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }else{
                    // Tall 4x2 layout: the 200dp dimens of the 4x2 family.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }
            }


            // Both colour branches below assign all four values, so the when that follows always
            // has the names and the id it needs.
            var settingName: String = ""
            var refreshName: String = ""
            var gpsIconName: String = ""
            var weatherIcon_ID: Int = 0

            val widgetTextColor: Int = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
            // With BLACK text, the __whiteColorTheme weather icon and the _black setting, refresh
            // and location drawables are used. Any other text colour uses the default icon set and
            // the _white drawables.
            if(widgetTextColor == Constant.BLACK){
                // The large current-condition icon is looked up from the current icon number once,
                // then assigned to whichever size variant is visible.
                weatherIcon_ID= WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, data.weatherData.data.currentCondition.iconNumber)
                settingName = "btn_widget_setting_black"
                refreshName = "btn_widget_refresh_black"
                gpsIconName = "ic_widget_location_black"
            }else{
                weatherIcon_ID= WeatherAPI.getLargeWeatherIconName(context, data.weatherData.data.currentCondition.iconNumber)
                settingName = "btn_widget_setting_white"
                refreshName = "btn_widget_refresh_white"
                gpsIconName = "ic_widget_location_white"
            }

            // For each of five icons (GPS marker, settings, refresh, weather, air quality),
            // exactly one of five prebuilt size variants is made VISIBLE and given its image, and
            // the other four are set to GONE so they take no space. A key outside the five handled
            // values changes no icon here.
            when(widgetFontSize){
                "very_large" ->{
                    // Very large key: the _very_large variants are shown and the others are set to
                    // GONE.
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

                    // Images are set only on the visible variants. The hidden variants keep the
                    // image from the layout XML, which stays out of sight.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, weatherIcon_ID)
                    // The emoticon is set only when air-quality data exists and comes from the
                    // overall grade. setWidgetWeatherType later sets the same view again from the
                    // stored extra-info type.
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "very_small" ->{

                    // Very small key: the same five icons with the _very_small variants shown.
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

                    // set the icons:
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "large" ->{

                    // Large key: the _large variants are shown and the other four sizes are set to
                    // GONE.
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


                    // Images go into the _large variants only; the air-quality emoticon again
                    // depends on data being present.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "small" ->{

                    // Small key: the _small variants are shown.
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


                    // Images for the small variants use the names chosen by text colour above.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "default" ->{

                    // Default key: the unsuffixed views are shown and all four suffixed sizes are
                    // set to GONE.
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


                    // Images go into the unsuffixed views. These are the same ids that
                    // setWidgetWeatherType targets for the default key.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }
            }

        }



        // Sets the hourly forecast text sizes and weather icons for the 4x2 and 5x2 widget layouts.
        private fun setHourlyForecastFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // Reads the size key, the factor and the widget options on its own, with the same
            // rules as setCurrentWeatherFontSize, so the hourly dimens match the inflated layout.
            val statusFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            val fontSizeOfPercentageForWidget = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(statusFontSize)
            val widgetSize: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = widgetSize.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = widgetSize.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = widgetSize.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Fewer than five columns selects the 4x2 hourly dimens; five or more select the 5x2
            // dimens, in line with the layout choice.
            if (getColumnsCellsForSize(minWidth) < 5) {
                // The height class compares maxHeight with getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160). At or
                // below it, the 160dp dimens apply; anything taller gets the 200dp dimens. The
                // test is inclusive, so a height equal to the threshold counts as the short
                // layout.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    // All five slots of one kind use the same dimen; the number in the id only
                    // chooses the slot.
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Precipitation probability text has its own dimen in each of the four
                    // layouts.
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // The hourlyMarginUnit views get their own dimen. Only their size is set here;
                    // their text and visibility come from the layout XML.
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // The below-zero label, the temperature and the degree unit all take the
                    // hourly temperature dimen, so the pieces of one reading render at one size.
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyBelowZeroText05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // The temperature digits use the same dimen as the label above.
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperature05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Degree units complete the trio at the same size.
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTemperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__hourly_elementTemperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                }  else {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    // Tall 4x2 layout: the same six kinds of hourly views take the 200dp hourly
                    // dimens.
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Precipitation probability in the tall 4x2 layout.
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Margin units in the tall 4x2 layout.
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Temperature pieces in the tall 4x2 layout, again sharing one dimen.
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
                // Five or more columns: the 5x2 hourly dimens, split by the same inclusive height
                // test.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                    // 텍스트 크기 디자인 적용
                    remoteViews.setTextViewTextSize(R.id.hourlyTime01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    // Short 5x2 layout: the 160dp hourly dimens of the 5x2 family.
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Precipitation probability in the short 5x2 layout.
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Margin units in the short 5x2 layout.
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Temperature pieces in the short 5x2 layout.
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
                    // Tall 5x2 layout: the 200dp hourly dimens of the 5x2 family.
                    remoteViews.setTextViewTextSize(R.id.hourlyTime02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyTime05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_timeTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Precipitation probability in the tall 5x2 layout.
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyPrecipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_precipitationProbabilityTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Margin units in the tall 5x2 layout.
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit01, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit02, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit03, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit04, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.hourlyMarginUnit05, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__hourly_marginUnitTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density)

                    // Temperature pieces in the tall 5x2 layout.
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

            // The icons sample the hourly arrays at the same positions as the hourly texts, so
            // each icon matches the time and temperature shown in its slot.
            val hourlyForecast: B_HourlyForecast = data.weatherData.data.hourlyForecast
            // Declared without values. Each branch below assigns all five, either in its try or in
            // its catch, before the images are set.
            var hourlySkyIcon01 : Int
            var hourlySkyIcon02 : Int
            var hourlySkyIcon03 : Int
            var hourlySkyIcon04 : Int
            var hourlySkyIcon05 : Int

            // 위젯 텍스트 색상에 따른 날씨 아이콘 적용
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                // Samples indices 0, 3, 6, 9 and 12, every third entry, which needs at least 13
                // icon numbers. With fewer, the first lookup past the end throws, and the catch
                // retries with the consecutive entries 0 to 4. If that fails as well, the
                // exception goes up to getRemoteViewWithData's handler.
                try {
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[6])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[9])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[12])
                } catch (e: Exception) {
                    // The fallback mirrors populateOneHourTimeIfException and the other
                    // consecutive fallbacks, so on a short list the icons still line up with their
                    // texts.
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[1])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[2])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, hourlyForecast.iconNumber[4])
                }
            } else {
                // Same sampling and the same 0-to-4 fallback with the default icon set, for any
                // text colour other than BLACK.
                try {
                    hourlySkyIcon01 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[0])
                    hourlySkyIcon02 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[3])
                    hourlySkyIcon03 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[6])
                    hourlySkyIcon04 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[9])
                    hourlySkyIcon05 = WeatherAPI.getLargeWeatherIconName(context, hourlyForecast.iconNumber[12])
                } catch (e: java.lang.Exception) {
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
                    // Each handled key makes one variant visible per slot and sets the other four
                    // sizes to GONE, five slots at a time. A key outside these five leaves every
                    // hourly icon view as the layout defines it.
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

                        // Very large key: only these five views are shown.
                        setViewVisibility(R.id.hourlyWeatherIcon01_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon02_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon03_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon04_very_large, View.VISIBLE)
                        setViewVisibility(R.id.hourlyWeatherIcon05_very_large, View.VISIBLE)

                        // Only the visible variant gets its image; hidden variants keep the
                        // layout's image, which is never seen.
                        setImageViewResource(R.id.hourlyWeatherIcon01_very_large, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_very_large, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_very_large, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_very_large, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_very_large, hourlySkyIcon05)
                    }
                }

                "very_small" -> {
                    // Very small key: the very_small row is shown and every other size is set to
                    // GONE.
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

                        // The five sampled icons go to the very small views in slot order.
                        setImageViewResource(R.id.hourlyWeatherIcon01_very_small, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_very_small, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_very_small, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_very_small, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_very_small, hourlySkyIcon05)
                    }
                }

                "large" -> {
                    // Large key: only the _large row is made visible.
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

                        // The sampled icons go to the large views in slot order.
                        setImageViewResource(R.id.hourlyWeatherIcon01_large, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_large, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_large, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_large, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_large, hourlySkyIcon05)
                    }
                }

                "small" -> {
                    // Small key: only the _small row is made visible.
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

                        // The sampled icons go to the small views in slot order.
                        setImageViewResource(R.id.hourlyWeatherIcon01_small, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02_small, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03_small, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04_small, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05_small, hourlySkyIcon05)
                    }
                }

                "default" -> {
                    // Default key: the unsuffixed row is shown.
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

                        // The sampled icons go to the unsuffixed views in slot order.
                        setImageViewResource(R.id.hourlyWeatherIcon01, hourlySkyIcon01)
                        setImageViewResource(R.id.hourlyWeatherIcon02, hourlySkyIcon02)
                        setImageViewResource(R.id.hourlyWeatherIcon03, hourlySkyIcon03)
                        setImageViewResource(R.id.hourlyWeatherIcon04, hourlySkyIcon04)
                        setImageViewResource(R.id.hourlyWeatherIcon05, hourlySkyIcon05)
                    }
                }
            }
        }

/**
 * Widget provider for the 4x2 hourly and daily forecast layout. The companion helper here changes
 * only the RemoteViews it is given and never calls updateAppWidget, so the caller must push the
 * views itself.
 */
        // Sets the font sizes, icon visibility and icon images of the daily forecast in the widget.
        private fun setDailyForecastFontSize(
            context: Context, appWidgetManager: AppWidgetManager,
            data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int
        ) {
            // Each variable starts at 50. The branch below overwrites the three that match the
            // text colour. The other three are never read, because the final image picks apply the
            // same colour test.
            var largeWeatherIcon__whiteColorTheme_01 = 50
            var largeWeatherIcon__whiteColorTheme_02 = 50
            var largeWeatherIcon__whiteColorTheme_03 = 50

            var largeWeatherIcon_01 = 50
            var largeWeatherIcon_02 = 50
            var largeWeatherIcon_03 = 50


            // 위젯 글씨 크기 설정
            val widgetFontSize_pref = WidgetFontSize_SharedPreference(context)
            // The size key is read again here; it picks both the factor and the icon branch at the
            // end.
            val fontSize = widgetFontSize_pref.getFontSizeOfString(appWidgetId)
            val fontSize_percentage = widgetFontSize_pref.getFontSizeOfPercentageForWidget(fontSize)

            // The options are read fresh, so a resize reported since the layout was inflated would
            // change the dimens used here.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            // Default Size
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Columns from the minimum width, with the same formula and five-column boundary as
            // every other size check.
            var size = getColumnsCellsForSize(minWidth)

            // Fewer than five columns uses the 4x2 daily dimens.
            if (size < 5) {
                // 4 x 2

                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {

                    // 4 x 2 - 1

                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // Each kind of daily text has its own dimen: weekday, date and precipitation
                    // probability. High, slash and low share the daily temperature dimen, so one
                    // "high/low" pair renders at one size.
                    remoteViews.setTextViewTextSize(R.id.dailyWeek02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyWeek03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // Dates take their own dimen, separate from the weekday.
                    remoteViews.setTextViewTextSize(R.id.dailyDate01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyDate03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_dateTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // The day/night precipitation text takes its own dimen.
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyPrecipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_precipitationProbabilityTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // The high temperature, the slash and the low temperature share one dimen.
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureHigh03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureSlash03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.dailyTemperatureLow03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__daily_elementTemperatureTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                } else {

                    // 4 x 2 - 2
                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // Tall 4x2 layout: the same daily views take the 200dp daily dimens.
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
                // Five or more columns: the 5x2 daily dimens, split at the inclusive 160
                // threshold.
                if (maxHeight <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_160)) {
                    // 5 x 2 - 1

                    remoteViews.setTextViewTextSize(R.id.dailyWeek01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__daily_weekTextSize) * fontSize_percentage / context.resources.displayMetrics.density)
                    // Short 5x2 layout: the 160dp daily dimens of the 5x2 family.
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
                    // Tall 5x2 layout: the 200dp daily dimens of the 5x2 family.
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

            // The text colour is read once and used both to choose the icon set and to choose
            // which group of variables feeds the images.
            val textColor_sharedPreference = WidgetTextColor_SharedPreference(context)
            val widgetTextColor = textColor_sharedPreference.getWidgetTextColor(appWidgetId)

            if (widgetTextColor == Constant.BLACK) {
                // Daily icons use indices 1 to 3, the same rows as the daily texts, and skip
                // today's entry at 0. Any failure, such as a list shorter than four entries or a
                // null caught by !!, sends all three icons to the fallback code 50, including any
                // that had already been looked up.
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
                    // In the fallback, all three slots get the same icon, obtained from the
                    // white-theme lookup.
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
                // Same lookup at indices 1 to 3 with the default icon set, for any text colour
                // other than BLACK.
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
                    // In the fallback, all three slots get the same icon, obtained from the
                    // default lookup.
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

            // Same pattern as the hourly icons, but with three daily slots. The order of the keys
            // in the when has no effect. The else branch does nothing, so an unknown key leaves
            // every daily icon variant as the layout defines it.
            when (fontSize) {

                "small" -> {
                    // Small key: the very_small row is set to GONE first.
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

                    // Only the small row is made visible; every other size is set to GONE around
                    // it.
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

                    // This colour test repeats the one above, so it always reads the group that
                    // was actually assigned.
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
                    // Large key: every size except _large is set to GONE.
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

                    // The large row is the visible one.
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

                    // The daily icons go into the large views, one per row.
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
                    // Very small key: the very_small row is visible and every other size is set to
                    // GONE.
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

                    // The daily icons go into the very small views.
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
                    // Very large key: every smaller size is set to GONE.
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

                    // The very large row is the visible one.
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

                    // The daily icons go into the very large views.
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
                    // Default key: every suffixed size is set to GONE.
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

                    // The unsuffixed row is the visible one.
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

                    // The daily icons go into the unsuffixed views.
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

        /**
         * Fills the extra-info slot, meaning its label, value and icon, from the stored type for
         * this widget. Air quality, feels-like, UV, precipitation, wind and humidity show the
         * container, and NONE hides it. An unknown type sets the icon to 0 and leaves the texts
         * and visibility alone. Any exception falls back to the grade-0 emoticon. The icon then
         * goes into the size variant that setCurrentWeatherFontSize made visible for the same key.
         */
        private fun setWidgetWeatherType(context: Context, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            val type = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            var iconResId: Int
            try {
                when (type) {
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY -> {
                        // Without air-quality data, the container is hidden, but the grade-0
                        // emoticon is still looked up, so iconResId is assigned on both paths.
                        val grade: Int?
                        if (data.airQualityData != null && data.airQualityData?.data != null) {
                            // The status text is written again here, matching what setMisemiseData
                            // set earlier.
                            remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                            grade = data.airQualityData.data.overallValue.grade
                        } else {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                            grade = 0
                        }

                        // grade is 0 on the no-data path. On the data path the !! fails only when
                        // the response carries a null grade, and that failure is caught below.
                        iconResId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        // The label is written even when the container is hidden, so the slot is
                        // complete if it is shown later.
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.misemise_current_main_title))
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE -> {
                        // For NONE, the icon is still computed from the air-quality grade, or 0
                        // without data, although the container is hidden.
                        val grade: Int? = if (data.airQualityData != null && data.airQualityData?.data != null) {
                            data.airQualityData.data.overallValue.grade
                        } else {
                            0
                        }

                        iconResId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        // Hiding the container drops the whole slot, including the air-quality
                        // status that setMisemiseData wrote.
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE -> {
                        // Feels-like uses a fixed temperature icon and shows the current real-feel
                        // value with a degree sign.
                        iconResId = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, "${data.weatherData.data.currentCondition.temperatureRealFeel}°")
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV -> {
                        // UV, precipitation, wind and humidity each take their icon from a
                        // current-condition icon field and their value text from the matching
                        // description helper.
                        iconResId = UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_uv_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION -> {
                        // Precipitation works the same way: the icon comes from the amount icon
                        // field and the text from the amount value.
                        iconResId = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, data.weatherData.data.currentCondition.precipitationAmountIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_precipitation_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND -> {
                        // Wind works the same way, from the speed icon field and the speed value.
                        iconResId = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_wind_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY -> {
                        // Humidity works the same way, from the relative humidity icon field and
                        // value.
                        iconResId = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_humidity_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    else -> iconResId = 0
                }
            } catch (exception: Exception) {
                // Texts written before the failure stay on the view; only the icon falls back to
                // the grade-0 emoticon.
                exception.printStackTrace()
                iconResId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // The key is read again, so the icon lands in the same variant that
            // setCurrentWeatherFontSize made visible. An unknown key sets no icon.
            val contentFontObject = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            when (contentFontObject) {
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, iconResId)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, iconResId)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, iconResId)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, iconResId)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, iconResId)
            }
        }

        /**
         * Fills the hourly and daily rows. The !! turns a missing forecast block into an exception
         * that getRemoteViewWithData catches.
         */
        private fun populateHourlyAndDailyForecastElement(context: Context,
                                                          data: ResponseData,
                                                          remoteViews: RemoteViews,
                                                          appWidgetId: Int) {
            DLog.d("populateHourlyAndDailyForecastElement: start")

            val hourlyForecastData = data.weatherData.data.hourlyForecast
            val dailyForecastData = data.weatherData.data.dailyForecast

            populateHourlyForecastElement(context, hourlyForecastData!!, remoteViews, appWidgetId)
            populateDailyForecastElement(context, dailyForecastData!!, remoteViews, appWidgetId)
        }

        /**
         *  Hourly Forecast Element
         *  시간별 예보의 Time과 Precipitation Probability를 표시합니다.
         */
        private fun populateHourlyForecastElement(context: Context,
                                                  hourlyForecast: B_HourlyForecast,
                                                  remoteViews: RemoteViews, appWidgetId: Int) {
            /* Hourly Forecast Time */
            populateHourlyForecastTime(context = context,
                    validTimeLocal = hourlyForecast.time,
                    remoteViews = remoteViews)

            /* Hourly Forecast Precipitation Probability */
            populateHourlyForecastPrecipitationProbability(precipitationProbabilityVisible = hourlyForecast.precipitationProbabilityVisible,
                    precipitationProbability = hourlyForecast.precipitationProbability,
                    remoteViews = remoteViews)
            // Each hourly part runs its own try and fallback, so a short temperature list does not
            // stop the time or precipitation slots from being filled.
            populateHourlyForecastTemperature(hourlyForecast.temperature, remoteViews)
            /* Hourly Forecast Today and tomorrow text */
            populateHourlyForecast__todayAndTomorrowText(context, hourlyForecast.time, remoteViews)
        }

        /**
         *  Today and tomorrow text : 구분선을 표시하여 Today와 Tomorrow를 구분합니다.
         */
        private fun populateHourlyForecast__todayAndTomorrowText(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            // Markers are only considered when the first hourly entry falls on today; a list that
            // starts tomorrow gets no marker.
            if (!validTimeLocal.isNullOrEmpty()) {
                val todayTimeString = validTimeLocal[0]
                // The localized label returned by convertToCurrentDayString is compared with
                // today_text, with the first entry passed as both the time and the reference.
                if (DateFormatAPI.convertToCurrentDayString(context, todayTimeString, todayTimeString, true) == context.getString(R.string.today_text)) {
                    /*
                     *  시간별 예보는 3시간 간격으로 표시됩니다. 따라서 1부터 4까지의 숫자에 3을 곱한 위치를 검사합니다.
                     *  해당 위치의 데이터를 처리하지 못하면 i 번째 데이터를 대신 검사합니다.
                     */
                    for (i in 1 until 5) {
                        // i runs from 1 to 4 and checks entry i*3, the start of slot i+1. The
                        // first slot found in tomorrow reveals marker i and ends the loop. For
                        // example, if entries 3 and 6 are today and entry 9 is tomorrow, i = 3
                        // matches and tomorrowTextElement03 is shown.
                        try { // 혹시 모를 데이터 관련 crash를 예방합니다.
                            // The result is compared with the localized tomorrow_text, so any day
                            // after tomorrow never matches.
                            if (DateFormatAPI.convertToCurrentDayString(context, validTimeLocal[i * 3], todayTimeString, true) == context.getString(R.string.tomorrow_text)) {
                                setVisibility__todayAndTomorrowText(i, remoteViews)
                                break
                            }
                        } catch (exception: Exception) {
                            // If i*3 is out of range, entry i is checked instead. That matches the
                            // consecutive 0-to-4 layout that the other hourly fallbacks use on
                            // short lists.
                            try {
                                if (DateFormatAPI.convertToCurrentDayString(context, validTimeLocal[i], todayTimeString, true) == context.getString(R.string.tomorrow_text)) {
                                    setVisibility__todayAndTomorrowText(i, remoteViews)
                                    break
                                }
                            } catch (exception2: Exception) {
                                // Both failures are only logged; the loop moves on to the next i.
                                DLog.e(exception2.toString())
                            }
                            DLog.e(exception.toString())
                        }
                    }
                }
            }
        }

        /**
         *  시간별 예보 데이터에 내일 시간대가 존재하면 구분선을 표시합니다.
         */
        private fun setVisibility__todayAndTomorrowText(i: Int, remoteViews: RemoteViews) {
            // i outside 1 to 4 changes nothing.
            when (i) {
                1 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.VISIBLE)
                2 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.VISIBLE)
                3 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.VISIBLE)
                4 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.VISIBLE)
            }
        }

        /** [Time of Hour Forecast] RemoteViews에 시간 데이터를 표시합니다. */
        private fun populateHourlyForecastTime(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTime: start")

            // Without times, the labels keep the layout defaults and the fallback is not tried.
            if (validTimeLocal.isNullOrEmpty()) {
                return
            }

            try {
                // Same every-third sampling as the icons: indices 0, 3, 6, 9 and 12.
                remoteViews.setTextViewText(R.id.hourlyTime01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                remoteViews.setTextViewText(R.id.hourlyTime02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                remoteViews.setTextViewText(R.id.hourlyTime03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[6]))
                remoteViews.setTextViewText(R.id.hourlyTime04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[9]))
                remoteViews.setTextViewText(R.id.hourlyTime05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[12]))
            } catch (exception: Exception) {
                // The fallback rewrites all five labels from entries 0 to 4, replacing any already
                // filled from sampled entries. The error is recorded even when the fallback
                // succeeds.
                populateOneHourTimeIfException(context, validTimeLocal, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $exception"))
            }
        }

        /** [Precipitation Probability of Hourly Forecast] RemoteViews에 강수 확률 데이터를 표시합니다. */
        private fun populateHourlyForecastPrecipitationProbability(precipitationProbabilityVisible: ArrayList<Boolean>,
                                                                   precipitationProbability: ArrayList<Int>,
                                                                   remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastPrecipitationProbability: start")
            try {
                // Each text is the value followed by a percent sign, so 40 becomes "40%". Its
                // visibility comes from the boolean list at the same index.
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability01, "${precipitationProbability[0]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability02, "${precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability03, "${precipitationProbability[6]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability04, "${precipitationProbability[9]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability05, "${precipitationProbability[12]}%")

                // If only the boolean list is too short, everything still goes to the consecutive
                // fallback, which rewrites the texts already written.
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability01, getVisibility__precipitationProbability(precipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability02, getVisibility__precipitationProbability(precipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability03, getVisibility__precipitationProbability(precipitationProbabilityVisible[6]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability04, getVisibility__precipitationProbability(precipitationProbabilityVisible[9]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability05, getVisibility__precipitationProbability(precipitationProbabilityVisible[12]))
            } catch (exception: Exception) {
                // The fallback reads entries 0 to 4 from both lists.
                populateOneHourPrecipitationProbabilityIfException(precipitationProbabilityVisible, precipitationProbability, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $exception"))
            }
        }

        /** [Visibility of Precipitation Probability Text of Hourly Forecast] 강수 확률 데이터 표시 여부를 결정합니다. */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            // Only an explicit true shows the text. False or null gives INVISIBLE, which keeps the
            // slot's space in the layout.
            return if (isPrecipitationProbabilityVisible == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        /** [Temperature of Hourly Forecast] Populate temperature of hourly forecast. */
        private fun populateHourlyForecastTemperature(temperature: ArrayList<Int>, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTemperature: start") // All temperature is integer
            try {
                // All five values are read before any view is touched, so a short list throws
                // without writing any partial temperature text.
                val temperature01 = temperature[0]
                val temperature02 = temperature[3]
                val temperature03 = temperature[6]
                val temperature04 = temperature[9]
                val temperature05 = temperature[12]

                // 음수일 때 절댓값을 설정하여 string value 를 구합니다.
                remoteViews.setTextViewText(R.id.hourlyTemperature01, "${abs(temperature01)}")
                // Temperatures are written as absolute values; the sign is carried by the
                // below-zero label instead.
                remoteViews.setTextViewText(R.id.hourlyTemperature02, "${abs(temperature02)}")
                remoteViews.setTextViewText(R.id.hourlyTemperature03, "${abs(temperature03)}")
                remoteViews.setTextViewText(R.id.hourlyTemperature04, "${abs(temperature04)}")
                remoteViews.setTextViewText(R.id.hourlyTemperature05, "${abs(temperature05)}")

                // Degree units are made visible on every successful pass.
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)

                // For example, −3 is shown as "3" with the below-zero label visible, while 0 is
                // shown as "0" with the label set to GONE.
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText01, getVisibility__belowZeroText(temperature01))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText02, getVisibility__belowZeroText(temperature02))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText03, getVisibility__belowZeroText(temperature03))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText04, getVisibility__belowZeroText(temperature04))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText05, getVisibility__belowZeroText(temperature05))

            } catch (exception: Exception) {
                // The fallback uses entries 0 to 4, and the original error is recorded either way.
                populateOneHourTemperatureIfException(temperature, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $exception"))
            }
        }

        /** [Daily Forecast Element] */
        private fun populateDailyForecastElement(context: Context,
                                                 dailyForecast: C_DailyForecast,
                                                 remoteViews: RemoteViews, appWidgetId: Int) {
            /** Daily Forecast Time */
            if (dailyForecast.time.isNullOrEmpty() == false && dailyForecast.time[0] != null) {
                // The time labels are filled only when the list is non-empty and its first entry
                // is not null. Entries 1 to 3 are then required, and a missing one throws out of
                // populateDailyForecastElement before the precipitation and temperature rows are
                // filled.
                populateDailyForecastTime(context = context,
                        _validTimeLocal = dailyForecast.time,
                        remoteViews = remoteViews)
            }

            /** Daily Forecast Precipitation Probability */
            populateDailyForecastPrecipitationProbability(cutDailyForecast = dailyForecast,
                    remoteViews = remoteViews)

            /** Daily Forecast Temperature-High && Temperature-Low */
            populateDailyForecastTemperature(dailyForecast.temperatureMax, dailyForecast.temperatureMin, remoteViews)
        }


        /** @brief RemoteViews에 클릭 리스너 설정 */
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // Wires every click target in the layout. Each call targets a different view id, so
            // the order does not matter, and the three widget-id-aware helpers receive this
            // widget's id.
            setClickListener__AppOpenButton(context, remoteViews, "4x2_h_d_forecast")
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }

        /** @brief "다시 추가해주세요" 레이아웃 클릭 리스너 */
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, remoteViews: RemoteViews, widgetId: Int) {

            // No action is set, unlike getConfigureActivityIntent. That keeps the two
            // PendingIntents for the same widget separate, even though both use the widget id as
            // request code.
            val intent = Intent(context.applicationContext, G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast::class.java) // 언급해둔 설정 페이지 인텐트
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId) //받아야하는 위젯의 id값이 설정된다.

            // The request code is the widget id, so each widget gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT does not overwrite another widget's id extra.
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, //pleaseAddWidgetAgain 레이아웃을 클릭했을 때,
                PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))) //설정 페이지로 이동하는 인텐트 실행시킨다.
        }

        /** @brief 설정 Configure 액티비티 연결 평션 */
        fun setClickListener__StartConfigureActivityButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The settings button uses the same configure intent as the location-permission
            // warning.
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /** @brief 4x2 Configure 액티비티로 이동하는 인텐트 */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            // The action sets this intent apart from the re-add intent. NEW_TASK lets the activity
            // start from a non-activity context, and CLEAR_TASK empties that task before the
            // configure screen opens.
            val intent = Intent(context.applicationContext, G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast::class.java) //새활동 실행을 위한 인텐트 추가
            intent.action = "goToSettingFromWidget"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK //새로운 태스크로 activity를 실행시키고, 기존의 태스크는 비운다.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            return PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        /** @brief 백그라운드 위치 권한 관련 경고창 클릭 리스너 */
        fun setClickListener__BackgroundLocationPermission(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The warning body opens this widget's configure screen, and the close button sends a
            // broadcast instead.
            val intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java).apply {
                action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            }

            // Request code 0 is shared by every widget. The intent carries no widget id, so every
            // close button triggers the same broadcast.
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntent)
        }

        /** @brief 1시간 시간 에러 시 표시 */
        private fun populateOneHourTimeIfException(context: Context, _validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            // Fallback used when every-third sampling fails: fills the five labels from entries 0
            // to 4. With fewer than five entries it throws again and only records the error;
            // labels written before the throw stay.
            try {
                if(_validTimeLocal != null && _validTimeLocal.isNotEmpty()) {
                    remoteViews.setTextViewText(R.id.hourlyTime01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[0]))
                    remoteViews.setTextViewText(R.id.hourlyTime02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[1]))
                    remoteViews.setTextViewText(R.id.hourlyTime03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[2]))
                    remoteViews.setTextViewText(R.id.hourlyTime04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[3]))
                    remoteViews.setTextViewText(R.id.hourlyTime05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[4]))
                }
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        /** @brief 1시간 강수확률 에러 시 표시 */
        private fun populateOneHourPrecipitationProbabilityIfException(isPrecipitationProbabilityVisible: ArrayList<Boolean>, hourlyPrecipitationProbability: ArrayList<Int>, remoteViews: RemoteViews) {
            // Same consecutive fallback for precipitation. Texts are written before visibilities,
            // so a short boolean list leaves the texts written and the visibilities partly set.
            try {
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability01, hourlyPrecipitationProbability[0].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability02, hourlyPrecipitationProbability[1].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability03, hourlyPrecipitationProbability[2].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability04, hourlyPrecipitationProbability[3].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability05, hourlyPrecipitationProbability[4].toString() + "%")

                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability01, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability02, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[1]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability03, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[2]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability04, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability05, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[4]))
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /** @brief 1시간 기온 에러 시 표시 */
        private fun populateOneHourTemperatureIfException(hourlyTemperature: ArrayList<Int>, remoteViews: RemoteViews) {
            try {
                // The values are collected into a list first, so fewer than five entries throws
                // before any text is written.
                val temperatureList = listOf(hourlyTemperature[0], hourlyTemperature[1], hourlyTemperature[2], hourlyTemperature[3], hourlyTemperature[4])

                remoteViews.setTextViewText(R.id.hourlyTemperature01, abs(temperatureList[0]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature02, abs(temperatureList[1]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature03, abs(temperatureList[2]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature04, abs(temperatureList[3]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature05, abs(temperatureList[4]).toString())

                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText01, getVisibility__belowZeroText(temperatureList[0]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText02, getVisibility__belowZeroText(temperatureList[1]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText03, getVisibility__belowZeroText(temperatureList[2]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText04, getVisibility__belowZeroText(temperatureList[3]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText05, getVisibility__belowZeroText(temperatureList[4]))
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        /**
         * Negative values show the label. Zero and positive values set it to GONE, so no space is
         * kept for it.
         */
        private fun getVisibility__belowZeroText(cutTemperature: Int): Int {
            return when (cutTemperature < 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        /** @brief 일별 요일과 날짜를 표시한다. */
        private fun populateDailyForecastTime(context: Context, _validTimeLocal: ArrayList<String>, remoteViews: RemoteViews) {
            DLog.d("populateDailyForecastTime: start")

            // These three lookups run before the try, so a parse failure or a missing entry here
            // is not recorded by this method and goes up to getRemoteViewWithData's handler.
            val dailyTime01DayAndDateOfWeek: DayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, _validTimeLocal[1])
            val dailyTime02DayAndDateOfWeek: DayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, _validTimeLocal[2])
            val dailyTime03DayAndDateOfWeek: DayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, _validTimeLocal[3])

            try {
                // The weekday is wrapped in parentheses, so a weekday value of "Mon" becomes
                // "(Mon)". The date text is written as returned.
                remoteViews.setTextViewText(R.id.dailyWeek01, "(" + dailyTime01DayAndDateOfWeek.dayOfWeek + ")" )
                remoteViews.setTextViewText(R.id.dailyWeek02, "(" + dailyTime02DayAndDateOfWeek.dayOfWeek + ")" )
                remoteViews.setTextViewText(R.id.dailyWeek03, "(" + dailyTime03DayAndDateOfWeek.dayOfWeek + ")" )

                remoteViews.setTextViewText(R.id.dailyDate01, dailyTime01DayAndDateOfWeek.dateOfWeek )
                remoteViews.setTextViewText(R.id.dailyDate02, dailyTime02DayAndDateOfWeek.dateOfWeek )
                remoteViews.setTextViewText(R.id.dailyDate03, dailyTime03DayAndDateOfWeek.dateOfWeek )

            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
            }
        }

        /** @brief 일별 낮/밤 강수확률을 표시한다. */
        private fun populateDailyForecastPrecipitationProbability(cutDailyForecast: C_DailyForecast, remoteViews: RemoteViews) {
            DLog.d("populateDailyForecastPrecipitationProbability: start")

            try {
                // Each row shows day and night probability as "day%/night%", so 30 and 60 give
                // "30%/60%". The rows use entries 1 to 3, like the other daily fields.
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability01, cutDailyForecast.day.precipitationProbability[1].toString() +"%" + "/" + cutDailyForecast.night.precipitationProbability[1].toString() +"%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability02, cutDailyForecast.day.precipitationProbability[2].toString() +"%" + "/" + cutDailyForecast.night.precipitationProbability[2].toString() +"%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability03, cutDailyForecast.day.precipitationProbability[3].toString() +"%" + "/" + cutDailyForecast.night.precipitationProbability[3].toString() +"%")

                // One flag per day controls the whole day/night text, using the same visibility
                // rule as the hourly slots.
                remoteViews.setViewVisibility(R.id.dailyPrecipitationProbability01, getVisibility__precipitationProbability(cutDailyForecast.precipitationProbabilityVisible[1]))
                remoteViews.setViewVisibility(R.id.dailyPrecipitationProbability02, getVisibility__precipitationProbability(cutDailyForecast.precipitationProbabilityVisible[2]))
                remoteViews.setViewVisibility(R.id.dailyPrecipitationProbability03, getVisibility__precipitationProbability(cutDailyForecast.precipitationProbabilityVisible[3]))
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastIcon Exception : $e"))
            }
        }

        private fun populateDailyForecastTemperature(_temperatureHigh: ArrayList<Int>, _temperatureLow: ArrayList<Int>, remoteViews: RemoteViews) {
            DLog.d("populateDailyForecastTemperature: start")

            try {
                // Again rows 1 to 3; today's high and low at index 0 are in the header. A failure
                // partway through leaves the earlier rows filled.
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh01, "${_temperatureHigh[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh02, "${_temperatureHigh[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh03, "${_temperatureHigh[3]}°")

                remoteViews.setTextViewText(R.id.dailyTemperatureLow01, "${_temperatureLow[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow02, "${_temperatureLow[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow03, "${_temperatureLow[3]}°")
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
            }
        }

        // --- Migration Banner ---
        private const val MIGRATION_WIDGET_TYPE = "4x2_hourly_daily"

        /**
         * Replaces the whole widget with the migration banner layout and pushes it at once, while
         * the caller skips the normal refresh. The banner body and the confirm button share one
         * confirm broadcast; the dismiss button has its own. Both intents carry the widget id and
         * this widget's migration type string.
         */
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_4x2)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", MIGRATION_WIDGET_TYPE)
            }
            // The request code is the widget id, so each widget's banner gets its own confirm
            // intent with its own extras.
            val confirmPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            views.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", MIGRATION_WIDGET_TYPE)
            }
            // The request code is offset by 10000, so it always differs from the confirm code for
            // the same widget.
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId + 10000, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // On the banner path, this is the only push this widget receives during the refresh.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

    }
}
