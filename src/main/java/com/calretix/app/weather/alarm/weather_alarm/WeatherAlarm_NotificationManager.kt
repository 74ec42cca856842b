/*
 * Registers the app's Android notification channels and exposes their fixed ids, so code that
 * posts a notification can name the same channel a create method registered. Each create method
 * picks an English name and description, swaps in Korean text when the system locale is Korean,
 * and sets importance, vibration, sound, lock-screen visibility and badge. It then hands the
 * channel to the system NotificationManager. A DeadSystemException during creation is logged and
 * swallowed, and any other exception reaches the caller. The main channel can also be deleted.
 */
package com.calretix.app.weather.alarm.weather_alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.DeadSystemException
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.util.DLog

/**
 * All members live in the companion object, so callers use them through the class name and never
 * need an instance.
 */
class WeatherAlarm_NotificationManager {
    companion object {
        /**
         * These ids are the keys the system uses to store each channel and the user's settings for
         * it. Renaming one registers a separate channel and leaves the old one in the app's
         * notification settings.
         */
        private val DEFAULT_CHANNEL_ID = "Default"
        private val CHANNEL_ID = "WeatherWeather"
        private val QUIET_CHANNEL_ID = "WeatherWeather Quiet Notification"
        private val STATUS_BAR_CHANNEL_ID = "WeatherAI Status Bar Notification"
        private val CHANNEL_ID_FOREGROUND_SERVICE = "Weather ForegroundService"

        /**
         * Exposed as a property, while the other ids use getter functions. Both forms return the
         * same kind of constant.
         */
        val defaultNotificationId: String
            get() = DEFAULT_CHANNEL_ID

        /**
         * Pass this as the channel id when building a notification meant for the vibrate and sound
         * channel.
         */
        fun getMainNotificationId(): String {
            return CHANNEL_ID
        }

        fun getQuietNotificationId(): String {
            return QUIET_CHANNEL_ID
        }

        fun getStatusBarNotificationId(): String {
            return STATUS_BAR_CHANNEL_ID
        }

        fun getForegroundServiceNotificationId(): String {
            return CHANNEL_ID_FOREGROUND_SERVICE
        }

        /**
         * Creating a channel whose id already exists does not reapply its vibration or sound. The
         * system updates only the name and description, and lowers the importance only if the user
         * has not changed it. Changing vibration or sound here therefore has no effect on devices
         * that already hold the channel.
         */
        fun createDefaultNotificationChannel(context: Context) {
            try {
                var name: CharSequence = "Primary notification"
                var description = "This channel is created by default."

                //국가별 언어설정//
                if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN) {
                    name = "기본 알림"
                    description = "날씨날씨에서 기본적으로 생성되는 알림입니다."
                }


                //********************************************************//
                // 진동 + 음 알림//
                //********************************************************//
                val importance = android.app.NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(DEFAULT_CHANNEL_ID, name, importance)
                mChannel.enableVibration(true)
                mChannel.description = description
                // Android reads this pattern as delay then vibration. It waits 1000 ms, then
                // vibrates for 1000 ms.
                mChannel.vibrationPattern = longArrayOf(1000, 1000)
                // Full notification content is shown on the lock screen, not a redacted version.
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                // Notifications on this channel add no badge to the launcher icon.
                mChannel.setShowBadge(false)

                // getSystemService returns an untyped object, so it is cast to NotificationManager
                // before use.
                val mNotificationManager10 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager10.createNotificationChannel(mChannel)
            } catch (e: DeadSystemException) {
                DLog.e("createDefaultNotificationChannel StatusBar error is DeadSystemException")
            }
        }

        /**
         * Same settings as the default channel, but registered under CHANNEL_ID. Notifications
         * posted with getMainNotificationId() land here.
         */
        fun createMainNotificationChannel(context: Context) {
            try {
                var name: CharSequence = "Vibrate/Sound Notification"
                var description = "Notification with weather information along with vibration and sound."

                //국가별 언어설정//
                if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN) {
                    name = "진동/소리 날씨 알림"
                    description = "진동 및 소리와 함께 날씨 정보를 알려줍니다."
                }

                //********************************************************//
                // 진동 + 음 알림//
                //********************************************************//
                val importance = android.app.NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
                mChannel.description = description
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = longArrayOf(1000, 1000)

                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mChannel.setShowBadge(false)

                val mNotificationManager10 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager10.createNotificationChannel(mChannel)
            } catch (e: DeadSystemException) {
                DLog.e("createDefaultNotificationChannel error is DeadSystemException")
            }
        }

        /**
         * Importance stays HIGH, so notifications on this channel can still appear as heads-up
         * pop-ups. The sound and vibration pattern are cleared below.
         */
        fun createMainNotificationChannelNotVibrateAndSound(context: Context) {
            try {
                var name: CharSequence = "Silent Notification"
                var description = "Notification for silent weather information."

                //국가별 언어설정//
                if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN) {
                    name = "무음 날씨 알림"
                    description = "무음 알림으로 날씨 정보를 알려줍니다."
                }

                //********************************************************//
                // 무음 알림//
                //********************************************************//
                val importance = android.app.NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(QUIET_CHANNEL_ID, name, importance)
                mChannel.description = description
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = null
                // A null sound URI and null audio attributes give a channel with no sound.
                mChannel.setSound(null, null)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mChannel.setShowBadge(false)


                val mNotificationManager10 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager10.createNotificationChannel(mChannel)
            } catch (e: DeadSystemException) {
                DLog.e("createDefaultNotificationChannel error is DeadSystemException")
            }
        }

        fun createStatusBarNotificationChannel(context: Context) {
            try {
                var name: CharSequence = "On-Going Notification"
                var description = "Display weather information in the On-Going Notification."

                //국가별 언어설정//
                if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN) {
                    name = "상태바 현재 날씨"
                    description = "상태바에서 날씨 정보를 알려줍니다."
                }

                // LOW importance places notifications in the shade and status bar without sound or
                // a heads-up pop-up. That suits an ongoing display.
                val importance = android.app.NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(STATUS_BAR_CHANNEL_ID, name, importance)
                mChannel.description = description
                mChannel.enableVibration(false)
                mChannel.vibrationPattern = null
                mChannel.setSound(null, null)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mChannel.setShowBadge(false)


                val mNotificationManager10 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager10.createNotificationChannel(mChannel)
            } catch (e: DeadSystemException) {
                DLog.e("createDefaultNotificationChannel error is DeadSystemException")
            }
        }

        /**
         * Also LOW importance and silent. Unlike the status bar channel, it sets no lock-screen
         * visibility, so the system default applies.
         */
        fun createForegroundServiceNotificationChannel(context: Context) {
            try {
                var name: CharSequence = "On-Going Notification, Widgets and Alarm data are updated."
                var description = "It is a service to get weather On-Going Notification, Widget and Alarm data."

                //국가별 언어설정//
                if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN) {
                    name = "날씨날씨 상태바, 위젯, 알림 데이터를 작업"
                    description = "날씨날씨 상태바, 위젯, 알림 데이터를 가져옵니다."
                }

                val importance = android.app.NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(CHANNEL_ID_FOREGROUND_SERVICE, name, importance)
                mChannel.enableVibration(false)
                mChannel.description = description
                mChannel.vibrationPattern = null
                mChannel.setSound(null, null)
                mChannel.setShowBadge(false)

                val mNotificationManager10 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager10.createNotificationChannel(mChannel)
            } catch (e: DeadSystemException) {
                DLog.e("createDefaultNotificationChannel error is DeadSystemException")
            }
        }

        /**
         * Unlike the create methods, this does not catch DeadSystemException. Deleting does not
         * reset settings either: if the same id is created again later, the system restores the
         * deleted channel with the settings it had before.
         */
        fun deleteMainNotificationChannel(context: Context) {
            val channelID = CHANNEL_ID
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.deleteNotificationChannel(channelID)
        }

    }
}
