/*
 * Supplies an OutfitTypeAGlanceWidget instance through the glanceAppWidget property declared by
 * BaseGlanceWidgetReceiver.
 */
package com.calretix.app.weather.widget.glance.outfit

import androidx.glance.appwidget.GlanceAppWidget

import com.calretix.app.weather.widget.glance.common.BaseGlanceWidgetReceiver

class OutfitTypeAGlanceReceiver : BaseGlanceWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = OutfitTypeAGlanceWidget()
}
