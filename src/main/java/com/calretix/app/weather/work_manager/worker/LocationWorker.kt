/*
 * Starts a location fetch and reports success as soon as fetchLocation returns, without waiting on
 * or checking any result from it, so the job never reports failure or retry.
 */
package com.calretix.app.weather.work_manager.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.api.api_location.LocationAPI
import com.calretix.app.weather.util.DLog

class LocationWorker(private val context: Context, private val workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    /**
     * Built lazily on first use within startWork.
     */
    private val locationApi = lazy { LocationAPI(context) }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            DLog.d("[CalreTix] LocationWorker start")

            locationApi.value.fetchLocation()

            completer.set(Result.success())
        }
    }
}
