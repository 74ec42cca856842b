/*
 * Immutable snapshot of what an outfit widget shows; its defaults describe a loading state with no
 * place name, zeroed coordinates and zeroed resource ids.
 */
package com.calretix.app.weather.widget.glance.outfit

data class OutfitParsedData(
    val isLoading: Boolean = true,
    val locationName: String? = null,
    val isGpsLocation: Boolean = true,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val weatherSummary: String = "",
    val feelsLikeHigh: String = "H --°",
    val feelsLikeLow: String = "L --°",
    val feelsLikeHighValue: Int? = null,
    val feelsLikeLowValue: Int? = null,
    val topItemName: String = "",
    val outerItemName: String? = null,
    val displayImageResId: Int = 0,
    val topImageResId: Int = 0,
    val outerImageResId: Int = 0,
    val iconNumber: Int? = null,
    val weatherIconResId: Int = 0
)
