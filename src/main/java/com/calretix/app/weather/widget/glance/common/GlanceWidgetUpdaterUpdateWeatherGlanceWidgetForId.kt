package com.calretix.app.weather.widget.glance.common

import android.content.Context
import com.calretix.app.weather.`object`.data.ResponseData

/**
 * Update a specific Weather Glance widget by ID
 */
suspend fun updateWeatherGlanceWidgetForId(
    context: Context,
    appWidgetId: Int,
    weatherData: ResponseData
) {
    // Passes the arguments unchanged, so a top-level caller can reach
    // GlanceWidgetUpdater.updateWeatherGlanceWidget.
    GlanceWidgetUpdater.updateWeatherGlanceWidget(context, appWidgetId, weatherData)
}
