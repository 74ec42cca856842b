/*
 * Shows one local notification built from the job's input data, then reports success. The
 * notification content comes entirely from whoever enqueues the job; the worker adds nothing of
 * its own.
 */
package com.calretix.app.weather.work_manager.temporary

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.alarm.local_alarm.LocalAlarm_Notification
import com.calretix.app.weather.util.DLog

class AlarmTemporaryWorker(private val context: Context, private val workerParams: WorkerParameters)
    : ListenableWorker(context, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            DLog.d("HanmoleeTest AlarmTemporaryWorker start")
            // All four keys must be present in inputData; a missing one throws here, before
            // anything is shown, and the future completes with that exception instead of success.
            val title = inputData.getString("title")!!
            val body = inputData.getString("body")!!
            val largeIconResourceName = inputData.getString("largeIconResourceName")!!
            val clickActionNativeConstant = inputData.getString("clickActionNativeConstant")!!

            LocalAlarm_Notification().showNotification(
                context = context,
                title = title,
                body = body,
                largeIconResourceName= largeIconResourceName,
                clickActionNativeConstant = clickActionNativeConstant
            )

            completer.set(Result.success())
        }
    }

}
