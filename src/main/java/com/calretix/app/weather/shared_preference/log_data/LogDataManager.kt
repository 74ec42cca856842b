/*
 * Sends non-fatal problem messages to one of three log stores (widgets, status bar, weather alarm)
 * and to crash reporting, and clears or gathers those stores. Each report first appends the text
 * to its store, then records an Exception built from the same text and writes it through DLog. The
 * store objects are created anew on each call and open their own named preference files. Feedback
 * text joins the weather alarm, status bar and widgets sections in that order.
 */
package com.calretix.app.weather.shared_preference.log_data

import android.content.Context
import com.calretix.app.weather.application.BaseApplication
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.util.DLog

class LogDataManager {
    companion object {

        fun clearAllLogData(context: Context){
            clearWidgetsLogData(context)
            clearStatusBarLogData(context)
            clearWeatherAlarmLogData(context)
        }

        fun clearWeatherAlarmLogData(context: Context) {
            WeatherAlarm_LogData_SharedPreference(context).clearLog()
        }

        fun clearStatusBarLogData(context: Context) {
            StatusBar_LogData_SharedPreference(context).clearLog()
        }

        fun clearWidgetsLogData(context: Context) {
            Widgets_LogData_SharedPreference(context).clearLog()
        }

        fun reportNonFatalCrashylitics_toWidgets(context: Context, log : String){

            /**@param context save this log in shared preference*/
            Widgets_LogData_SharedPreference(context).addLogData(log)
            reportNonFatalCrashylitics(log)
        }

        /**
         * Same as above, using the context from BaseApplication.getAppContext().
         */
        fun reportNonFatalCrashylitics_toWidgets(log : String) = reportNonFatalCrashylitics_toWidgets(BaseApplication.getAppContext(), log)

        /**
         * Status-bar logs are always saved through the application context, so no caller context
         * is needed.
         */
        fun reportNonFatalCrashylitics_toStatusBar(log : String){
            StatusBar_LogData_SharedPreference(BaseApplication.getAppContext()).addLogData(log)
            reportNonFatalCrashylitics(log)
        }

        fun reportNonFatalCrashylitics_toWeatherAlarm(log : String){
            WeatherAlarm_LogData_SharedPreference(BaseApplication.getAppContext()).addLogData(log)
            reportNonFatalCrashylitics(log)
        }

        /**
         * The message text becomes the exception message, so the crash report and the stored log
         * show the same words.
         */
        private fun reportNonFatalCrashylitics(log : String){
            /**@param log log data to crushlytics*/
            CrashlyticsAPI.recordException(Exception(log))
            DLog.d(log)
        }

        /**
         * A store with no entries adds an empty string, so with only status-bar entries the result
         * is just that framed section.
         */
        fun getLogData_forFeedBack(context: Context) : String{

            var allLog = ""
            allLog += WeatherAlarm_LogData_SharedPreference(context).getAllLogData()
            allLog += StatusBar_LogData_SharedPreference(context).getAllLogData()
            allLog += Widgets_LogData_SharedPreference(context).getAllLogData()
            return allLog
        }

    }
}
