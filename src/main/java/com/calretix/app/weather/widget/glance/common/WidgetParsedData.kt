/*
 * Bundles every value one widget render needs: location and coordinates, current temperature, icon
 * and description, a bottom info row, background, update time, visibility flags, font size level,
 * loading state and optional hourly and daily forecast lists. The companion holds the text colors
 * shared by all instances.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color

data class WidgetParsedData(
    val locationName: String,
    val isGpsLocation: Boolean,
    val latitude: Double = 0.0,       // 현재 위치 위도
    val longitude: Double = 0.0,      // 현재 위치 경도
    val temperature: String,
    val weatherIconRes: Int,
    val weatherDescription: String,
    val bottomInfoIcon: Int,
    val bottomInfoText: String,
    val bottomInfoIconNeedsHorizontalFlip: Boolean = false,
    val bgColor: Color,
    val bgDrawableRes: Int,
    val updateTime: String,
    val iconNumber: Int? = null,  // 날씨 아이콘 번호
    val showRefresh: Boolean,
    val showUpdateTime: Boolean,
    val showSettings: Boolean,
    val fontSizeLevel: Int,
    val isLoading: Boolean = false,   // 로딩 상태
    val themeType: String = "weather",
    val showBackground: Boolean = true,  // 배경 표시 여부
    // 시간대별 예보 리스트
    val hourlyForecast: List<HourlyForecastItem> = emptyList(),
    val dailyForecast: List<DailyForecastItem> = emptyList()  // 주간예보
) {
    companion object {
        // 위젯 텍스트 색상
        val textColor: Color = Color.White
        /**
         * Same white as textColor at 70% opacity, for less prominent text.
         */
        val textColorSecondary: Color = Color.White.copy(alpha = 0.7f)
    }
}
