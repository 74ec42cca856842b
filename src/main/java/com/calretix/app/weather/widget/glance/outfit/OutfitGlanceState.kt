package com.calretix.app.weather.widget.glance.outfit

/**
 * Outfit Widget의 상태 정보.
 */
data class OutfitGlanceState(
    val favoriteJson: String? = null,
    val weatherDataJson: String? = null,
    val backgroundColor: String = "default",
    val backgroundOpacity: Float = 1.0f,
    val showLocationName: Boolean = true,
    val showTemperature: Boolean = true,
    val showOutfitDescription: Boolean = true,
    val isMale: Boolean = true,
    val sensitivity: String = "Normal",
    val startHour: Int = 9,
    val endHour: Int = 21,
    val clothesIndicesJson: String? = null,
    val themeType: String = "photo",
    val showBackground: Boolean = true,
    val widgetType: String = "A",
    val isLoading: Boolean = false,
    val lastUpdatedAt: Long = 0L,
    val isFavoriteRemoved: Boolean = false,
    val isPreview: Boolean = false,
    val isStaleData: Boolean = false // 데이터가 구식일 경우
)
