package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.configuration.E_WidgetConfigureActivity__4x2_HourlyForecast
import kotlin.math.abs

class WidgetProvider__4x2_HourlyForecast : BaseWidgetProvider() {

    companion object {

        /**
         * Shown when the widget must be added again. The tap opens configuration for this widget
         * id without the settings action.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int,
        ) {


            val intent = Intent(context.applicationContext, E_WidgetConfigureActivity__4x2_HourlyForecast::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            // The widget id as request code gives each widget its own PendingIntent, so each
            // carries its own EXTRA_APPWIDGET_ID.
            val pendingIntent = PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT),
            )

            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pendingIntent)

        }


        fun setClickListener__StartConfigureActivityButton(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            remoteViews.setOnClickPendingIntent(
                R.id.settingButton,
                getConfigureActivityIntent(context, widgetId)
            )
        }


        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent = Intent(context.applicationContext, E_WidgetConfigureActivity__4x2_HourlyForecast::class.java)

            // This action keeps the intent apart from the please-add-again intent, which targets
            // the same activity with the same request code. Without it, FLAG_UPDATE_CURRENT would
            // make the two share one PendingIntent.
            intent.action = "goToSettingFromWidget"

            // NEW_TASK is required because the widget host starts this activity from outside an
            // activity. CLEAR_TASK drops any screens already open in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            return PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT),
            )
        }


        /**
         * The warning body opens configuration for this widget, and the close button broadcasts to
         * the action receiver.
         */
        fun setClickListener__BackgroundLocationPermission(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {

            val widgetWarningCloseButtonIntent = Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java)
            widgetWarningCloseButtonIntent.action = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"

            // Request code 0 and no extras mean every widget shares this one close PendingIntent,
            // so the receiver cannot tell which widget was tapped.
            val widgetWarningClosePendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                0,
                widgetWarningCloseButtonIntent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT),
            )


            // 1. background_location_permission_warning_layout
            remoteViews.setOnClickPendingIntent(
                R.id.backgroundLocationPermissionWarningLayout,
                getConfigureActivityIntent(context, widgetId),
            )

            // 2. background_location_permission_warning_close_button
            remoteViews.setOnClickPendingIntent(
                R.id.backgroundLocationPermissionWarningClose,
                widgetWarningClosePendingIntent,
            )
        }


        private fun populateOneHourTimeIfException(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            try {
                // An empty or null list leaves the time slots untouched. A list of one to four
                // entries fills the leading slots before the missing index throws; that error is
                // caught and logged, and the slots already set stay.
                if (validTimeLocal == null || validTimeLocal.isEmpty()) {
                    return
                }

                remoteViews.setTextViewText(R.id.time01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                remoteViews.setTextViewText(R.id.time02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[1]))
                remoteViews.setTextViewText(R.id.time03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[2]))
                remoteViews.setTextViewText(R.id.time04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                remoteViews.setTextViewText(R.id.time05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[4]))
            } catch(e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        /**
         * Expects at least five entries in both lists, in slot order.
         */
        private fun populateOneHourPrecipitationProbabilityIfException(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews,
        ) {
            try {
                // An index error partway through leaves the earlier texts set, and no visibility
                // is applied for any slot.
                remoteViews.setTextViewText(R.id.precipitationProbability01, "${precipitationProbability[0]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability02, "${precipitationProbability[1]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability03, "${precipitationProbability[2]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability04, "${precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.precipitationProbability05, "${precipitationProbability[4]}%")

                // The text is always set. The flag list alone decides whether each probability
                // shows.
                remoteViews.setViewVisibility(R.id.precipitationProbability01, getVisibility__precipitationProbability(precipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.precipitationProbability02, getVisibility__precipitationProbability(precipitationProbabilityVisible[1]))
                remoteViews.setViewVisibility(R.id.precipitationProbability03, getVisibility__precipitationProbability(precipitationProbabilityVisible[2]))
                remoteViews.setViewVisibility(R.id.precipitationProbability04, getVisibility__precipitationProbability(precipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.precipitationProbability05, getVisibility__precipitationProbability(precipitationProbabilityVisible[4]))
            } catch(e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /**
         * Expects at least five temperatures. Unit labels are shown only after all five texts have
         * been set.
         */
        private fun populateOneHourTemperatureIfException(
            temperature: ArrayList<Int>,
            remoteViews: RemoteViews,
        ) {
            try {
                val temperature01 = temperature[0]
                val temperature02 = temperature[1]
                val temperature03 = temperature[2]
                val temperature04 = temperature[3]
                val temperature05 = temperature[4]

                // The sign is dropped here because belowZeroText marks negatives. For example, -3
                // shows "3" with belowZeroText visible.
                remoteViews.setTextViewText(R.id.temperature01, abs(temperature01).toString())
                remoteViews.setTextViewText(R.id.temperature02, abs(temperature02).toString())
                remoteViews.setTextViewText(R.id.temperature03, abs(temperature03).toString())
                remoteViews.setTextViewText(R.id.temperature04, abs(temperature04).toString())
                remoteViews.setTextViewText(R.id.temperature05, abs(temperature05).toString())

                // 1. 단위 설정
                remoteViews.setViewVisibility(R.id.temperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit05, View.VISIBLE)

                // 2. 영하 권역 설정
                remoteViews.setViewVisibility(R.id.belowZeroText01, getVisibility__belowZeroText(temperature01))
                remoteViews.setViewVisibility(R.id.belowZeroText02, getVisibility__belowZeroText(temperature02))
                remoteViews.setViewVisibility(R.id.belowZeroText03, getVisibility__belowZeroText(temperature03))
                remoteViews.setViewVisibility(R.id.belowZeroText04, getVisibility__belowZeroText(temperature04))
                remoteViews.setViewVisibility(R.id.belowZeroText05, getVisibility__belowZeroText(temperature05))
            } catch(e: Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        /**
         * 마이그레이션 안내 배너를 표시합니다.
         */
        private fun showMigrationBanner(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // A new RemoteViews passed to updateAppWidget replaces the whole hourly layout with
            // the banner.
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.w_widget_layout__migration_4x2
            )

            // 확인 버튼 클릭 인텐트 설정
            val confirmIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                // The receiver gets the widget id and this type tag on both the confirm and
                // dismiss intents.
                putExtra("widget_type", "4x2_hourly")
            }

            val confirmPendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                confirmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Tapping anywhere on the banner confirms, the same as the confirm button. Only the
            // dismiss button sends the dismiss action.
            remoteViews.setOnClickPendingIntent(R.id.migrationBannerRoot, confirmPendingIntent)
            remoteViews.setOnClickPendingIntent(R.id.confirmButton, confirmPendingIntent)

            // 닫기 버튼 클릭 인텐트 설정
            val dismissIntent = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x2_hourly")
            }

            val dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId + 10_000, // 요청 코드 분리
                dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            remoteViews.setOnClickPendingIntent(R.id.dismissButton, dismissPendingIntent)

            // RemoteViews 업데이트
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        private fun getVisibility__belowZeroText(temperature: Int): Int {
            // Zero counts as not below zero, so 0 shows "0" with no marker.
            return if (temperature < 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
