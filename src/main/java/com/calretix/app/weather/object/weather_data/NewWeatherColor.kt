/*
 * Holds six Int colors, one per screen area, with data-class equality and copy.
 */
package com.calretix.app.weather.`object`.weather_data

data class NewWeatherColor(
    val statusBarColor: Int,
    val backgroundStartColor: Int,
    val backgroundEndColor: Int,
    val categoryButtonColor: Int,
    val rowColor: Int,
    val badgeColor: Int
)
