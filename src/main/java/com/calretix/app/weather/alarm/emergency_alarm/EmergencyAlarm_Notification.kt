/*
 * Posts a notification built from a push message's data payload. The title and body are copied
 * from the message into two fields, and the builder then reads those fields. A tap opens
 * MainActivity in a fresh task. The channel and its id come from WeatherAlarm_NotificationManager.
 * Because the notification id is fixed, each call replaces the previous notification shown under
 * that id.
 */
package com.calretix.app.weather.alarm.emergency_alarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_NotificationManager
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller

class EmergencyAlarm_Notification() {

    private var titleText: String = ""
    private var bodyText: String = ""

    fun showNotification(context: Context, remoteMessage: RemoteMessage?){
        // Must run before the builder below, because the builder reads titleText and bodyText as
        // this call leaves them.
        initNotificationData(remoteMessage)
        val contentIntent = PendingIntent.getActivity(context, 1000, createIntent_weatherAlarm(context), AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))

        // Notification channels exist only from API 26, so the channel is created only there;
        // older versions ignore the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WeatherAlarm_NotificationManager.createDefaultNotificationChannel(context)
        }

        val defaultNotificationId = WeatherAlarm_NotificationManager.defaultNotificationId
        val builder = NotificationCompat.Builder(context, defaultNotificationId)
            .setChannelId(defaultNotificationId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.icon_notification_logo)
            .setContentTitle(titleText)
            .setContentText(bodyText)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentIntent(contentIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // LocalAlarm_Notification also uses id 10001, so a notification from either class replaces
        // one from the other.
        notificationManager.notify(10001, builder.build())
    }


    private fun initNotificationData(message: RemoteMessage?){
        // With a null message the fields keep their earlier values, which are empty strings on a
        // new instance.
        if(message != null){
            titleText = message.data["title"].toString()
            bodyText = message.data["body"].toString()
        }

    }

    private fun createIntent_weatherAlarm(context: Context) : Intent {
        val notificationIntent = Intent(context, MainActivity::class.java) // 보낼 액티비티

        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK with it
        // drops the existing task so MainActivity starts at its root.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        return notificationIntent
    }

}
