/*
 * Runs weather-alarm setup at app start on lowest-priority background threads. It schedules a
 * periodic maintenance worker, makes sure AWS is ready, then reads the user's alarm setting from
 * the server and either creates it or brings it up to date. The Context held by the class is the
 * only shared state and is passed to every server call.
 */
package com.calretix.app.weather.page.renewal.dynamo_db

import android.content.Context
import android.os.Process
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import com.calretix.app.weather.`object`.data.LocationInformation
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class WeatherAlarmAPI(private val context : Context) {

    /**
     * Both steps run in order inside one background runnable, so the worker is scheduled before
     * any sync starts, and the caller returns at once.
     */
    fun initializedWeatherAlarmRunOnBackgroundThread(firstIndexResponseData: ResponseData) {
        val runnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
            startPeriodicBackgroundAlarmWorker()
            synchronizationDynamoDBWithAwsCachedId(firstIndexResponseData)
        }

        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(runnable)
    }

    private fun startPeriodicBackgroundAlarmWorker() {
        WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(context)
    }

    private fun synchronizationDynamoDBWithAwsCachedId(firstIndexResponseData: ResponseData) {
        // With a cached AWS id the sync starts right away. Otherwise it waits until
        // AWSProvider.initialize calls back, so the read never runs before AWS setup.
        if(AWSProvider.isAlreadyAwsCachedId()) {
            synchronizationDynamoDBIfHasWeatherDBElseCreateWeatherDBRunOnBackgroundThread(firstIndexResponseData)
        } else {
            AWSProvider.initialize(context) { success ->
                synchronizationDynamoDBIfHasWeatherDBElseCreateWeatherDBRunOnBackgroundThread(firstIndexResponseData)
            }
        }
    }

    private fun synchronizationDynamoDBIfHasWeatherDBElseCreateWeatherDBRunOnBackgroundThread(firstIndexResponseData: ResponseData) {
        val runnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
            // A non-null setting may still be recreated or patched, and the app-open update
            // follows in every such case. A null result creates a new record from the first
            // location.
            AlarmSettingDataToServer.readAlarmSetting(context) { weatherAlarmDO ->
                if (weatherAlarmDO != null) {
                    createWeatherAlarmIfFirstUserAndUpdateUtcAlarmTime(weatherAlarmDO, getWeatherFavoriteData(firstIndexResponseData))
                    AlarmSettingDataToServer.updateDynamoDB_atAppOpen(context)
                } else {
                    AlarmSettingDataToServer.createAlarmSetting(context, getWeatherFavoriteData(firstIndexResponseData))
                }
            }
        }

        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(runnable)
    }

    /**
     * Copies the GPS flag, both names and the coordinates of the response's location into a
     * Favorite.
     */
    private fun getWeatherFavoriteData(responseData: ResponseData) : Favorite {
        val locationInformation: LocationInformation = responseData.locationInformation
        return Favorite(
            locationInformation.isGpsLocation,
            locationInformation.displayName,
            locationInformation.shortDisplayName,
            locationInformation.latitude,
            locationInformation.longitude
        )
    }

    private fun createWeatherAlarmIfFirstUserAndUpdateUtcAlarmTime(weatherAlarmDO : WeatherAlarmDO, firstIndexWeatherDataFavorite : Favorite) {
        // A record with no GPS flag and no location name counts as empty, so it is created afresh
        // and the UTC check is skipped. The caller still runs the app-open update afterwards.
        if(shouldCreateWeatherAlarmToDynamoDBFirstUser(weatherAlarmDO)) {
            AlarmSettingDataToServer.createAlarmSetting(context, firstIndexWeatherDataFavorite)
            return
        }

        if(shouldUpdateUtcAlarm(weatherAlarmDO)) {
            AlarmSettingDataToServer.updateDynamoDB_forGlobalRelease(context, weatherAlarmDO)
        }
    }

    private fun shouldCreateWeatherAlarmToDynamoDBFirstUser(weatherAlarmDO : WeatherAlarmDO) : Boolean {
        // Both parts must hold: usingGps null with locationName "" gives true, but usingGps false
        // with the same name gives false.
        return if(weatherAlarmDO.usingGps == null && weatherAlarmDO.locationName.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }

    private fun shouldUpdateUtcAlarm(weatherAlarmDO : WeatherAlarmDO) : Boolean {
        // Only reached when the record is not empty. Either a missing display name or a missing
        // UTC alarm time triggers the global-release update.
        return if(weatherAlarmDO.displayName.isNullOrEmpty() || weatherAlarmDO.utcAlarmTime == null) {
            true
        } else {
            false
        }
    }

}
