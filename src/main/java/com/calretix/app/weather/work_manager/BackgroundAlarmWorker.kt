/*
 * Runs as a WorkManager job that asks AlarmSetterAndCanceller whether its alarm is still working
 * and sets it again if not.
 */
package com.calretix.app.weather.work_manager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller

class BackgroundAlarmWorker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { callback ->
            // Re-register the alarm only when it is no longer active
            if (!AlarmSetterAndCanceller().isWorkingAlarm(applicationContext)){
                AlarmSetterAndCanceller().setAlarm(applicationContext)
            }
            // Success is reported on both branches, so the periodic schedule that runs this worker
            // continues either way.
            callback.set(Result.success())

        }
    }
}
