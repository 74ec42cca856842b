/*
 * The callbacks a widget preview gets when a configuration setting changes; A_BasePreviewPopulator
 * implements all five and routes each one to its abstract setters.
 */
package com.calretix.app.weather.widget.configuration.preview

import android.content.Context

interface WidgetPreviewSettingDataListener {
    fun updateTransparency(currentTransparencyPercentage: Int)
    fun updateTextColor(context: Context, textColor: Int, fontSize: Int)
    fun updateBackgroundColor(backgroundColor: Int, widgetBackgroundTransparent: Int)
    fun updateFontSize(context: Context, fontSize: Int)
    fun updateWeatherType(context: Context, appWidgetId: Int, weatherTypePosition: Int)
}
