/*
 * Forces each widget kind to redraw by writing one shared timestamp string into every widget's
 * Glance state, then asking that widget to re-render. Weather widgets are found through each
 * receiver class and mapped to Glance ids, outfit widgets are looked up by their Glance class, and
 * big-text widgets are passed to their provider.
 */
package com.calretix.app.weather.widget.glance.common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.bigtext.BaseBigTextProvider
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceWidget

/**
 * 强制刷新所有类型的小部件UI
 *
 * 方式：
 * 1. 通过 updateAppWidgetState 写入版本号
 * 2. 调用 update() 触发 provideGlance 渲染
 */
suspend fun refreshAllWidgetsUI(context: Context) {
    // An exception escaping the outfit loops lands in the outer catch and ends the whole call, so
    // later widget kinds are skipped; weather widgets instead catch per id and carry on.
    try {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val glanceManager = GlanceAppWidgetManager(context)
        // The same millisecond value goes to every widget in this call, so the stored version
        // differs from the one each widget last rendered.
        val version = System.currentTimeMillis().toString()

        // 刷新天气小部件
        val weatherWidget = WeatherGlanceWidget()
        GlanceWidgetUpdater.weatherReceivers.forEach { receiverClass ->
            val componentName = ComponentName(context, receiverClass)
            // An empty array, when no instance of this receiver is placed, leaves the inner loop
            // with nothing to do.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            appWidgetIds.forEach { appWidgetId ->
                try {
                    // Mapping the platform id to a GlanceId sits inside the per-widget try, so a
                    // failing id only skips that widget.
                    val glanceId = glanceManager.getGlanceIdBy(appWidgetId)
                    updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId) { prefs ->
                        val mutablePrefs = prefs.toMutablePreferences()
                        mutablePrefs[WeatherWidgetUpdateHelper.KEY_VERSION] = version
                        mutablePrefs.toPreferences()
                    }
                    // The update is called only after the state write has returned, so the render
                    // reads the new version.
                    weatherWidget.update(context, glanceId)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: Weather widget $appWidgetId refresh error - ${e.message}")
                }
            }
        }

        // 刷新Type A穿搭小部件
        val outfitTypeAWidget = OutfitTypeAGlanceWidget()
        val typeAGlanceIds = glanceManager.getGlanceIds(OutfitTypeAGlanceWidget::class.java)
        typeAGlanceIds.forEach { glanceId ->
            updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { prefs ->
                val mutablePrefs = prefs.toMutablePreferences()
                mutablePrefs[OutfitConstants.KEY_OUTFIT_UPDATE_VERSION] = version
                mutablePrefs.toPreferences()
            }
            outfitTypeAWidget.update(context, glanceId)
        }

        // 刷新Type B穿搭小部件
        val outfitTypeBWidget = OutfitTypeBGlanceWidget()
        val typeBGlanceIds = glanceManager.getGlanceIds(OutfitTypeBGlanceWidget::class.java)
        typeBGlanceIds.forEach { glanceId ->
            updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { prefs ->
                val mutablePrefs = prefs.toMutablePreferences()
                mutablePrefs[OutfitConstants.KEY_OUTFIT_UPDATE_VERSION] = version
                mutablePrefs.toPreferences()
            }
            outfitTypeBWidget.update(context, glanceId)
        }

        // 刷新大字版小部件
        BaseBigTextProvider.updateAllBigTextWidgets(context)
    } catch (e: Exception) {
        DLog.e("GlanceWidgetUpdater: Error refreshing all widgets - ${e.message}")
    }
}
