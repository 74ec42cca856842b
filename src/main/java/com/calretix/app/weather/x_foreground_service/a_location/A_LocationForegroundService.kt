/*
 * Runs as a foreground service that gets one location fix on a background HandlerThread and then
 * hands off to the other services. Each start command shows the notification, reads the
 * packageReplaced extra and posts a message to ServiceHandler. The handler saves the previous GPS
 * favorite and requests a single location update. When the result callback arrives, the service
 * starts the weather-alarm, status-bar and widget services through
 * WeatherForegroundServiceSetterAndCanceller, then stops itself.
 */
package com.calretix.app.weather.x_foreground_service.a_location

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process.THREAD_PRIORITY_BACKGROUND

import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.UpdateCurrentLocationOnce
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.x_foreground_service.BaseForegroundService
import com.calretix.app.weather.x_foreground_service.WeatherForegroundServiceSetterAndCanceller

import io.reactivex.rxjava3.disposables.CompositeDisposable

class A_LocationForegroundService : BaseForegroundService(), UpdateCurrentLocationOnce.UpdateCurrentLocationOnce_ResultListener {
    /**
     * Set in handleMessage before the location request, so the callback compares the new location
     * against the one stored before this update. The callback must not run before handleMessage
     * has set it.
     */
    private lateinit var mPrevLastLocationFavorite: Favorite
    private var isPackageReplaced = false
    private var serviceHandler: ServiceHandler? = null
    private var serviceLooper: Looper? = null

    override fun onCreate() {
        // The background looper keeps handleMessage, and the location request it makes, off the
        // main thread.
        val thread = HandlerThread("ServiceStartArguments", THREAD_PRIORITY_BACKGROUND)
        thread.start()
        serviceLooper = thread.looper
        serviceHandler = ServiceHandler(thread.looper)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Quitting the looper ends the HandlerThread created in onCreate.
        serviceLooper?.quit()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A fresh CompositeDisposable is created on every start command.
        compositeDisposable = CompositeDisposable()
        startForegroundNotification()
        setPackageReplaced(intent)

        serviceHandler?.obtainMessage()?.let {
            it.arg1 = startId
            serviceHandler?.sendMessage(it)
        }
        // With START_STICKY, the system may recreate the service with a null intent;
        // setPackageReplaced then leaves isPackageReplaced false.
        return START_STICKY
    }

    private fun setPackageReplaced(intent: Intent?) {
        isPackageReplaced = false
        intent?.extras?.let {
            isPackageReplaced = it.getBoolean("packageReplaced")
        }
    }

   inner class ServiceHandler(looper: Looper) : Handler(looper) {
       override fun handleMessage(msg: Message) {
            try {
                // The no-argument Handler binds to the current thread's looper, which here is the
                // HandlerThread's. The delayed limitedStopServiceRunnable therefore runs on that
                // thread after TEN_SEC.
                limitedStopServiceAfterTenSecondHandler = Handler()
                limitedStopServiceAfterTenSecondHandler?.postDelayed(limitedStopServiceRunnable, TEN_SEC.toLong())
                mPrevLastLocationFavorite = FavoriteAPI.getGpsFavorite(applicationContext)

                UpdateCurrentLocationOnce()
                    .getLastLocationAndIndependentlyRunLocationUpdateOnce(applicationContext, this@A_LocationForegroundService)
            } catch (e: InterruptedException) {
                // Restore interrupt status.
                Thread.currentThread().interrupt()
                stopSelf()
            }
        }
    }

    override fun onUpdateCurrentLocationOnce_Result(currentFavorite: Favorite) {

        // The previous favorite saved in handleMessage feeds the 300 m distance test. stopSelf is
        // called only after all three start requests have been made.
        WeatherForegroundServiceSetterAndCanceller.startForegroundService_for_weatherAlarm(applicationContext, mPrevLastLocationFavorite, currentFavorite)
        startStatusBarUpdateIfNotNougatAndNotIsPackageReplaced()
        WeatherForegroundServiceSetterAndCanceller.startForegroundService_for_widgets(applicationContext)
        stopSelf()
    }

    private fun startStatusBarUpdateIfNotNougatAndNotIsPackageReplaced() {
        // On API 24 and 25 (N, N_MR1), the status bar service is skipped when the start came with
        // packageReplaced true. On every other API level it depends only on the status-bar
        // preference.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            if(!isPackageReplaced) {
                WeatherForegroundServiceSetterAndCanceller.startForegroundService_for_statusBar(applicationContext)
            }
        } else {
            WeatherForegroundServiceSetterAndCanceller.startForegroundService_for_statusBar(applicationContext)
        }
    }
}
