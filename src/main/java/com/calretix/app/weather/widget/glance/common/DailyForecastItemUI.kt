/*
 * Same fields as DailyForecastItem, but iconRes has no @DrawableRes annotation.
 */
package com.calretix.app.weather.widget.glance.common

data class DailyForecastItemUI(
    val dayOfWeek: String,
    val iconRes: Int,
    val minTemp: String,
    val maxTemp: String,
)
