/*
 * Receives Firebase Cloud Messaging callbacks. A new token is forwarded to the alarm server once
 * AWS identity setup has answered. Each incoming message is routed by its data "type" value to an
 * emergency or weather notification builder, which gets the whole RemoteMessage with this service
 * as context.
 */
package com.calretix.app.weather.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calretix.app.weather.alarm.emergency_alarm.EmergencyAlarm_Notification
import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_Notification
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer
import com.calretix.app.weather.util.DLog

class FcmService : FirebaseMessagingService() {


    /**
     * Expected values of the message data's "type" key, matched by string equality in
     * showNotificationAccordingToType.
     */
    private val EMERGENCY_ALAMR = "emergencyAlarm"
    private val WEATHER_ALARM = "weatherAlarm"
    private val WEATHER_TOMORROW_ALARM = "weatherTomorrowAlarm"

    override fun onNewToken(token: String) {
        DLog.d("Firebase token : $token")

        // The token upload runs inside the callback whether isInitializeSuccess is true or false,
        // so it waits for the identity lookup to finish but not to succeed.
        AWSProvider.initialize(applicationContext) { isInitializeSuccess ->
            AlarmSettingDataToServer.updateFirebaseTokenRefresh(applicationContext, token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        DLog.d("RemoteMessage : ${remoteMessage.data}")
        showNotificationAccordingToType(remoteMessage)
    }

    private fun showNotificationAccordingToType(remoteMessage: RemoteMessage) {

        when (remoteMessage.data["type"]) {
            EMERGENCY_ALAMR -> {
                EmergencyAlarm_Notification().showNotification(
                    context = this,
                    remoteMessage = remoteMessage
                )
            }
            WEATHER_ALARM -> {
                WeatherAlarm_Notification().showNotification(
                    context = this,
                    remoteMessage = remoteMessage
                )
            }
            // Tomorrow alarms use the same builder as WEATHER_ALARM.
            WEATHER_TOMORROW_ALARM -> {
                WeatherAlarm_Notification().showNotification(
                    context = this,
                    remoteMessage = remoteMessage
                )
            }
            else -> {
                // A missing or unrecognised type, including a message with no "type" key, falls
                // back to the emergency notification.
                EmergencyAlarm_Notification().showNotification(
                    context = this,
                    remoteMessage = remoteMessage
                )
            }
        }
    }


}
