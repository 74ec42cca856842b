/*
 * Pushes a loading flag to every placed widget in three families: Weather, Outfit and BigText.
 * Instance ids come from AppWidgetManager using the receiver and provider class lists on
 * GlanceWidgetUpdater. Glance widgets first get their stored state rewritten by a loading
 * transform and are then re-rendered, while BigText widgets are redrawn by a freshly built
 * provider. Each id has its own try/catch, so one failing widget is logged and the rest still
 * proceed, and caught exceptions are logged rather than rethrown.
 */
package com.calretix.app.weather.widget.glance.common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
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
 * 모든 위젯에 로딩 상태 설정
 *
 * - Weather, Outfit: Glance state 업데이트 후 위젯 갱신
 * - BigText: provider로 직접 갱신
 */
suspend fun GlanceWidgetUpdater.setLoadingState(context: Context, isLoading: Boolean) {
    try {
        val widgetManager = AppWidgetManager.getInstance(context)
        // Maps the platform's integer widget ids to the GlanceId values that Glance state and
        // update calls require.
        val glanceManager = GlanceAppWidgetManager(context)

        // Weather 위젯 - 로딩 상태 반영
        weatherReceivers
            .flatMap { widgetManager.getAppWidgetIds(ComponentName(context, it)).toList() }
            .forEach { appWidgetId ->
                try {
                    val glanceId = glanceManager.getGlanceIdBy(appWidgetId)
                    // The state must be written before the update below, otherwise the re-render
                    // would read the old loading flag.
                    updateAppWidgetState(
                        context = context,
                        definition = WeatherGlanceStateDefinition,
                        glanceId = glanceId,
                        updateState = WeatherLoadingTransform(isLoading)
                    )
                    WeatherGlanceWidget().update(context, glanceId)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: Weather setLoadingState 실패 ($appWidgetId) - ${e.message}")
                }
            }

        // Outfit 위젯 (TypeA + TypeB) - 갱신 실패는 로그 기록
        val outfitTypeAIds = glanceManager.getGlanceIds(OutfitTypeAGlanceWidget::class.java).toSet()
        val outfitTypeBIds = glanceManager.getGlanceIds(OutfitTypeBGlanceWidget::class.java).toSet()
        outfitReceivers
            .flatMap { widgetManager.getAppWidgetIds(ComponentName(context, it)).toList() }
            .forEach { appWidgetId ->
                try {
                    val glanceId = glanceManager.getGlanceIdBy(appWidgetId)
                    updateAppWidgetState(
                        context = context,
                        definition = OutfitGlanceStateDefinition,
                        glanceId = glanceId,
                        updateState = OutfitLoadingTransform(isLoading)
                    )
                    // Only the Outfit widget type that owns this id is updated. A failure is logged below.
                    val outfitWidget = when (glanceId) {
                        in outfitTypeAIds -> OutfitTypeAGlanceWidget()
                        in outfitTypeBIds -> OutfitTypeBGlanceWidget()
                        else -> null
                    }
                    // If an id is in neither set, its state is still written but nothing redraws
                    // it until a later update.
                    outfitWidget?.update(context, glanceId)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: Outfit setLoadingState 실패 ($appWidgetId) - ${e.message}")
                }
            }

        // BigText 위젯 (provider로 직접 갱신)
        bigTextProviders
            .flatMap { widgetManager.getAppWidgetIds(ComponentName(context, it)).toList() }
            .forEach { appWidgetId ->
                try {
                    val info = widgetManager.getAppWidgetInfo(appWidgetId)
                    // If the id is no longer bound, info is null, so className and provider are
                    // null and the id is skipped.
                    val className = info?.provider?.className
                    // A new provider object is built just to redraw one id, chosen by fully
                    // qualified class name, so an id whose provider is BigText4x1ClockProvider is
                    // handled by that class.
                    val provider: BaseBigTextProvider? = when (className) {
                        BigText2x2ClockProvider::class.java.name -> BigText2x2ClockProvider()
                        BigText2x2NoClockProvider::class.java.name -> BigText2x2NoClockProvider()
                        BigText4x1ClockProvider::class.java.name -> BigText4x1ClockProvider()
                        BigText4x1NoClockProvider::class.java.name -> BigText4x1NoClockProvider()
                        else -> null
                    }
                    // BigText keeps no Glance state, so isLoading goes straight into the redraw.
                    provider?.updateWidget(context, widgetManager, appWidgetId, isLoading)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: BigText setLoadingState 실패 ($appWidgetId) - ${e.message}")
                }
            }
    } catch (e: Exception) {
        // Reached only by failures outside the per-id blocks, such as the getGlanceIds calls, in
        // which case the families after that point are skipped.
        DLog.e("GlanceWidgetUpdater: setLoadingState 전체 실패 - ${e.message}")
    }
}
