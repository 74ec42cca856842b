/*
 * Serves as the shared base for the app's home-screen weather widget providers. Its lifecycle
 * callbacks keep analytics flags, the location-then-widget update worker and per-widget stored
 * data in step with the widgets that exist, while its companion helpers fill in a RemoteViews for
 * one widget. A caller building a RemoteViews can wire taps through the click-listener setters (to
 * MainActivity, to WidgetActionBroadCastReceiver actions or to settings screens), then call
 * showWarningDescriptionIfRestrictWidget. That call picks at most one warning panel to show in
 * place of the weather content. The state it reads lives outside this class, in WidgetDataManager
 * and several SharedPreferences wrappers.
 */
package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.AndroidPixelAPI
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.api.api_location.getIntentForWidgetAndStatusBarTurnOnGpsService
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasLocationServiceDisabledAndGpsPermissionGranted
import com.calretix.app.weather.api.api_location.needToRequestBackgroundLocationPermission
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.app.weather.shared_preference.background_location_permission.BackgroundLocation_SharedPreference
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.shared_preference.WidgetWarning_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

/**
 * Abstract but declares no abstract members, so a subclass has nothing it must override; the
 * companion helpers need no instance and can be called from anywhere.
 */
abstract class BaseWidgetProvider : AppWidgetProvider() {

    /**
     * The framework calls this after restoring widgets from a backup with their old and new ids;
     * here it only logs and leaves stored widget data untouched.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        DLog.d("LogDataManager widget onRestored")
    }

    /**
     * The framework calls this when the first instance of this provider is placed. It flags
     * widget_on in analytics and schedules the worker named for updating location and then the
     * widgets; nothing runs when context is null.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        context?.apply {
            WeatherAnalyticsAPI.setUserProperty(this, "widget_on", "true")
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(this)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        // Logs the removed ids through intArrayToString, e.g. "LogDataManager onDeleted 4, 9, ".
        DLog.d("LogDataManager onDeleted " + intArrayToString(appWidgetIds))

        // onDeleted 호출 시 해당 위젯 데이터를 삭제한다.
        for (widgetId in appWidgetIds) {
            // Each removed id has its stored data deleted one by one; an empty array deletes
            // nothing.
            WidgetDataManager.deleteWidgetData(context, widgetId)
        }

        // Analytics
        NumberOfWidgets_SharedPreference.set(context)
    }

    /**
     * The framework calls this when the last instance of this provider is removed. All widget data
     * is cleared before widget_on is set to false; the clear is called even with a null context,
     * while the analytics update is skipped then.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        DLog.d("LogDataManager onDisabled")

        WidgetDataManager.clearWidgetData(context)

        context?.apply {
            WeatherAnalyticsAPI.setUserProperty(this, "widget_on", "false")
        }
    }

    /**
     * Joins the ids with a trailing separator, so [3, 7] gives "3, 7, ". An empty array gives an
     * empty string, and null gives a fixed message instead of throwing.
     */
    fun intArrayToString(array: IntArray?): String {
        array ?: return "Int array is null"

        var result = ""
        val stringBuilder = StringBuilder()
        for (anInt in array) {
            stringBuilder.append(anInt).append(", ")
        }
        result = stringBuilder.toString()

        return result
    }

    companion object {

        /**
         * 외부 함수를 사용하는 경우가 발생하지 않으면 private으로 전환하세요.
         */

        fun visibilityWarningLocationAlwaysIcon(context: Context, remoteViews: RemoteViews) {
            // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
            remoteViews.setViewVisibility(
                    R.id.warningLocationAlwaysIcon,
                    if (isShowWarningLocationAlwaysIcon(context)) View.VISIBLE else View.GONE
            )
        }

        /**
         * Sets a fixed string resource; the text does not depend on any permission or preference
         * state.
         */
        fun setBackgroundLocationPermissionLongDescriptionText(context: Context, remoteViews: RemoteViews) {
            remoteViews.setTextViewText(
                    R.id.backgroundLocationPermissionWarningText,
                    context.resources.getString(R.string.aos_widget_location_allow_description)
            )
        }

        /**
         * True only when all three hold: the background-location preference says to show for
         * widgets, the stored isLocationAlwaysDialogShowAvailable flag is true, and
         * PermissionManager reports the when-in-use GPS permission. A missing flag counts as true,
         * both through the getValue default and through the ?: fallback when the read is null.
         */
        private fun isShowWarningLocationAlwaysIcon(context: Context): Boolean {

            val backgroundLocation = BackgroundLocation_SharedPreference(context).isShowForWidget()
            val isLocationAlwaysDialogShowAvailable =
                    (FlutterNative_SharedPreference(context).getValue(
                            "isLocationAlwaysDialogShowAvailable",
                            true
                    ) as Boolean?) ?: true

            return backgroundLocation && isLocationAlwaysDialogShowAvailable && PermissionManager().isGpsPermissionWhenInUse(context)
        }

        /**
         * Maps one of the seven WidgetConst height constants to its dimen resource and returns a
         * whole number; any other value returns 0 straight from the else branch.
         */
        fun getWidgetHeightDp(context: Context, widgetHeight: Int): Int {

            // dp 단위로 계산
            val heightDp: Float = when (widgetHeight) {
                // getDimension returns pixels and dividing by density turns them back into dp,
                // then applyDimension with COMPLEX_UNIT_DIP multiplies by density again. A 110dp
                // dimen at density 2.75 gives 302.5 px, then 110, then 302.5 px, which is handed
                // to pxToDp. The branches differ only in the dimen they read.
                WidgetConst.WIDGET_HEIGHT_110 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_110dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                WidgetConst.WIDGET_HEIGHT_160 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_160dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                WidgetConst.WIDGET_HEIGHT_180 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_180dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                WidgetConst.WIDGET_HEIGHT_200 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_200dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                WidgetConst.WIDGET_HEIGHT_250 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_250dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                WidgetConst.WIDGET_HEIGHT_300 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_300dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                WidgetConst.WIDGET_HEIGHT_70 -> {
                    AndroidPixelAPI.pxToDp(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_height_70dp) / context.resources.displayMetrics.density, context.resources.displayMetrics))
                }
                else -> {
                    return 0
                }
            }

            // toInt truncates toward zero, so 109.9 becomes 109.
            return heightDp.toInt()
        }

        /**
         * 위젯 클릭 시 "widget_type"을 담아 "MainActivity"를 연다.
         */
        fun setClickListener__AppOpenButton(context: Context, remoteViews: RemoteViews, widgetType: String = "unknown") {
            val intent = Intent(context.applicationContext, MainActivity::class.java)
            // Extras are not compared when PendingIntents are matched. So with request code 0 and
            // FLAG_UPDATE_CURRENT, a later call that builds this same action and component
            // replaces the widget_type extra of the existing PendingIntent.
            intent.action = "comeToWidgetClick"
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // with it clears the app's existing task first, so a tap opens MainActivity in a fresh
            // task.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("widget_type", widgetType)
            // Bound to the root widgetLayout, so taps not taken by a child view with its own
            // PendingIntent open the app.
            remoteViews.setOnClickPendingIntent(
                    R.id.widgetLayout,
                    PendingIntent.getActivity(
                            context.applicationContext,
                            0,
                            intent,
                            MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                    )
            )
        }

        /**
         * Refresh 버튼 클릭 리스너
         */
        fun setClickListener__RefreshButton(context: Context, remoteViews: RemoteViews) {
            val intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            intent.action = "com.calretix.app.CUSTOM_FORCE_APPWIDGET_UPDATE"
            val pendingIntent = PendingIntent.getBroadcast(
                    context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            // The toolbar refresh button and the warning panel's refresh button share this one
            // broadcast, so a tap on either sends the same force-update action to
            // WidgetActionBroadCastReceiver.
            remoteViews.setOnClickPendingIntent(R.id.refreshButton, pendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.widgetWarningRefreshButton, pendingIntent)
        }

        fun setClickListener__IgnoreToDataSaverModeButton(context: Context, remoteViews: RemoteViews) {
            val intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            // Same receiver, request code and flags as the refresh intent, but the action differs,
            // so the two PendingIntents stay distinct and neither overwrites the other.
            intent.action = "com.calretix.app.CUSTOM_IGNORE_DATA_SAVER_INTENT_NAME"
            val pendingIntent = PendingIntent.getBroadcast(context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseIgnoreToDataSaverMode, pendingIntent)
        }

        // Battery 설정 클릭 이벤트.
        fun setClickListener__PutOurAppToWhitelistButton(context: Context, remoteViews: RemoteViews) {
            // The target screen is whatever Intent PowerManagemerAPI builds; this only wraps it as
            // an activity PendingIntent on the whitelist panel.
            val batteryOptimizationIntent = PowerManagemerAPI.getIntentForAskUserToPutOurAppToWhitelist(context)
            val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0, batteryOptimizationIntent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleasePutOurAppToWhitelistLayout, pendingIntent)
        }

        fun setClickListener__TurnOnGpsServiceLayout(context: Context, remoteViews: RemoteViews) {
            // The screen opened is decided by getIntentForWidgetAndStatusBarTurnOnGpsService; this
            // only attaches it to the GPS panel.
            val intent = getIntentForWidgetAndStatusBarTurnOnGpsService(context)
            val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseTurnOnGpsServiceLayout, pendingIntent)
        }

        fun setClickListener__RestrictBackgroundActivityLayout(context: Context, remoteViews: RemoteViews) {
            // Uses the same PowerManagemerAPI intent builder as the whitelist button, so this
            // panel and pleasePutOurAppToWhitelistLayout lead to the intent that call returns.
            val intent = PowerManagemerAPI.getIntentForAskUserToPutOurAppToWhitelist(context)
            val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
            remoteViews.setOnClickPendingIntent(R.id.pleaseTurnOnAllowBackgroundActivity, pendingIntent)
        }

        /**
         * True only when the widget's stored favorite exists and is a GPS location, and
         * needToRequestBackgroundLocationPermission also returns true. A widget with no favorite
         * yields false, though the permission check is still evaluated.
         */
        fun needToBackgroundLocationPermission(context: Context, appWidgetId: Int): Boolean {
            // The null check short-circuits before isGpsLocation is read; each read fetches the
            // widget data again from WidgetDataManager.
            val isMyLocationWidget = WidgetDataManager.getWidgetData(context, appWidgetId).widgetFavorite != null &&
                    WidgetDataManager.getWidgetData(
                            context,
                            appWidgetId
                    ).widgetFavorite.isGpsLocation
            val backgroundLocationPermission = needToRequestBackgroundLocationPermission(context)

            return isMyLocationWidget && backgroundLocationPermission
        }

        /**
         * If the WidgetWarning preference turns warnings off, the normal widget is shown whatever
         * the checks say. Otherwise the first match wins, in this order: battery restriction, data
         * saver, background restriction, no saved favorite, GPS problem on a my-location widget,
         * missing background-location permission, else normal. A my-location widget with data
         * saver on and location services off therefore shows only the data saver panel.
         */
        fun showWarningDescriptionIfRestrictWidget(context: Context, appWidgetId: Int, remoteViews: RemoteViews) {
            // 데이터 절약 & 비활성화 & Location Setting
            val power = PowerManagemerAPI.isNetworkDisabledInTheBackground(context)
            // Every check is computed up front, even when the preference later hides all warnings.
            val dataSaver = DataSaverSettingAPI.isNetworkDisabledInTheBackground(context)
            val restrict_background = RestrictBackgroundSettingAPI.getBackgroundRestrictedStatus(context)
            // A widget with no stored favorite gets the add-again panel, ahead of any location
            // check.
            val add_widget_description = (WidgetDataManager.getWidgetData(context, appWidgetId).widgetFavorite == null)
            val grantGpsPermission = hasGpsPermissionGranted(context)
            // Holds the result of hasLocationServiceDisabledAndGpsPermissionGranted, so it is true
            // when that helper reports location services off while permission is granted.
            val enableGpsService = hasLocationServiceDisabledAndGpsPermissionGranted(context)
            val isMyLocation = WidgetDataManager.getWidgetData(context, appWidgetId).widgetFavorite != null && WidgetDataManager.getWidgetData(context, appWidgetId).widgetFavorite.isGpsLocation

            if (!WidgetWarning_SharedPreference(context).isShow()) {
                showNormalWidget(remoteViews)
            } else {
                if (power) {
                    showBatteryOptimizationDescription(remoteViews)
                } else if (dataSaver) {
                    showDataSaverDescription(remoteViews)
                } else if (restrict_background) {
                    showRestrictBackgroundDescription(remoteViews)
                } else if (add_widget_description) {
                    showAddWidgetAgainDescription(remoteViews)
                } else if (isMyLocation && (!grantGpsPermission || enableGpsService)) {
                    showTurnOnGpsServiceDescription(context, remoteViews)
                } else if (needToBackgroundLocationPermission(context, appWidgetId)) {
                    showAllowBackgroundLocationPermissionDescription(context, remoteViews)
                } else {
                    showNormalWidget(remoteViews)
                }
            }
        }

        /**
         * Each show helper sets every panel id in the group, so whatever the RemoteViews showed
         * before, only one warning layout ends up visible. widgetContainer and progressBarLayout
         * are hidden, so the warning replaces the weather content.
         */
        private fun showBatteryOptimizationDescription(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.GONE)
        }

        /**
         * Same pattern as the battery panel, with pleaseIgnoreToDataSaverMode as the visible
         * layout and the shared refresh button shown.
         */
        private fun showDataSaverDescription(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.GONE)
        }

        /**
         * Shows the background-activity panel, whose click target is the same settings intent as
         * the battery whitelist panel.
         */
        private fun showRestrictBackgroundDescription(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.GONE)
        }

        /**
         * Used when the widget has no stored favorite; the refresh button stays visible beside the
         * add-again message.
         */
        private fun showAddWidgetAgainDescription(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.GONE)
        }

        /**
         * The context parameter is not read here; only visibilities change, and the click target
         * comes from setClickListener__TurnOnGpsServiceLayout.
         */
        private fun showTurnOnGpsServiceDescription(context: Context, remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.GONE)
            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.GONE)
        }

        /**
         * Unlike the other warning panels, this one hides widgetWarningRefreshButton, so only the
         * permission layout is visible.
         */
        private fun showAllowBackgroundLocationPermissionDescription(context: Context, remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.GONE)
            remoteViews.setViewVisibility(R.id.progressBarLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.GONE)
        }

        /**
         * Hides every warning panel and the warning refresh button and shows widgetContainer.
         * progressBarLayout is not set here, so it keeps whatever visibility it last had.
         */
        private fun showNormalWidget(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.widgetWarningRefreshButton, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseBackgroundLocationPermissionWarningLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnGpsServiceLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleasePutOurAppToWhitelistLayout, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseIgnoreToDataSaverMode, View.GONE)
            remoteViews.setViewVisibility(R.id.widgetContainer, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pleaseTurnOnAllowBackgroundActivity, View.GONE)
            remoteViews.setViewVisibility(R.id.pleaseAddWidgetAgainLayout, View.GONE)
        }
    }
}
