/*
 * Asks the launcher to pin either a home-screen shortcut for the app or an app widget, and does
 * nothing when the system service is absent or pinning is unsupported. The shortcut is built from
 * a launcher mipmap bitmap and the app name, and tapping it opens MainActivity through
 * appStartIntent. A broadcast PendingIntent goes along as the callback for the pin result. Widget
 * pinning hands creation of that callback to PinnedAppWidgetReceiver, passing the widget type,
 * install method and event type. The class keeps no state, so its methods can be called in any
 * order.
 */
package com.calretix.app.weather.api.api_shortcuts

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.core.content.res.ResourcesCompat
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.widget.PinnedAppWidgetReceiver

class PinnedShortcutsAPI {
    fun showPinnedHomeIcon(context : Context){
        val shortcutManager = getShortcutManager(context)
        if(shortcutManager !=null && shortcutManager.isRequestPinShortcutSupported()){
            val resources : Resources = context.resources
            val drawable: Drawable = ResourcesCompat.getDrawable(resources,R.mipmap.icon_launcher_for_pinned_home, null)!!  // mipmap는 오리지널 사이즈에서 최적화된 벡터나 비트맵
            // Icon.createWithBitmap takes a Bitmap, so the drawable is unwrapped through
            // BitmapDrawable.
            val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
            val name = resources.getString(R.string.app_name)
            // The app name serves as both the shortcut id and its labels, so every request uses
            // the same id.
            val shortcut = ShortcutInfo.Builder(context, name)
                .setShortLabel(name)
                .setLongLabel(name)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(appStartIntent(context))
                .build()

            // createShortcutResultIntent produces the intent broadcast once pinning succeeds; it
            // is wrapped with request code 0.
            shortcutManager.requestPinShortcut(
                shortcut,
                PendingIntent.getBroadcast(
                    context, 0, shortcutManager.createShortcutResultIntent(shortcut), AlarmSetterAndCanceller.getFlag(0)
                )
                    .intentSender
            )
        }
    }

    fun showPinnedAppWidgets(context: Context, componentName: ComponentName, widgetType : Int, howToInstall: String, widgetEventType: String) {
        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        appWidgetManager?.let {
            var pendingIntent: PendingIntent? = null
            if (it.isRequestPinAppWidgetSupported) { // pin을 지원하는 버전일 때만 pendingIntent 보낼 수 있음.. 아니면 만들 필요 없음
                pendingIntent = PinnedAppWidgetReceiver.getPendingIntent(context, widgetType, howToInstall, widgetEventType)
            }
            // When pinning is unsupported, pendingIntent stays null and the let block exits here,
            // so requestPinAppWidget is never called.
            pendingIntent ?: return@let
            // The null extras bundle means no extra configuration is passed with the pin request.
            it.requestPinAppWidget(componentName, null, pendingIntent)
        }
    }


    // >>>>> shortcutManager 얻기
    private fun getShortcutManager(context: Context): ShortcutManager? {
        return context.getSystemService(ShortcutManager::class.java)
    }
    // <<<


    // >>>>> 홈에 아이콘 핀 누르면 홈에 다시 오는 게 아니라 앱 켜지기 위해 Intent 설정 필요
    private fun appStartIntent(context : Context): Intent {
        val packageContext = context.applicationContext
        val intent = Intent(packageContext, MainActivity::class.java)
        // A fixed action string marks launches that come from the pinned icon.
        intent.action = "comeToPinnedHomeIconClick"
        // NEW_TASK is needed to start an activity from a non-activity context; combined with
        // CLEAR_TASK it wipes any existing task so MainActivity starts as the root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }
    // <<<
}
