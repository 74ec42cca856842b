/*
 * Runs the status bar refresh as a foreground service whose work happens on its own background
 * HandlerThread. onCreate starts the thread and binds ServiceHandler to its looper. Each
 * onStartCommand resets compositeDisposable, clears the status bar log, shows the foreground
 * notification and queues one message. The handler arms limitedStopServiceRunnable and hands the
 * work to B_StatusBarUpdateManager, which ends the service with stopSelf; onDestroy quits the
 * looper.
 */
package com.calretix.app.weather.x_foreground_service.b_status_bar

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.x_foreground_service.BaseForegroundService
import io.reactivex.rxjava3.disposables.CompositeDisposable

class A_StatusBarForegroundService: BaseForegroundService() {

    private var serviceLooper: Looper? = null
    private var serviceHandler: ServiceHandler? = null

    override fun onCreate() {
        // Background priority keeps the update off the main thread, and the thread's looper serves
        // every message queued by onStartCommand.
        HandlerThread("ServiceStartArguments",
                        Process.THREAD_PRIORITY_BACKGROUND).apply { start()
            serviceLooper = looper
            serviceHandler = ServiceHandler(looper)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // quit() drops every pending message, including a limitedStopServiceRunnable that is still
        // waiting on its delay.
        serviceLooper?.quit()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        compositeDisposable = CompositeDisposable()

        LogDataManager.clearStatusBarLogData(applicationContext)
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-1. update statusBar start")

        startForegroundNotification()
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-2. notify startForeground")

        // This is queued after startForegroundNotification, so the notification is up before any
        // update work starts.
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            serviceHandler?.sendMessage(msg)
        }
        return START_STICKY
    }

    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try { LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-3. handleMessage start")
                // Handler() takes the current thread's looper, which here is the HandlerThread, so
                // the delayed runnable also runs on it.
                limitedStopServiceAfterTenSecondHandler = Handler()
                limitedStopServiceAfterTenSecondHandler?.postDelayed(limitedStopServiceRunnable, TEN_SEC)

                val statusBarUpdateManager = B_StatusBarUpdateManager()
                statusBarUpdateManager.update(applicationContext, compositeDisposable, this@A_StatusBarForegroundService)

            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-3. handleMessage InterruptedException : "+e)
                stopSelf()
            }
        }
    }
}
