/*
 * Uploads the GPS favorite location to a DynamoDB record for the weather alarm, then stops the
 * foreground service. update stores the context and service and starts the upload. The location is
 * read at once, but the record is filled only after AWSProvider.initialize reports success. The
 * save runs on a new thread, and each result it reaches, including a failed initialization, ends
 * in stopService.
 */
package com.calretix.app.weather.x_foreground_service.c_weather_alarm

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapperConfig
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.x_foreground_service.BaseForegroundService
import kotlin.concurrent.thread

class B_WeatherAlarmUpdateManager {
    /**
     * These are set only in update, so stopService throws UninitializedPropertyAccessException if
     * it is called before update.
     */
    private lateinit var mContext: Context
    private lateinit var mForegroundService: BaseForegroundService

    fun update(context: Context, weatherAlarmForegroundService: A_WeatherAlarmForegroundService) {
        mContext = context
        mForegroundService = weatherAlarmForegroundService

        // LogData
        LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-4. upload dynamo DB start")
        startUploadLocationToDynamoDB()
    }

    private fun startUploadLocationToDynamoDB() {
        val wado = WeatherAlarmDO()
        val location = FavoriteAPI.getGpsFavorite(mContext);DLog.d("jsmith : $location")
        // The callback's thread is not chosen here, so the blocking save below runs on its own
        // thread instead.
        AWSProvider.initialize(mContext) { isSuccess ->

                if(isSuccess){
                    wado.apply {
                        // The safe call yields null when getIdentityManager() returns null.
                        userId = AWSProvider.getIdentityManager()?.cachedUserID
                        // locationName and displayName both take location.displayName.
                        locationName = location.displayName
                        displayName = location.displayName
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    thread(start = true) {
                        // UPDATE_SKIP_NULL_ATTRIBUTES writes only non-null fields, so a null here
                        // leaves the stored attribute as it was rather than clearing it.
                        try { AWSProvider.getDynamoDBMapper()?.save(wado, DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES))

                            // LogData
                            LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-5. success upload dynamo DB")

                            stopService()

                        } catch (e: AmazonServiceException) {
                            LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-5. AmazonServiceException "+e)
                            stopService()

                        } catch (e: AmazonClientException) {
                            LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-5. AmazonClientException "+e)
                            stopService()

                        } catch (e: java.lang.Exception) {
                            LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-5. Exception "+e)
                            stopService()
                        }
                    }
                }
                else{
                    LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-5. AWS Provider init fail")
                    stopService()
                }
        }
    }

    /**
     * stopSelf() takes no startId, so it ends the service regardless of how many starts are
     * pending.
     */
    fun stopService(){
        LogDataManager.reportNonFatalCrashylitics_toWeatherAlarm("1-finish. stop service")
        mForegroundService.stopSelf()
    }

}
