package com.calretix.app.weather.status_bar

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_NotificationManager
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarUpdateTime_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

/**
 * Entry points that start, stop and collapse the status bar notification.
 */
class StatusBar_SetterAndCanceller {

    companion object {

        /**
         * cancel() in stopStatusBar targets this ID, so it must match the ID the status bar
         * notification is posted with.
         */
        val STATUS_BAR_NOTIFICATION_ID = 1

        /**
         * Start status bar
         * - start work manager to maintain the status bar and widget
         * - create notification channel
         * - populate the status bar, or request new data
         */
        fun startStatusBar(context: Context ,widgetData: ResponseData? ) {
            //set up the notification channel
            createNotificationChannelForStatusBar(context)


            //set up the work manager
            WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(context)





            //populate the status bar, or request new data if the current condition is missing
            requestApiForNewAPiVersionIfNullOfCurrentCondition(context = context , widgetData = widgetData)


        }



        /**
         * Populates straight from widgetData when it holds a current condition; otherwise asks for
         * fresh data.
         */
        private fun requestApiForNewAPiVersionIfNullOfCurrentCondition(context: Context ,widgetData: ResponseData?) {

            //try populate if condition is ok
            val isCurrentConditionNull = widgetData?.weatherData?.data?.currentCondition == null

            // Also true when widgetData itself is null. Inside the ten-second window nothing is
            // requested and nothing is redrawn.
            if (isCurrentConditionNull){

                //if current condition is null, then we need to request new data
                //only request once every 10 seconds
                if (StatusBarUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate() ) {

                    //set the last update time to now before scheduling the worker to prevent multiple calls
                    StatusBarUpdateTime_SharedPreference(context).saveLastUpdateTime()

                    //schedule the location then status bar update worker to call new API
                    WorkManagerSetterAndCanceller().scheduleLocationThenStatusBarUpdateWorker(context)


                }

            }else{

                // widgetData is not null here, since a non-null current condition needs every link
                // in the chain.
                StatusBar_Populator().updateStatusBar(context, widgetData , false)

            }



        }




        private fun createNotificationChannelForStatusBar(context: Context) {

            // Notification channels exist only from API 26; older versions post without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                //The user can change the importance of the notification channel from the Android system settings. This includes the ability to turn off notifications from the channel entirely
                WeatherAlarm_NotificationManager.createStatusBarNotificationChannel(context)
            }
        }





        /**
         * Stop the status bar
         */
        fun stopStatusBar(context: Context) {

            //clear the status bar log data
            LogDataManager.clearStatusBarLogData(context)

            //mark the status bar as disabled
            StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context ,false)


            // Nullable cast: if the service comes back null, the cancel is skipped.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancel(STATUS_BAR_NOTIFICATION_ID)


        }


        /**
         * collapse the status bar
         */
        fun collapseStatusBar(context: Context) {
            // Collapsing is best effort: any failure is printed and ignored, and nothing is
            // rethrown.
            try {
                // "statusbar" is not a public Context constant, hence the lint suppression.
                @SuppressLint("WrongConstant") val statusBarService = context.getSystemService("statusbar")

                try {
                    // StatusBarManager and collapsePanels are not public API, so they are reached
                    // by reflection.
                    val statusbarManager = Class.forName("android.app.StatusBarManager")
                    val collapse = statusbarManager.getMethod("collapsePanels")
                    collapse.invoke(statusBarService)

                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
