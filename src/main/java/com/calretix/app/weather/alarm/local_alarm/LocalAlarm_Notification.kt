/*
 * Shows a local notification whose title, body, large icon and tap action all come from the
 * caller, then reports through WeatherAnalyticsAPI that it was shown. The click action string
 * becomes the action of the MainActivity intent, so the opened activity can tell notifications
 * apart by it. The channel comes from WeatherAlarm_NotificationManager. The companion getFlag adds
 * the immutable flag to PendingIntent flags.
 */
package com.calretix.app.weather.alarm.local_alarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_NotificationManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.DrawableAPI

import org.json.JSONException
import org.json.JSONObject

class LocalAlarm_Notification {

    private var titleText : String = ""
    private var bodyText : String = ""


    /**
     * JSONException can only come from building the analytics event, which runs after the
     * notification is already posted.
     */
    @Throws(JSONException::class)
    fun showNotification(context: Context,
                         title : String,
                         body : String,
                         largeIconResourceName : String,
                         clickActionNativeConstant : String){

        initNotificationData(title, body)

        val notificationIntent = Intent(context, MainActivity::class.java) // 보낼 액티비티
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Intents that differ only in extras count as the same PendingIntent, but a different
        // action makes a separate one, so each click action keeps its own PendingIntent even under
        // request code 0.
        notificationIntent.action = clickActionNativeConstant

        // With FLAG_UPDATE_CURRENT, a matching existing PendingIntent is updated rather than
        // duplicated.
        val intent = PendingIntent.getActivity(context.applicationContext,0,notificationIntent, getFlag(PendingIntent.FLAG_UPDATE_CURRENT))


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WeatherAlarm_NotificationManager.createDefaultNotificationChannel(context)
        }
        val defaultNotificationId = WeatherAlarm_NotificationManager.defaultNotificationId
        val builder = NotificationCompat.Builder(context, defaultNotificationId)
            .setChannelId(defaultNotificationId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.noti_ic_s_weatherweather)
            .setLargeIcon(largeIconImage(context, largeIconResourceName))
            .setContentTitle(titleText)
            .setContentText(bodyText)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentIntent(intent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same fixed id as EmergencyAlarm_Notification, so this replaces any notification
        // from either class still on screen.
        notificationManager.notify(10001, builder.build())


        // 알림 배너 노출시 이벤트 전송
        val event = JSONObject()
        // The event reads the fields set by initNotificationData, so it reports the same text the
        // notification showed.
        event.put("title", titleText)
        event.put("body", bodyText)
        event.put("click_action", clickActionNativeConstant)
        WeatherAnalyticsAPI.setEvent(context, "local_notification__seen", event)

    }

    private fun largeIconImage(context: Context,
                               stringName: String) : Bitmap? {
        // An empty name means no large icon, so no drawable lookup is made.
        if (stringName.isEmpty()){
            return null
        }
        val drawableId = DrawableAPI.getDrawableUsingStringName(context, stringName)
        // decodeResource yields null when the resource cannot be decoded as a bitmap, which also
        // leaves the notification without a large icon.
        return BitmapFactory.decodeResource(context.resources, drawableId)
    }



    private fun getPendingIntent(context : Context,
                                 clickActionNativeConstant : String,
                                 remoteViews: RemoteViews) {

        val notificationIntent = Intent(context, MainActivity::class.java) // 보낼 액티비티
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntent.action = clickActionNativeConstant

        val pendingIntent = PendingIntent.getActivity(context.applicationContext,0,notificationIntent, getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
    }


    private fun initNotificationData(title : String,
                                     body : String){
        titleText = title
        bodyText = body
    }


    private fun createIntent_weatherAlarm(context: Context) : Intent {
        val notificationIntent = Intent(context, MainActivity::class.java) // 보낼 액티비티

        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        return notificationIntent
    }

    companion object {
        // PendingIntent 플래그에 FLAG_IMMUTABLE 추가
        fun getFlag(flag: Int): Int {
            // Example: FLAG_UPDATE_CURRENT (0x08000000) becomes 0x0C000000 once FLAG_IMMUTABLE
            // (0x04000000) is added; apps targeting Android 12 and later must state mutability on
            // every PendingIntent.
            return flag or PendingIntent.FLAG_IMMUTABLE
        }
    }

}
