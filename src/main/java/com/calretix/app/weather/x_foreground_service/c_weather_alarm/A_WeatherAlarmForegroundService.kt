/*
 * Runs the weather alarm upload as a foreground service on a background HandlerThread. onCreate
 * starts the thread and binds ServiceHandler to its looper. Each onStartCommand resets
 * compositeDisposable, clears the alarm log, shows the foreground notification, reports device
 * status and queues one message. The handler arms limitedStopServiceRunnable and passes the work
 * to B_WeatherAlarmUpdateManager, whose paths stop the service; onDestroy quits the looper safely.
 */
package com.calretix.app.weather.x_foreground_service.c_weather_alarm

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.x_foreground_service.BaseForegroundService
import io.reactivex.rxjava3.disposables.CompositeDisposable

class A_WeatherAlarmForegroundService: BaseForegroundService() {

    private var serviceLooper: Looper? = null
    private var serviceHandler: ServiceHandler? = null

    override fun onCreate() {
        HandlerThread("ServiceStartArguments",
                        Process.THREAD_PRIORITY_BACKGROUND).apply { start()
            serviceLooper = looper
            serviceHandler = ServiceHandler(looper)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely() still delivers messages that are already due but drops those scheduled for
        // later, such as a waiting delayed runnable.
        serviceLooper?.quitSafely()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        compositeDisposable = CompositeDisposable()

        LogDataManager.clearWeatherAlarmLogData(applicationContext)
        LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-1. update alarm start")

        startForegroundNotification()
        LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-2. notify startForeground")

        reportDeviceStatus()

        // The message is sent after startForegroundNotification and reportDeviceStatus, so both
        // happen before the upload begins.
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            serviceHandler?.sendMessage(msg)
        }
        return START_STICKY
    }

    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try { LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-3. handleMessage start")

                // Handler() binds to this thread's looper, the HandlerThread, so the delayed
                // runnable runs there too.
                limitedStopServiceAfterTenSecondHandler = Handler()
                limitedStopServiceAfterTenSecondHandler?.postDelayed(limitedStopServiceRunnable, TEN_SEC)

                val weatherAlarmUpdateManager =  B_WeatherAlarmUpdateManager()
                weatherAlarmUpdateManager.update(applicationContext, this@A_WeatherAlarmForegroundService)

            } catch (e: InterruptedException) {
                // This restores the interrupt flag that catching the exception cleared, then ends
                // the service.
                Thread.currentThread().interrupt()
                LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-3. handleMessage InterruptedException : "+e)
                stopSelf()
            }
        }
    }
}
