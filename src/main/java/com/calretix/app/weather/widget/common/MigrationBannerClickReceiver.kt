/*
 * Handles taps on the widget migration banner. Every broadcast first records the click through
 * WidgetMigrationManager, after which shouldShowBanner returns false. When a widget id extra is
 * present, it also refreshes the provider that matches the widget type string. The confirm action
 * logs an analytics event carrying the widget type and opens WidgetInstallActivity. The dismiss
 * action only writes a debug log. The companion object's action and extra names are what senders
 * must use.
 */
package com.calretix.app.weather.widget.common

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.install.WidgetInstallActivity
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast

import org.json.JSONObject

class MigrationBannerClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        DLog.d("MigrationBannerClickReceiver: action=${intent.action}")

        // This runs before the action is checked, so confirm, dismiss and any unknown action all
        // set the clicked flag.
        WidgetMigrationManager.markAsClicked(context)

        // -1 marks a missing id extra. The id serves only as this presence check, because
        // refreshWidget picks a provider by type alone.
        val widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, -1)
        // A missing type becomes an empty string, which matches no branch in refreshWidget, so
        // nothing is refreshed.
        val widgetType = intent.getStringExtra(EXTRA_WIDGET_TYPE) ?: ""

        if (widgetId != -1) {
            refreshWidget(context, widgetType)
        }

        when (intent.action) {
            ACTION_CONFIRM -> {
                val eventData = JSONObject()
                    .put(
                        "widget_type",
                        widgetType
                    )
                WeatherAnalyticsAPI.setEvent(context, "widget_migration_banner_click_confirm", eventData)
                val installIntent = Intent(context, WidgetInstallActivity::class.java).apply {
                    // NEW_TASK is needed because the start comes from a receiver context rather
                    // than an activity. CLEAR_TOP closes any activities above an existing
                    // WidgetInstallActivity in the task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                context.startActivity(installIntent)
            }
            ACTION_DISMISS -> {
                DLog.d("MigrationBannerClickReceiver: dismissed")
            }
        }
    }

    /**
     * Maps each known type string to its provider's static refresh call, always passing false as
     * the third argument. Unknown or empty types fall through with no effect.
     */
    private fun refreshWidget(context: Context, widgetType: String) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        when (widgetType) {
            "2x1" -> WidgetProvider__2x1.startServiceToRefreshData(context, appWidgetManager, false)
            "2x2" -> WidgetProvider__2x2.startServiceToRefreshData(context, appWidgetManager, false)
            "4x1" -> WidgetProvider__4x1.startServiceToRefreshData(context, appWidgetManager, false)
            "4x2_hourly" -> WidgetProvider__4x2_HourlyForecast.startServiceToRefreshData(context, appWidgetManager, false)
            "4x2_daily" -> WidgetProvider__4x2_DailyForecast.startServiceToRefreshData(context, appWidgetManager, false)
            "4x2_hourly_daily" -> WidgetProvider__4x2_HourlyAndDailyForecast.startServiceToRefreshData(context, appWidgetManager, false)
            "4x3" -> WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(context, appWidgetManager, false)
            "2x1_watch" -> WidgetProvider__2x1_Watch.startServiceToRefreshData(context, appWidgetManager, false)
            "3x2_watch" -> WidgetProvider__3x2_Watch.startServiceToRefreshData(context, appWidgetManager, false)
        }
    }

    companion object {
        const val ACTION_CONFIRM = "com.calretix.app.weather.MIGRATION_CONFIRM"
        const val ACTION_DISMISS = "com.calretix.app.weather.MIGRATION_DISMISS"
        /**
         * The id is read as an Int and the type as a String, so senders must put extras of those
         * types.
         */
        const val EXTRA_WIDGET_ID = "widget_id"
        const val EXTRA_WIDGET_TYPE = "widget_type"
    }
}
