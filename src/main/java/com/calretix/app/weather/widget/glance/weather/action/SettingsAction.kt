/*
 * Opens the configuration activity for the tapped widget. It first converts the Glance ID into the
 * platform app widget ID on the IO dispatcher, then starts WeatherConfigActivity with that ID in
 * the standard app widget extra.
 */
package com.calretix.app.weather.widget.glance.weather.action

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import com.calretix.app.weather.widget.glance.weather.WeatherConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsAction : ActionCallback {

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // 1. 백그라운드 IO 스레드에서 안전하게 widget ID(정수) 추출
        val appWidgetId = withContext(Dispatchers.IO) {
            val glanceAppWidgetManager = GlanceAppWidgetManager(context)
            glanceAppWidgetManager.getAppWidgetId(glanceId)
        }

        // 2. 추출한 정수를 들고 설정 Activity 로 이동 (순수 Context 사용)
        val intent = Intent(context, WeatherConfigActivity::class.java).apply {
            // NEW_TASK lets startActivity run from a context that is not an activity. CLEAR_TASK
            // starts the screen in a fresh task, and EXCLUDE_FROM_RECENTS keeps that task out of
            // the recents list.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

            // 위젯 ID 전달
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        context.startActivity(intent)
    }
}
