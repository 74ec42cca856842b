/*
 * Base for the app's foreground services. It refuses binding, promotes the service to the
 * foreground with a weather alarm notification, records power and background limits, and cleans up
 * on destroy. Subclasses assign compositeDisposable and the handler. onDestroy clears the
 * disposables only if that lateinit was set, and removes the pending stop runnable only if a
 * handler exists. reportDeviceStatus writes each flag both as a Crashlytics key and as a line in
 * the weather alarm log.
 */
package com.calretix.app.weather.x_foreground_service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager

import com.crashlytics.android.Crashlytics
import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_Notification
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.shared_preference.log_data.WeatherAlarm_LogData_SharedPreference

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseForegroundService : Service() {

    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Stays null until a subclass assigns it; onDestroy removes limitedStopServiceRunnable from it
     * only when it is set.
     */
    var limitedStopServiceAfterTenSecondHandler: Handler? = null

    val TEN_SEC = 10 * 1000L

    /**
     * Stops this service when run. It is held as one instance so that removeCallbacks in onDestroy
     * can match the object that was posted.
     */
    val limitedStopServiceRunnable: Runnable = Runnable {
        stopSelf()
    }

    /**
     * Id passed to startForeground; posting another notification with this id would replace the
     * foreground one.
     */
    val notificationId = 5

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun startForegroundNotification() {

        // startForeground is called only on API 26 and later; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val weatherAlarmNotification = WeatherAlarm_Notification()
            val notification =
                weatherAlarmNotification.getForegroundServiceNotification(applicationContext)

            startForeground(notificationId, notification)

        }

    }

    fun reportDeviceStatus() {

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

        // Idle mode and the battery-optimization exemption need API 23, data saver needs 24 and
        // background restriction needs 28, so each block checks its own level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val isDeviceIdleMode = powerManager.isDeviceIdleMode
            val isPowerSaveMode = powerManager.isPowerSaveMode
            val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(
                packageName.toString()
            )

            Crashlytics.setString("isDeviceIdleMode", isDeviceIdleMode.toString())
            Crashlytics.setString("isPowerSaveMode", isPowerSaveMode.toString())
            Crashlytics.setString("isIgnoringBatteryOptimizations", isIgnoringBatteryOptimizations.toString())

            WeatherAlarm_LogData_SharedPreference(applicationContext).addLogData("isDeviceIdleMode: " + isDeviceIdleMode)
            WeatherAlarm_LogData_SharedPreference(applicationContext).addLogData("isPowerSaveMode: " + isPowerSaveMode)
            WeatherAlarm_LogData_SharedPreference(applicationContext).addLogData("isIgnoringBatteryOptimizations: " + isIgnoringBatteryOptimizations)

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Crashlytics.setString(
                "DataSaverModeState",
                DataSaverSettingAPI.getDataSaverSettingToExplanation(applicationContext).toString()
            )
            WeatherAlarm_LogData_SharedPreference(applicationContext).addLogData("DataSaverModeState: " + DataSaverSettingAPI.getDataSaverSettingToExplanation(applicationContext))

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val mActivityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            Crashlytics.setString(
                "BackgroundRestrict",
                mActivityManager.isBackgroundRestricted.toString()
            )
            WeatherAlarm_LogData_SharedPreference(applicationContext).addLogData("BackgroundRestrict: " + mActivityManager.isBackgroundRestricted)

        }

    }

    override fun onDestroy() {
        if (::compositeDisposable.isInitialized) {
            // clear disposes the current subscriptions but leaves the container usable.
            compositeDisposable.clear()
        }

        super.onDestroy()

        limitedStopServiceAfterTenSecondHandler?.removeCallbacks(limitedStopServiceRunnable)
    }

}
