/*
 * Backs this 2x1 widget receiver with its own new WeatherGlanceWidget instance, which draws the
 * widget.
 */
package com.calretix.app.weather.widget.glance.weather

import androidx.glance.appwidget.GlanceAppWidget

import com.calretix.app.weather.widget.glance.common.BaseGlanceWidgetReceiver

class Weather2x1GlanceReceiver : BaseGlanceWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WeatherGlanceWidget()
}
