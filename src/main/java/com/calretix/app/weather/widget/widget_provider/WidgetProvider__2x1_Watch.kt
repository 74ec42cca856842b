/*
 * Builds and pushes the home-screen view for each placed 2x1 watch widget from weather data cached
 * per widget id. startServiceToRefreshData walks the widget ids, keeps those whose stored type is
 * the watch type, and either swaps in a migration banner or builds the watch layout, wires its
 * click intents and, unless a progress bar is requested, fills it from stored ResponseData through
 * getRemoteViewWithData. That method applies colors, clock formats, texts, per-font-size icon
 * variants and the chosen extra weather item onto one RemoteViews, and the order matters because
 * later steps overwrite views that earlier steps set. Per-widget preferences are read fresh on
 * each call, keyed by widget id, and the provider's update and options callbacks both trigger the
 * same refresh.
 */
package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import com.calretix.app.weather.widget.configuration.I_WidgetConfigureActivity__2x1_Watch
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
 * App widget provider for the 2x1 watch layout. All rendering lives in the companion object, so
 * other code can redraw these widgets without a provider instance.
 */
class WidgetProvider__2x1_Watch : BaseWidgetProvider() {
    /**
     * Every helper here is stateless: each call rebuilds a fresh RemoteViews and reads the
     * widget's settings from shared preferences, so nothing carries over between refreshes.
     */
    companion object {
        /**
         * Passed as the widget tag to click handling, to the daily activity tracking and as the
         * widget_type extra on the migration banner intents.
         */
        const val WIDGET_EVENT_TYPE = "2x1_watch"

        /**
         * Redraws every widget of this type, not only the ids the system passed to onUpdate. With
         * showProgressBar true, it shows the progress layout and leaves the cached data
         * unrendered, so the widget shows a loading state until a later call passes false.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar:Boolean) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")
            // The ids come from the system's list for this app. A null result skips the loop
            // entirely, and nothing is drawn.
            val appWidgetIds = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            // One preference object is created per id. Ids of other widget types are skipped
            // silently, so this function can be run over every widget the app owns.
            appWidgetIds?.forEach { appWidgetId->
                val widgetTypeSharedPreference = WidgetType_SharedPreference(context)
                val widgetType = widgetTypeSharedPreference.getWidgetType(appWidgetId)
                // 8 is the widget type of the 2x1 watch widget
                if( widgetType == WidgetConst.WIDGET_2X1_Watch) {
                    // When the banner applies, it replaces the whole layout for this id and skips
                    // the watch layout, the warning overlay, tracking and the final update below.
                    // No weather is drawn until shouldShowBanner turns false.
                    if (WidgetMigrationManager.shouldShowBanner(context)) {
                        showMigrationBanner(context, appWidgetManager, appWidgetId)
                        return@forEach
                    }

                    // A new RemoteViews is built on each pass, so every view state has to be set
                    // again here. Anything left unset falls back to the layout XML defaults.
                    val rv =
                        RemoteViews(
                            context.applicationContext.packageName,
                            R.layout.w_widget_layout__2x1_watch
                        )

                    // Click intents are attached before any data is set, so the buttons work even
                    // when no cached data exists or the data branch below is skipped.
                    setClickListeners(context, rv, appWidgetId)

                    // The progress overlay is toggled explicitly in both branches because the new
                    // RemoteViews starts from layout defaults.
                    if(showProgressBar){
                        rv.setViewVisibility(R.id.progressBarLayout,View.VISIBLE)
                    }else{
                        rv.setViewVisibility(R.id.progressBarLayout,View.GONE)
                        // No cached data for this id means the widget is pushed with only its
                        // click targets and layout defaults; nothing schedules a fetch from this
                        // path.
                        WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)?.let {
                            requestApiForNewAPiVersionIfNullOfCurrentCondition(context,appWidgetManager, rv, appWidgetId, it)
                        }
                    }
                    // This runs after the data is filled in, so any warning state it sets is
                    // layered over the weather views in the same RemoteViews.
                    showWarningDescriptionIfRestrictWidget(context,appWidgetId,rv)

                    // Called once per matching widget on every refresh. It records the widget tag,
                    // the font size string and the extra-weather setting for analytics.
                    AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(
                        context,
                        WIDGET_EVENT_TYPE,
                        WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId),
                        "none",
                        Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(appWidgetId)
                    )

                    // This is the single push to the home screen for this id. Every change made to
                    // rv above becomes visible only at this point.
                    appWidgetManager.updateAppWidget(appWidgetId, rv)
                }
            }
        }

        /**
         * Decides between redrawing from cache and asking for fresh data. A cached response
         * without a current condition is treated as stale, so a location-then-widget worker is
         * scheduled instead of rendering.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            responseData: ResponseData
        ){
            // A missing current condition would make getRemoteViewWithData fail when it reads
            // temperature and icon number, so this check routes that case to a refetch.
            if( responseData.weatherData.data.currentCondition == null){
                // Throttle: the timestamp is saved before scheduling, so repeated refreshes within
                // ten seconds schedule at most one worker. In that window the widget is pushed
                // with layout defaults only.
                if( WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context) ){
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else{
                // This fills the caller's rv in place. The caller still owns the updateAppWidget
                // call, so nothing is pushed from here.
                getRemoteViewWithData(context, appWidgetManager, remoteViews, appWidgetId, responseData)
            }
        }

        /**
         * Mutates rv with all weather content but never calls updateAppWidget, so the caller has
         * to push rv afterwards. Any exception is caught and handed to the error handler together
         * with the partly filled rv. Steps that ran before the failure stay applied.
         */
        fun getRemoteViewWithData(
            context: Context,
            appWidgetManager: AppWidgetManager,
            rv: RemoteViews,
            appWidgetId: Int,
            data: ResponseData
        ){
            // The steps run in a fixed order. setFontSize sets the air-quality icon from the
            // grade, then setWidgetWeatherType overwrites that icon and the status text according
            // to the chosen extra item.
            try{
                rv.setViewVisibility(R.id.progressBarLayout,View.GONE)

                // Background and text colors are read from per-widget preferences on every redraw,
                // so a settings change shows on the next refresh without needing any extra work.
                setWidgetBackgroundColor(context,appWidgetId,rv)
                setWidgetTextColor(context,rv,appWidgetId)
                visibilityWarningLocationAlwaysIcon(context,rv)

                val locationInformation =data.locationInformation
                rv.setTextViewText(
                    R.id.locationName,ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(locationInformation)
                )

                // Example: a temperature of 23 renders as "23°". The value is used as given, with
                // no unit conversion here.
                val temperature=data.weatherData.data.currentCondition.temperature.toString()+"°"
                rv.setTextViewText(R.id.temperature,temperature)

                // Only the first element of each daily list is shown, for example max [28, 30] and
                // min [19, 20] render as "28° / 19°". An empty list throws, and the catch below
                // handles it.
                val temperatureHigh = data.weatherData.data.dailyForecast.temperatureMax
                val temperatureLow = data.weatherData.data.dailyForecast.temperatureMin
                rv.setTextViewText(R.id.temperatureHighAndLow,
                    temperatureHigh.first().toString() + '°' + " / " +
                            temperatureLow.first().toString() + '°'
                )
                // Time and date come from system clock views configured with format patterns. The
                // widget therefore ticks without periodic refreshes, and only the pattern is set
                // here.
                setWatchTimeFormat(context,rv)
                // The air-quality status text set here is replaced later by setWidgetWeatherType
                // whenever that method writes the same view.
                setMisemiseData(data,rv)

                // Needs the decoded data because it also picks the weather icon and the
                // air-quality emoticon for the visible size variant.
                setFontSize(context,appWidgetManager, data,rv,appWidgetId)
                // Must run after setFontSize, because both write the size-specific air-quality
                // icon and the last write wins.
                setWidgetWeatherType(context, data, rv, appWidgetId)

                // The GPS indicator container is shown only for device-located places. The inner
                // icon variant inside it is chosen by setFontSize.
                if( data.locationInformation.isGpsLocation){
                    rv.setViewVisibility(
                        R.id.isGpsLocationIconContainer,
                        View.VISIBLE)
                }else{
                    rv.setViewVisibility(
                        R.id.isGpsLocationIconContainer,
                        View.GONE)
                }
            } catch (e: Exception) {
                // Only Exception is caught. The handler receives the same rv, so it can replace or
                // overlay whatever was already set before the throw.
                ErrorHandleAPI().errorHandleForWidgetOf2x1Watch(e, rv)
            }
        }

        /**
         * Both the 12-hour and the 24-hour pattern of each clock view get the same value, so the
         * app's own 24-hour setting decides the display whatever mode the system clock view picks.
         */
        private fun setWatchTimeFormat(context: Context, rv:RemoteViews){
            val is24HourFormat = DateFormatAPI.is24HourFormat(context)
            // In 24-hour mode, "HH:mm" shows 14:05 for 2:05 pm.
            if (is24HourFormat) {
                rv.setCharSequence(R.id.currentTimeText, "setFormat12Hour",     "HH:mm")
                rv.setCharSequence(R.id.currentTimeText, "setFormat24Hour", "HH:mm")
                // hide AM/PM side label for 24h
                rv.setCharSequence(R.id.unitOfAmPm, "setFormat12Hour", " ")
                rv.setCharSequence(R.id.unitOfAmPm, "setFormat24Hour", " ")
            } else {
                // In 12-hour mode, "h:mm" shows 2:05 without a leading zero, and the separate
                // unitOfAmPm view renders the marker through the "a" pattern.
                rv.setCharSequence(R.id.currentTimeText, "setFormat12Hour",    "h:mm")
                rv.setCharSequence(R.id.currentTimeText, "setFormat24Hour", "h:mm")
                rv.setCharSequence(R.id.unitOfAmPm, "setFormat12Hour", "a")
                rv.setCharSequence(R.id.unitOfAmPm, "setFormat24Hour", "a")
            }
            // Only the exact string "ddmmyyyy" selects day-first "dd.MM" (for example 07.03). Any
            // other value, including unknown ones, gives month-first "MM.dd".
            val dateOfForm = if (DateFormatAPI.getDateFormat(context) == "ddmmyyyy")
                "dd.MM"
            else
                "MM.dd"
            rv.setCharSequence(R.id.dateTextView, "setFormat12Hour",   dateOfForm)
            rv.setCharSequence(R.id.dateTextView, "setFormat24Hour", dateOfForm)
        }

        /**
         * Sets the air-quality status text only when both airQualityData and its inner data exist.
         * Otherwise the view keeps its layout default until setWidgetWeatherType runs.
         */
        private fun setMisemiseData(
            data: ResponseData,
            rv: RemoteViews){
            data.airQualityData?.let {
                if (it.data != null) {
                    // The status is converted with toString(), so a null status would render as
                    // the text "null" rather than blank.
                    val air: String = it.data.overallValue.status.toString()
                    rv.setTextViewText(R.id.airQualityStatus, air)
                }
            }
        }

        /**
         * Only an exact match with Constant.BLACK picks the black background. Every other stored
         * value falls back to white.
         */
        private fun setWidgetBackgroundColor(context: Context,appWidgetId:Int,rv:RemoteViews){
            val bg = if(WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)== Constant.BLACK){
                "widget_background_black"
            }else{
                "widget_background_white"
            }
            rv.setImageViewResource(R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context,bg))
            // The stored value is a transparency percentage, turned into an image alpha below.
            val transparencyPercent = WidgetTransparency_SharedPreference(context)
                .getTransparency(appWidgetId)
            // Integer math: 0% gives 255 (opaque), 100% gives 0, and 30% gives 70*255/100 = 178
            // because the division truncates.
            val alpha = (100 - transparencyPercent) * 255 / 100
            rv.setInt(R.id.widgetBackground, "setImageAlpha", alpha)
        }

        /**
         * Two tones are used: location name in the secondary color, every other text view in the
         * primary one. This has to cover each text view in the layout, or some text keeps its XML
         * color.
         */
        private fun setWidgetTextColor(context: Context, rv: RemoteViews, appWidgetId:Int){
            val primaryTextColor: Int
            val secondaryTextColor: Int
            // Black text uses a fixed hex color plus a themed resource for the secondary tone. Any
            // other stored value gives white text.
            if(WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)== Constant.BLACK){
                primaryTextColor = Color.parseColor("#222222")
                secondaryTextColor = ContextCompat.getColor(context, R.color.widget_text_alpha_black_color)
            }else{
                primaryTextColor = Color.WHITE
                secondaryTextColor = ContextCompat.getColor(context, R.color.widget_text_alpha_white_color)
            }
            // The location name is the only view that uses the secondary tone.
            rv.setTextColor(R.id.locationName, secondaryTextColor)
            rv.setTextColor(R.id.temperature, primaryTextColor)
            rv.setTextColor(R.id.temperatureHighAndLow, primaryTextColor)
            rv.setTextColor(R.id.airQualityStatus, primaryTextColor)
            rv.setTextColor(R.id.unitOfAmPm, primaryTextColor)
            rv.setTextColor(R.id.currentTimeText, primaryTextColor)
            rv.setTextColor(R.id.weekTextView, primaryTextColor)
            rv.setTextColor(R.id.dateTextView, primaryTextColor)
        }

        /**
         * Scales each text view by the per-widget font factor and shows exactly one of five size
         * variants of the GPS, setting, refresh, weather and air-quality icons. It also tints
         * those icons to match the text color.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, rv: RemoteViews, appWidgetId:Int){
            val fontSizeSharedPreference = WidgetFontSize_SharedPreference(context)
            val fontSizeString = fontSizeSharedPreference.getFontSizeOfString(appWidgetId)
            // The factor comes from the stored size string. The same string drives the when below,
            // so both must use the same keys.
            val fontPercent = fontSizeSharedPreference.getFontSizeOfPercentageForWidget(fontSizeString)

            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. getDimension returns pixels, so dividing by
            // density converts back to dp: a 16dp dimension on a density-2.0 screen gives 32 * f /
            // 2 = 16f dp for factor f.
            rv.setTextViewTextSize(R.id.locationName, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__locationNameTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.temperature, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__temperatureTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.temperatureHighAndLow, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__temperatureHighAndLowTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.airQualityStatus, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__miseTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.unitOfAmPm, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__unitOfAmPmTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.currentTimeText, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__currentTimeTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.weekTextView, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__weekTextSize) * fontPercent / context.resources.displayMetrics.density)

            rv.setTextViewTextSize(R.id.dateTextView, 1,
                context.resources.getDimension(R.dimen.widget_2x1_watch__dateTextSize) * fontPercent / context.resources.displayMetrics.density)

            // Icon names are chosen once by text color and reused in whichever size branch runs.
            // Black text gets black button icons and the white-theme weather icon.
            val largeWeatherIconName: Int
            val settingIconName : String
            val refreshIconName: String
            val locationIconName : String
            // This repeats the Constant.BLACK comparison from setWidgetTextColor, so icons and
            // text stay in the same scheme.
            if(WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)== Constant.BLACK){
                settingIconName ="btn_widget_setting_black"
                refreshIconName ="btn_widget_refresh_black"
                locationIconName ="ic_widget_location_black"
                largeWeatherIconName = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context,  data.weatherData.data.currentCondition.iconNumber)
            }else{
                settingIconName ="btn_widget_setting_white"
                refreshIconName ="btn_widget_refresh_white"
                locationIconName ="ic_widget_location_white"
                largeWeatherIconName = WeatherAPI.getLargeWeatherIconName(context,  data.weatherData.data.currentCondition.iconNumber)
            }

            // Each branch shows one variant per icon family and hides the other four, then sets
            // images only on the visible variants. A string matching none of the five keys leaves
            // visibility and images as the layout defines them.
            when (fontSizeString){
                "very_large"-> {
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)
                    rv.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)
                    rv.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)
                    rv.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    rv.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context,locationIconName))
                    rv.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context,settingIconName))
                    rv.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context,refreshIconName))
                    rv.setImageViewResource(R.id.weatherIcon_very_large, largeWeatherIconName)

                    // This emoticon is overwritten by setWidgetWeatherType, which writes the same
                    // view afterwards. It is only the value seen if that later step is skipped.
                    data.airQualityData?.let{
                        if(it.data!=null){
                            val airEmojiId= it.data.overallValue.grade
                            rv.setImageViewResource(R.id.airQualityIcon_very_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, airEmojiId))
                        }
                    }
                }
                "large" -> {
                    // Same pattern as above with the _large variants visible. Every branch must
                    // list all five variants of each family, because the fresh RemoteViews starts
                    // from XML visibility.
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)

                    rv.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)

                    rv.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)

                    rv.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)

                    rv.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)

                    rv.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context,locationIconName))
                    rv.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context,settingIconName))
                    rv.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context,refreshIconName))
                    rv.setImageViewResource(R.id.weatherIcon_large, largeWeatherIconName)

                    data.airQualityData?.let{
                        if(it.data!=null){
                            val airEmojiId= it.data.overallValue.grade
                            rv.setImageViewResource(R.id.airQualityIcon_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, airEmojiId)
                            )
                        }
                    }
                }

                "small" -> {
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.weatherIcon, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    rv.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context,locationIconName))
                    rv.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context,settingIconName))
                    rv.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context,refreshIconName))
                    rv.setImageViewResource(R.id.weatherIcon_small, largeWeatherIconName)

                    data.airQualityData?.let{
                        if(it.data!=null){
                            val airEmojiId= it.data.overallValue.grade
                            rv.setImageViewResource(R.id.airQualityIcon_small,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, airEmojiId)
                            )
                        }
                    }
                }

                "very_small" -> {
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    rv.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context,locationIconName))
                    rv.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context,settingIconName))
                    rv.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context,refreshIconName))
                    rv.setImageViewResource(R.id.weatherIcon_very_small, largeWeatherIconName)

                    data.airQualityData?.let{
                        if(it.data!=null){
                            val airEmojiId= it.data.overallValue.grade
                            rv.setImageViewResource(R.id.airQualityIcon_very_small,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, airEmojiId)
                            )
                        }
                    }
                }

                "default"-> {
                    // The "default" key maps to the unsuffixed view ids.
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                    rv.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    rv.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    rv.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    rv.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    rv.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    rv.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    rv.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    rv.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    rv.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context,locationIconName))
                    rv.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context,settingIconName))
                    rv.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context,refreshIconName))
                    rv.setImageViewResource(R.id.weatherIcon, largeWeatherIconName)

                    data.airQualityData?.let{
                        if(it.data!=null){
                            val airEmojiId= it.data.overallValue.grade
                            rv.setImageViewResource(R.id.airQualityIcon,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, airEmojiId)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Fills the shared status slot with one extra item picked per widget: air quality,
         * feels-like temperature, UV, precipitation, wind, humidity, or none. The icon for that
         * item then goes onto whichever air-quality icon variant matches the font size.
         */
        private fun setWidgetWeatherType(context: Context, data: ResponseData, rv: RemoteViews, appWidgetId:Int){
            // Every branch and the catch assign this, so it is always set by the time the size
            // switch below reads it.
            var additionalWeatherResourceId:Int
            val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            try {
                // Air quality shows its container only when the nested data exists. Otherwise the
                // grade falls back to 0 and both views are hidden.
                if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY){
                    var airEmojiId: Int
                    if( data.airQualityData != null && data.airQualityData?.data != null){
                        rv.setViewVisibility(R.id.airQualityIconContainer,View.VISIBLE)
                        rv.setViewVisibility(R.id.airQualityStatus,View.VISIBLE)
                        rv.setTextViewText(R.id.airQualityStatus, data.airQualityData?.data?.overallValue?.status)
                        airEmojiId= data.airQualityData?.data?.overallValue?.grade ?: 0
                    } else {
                        airEmojiId = 0
                        rv.setViewVisibility(R.id.airQualityIconContainer,View.GONE)
                        rv.setViewVisibility(R.id.airQualityStatus,View.GONE)
                    }
                    additionalWeatherResourceId = EmoticonAPI.getWidgetSmallEmotionDrawable(context,airEmojiId)
                }else if(additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE){
                    // Even when nothing is displayed, an emoticon is still computed and written to
                    // the hidden icon, so the image slot is never left stale.
                    val airEmojiId: Int = if( data.airQualityData != null && data.airQualityData?.data != null){
                        data.airQualityData?.data?.overallValue?.grade ?: 0
                    }else{
                        0
                    }
                    additionalWeatherResourceId = EmoticonAPI.getWidgetSmallEmotionDrawable(context,airEmojiId)
                    rv.setViewVisibility(R.id.airQualityIconContainer,View.GONE)
                    rv.setViewVisibility(R.id.airQualityStatus,View.GONE)
                }else if(additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE){
                    // Example: a real-feel of 21 shows as "21°" next to a generic thermometer
                    // icon.
                    additionalWeatherResourceId = DrawableAPI.getDrawableUsingStringName(context,"icon_temperature")
                    val temperatureRealFeel = data.weatherData.data.currentCondition.temperatureRealFeel
                    val temperatureRealFeel_s =temperatureRealFeel.toString()+"°"
                    rv.setTextViewText(R.id.airQualityStatus, temperatureRealFeel_s)
                    rv.setViewVisibility(R.id.airQualityIconContainer,View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityStatus,View.VISIBLE)
                }else if(additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV){
                    // UV, precipitation, wind and humidity each map their own icon field and value
                    // field through the matching API class and show the container.
                    additionalWeatherResourceId = UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                    rv.setTextViewText(R.id.airQualityStatus, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
                    rv.setViewVisibility(R.id.airQualityIconContainer,View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityStatus,View.VISIBLE)
                }else if(additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION){
                    additionalWeatherResourceId = PrecipitationAPI.getSmallPrecipitationIconDrawable(context,  data.weatherData.data.currentCondition.precipitationAmountIcon)
                    rv.setTextViewText(R.id.airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                    rv.setViewVisibility(R.id.airQualityIconContainer,View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityStatus,View.VISIBLE)

                }else if(additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND){
                    additionalWeatherResourceId = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                    rv.setTextViewText(R.id.airQualityStatus, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
                    rv.setViewVisibility(R.id.airQualityIconContainer,View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityStatus,View.VISIBLE)
                }else if(additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY){
                    additionalWeatherResourceId = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                    rv.setTextViewText(R.id.airQualityStatus, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
                    rv.setViewVisibility(R.id.airQualityIconContainer,View.VISIBLE)
                    rv.setViewVisibility(R.id.airQualityStatus,View.VISIBLE)
                }else{
                    // An unrecognized type sets resource 0 and leaves the visibility of the
                    // container and the status text untouched.
                    additionalWeatherResourceId = 0
                }
            }catch (e: Exception){
                // A failure inside any branch falls back to the grade-0 emoticon. Visibility
                // changes made before the throw stay applied.
                e.printStackTrace()
                additionalWeatherResourceId = EmoticonAPI.getWidgetSmallEmotionDrawable(context,0)
            }
            // The size string is read again here and has to match the one setFontSize used, so the
            // icon lands on the variant that is visible.
            val fontSizeSharedPreference = WidgetFontSize_SharedPreference(context)
            val fontSizeString = fontSizeSharedPreference.getFontSizeOfString(appWidgetId)
            // Any other size string writes no icon, so the computed resource is dropped.
            when (fontSizeString){
                "very_large"-> {
                    rv.setImageViewResource(R.id.airQualityIcon_very_large, additionalWeatherResourceId)
                }
                "large" -> {
                    rv.setImageViewResource(R.id.airQualityIcon_large, additionalWeatherResourceId)
                }
                "small"-> {
                    rv.setImageViewResource(R.id.airQualityIcon_small, additionalWeatherResourceId)
                }
                "very_small"-> {
                    rv.setImageViewResource(R.id.airQualityIcon_very_small, additionalWeatherResourceId)
                }
                "default" -> {
                    rv.setImageViewResource(R.id.airQualityIcon, additionalWeatherResourceId)
                }
            }
        }

        /**
         * Wires every clickable region the layout may show, including warning overlays, so they
         * work no matter which state the widget ends up in.
         */
        private fun setClickListeners(context: Context, rv: RemoteViews, appWidgetId:Int) {
            setClickListener__AppOpenButton(context, rv,WIDGET_EVENT_TYPE)
            setClickListener__RefreshButton(context, rv)
            setClickListener__PutOurAppToWhitelistButton(context, rv)
            setClickListener__IgnoreToDataSaverModeButton(context, rv)
            setClickListener__PleaseAddWidgetAgainLayout(context, rv,appWidgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, rv)
            setClickListener__StartConfigureActivityButton(context, rv,appWidgetId)
            setClickListener__BackgroundLocationPermission(context, rv,appWidgetId)
            setClickListener__TurnOnGpsServiceLayout(context, rv)
        }

        /**
         * The request code is the widget id, so each widget gets its own PendingIntent. Without
         * it, FLAG_UPDATE_CURRENT would overwrite the widget-id extra of another widget, because
         * extras are not part of intent equality.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, rv: RemoteViews, appWidgetId:Int) {
            val startConfigureActivity = Intent(context.applicationContext, I_WidgetConfigureActivity__2x1_Watch::class.java)
            startConfigureActivity.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // This intent has no action, while getConfigureActivityIntent sets one. The two are
            // therefore distinct PendingIntents even though they share the same request code and
            // target class.
            val tryAgainPendingIntent = android.app.PendingIntent.getActivity(
                context,
                appWidgetId,
                startConfigureActivity,
                MainActivity.getFlag(android.app.PendingIntent.FLAG_UPDATE_CURRENT)
            )
            rv.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout,tryAgainPendingIntent)
        }

        /**
         * The setting button opens the configure screen for this specific widget id.
         */
        fun setClickListener__StartConfigureActivityButton(context: Context, rv: RemoteViews, appWidgetId:Int) {
            rv.setOnClickPendingIntent(R.id.settingButton,
                getConfigureActivityIntent(context,appWidgetId)
            )
        }

        /**
         * Shared by the setting button and the background-location warning, so both open the same
         * configure screen.
         */
        fun getConfigureActivityIntent(context: Context,appWidgetId:Int) :PendingIntent{
            val intent = Intent(context.applicationContext, I_WidgetConfigureActivity__2x1_Watch::class.java)
            intent.action = "goToSettingFromWidget"
            // NEW_TASK is required when starting an activity from outside an activity context.
            // CLEAR_TASK drops any existing task, so the screen opens fresh.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Keyed by widget id, so two widgets never share this intent and their
            // EXTRA_APPWIDGET_ID values stay separate.
            val pendingIntent = android.app.PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                MainActivity.getFlag(android.app.PendingIntent.FLAG_UPDATE_CURRENT)
            )
            return pendingIntent
        }

        /**
         * Tapping the warning body opens configuration, while the close control sends a broadcast.
         */
        fun setClickListener__BackgroundLocationPermission(context: Context,rv : RemoteViews,appWidgetId:Int) {
            val closeButtonIntent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            closeButtonIntent.action =
                "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            // The close broadcast uses request code 0 and carries no extras, so one PendingIntent
            // is shared across all widgets. It does not tell the receiver which widget was tapped.
            val closeButtonPendingIntent = android.app.PendingIntent.getBroadcast(
                context.applicationContext,
                0,
                closeButtonIntent,
                MainActivity.getFlag(android.app.PendingIntent.FLAG_UPDATE_CURRENT)
            )

            // The warning layout reuses the per-widget configure intent built in
            // getConfigureActivityIntent.
            rv.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout,getConfigureActivityIntent(context,appWidgetId)
            )
            rv.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, closeButtonPendingIntent)
        }

        /**
         * Replaces the whole widget with the migration banner and pushes it right away,
         * independent of the caller's later updateAppWidget.
         */
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val rv = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_2x1)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", WIDGET_EVENT_TYPE)
            }
            // The root area and the confirm button send the same confirm broadcast, so a tap
            // anywhere on the banner except dismiss counts as confirm.
            val confirmPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            rv.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            rv.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", WIDGET_EVENT_TYPE)
            }
            // The offset keeps the dismiss request code apart from the confirm code for the same
            // widget, so the two broadcasts stay separate PendingIntents. For example, widget 12
            // uses 12 for confirm and 10012 for dismiss.
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId + 10000, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            rv.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // This push is final for the current refresh, since startServiceToRefreshData skips
            // the rest of its work for this id.
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }
    }

    /**
     * The ids passed in are ignored beyond the superclass call, because startServiceToRefreshData
     * redraws every widget of this type.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Both arguments are nullable in this signature, and without either one nothing can be
        // drawn.
        if (context == null || appWidgetManager == null) return

        // Passing false renders cached data immediately instead of showing the progress overlay.
        startServiceToRefreshData(context, appWidgetManager, false)
    }

    /**
     * Called when the widget is resized or its options change, so the layout is redrawn with the
     * same cached data.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val responseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)
        // When this widget has no cached data yet, nothing is redrawn. Otherwise every widget of
        // this type is refreshed, not just the resized one.
        if (responseData != null) {
            startServiceToRefreshData(context, appWidgetManager, false)
        }
    }
}
