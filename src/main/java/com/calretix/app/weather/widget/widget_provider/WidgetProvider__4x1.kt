/*
 * Draws the 4x1 home-screen weather widget with RemoteViews. On a system update,
 * startServiceToRefreshData goes through every saved widget id and keeps only the ids stored as
 * 4x1. For each one it either shows a migration banner or builds a layout picked by the widget's
 * max height, wires its click targets and fills it from cached server data through
 * getRemoteViewWithData. Per-widget preferences for background, transparency, text color, font
 * size and the extra weather slot are read again on every pass. getRemoteViewWithData runs its
 * steps in a fixed order, and later steps overwrite views that earlier steps set.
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
import com.calretix.app.weather.widget.configuration.D_WidgetConfigureActivity__4x1
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

/**
 * The rendering code sits in the companion object, so it can be called without a provider
 * instance. The provider itself only forwards the update callback.
 */
class WidgetProvider__4x1 : BaseWidgetProvider() {
    /**
     * The appWidgetIds argument reaches only super. The refresh below reads all widget ids from
     * the system again, so every 4x1 widget is redrawn, not only the ids in this broadcast.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // With showProgressBar false, the progress overlay is hidden and the cached per-widget
        // data is bound.
        startServiceToRefreshData(
            context = context,
            appWidgetManager = appWidgetManager,
            showProgressBar = false
        )
    }

    companion object {
        /**
         * This tag travels with the daily analytics call, the app-open click setup and both
         * migration banner intents, and marks them as coming from this widget size.
         */
        const val WIDGET_EVENT_TYPE = "4x1"


        /**
         * Rebuilds and pushes a fresh RemoteViews for each 4x1 widget; the body itself starts no
         * service. With showProgressBar true, only the overlay is turned on and no cached data is
         * bound, so text fields keep the layout XML defaults until a later call passes false.
         * Warnings, tracking and the push still run in both modes.
         */
        fun startServiceToRefreshData(context: Context, appWidgetManager: AppWidgetManager, showProgressBar : Boolean) {
            DLog.d("startServiceToRefreshData: Starts  showProgressBar : $showProgressBar")
            // If the system lookup returns null, the method leaves at once and no widget is
            // touched. An empty array just runs no iterations.
            val allWidgetIds = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context) ?: return
            for (widgetId in allWidgetIds) {
                // The type comes from this app's preferences keyed by widget id, so an id with no
                // stored type, or a different type, is skipped without any update.
                if (WidgetType_SharedPreference(context).getWidgetType(widgetId) != WidgetConst.WIDGET_4X1) continue

                // 마이그레이션 배너 체크
                if (WidgetMigrationManager.shouldShowBanner(context)) {
                    // shouldShowBanner takes only the context, so its answer is the same for every
                    // widget in the pass. When it is true, every 4x1 widget gets the banner, and
                    // continue skips data binding, tracking and the normal push.
                    showMigrationBanner(context, appWidgetManager, widgetId)
                    continue
                }

                val options = appWidgetManager.getAppWidgetOptions(widgetId)
                val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                // A brand-new RemoteViews is made on each pass, so any view not set below falls
                // back to what the layout XML defines. Nothing from the previous render carries
                // over.
                val remoteViews = getRemoteViewsHeightSizeUnder70Dp(context, appWidgetManager, widgetId)
                // Click targets are bound before the data branch, so they work even when there is
                // no cached data or when only the progress overlay shows.
                setClickListeners(context, remoteViews, widgetId)

                if (showProgressBar) {
                    // In this branch nothing from the cache is read. The widget shows the overlay
                    // over the default layout contents.
                    remoteViews.setViewVisibility(R.id.progressBarLayout, View.VISIBLE)
                }else {
                    remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
                    // Data is cached per widget id. A null result means nothing was saved for this
                    // id, and the widget is pushed with only layout defaults, click handlers and
                    // warnings.
                    val widgetData = WidgetDataFromServer_SharedPreference(context).getWidgetData(widgetId)
                    // The helper binds the data only when currentCondition is present; otherwise
                    // it just updates the stored time.
                    if (widgetData != null) requestApiForNewAPiVersionIfNullOfCurrentCondition(context, appWidgetManager, remoteViews, widgetId, widgetData)
                }
                // These two run after data binding and in both progress modes, so the warning and
                // permission text are applied on top of whatever was bound.
                showWarningDescriptionIfRestrictWidget(context, widgetId, remoteViews)
                setBackgroundLocationPermissionLongDescriptionText(context,remoteViews)
                // Records this widget's event type, font size string, height-based layout label
                // and extra-type label. It runs once per rendered widget on every pass, and it is
                // skipped for widgets that showed the migration banner.
                AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveWidgetTracking(context,WIDGET_EVENT_TYPE, WidgetFontSize_SharedPreference(context).getFontSizeOfString(widgetId),getWidgetLayoutTypeForAnalytics(context,appWidgetManager,widgetId),Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics(widgetId))
                // RemoteViews calls are only recorded actions until this push. updateAppWidget
                // replaces the whole view for the id, so it must come after every setter above.
                appWidgetManager.updateAppWidget(widgetId, remoteViews)
            }
        }

        /**
         * Uses the same height threshold as getRemoteViewsHeightSizeUnder70Dp, so the analytics
         * label always names the layout that was really inflated. If the threshold works out to T,
         * a max height of T gives "4x1_height_70" and T+1 gives "4x1_height_80".
         */
        private fun getWidgetLayoutTypeForAnalytics(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) : String {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // A missing max-height option reads as 0, which falls into the 70 label whenever the
            // threshold is not negative, the same as the layout choice.
            return if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70)) {
                "4x1_height_70"
            }else {
                "4x1_height_80"
            }
        }
        /**
         * Guards binding on currentCondition. Without it, the binder would dereference
         * currentCondition while filling temperature, the comparison text and icons, then fall
         * into its error handler partway through.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, widgetId: Int, widgetData : ResponseData) {
            if (widgetData.weatherData.data.currentCondition == null) {
                // When the preference's elapsed-time check passes, a new last-update time is
                // stored. No view is changed, so the widget keeps layout defaults for this pass.
                if (WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                    WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
                }
            } else {
                // currentCondition is present here, so the full binding runs on the same
                // RemoteViews the caller will push.
                getRemoteViewWithData(context,appWidgetManager,  remoteViews,widgetId, widgetData)
            }
        }

        /**
         * Picks the 70 layout when max height is at or below getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70),
         * otherwise the 80 layout. Bundle.getInt returns 0 for a missing option, so a widget with
         * no reported height takes the 70 layout whenever that threshold is not negative.
         */
        private fun getRemoteViewsHeightSizeUnder70Dp(context: Context, appWidgetManager : AppWidgetManager, appWidgetId: Int) : RemoteViews {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // The layout picked here decides which view ids exist. setFontSize repeats this exact
            // test to choose between the 70 and 80 dimens, so the checks must stay in step, or
            // text would be sized for the other layout.
            return if (maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70)) {
                RemoteViews(context.applicationContext.packageName, R.layout.w_widget_layout__4x1_height_70)
            } else {
                RemoteViews(context.applicationContext.packageName, R.layout.w_widget_layout__4x1_height_80)
            }
        }

        /**
         * Fills the given RemoteViews but does not push it; the caller must call updateAppWidget.
         * The order is background and text colors, warning icon, text values, air-quality status,
         * sizes and icons, then the extra weather slot, which can overwrite the status text and
         * the air-quality icon. Any exception lands in the catch with the same RemoteViews, and
         * the steps done before the failure stay in it.
         */
        fun getRemoteViewWithData(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, data: ResponseData,) {
            try {
                setWidgetBackgroundColor(context, remoteViews, appWidgetId)
                setWidgetTextColor(context, remoteViews, appWidgetId)
                visibilityWarningLocationAlwaysIcon(context, remoteViews)

                // first() throws on an empty list, and that exception ends in the catch below.
                // With max 28 and min 19 the text is "28°/ 19°", with a space only after the
                // slash.
                val temperatureHighAndLowText = data.weatherData.data.dailyForecast.temperatureMax.first()
                    .toString() + "°/ " + data.weatherData.data.dailyForecast.temperatureMin.first().toString() + "°"

                // The temperature is shown through its own toString plus the degree sign, so 23
                // becomes "23°". A fractional value would keep its fraction.
                remoteViews.setTextViewText(R.id.temperature, "${data.weatherData.data.currentCondition.temperature}°")
                remoteViews.setTextViewText(R.id.temperatureHighAndLow, temperatureHighAndLowText)
                // WeatherAPI turns the 24-hour difference into a localized phrase that uses
                // context strings.
                remoteViews.setTextViewText(
                    R.id.temperatureCompareYesterday,
                    WeatherAPI.getTemperatureDifference24HourInWord(
                        context,
                        data.weatherData.data.currentCondition.temperature24HourDifference
                    )
                )
                // The shown name depends on whether the stored location came from GPS, as decided
                // by ConvertLocationNameAPI.
                remoteViews.setTextViewText(R.id.locationName, ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(data.locationInformation))

                val networkSuccess = WidgetDataManager.getWidgetNetworkSuccess(context)
                // The update time is written only when the last network fetch is marked as
                // successful. Otherwise the view keeps its layout default, because the RemoteViews
                // is new each pass.
                if(networkSuccess) {
                    val updateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(context)
                    // The text is the localized label, one space, then the date-included time from
                    // DateFormatAPI.
                    remoteViews.setTextViewText(R.id.updateTime, context.getString(R.string.widget_updateTime_text) + " " + updateTime)
                }

                // This sets airQualityStatus first. setWidgetWeatherType later writes the same
                // view again for every extra type except NONE, and NONE hides its container
                // instead.
                setMisemiseData(data, remoteViews)
                // setFontSize also sets the visible air-quality icon from the grade.
                // setWidgetWeatherType must run after it, because it replaces that icon with the
                // drawable for the chosen extra type.
                setFontSize(context, appWidgetManager, data, remoteViews,appWidgetId)
                setWidgetWeatherType(context,data,remoteViews,appWidgetId)
                // GPS 여부 처리
                if (data.locationInformation.isGpsLocation) {
                    // Only the container is toggled here. Which of the five sized GPS icons inside
                    // it shows was already decided by setFontSize.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.isGpsLocationIconContainer, View.GONE)
                }

            } catch (e: Exception) {
                // The handler receives the partly filled RemoteViews. Whatever it changes is
                // pushed by the caller together with the steps that had already succeeded.
                ErrorHandleAPI().errorHandleForWidgetOf4x1(e, remoteViews)
            }
        }
        /**
         * This does nothing when the air-quality block or its data is null, and airQualityStatus
         * then keeps its layout default.
         */
        private fun setMisemiseData(data: ResponseData, remoteViews: RemoteViews) {
            if (data.airQualityData == null || data.airQualityData.data == null) return
            remoteViews.setTextViewText(
                R.id.airQualityStatus,
                data.airQualityData.data.overallValue.status.toString()
            )
        }


        /**
         * Only a stored BLACK value picks the black background drawable; any other value,
         * including an unset one, gives white. The drawable is looked up by name at run time
         * through DrawableAPI.
         */
        private fun setWidgetBackgroundColor(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val background = if (WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(widgetId) == Constant.BLACK)
                "widget_background_black" else "widget_background_white"

            remoteViews.setImageViewResource(R.id.widgetBackground, DrawableAPI.getDrawableUsingStringName(context, background))
            val transparency = WidgetTransparency_SharedPreference(context).getTransparency(widgetId)
            // Integer math converts a transparency percent into image alpha: 0 gives 255 (opaque),
            // 30 gives 255*70 = 17850, /100 = 178, and 100 gives 0 (invisible).
            val alpha = 255 * (100 - transparency) / 100
            // The alpha is set by reflection name on the background ImageView, so only the
            // background fades and the text stays fully opaque.
            remoteViews.setInt(R.id.widgetBackground, "setImageAlpha", alpha)
        }

        /**
         * Text color follows its own preference, apart from the background color. A BLACK setting
         * gives dark text, and any other value gives white text. Primary values use textColor,
         * while location and update time use the softer alpha color from resources.
         */
        private fun setWidgetTextColor(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val textColor: Int
            val backgroundAlphaTextColor: Int
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(widgetId) == Constant.BLACK) {
                // This is a fixed dark grey rather than pure black, paired with the black-alpha
                // resource for the secondary lines.
                textColor = Color.parseColor("#222222")
                backgroundAlphaTextColor = ContextCompat.getColor(context, R.color.widget_text_alpha_black_color)
            } else {
                // White primary text is paired with the white-alpha resource for the secondary
                // lines.
                textColor = Color.WHITE
                backgroundAlphaTextColor = ContextCompat.getColor(context, R.color.widget_text_alpha_white_color)
            }

            // 미세먼지 영역 배경
            val misemiseBackground = if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(widgetId)  == Constant.BLACK)
                "bg_widget_misemise_black" else "bg_widget_misemise_white"
            // The air-quality area background follows the text color preference, not the
            // background preference, so it contrasts with the chosen text.
            remoteViews.setImageViewResource(R.id.misemiseLayout, DrawableAPI.getDrawableUsingStringName(context, misemiseBackground))
            remoteViews.setTextColor(R.id.temperature, textColor)
            remoteViews.setTextColor(R.id.temperatureHighAndLow, textColor)
            remoteViews.setTextColor(R.id.temperatureCompareYesterday, textColor)
            remoteViews.setTextColor(R.id.airQualityStatus, textColor)

            remoteViews.setTextColor(R.id.misemiseText, textColor)
            // Location and update time share the secondary color. Both are filled later in
            // getRemoteViewWithData, after colors are applied.
            remoteViews.setTextColor(R.id.locationName, backgroundAlphaTextColor)
            remoteViews.setTextColor(R.id.updateTime, backgroundAlphaTextColor)
        }

        /**
         * Each size is the dimen in pixels times the user's percentage factor, divided by display
         * density, and is passed as dp. For a 24dp dimen at density 3 with factor 1.2: 72px * 1.2
         * = 86.4, and 86.4 / 3 = 28.8dp. Dividing by density undoes getDimension's scaling before
         * COMPLEX_UNIT_DIP applies it again.
         */
        private fun setFontSize(context: Context,appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews,appWidgetId: Int) {
            val fontSizePreference = WidgetFontSize_SharedPreference(context)
            val fontSizeOfString = fontSizePreference.getFontSizeOfString(appWidgetId)
            // The stored font size string is turned into the multiplier used for every text size
            // below. The same string later decides which icon variants show.
            val fontSizeOfPercentageForWidget = fontSizePreference.getFontSizeOfPercentageForWidget(fontSizeOfString)
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // This is the same threshold as the layout choice, so 70dp dimens always go with the
            // 70dp layout and 80dp dimens with the 80dp one.
            if(maxHeightDp <= getWidgetHeightDp(context, WidgetConst.WIDGET_HEIGHT_70)) {
                remoteViews.setTextViewTextSize(
                    R.id.temperature,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.temperatureHighAndLow,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.temperatureCompareYesterday,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.locationName,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                // The update time is sized from the locationName dimen, so both secondary lines
                // scale together.
                remoteViews.setTextViewTextSize(
                    R.id.updateTime,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.misemiseText,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__miseTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                // misemiseText and airQualityStatus share the mise dimen, so the label and value
                // of the extra slot match in size.
                remoteViews.setTextViewTextSize(
                    R.id.airQualityStatus,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_70dp__miseTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
            }else {
                // The 80dp branch sizes the same seven views with the 80dp dimens. The two
                // branches differ only in the dimen names.
                remoteViews.setTextViewTextSize(
                    R.id.temperature,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.temperatureHighAndLow,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.temperatureCompareYesterday,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.locationName,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.updateTime,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )

                remoteViews.setTextViewTextSize(
                    R.id.misemiseText,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__miseTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
                remoteViews.setTextViewTextSize(
                    R.id.airQualityStatus,
                    TypedValue.COMPLEX_UNIT_DIP,
                    (context.resources.getDimension(R.dimen.widget_4x1_80dp__miseTextSize) * fontSizeOfPercentageForWidget) / context.resources.displayMetrics.density
                )
            }


            // 아이콘 이미지 표시
            // - 폰트 사이즈에 따라 처리

            // - 아이콘 색상에 따른 처리
            val settingButtonIconName : String
            val refreshButtonIconName : String
            val locationIconName : String
            val largeWeatherIcon : Int

            // A BLACK text color picks the black setting, refresh and location icons and the
            // weather icon from getLargeWeatherIconName__whiteColorTheme. Any other value picks
            // the white icons and getLargeWeatherIconName. Weather icons come back as resource
            // ids, and the other three are names resolved below.
            if (WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK) {
                settingButtonIconName = "btn_widget_setting_black"
                refreshButtonIconName = "btn_widget_refresh_black"
                locationIconName = "ic_widget_location_black"
                // currentCondition is read here outside any local try. An exception goes up to
                // getRemoteViewWithData's catch, and the icons are then left unset.
                largeWeatherIcon =  WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, data.weatherData.data.currentCondition.iconNumber)
            } else {
                settingButtonIconName = "btn_widget_setting_white"
                refreshButtonIconName = "btn_widget_refresh_white"
                locationIconName = "ic_widget_location_white"
                largeWeatherIcon =  WeatherAPI.getLargeWeatherIconName(context, data.weatherData.data.currentCondition.iconNumber)
            }

            // Each of the five icon groups has five size variants in the layout, and exactly one
            // variant per group is made visible. A font size string matching none of the five
            // literals runs no branch, so visibility and images stay as the layout XML defines
            // them. Both height layouts reach this code, so each needs all twenty-five ids.
            when (fontSizeOfString) {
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

                    // The icon images are set only on the variant made visible, so the hidden
                    // variants keep their layout images.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, largeWeatherIcon)
                    // The air-quality icon is set only when air-quality data exists.
                    // setWidgetWeatherType then writes this same variant again with the icon of
                    // the chosen extra type.
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val airQualityIconGreyscale = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable((context), airQualityIconGreyscale))
                    }
                }
                "large" -> {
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

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, largeWeatherIcon)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val airQualityIconGreyscale = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable((context), airQualityIconGreyscale))
                    }
                }
                "small" -> {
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

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, largeWeatherIcon)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val airQualityIconGreyscale = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable((context), airQualityIconGreyscale))
                    }
                }
                "very_small" -> {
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

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, largeWeatherIcon)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val airQualityIconGreyscale = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable((context), airQualityIconGreyscale))
                    }
                }
                "default" -> {
                    // "default" is a literal stored value here, not Kotlin's else. It shows the
                    // unsuffixed ids.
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

                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    remoteViews.setImageViewResource(R.id.weatherIcon, largeWeatherIcon)
                    if (data.airQualityData != null && data.airQualityData.data != null) {
                        val airQualityIconGreyscale = data.airQualityData.data.overallValue.grade
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable((context), airQualityIconGreyscale))
                    }
                }
            }
        }


        /**
         * Fills the extra info slot (label in misemiseText, value in airQualityStatus, icon in the
         * visible air-quality variant) based on the per-widget extra type. iconDrawable starts at
         * 0, and an unrecognized type matches no branch, so 0 is written to the icon.
         */
        private fun setWidgetWeatherType(context: Context, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // 1. 현재 선택된 날씨 종류를 가져옵니다.
            val widgetAdditionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

            // 2. 공통으로 표시할 변수들을 처리합니다.
            var iconDrawable = 0

            try {
                when (widgetAdditionalWeatherType) {
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY -> {
                        // Air quality shows the container only when data exists and uses its grade
                        // for the emoticon. Without data the container is hidden, and grade 0
                        // still selects an emoticon.
                        val aiQualityGradeNumber = if (data.airQualityData != null && data.airQualityData.data != null) {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                            remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
                            data.airQualityData.data.overallValue.grade
                        } else {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                            0 // 기본값 (아이콘 없음 혹은 0등급)
                        }
                        iconDrawable =  EmoticonAPI.getWidgetSmallEmotionDrawable(context, aiQualityGradeNumber)
                        // The label is set even when the container was just hidden, so it is ready
                        // if a later pass shows the container.
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.misemise_current_main_title))
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE -> {
                        // NONE hides the container but still works out and writes a grade
                        // emoticon. A missing block gives grade 0.
                        val aiQualityGradeNumber = if (data.airQualityData != null && data.airQualityData.data != null) {
                            data.airQualityData.data.overallValue.grade
                        } else {
                            0 // 기본값 (아이콘 없음 혹은 0등급)
                        }
                        iconDrawable =  EmoticonAPI.getWidgetSmallEmotionDrawable(context, aiQualityGradeNumber)
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE -> {
                        // Feels-like uses a fixed drawable name and shows the real-feel
                        // temperature with a degree sign, for example 21 becomes "21°".
                        iconDrawable = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, "${data.weatherData.data.currentCondition.temperatureRealFeel}°")
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV -> {
                        // UV, precipitation, wind and humidity all follow one pattern: an icon
                        // code from currentCondition picks the small icon, and the matching raw
                        // value is turned into text by that category's API.
                        iconDrawable =  UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_uv_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION -> {
                        iconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(context,data.weatherData.data.currentCondition.precipitationAmountIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_precipitation_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND -> {
                        iconDrawable = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_wind_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY -> {
                        iconDrawable = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_humidity_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                }
            } catch (e: Exception) {
                // Any exception in the branches, such as a missing currentCondition, falls back to
                // the grade-0 emoticon. Text and visibility set before the exception stay applied.
                e.printStackTrace()
                iconDrawable =  EmoticonAPI.getWidgetSmallEmotionDrawable((context), 0)
            }

            // The font size is read again so the icon lands on the same variant setFontSize made
            // visible. An unknown string writes nothing, and the image set by setFontSize then
            // remains.
            val fontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            when (fontSize) {
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, iconDrawable)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, iconDrawable)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, iconDrawable)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, iconDrawable)
                "default" ->  remoteViews.setImageViewResource(R.id.airQualityIcon, iconDrawable)
            }
        }

        /**
         * Every click target is bound on each pass, whether or not its view is visible at the
         * moment. The three handlers that take widgetId use it for per-widget request codes or
         * extras.
         */
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The app-open handler gets this widget's event type, so taps can be told apart from
            // other widget sizes.
            setClickListener__AppOpenButton(context, remoteViews, WIDGET_EVENT_TYPE)
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)

            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews,widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews,widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }



        /* ---------------------------------------------------------- *
         *  위젯 설정 */
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The widget id goes in as an extra and also serves as the request code, so each
            // widget gets its own PendingIntent to the configure screen.
            val intent = Intent(context.applicationContext, D_WidgetConfigureActivity__4x1::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            }
            // This intent has no action, while getConfigureActivityIntent sets one. The two
            // therefore stay separate PendingIntents even with the same component and request
            // code. FLAG_UPDATE_CURRENT replaces the extras of an existing match.
            val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pendingIntent)
        }

        fun setClickListener__StartConfigureActivityButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The settings button and the background-location warning layout share the configure
            // PendingIntent from getConfigureActivityIntent.
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /**
         * The action "goToSettingFromWidget" marks this launch for the configure activity and
         * keeps it apart from the action-less configure intent. NEW_TASK with CLEAR_TASK starts
         * the activity in a new task with any existing task for it cleared first.
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent = Intent(context.applicationContext, D_WidgetConfigureActivity__4x1::class.java)
            intent.action = "goToSettingFromWidget"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            val pendingIntent = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            return pendingIntent
        }


        /**
         * A tap on the warning layout opens the configure screen for this widget. The close button
         * sends a WIDGET_WARNING_CLOSE_BUTTON broadcast to WidgetActionBroadCastReceiver.
         */
        fun setClickListener__BackgroundLocationPermission(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val broadcastIntent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java).apply {
                action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            }

            // Request code 0 and no widget extra mean all 4x1 widgets share this one broadcast
            // PendingIntent, so the intent itself does not say which widget's close button was
            // tapped.
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                0,
                broadcastIntent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context,widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntent)
        }

        // ---- 마이그레이션 배너 ----
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // The banner uses its own layout and is pushed right here, which is why the caller
            // skips the normal rendering for this widget.
            val views = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_4x1)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", WIDGET_EVENT_TYPE)
            }
            // Confirm and dismiss go to the same receiver with different actions and request
            // codes. For widget id 42 these are 42 and 10042. The flags are combined directly here
            // with FLAG_IMMUTABLE, not through MainActivity.getFlag.
            val confirmPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The root and the confirm button share one PendingIntent, so a tap on the banner body
            // acts like confirm.
            views.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            views.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", WIDGET_EVENT_TYPE)
            }
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId + 10000, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Dismiss carries the same widget id and type extras as confirm; only the action and
            // request code differ.
            views.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // This replaces the whole widget with the banner. No data layout is pushed for this id
            // during the pass.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
