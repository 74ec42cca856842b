/*
 * Builds and pushes the RemoteViews for every 1x1 weather widget, using the weather and
 * air-quality data saved for each widget id. startServiceToRefreshData is the entry point. For
 * each 1x1 id it picks a 70dp or 80dp layout, wires the click targets, and then either shows the
 * progress bar or binds the saved data through getRemoteViewWithData. getRemoteViewWithData
 * applies the per-widget preferences in a fixed order: background, text color, temperature,
 * air-quality status, font-size variants, then the additional weather type. Each widget's font
 * size, colors, transparency and additional type come from per-widget-id preferences, so the same
 * data can render differently in each widget.
 */
package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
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
import com.calretix.app.weather.widget.configuration.A_WidgetConfigureActivity__1x1
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import kotlin.math.abs

/**
 * Provider for the 1x1 size. All rendering lives in the companion object, so other components can
 * redraw these widgets without a provider instance.
 */
class WidgetProvider__1x1 : BaseWidgetProvider() {
    /**
     * After the base class runs, this redraws every 1x1 widget known to the system, not only the
     * ids in appWidgetIds.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Passing false skips the progress bar, so each widget is rebuilt straight from its saved
        // data.
        startServiceToRefreshData(context, appWidgetManager, false)
    } //  onUpdate []








    companion object {
        /**
         * Event tag sent with the app-open click and with the daily active-widget analytics
         * record.
         */
        const val WIDGET_EVENT_TYPE = "1x1"

        /**
         * Tapping the "add widget again" layout opens the 1x1 configure activity for this widget
         * id. The request code is the widget id, so each widget gets its own PendingIntent.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val configIntent = Intent(context.applicationContext, A_WidgetConfigureActivity__1x1::class.java)
            configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // This intent has the same component and request code as getConfigureActivityIntent
            // but no action. Intent matching therefore treats the two as different intents, and
            // neither PendingIntent replaces the other.
            val pendingIntent = PendingIntent.getActivity(context, widgetId, configIntent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pendingIntent)
        }

        /**
         * The settings button reuses the same configure-activity PendingIntent as the
         * location-permission warning layout.
         */
        fun setClickListener__StartConfigureActivityButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /**
         * Returns a PendingIntent that launches the configure activity for one widget id.
         * FLAG_UPDATE_CURRENT, passed through MainActivity.getFlag, refreshes the extras whenever
         * the PendingIntent already exists.
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val configIntent = Intent(context.applicationContext, A_WidgetConfigureActivity__1x1::class.java)

            // The action string lets the configure activity tell a launch from the widget apart
            // from other launches. It also keeps this PendingIntent distinct from the action-less
            // one for the same widget id.
            configIntent.action = "goToSettingFromWidget"
            // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK
            // clears the existing task, so the configure screen opens in a fresh task.
            configIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Using the widget id as the request code keeps one PendingIntent per widget. For
            // example, widgets 12 and 13 get separate intents, each carrying its own
            // EXTRA_APPWIDGET_ID.
            val REQUEST_CODE = widgetId
            return PendingIntent.getActivity(context, REQUEST_CODE, configIntent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        /**
         * Wires the two targets on the background-location warning. The body opens the configure
         * screen, and the close button sends a broadcast to WidgetActionBroadCastReceiver.
         */
        fun setClickListener__BackgroundLocationPermission(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            /**
             * 1.  Background Location Permission 요청하라는 Warning Layout Click
             */
            val intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            // The receiver matches on this action string, so changing it here requires the same
            // change in the receiver.
            intent.action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            // Request code 0 and no widget extra mean every widget shares one identical
            // close-button broadcast. The broadcast therefore cannot tell which widget was tapped.
            val backgroundLocationWarningCloseButtonPendingIntent = PendingIntent.getBroadcast(context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))

            // The body of the warning opens the same per-widget configure intent as the settings
            // button.
            remoteViews.setOnClickPendingIntent(R.id.pleaseBackgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, backgroundLocationWarningCloseButtonPendingIntent)
        }

        /**
         * Attaches every click target the 1x1 layouts contain. It runs on each refresh because
         * each refresh builds a new RemoteViews, which holds none of the earlier listeners.
         */
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            /**
             * 1. 위젯을 클릭하여 MainActivity 호출
             */
            setClickListener__AppOpenButton(context, remoteViews, WIDGET_EVENT_TYPE)

            /**
             * 2. 위젯의 데이터 갱신 버튼 Click
             */
            setClickListener__RefreshButton(context, remoteViews)

            /**
             * 3. 화이트 리스트에 대한 Layout Click
             */
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)

            /**
             * 4. DataSaver에 대한 Layout Click
             */
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)

            /**
             * 5. Please Add Widget Again. Layout Click
             */
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)

            /**
             * 6. Restrict Background Activity Layout Click
             */
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)

            /**
             * 7. Start Configure Activity Click
             */
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)

            /**
             * 8.  Setting Background Location Permission 요청하라는 Warning Layout Click
             */
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)

            /**
             * 9. Turn On the GPS Layout Click
             */
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }

        /**
         * The default text color is white. Only a stored BLACK preference switches it to the
         * darker hex color.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            var textColor = Color.WHITE
            // Text color is read per widget id, so two 1x1 widgets can use different colors.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                textColor = Color.parseColor("#222222")
            }

            // Only these four text views are recolored. airQualityStatus and any views not listed
            // keep the color set in the layout.
            remoteViews.setTextColor(R.id.temperatureUnit, textColor)
            remoteViews.setTextColor(R.id.temperatureBelowZero, textColor)
            remoteViews.setTextColor(R.id.misemiseText, textColor)
            remoteViews.setTextColor(R.id.temperature, textColor)
        }

        /**
         * Sets the background drawable by name from the color preference. It then sets its alpha
         * from the transparency preference, where the level is a percentage of transparency.
         */
        private fun setWidgetBackgroundColor(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            // background color
            val backgroundColor = if ((WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId) == Constant.BLACK)) "widget_background_black" else "widget_background_white"
            // The drawable is looked up by its string name, so the names "widget_background_black"
            // and "widget_background_white" must exist as resources.
            remoteViews.setImageViewResource(R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, backgroundColor))

            // background transparency
            val level = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
            // Integer math turns a transparency percentage into an image alpha. Level 0 gives 255
            // (opaque), level 100 gives 0, and level 30 gives 255*70/100 = 178.
            remoteViews.setInt(R.id.widgetBackground, "setImageAlpha", (255 * (100 - level) / 100));
        }

        /**
         * Chooses the small icon and label shown beside the temperature from the widget's
         * additional weather type. It then puts that icon into whichever air-quality image view
         * matches the font size.
         */
        private fun setWidgetWeatherType(context: Context, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            var smallEmotionDrawableId: Int = 0
            // If the stored type matches none of the branches below, smallEmotionDrawableId stays
            // 0, and that 0 is still passed to the image view at the end.
            val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

            // Every branch is wrapped here, so a missing field in any branch falls back to the
            // grade-0 emoticon instead of aborting the caller.
            try {
                if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                    /**
                     * 1. 미세먼지 데이터가 없는 경우, misemise text,emotion과 함께 사라진다.
                     */
                    var grade = 0
                    // The container is shown only when air-quality data exists. Otherwise the
                    // grade stays 0 and the container is hidden, but the grade-0 icon is still
                    // chosen.
                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                        grade = data.airQualityData!!.data!!.overallValue!!.grade
                    } else remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)

                    // The grade is mapped to an emoticon drawable. A grade of 0 is also the value
                    // used for missing data and for the error fallback.
                    smallEmotionDrawableId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade)

                    // The label is the localized air-quality title followed by " : ". The status
                    // text itself is set separately by setMisemiseData.
                    remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.misemise_current_main_title) + " : ")
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                    /**
                     * 2. 보여줄 글들이 없다면, 미세먼지 다시 체크해서 이모티콘 보여주고, 보여줄 text는 모두 사라지기
                     */
                    var grade = 0
                    // With the NONE type, the emoticon still reflects air quality when data
                    // exists, but all text is hidden.
                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        grade = data.airQualityData!!.data!!.overallValue!!.grade
                    }
                    smallEmotionDrawableId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade)

                    // Hiding the container removes both the label and the status text, so only the
                    // icon remains.
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    // The feels-like branch uses a fixed temperature icon rather than a
                    // value-dependent one.
                    smallEmotionDrawableId = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")

                    // The label is the raw feels-like value plus a degree sign. For example, 23
                    // gives "23° : ".
                    val realFeel = (data.weatherData!!.data!!.currentCondition!!.temperatureRealFeel)
                    remoteViews.setTextViewText(R.id.misemiseText, "$realFeel" + "°" + " : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    // The UV, precipitation, wind and humidity branches share one pattern. The
                    // icon comes from the reading's icon field, and the description text comes
                    // from the reading's value field.
                    val icon = data.weatherData!!.data!!.currentCondition!!.uvIndexIcon
                    val uvIndex = data.weatherData!!.data!!.currentCondition!!.uvIndex
                    smallEmotionDrawableId = UvAPI.getSmallUvIconDrawable(context, icon)

                    val description = UvAPI.getUvDescriptionForHourlyForecast(context, uvIndex)
                    remoteViews.setTextViewText(R.id.misemiseText, description + " : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    // The precipitation icon and description come from two separate fields of the
                    // current condition.
                    val icon = data.weatherData!!.data!!.currentCondition!!.precipitationAmountIcon
                    val precipitationAmount = data.weatherData!!.data!!.currentCondition!!.precipitationAmount
                    smallEmotionDrawableId = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, icon)

                    val description = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, precipitationAmount)
                    remoteViews.setTextViewText(R.id.misemiseText, description + " : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    // result holds the wind speed, which is turned into localized description
                    // text.
                    val icon = data.weatherData!!.data!!.currentCondition!!.windSpeedIcon
                    val result = data.weatherData!!.data!!.currentCondition!!.windSpeed
                    smallEmotionDrawableId = WindAPI.getSmallWindIconDrawable(context, icon)

                    val description = WindAPI.getWindDescriptionForHourlyForecast(context, result)
                    remoteViews.setTextViewText(R.id.misemiseText, description + " : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (additionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    // result holds the relative humidity, which is turned into localized
                    // description text.
                    val icon = data.weatherData!!.data!!.currentCondition!!.relativeHumidityIcon
                    val result = data.weatherData!!.data!!.currentCondition!!.relativeHumidity
                    smallEmotionDrawableId = HumidityAPI.getSmallHumidityIconDrawable(context, icon)

                    val description = HumidityAPI.getHumidityDescriptionForHourlyForecast(context, result)
                    remoteViews.setTextViewText(R.id.misemiseText, description + " : ")
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                }
            } catch (e: Exception) {
                // Fallback: any failure above gives the grade-0 emoticon. View visibility and text
                // already set before the failure stay as they were.
                e.printStackTrace()
                smallEmotionDrawableId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }


            // Only the image view for the current font size receives the icon. An unknown size
            // string sets nothing. Because this method runs after setFontSize, this icon replaces
            // the one setFontSize placed.
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, smallEmotionDrawableId)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, smallEmotionDrawableId)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, smallEmotionDrawableId)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, smallEmotionDrawableId)
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, smallEmotionDrawableId)
            }
        }

        /**
         * Scales the four text views to the font-size preference for the chosen height. It then
         * shows exactly one size variant each of the settings button, refresh button, weather icon
         * and air-quality icon, and hides the other four.
         */
        private fun setFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            var resource: Int

            // The size name selects both the scale factor and which view variants are shown. Both
            // are read per widget id.
            val fontSizeOfStringForWidget = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            val fontSizeOfPercentageForWidget = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(fontSizeOfStringForWidget)

            //get the options for the current widgetId
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            /**
             * 1x1_height_70
             */
            if (appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70)) {
                // getDimension returns pixels, so the result is multiplied by the scale factor and
                // divided by density to get back dp for COMPLEX_UNIT_DIP. For example, 40px at
                // density 2 with factor f gives 20·f dp.
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_70dp_1x1__temperatureUnitAndBelowZeroTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)

                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_70dp_1x1__temperatureUnitAndBelowZeroTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_70dp_1x1__temperatureTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_70dp_1x1__miseTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)
            } else {
                /**
                 * 1x1_height_80
                 */
                remoteViews.setTextViewTextSize(R.id.temperatureBelowZero, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_80dp_1x1__temperatureUnitAndBelowZeroTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)

                // This is the same conversion as in the 70dp branch but with the 80dp dimensions.
                // This height test must match the one in getRemoteViewsHeightSizeUnder70Dp, or the
                // text sizes will not fit the inflated layout.
                remoteViews.setTextViewTextSize(R.id.temperatureUnit, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_80dp_1x1__temperatureUnitAndBelowZeroTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_80dp_1x1__temperatureTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)
                remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_80dp_1x1__miseTextSize) * fontSizeOfPercentageForWidget / context.resources.displayMetrics.density)
            }

            var settingButtonName: String
            var refreshButtonName: String
            // Black text selects the black button drawables and the whiteColorTheme weather icon.
            // Any other value selects the white set.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                settingButtonName = "btn_widget_setting_black"
                refreshButtonName = "btn_widget_refresh_black"
                // The icon number must be present: a null weatherData, data or currentCondition
                // throws here, and the error is handled by getRemoteViewWithData's catch.
                resource = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, data.weatherData!!.data!!.currentCondition!!.iconNumber)
            } else {
                settingButtonName = "btn_widget_setting_white"
                refreshButtonName = "btn_widget_refresh_white"
                resource = WeatherAPI.getLargeWeatherIconName(context, data.weatherData!!.data!!.currentCondition!!.iconNumber)
            }

            // Each case hides the other four variants before showing its own. This matters because
            // a widget's size preference can change between refreshes. An unmatched string leaves
            // the layout's default visibility.
            when (fontSizeOfStringForWidget) {
                "very_small" -> {
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingButtonName))

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshButtonName))

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, resource)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    // The air-quality image is set here only when data exists. Without data, the
                    // visible variant keeps its previous or default drawable until
                    // setWidgetWeatherType runs.
                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data!!.overallValue!!.grade))
                    }
                }

                "small" -> {
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingButtonName))

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshButtonName))

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, resource)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)

                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data!!.overallValue!!.grade))
                    }
                }

                "default" -> {
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingButtonName))

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshButtonName))

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setImageViewResource(R.id.weatherIcon, resource)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data!!.overallValue!!.grade))
                    }
                }

                "large" -> {
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingButtonName))

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshButtonName))

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, resource)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data!!.overallValue!!.grade))
                    }
                }

                "very_large" -> {
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingButtonName))

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshButtonName))

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, resource)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)
                    if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large,
                                EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data!!.overallValue!!.grade))
                    }
                }
            }
        }

        /**
         * Writes the air-quality status text only when data exists. Otherwise airQualityStatus
         * keeps the layout's default text.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if ((data.airQualityData != null) && (data.airQualityData!!.data != null)) {
                // overallValue must be non-null when data is present. Otherwise this throws, and
                // the caller's catch handles it.
                val status = data.airQualityData!!.data!!.overallValue!!.status.toString()
                remoteViews.setTextViewText(R.id.airQualityStatus, status)
            }
        }

        /**
         * Binds saved data to the views in a fixed order. Background and text color come first,
         * then the temperature sign and digits, then status text, then size variants. The
         * additional-type icon comes last, so it overrides the air-quality icon set by
         * setFontSize.
         */
        fun getRemoteViewWithData(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData) {
            DLog.d("getRemoteViewWithData: start")

            try {
                // The temperature is shown as an absolute value, and the minus sign goes in its
                // own view so it can be sized apart from the digits.
                var currentTemperature = 0

                /**
                 * 1. setWidgetBackgroundColor
                 */
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)

                /**
                 * 2. setWidgetTextColor
                 */
                setWidgetTextColor(context, remoteViews, appWidgetId)

                /**
                 * 3. visibility Warning "Location Always"
                 */
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                /**
                 * 4. Above Zero or Below Zero
                 */
                if (data.weatherData!!.data!!.currentCondition!!.temperature < 0) {
                    remoteViews.setTextViewText(R.id.temperatureBelowZero, "-")
                    remoteViews.setViewVisibility(R.id.temperatureBelowZero, View.VISIBLE)

                    // For negative values, the sign is shown separately and the digits use abs.
                    // For example, -5 shows "-" and "5".
                    currentTemperature = abs(data.weatherData!!.data!!.currentCondition!!.temperature)
                } else {
                    // Zero and positive values use INVISIBLE rather than GONE, so the sign's space
                    // is kept and the digits do not shift.
                    remoteViews.setViewVisibility(R.id.temperatureBelowZero, View.INVISIBLE)
                    currentTemperature = (data.weatherData!!.data!!.currentCondition!!.temperature)
                }

                // For example, 0 displays "0" with the minus sign invisible.
                remoteViews.setTextViewText(R.id.temperature, currentTemperature.toString())
                remoteViews.setViewVisibility(R.id.temperatureUnit, View.VISIBLE)

                /**
                 * 5. Summary Misemise Text
                 */
                setMisemiseData(data, remoteViews)

                /**
                 * 6. setFontSize
                 */
                setFontSize(context, appWidgetManager, data, remoteViews, appWidgetId)

                /**
                 * 7. setWidgetWeatherType
                 */
                setWidgetWeatherType(context, data, remoteViews, appWidgetId)
            } catch (e: Exception) {
                // Any failure in the steps above goes to the 1x1 error handler with the same
                // RemoteViews. Views already set before the failure are kept.
                ErrorHandleAPI().errorHandleForWidgetOf1x1(e, remoteViews)
            }
        }

        /**
         * Chooses the 70dp layout when the widget's reported max height is at or below the
         * threshold from getWidgetHeightDp. Any taller widget gets the 80dp layout.
         */
        private fun getRemoteViewsHeightSizeUnder70Dp(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): RemoteViews {
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val result: RemoteViews
            val widgetHeightOneByOne_70 = getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70)

            // The comparison is <=, so a max height exactly equal to the threshold still gets the
            // 70dp layout.
            if (maxHeight <= widgetHeightOneByOne_70) {
                result = RemoteViews(context.applicationContext.packageName, R.layout.w_widget_layout__1x1_height_70)
            } else {
                result = RemoteViews(context.applicationContext.packageName, R.layout.w_widget_layout__1x1_height_80)
            }

            return result
        }

        /**
         * Returns the layout name for analytics using the same height test as the layout choice,
         * so the recorded name matches the layout actually inflated.
         */
        private fun getWidgetLayoutTypeForAnalytics(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): String {
            if (appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70)) {
                return "1x1_height_70"
            }
            return "1x1_height_80"
        }

        /**
         * Redraws every saved 1x1 widget. With showProgressBar true, it shows only the progress
         * overlay and binds no data. Otherwise it binds the saved data, then adds warnings,
         * records analytics and pushes the views.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar: Boolean) {
            DLog.d("startServiceToRefreshData: Starts showProgressBar : $showProgressBar")

            // Widget ids come from the system. If null is returned, nothing is redrawn.
            val currentWidgetArray: ArrayList<Int>? = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
            if (currentWidgetArray == null) return

            for (appWidgetId in currentWidgetArray) {
                /**
                 * 0. Instance widget type
                 */
                val widgetType = WidgetType_SharedPreference(context).getWidgetType(appWidgetId)
                // Ids registered to other widget sizes are skipped, so this loop touches only
                // widgets stored as 1x1.
                if (widgetType != WidgetConst.WIDGET_1X1) {
                    continue
                }

                // A new RemoteViews is built on every pass, so every listener and view state below
                // has to be set again each time.
                val remoteViews = getRemoteViewsHeightSizeUnder70Dp(context, appWidgetManager, appWidgetId)

                /**
                 * 1. set ClickListeners Method
                 */
                setClickListeners(context, remoteViews, appWidgetId)

                /**
                 * 2. getData From Saved Data
                 */
                if (showProgressBar) {
                    // In progress mode, the saved data is not read. The widget shows the layout
                    // defaults under the progress bar until a later call with false.
                    remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                    // Saved data is per widget id. A null result leaves the view unbound, but it
                    // is still updated with listeners and warnings.
                    val data = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

                    if (data != null) {
                        // This step decides between binding the data and scheduling a refresh.
                        requestApiForNewAPiVersionIfNullOfCurrentCondition(context, appWidgetManager, remoteViews, appWidgetId, data)
                    }
                }


                /**
                 * 2. Warning the State of an incomplete setting for Restrict Background Data in the Widget Layout
                 */
                showWarningDescriptionIfRestrictWidget(context, appWidgetId, remoteViews)


                /**
                 * for Analytics : daily active widget tracking
                 */
                AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(
                        context,
                        WIDGET_EVENT_TYPE,
                        WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId),
                        getWidgetLayoutTypeForAnalytics(context, appWidgetManager, appWidgetId),
                        Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(appWidgetId))
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }

        /**
         * Binds data when the current condition is present. Otherwise it schedules the
         * location-then-widget worker. Only currentCondition is null-checked; weatherData and its
         * data are unwrapped with !!.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, responseData: ResponseData) {
            // A missing current condition means the saved data cannot fill the 1x1 views, so new
            // data is requested instead.
            if (responseData.weatherData!!.data!!.currentCondition == null) {
                // currentCondition이 없으면 마지막 업데이트 후 10초가 지난 경우에만 위젯 업데이트 Worker를 예약한다.
                if (WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    // The time is saved before the work is scheduled. Further calls within ten
                    // seconds, such as one per widget in the same loop, then skip scheduling.
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
                    // The scheduled work fetches location and then updates the widgets. Until it
                    // finishes, this widget shows the unbound layout.
                    WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
                }
            } else {
                // With a current condition present, the saved data is rendered directly, without
                // any network request.
                getRemoteViewWithData(context, appWidgetManager, remoteViews, appWidgetId, responseData)
            }
        } //  requestApiForNewAPiVersionIfNullOfCurrentCondition []
    }
}
