package com.calretix.app.weather.widget.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.configuration.H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast
import kotlin.math.abs

// Widget provider for the 4x3 hourly and daily forecast widget. The companion holds helpers
// that fill the daily and hourly forecast views, set click listeners and show the migration banner.
class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {

    companion object {
        /**
         * Fills days 1 to 5 and skips index 0, so validTimeLocal needs at least six entries.
         */
        private fun populateDailyForecastTime(
            context: Context,
            validTimeLocal: ArrayList<String>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateDailyForecastTime: start")

            // These lookups run outside the try, so a short list or a failing format here reaches
            // the caller instead of being recorded.
            val dailyTime01 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[1])
            val dailyTime02 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[2])
            val dailyTime03 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[3])
            val dailyTime04 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[4])
            val dailyTime05 = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, validTimeLocal[5])

            // Each label is the date text, then the day name in parentheses. The parenthesized
            // part is drawn at 0.9 of the normal size.
            try {
                remoteViews.setTextViewText(
                    R.id.dailyTime01,
                    SpannableAPI.setSpanTextSize(dailyTime01.dateOfWeek + " (" + dailyTime01.dayOfWeek + ")", "(" + dailyTime01.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime02,
                    SpannableAPI.setSpanTextSize(dailyTime02.dateOfWeek + " (" + dailyTime02.dayOfWeek + ")", "(" + dailyTime02.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime03,
                    SpannableAPI.setSpanTextSize(dailyTime03.dateOfWeek + " (" + dailyTime03.dayOfWeek + ")", "(" + dailyTime03.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime04,
                    SpannableAPI.setSpanTextSize(dailyTime04.dateOfWeek + " (" + dailyTime04.dayOfWeek + ")", "(" + dailyTime04.dayOfWeek + ")", 0.9f)
                )
                remoteViews.setTextViewText(
                    R.id.dailyTime05,
                    SpannableAPI.setSpanTextSize(dailyTime05.dateOfWeek + " (" + dailyTime05.dayOfWeek + ")", "(" + dailyTime05.dayOfWeek + ")", 0.9f)
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
            }
        }

        /**
         * Reads indices 1 to 5 of the day, night and visibility lists. If one is short, the views
         * set before the failing index keep their new values and the rest keep their old ones.
         */
        private fun populateDailyForecastPrecipitationProbability(
            dailyForecast: C_DailyForecast,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateDailyForecastPrecipitationProbability: start")

            try {
                // Day and night chances are joined as "day%/night%". For example, 30 and 60 give
                // "30%/60%".
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability01, "${dailyForecast.day.precipitationProbability[1]}%/${dailyForecast.night.precipitationProbability[1]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability02, "${dailyForecast.day.precipitationProbability[2]}%/${dailyForecast.night.precipitationProbability[2]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability03, "${dailyForecast.day.precipitationProbability[3]}%/${dailyForecast.night.precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability04, "${dailyForecast.day.precipitationProbability[4]}%/${dailyForecast.night.precipitationProbability[4]}%")
                remoteViews.setTextViewText(R.id.dailyPrecipitationProbability05, "${dailyForecast.day.precipitationProbability[5]}%/${dailyForecast.night.precipitationProbability[5]}%")

                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability01,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[1])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability02,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[2])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability03,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[3])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability04,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[4])
                )
                remoteViews.setViewVisibility(
                    R.id.dailyPrecipitationProbability05,
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[5])
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastIcon Exception : $e"))
            }
        }

        /**
         * Both lists need at least six entries, because index 0 is skipped. If one fails partway,
         * the highs already written stay.
         */
        private fun populateDailyForecastTemperature(
            temperatureHigh: ArrayList<Int>,
            temperatureLow: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateDailyForecastTemperature: start")

            try {
                // High and low show the signed value with a degree sign. For example, -4 gives
                // "-4°".
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh01, "${temperatureHigh[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh02, "${temperatureHigh[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh03, "${temperatureHigh[3]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh04, "${temperatureHigh[4]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureHigh05, "${temperatureHigh[5]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow01, "${temperatureLow[1]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow02, "${temperatureLow[2]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow03, "${temperatureLow[3]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow04, "${temperatureLow[4]}°")
                remoteViews.setTextViewText(R.id.dailyTemperatureLow05, "${temperatureLow[5]}°")
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
            }
        }

        private fun setClickListeners(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            // This symbol tells the app-open click handler which widget type opened the app.
            val widgetSymbol = "4x3_h_d_forecast"
            setClickListener__AppOpenButton(context, remoteViews, widgetSymbol) // just open app
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)

            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }

        /**
         * Opens the configure activity for this widget instance from the please-add-widget-again
         * layout.
         */
        fun setClickListener__PleaseAddWidgetAgainLayout(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            val pleaseAddWidgetAgainClickIntent =
                Intent(context.applicationContext, H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast::class.java)
            pleaseAddWidgetAgainClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            // The request code is the widget id, so each widget instance gets its own
            // PendingIntent. Extras are ignored when intents are matched, so with a shared request
            // code FLAG_UPDATE_CURRENT would overwrite the id and every widget would open the last
            // one written.
            val pleaseAddWidgetAgainPendingIntent =
                PendingIntent.getActivity(
                    context,
                    widgetId,
                    pleaseAddWidgetAgainClickIntent,
                    MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            remoteViews.setOnClickPendingIntent(R.id.pleaseAddWidgetAgainLayout, pleaseAddWidgetAgainPendingIntent)
        }

        fun setClickListener__StartConfigureActivityButton(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            val pendingIntent1 = getConfigureActivityIntent(context, widgetId)
            remoteViews.setOnClickPendingIntent(R.id.settingButton, pendingIntent1)
        }

        /**
         * Builds the PendingIntent used by the settings button and the background-location warning
         * layout. It also uses the widget id as request code, but its action differs from the
         * please-add-widget-again intent, so the two never replace each other.
         */
        fun getConfigureActivityIntent(context: Context, widgetId: Int): PendingIntent {
            val intent =
                Intent(context.applicationContext, H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast::class.java).apply {
                    this.action = "goToSettingFromWidget"
                    // CLEAR_TASK only takes effect together with NEW_TASK. The configure activity
                    // then starts as the root of a fresh task.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    this.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                }

            return PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }

        fun setClickListener__BackgroundLocationPermission(
            context: Context,
            remoteViews: RemoteViews,
            widgetId: Int
        ) {
            val action_close = "com.calretix.app.WIDGET_WARNING_CLOSE_BUTTON"

            val pleaseCheckBackgroundLocationPermissionIntent_close =
                Intent(context.applicationContext, WidgetActionBroadCastReceiver::class.java).apply {
                    this.action = action_close
                }

            // Request code 0 and no widget extra mean every widget shares this one close
            // PendingIntent, and the receiver cannot tell which widget was tapped.
            val pendingIntent_close =
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    0,
                    pleaseCheckBackgroundLocationPermissionIntent_close,
                    MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            // Tapping the warning body opens the configure activity, the same as the settings
            // button. Only the close button sends the broadcast.
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningLayout, getConfigureActivityIntent(context, widgetId))
            remoteViews.setOnClickPendingIntent(R.id.backgroundLocationPermissionWarningClose, pendingIntent_close)
        }

        /**
         * Hourly slots use indices 0 to 4, unlike the daily rows, which start at 1. A null or
         * empty list leaves the time labels as they were. A list of one to four entries fills some
         * labels and then fails into the catch.
         */
        private fun populateOneHourTimeIfException(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            try {
                if (!validTimeLocal.isNullOrEmpty()) {
                    remoteViews.setTextViewText(R.id.hourlyTime01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                    remoteViews.setTextViewText(R.id.hourlyTime02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[1]))
                    remoteViews.setTextViewText(R.id.hourlyTime03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[2]))
                    remoteViews.setTextViewText(R.id.hourlyTime04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                    remoteViews.setTextViewText(R.id.hourlyTime05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[4]))
                }
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        /**
         * Unlike the time helper, neither list is checked for null or empty. Both need at least
         * five entries.
         */
        private fun populateOneHourPrecipitationProbabilityIfException(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            try {
                // Each hourly chance is shown alone, for example 40 gives "40%".
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability01, "${precipitationProbability[0]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability02, "${precipitationProbability[1]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability03, "${precipitationProbability[2]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability04, "${precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability05, "${precipitationProbability[4]}%")

                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability01,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[0])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability02,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[1])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability03,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[2])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability04,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[3])
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability05,
                    getVisibility__precipitationProbability(precipitationProbabilityVisible[4])
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /**
         * Needs five entries. All five values are read before any view is touched, so a short list
         * leaves every temperature view unchanged.
         */
        private fun populateOneHourTemperatureIfException(temperature: ArrayList<Int>, remoteViews: RemoteViews) {
            try {
                val temperature1: Int = temperature[0]
                val temperature2: Int = temperature[1]
                val temperature3: Int = temperature[2]
                val temperature4: Int = temperature[3]
                val temperature5: Int = temperature[4]

                // The value is shown without its sign; a separate below-zero label marks negatives.
                remoteViews.setTextViewText(R.id.hourlyTemperature01, abs(temperature1).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature02, abs(temperature2).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature03, abs(temperature3).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature04, abs(temperature4).toString())
                remoteViews.setTextViewText(R.id.hourlyTemperature05, abs(temperature5).toString())

                // The unit labels are always shown here, whatever the values.
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)

                // For example, -3 shows "3" with this label visible, and 0 shows "0" with it gone.
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText01,
                    getVisibility__belowZeroText(temperature1)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText02,
                    getVisibility__belowZeroText(temperature2)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText03,
                    getVisibility__belowZeroText(temperature3)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText04,
                    getVisibility__belowZeroText(temperature4)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText05,
                    getVisibility__belowZeroText(temperature5)
                )
            } catch (e : Exception) {
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        // Replaces the widget with a banner offering to confirm or dismiss the widget migration.
        private fun showMigrationBanner(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // A new RemoteViews with this layout replaces the whole widget content, not just one
            // part of it.
            val views = RemoteViews(context.packageName, R.layout.w_widget_layout__migration_4x2)

            val intentConfirm = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_CONFIRM"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x3")
            }
            // The request code is the widget id, so each widget instance keeps its own confirm
            // intent.
            val pendingIntentConfirm = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intentConfirm,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Tapping anywhere on the banner confirms, the same as the confirm button. Only the
            // dismiss button sends the other action.
            views.setOnClickPendingIntent(R.id.migrationBannerRoot, pendingIntentConfirm)
            views.setOnClickPendingIntent(R.id.confirmButton, pendingIntentConfirm)

            val intentDismiss = Intent(context, MigrationBannerClickReceiver::class.java).apply {
                action = "com.calretix.app.weather.MIGRATION_DISMISS"
                putExtra("widget_id", appWidgetId)
                putExtra("widget_type", "4x3")
            }
            // The dismiss intent already differs from confirm by its action. Offsetting the widget
            // id by 10000 also keeps the two request codes apart, for example widget 7 uses 7 and
            // 10007.
            val pendingIntentDismiss = PendingIntent.getBroadcast(
                context,
                appWidgetId + 10000,
                intentDismiss,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.dismissButton, pendingIntentDismiss)

            // The banner is pushed immediately for this one widget id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Only values strictly below zero show the label, so 0 and above give GONE.
         */
        private fun getVisibility__belowZeroText(temperature: Int): Int {
            return if (temperature < 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
