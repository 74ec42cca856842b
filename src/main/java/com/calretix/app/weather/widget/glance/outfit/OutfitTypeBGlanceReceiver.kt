/*
 * Binds the type B outfit widget to the shared base receiver by supplying an
 * OutfitTypeBGlanceWidget instance.
 */
package com.calretix.app.weather.widget.glance.outfit

import androidx.glance.appwidget.GlanceAppWidget

import com.calretix.app.weather.widget.glance.common.BaseGlanceWidgetReceiver

class OutfitTypeBGlanceReceiver : BaseGlanceWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = OutfitTypeBGlanceWidget()
}
