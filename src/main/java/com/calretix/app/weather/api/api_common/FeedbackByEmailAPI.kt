/*
 * Builds a plain-text diagnostic report and hands it to a share chooser, so the user can send it
 * by email as an attachment. The report covers the app's alarm, widget, status-bar, network, power
 * and settings state. sendFeedback drives the flow in a fixed order. getLogDataString assembles
 * the text from the helpers here and in sibling status classes. migrateFile then writes it to
 * LogData.txt in the app's external documents folder. Finally FileProvider turns that file into a
 * content URI the receiving app can read. The section helpers are public and each returns a
 * self-contained block, so they can also be called on their own.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import androidx.core.content.FileProvider
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.page.z_error_page.E_ErrorActivity
import com.calretix.app.weather.shared_preference.FineDust_EightLevel_SharedPreference
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.shared_preference.network_fail.NetworkError_SharedPreference
import com.calretix.app.weather.shared_preference.weather_alarm.New_WeatherAlarm_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Precipitation_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__WindSpeed_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter

class FeedbackByEmailAPI {
    companion object {

        /**
         * JvmOverloads lets Java callers omit additionalData; it is then null and shows as "null"
         * in the report. The report is built and written synchronously on the calling thread
         * before the chooser opens. The authority string must match a FileProvider declared for
         * this package, and the file must lie under one of its configured paths, or getUriForFile
         * throws.
         */
        @JvmOverloads
        fun sendFeedback(
            context: Context, subject: String, callingMethod: String, additionalData: Map<String, Any>? = null
        ) {
            val logData = getLogDataString(context, callingMethod, additionalData)
            // getUriForFile only maps a path to a URI. The attachment is therefore whatever
            // migrateFile managed to write, since its write errors are swallowed.
            val file = migrateFile(context, logData)
            val uri = FileProvider.getUriForFile(
                context, context.packageName + ".fileprovider", file
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "vnd.android.cursor.dir/email"
            // Without this grant the app picked in the chooser cannot open the content URI passed
            // in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // context may be a non-activity context such as the application, and starting an
            // activity from one requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            val title = context.getString(R.string.feedback_please_select_the_app_you_want_to_share)
            context.startActivity(Intent.createChooser(intent, title))


        }

        /**
         * Sections are concatenated in a fixed order and separated by blank lines. Nothing here
         * catches exceptions, so an exception thrown by any nested call propagates to
         * sendFeedback, and no file is written and no chooser is shown.
         */
        private fun getLogDataString(
            context: Context, callingMethod: String?, additionalData: Map<String, Any>?
        ): String {
            val newWeatherAlarm_sharedPreference = New_WeatherAlarm_SharedPreference(context)
            val weatherAlarmDO = newWeatherAlarm_sharedPreference.weatherAlarmDB
            var notificationToken: String? = null
            // With no stored alarm record the token stays null, and the report prints "null" on
            // that line.
            if (weatherAlarmDO != null) notificationToken = weatherAlarmDO.notificationToken

            val isWorking_backgroundAlarm = AlarmSetterAndCanceller().isWorkingAlarm(context)
            val isWorking_periodicBackgroundAlarm = WorkManagerSetterAndCanceller().isWorkScheduled(context)

            // additionalData is rendered by the map's toString, so mapOf("retry" to 2) prints
            // {retry=2} and a null map prints null. A null callingMethod prints "null" in the
            // header but reaches getErrorContent as an empty string, which adds nothing.
            val data =
                ("EventTime: " + DateFormatAPI.convertToKoreanTime() + "\nCalling Method: " + callingMethod + "\n" + "\n" + "DeviceType: " + AndroidDeviceAPI.getDeviceName() + "\n" + "AppVersion: " + 721 + "\n" + "OsVersion: " + Build.VERSION.SDK_INT + "\n" + "CrashlyticsId: " + notificationToken + "\n" + "\n" + "isWorkingBackgroundAlarm: " + isWorking_backgroundAlarm + "\n" + "isWorkingPeriodicBackgroundAlarm: " + isWorking_periodicBackgroundAlarm + "\n" + "\n" + "WeatherAlarm:\n" + WeatherAlarmStatusAPI.getWeatherAlarmStatus(
                    context
                ) + "\n" + "Widget:\n" + WidgetStatusAPI.getWidgetStatus(context) + "\n" + "StatusBar\n" + getStatusBarStatus(
                    context
                ) + "\n" + "\n" + getNetworkAndModeStatus(context) + "\n" + "\n" + "LogData : \n" + LogDataManager.getLogData_forFeedBack(
                    context
                ) + "\n" + "\n" + "cc: " + LocalizationAPI.getCountryCode() + "\n" + "language: " + LocalizationAPI.getLanguageCode() + "\n" + "temperatureUnitMode: " + WeatherSettings__Temperature_SharedPreference(
                    context
                ).getTemperatureMode() + "\n" + "windSpeedUnitMode: " + WeatherSettings__WindSpeed_SharedPreference(
                    context
                ).getWindSpeedMode() + "\n" + "precipitationUnitMode: " + WeatherSettings__Precipitation_SharedPreference(
                    context
                ).getPrecipitationMode() + "\n" + "\n" + "isUsingEightLevel: " + FineDust_EightLevel_SharedPreference(
                    context
                ).isEnabled() + "\n" + "GooglePlayServiceVersion: " + GooglePlayServiceSubApi.getVersion(
                    context
                ) + "\n" + "Favorites: \n" + FavoriteAPI.getNameOfAllFavorites(
                    context
                ) + "\n" + "HasMiseApp: \n" + GooglePlayStoreAPI.isAppInstalled(
                    context, Constant.MISEMISE_PACKAGE
                ) + "\n" + "\n" + "AdditionalData: \n" + additionalData + "\n" + "\n" + getErrorContent(context, callingMethod ?: ""))
            return data
        }


        /**
         * Returns a block framed by dashed lines: three connectivity flags, then PowerManager's
         * idle, power-save and battery-optimization-exemption flags for this package, then the
         * data saver explanation.
         */
        fun getNetworkAndModeStatus(context: Context): String {
            var data = ""
            data += "------------------------------------"
            data += "\n" + "isConnectedToInternet: " + NetworkAPI.isConnectedToInternet(context)
            data += "\n" + "isUsingMobileData: " + NetworkAPI.isUsingMobileData(context)
            data += "\n" + "isUsingWiFi: " + NetworkAPI.isUsingWiFi(context)
            data += "\n"

            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = context.packageName

            data += "\n" + "isDeviceIdleMode: " + powerManager.isDeviceIdleMode
            data += "\n" + "isPowerSaveMode: " + powerManager.isPowerSaveMode
            data += "\n" + "isIgnoringBatteryOptimizations: " + powerManager.isIgnoringBatteryOptimizations(packageName)

            data += "\n"
            data += "\n" + "DataSaverModeState: " + DataSaverSettingAPI.getDataSaverSettingToExplanation(context)
            data += "\n"

            // The background-restriction line is added only on API 28 and above; older devices get
            // the block without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                data += "\n" + "BackgroundRestrict: " + RestrictBackgroundSettingAPI.getIsBackgroundRestricted_overOsVerseionPie(context)
                data += "\n"
            }

            data += "------------------------------------"
            data += "\n"
            return data
        }


        /**
         * The hasStatusBar line is always present. The dashed sub-block with the GPS permission
         * flag is added only when the stored flag is true, so a disabled status bar yields just
         * "hasStatusBar : false\n".
         */
        fun getStatusBarStatus(context: Context): String {
            var data = ""

            val dataStorage = StatusBarEnabled_SharedPreference(context)
            val hasStatusBar = dataStorage.statusBarEnabled
            data += "hasStatusBar : " + hasStatusBar + "\n"
            if (hasStatusBar) {
                data += "------------------------------------"
                data += "\n" + "statusBarUsingGps: " + context.hasGpsPermissionGranted()
                data += "\n"
                data += "------------------------------------"
                data += "\n"
            }
            return data
        }


        /**
         * Adds detail for exactly two callingMethod strings. "Bug Error" adds the activity's error
         * text, but only when context is an E_ErrorActivity. "Network Error" adds the stored
         * network error type. Every other value, including the empty string passed for a null
         * callingMethod, returns "".
         */
        fun getErrorContent(context: Context, callingMethod: String): String {
            var data = ""

            // Any exception while reading these values is swallowed, and the text built so far is
            // returned.
            try {
                if (callingMethod == "Bug Error") {
                    if (context is E_ErrorActivity) {
                        val errorContent = context.errorContent

                        data += "errorContent : " + errorContent + " \n" + "\n"
                    }
                } else if (callingMethod == "Network Error") {
                    val networkError_sharedPreference = NetworkError_SharedPreference(context)
                    val networkErrorType = networkError_sharedPreference.getNetworkErrorType()
                    data += "networkErrorType : " + networkErrorType + " \n" + "\n"
                }


            } catch (ignored: Exception) {
            }

            return data
        }


        /**
         * Writes to a fixed file name in the app-specific external documents directory. FileWriter
         * opens without append, so each report replaces the previous one. Failures are caught and
         * not rethrown, so the same File object is returned either way.
         */
        private fun migrateFile(context: Context, logDataString: String): File {
            val publicDocumentDir =
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val fileName = "LogData.txt"
            val file = File(publicDocumentDir, fileName)
            try {
                val fileWriter = FileWriter(file)
                fileWriter.append(logDataString)
                fileWriter.flush()
                fileWriter.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.localizedMessage
            }
            return file
        }
    }
}
