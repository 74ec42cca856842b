package com.calretix.app.weather.widget.glance.common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_location.getIntentForWidgetAndStatusBarTurnOnGpsService
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.glance.outfit.OutfitConfigActivity
import com.calretix.app.weather.widget.glance.weather.WeatherConfigActivity
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

/**
 * 경고 액션 처리 핸들러
 *
 * 각 경고 상태에 대한 클릭 핸들러:
 * - NETWORK_ERROR: 수동 데이터 새로고침
 * - BATTERY_OPTIMIZATION: 설정 > 배터리 최적화 자동 예외 화면 열기
 * - GPS_SERVICE_OFF: 위치 서비스 설정 화면 열기
 * - REMOVED_FAVORITE: 위젯 설정 화면의 즐겨찾기 목록 열기
 * - DATA_SAVER: 설정 > 데이터 사용량 > 무제한 데이터 설정 열기 (배경 데이터 제한 해제)
 * - RESTRICT_BACKGROUND: 설정 > 배터리 최적화 자동 예외 화면 열기 (백그라운드 제한 설정)
 */
class WarningAction : ActionCallback {

    companion object {
        /**
         * 경고 타입을 전달하는 키
         */
        val KEY_WARNING_TYPE = ActionParameters.Key<String>("warning_type")
    }

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // A click without a warning type does nothing.
        val warningTypeName = parameters[KEY_WARNING_TYPE] ?: return

        val warningType = try {
            // valueOf throws for any name that is not a WidgetWarningType constant, so a stale or
            // unknown parameter is logged and the click is ignored rather than crashing the
            // callback.
            WidgetWarningType.valueOf(warningTypeName)
        } catch (e: Exception) {
            DLog.e("WarningAction: Invalid warning type: $warningTypeName")
            return
        }

        DLog.d("WarningAction: 액션 실행 - $warningType")

        // Must cover every WidgetWarningType, so a new constant needs its own branch here.
        when (warningType) {
            WidgetWarningType.NETWORK_ERROR -> {
                // 수동 데이터 새로고침
                WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
            }

            WidgetWarningType.BATTERY_OPTIMIZATION -> {
                // 배터리 최적화 설정 화면 열기 (자동 실행 허용)
                val intent = PowerManagemerAPI.getIntentForAskUserToPutOurAppToWhitelist(context)
                // The callback's context is not an Activity, so every launch here needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            WidgetWarningType.DATA_SAVER -> {
                // 데이터 사용량 설정 화면 열기 (배경 데이터 제한 해제)
                val intent = Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no settings screen handles this action, startActivity throws; the app details
                // screen for this package is opened instead, and that second launch has no guard.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // 직접 앱 정보 화면으로 fallback
                    val appIntent =
                        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    appIntent.data = Uri.fromParts("package", context.packageName, null)
                    appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(appIntent)
                }
            }

            // Opens the same screen as BATTERY_OPTIMIZATION.
            WidgetWarningType.RESTRICT_BACKGROUND -> {
                // 배터리 최적화 예외 화면 열기 (자동 실행 허용)
                val intent = PowerManagemerAPI.getIntentForAskUserToPutOurAppToWhitelist(context)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            WidgetWarningType.REMOVED_FAVORITE -> {
                // 설정 화면 열기
                try {
                    val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
                    val widgetType =
                        WidgetType_SharedPreference(context).getWidgetType(widgetId)

                    // Only widget type 11 opens the outfit configuration; every other stored
                    // value, including an unknown one, opens the weather configuration.
                    val configActivityClass = if (widgetType == WidgetConst.WIDGET_GLANCE_OUTFIT) {
                        OutfitConfigActivity::class.java
                    } else {
                        // 날씨 위젯 이외의 다른 위젯이 추가되어 instanceof문으로 구분을 요청하는 경우 이 부분을 구현해야 한다.
                        WeatherConfigActivity::class.java
                    }
                    val intent = Intent(context, configActivityClass).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        putExtra("extra_open_favorite_list", true)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    DLog.e("WarningAction: Failed to open config activity - ${e.message}")
                    // 폴백: 메인 액티비티 열기
                    val mainIntent = Intent(context, MainActivity::class.java).apply {
                        // CLEAR_TOP brings an existing MainActivity forward and clears activities
                        // above it in the task instead of stacking another copy.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    context.startActivity(mainIntent)
                }
            }

            WidgetWarningType.GPS_SERVICE_OFF -> {
                // 위치 설정 화면 열기
                val intent = context.getIntentForWidgetAndStatusBarTurnOnGpsService()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
