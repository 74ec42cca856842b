package com.calretix.app.weather.widget.glance.common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.bigtext.BaseBigTextProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2NoClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1NoClockProvider
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceWidget

/**
 * 데이터 지연 경고(`isStale`)를 Weather/Outfit Glance 위젯의 상태에 반영하고,
 * BigText 위젯을 포함한 등록된 모든 위젯을 다시 그린다.
 */
object GlanceWidgetUpdater {

    /**
     * These are plain class-name strings. Each must match a registered receiver exactly, or its
     * widgets are never found.
     */
    private val weatherReceivers = listOf(
        "com.calretix.app.weather.widget.weather.WeatherWidgetProvider",
        "com.calretix.app.weather.widget.weather.WeatherWidgetProvider2x2",
        "com.calretix.app.weather.widget.weather.WeatherWidgetProvider4x1"
    )

    private val outfitReceivers = listOf(
        "com.calretix.app.weather.widget.outfit.OutfitWidgetProvider",
        "com.calretix.app.weather.widget.outfit.OutfitWidgetProviderNoBg"
    )

    private val bigTextProviders = listOf(
        BigText4x1NoClockProvider::class.java,
        BigText4x1ClockProvider::class.java,
        BigText2x2NoClockProvider::class.java,
        BigText2x2ClockProvider::class.java
    )

    /**
     * This is a suspend function because Glance state writes and updates suspend. It never throws,
     * because every failure is caught and logged.
     */
    suspend fun setStaleDataWarning(context: Context, isStale: Boolean) {
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val glanceManager = GlanceAppWidgetManager(context)

            val weatherWidgetIds = weatherReceivers.flatMap { receiverClass ->
                appWidgetManager.getAppWidgetIds(
                    ComponentName(context, receiverClass)
                ).toList()
            }
            for (widgetId in weatherWidgetIds) {
                // Each widget is isolated, so one bad id (for example, one with no Glance id) is
                // logged and the loop moves on to the rest.
                try {
                    val glanceId = glanceManager.getGlanceIdBy(widgetId)
                    // The state must be written before update() below, because the redraw reads
                    // the stored value. Reversing the order would show the previous isStale.
                    updateAppWidgetState(
                        context = context,
                        definition = WeatherGlanceStateDefinition,
                        glanceId = glanceId
                    ) { prefs ->
                        prefs.toMutablePreferences().apply {
                            // This key must match the one the Weather widget reads from its Glance
                            // state, or the warning is written but never shown.
                            this[booleanPreferencesKey("isStale")] = isStale
                        }
                    }
                    val updated = WeatherGlanceWidget()
                    updated.update(context, glanceId)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: Weather setStaleDataWarning 실패 ($widgetId) - ${e.message}")
                }
            }

            val outfitWidgetIds = outfitReceivers.flatMap { receiverClass ->
                appWidgetManager.getAppWidgetIds(
                    ComponentName(context, receiverClass)
                ).toList()
            }
            for (widgetId in outfitWidgetIds) {
                try {
                    val glanceId = glanceManager.getGlanceIdBy(widgetId)
                    updateAppWidgetState(
                        context = context,
                        definition = OutfitGlanceStateDefinition,
                        glanceId = glanceId
                    ) { prefs ->
                        prefs.toMutablePreferences().apply {
                            // This key must match the one the Outfit widgets read from their
                            // Glance state.
                            this[booleanPreferencesKey("isStale")] = isStale
                        }
                    }
                    // 두 Outfit 위젯 종류 모두 갱신을 시도하고, 각각의 실패는 무시한다.
                    try {
                        OutfitTypeAGlanceWidget().update(context, glanceId)
                    } catch (e: Exception) {
                    }
                    try {
                        OutfitTypeBGlanceWidget().update(context, glanceId)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: Outfit setStaleDataWarning 실패 ($widgetId) - ${e.message}")
                }
            }

            val bigTextWidgetIds = bigTextProviders.flatMap { providerClass ->
                appWidgetManager.getAppWidgetIds(
                    ComponentName(context, providerClass)
                ).toList()
            }
            // BigText widgets are not Glance widgets, so no isStale state is written here. They
            // are only redrawn.
            for (widgetId in bigTextWidgetIds) {
                try {
                    // 위젯이 실제로 등록된 provider 클래스를 보고 그에 맞는 provider로 다시 그린다.
                    val className = appWidgetManager.getAppWidgetInfo(widgetId)?.provider?.className
                    // An id whose provider is unknown or null maps to null and is skipped without
                    // an error.
                    val provider: BaseBigTextProvider? = when (className) {
                        BigText2x2ClockProvider::class.java.name -> BigText2x2ClockProvider()
                        BigText2x2NoClockProvider::class.java.name -> BigText2x2NoClockProvider()
                        BigText4x1ClockProvider::class.java.name -> BigText4x1ClockProvider()
                        BigText4x1NoClockProvider::class.java.name -> BigText4x1NoClockProvider()
                        else -> null
                    }
                    provider?.updateWidget(context, appWidgetManager, widgetId, false)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: BigText setStaleDataWarning 실패 ($widgetId) - ${e.message}")
                }
            }

            DLog.d("GlanceWidgetUpdater: setStaleDataWarning 완료 - isStale=$isStale")
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: setStaleDataWarning 전체 실패 - ${e.message}")
        }
    }
}
