package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calretix.app.weather.R

/**
 * 2x2 위젯 UI 렌더링 컨테이너 (백그라운드 + 크롬 + 테마 리소스 포함).
 *
 * 스타일 관련 기본값은 [Layout2x2Style]에서 가져오므로 Compose 렌더러와
 * Glance DP 계산이 동일한 스타일 소스를 공유한다.
 */
data class WeatherWidget2x2UI(
    val locationName: String = "위치이엄청길어요엄처엉",
    val temperature: String = "24°",
    val weatherDescription: String = "3시간 안에 비소식 있음!",
    val bottomInfoIcon: Int = R.drawable.fine_dust_icon_eight_level_small_2,
    val bottomInfoText: String = "좋음",
    val weatherIconRes: Int = R.drawable.widget_weather_icon__sun,
    val updateTime: String = "오전 7:30",
    val isGpsLocation: Boolean = true,
    val iconNumber: Int? = null,
    val bgStartColor: Color = Color(0xFF118CFE),
    val bgEndColor: Color = Color(0xFF0076E3),
    // 스타일 기본값
    val textColor: Color = Layout2x2Style.textColor,
    val textColorSecondary: Color = Layout2x2Style.textColorSecondary,
    val cornerRadius: Dp = Layout2x2Style.cornerRadius,
    val contentPadding: Dp = Layout2x2Style.contentPadding,
    val weatherIconPadding: Dp = Layout2x2Style.weatherIconPadding,
    val weatherIconSize: Dp = Layout2x2Style.weatherIconSize,
    val gpsIconSize: Dp = Layout2x2Style.gpsIconSize,
    val bottomInfoIconSize: Dp = Layout2x2Style.bottomInfoIconSize,
    val locationToIconGap: Dp = Layout2x2Style.locationToIconGap,
    val bottomInfoToSettingsGap: Dp = Layout2x2Style.bottomInfoToSettingsGap,
    val tempToDescGap: Dp = Layout2x2Style.tempToDescGap,
    val descToBottomInfoGap: Dp = Layout2x2Style.descToBottomInfoGap,
    val elementGap: Dp = Layout2x2Style.elementGap,
    val locationFontSize: Dp = Layout2x2Style.locationFontSize,
    val tempFontSize: Dp = Layout2x2Style.tempFontSize,
    val showRefresh: Boolean = false,
    val showUpdateTime: Boolean = false,
    val showSettings: Boolean = false,
    val showBackground: Boolean = true,
    val isPhotoTheme: Boolean = false,
    val themeType: String = "weather",
    val refreshIconSize: Dp = Layout2x2Style.refreshIconSize,
    val settingsIconSize: Dp = Layout2x2Style.settingsIconSize,
    val updateTimeFontSize: Dp = Layout2x2Style.updateTimeFontSize,
    val chromeGap: Dp = Layout2x2Style.chromeGap,
    val touchAreaSize: Dp = Layout2x2Style.touchAreaSize,
    // 터치 영역 디버그 표시
    val debugTouchArea: Boolean = false,
    // 온도/설명 텍스트 상단 여백
    val tempTopMargin: Dp = Layout2x2Style.tempTopMargin,
    val descTopOffset: Dp = Layout2x2Style.descTopOffset
) {
    /** 우측 여백 — [Layout2x2Style.locationRowEndPadding]에서 위임. */
    val locationRowEndPadding: Dp get() = Layout2x2Style.locationRowEndPadding

    /** 설명 폰트 크기 — [Layout2x2Style.getDescFontSize]에서 위임. */
    fun getDescFontSize(fontSizeLevel: Int): Dp = Layout2x2Style.getDescFontSize(fontSizeLevel)

    /** 하단 정보 폰트 크기 — [Layout2x2Style.getBottomInfoFontSize]에서 위임. */
    fun getBottomInfoFontSize(fontSizeLevel: Int): Dp = Layout2x2Style.getBottomInfoFontSize(fontSizeLevel)

    /** 하단 아이콘 크기 — [Layout2x2Style.getBottomInfoIconSize]에서 위임. */
    fun getBottomInfoIconSize(fontSizeLevel: Int): Dp = Layout2x2Style.getBottomInfoIconSize(fontSizeLevel)
}
