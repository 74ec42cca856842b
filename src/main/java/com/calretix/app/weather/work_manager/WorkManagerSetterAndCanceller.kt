/*
 * Builds and enqueues the app's WorkManager requests: a 30-minute alarm-maintenance job, an hourly
 * periodic worker, immediate and delayed one-time jobs, two location-first chains, a three-worker
 * update batch and an outfit widget refresh. Every schedule method enqueues under a unique work
 * name. The periodic ones use KEEP, so repeat calls leave the running schedule alone. The one-time
 * ones use REPLACE, so a new call cancels the previous job with that name. The small factory
 * methods return fresh tagged requests that the chain and batch methods combine, and
 * isWorkScheduled reads back the state of the alarm-maintenance job.
 */
package com.calretix.app.weather.work_manager

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.work_manager.periodic.AlarmPeriodicWorker
import com.calretix.app.weather.work_manager.temporary.AlarmTemporaryWorker
import com.calretix.app.weather.work_manager.worker.LocationWorker
import com.calretix.app.weather.work_manager.worker.OutfitWidgetUpdateWorker
import com.calretix.app.weather.work_manager.worker.StatusBarUpdateWorker
import com.calretix.app.weather.work_manager.worker.WeatherAlarmUpdateWorker
import com.calretix.app.weather.work_manager.worker.WidgetUpdateWorker
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class WorkManagerSetterAndCanceller {

    // Name for schedulePeriodicAlarmManagerMaintainWorker
    val BACKGROUND_ALARM_PERIODIC_WORKER = "BACKGROUND_ALARM_PERIODIC_WORKER"
    val UNIQUE_BACKGROUND_ALARM_PERIODIC_WORKER = "UNIQUE_BACKGROUND_ALARM_PERIODIC_WORKER"

    val UNIQUE_FORCE_WIDGET_UPDATE_WORKER = "UNIQUE_FORCE_WIDGET_UPDATE_WORKER"
    val UNIQUE_FORCE_STATUS_BAR_UPDATE_WORKER = "UNIQUE_FORCE_STATUS_BAR_UPDATE_WORKER"
    val UNIQUE_ALL_UPDATE_WORKER = "UNIQUE_ALL_UPDATE_WORKER"

    /**
     * The unique name is built at enqueue time by prefixing "UNIQUE_", giving
     * "UNIQUE_PERIODICT_UPDATE_WORKER".
     */
    val PERIODICT_UPDATE_WORKER = "PERIODICT_UPDATE_WORKER"
    val ONE_TIME_UPDATE_WORKER = "ONE_TIME_UPDATE_WORKER"

    /**
     * Tags attached by the factory methods below. They label requests but play no part in the
     * REPLACE or KEEP matching, which uses unique names.
     */
    val LOCATION_WORKER = "LOCATION_WORKER"
    val WEATHER_ALARM_WORKER = "WEATHER_ALARM_WORKER"
    val WIDGET_UPDATE_WORKER = "WIDGET_UPDATE_WORKER"
    val STATUS_BAR_UPDATE_WORKER = "STATUS_BAR_UPDATE_WORKER"
    val ONE_TIME_TEMPORARY_WORKER =  "ONE_TIME_TEMPORARY_WORKER"
    val OUTFIT_WIDGET_UPDATE_WORKER = "OUTFIT_WIDGET_UPDATE_WORKER"
    val UNIQUE_OUTFIT_WIDGET_UPDATE_WORKER = "UNIQUE_OUTFIT_WIDGET_UPDATE_WORKER"

    /**
     * 모든 WorkManager 작업을 취소하는 함수
     */
    fun cancelAllWorker(context: Context) {
        // Cancels every job of the app, including both periodic schedules. They stay gone until
        // their schedule methods are called again.
        WorkManager.getInstance(context).cancelAllWork()
    }

    fun schedulePeriodicAlarmManagerMaintainWorker(context: Context) {
        DLog.d("startWorkManager_periodicWorker_forBackgroundAlarm: start")

        // The first run comes about 10 seconds after enqueueing, then roughly every 30 minutes.
        // Thirty is above WorkManager's 15-minute minimum period.
        val seconds = 10

        val periodicWorkRequest =
            PeriodicWorkRequestBuilder<BackgroundAlarmWorker>(30, TimeUnit.MINUTES)
                .setInitialDelay(seconds.toLong(), TimeUnit.SECONDS)
                .addTag(BACKGROUND_ALARM_PERIODIC_WORKER)
                .build()

        // KEEP ignores this request if a job with this name already exists, so calling again does
        // not restart the 10-second delay or the 30-minute cycle.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            UNIQUE_BACKGROUND_ALARM_PERIODIC_WORKER,
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest)

    }


    /**
     * 주기적인 작업을 예약하는 함수
     */
    fun schedulePeriodicWorker(context : Context) {
        DLog.d("DevTest testWorkManager")

        // No initial delay is set, so the first run may start soon after enqueueing and then
        // repeat hourly.
        val periodicWorkRequest =
            PeriodicWorkRequestBuilder<AlarmPeriodicWorker>(1, TimeUnit.HOURS)
                .addTag(PERIODICT_UPDATE_WORKER)
                .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "UNIQUE_${PERIODICT_UPDATE_WORKER}",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }

    /**
     * 일회성 작업을 예약하는 함수
     */
    fun scheduleOneTimeWorker(context : Context) {
        DLog.d("DevTest one testWorkManager")

        // Runs the same AlarmPeriodicWorker once. Its unique name differs from the hourly one, so
        // neither replaces the other.
        val oneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AlarmPeriodicWorker>()
                .addTag(ONE_TIME_UPDATE_WORKER)
                .build()

        // 동일한 이름의 작업을 대체하도록 설정
        WorkManager.getInstance(context).enqueueUniqueWork(
            "UNIQUE_${ONE_TIME_UPDATE_WORKER}",
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest
        )
    }

    /**
     * 일회성 작업을 예약하는 함수
     */
    fun scheduleOneTimeLocalNotiWorker(context : Context, title : String, body : String, largeIconResourceName : String,
                       clickActionNativeConstant : String, delayInSeconds : Int) {
        DLog.d("DevTest one temporary testWorkManager")

        // All four values travel as strings under these exact keys in the worker's input Data.
        val data = Data.Builder()
        data.putString("title", title)
        data.putString("body", body)
        data.putString("largeIconResourceName", largeIconResourceName)
        data.putString("clickActionNativeConstant", clickActionNativeConstant)

        val oneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AlarmTemporaryWorker>()
                .addTag(ONE_TIME_TEMPORARY_WORKER)
                .setInitialDelay(delayInSeconds.toLong(), TimeUnit.SECONDS)
                .setInputData(data.build())
                .build()

        // 동일한 이름의 작업을 대체하도록 설정
        WorkManager.getInstance(context).enqueueUniqueWork(
            "UNIQUE_${ONE_TIME_TEMPORARY_WORKER}",
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest
        )
    }

    //  위치정보 얻은 후 홈 화면 위젯 갱신하는 함수
    fun scheduleLocationThenWidgetUpdateWorker(context : Context) {
        DLog.d("DevTest scheduleLocationThenWidgetUpdateWorker")

        // The widget update starts only after LocationWorker succeeds, and it receives
        // LocationWorker's output Data as input. If the location step fails or is cancelled, the
        // widget step does not run.
        WorkManager.getInstance(context)
            .beginUniqueWork( UNIQUE_FORCE_WIDGET_UPDATE_WORKER,
                ExistingWorkPolicy.REPLACE,
                locationWorker())
            .then(widgetUpdateWorker())
            .enqueue()

    }

    //  위치정보 얻은 후 상태바 위젯 갱신하는 함수
    fun scheduleLocationThenStatusBarUpdateWorker(context : Context) {
        DLog.d("DevTest scheduleLocationThenStatusBarUpdateWorker")

        // Same pattern, but under a separate unique name, so this chain and the widget chain can
        // both be pending without replacing each other.
        WorkManager.getInstance(context)
            .beginUniqueWork(UNIQUE_FORCE_STATUS_BAR_UPDATE_WORKER,
                ExistingWorkPolicy.REPLACE,
                locationWorker())
            .then(statusBarUpdateWorker())
            .enqueue()
    }

    //  날씨 알람, 위젯, 상태바를 모두 갱신하는 함수
    fun scheduleAllUpdateWorker(context : Context) {
        DLog.d("DevTest scheduleWeatherAlarmUpdateWorker")

        // These three requests have no order between them, so WorkManager may run them in
        // parallel.
        val workerList = listOf(
            weatherAlarmWorker(),
            widgetUpdateWorker(),
            statusBarUpdateWorker()
        )

        // REPLACE cancels the whole earlier batch under this name, including members still
        // running.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UNIQUE_ALL_UPDATE_WORKER,
            ExistingWorkPolicy.REPLACE,
            workerList
        )


    }

    //  위치정보 업데이트 하는 함수
    fun locationWorker() : OneTimeWorkRequest{
        // Each call builds a request with a new id. Callers need a fresh request per enqueue,
        // since one request cannot be enqueued twice.
        return OneTimeWorkRequestBuilder<LocationWorker>()
            .addTag(LOCATION_WORKER)
            .build()
    }

    //  알람 업데이트 하는 함수
    fun weatherAlarmWorker() : OneTimeWorkRequest{
        return OneTimeWorkRequestBuilder<WeatherAlarmUpdateWorker>()
            .addTag(WEATHER_ALARM_WORKER)
            .build()
    }

    //  앱 내, 외부를 모두 포함한 위젯 업데이트 하는 함수
    fun widgetUpdateWorker() : OneTimeWorkRequest{
        return OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
            .addTag(WIDGET_UPDATE_WORKER)
            .build()
    }

    //  상태바 업데이트 하는 함수
    fun statusBarUpdateWorker() : OneTimeWorkRequest{
        return OneTimeWorkRequestBuilder<StatusBarUpdateWorker>()
            .addTag(STATUS_BAR_UPDATE_WORKER)
            .build()
    }

    /**
     * 옷차림 추천 위젯 업데이트 작업을 예약하는 함수
     */
    fun scheduleOutfitWidgetUpdateWorker(context: Context) {
        DLog.d("[WorkManager] scheduleOutfitWidgetUpdateWorker")

        // Its unique name is separate from the widget chain's, so the two do not cancel each
        // other.
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<OutfitWidgetUpdateWorker>()
            .addTag(OUTFIT_WIDGET_UPDATE_WORKER)
            .build()

        // 동일한 이름의 작업을 대체하도록 설정
        WorkManager.getInstance(context).enqueueUniqueWork(
            UNIQUE_OUTFIT_WIDGET_UPDATE_WORKER,
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest
        )
    }

    /**
     * Blocks the calling thread until WorkManager returns the work infos for the alarm-maintenance
     * job.
     */
    fun isWorkScheduled(context: Context): Boolean {
        val instance = WorkManager.getInstance(context)
        val statuses = instance.getWorkInfosForUniqueWork(UNIQUE_BACKGROUND_ALARM_PERIODIC_WORKER)
        try {
            var running = false
            val workInfoList: List<WorkInfo> = statuses.get()
            // Each pass overwrites running, so the result comes from the last entry in the list.
            // An empty list, meaning no job was ever enqueued under this name, returns false.
            for (workInfo in workInfoList) {
                val state = workInfo.state
                // A periodic job waiting for its next run is ENQUEUED, so it counts as scheduled.
                // BLOCKED and all finished states count as not scheduled.
                running =
                    state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
            }
            return running
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return false
    }

}
