/*
 * Holds everything a weather widget draws: the weather JSON, background and theme choices, which
 * controls show, font size level and status flags.
 */
package com.calretix.app.weather.widget.glance.weather

/**
 * Every field has a default, so an empty constructor call yields an opaque photo-themed widget
 * with all controls shown.
 */
data class WeatherGlanceState(
    val weatherDataJson: String? = null,
    val backgroundColor: String = "default",
    val backgroundOpacity: Float = 1f,
    val showBackground: Boolean = true,
    val themeType: String = "photo",
    val showRefresh: Boolean = true,
    val showUpdateTime: Boolean = true,
    val showSettings: Boolean = true,
    val fontSizeLevel: Int = 0,
    val isEnglishPreview: Boolean = false,
    val lastUpdatedAt: Long = 0L,
    val subInfoType: String = WidgetSubInfoType.CLOTHES.key,
    val isLoading: Boolean = false,
    val isFavoriteRemoved: Boolean = false,
    val isPreview: Boolean = false,
    val isStaleData: Boolean = false
)
