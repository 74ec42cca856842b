package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.ui.unit.dp

import com.calretix.app.weather.R

/**
 * Type A/B 모두에서 사용하는 공통 레이아웃 값.
 */
object OutfitLayoutCommon {
    /** 날씨 아이콘 기본 리소스. */
    val defaultWeatherIconResId = R.drawable.widget_weather_icon__sun
    val weatherIconSizeA = 22.dp
    /**
     * Both types use a 2dp gap; only the icon size differs, 22dp here against 14dp in B.
     */
    val weatherIconToTempGapA = 2f.dp
    val weatherIconSizeB = 14.dp
    val weatherIconToTempGapB = 2f.dp
}
