/*
 * Broadcast receiver run for the app's alarm, for boot, and for package updates. Every broadcast
 * with a non-null context re-arms the alarm, creates notification channels, and schedules the
 * periodic background worker. Package-replaced actions additionally clear log data, may send alarm
 * time data to the server, migrate widget data, schedule the alarm-maintain worker, mark
 * onboarding finished, and schedule a one-time worker. All helpers read mContext, so onReceive
 * must assign it before calling any of them.
 */
package com.calretix.app.weather.alarm.weather_alarm.alarm_manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_NotificationManager
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.shared_preference.on_boarding.OnBoarding_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class AlarmReceiver: BroadcastReceiver() {
    /**
     * Assigned at the start of onReceive. Any helper run before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    override fun onReceive(context: Context?, intent: Intent?) {
        DLog.d("MinsuTest alarm receiver !!!!")
        // With a null context nothing happens at all, including the periodic worker scheduling at
        // the end.
        if(context != null) {
            mContext = context
            // Runs for every action, including null or unlisted ones, before any action-specific
            // work.
            AlarmSetterAndCanceller().setAlarm(context)
            createNotificationChannel()

            when(intent?.action) {
                Intent.ACTION_PACKAGE_REPLACED -> {
                    val uri = intent.data
                    // ACTION_PACKAGE_REPLACED can arrive for other packages, so the data URI's
                    // package name is compared with this app's. The early return also skips the
                    // periodic worker scheduling below.
                    if (uri?.schemeSpecificPart != context.packageName) return  // 이 앱만 필터링

                    DLog.d("ACTION_PACKAGE_REPLACED")
                    LogDataManager.clearAllLogData(context)
                    updateAlarmUtcTimeToFixBugForUpdateUser()
                    migrateWidgetData()
                    schedulePeriodicAlarmManagerMaintainWorker()
                    updateUserIsFinishedOnBoardingProcess()

                    scheduleOneTimeBackgroundWorker()
                }
                // Same steps as the branch above, plus the widget migration eligibility check. No
                // package filter is applied because this action concerns only this app.
                Intent.ACTION_MY_PACKAGE_REPLACED -> {
                    DLog.d("ACTION_MY_PACKAGE_REPLACED")
                    LogDataManager.clearAllLogData(context)
                    updateAlarmUtcTimeToFixBugForUpdateUser()
                    migrateWidgetData()
                    checkWidgetMigrationEligibility()
                    schedulePeriodicAlarmManagerMaintainWorker()
                    updateUserIsFinishedOnBoardingProcess()

                    scheduleOneTimeBackgroundWorker()
                }
                Intent.ACTION_BOOT_COMPLETED -> {
                    // 알람은 위에서 이미 설정됨
                }
            }

            // Reached for every action except a PACKAGE_REPLACED broadcast for another package.
            schedulePeriodicBackgroundWorker()
        }

    }

    private fun scheduleOneTimeBackgroundWorker() {
        // Schedule one-time background work
        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.scheduleOneTimeWorker(mContext)
    }

    private fun schedulePeriodicBackgroundWorker() {
        // Schedule periodic background work
        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.schedulePeriodicWorker(mContext)
    }

    private fun createNotificationChannel() {
        // Channels are created only on API 26 (O) and above. On older versions nothing is created
        // here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WeatherAlarm_NotificationManager.createDefaultNotificationChannel(mContext)
            WeatherAlarm_NotificationManager.createMainNotificationChannel(mContext)
            WeatherAlarm_NotificationManager.createMainNotificationChannelNotVibrateAndSound(mContext)
            WeatherAlarm_NotificationManager.createStatusBarNotificationChannel(mContext)
            WeatherAlarm_NotificationManager.createForegroundServiceNotificationChannel(mContext)
        }
    }

    private fun updateAlarmUtcTimeToFixBugForUpdateUser() {
        // The server update is passed as a callback to AWSProvider.initialize rather than called
        // directly. It is skipped entirely when needToUpdateAlarmUtcTimeToFixBug returns false.
        if(AlarmSettingDataToServer.needToUpdateAlarmUtcTimeToFixBug(mContext)) {
            AWSProvider.initialize(mContext) {
                AlarmSettingDataToServer.ifNotSettingWeatherAlarmTimeUser_setWeatherAlarmTime_onAlarmReceiver(mContext)
            }
        }
    }

    private fun migrateWidgetData() {
        WidgetDataManager.migrateWidgets(mContext)
    }

    private fun checkWidgetMigrationEligibility() {
        WidgetMigrationManager.checkEligibilityOnAppUpdate(mContext)
    }

    private fun schedulePeriodicAlarmManagerMaintainWorker() {
        val workManagerSetterAndCanceller = WorkManagerSetterAndCanceller()
        workManagerSetterAndCanceller.schedulePeriodicAlarmManagerMaintainWorker(mContext)
    }

    /**
     * Called on every package update broadcast, so onboarding is marked finished whether or not
     * the user completed it.
     */
    private fun updateUserIsFinishedOnBoardingProcess() {
        val onBoardingSharedPreference = OnBoarding_SharedPreference(mContext)
        onBoardingSharedPreference.finishOnBoarding()
    }
}
