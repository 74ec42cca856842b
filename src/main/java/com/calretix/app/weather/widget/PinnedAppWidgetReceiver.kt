/*
 * Handles the broadcast that comes back after a widget pin request, whose intent carries a widget
 * type code and two analytics strings set by getPendingIntent. The type code selects one provider
 * class, and every widget id of that provider with no stored type is treated as newly added. Each
 * new id gets a favorite, a saved favorite and type, an analytics event, a widget count update and
 * a scheduled location-then-widget-update work. The favorite depends on GPS permission: a favorite
 * built from constant values when granted, otherwise the first fixed favorite.
 */
package com.calretix.app.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasNotBackgroundLocationPermissionGranted
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

import org.json.JSONObject

class PinnedAppWidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val widgetType = intent.getIntExtra(WIDGET_TYPE, NOT_INITIALIZED)
        // NOT_INITIALIZED (-1) is also the default for a missing extra, so an intent without a
        // type code is ignored.
        if (widgetType == NOT_INITIALIZED) return

        val howToInstallValue = intent.getStringExtra("how_to_install")
        val widgetTypeValue = intent.getStringExtra("widget_event_type")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // An unknown type code maps to null and ends the handling here.
        val componentName = getComponentNameAccordingToWidgetType(context, widgetType) ?: return
        // Only widgets whose type has not been stored yet are newly pinned ones
        appWidgetManager.getAppWidgetIds(componentName).forEach { appWidgetId ->
            val alreadySavedWidgetId =
                WidgetType_SharedPreference(context).getWidgetType(appWidgetId)
            // -1 means no type is stored for this id, so widgets of the same provider placed
            // earlier are skipped; e.g. with 2x2 ids 5 and 9 where 5 is already stored, only 9 is
            // handled.
            if (alreadySavedWidgetId == -1) {
                savedWidgetData(context, appWidgetId, widgetType, howToInstallValue, widgetTypeValue)
                // This runs once per new id, so pinning produces one scheduling call for each
                // unstored id found.
                WorkManagerSetterAndCanceller()
                    .scheduleLocationThenWidgetUpdateWorker(context)
            }
        }
    }

    private fun getComponentNameAccordingToWidgetType(
        context: Context,
        widgetType: Int
    ): ComponentName? = when (widgetType) {
        WidgetConst.WIDGET_1X1 -> ComponentName(context, WidgetProvider__1x1::class.java)
        WidgetConst.WIDGET_2X2 -> ComponentName(context, WidgetProvider__2x2::class.java)
        WidgetConst.WIDGET_4X1 -> ComponentName(context, WidgetProvider__4x1::class.java)
        WidgetConst.WIDGET_4X2_HourlyForecast -> ComponentName(
            context,
            WidgetProvider__4x2_HourlyForecast::class.java
        )

        WidgetConst.WIDGET_2X1 -> ComponentName(context, WidgetProvider__2x1::class.java)
        WidgetConst.WIDGET_4X2_DailyForecast -> ComponentName(
            context,
            WidgetProvider__4x2_DailyForecast::class.java
        )

        WidgetConst.WIDGET_4X2_HourlyAndDailyForecast -> ComponentName(
            context,
            WidgetProvider__4x2_HourlyAndDailyForecast::class.java
        )

        WidgetConst.WIDGET_4X3_HourlyAndDailyForecast -> ComponentName(
            context,
            WidgetProvider__4x3_HourlyAndDailyForecast::class.java
        )

        WidgetConst.WIDGET_2X1_Watch -> ComponentName(context, WidgetProvider__2x1_Watch::class.java)
        WidgetConst.WIDGET_3X2_Watch -> ComponentName(context, WidgetProvider__3x2_Watch::class.java)
        else -> null
    }

    private fun savedWidgetData(
        context: Context,
        appWidgetId: Int,
        widgetType: Int,
        howToInstallValue: String?,
        widgetTypeValue: String?
    ) {
        // The favorite is chosen before the event is sent and before anything is stored for this
        // id.
        val widgetFavorite = getWidgetFavoriteAccordingToGpsPermission(context)
        val eventProperty__widget = JSONObject().apply {
            put("how_to_install", howToInstallValue)
            put("widget_type", widgetTypeValue)
            // Background location permission exists only from Android 10 (Q), so on older versions
            // the key is left out of the event rather than sent as false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                put(
                    "background_location_granted",
                    !context.hasNotBackgroundLocationPermissionGranted()
                )
        }
        WeatherAnalyticsAPI.setEvent(
            context,
            "complete_widget_install",
            eventProperty__widget
        )
        // Stores the chosen favorite and the type code under this widget id.
        WidgetDataManager.addWidgets_favoriteAndType(
            context,
            appWidgetId,
            widgetFavorite,
            widgetType
        )
        NumberOfWidgets_SharedPreference.set(context)
    }

    private fun getWidgetFavoriteAccordingToGpsPermission(context: Context): Favorite =
        if (context.hasGpsPermissionGranted())
            /**
             * With GPS permission the widget gets this favorite built from constant values instead
             * of one read from the fixed favorites.
             */
            Favorite(true, "", "", 0.0, 0.0)
        else
            FavoriteAPI.getFixedFavorites(context).first()

    companion object {
        const val NOT_INITIALIZED = -1
        const val WIDGET_TYPE = "WIDGET_NAME"
        // One fixed request code for every pin request; with FLAG_UPDATE_CURRENT a later
        // getPendingIntent call replaces the extras of an earlier pending one, so only the latest
        // type and strings are delivered.
        const val BROADCAST_ID = 123456

        fun getPendingIntent(
            context: Context,
            widgetType: Int,
            howToInstall: String,
            widgetEventType: String
        ): PendingIntent {
            val intent = Intent(context, PinnedAppWidgetReceiver::class.java).apply {
                val bundle = Bundle().apply {
                    // These keys must match the ones read in onReceive; putExtras copies them into
                    // the intent extras that onReceive reads.
                    putInt(WIDGET_TYPE, widgetType)
                    putString("how_to_install", howToInstall)
                    putString("widget_event_type", widgetEventType)
                }
                this.putExtras(bundle)
            }
            return PendingIntent.getBroadcast(
                context,
                BROADCAST_ID,
                intent,
                MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

        }
    }
}
