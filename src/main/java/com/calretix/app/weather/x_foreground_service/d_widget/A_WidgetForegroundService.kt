/*
 * Runs widget updates in a foreground service on a background thread. onCreate starts a
 * HandlerThread and binds a ServiceHandler to its looper. Each onStartCommand resets the shared
 * compositeDisposable, clears widget log data and enters the foreground, then queues a message
 * carrying startId. On that thread the handler arms a ten-second stop runnable and runs the widget
 * update. onDestroy quits the looper, which ends the thread.
 */
package com.calretix.app.weather.x_foreground_service.d_widget

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process

import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.x_foreground_service.BaseForegroundService

import io.reactivex.rxjava3.disposables.CompositeDisposable

class A_WidgetForegroundService : BaseForegroundService() {

    private lateinit var serviceLooper: Looper
    private var serviceHandler: ServiceHandler? = null

    override fun onCreate() {
        HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()
            serviceLooper = looper
            serviceHandler = ServiceHandler(looper)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceLooper.quit()
    }

    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
//              로그 수집용
                LogDataManager.reportNonFatalCrashylitics_toWidgets("3-3. handleMessage start")
//              로그 수집용
                limitedStopServiceAfterTenSecondHandler = Handler()
                // Handler() with no argument binds to the calling thread's looper, so the stop
                // runnable runs on this same thread, after update returns if update holds it.
                limitedStopServiceAfterTenSecondHandler?.postDelayed(limitedStopServiceRunnable, TEN_SEC)
                B_WidgetUpdateManager().update(applicationContext, compositeDisposable, this@A_WidgetForegroundService)
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt()
//              로그 수집용
                LogDataManager.reportNonFatalCrashylitics_toWidgets("3-3. handleMessage InterruptedException : $e")
//              로그 수집용
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command replaces the container, so the queued update uses this new one.
        compositeDisposable = CompositeDisposable()
        LogDataManager.clearWidgetsLogData(applicationContext)
//      로그 수집용
        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-1. update widgets start")
//      로그 수집용

        startForegroundNotification()

//      로그 수집용
        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-2. notify startForeground")
//      로그 수집용
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            serviceHandler?.sendMessage(msg)
        }
        // The system recreates a killed service and calls this again with a null intent, which is
        // unused here.
        return START_STICKY
    }
}
