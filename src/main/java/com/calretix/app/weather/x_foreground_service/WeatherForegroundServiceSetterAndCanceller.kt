/*
 * Starts the app's location, weather-alarm, status-bar and widget foreground services from
 * Intents. The location service is started without any check; each of the other three is started
 * only when its matching need check returns true. Those checks read the weather-alarm and
 * status-bar shared preferences and the widget ids the system holds. needRunForegroundService
 * combines the checks into one answer without starting anything. All starts go through
 * startServiceAccordingToOsVersion, so the platform call used depends on the API level.
 */
package com.calretix.app.weather.x_foreground_service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build

import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.weather_alarm.New_WeatherAlarm_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.x_foreground_service.a_location.A_LocationForegroundService
import com.calretix.app.weather.x_foreground_service.b_status_bar.A_StatusBarForegroundService
import com.calretix.app.weather.x_foreground_service.c_weather_alarm.A_WeatherAlarmForegroundService
import com.calretix.app.weather.x_foreground_service.d_widget.A_WidgetForegroundService

/**
 * Decides whether the location, weather alarm, status bar and widget
 * foreground services need to run, and starts them.
 */


public class WeatherForegroundServiceSetterAndCanceller {

    companion object {
        /**
         * No need check here: the location service is always started, and the packageReplaced
         * extra is read back by that service's setPackageReplaced, where a missing intent or extra
         * counts as false.
         */
        fun startForegroundService_for_getLocation(context: Context, packageReplaced : Boolean) {
            val serviceIntent = Intent(context, A_LocationForegroundService::class.java)
            serviceIntent.putExtra("packageReplaced", packageReplaced)
            startServiceAccordingToOsVersion(context, serviceIntent)
        }

        fun startForegroundService_for_weatherAlarm(context: Context, prevFavorite: Favorite, currentFavorite: Favorite) {
            if(needRunForegroundService_for_weatherAlarm(context, prevFavorite, currentFavorite)) {
                val serviceIntent = Intent(context, A_WeatherAlarmForegroundService::class.java)
                startServiceAccordingToOsVersion(context,serviceIntent)
            }
        }

        fun startForegroundService_for_statusBar(context: Context) {
            if(needRunForegroundService_for_statusBar(context)) {
                val serviceIntent = Intent(context, A_StatusBarForegroundService::class.java)
                startServiceAccordingToOsVersion(context, serviceIntent)
            }
        }

        fun startForegroundService_for_widgets(context: Context) {
            if(needRunForegroundService_for_widgets(context)) {
                val serviceIntent = Intent(context, A_WidgetForegroundService::class.java)
                startServiceAccordingToOsVersion(context, serviceIntent)
            }
        }

        /**
         * From API 26 (O), a service started with startForegroundService is expected to call
         * startForeground promptly. The location service does this in onStartCommand through
         * startForegroundNotification.
         */
        private fun startServiceAccordingToOsVersion(context: Context, serviceIntent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent) //only from Oreo.
            } else {
                context.startService(serviceIntent)
            }
        }

        /**
         * Returns true if any one of three holds: the GPS weather alarm is on, the status bar is
         * enabled, or at least one widget exists. Unlike
         * needRunForegroundService_for_weatherAlarm, no distance test is made here. A null alarm
         * record counts as off, and comparing with == true makes a null alarmOn or usingGps count
         * as off too.
         */
        fun needRunForegroundService(context: Context): Boolean {
            val weatherAlarmDB = New_WeatherAlarm_SharedPreference(context).getWeatherAlarmDB()
            val isGpsWeatherAlarmOn = weatherAlarmDB != null && weatherAlarmDB.alarmOn == true && weatherAlarmDB.usingGps == true
            val isStatusBarNeeded = needRunForegroundService_for_statusBar(context)
            val isWidgetsNeeded = needRunForegroundService_for_widgets(context)
            return isGpsWeatherAlarmOn || isStatusBarNeeded || isWidgetsNeeded
        }

        // Only when the GPS weather alarm is on and the location moved more than 300 m.
        fun needRunForegroundService_for_weatherAlarm(context: Context, prevFavorite: Favorite, currentFavorite: Favorite): Boolean {
            val weatherAlarmDB = New_WeatherAlarm_SharedPreference(context).getWeatherAlarmDB()
            val isGpsWeatherAlarmOn = weatherAlarmDB != null && weatherAlarmDB.alarmOn == true && weatherAlarmDB.usingGps == true
            val distance = FloatArray(1)
            // distanceBetween writes the distance in metres into distance[0]. For example, 0.003
            // degrees of latitude apart is about 333 m.
            Location.distanceBetween(prevFavorite.latitude, prevFavorite.longitude, currentFavorite.latitude, currentFavorite.longitude, distance)
            // All three conditions must hold. With the example above, 333 m passes, while 0.002
            // degrees (about 222 m) or exactly 300 m does not. A current latitude equal to
            // LATITUDE_WHEN_GPS_IS_OFF also blocks the start, whatever the distance.
            return isGpsWeatherAlarmOn && distance[0] > 300f && currentFavorite.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF
        }

        fun needRunForegroundService_for_statusBar(context: Context): Boolean {
            return StatusBarEnabled_SharedPreference(context).getStatusBarEnabled()
        }

        fun needRunForegroundService_for_widgets(context: Context): Boolean {
            // True as soon as the system reports any saved widget id; an empty list means no
            // widget service.
            return !WidgetDataManager.getAllSavedWidgetIds_fromSystem(context).isEmpty()
        }

    }


}
