/*
 * Records the cached location as the previous one, starts a location fetch and reschedules the
 * update workers, in that order, then reports success. The result is set as soon as those calls
 * return, so the job never reports failure or retry.
 */
package com.calretix.app.weather.work_manager.periodic

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.api.api_location.LocationAPI
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class AlarmPeriodicWorker(private val context: Context, private val workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    /**
     * Built lazily, once per worker, and shared by both steps that use it.
     */
    private val locationApi = lazy { LocationAPI(context) }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            DLog.d("[CalreTix] AlarmPeriodicWorker start")
            // Runs before fetchLocation so the saved value is the cache as it stood before this
            // run's fetch.
            savePrevSavedLastLocation()

            locationApi.value.fetchLocation()

            WorkManagerSetterAndCanceller().scheduleAllUpdateWorker(context)

            completer.set(Result.success())
        }
    }

    // Save the cached location as the previous location
    private fun savePrevSavedLastLocation() {
        val savedLastLocation = locationApi.value.getLocationFromCache()
        LastSavedUserLocation_SharedPreference(context).savePrevData(savedLastLocation)
    }
}
