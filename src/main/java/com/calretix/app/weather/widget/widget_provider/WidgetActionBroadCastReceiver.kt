/*
 * Handles broadcasts from the app's home-screen weather widgets and reacts according to the action
 * string. Closing the warning, or a manual refresh that passes the elapsed-time check, leads to
 * one helper. That helper records the update time and schedules a maintain worker and then a
 * location-then-widget update worker. The data-saver action shows a toast and opens a settings
 * screen. After any broadcast, if battery, data-saver or background settings block background
 * network, each placed widget type is asked directly to refresh its data.
 */
package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetWarning_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class WidgetActionBroadCastReceiver : BroadcastReceiver() {
    /**
     * Set from onReceive once the context is known non-null; isRestrictBackground,
     * sendUpdateWidget and the worker helper all read it, and reading it before that assignment
     * throws because the property is lateinit.
     */
    private lateinit var mContext: Context

    override fun onReceive(context: Context?, intent: Intent?) {
        DLog.d("WidgetActionBroadCastReceiver : Start")
        // With no context nothing can be read or scheduled, so the broadcast is dropped before
        // mContext is assigned, and the helpers below never run on an unset field.
        if (context == null) {
            return
        }
        mContext = context

        // A null intent, a null action or an unknown action skips the handling below but still
        // falls through to the background-restriction check at the end.
        if (intent != null && intent.action != null) {
            DLog.d("WidgetActionBroadCastReceiver onReceive: getAction() = ${intent.action}")

            when (intent.action) {
                "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON" -> {  // 위젯 경고 닫기 버튼 클릭시
                    val widgetWarning = WidgetWarning_SharedPreference(context)
                    // Hides the warning before the workers are scheduled; the manual refresh path
                    // below sets it back to true.
                    widgetWarning.setIsShow(false)

                    // The close button starts an update without the elapsed-time check that gates
                    // a manual refresh.
                    startWidgetForegroundServiceAfterLocationForegroundService(context)
                }

                "com.calretix.app.CUSTOM_IGNORE_DATA_SAVER_INTENT_NAME" -> {
                    ToastAPI.showLongToast(context, context.getString(R.string.toast_widget_please_enable_background_data_or_no_data_saver_app_turn_on_switch))
                    context.startActivity(DataSaverSettingAPI.getIntentForAskUser__ignoreToDataSaverMode(context))
                }

                "com.calretix.app.CUSTOM_FORCE_APPWIDGET_UPDATE" -> {
                    // user 가 직접 widget 새로고침 시도시
                    val updateTime_SharedPreference = WidgetUpdateTime_SharedPreference(context)

                    // A tap that fails this check only shows the toast below; no time is saved and
                    // no worker is scheduled, because saveLastUpdateTime is called only inside the
                    // helper.
                    if (updateTime_SharedPreference.hasBeenMoreThanTenSecondsSinceLastUpdate(context)) {
                        // 10초 지나야 업데이트가 가능한 경우

                        WeatherAnalyticsAPI.setEvent(context, "widget_refresh_clicked", null)

                        val widgetWarning = WidgetWarning_SharedPreference(context)
                        // Marks the warning to be shown again, the reverse of the close-button
                        // path, before the update is scheduled.
                        widgetWarning.setIsShow(true)

                        startWidgetForegroundServiceAfterLocationForegroundService(context)
                    } else {
                        ToastAPI.showToast(context, context.getString(R.string.toast_widget_refresh_was_too_fast_try_again_10seconds))
                    }
                }
            }
        }

        // Runs for every broadcast this receiver gets, so with restrictions on, a refresh tap that
        // passes the check both schedules workers and triggers direct per-widget refreshes.
        if (isRestrictBackground() == true) {
            // 백그라운드 네트워크가 제한된 경우 위젯 UI 데이터 업데이트 시도
            sendUpdateWidget()
        }
    }

    /**
     * True when any of the three sources reports background network disabled; each is stored in a
     * local first, so all three are queried before combining. Example: battery false, data saver
     * true, background false gives true.
     */
    private fun isRestrictBackground(): Boolean {
        val networkDisabledInTheBackground_Battery = PowerManagemerAPI.isNetworkDisabledInTheBackground(mContext)
        val networkDisabledInTheBackground_DataSaver_IncludeHuawei =
            DataSaverSettingAPI.isNetworkDisabledInTheBackground(mContext)
        val networkDisabledInTheBackground_Background =
            RestrictBackgroundSettingAPI.getBackgroundRestrictedStatus(mContext)

        return networkDisabledInTheBackground_Battery ||
                networkDisabledInTheBackground_DataSaver_IncludeHuawei ||
                networkDisabledInTheBackground_Background
    }

    /**
     * Order is: save the update time, then schedule the maintain worker, then schedule the
     * location-then-widget worker. Because the time is saved here, only the close button and
     * refresh taps that pass the check move the stored time.
     */
    private fun startWidgetForegroundServiceAfterLocationForegroundService(context: Context) {
        DLog.d("LogDataManager startWidgetForegroundServiceAfterLocationForegroundService")

        // widget 최종 업데이트 시각 저장
        val widgetUpdateTime_SharePreference = WidgetUpdateTime_SharedPreference(context)
        // When called from onReceive, the context parameter and mContext are the same object, so
        // either one reaches the same preferences.
        widgetUpdateTime_SharePreference.saveLastUpdateTime(mContext)

        // maintain worker 가동
        val alarmManagerSetterCanceller = WorkManagerSetterAndCanceller()
        alarmManagerSetterCanceller.schedulePeriodicAlarmManagerMaintainWorker(mContext)

        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        // Each scheduling call uses its own new WorkManagerSetterAndCanceller, and no state is
        // shared between the two instances here.
        workManagerSetterAndCanceller.scheduleLocationThenWidgetUpdateWorker(mContext)
    }

    /**
     * Goes through ten provider classes in turn. Each provider is refreshed only when
     * AppWidgetManager reports at least one placed instance of it. The id arrays serve only that
     * emptiness test and are not passed on, and every call passes false as its third argument.
     */
    private fun sendUpdateWidget() {
        // 설치된 위젯 종류마다 포그라운드 없이 데이터 갱신 서비스 실행
        val appWidgetManager = AppWidgetManager.getInstance(mContext)

        // Example: if only a 2x2 and a 3x2 watch widget are placed, just those two arrays are
        // non-empty and only those two providers start a refresh; with no widgets placed, nothing
        // runs.
        val ids_widgetProvider_1x1 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__1x1::class.java))
        if (ids_widgetProvider_1x1.isNotEmpty()) {
            WidgetProvider__1x1.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_2x1 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__2x1::class.java))
        if (ids_widgetProvider_2x1.isNotEmpty()) {
            WidgetProvider__2x1.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_2x2 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__2x2::class.java))
        if (ids_widgetProvider_2x2.isNotEmpty()) {
            WidgetProvider__2x2.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_4x1 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x1::class.java))
        if (ids_widgetProvider_4x1.isNotEmpty()) {
            WidgetProvider__4x1.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_4x2_forecast_hr = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x2_HourlyForecast::class.java))
        if (ids_widgetProvider_4x2_forecast_hr.isNotEmpty()) {
            WidgetProvider__4x2_HourlyForecast.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_4x2_forecast_day = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x2_DailyForecast::class.java))
        if (ids_widgetProvider_4x2_forecast_day.isNotEmpty()) {
            WidgetProvider__4x2_DailyForecast.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_4x2_forecast_hd = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x2_HourlyAndDailyForecast::class.java))
        if (ids_widgetProvider_4x2_forecast_hd.isNotEmpty()) {
            WidgetProvider__4x2_HourlyAndDailyForecast.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_4x3_forecast_hd = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x3_HourlyAndDailyForecast::class.java))
        if (ids_widgetProvider_4x3_forecast_hd.isNotEmpty()) {
            WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        val ids_widgetProvider_2x1_watch = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__2x1_Watch::class.java))
        if (ids_widgetProvider_2x1_watch.isNotEmpty()) {
            WidgetProvider__2x1_Watch.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }

        // Last block. A widget provider class with no block like these is not refreshed here when
        // background network is restricted.
        val ids_widgetProvider_3x2_watch = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__3x2_Watch::class.java))
        if (ids_widgetProvider_3x2_watch.isNotEmpty()) {
            WidgetProvider__3x2_Watch.startServiceToRefreshData(
                mContext,
                appWidgetManager,
                false
            )
        }
    }
}
