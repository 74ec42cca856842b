/*
 * Draws the 2x1 home-screen weather widget from weather data cached for each widget id. Both
 * provider callbacks lead to startServiceToRefreshData, which walks every saved widget id and
 * keeps only those stored as the 2x1 type. For each one it shows either a migration banner or a
 * layout chosen by width, and attaches the click PendingIntents. It then either shows the progress
 * overlay or binds the cached ResponseData through getRemoteViewWithData, and finally pushes the
 * views with updateAppWidget. Binding applies colors, texts, font sizes and icons in a fixed
 * order. setWidgetWeatherType must run after setFontSize, because it overwrites the air-quality
 * icon that setFontSize placed in the visible size variant.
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
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.widget.configuration.B_WidgetConfigureActivity__2x1
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import com.calretix.app.weather.util.DLog
import kotlin.math.abs

/**
 * Handles only the two system callbacks itself; all drawing lives in the companion object, so its
 * public functions can redraw widgets or build intents without a provider instance, and every
 * per-widget setting is read from shared preferences keyed by the widget id.
 */
class WidgetProvider__2x1 : BaseWidgetProvider() {

    /**
     * The appWidgetIds the system passes are handed to the base class only; the redraw below
     * covers every saved 2x1 widget, with the progress overlay off so cached data is shown at
     * once.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The base class's update handling runs first, so anything it does to the widgets comes
        // before this class draws its own views.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    /**
     * A resize can move the widget across the two-column threshold in getColumnsCellsForSizes, so
     * the layout has to be rebuilt; as in onUpdate, the redraw still covers all 2x1 widgets, not
     * only the resized one.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // When nothing is cached for the resized widget, no redraw is started from here, and the
        // widget keeps whatever views it already shows.
        val responseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)
        if (responseData != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }

    companion object {

        /**
         * Shared key naming this widget kind: it labels the daily analytics entry, travels as the
         * widget_type extra in both migration intents and is passed to the app-open click
         * listener.
         */
        const val WIDGET_EVENT_TYPE = "2x1"

        /**
         * Runs on the caller's thread and redraws each 2x1 widget from preference data; with
         * showProgressBar true it shows only the loading overlay and binds no data, while with
         * false it hides the overlay and binds cached data when some exists.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar: Boolean) {

            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")

            // A null list means the system reported no widgets, and the whole method then does
            // nothing.
            val allSavedWidgetIdList = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)

            if (allSavedWidgetIdList != null) {
                for (widgetId in allSavedWidgetIdList) {
                    // Each id stores its widget kind, so the loop skips widgets of every other
                    // size and touches only those whose stored type equals WIDGET_2X1.
                    val widgetType = WidgetType_SharedPreference(context).getWidgetType(widgetId)
                    // 4 is the widget type of the 2x1 widget
                    if (widgetType == WidgetConst.WIDGET_2X1) {
                        // While the banner is due, it replaces the whole widget, so data binding,
                        // click wiring and the analytics call below are all skipped for that
                        // widget.
                        if (WidgetMigrationManager.shouldShowBanner(context)) {
                            showMigrationBanner(context, appWidgetManager, widgetId)
                        } else {
                            // A new RemoteViews is built on every pass and updateAppWidget
                            // replaces the earlier one, so every text, color, size and icon has to
                            // be set again here; nothing carries over from the last draw.
                            val remoteViews = getRemoteViewForWidgetHeight(context, appWidgetManager, widgetId)
                            // Click targets are attached before any data binding, so they are in
                            // place even when no data is cached or binding fails partway.
                            setClickListeners(context, remoteViews, widgetId)

                            // In the loading case the layout keeps its default contents under the
                            // overlay, because no cached data is bound in this branch.
                            if (showProgressBar) {
                                remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                            } else {
                                remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                                // Cached data is read per widget, so two 2x1 widgets can show
                                // different places; a null result leaves the layout unbound apart
                                // from the overlay being hidden.
                                val responseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(widgetId)
                                if (responseData != null) {
                                    // This call either binds the data into remoteViews or, when
                                    // the current condition is missing, schedules a background
                                    // refresh and leaves the views unbound.
                                    requestApiForNewAPiVersionIfNullOfCurrentCondition(context, appWidgetManager, remoteViews, widgetId, responseData)
                                }
                            }

                            // Runs in both the loading and the data branch, before the views are
                            // pushed, so its changes reach the widget in the same update.
                            showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)

                            //analytics
                            AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(context, WIDGET_EVENT_TYPE, WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId), getWidgetLayoutTypeForAnalytics(context, appWidgetManager, widgetId), Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId))

                            // Nothing drawn above becomes visible until this call sends the
                            // finished views to the home screen for this one widget id.
                            appWidgetManager.updateAppWidget(widgetId, remoteViews)
                        }
                    }
                }
            }
        }

        /**
         * Swaps the widget for a banner layout with two taps, both sent to
         * MigrationBannerClickReceiver: the root and the confirm button carry the confirm action,
         * and the dismiss button carries the dismiss action; each intent holds the widget id and
         * WIDGET_EVENT_TYPE.
         */
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val remoteViews = RemoteViews(context.getPackageName(), R.layout.w_widget_layout__migration_2x1)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java)
            confirmIntent.setAction("com.calretix.app.weather.MIGRATION_CONFIRM")
            confirmIntent.putExtra("widget_id", appWidgetId)
            confirmIntent.putExtra("widget_type", WIDGET_EVENT_TYPE)
            // The widget id is the request code, so each widget gets its own confirm
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of an existing match, and
            // FLAG_IMMUTABLE stops the receiving side from altering the intent.
            val confirmPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, confirmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // The banner root and the confirm button share one PendingIntent, so a tap anywhere on
            // the banner outside the dismiss button counts as a confirm.
            remoteViews.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java)
            dismissIntent.setAction("com.calretix.app.weather.MIGRATION_DISMISS")
            dismissIntent.putExtra("widget_id", appWidgetId)
            dismissIntent.putExtra("widget_type", WIDGET_EVENT_TYPE)
            // The request code is offset by 10000 to keep it apart from the confirm code, for
            // example widget 42 uses 42 for confirm and 10042 for dismiss; the two actions already
            // differ as well.
            val dismissPendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 10000, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            remoteViews.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Gives the analytics layout label by the same width test used to choose the layout, so
         * the label always matches the layout actually drawn.
         */
        private fun getWidgetLayoutTypeForAnalytics(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): String {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            // Two width columns report column2; every other count, including 0 when the width
            // option is missing, reports column3.
            return if (getColumnsCellsForSizes(minWidth) == 2) {
                "2x1_column2"
            } else {
                "2x1_column3"
            }
        }

        /**
         * Chooses between binding and refreshing: cached data without a current condition is not
         * drawn at all, so a refresh worker is scheduled instead, at most once per ten seconds.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, responseData: ResponseData) {
            if (responseData.weatherData.data.currentCondition == null) {
                // The ten-second check reads the last saved update time, so repeated redraws in
                // quick succession schedule the worker only once.
                if (WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    // The time is saved before scheduling, so any call made within the next ten
                    // seconds sees the new time and skips scheduling.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                // With a current condition present, the cached data is bound into the views that
                // the caller then pushes.
                getRemoteViewWithData(context, appWidgetManager, remoteViews, appWidgetId, responseData)
            }
        }

        /**
         * Picks the layout from the minimum width alone: a two-column result gives the column2
         * layout, anything else the column3 layout; the minimum height read here plays no part in
         * the choice.
         */
        private fun getRemoteViewForWidgetHeight(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): RemoteViews {
            val appWidgetOption = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = appWidgetOption.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = appWidgetOption.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            // For example, a minimum width of 150 gives 180 / 70, which truncates to 2, so the
            // column2 layout is used; a width of 200 gives 3 and the column3 layout.
            return if (getColumnsCellsForSizes(minWidth) == 2) {
                RemoteViews(context.applicationContext.getPackageName(), R.layout.w_widget_layout__2x1_column2)
            } else {
                RemoteViews(context.applicationContext.getPackageName(), R.layout.w_widget_layout__2x1_column3)
            }
        }

        /**
         * Turns a width in dp into a column count as floor((size + 30) / 70): size + 30.0 is
         * already whole, so ceil leaves it as it is, and toInt truncates the quotient.
         */
        private fun getColumnsCellsForSizes(size: Int): Int {
            // Worked bounds: 109 gives 139 / 70 = 1.98, so 1; 110 gives exactly 2; 179 gives 209 /
            // 70 = 2.98, so 2; 180 gives 3. Only widths 110 to 179 count as two columns.
            return ((Math.ceil(size + 30.0) / 70.0)).toInt()
        }


        /**
         * Fills remoteViews with data in a fixed order: background, text colors, location,
         * temperatures, update time, air quality, font-size variants, then the extra weather slot.
         * Any exception, such as a null temperature or an empty forecast list, goes to the 2x1
         * error handler with the same remoteViews, and the steps that already ran stay applied.
         */
        fun getRemoteViewWithData(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData) {
            try {
                // The loading overlay is hidden here as well as by the caller, since the method is
                // public and can be reached with views that still show it.
                remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)

                // Colors are set first, so the views that the later steps fill in already have
                // their theme.
                setWidgetBackgroundColor(context, appWidgetId, remoteViews)
                setWidgetTextColor(context, remoteViews, appWidgetId)

                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                val locationInformation = data.locationInformation

                //location name
                remoteViews.setTextViewText(R.id.locationName, ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(locationInformation))

                // The temperature can be null; the !! below then throws, and the catch block hands
                // the views to the error handler.
                val temperature = data.weatherData.data.currentCondition.temperature

                // Below zero, the temperatureBelowZero view is shown and the main text holds the
                // absolute value, so -3 becomes "3°". INVISIBLE rather than GONE keeps that view's
                // space, so the number does not shift between signs.
                if (temperature!! < 0) {
                    remoteViews.setViewVisibility(R.id.temperatureBelowZero, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.temperatureBelowZero, View.INVISIBLE)
                }

                // Sets the temperature text value
                val temperatureText = "${abs(temperature)}${"°"}"
                // The high/low text below uses the first entry of each daily list, formatted for
                // example as "25°/ 14°". An empty list makes first() throw, and that is handled by
                // the catch block.
                remoteViews.setTextViewText(R.id.temperature, temperatureText)

                // Sets the temperature Max and Min text value
                val temperatureHighAndLowText = "${data.weatherData.data.dailyForecast.temperatureMax.first()}${"°"}/ ${data.weatherData.data.dailyForecast.temperatureMin.first()}${"°"}"
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, temperatureHighAndLowText)

                // Set the update time if network success
                if (WidgetDataManager.getWidgetNetworkSuccess(context)) {
                    // The time is written only after a successful network fetch; otherwise
                    // updateTime keeps whatever text remoteViews already carries.
                    val updateTime = DateFormatAPI.getWidgetUpdateTime__notIncludedDate(context)
                    remoteViews.setTextViewText(R.id.updateTime, updateTime)
                }

                // The status text is set only when air-quality data is present; its icon is placed
                // later by setFontSize and setWidgetWeatherType.
                setMisemiseData(data, remoteViews)

                // Set the font size
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)

                // Setting up the weather type
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)

                // Displays the current icon for the GPS location
                if (data.locationInformation.isGpsLocation) {
                    // The GPS marker container is shown only for a GPS-based location. Which icon
                    // inside it is visible was already decided by setFontSize.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }

            } catch (e: Exception) {
                //handle exception
                ErrorHandleAPI().errorHandleForWidgetOf2x1(e, remoteViews)
            }
        }

        /**
         * Writes the overall status only when both the air-quality object and its data are
         * present. A null status makes the !! throw, which the catch in getRemoteViewWithData
         * handles.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if (data.airQualityData != null && data.airQualityData.data != null) {
                remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status!!.toString())
            }
        }

        /**
         * Only Constant.BLACK picks the black background; any other stored value gives the white
         * one. Opacity comes from the stored transparency, where 0 means opaque.
         */
        private fun setWidgetBackgroundColor(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
            val backgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
            val resourceName = if (backgroundColor == Constant.BLACK) {
                "widget_background_black"
            } else {
                "widget_background_white"
            }
            remoteViews.setImageViewResource(R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, resourceName))
            val transparency = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId) // 0~100
            // Transparency becomes an alpha from 0 to 255 by integer math: 0 gives 255, 40 gives
            // 60 * 255 / 100 = 153, and 100 gives 0, a fully clear background.
            remoteViews.setInt(R.id.widgetBackground, "setImageAlpha",(100-transparency)*255/100)
        }

        /**
         * Only Constant.BLACK picks dark text; any other stored value gives the white theme. Each
         * theme sets the main text color, a dimmer secondary color for the location and update
         * time, a faint divider and the drawable behind the air-quality area.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            val textColor: Int
            val alphaTextColor: Int
            val dividerColor: Int
            val misemiseBackgroundDrawable: String

            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                textColor = Color.parseColor("#222222")
                alphaTextColor = ContextCompat.getColor(context , R.color.widget_text_alpha_black_color)
                // Both divider colors are ARGB with alpha 0x1A, which is 26 of 255, about 10
                // percent, so the divider is only a faint tint of the text color.
                dividerColor = Color.parseColor("#1A000000")
                misemiseBackgroundDrawable = "bg_widget_misemise_black"
            } else {
                textColor = Color.WHITE
                alphaTextColor = ContextCompat.getColor(context , R.color.widget_text_alpha_white_color)
                dividerColor = Color.parseColor("#1AFFFFFF")
                misemiseBackgroundDrawable = "bg_widget_misemise_white"
            }

            // setBackgroundColor is called on the divider view through the RemoteViews reflection
            // setter, since RemoteViews has no direct color method for a background.
            remoteViews.setInt(R.id.divider, "setBackgroundColor", dividerColor)
            remoteViews.setImageViewResource(R.id.misemiseLayout, DrawableAPI.getDrawableUsingStringName(context, misemiseBackgroundDrawable))
            remoteViews.setTextColor(R.id.temperature, textColor)
            remoteViews.setTextColor(R.id.temperatureBelowZero, textColor)
            remoteViews.setTextColor(R.id.locationName, alphaTextColor)
            remoteViews.setTextColor(R.id.updateTime, alphaTextColor)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, textColor)
            remoteViews.setTextColor(R.id.misemiseText, textColor)
            remoteViews.setTextColor(R.id.airQualityStatus, textColor)
        }

        /**
         * Sets text sizes from per-layout dimensions times the stored font scale, then shows
         * exactly one of five size variants for each of the GPS, setting, refresh, weather and
         * air-quality icons and loads the themed images into the shown variant only. A font-size
         * string outside the five known ones changes no icon visibility or image.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {

            val fontSizeOfSharedPreference = WidgetFontSize_SharedPreference(context)
            val fontSize = fontSizeOfSharedPreference.getFontSizeOfString(appWidgetId)
            // The scale multiplies every text dimension below, so a value of 1.2 makes each text
            // 20 percent larger than its layout dimension.
            val scale = fontSizeOfSharedPreference.getFontSizeOfPercentageForWidget(fontSize)

            var options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // The width is tested the same way as in getRemoteViewForWidgetHeight, so the
            // dimensions used always belong to the layout that was inflated.
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

            if (getColumnsCellsForSizes(minWidth) == 2) {
                // getDimension returns pixels, so dividing by density turns the result back into
                // dp for COMPLEX_UNIT_DIP. For example, a 24dp dimension at density 3 is 72px;
                // times 1.2 that is 86.4, and divided by 3 it is 28.8dp.
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col2__temperatureBelowZeroTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col2__temperatureTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col2__temperatureHighAndLowTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col2__locationNameTextSize) * scale) / context.resources.displayMetrics.density)
                // The update time reuses the location name's dimension, so both lines of small
                // text always have the same size.
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col2__locationNameTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col2__miseTextSize) * scale) / context.resources.displayMetrics.density)
            } else {
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col3__temperatureBelowZeroTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col3__temperatureTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col3__temperatureHighAndLowTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col3__locationNameTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col3__locationNameTextSize) * scale) / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, (context.resources.getDimension(R.dimen.widget_2x1_col3__miseTextSize) * scale) / context.resources.displayMetrics.density)
            }

            // The weather variable holds a drawable resource id, while the other three hold
            // drawable names that are resolved through DrawableAPI when they are set.
            val largeWeatherIconName__whiteColorTheme: Int
            val smallLocationIconName: String
            val smallSettingIconName: String
            val smallRefreshIconName: String

            // Dark text selects the _black small icons and the whiteColorTheme weather icon; every
            // other text color selects the _white icons and the plain large weather icon.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                // A null icon number makes the !! throw, which ends setFontSize and is caught in
                // getRemoteViewWithData, so no size variant gets its visibility or images set.
                largeWeatherIconName__whiteColorTheme = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, data.weatherData.data.currentCondition.iconNumber!!)
                smallSettingIconName = "btn_widget_setting_black"
                smallRefreshIconName = "btn_widget_refresh_black"
                smallLocationIconName = "ic_widget_location_black"
            } else {
                largeWeatherIconName__whiteColorTheme = WeatherAPI.getLargeWeatherIconName(context, data.weatherData.data.currentCondition.iconNumber!!)
                smallSettingIconName = "btn_widget_setting_white"
                smallRefreshIconName = "btn_widget_refresh_white"
                smallLocationIconName = "ic_widget_location_white"
            }

            // Each branch hides four variants of every icon and shows the one matching the font
            // size, then loads images only into the shown variants, so hidden variants keep the
            // layout's own images.
            when (fontSize) {
                "very_large" -> {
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
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, smallLocationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, smallSettingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, smallRefreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, largeWeatherIconName__whiteColorTheme)
                    // The air-quality emoticon is loaded only when data exists, and
                    // setWidgetWeatherType, which runs next, writes over the same visible view
                    // anyway.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade!!))
                    }
                }

                "very_small" -> {
                    // Same pattern as the very_large branch, but with the _very_small variant of
                    // every icon made visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, smallLocationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, smallSettingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, smallRefreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, largeWeatherIconName__whiteColorTheme)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade!!))
                    }
                }

                "small" -> {
                    // Same pattern, with the _small variants visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, smallLocationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, smallSettingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, smallRefreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, largeWeatherIconName__whiteColorTheme)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade!!))
                    }
                }

                "default" -> {
                    // The default size uses the unsuffixed view ids. Its lines come in a different
                    // order from the other branches, but they leave the same one-visible-of-five
                    // state.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, smallLocationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, smallSettingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, smallRefreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon, largeWeatherIconName__whiteColorTheme)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade!!))
                    }
                }

                "large" -> {
                    // Same pattern, with the _large variants visible.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, smallLocationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, smallSettingIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, smallRefreshIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, largeWeatherIconName__whiteColorTheme)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade!!))
                    }
                }
            }
        }

        /**
         * Fills the extra slot with the one metric stored for this widget: air quality, none,
         * feels-like, UV, precipitation, wind or humidity. The chosen icon then goes into
         * whichever air-quality icon variant matches the stored font size, replacing what
         * setFontSize put there. An unknown font-size string leaves every variant's image
         * unchanged.
         */
        private fun setWidgetWeatherType(context: Context, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            var drawableWeatherIcon: Int

            try {

                // In air-quality mode the container is visible only when data exists. The label is
                // the fixed title string, while the grade only picks the emoticon.
                if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {

                    val weatherIcon: Int

                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                        weatherIcon = data.airQualityData.data.overallValue.grade!!
                    } else {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                        // Grade 0 is passed when no data exists, so EmoticonAPI still returns the
                        // drawable it gives for 0 and the icon view still receives an image.
                        weatherIcon = 0
                    }
                    drawableWeatherIcon = EmoticonAPI.getWidgetSmallEmotionDrawable(context, weatherIcon)
                    remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.misemise_current_main_title))

                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {

                    val weatherIcon: Int

                    // The emoticon is still worked out and placed in the icon view even though the
                    // container is hidden just below.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        weatherIcon = data.airQualityData.data.overallValue.grade!!
                    } else {
                        weatherIcon = 0
                    }
                    drawableWeatherIcon = EmoticonAPI.getWidgetSmallEmotionDrawable(context, weatherIcon)
                    // Hiding the container is the only visible effect of the none setting; the
                    // misemise text is left unchanged.
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)

                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    // Feels-like uses a fixed temperature icon and prints the real-feel value with
                    // a degree sign, for example "27°".
                    drawableWeatherIcon =  DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                    remoteViews.setTextViewText(R.id.misemiseText, "${data.weatherData.data.currentCondition.temperatureRealFeel}${"°"}")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)

                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    // The UV, precipitation, wind and humidity branches all follow the same shape:
                    // a per-metric icon chosen from the condition's icon field, a description
                    // built from the raw value, and a visible container.
                    drawableWeatherIcon = UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                    remoteViews.setTextViewText(R.id.misemiseText, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)

                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    drawableWeatherIcon = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, data.weatherData.data.currentCondition.precipitationAmountIcon)
                    remoteViews.setTextViewText(R.id.misemiseText, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)

                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    drawableWeatherIcon = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                    remoteViews.setTextViewText(R.id.misemiseText, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)

                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    drawableWeatherIcon = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                    remoteViews.setTextViewText(R.id.misemiseText, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else {
                    // An unrecognised type leaves the container's visibility and text as they were
                    // and sets resource id 0 as the icon.
                    drawableWeatherIcon = 0;
                }

            } catch (e: java.lang.Exception) {
                // Any failure while reading the metric falls back to the grade-0 emoticon. Any
                // text or visibility already set in the branch before the failure stays set.
                e.printStackTrace()
                drawableWeatherIcon = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // Update the currentWeatherIcon based on the current font size saved state
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, drawableWeatherIcon)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, drawableWeatherIcon)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, drawableWeatherIcon)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, drawableWeatherIcon)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, drawableWeatherIcon)
            }

        }

        /**
         * Attaches a PendingIntent to each tappable part of the layout. The three helpers given
         * widgetId build intents for this particular widget, while the others take only the
         * context and views.
         */
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            setClickListener__AppOpenButton(context, remoteViews, WIDGET_EVENT_TYPE)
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
         * Tapping the re-add prompt opens the 2x1 configuration activity for this widget id.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val intent = Intent(context.applicationContext, B_WidgetConfigureActivity__2x1::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // This and getConfigureActivityIntent share the request code and target class, but
            // this intent has no action while that one is goToSettingFromWidget. The intents
            // therefore do not match, and each keeps its own PendingIntent.
            val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pendingIntent)
        }

        /**
         * The settings button uses the same configuration PendingIntent as the background-location
         * warning layout.
         */
        fun setClickListener__StartConfigureActivityButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /**
         * Builds the PendingIntent that opens the configuration activity for one widget. The
         * widget id serves as both the request code and the EXTRA_APPWIDGET_ID extra, and
         * FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent = Intent(context.applicationContext, B_WidgetConfigureActivity__2x1::class.java)
            intent.action = "goToSettingFromWidget"
            // NEW_TASK is needed to start an activity from a widget tap, since the start does not
            // come from an activity; CLEAR_TASK then clears any existing task before the activity
            // opens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            return PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        /**
         * Tapping the warning opens the configuration activity for this widget, while the close
         * control sends a broadcast to WidgetActionBroadCastReceiver.
         */
        fun setClickListener__BackgroundLocationPermission(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            intent.action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            // Request code 0 and an intent with no widget id make this one PendingIntent shared by
            // every widget, so the close broadcast cannot tell which widget sent it.
            val pendingIntent = PendingIntent.getBroadcast(context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))

            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntent)
        }
    }
}
