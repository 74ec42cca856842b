/*
 * Posts a reminder to grant background location access, but only when the location comes from GPS,
 * the permission is still needed, and a stored preference does not suppress it. Each showing bumps
 * a stored counter. That count and the caller's type go into an analytics event and into the
 * extras of the tap intent, which opens MainActivity with a settings action. The layout and small
 * icon are chosen by Android version. alarmCount and alarmType are fields so that the
 * PendingIntent helper can read what the show method set.
 */
package com.calretix.app.weather.alarm.weather_alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_location.needToRequestBackgroundLocationPermission
import com.calretix.app.weather.shared_preference.background_location_permission.BackgroundLocation_SharedPreference

import org.json.JSONObject

class BackgroundLocationPermissionNotification {

    private var alarmCount = 0
    private var alarmType = ""

    ////////// show notification ///////////////

    fun showNotificationIfNeedToBackgroundLocationPermission(context: Context,
                                                             isGpsLocation: Boolean,
                                                             type :String,
                                                             notificationId :Int){

        // Because of short-circuit evaluation, the permission check runs only when isGpsLocation
        // is true.
        val needToShowNotification = isGpsLocation == true && needToRequestBackgroundLocationPermission(context)
        val backgroundLocationPermissionSharedPreference = BackgroundLocation_SharedPreference(context)

        if (!needToShowNotification){
            return
        }

        if (backgroundLocationPermissionSharedPreference.isNotShowBackgroundLocationPermissionNotification()){
            return
        }

        // Runs before the count is read below, so the event and extras carry the value as it
        // stands after this call.
        backgroundLocationPermissionSharedPreference.setAlarmShowCount()

        // Android 12 (API 31) and later get a fixed layout; older versions get one whose colours
        // and images are adjusted for dark mode.
        val settingNotificationBanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.requestBackgroundLocationPermissionNotificationLayoutAndroid12(context)
        } else {
            this.requestBackgroundLocationPermissionNotificationLayout(context)
        }

        alarmCount = backgroundLocationPermissionSharedPreference.alarmShowCount()
        // Both fields must be set here, before alarmSettingActivityPendingIntent runs on the
        // builder line below, since that method copies them into the intent extras.
        this.alarmType = type

        val notificationBuilder = NotificationCompat.Builder(context, WeatherAlarm_NotificationManager.getQuietNotificationId())
        notificationBuilder.setChannelId(WeatherAlarm_NotificationManager.getQuietNotificationId())
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setCustomContentView(settingNotificationBanner)
        // The title and text are empty because the custom views carry the visible content.
        notificationBuilder.setContentTitle("")
        notificationBuilder.setContentText("")
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.color = ContextCompat.getColor(context, R.color.colorPrimary)
        notificationBuilder.setColorized(true)
        notificationBuilder.setContentIntent(alarmSettingActivityPendingIntent(context))

        // The same RemoteViews serves as both the collapsed and the expanded view, so the expanded
        // notification looks like the collapsed one.
        setNotificationBigCustomView(settingNotificationBanner, notificationBuilder)
        setNotificationSmallIcon(notificationBuilder)

        // 알림 보임 이벤트 전송
        val notificationReceiveContent = JSONObject()
        notificationReceiveContent.put("count", alarmCount)
        notificationReceiveContent.put("alarmType", alarmType)

        WeatherAnalyticsAPI.setEvent(context, "notification_receive__location_allow", notificationReceiveContent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posted under notificationId plus one; for example, 7 becomes 8. This keeps it apart from
        // id notificationId itself, and a later call with the same notificationId replaces it.
        notificationManager.notify(notificationId+1, notificationBuilder.build())
    }


    private fun setNotificationBigCustomView(notificationLayout: RemoteViews,
                                             notificationBuilder: NotificationCompat.Builder) {
        notificationBuilder.setCustomBigContentView(notificationLayout)
    }


    private fun setNotificationSmallIcon(builder: NotificationCompat.Builder){

        // Android 13 (API 33) and later use their own warning icon, Android 12 uses another, and
        // anything older uses the app logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            builder.setSmallIcon(R.drawable.ic_notification_weatherweather_warning_android13)
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            builder.setSmallIcon(R.drawable.ic_notification_weatherweather_warning)
        }
        else{
            builder.setSmallIcon(R.drawable.icon_notification_logo)
        }
    }


    private fun alarmSettingActivityPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The action never changes, so every call matches the same PendingIntent under request
        // code 0. FLAG_UPDATE_CURRENT then overwrites the count and alarmType extras with the
        // newest values; for example, count 3 replaces count 2 on a notification still showing.
        intent.action = "goToAppSettingFromNotification"

        val extras = Bundle()
        extras.putInt("count", alarmCount)
        extras.putString("alarmType", alarmType)
        intent.putExtras(extras)

        return PendingIntent.getActivity(context.applicationContext, 0, intent, AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
    }


    private fun requestBackgroundLocationPermissionNotificationLayout(context: Context) : RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.n_background_location_notification)

        // Night mode is read from the uiMode bits: masked with UI_MODE_NIGHT_MASK, they equal
        // UI_MODE_NIGHT_YES only in dark theme.
        val isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        if (isDarkMode){
            val color = ContextCompat.getColor(context, R.color.white_85)
            remoteView.setViewVisibility(R.id.warningStatusBarImage_light, View.INVISIBLE)
            remoteView.setViewVisibility(R.id.warningStatusBarImage_dark, View.VISIBLE)
            remoteView.setTextColor(R.id.warningStatusBarText, color)
            // In dark mode the layout's own background view is hidden from Android 10 (API 29) on
            // and shown on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                remoteView.setViewVisibility(R.id.backgroundLocationNotificationBackground, View.GONE)
            }
            else{
                remoteView.setViewVisibility(R.id.backgroundLocationNotificationBackground, View.VISIBLE)
            }
        }
        else{
            // In light mode the background view keeps the visibility set in the layout file.
            val color = Color.parseColor("#333333")
            remoteView.setViewVisibility(R.id.warningStatusBarImage_light, View.VISIBLE)
            remoteView.setViewVisibility(R.id.warningStatusBarImage_dark, View.INVISIBLE)
            remoteView.setTextColor(R.id.warningStatusBarText, color)
        }
        return remoteView
    }

    private fun requestBackgroundLocationPermissionNotificationLayoutAndroid12(context: Context) : RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_background_location_notification_android12)
    }
}
