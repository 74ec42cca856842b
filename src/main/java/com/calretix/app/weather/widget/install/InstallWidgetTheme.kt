package com.calretix.app.weather.widget.install

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.calretix.app.weather.R

/** 설치 가이드 화면에서 위젯 미리보기에 적용되는 테마(사진 원본 또는 단색). */
enum class InstallWidgetTheme(
    @get:StringRes val labelResId: Int,
    /** 단색 테마용 색상. null이면 사진 테마. */
    val color: Color? = null,
    /** 사진 테마용 이미지 리소스. null이면 단색 테마. */
    val imageResId: Int? = null,
    val hasBorder: Boolean = false,
) {
    /**
     * Each entry sets exactly one of imageResId or color. PHOTO is the only image theme.
     */
    PHOTO(
        R.string.widget_install_theme_photo,
        imageResId = R.drawable.weather_bg__sun__2x2,
    ),
    WEATHER(
        R.string.widget_install_theme_weather,
        color = Color(0xFF118CFE),
    ),
    DARK(
        R.string.widget_install_theme_dark,
        color = Color(0xFF3A3A3D),
    ),
    /**
     * LIGHT is the only entry with hasBorder set.
     */
    LIGHT(
        R.string.widget_install_theme_light,
        color = Color.White,
        hasBorder = true,
    ),
}
