/*
 * Keeps the user's weather-alarm settings in step between the device and a DynamoDB table, using
 * the AWS mobile mapper and the cached identity user ID as the key. Each public method builds or
 * adjusts a WeatherAlarmDO, then starts a background thread that saves it (or, in
 * readAlarmSetting, loads it) and folds the result into the stored local copy through the
 * synchronized saveWeatherAlarmDataToLocal. Most updates send a fresh object holding only the
 * fields to change and use UPDATE_SKIP_NULL_ATTRIBUTES, so null fields leave the server values
 * untouched; the local merge likewise copies only non-null fields. Errors are caught inside each
 * thread, printed and sent to Crashlytics, so callers never see them, and the local copy changes
 * only when the server call returned without throwing. createAlarmSetting is the one save without
 * the skip-null config, and it also schedules the device alarm and uploads the push token.
 */
package com.calretix.app.weather.network.c_alarm

import android.content.Context
import android.os.Build

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapperConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasNotificationPermissionGranted
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Deprecated_WeatherAlarmTime_SharedPreference
import com.calretix.app.weather.shared_preference.weather_alarm.New_WeatherAlarm_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Precipitation_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__WindSpeed_SharedPreference
import com.calretix.app.weather.util.DLog

import kotlin.concurrent.thread

/**
 * Holds no state of its own: the user ID and mapper come from AWSProvider, and the stored alarm
 * data comes from the preference classes.
 */
object AlarmSettingDataToServer {


    /**
     Creates the initial alarm setting for the current user with a random alarm time
     between 360 and 420 minutes, saves it to the server and locally, and uploads the push token.
     */
    fun createAlarmSetting(context: Context, 
                           firstIndexWeatherDataFavorite: Favorite
    ) {

        DLog.d("LogDataManager createAlarmSetting")
        // When the identity manager or its cached user ID is null, the whole block is skipped: no
        // device alarm, no server save and no token upload.
        AWSProvider.identityManager?.cachedUserID?.let { userId ->
            val settings = WeatherAlarmDO()
            val randomNum = 0..60

            // IntRange includes its end, so random() yields one of 61 values from 0 to 60; for
            // example 23 gives an alarmTime of 360 + 23 = 383.
            val alarmTime = randomNum.random()

            DLog.d("LogDataManager Create is userId "+userId)

            // Whether the alarm is on at creation depends only on the notification permission at
            // this moment.
            val isAlarmOn = hasNotificationPermissionGranted(context = context)

            settings.userId = userId // 유저 ID
            settings.osType = "android" // OS Type : ios, android
            settings.osVersion = Build.VERSION.SDK_INT // OS Version
            // The same app version literal is also written in updateDynamoDB_forGlobalRelease,
            // updateDynamoDB_atAppOpen and uploadAppVersion, so a version change has to touch all
            // four places.
            settings.appVersion = 721 // App Version
            settings.countryCode = LocalizationAPI.getCountryCode()
            settings.language = LocalizationAPI.formatOfSearchLocationLanguageCode()
            settings.alarmOn = isAlarmOn // 알림 켬 / 끔
            settings.alarmSoundEnabled = false // 알림음 On/Off
            settings.usingGps = hasGpsPermissionGranted(context) // 현재 Location을 사용 중인지 체크
            // locationName and displayName both take the favorite's displayName.
            settings.locationName = firstIndexWeatherDataFavorite.displayName // 현재 지역  - Major
            settings.displayName = firstIndexWeatherDataFavorite.displayName // 현재 지역  - Major
            settings.latitude = firstIndexWeatherDataFavorite.latitude
            settings.longitude = firstIndexWeatherDataFavorite.longitude
            settings.alarmTime = 360 + alarmTime
            // The UTC value is derived from the local minute value just set, so the !! cannot meet
            // a null here.
            settings.utcAlarmTime = DateFormatAPI.setUtcAlarmTime(settings.alarmTime?.toInt()!!)
            settings.alarmEnabled_daily = true
            settings.alarmEnabled_rainOrSnow = true // 아침 비, 눈 알림 Boolean
            settings.alarmEnabled_largeDailyTemperatureRange = true // 아침 일교차 Boolean
            settings.alarmEnabled_largeTemperatureDifference = true // 큰 온도차 알림
            settings.alarmEnabled_tooHotOrTooCold = true
            settings.temperatureUnitMode = WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode()
            settings.windSpeedUnitMode = WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode()
            settings.precipitationUnitMode = WeatherSettings__Precipitation_SharedPreference(context).getPrecipitationMode()
            DLog.d("settings is "+settings)

            // The device alarm is scheduled on the calling thread before the server save starts,
            // and it does not depend on whether that save succeeds.
            AlarmSetterAndCanceller().setAlarm(context)

            thread(start = true) {

                try {
                    // If dynamoDBMapper is null the save is skipped without an exception, and the
                    // local merge below still runs.
                    AWSProvider.dynamoDBMapper?.save(settings)
                    // Runs only after save returned, so a failed save leaves the local copy
                    // unchanged.
                    saveWeatherAlarmDataToLocal(context, settings)
                } catch (ase: AmazonServiceException) {
                    // AmazonServiceException is a subclass of AmazonClientException, so its catch
                    // has to come first or it would never be reached.
                    CrashlyticsAPI.recordException(Exception("createAlarmSetting AmazonServiceException : $ase"))
                    ase.printStackTrace()

                } catch (ace: AmazonClientException) {
                    CrashlyticsAPI.recordException(Exception("createAlarmSetting AmazonClientException : $ace"))
                    ace.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashlyticsAPI.recordException(Exception("createAlarmSetting Exception : $e"))
                }

            }

            // The token request starts immediately and does not wait for the save thread; its
            // listener hands the token to updateFirebaseTokenRefresh, which sends a separate write
            // holding only the user ID and the token.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                updateFirebaseTokenRefresh(context, token)
            }
        }
    }


    /**
     Loads the WeatherAlarmDO of the current user from DynamoDB, stores it locally and passes it to the callback.
     */
    fun readAlarmSetting(context: Context,
                         callback:(WeatherAlarmDO?) -> Unit) {

        // Without a cached user ID nothing is loaded and the callback is never called.
        AWSProvider.identityManager?.cachedUserID?.let {
            val userId = it

            // AWS calls go over the network, so they run on a separate thread.
            thread(start = true) {

                try {
                    // load looks up the item by userId and returns null when no item exists.
                    val weatherAlarmDO = AWSProvider.dynamoDBMapper?.load(
                        WeatherAlarmDO::class.java, userId
                    )
                    // With a null result the merge copies nothing: an existing local copy is
                    // rewritten unchanged, and with no local copy nothing is stored.
                    saveWeatherAlarmDataToLocal(context, weatherAlarmDO)
                    // The callback runs on this background thread, so UI work has to be posted to
                    // the main thread; after any exception it is not called at all.
                    callback.invoke(weatherAlarmDO)
                } catch (ase: AmazonServiceException) {
                    ase.printStackTrace()
                    CrashlyticsAPI.recordException(Exception("readDynamoDB AmazonServiceException : $ase"))
                } catch (ace: AmazonClientException) {
                    ace.printStackTrace()
                    CrashlyticsAPI.recordException(Exception("readDynamoDB AmazonClientException : $ace"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashlyticsAPI.recordException(Exception("readDynamoDB Exception : $e"))
                }
            }
        }
    }




    /**
     * Saves the caller's object with null attributes skipped, so only the fields the caller set
     * reach the server.
     */
    fun updateSetting(context: Context, weatherAlarmDO: WeatherAlarmDO?) {

        thread(start = true) {
            try {
                AWSProvider.dynamoDBMapper?.save(
                    weatherAlarmDO,
                    DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
                )

                // The local merge runs only for a non-null object.
                weatherAlarmDO?.let {
                    saveWeatherAlarmDataToLocal(context, it)
                }

            } catch (ase: AmazonServiceException) {
                ase.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateSetting AmazonServiceException : $ase"))
            } catch (ace: AmazonClientException) {
                ace.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateSetting AmazonClientException : $ace"))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateSetting Exception : $e"))
            }
        }



    }




    fun updateFirebaseTokenRefresh(context: Context, firebaseToken: String) {
        DLog.d("updateFirebaseTokenRefresh")

        // A fresh object is used so that every field except userId and notificationToken stays
        // null and is left alone on the server.
        val weatherAlarmDO = WeatherAlarmDO()
        weatherAlarmDO.userId = AWSProvider.identityManager?.cachedUserID
        weatherAlarmDO.notificationToken = firebaseToken

        thread(start = true) {
            try {
                // Null attributes are skipped, so only the token is written.
                AWSProvider.dynamoDBMapper?.save(
                    weatherAlarmDO,
                    DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
                )

                // The merge has no step for notificationToken, so when local data already exists
                // the token reaches only the server; with no local data, this object, token
                // included, becomes the stored copy.
                saveWeatherAlarmDataToLocal(context, weatherAlarmDO)
            } catch (ase: AmazonServiceException) {
                ase.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateFirebaseTokenRefresh AmazonServiceException : $ase"))
            } catch (ace: AmazonClientException) {
                ace.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateFirebaseTokenRefresh AmazonClientException : $ace"))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateFirebaseTokenRefresh Exception : $e"))
            }
        }


    }


    /**
     * Changes the caller's object in place before saving it, so the caller sees the new language,
     * country, unit modes and alarm state afterwards.
     */
    fun updateDynamoDB_forGlobalRelease(context: Context, weatherAlarm: WeatherAlarmDO) {
        DLog.d("updateDynamoDB_forGlobalRelease")

        // The cached user ID replaces whatever userId the passed object held.
        val userId = AWSProvider.identityManager?.cachedUserID
        val languageCode = LocalizationAPI.formatOfSearchLocationLanguageCode()
        val countryCode = LocalizationAPI.getCountryCode()
        val temperatureMode =
            WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode()
        val windSpeedMode =
            WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode()
        val precipitationMode =
            WeatherSettings__Precipitation_SharedPreference(context).getPrecipitationMode()
        // A stored true is kept only while notification permission is granted; without permission
        // the alarm is sent as off, for example alarmOn true with no permission becomes false.
        val isAlarmOn = if (hasNotificationPermissionGranted(context)) {
            weatherAlarm.alarmOn
        } else {
            false
        }

        weatherAlarm.userId = userId
        weatherAlarm.language = languageCode
        weatherAlarm.countryCode = countryCode
        weatherAlarm.alarmOn = isAlarmOn
        weatherAlarm.osVersion = Build.VERSION.SDK_INT
        weatherAlarm.appVersion = 721
        // The UTC alarm time is recomputed only when the object has an alarmTime; otherwise it
        // stays null and is skipped by the save.
        weatherAlarm.alarmTime?.let {
            weatherAlarm.utcAlarmTime = DateFormatAPI.setUtcAlarmTime(it.toInt())
        }
        weatherAlarm.temperatureUnitMode = temperatureMode
        weatherAlarm.windSpeedUnitMode = windSpeedMode
        weatherAlarm.precipitationUnitMode = precipitationMode

        thread(start = true) {
            try {
                AWSProvider.dynamoDBMapper?.save(
                    weatherAlarm,
                    DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
                )

                saveWeatherAlarmDataToLocal(context, weatherAlarm)
            } catch (ase: AmazonServiceException) {
                ase.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB_forGlobalRelease AmazonServiceException : $ase"))
            } catch (ace: AmazonClientException) {
                ace.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB_forGlobalRelease AmazonClientException : $ace"))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB_forGlobalRelease Exception : $e"))
            }
        }

    }

    /**
     * Sends the current user ID, language, country, OS and app version and unit modes, plus the
     * UTC alarm time and GPS location when they can be taken from the stored local data.
     */
    fun updateDynamoDB_atAppOpen(context: Context) {
        DLog.d("updateDynamoDB_atAppOpen")

        val userId = AWSProvider.identityManager?.cachedUserID
        val languageCode = LocalizationAPI.formatOfSearchLocationLanguageCode()
        val countryCode = LocalizationAPI.getCountryCode()
        val temperatureMode =
            WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode()
        val windSpeedMode =
            WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode()
        val precipitationMode =
            WeatherSettings__Precipitation_SharedPreference(context).getPrecipitationMode()
        val weatherSettings = WeatherAlarmDO()

        weatherSettings.userId = userId
        weatherSettings.language = languageCode
        weatherSettings.countryCode = countryCode
        weatherSettings.osVersion = Build.VERSION.SDK_INT
        weatherSettings.appVersion = 721
        weatherSettings.temperatureUnitMode = temperatureMode
        weatherSettings.windSpeedUnitMode = windSpeedMode
        weatherSettings.precipitationUnitMode = precipitationMode

        weatherSettings.alarmTime?.let {
            weatherSettings.utcAlarmTime = DateFormatAPI.setUtcAlarmTime(it.toInt())
        }



        // With no stored local data, neither the UTC alarm time nor any location is sent.
        New_WeatherAlarm_SharedPreference(context).weatherAlarmDB?.apply {
            // Recompute the UTC alarm time from the locally stored alarm time.
            this.alarmTime?.let {
                weatherSettings.utcAlarmTime = DateFormatAPI.setUtcAlarmTime(it.toInt())
            }

            // Only overwrite the location when the GPS favorite has a real position.
            if(this.usingGps != null
                && this.usingGps == true
                && hasGpsPermissionGranted(context = context)) {
                // Inside run, this refers to the GPS favorite and no longer to the stored alarm
                // data bound by apply.
                FavoriteAPI.getGpsFavorite(context).run {
                    // Only latitude is compared with Constant.LATITUDE_WHEN_GPS_IS_OFF; when it
                    // matches, all four location fields stay null and the server keeps its
                    // previous location.
                    if(this.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF) {
                        weatherSettings.locationName = this.displayName
                        weatherSettings.displayName = this.displayName
                        weatherSettings.longitude = this.longitude
                        weatherSettings.latitude = this.latitude
                    }
                }
            }

        }

        // The update is saved and merged locally the same way as in the other skip-null updates.
        thread(start = true) {
            try {
                AWSProvider.dynamoDBMapper?.save(
                    weatherSettings,
                    DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
                )
                saveWeatherAlarmDataToLocal(context, weatherSettings)
            } catch (ase: AmazonServiceException) {
                ase.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB_atAppOpen__location_language_utcAlarmTime_countryCode AmazonServiceException : $ase"))
            } catch (ace: AmazonClientException) {
                ace.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB_atAppOpen__location_language_utcAlarmTime_countryCode AmazonClientException : $ace"))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB_atAppOpen__location_language_utcAlarmTime_countryCode Exception : $e"))
            }
        }
    }



    /**
     * Sends only the user ID and the three unit modes read from preferences; every other server
     * field is left as it is.
     */
    fun updateDynamoDB__WeatherSetting__UnitMode(context: Context) {
        DLog.d("updateDynamoDB__WeatherSetting__UnitMode")

        val userId = AWSProvider.identityManager?.cachedUserID
        val temperatureMode =
            WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode()
        val windSpeedMode =
            WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode()
        val precipitationMode =
            WeatherSettings__Precipitation_SharedPreference(context).getPrecipitationMode()
        val weatherSettings = WeatherAlarmDO()

        weatherSettings.userId = userId
        weatherSettings.temperatureUnitMode = temperatureMode
        weatherSettings.windSpeedUnitMode = windSpeedMode
        weatherSettings.precipitationUnitMode = precipitationMode



        thread(start = true) {
            try {
                AWSProvider.dynamoDBMapper?.save(
                    weatherSettings,
                    DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
                )

                saveWeatherAlarmDataToLocal(context, weatherSettings)
            } catch (ase: AmazonServiceException) {
                ase.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB__WeatherSetting__UnitMode AmazonServiceException : $ase"))
            } catch (ace: AmazonClientException) {
                ace.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB__WeatherSetting__UnitMode AmazonClientException : $ace"))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateDynamoDB__WeatherSetting__UnitMode Exception : $e"))
            }
        }
    }




    // Creates the alarm setting for users who still have the old alarm data and marks the UTC time bug as fixed.
    fun ifNotSettingWeatherAlarmTimeUser_setWeatherAlarmTime_onAlarmReceiver(context: Context) {
        DLog.d("ifNotSettingWeatherAlarmTimeUser_setWeatherAlarmTime_onAlarmReceiver")

        // The alarm setting is built from the GPS favorite or the first fixed favorite, picked by
        // the method below.
        createAlarmSetting(
            context = context,
            firstIndexWeatherDataFavorite = getGpsFavoriteIfGpsPermissionIsGrantedOtherwiseGetFirstSavedFavorite(context)
        )

        // This runs even when createAlarmSetting did nothing for lack of a cached user ID, and it
        // runs before that method's background save has finished.
        Deprecated_WeatherAlarmTime_SharedPreference(context).bugFixedWeatherUtcAlarmTime()

    }


    /**
     * Returns true only when the old preference holds an alarm time of 0 and no new local alarm
     * data exists; for example 0 with stored data gives false, and any nonzero time gives false.
     */
    fun needToUpdateAlarmUtcTimeToFixBug(context: Context): Boolean {
        val weatherAlarmTime =
            Deprecated_WeatherAlarmTime_SharedPreference(context).getWeatherAlarm()
        val weatherAlarmDB =
            New_WeatherAlarm_SharedPreference(context).weatherAlarmDB
        return weatherAlarmTime == 0 && weatherAlarmDB == null
    }



    /**
     * Uses the GPS favorite whenever location permission is granted, whatever position it holds.
     */
    fun getGpsFavoriteIfGpsPermissionIsGrantedOtherwiseGetFirstSavedFavorite(context: Context): Favorite {
        DLog.d ("getGpsFavoriteIfGpsPermissionIsGrantedOtherwiseGetFirstSavedFavorite")

        return if(hasGpsPermissionGranted(context)) {
            FavoriteAPI.getGpsFavorite(context)
        } else {
            // first() throws NoSuchElementException if the fixed favorites list is empty.
            FavoriteAPI.getFixedFavorites(context).first()
        }
    }


    /*
      Merges the non-null fields of the given data into the locally stored alarm data.
      If nothing is stored yet, the given data is stored as is.
    */
    @Synchronized
    private fun saveWeatherAlarmDataToLocal(context: Context,
                                            weatherAlarmData: WeatherAlarmDO?) {
        // @Synchronized on an object locks the single instance, so background threads running this
        // read-merge-write one at a time and cannot lose each other's fields.
        val localWeatherAlarm = New_WeatherAlarm_SharedPreference(context).weatherAlarmDB

        // A stored copy is updated field by field; when none exists, the incoming object is stored
        // whole below.
        if(localWeatherAlarm != null) {

            // Each field is copied only when the incoming value is non-null; for example the
            // object from updateDynamoDB__WeatherSetting__UnitMode changes just the user ID and
            // the three unit modes.
            weatherAlarmData?.userId?.let {
                localWeatherAlarm?.userId = it
            }
            weatherAlarmData?.osType?.let {
                localWeatherAlarm?.osType = it
            }
            weatherAlarmData?.osVersion?.let {
                localWeatherAlarm?.osVersion = it.toInt()
            }
            weatherAlarmData?.appVersion?.let {
                localWeatherAlarm?.appVersion = it.toInt()
            }
            weatherAlarmData?.countryCode?.let {
                localWeatherAlarm?.countryCode = it
            }
            weatherAlarmData?.language?.let {
                localWeatherAlarm?.language = it
            }
            weatherAlarmData?.alarmOn?.let {
                localWeatherAlarm?.alarmOn = it
            }
            weatherAlarmData?.alarmSoundEnabled?.let {
                localWeatherAlarm?.alarmSoundEnabled = it
            }
            weatherAlarmData?.usingGps?.let {
                localWeatherAlarm?.usingGps = it
            }
            weatherAlarmData?.locationName?.let {
                localWeatherAlarm?.locationName = it
            }
            weatherAlarmData?.displayName?.let {
                localWeatherAlarm?.displayName = it
            }
            weatherAlarmData?.latitude?.let {
                localWeatherAlarm?.latitude = it.toDouble()
            }
            weatherAlarmData?.longitude?.let {
                localWeatherAlarm?.longitude = it.toDouble()
            }
            weatherAlarmData?.alarmTime?.let {
                localWeatherAlarm?.alarmTime = it.toInt()
            }
            weatherAlarmData?.utcAlarmTime?.let {
                localWeatherAlarm?.utcAlarmTime = it.toInt()
            }
            weatherAlarmData?.alarmEnabled_daily?.let {
                localWeatherAlarm?.alarmEnabled_daily = it
            }
            weatherAlarmData?.alarmEnabled_rainOrSnow?.let {
                localWeatherAlarm?.alarmEnabled_rainOrSnow = it
            }
            weatherAlarmData?.alarmEnabled_largeDailyTemperatureRange?.let {
                localWeatherAlarm?.alarmEnabled_largeDailyTemperatureRange =
                    it
            }
            weatherAlarmData?.alarmEnabled_largeTemperatureDifference?.let {
                localWeatherAlarm?.alarmEnabled_largeTemperatureDifference =
                    it
            }
            weatherAlarmData?.alarmEnabled_tooHotOrTooCold?.let {
                localWeatherAlarm?.alarmEnabled_tooHotOrTooCold =
                    it
            }

            weatherAlarmData?.temperatureUnitMode?.let {
                localWeatherAlarm?.temperatureUnitMode =
                    it
            }
            weatherAlarmData?.windSpeedUnitMode?.let {
                localWeatherAlarm?.windSpeedUnitMode =
                    it
            }
            weatherAlarmData?.precipitationUnitMode?.let {
                localWeatherAlarm?.precipitationUnitMode =
                    it
            }

        }
        (localWeatherAlarm ?: weatherAlarmData)?.let {
            // Writes the merged copy when one existed, otherwise the incoming object; when both
            // are null nothing is written.
            New_WeatherAlarm_SharedPreference(context).setWeatherAlarmData(it)
        }
    }




    /**
     * Sends only the user ID and the app version, so every other server field is left unchanged.
     */
    fun uploadAppVersion(context: Context) {

        val settings = WeatherAlarmDO()

        settings.userId = AWSProvider.identityManager?.cachedUserID
        settings.appVersion = 721

        thread(start = true) {

            try {
                AWSProvider.dynamoDBMapper?.save(
                    settings,
                    DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
                )

                saveWeatherAlarmDataToLocal(context, settings)
            } catch (ase: AmazonServiceException) {
                ase.printStackTrace()
                // Failures in this method are reported under the same message prefix as
                // updateFirebaseTokenRefresh.
                CrashlyticsAPI.recordException(Exception("updateFirebaseTokenRefresh AmazonServiceException : $ase"))
            } catch (ace: AmazonClientException) {
                ace.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateFirebaseTokenRefresh AmazonClientException : $ace"))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsAPI.recordException(Exception("updateFirebaseTokenRefresh Exception : $e"))
            }


        }
    }


}
