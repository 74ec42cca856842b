/*
 * Handles a tap on the widget's refresh control with a ten-second throttle kept in shared
 * preferences. When the check passes, it stores a new update time, logs an analytics event,
 * switches the widget into its loading state, and schedules the maintenance worker and the worker
 * that fetches location and then updates the widget. Otherwise it only shows a toast.
 */
package com.calretix.app.weather.widget.glance.weather.action

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.glance.common.GlanceWidgetUpdater
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class RefreshAction : ActionCallback {
    private val mainHandler = Handler(Looper.getMainLooper())

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        DLog.d("RefreshAction: onAction 호출됨")

        val canRefresh = WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate(context)

        if (canRefresh) {
            DLog.d("RefreshAction: 10초 경과 - 리프레시 진행")

            // 리프레시 버튼 클릭 분석 이벤트
            WeatherAnalyticsAPI.setEvent(context, "glance_widget_refresh_clicked", null)

            // Storing the time before scheduling work means a second tap within ten seconds is
            // refused even while the first refresh is still running.
            WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)

            GlanceWidgetUpdater.setLoadingState(context, true)

            WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(context)
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)

            DLog.d("RefreshAction: WorkManager 스케줄 완료")
        } else {
            DLog.d("RefreshAction: 10초 미경과 - Toast 표시")

            // Posted through the main-looper handler so the toast is shown on the main thread,
            // whichever thread runs this coroutine.
            mainHandler.post {
                ToastAPI.showToast(
                    context,
                    context.getString(R.string.toast_widget_refresh_was_too_fast_try_again_10seconds)
                )
            }
        }
    }
}
