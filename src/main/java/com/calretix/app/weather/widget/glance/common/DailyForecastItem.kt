/*
 * One day's forecast row: the day label, the icon drawable, and the min and max temperatures as
 * text.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.annotation.DrawableRes

data class DailyForecastItem(
    val dayOfWeek: String,
    @DrawableRes val iconRes: Int,
    val minTemp: String,
    val maxTemp: String,
)
