/*
 * Runs as a WorkManager job that sends the device's GPS favourite location to DynamoDB for the
 * weather alarm, but only when an update is needed. An update is needed only if the saved alarm is
 * on and uses GPS, the last saved location is more than 300 m from the previous one, and its
 * latitude is not the GPS-off marker. needToAlarmUpdate runs these checks in that order, and
 * isMovedLocation fills recentLatLng before isNotGpsError reads it. The upload first initialises
 * AWSProvider, then saves on a new thread, and sets the future's completer once with success or
 * failure.
 */
package com.calretix.app.weather.work_manager.worker

import android.content.Context
import android.location.Location

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapperConfig
import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import com.calretix.app.weather.`object`.location.LastSavedLocation
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.shared_preference.weather_alarm.New_WeatherAlarm_SharedPreference
import com.calretix.app.weather.util.DLog

import kotlin.concurrent.thread

class WeatherAlarmUpdateWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    /**
     * Set only in isMovedLocation. Reading it earlier throws UninitializedPropertyAccessException,
     * so isNotGpsError must run after isMovedLocation.
     */
    private lateinit var recentLatLng: LastSavedLocation

    override fun startWork(): ListenableFuture<Result> {
        // The lambda runs at once on the calling thread. Every path must set the completer, or the
        // work never finishes.
        return CallbackToFutureAdapter.getFuture {  completer ->
            DLog.d("DevTest WeatherAlarmUpdateWorker start")

            if (needToAlarmUpdate()) {
                startUploadLocationToDynamoDB(completer)
            } else {
                // Failure is a final state for WorkManager, so a skipped update is not retried.
                completer.set(Result.failure())
            }
        }
    }

    private fun needToAlarmUpdate(): Boolean {
        // The short-circuit order matters: isMovedLocation has to assign recentLatLng before
        // isNotGpsError uses it. If the alarm is off, neither location check runs.
        return isUsingWeatherAlarm() && isMovedLocation() && isNotGpsError()
    }

    private fun isUsingWeatherAlarm(): Boolean {
        // Both flags must be exactly true; a null flag or a missing alarm record counts as not
        // using the alarm.
        New_WeatherAlarm_SharedPreference(context).getWeatherAlarmDB()?.let { weatherAlarmDB ->
            return weatherAlarmDB.alarmOn != null
                    && weatherAlarmDB.alarmOn == true
                    && weatherAlarmDB.usingGps != null
                    && weatherAlarmDB.usingGps == true
        }
        return false
    }

    private fun isMovedLocation(): Boolean {
        val prevLatLng: LastSavedLocation = LastSavedUserLocation_SharedPreference(context).getPrevData()
        recentLatLng = LastSavedUserLocation_SharedPreference(context).getData()

        // distanceBetween writes the distance in metres into res[0]. For example, two points
        // 0.001° of latitude apart are about 111 m apart, which gives false. Exactly 300 m also
        // gives false.
        val res = FloatArray(1)
        Location.distanceBetween(prevLatLng.latitude, prevLatLng.longitude, recentLatLng.latitude, recentLatLng.longitude, res)
        return res[0] > 300f
    }

    private fun isNotGpsError(): Boolean {
        // Matching this constant means the saved location was recorded while GPS was off.
        return recentLatLng.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF
    }

    private fun startUploadLocationToDynamoDB(completer: CallbackToFutureAdapter.Completer<Result>) {
        DLog.d("DevTest WeatherAlarmUpdateWorker startUploadLocationToDynamoDB")
        val weatherAlarmDO = WeatherAlarmDO()

        // The uploaded coordinates come from the GPS favourite, not from recentLatLng.
        val gpsDO = FavoriteAPI.getGpsFavorite(context)
        AWSProvider.initialize(context) { isSuccessAWSInit ->
            if (isSuccessAWSInit) {
                DLog.d("DevTest WeatherAlarmUpdateWorker isSuccessAWSInit")
                // userId stays null if no identity manager is available.
                weatherAlarmDO.userId = AWSProvider.getIdentityManager()?.cachedUserID
                weatherAlarmDO.locationName = gpsDO.displayName
                weatherAlarmDO.displayName = gpsDO.displayName
                weatherAlarmDO.latitude = gpsDO.latitude
                weatherAlarmDO.longitude = gpsDO.longitude


                // save is a blocking network call, so it runs on its own thread and the completer
                // is set from there.
                thread(start = true) {
                    try {
                        // UPDATE_SKIP_NULL_ATTRIBUTES leaves out null fields, so attributes
                        // already stored for this item are kept rather than cleared.
                        AWSProvider.getDynamoDBMapper()?.save(weatherAlarmDO, DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES))

                        DLog.d("DevTest WeatherAlarmUpdateWorker success upload dynamo DB")
                        completer.set(Result.success())
                    } catch (e :AmazonServiceException) {
                        DLog.e("DevTest WeatherAlarmUpdateWorker AmazonServiceException $e")
                        completer.set(Result.failure())
                    } catch (e :AmazonClientException) {
                        DLog.e("DevTest WeatherAlarmUpdateWorker AmazonClientException $e")
                        completer.set(Result.failure())
                    } catch (e: Exception) {
                        DLog.e("DevTestWeatherAlarmUpdateWorker Exception $e")
                        completer.set(Result.failure())
                    }
                }
            } else {
                // If AWS initialisation fails, nothing is uploaded and the work fails.
                completer.set(Result.failure())
            }
        }
    }
}
