/*
 * Refreshes the app's Glance widgets in one suspend call: weather widgets through
 * GlanceWidgetUpdater, big-text widgets through BaseBigTextProvider, then each placed Outfit A and
 * Outfit B instance. All steps run in order inside one try block, so an exception in an earlier
 * group skips every later group and is only logged.
 */
package com.calretix.app.weather.widget.glance.common

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.bigtext.BaseBigTextProvider
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget

/**
 * Update all Glance widgets
 */
suspend fun updateAllGlanceWidgets(context: Context) {
    try {
        val manager = GlanceAppWidgetManager(context)

        // Update Weather Glance Widgets
        GlanceWidgetUpdater.updateWeatherGlanceWidgets(context, manager)

        // Update Big Text widgets
        BaseBigTextProvider.updateAllBigTextWidgets(context)
        
        // Update Outfit Glance Widgets
        val outfitAWidget = OutfitTypeAGlanceWidget()
        // One widget object redraws every id of its class; if none is placed, the list is empty
        // and the loop does nothing.
        val outfitAGlanceIds = manager.getGlanceIds(OutfitTypeAGlanceWidget::class.java)
        outfitAGlanceIds.forEach { glanceId ->
            outfitAWidget.update(context, glanceId)
        }
        
        val outfitBWidget = OutfitTypeBGlanceWidget()
        val outfitBGlanceIds = manager.getGlanceIds(OutfitTypeBGlanceWidget::class.java)
        outfitBGlanceIds.forEach { glanceId ->
            outfitBWidget.update(context, glanceId)
        }
    } catch (e: Exception) {
        DLog.e("GlanceWidgetUpdater: Error updating Glance widgets - ${e.message}")
    }
}
