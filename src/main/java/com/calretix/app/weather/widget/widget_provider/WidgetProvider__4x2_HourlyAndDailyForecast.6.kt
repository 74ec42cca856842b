package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.configuration.G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast

import java.util.ArrayList
import kotlin.math.abs

class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {

    companion object {

        /** @brief RemoteViews에 클릭 리스너 설정 */
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            setClickListener__AppOpenButton(context, remoteViews, "4x2_h_d_forecast")
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }

        /** @brief "다시 추가해주세요" 레이아웃 클릭 리스너 */
        fun setClickListener__PleaseAddWidgetAgainLayout(context: Context, remoteViews: RemoteViews, widgetId: Int) {

            // The widget id extra tells the configure activity which widget to set up again.
            val intent = Intent(context.applicationContext, G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast::class.java) // 언급해둔 설정 페이지 인텐트
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId) //받아야하는 위젯의 id값이 설정된다.

            // This intent has no action while the settings button's intent does, so the two
            // PendingIntents for the same widget id stay distinct.
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, //pleaseAddWidgetAgain 레이아웃을 클릭했을 때,
                PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))) //설정 페이지로 이동하는 인텐트 실행시킨다.
        }

        /** @brief 설정 Configure 액티비티 연결 평션 */
        fun setClickListener__StartConfigureActivityButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            remoteViews.setOnClickPendingIntent(R.id.settingButton, getConfigureActivityIntent(context, widgetId))
        }

        /** @brief 4x2 Configure 액티비티로 이동하는 인텐트 */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent = Intent(context.applicationContext, G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast::class.java) //새활동 실행을 위한 인텐트 추가
            intent.action = "goToSettingFromWidget"
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, and
            // a widget click has no existing task to start from.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK //새로운 태스크로 activity를 실행시키고, 기존의 태스크는 비운다.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // The request code is the widget id, so each widget's button carries its own
            // EXTRA_APPWIDGET_ID under FLAG_UPDATE_CURRENT.
            return PendingIntent.getActivity(context, widgetId, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        /** @brief 백그라운드 위치 권한 관련 경고창 클릭 리스너 */
        fun setClickListener__BackgroundLocationPermission(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val intent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java).apply {
                action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"
            }

            // Request code 0 and the absence of a widget id mean every widget shares one
            // close-button PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext, 0, intent, MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

            // Tapping the warning body opens the configure activity for this widget, while the
            // close button only sends the broadcast above.
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntent)
        }

        /** @brief 1시간 시간 에러 시 표시 */
        private fun populateOneHourTimeIfException(context: Context, _validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            try {
                // The check only rules out null or empty. A list with one to four entries fills
                // the leading slots, then throws at the first missing index, and the catch records
                // it, so the earlier slots keep their new text.
                if(_validTimeLocal != null && _validTimeLocal.isNotEmpty()) {
                    remoteViews.setTextViewText(R.id.hourlyTime01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[0]))
                    remoteViews.setTextViewText(R.id.hourlyTime02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[1]))
                    remoteViews.setTextViewText(R.id.hourlyTime03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[2]))
                    remoteViews.setTextViewText(R.id.hourlyTime04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[3]))
                    remoteViews.setTextViewText(R.id.hourlyTime05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, _validTimeLocal[4]))
                }
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        /** @brief 1시간 강수확률 에러 시 표시 */
        private fun populateOneHourPrecipitationProbabilityIfException(isPrecipitationProbabilityVisible: ArrayList<Boolean>, hourlyPrecipitationProbability: ArrayList<Int>, remoteViews: RemoteViews) {
            try {
                // All texts are set before any visibility, so a visibility list shorter than five
                // leaves the new texts in place with the old visibilities.
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability01, hourlyPrecipitationProbability[0].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability02, hourlyPrecipitationProbability[1].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability03, hourlyPrecipitationProbability[2].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability04, hourlyPrecipitationProbability[3].toString() + "%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability05, hourlyPrecipitationProbability[4].toString() + "%")

                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability01, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability02, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[1]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability03, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[2]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability04, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability05, getVisibility__precipitationProbability(isPrecipitationProbabilityVisible[4]))
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /** @brief 1시간 기온 에러 시 표시 */
        private fun populateOneHourTemperatureIfException(hourlyTemperature: ArrayList<Int>, remoteViews: RemoteViews) {
            try {
                // Copying the first five values up front means a list shorter than five throws
                // before any view is touched, so the widget keeps its previous temperatures.
                val temperatureList = listOf(hourlyTemperature[0], hourlyTemperature[1], hourlyTemperature[2], hourlyTemperature[3], hourlyTemperature[4])

                // Only the magnitude is printed and the sign is carried by the below-zero label,
                // so -3 shows as "3" with hourlyBelowZeroText visible.
                remoteViews.setTextViewText(R.id.hourlyTemperature01, abs(temperatureList[0]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature02, abs(temperatureList[1]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature03, abs(temperatureList[2]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature04, abs(temperatureList[3]).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature05, abs(temperatureList[4]).toString())

                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText01, getVisibility__belowZeroText(temperatureList[0]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText02, getVisibility__belowZeroText(temperatureList[1]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText03, getVisibility__belowZeroText(temperatureList[2]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText04, getVisibility__belowZeroText(temperatureList[3]))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText05, getVisibility__belowZeroText(temperatureList[4]))
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        /**
         * Zero is not below zero, so 0 hides the label and -1 shows it.
         */
        private fun getVisibility__belowZeroText(cutTemperature: Int): Int {
            return when (cutTemperature < 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        /** @brief 일별 요일과 날짜를 표시한다. */
        private fun populateDailyForecastTime(context: Context, _validTimeLocal: ArrayList<String>, remoteViews: RemoteViews) {
            DLog.d("populateDailyForecastTime: start")

            // The three dates are read outside the try block, so a list with fewer than four
            // entries or a failing date lookup throws to the caller instead of being recorded.
            // Slots 01 to 03 take entries 1 to 3, and entry 0 is never shown here.
            val dailyTime01DayAndDateOfWeek: DayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, _validTimeLocal[1])
            val dailyTime02DayAndDateOfWeek: DayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, _validTimeLocal[2])
            val dailyTime03DayAndDateOfWeek: DayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, _validTimeLocal[3])

            try {
                remoteViews.setTextViewText(R.id.dailyWeek01, "(" + dailyTime01DayAndDateOfWeek.dayOfWeek + ")" )
                remoteViews.setTextViewText(R.id.dailyWeek02, "(" + dailyTime02DayAndDateOfWeek.dayOfWeek + ")" )
                remoteViews.setTextViewText(R.id.dailyWeek03, "(" + dailyTime03DayAndDateOfWeek.dayOfWeek + ")" )

                remoteViews.setTextViewText(R.id.dailyDate01, dailyTime01DayAndDateOfWeek.dateOfWeek )
                remoteViews.setTextViewText(R.id.dailyDate02, dailyTime02DayAndDateOfWeek.dateOfWeek )
                remoteViews.setTextViewText(R.id.dailyDate03, dailyTime03DayAndDateOfWeek.dateOfWeek )

            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
            }
        }

        /** @brief 일별 낮/밤 강수확률을 표시한다. */
        private fun populateDailyForecastPrecipitationProbability(cutDailyForecast: C_DailyForecast, remoteViews: RemoteViews) {
            DLog.d("populateDailyForecastPrecipitationProbability: start")

            try {
                // Each cell shows day then night for the same index, e.g. 30 and 60 give
                // "30%/60%".
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability01, cutDailyForecast.day.precipitationProbability[1].toString() +"%" + "/" + cutDailyForecast.night.precipitationProbability[1].toString() +"%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability02, cutDailyForecast.day.precipitationProbability[2].toString() +"%" + "/" + cutDailyForecast.night.precipitationProbability[2].toString() +"%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability03, cutDailyForecast.day.precipitationProbability[3].toString() +"%" + "/" + cutDailyForecast.night.precipitationProbability[3].toString() +"%")

                // Visibility is set per day from the same index as the text above it.
                remoteViews.setViewVisibility(R.id.dailyPrecipitationProbability01, getVisibility__precipitationProbability(cutDailyForecast.precipitationProbabilityVisible[1]))
                remoteViews.setViewVisibility(R.id.dailyPrecipitationProbability02, getVisibility__precipitationProbability(cutDailyForecast.precipitationProbabilityVisible[2]))
                remoteViews.setViewVisibility(R.id.dailyPrecipitationProbability03, getVisibility__precipitationProbability(cutDailyForecast.precipitationProbabilityVisible[3]))
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastIcon Exception : $e"))
            }
        }

        /**
         * Shows highs and lows for entries 1 to 3. A failure is recorded, and the slots set before
         * it keep their new text.
         */
        private fun populateDailyForecastTemperature(_temperatureHigh: ArrayList<Int>, _temperatureLow: ArrayList<Int>, remoteViews: RemoteViews) {
            DLog.d("populateDailyForecastTemperature: start")

            try {
                // Daily highs and lows keep their sign, unlike the hourly temperatures, so -2
                // shows as "-2°".
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh01, "${_temperatureHigh[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh02, "${_temperatureHigh[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh03, "${_temperatureHigh[3]}°")

                remoteViews.setTextViewText(R.id.dailyTemperatureLow01, "${_temperatureLow[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow02, "${_temperatureLow[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow03, "${_temperatureLow[3]}°")
            } catch (e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
            }
        }

        // --- Migration Banner ---
        private const val MIGRATION_WIDGET_TYPE = "4x2_hourly_daily"

        /**
         * Shows the migration banner for this widget, with confirm and dismiss sent to
         * MigrationBannerClickReceiver together with the widget id and type.
         */
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_4x2)

            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", MIGRATION_WIDGET_TYPE)
            }
            // The request code is the widget id, so with FLAG_UPDATE_CURRENT each widget keeps its
            // own PendingIntent and its own widget_id extra. Otherwise one widget's update would
            // rewrite another's extras.
            val confirmPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Tapping anywhere on the banner and tapping the confirm button send the same confirm
            // broadcast.
            views.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            views.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", MIGRATION_WIDGET_TYPE)
            }
            // Offsetting by 10000 keeps this request code apart from the confirm intent's code for
            // the same widget.
            val dismissPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId + 10000, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // This replaces the whole widget with the banner layout. Forecast views and click
            // listeners set earlier are not part of these RemoteViews.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

    }
}
