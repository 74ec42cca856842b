package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calretix.app.weather.R

/**
 * 4x1 날씨 위젯 UI 상태
 *
 * 디자인 (왼쪽 영역):
 * ```
 *   ┌──────────────────────────────────┐
 *   │                                  │
 *   │  📍 대치2동     · 24°            │  locationTempOffset (위치↔온도)
 *   │  12시간 내 비·눈 없음             │  descToSubInfoGap (설명↔정보)
 *   │  🌼 좋음                [새로고침] │
 *   └──────────────────────────────────┘
 * ```
 *
 * [크롬] 새로고침·갱신시간·설정 중 하나라도 켜지면 showChrome
 * [배경] 기본 그라데이션 + 사진 테마
 */
data class WeatherWidget4x1UI(
    // ── 기본 정보 ──────────────────────────────────────────
    val locationName             : String  = "대치2동",
    val temperature              : String  = "24°",
    val weatherDescription       : String  = "12시간 내 비·눈 없음",
    val bottomInfoIcon           : Int     = R.drawable.fine_dust_icon_eight_level_small_2,
    val bottomInfoText           : String  = "좋음",
    val weatherIconRes           : Int     = R.drawable.widget_weather_icon__sun,
    val updateTime               : String  = "오전 7:30",
    val isGpsLocation            : Boolean = true,
    val isKorean                 : Boolean = true,
    val iconNumber               : Int?    = null,   // 날씨 아이콘 번호

    // ── 색상 ───────────────────────────────────────────────
    val bgStartColor             : Color   = Color(0xFF118CFE),
    val bgEndColor               : Color   = Color(0xFF0076E3),
    val textColor                : Color   = Color.White,
    val textColorSecondary       : Color   = Color.White.copy(alpha = 0.7f),

    // ── 레이아웃 치수 ──────────────────────────────────────
    val cornerRadius             : Dp = Layout4x1Style.cornerRadius,
    val horizontalPadding        : Dp = Layout4x1Style.horizontalPadding,
    val leftToRightGap           : Dp = Layout4x1Style.leftToRightGap,
    val locationTempOffset       : Dp = Layout4x1Style.locationTempOffset,

    // ── 폰트 크기 (Layout4x1Style SSOT) ───────────────────
    val locationFontSize         : Dp = Layout4x1Style.locationFontSize,
    val tempFontSize             : Dp = Layout4x1Style.tempFontSize,
    val weatherIconSize          : Dp = Layout4x1Style.weatherIconSize,
    val gpsIconSize              : Dp = Layout4x1Style.gpsIconSize,

    // ── 갭/여백 ─────────────────────────────────────────────
    val weatherIconToTextGap     : Dp = Layout4x1Style.weatherIconToTextGap,
    val gpsToLocationGap         : Dp = Layout4x1Style.gpsToLocationGap,
    val tempTopMargin            : Dp = Layout4x1Style.tempTopMargin,

    // ── 위젯 크롬 표시 (기본: 전부 OFF) ───────────────────
    val showRefresh              : Boolean = false,
    val showUpdateTime           : Boolean = false,
    val showSettings             : Boolean = false,

    // ── 배경 표시 ──────────────────────────────────────────
    val showBackground           : Boolean = true,
    val isPhotoTheme             : Boolean = false,

    // ── 테마 ───────────────────────────────────────────────
    val themeType                : String  = "weather",

    // ── 크롬 아이콘/시간 ───────────────────────────────────
    val chromeIconSize           : Dp  = Layout4x1Style.chromeIconSize,
    val chromeTimeFontSize       : Dp  = Layout4x1Style.chromeTimeFontSize,

    // ── Glance 터치 영역 ───────────────────────────────────
    /** 새로고침 등 탭 히트 영역 */
    val touchAreaSize            : Dp = Layout4x1Style.touchAreaSize,

    // ── 정보 행 아이콘 ↔ 텍스트 간 여백 ──────────────────
    val subInfoIconToTextGap     : Dp  = Layout4x1Style.subInfoIconToTextGap,

    // ── 글자 크기 레벨 ─────────────────────────────────────
    val fontSizeLevel            : Int = 0,

    /** 터치 영역 디버깅용 테두리 표시 */
    val debugTouchArea           : Boolean = false,
) {
    // True as soon as any one of the three chrome flags is on. All three default to false, so
    // chrome is hidden unless a flag is set. It also feeds descToSubInfoGap, so turning on one
    // control changes the spacing between the description and info rows.
    val showChrome: Boolean get() = showRefresh || showUpdateTime || showSettings

    // Computed on every read from fontSizeLevel, so it follows any copy(fontSizeLevel = ...) and
    // cannot be set separately. Because it sits in the class body, it is not part of equals,
    // hashCode or copy.
    val descFontSize: Dp  get() = Layout4x1Style.descFontSize(fontSizeLevel)
    // Also scales with fontSizeLevel, so the info row text and its icon change size together.
    val subInfoFontSize: Dp  get() = Layout4x1Style.subInfoFontSize(fontSizeLevel)
    val subInfoIconSize: Dp  get() = Layout4x1Style.subInfoIconSize(fontSizeLevel)
    // Takes only fontSizeLevel, not showChrome, so it returns a value even when no chrome is
    // shown.
    val chromeToContentGap: Dp  get() = Layout4x1Style.chromeToContentGap(fontSizeLevel)
    /** 설명 행↔정보 행 간격 */
    val descToSubInfoGap: Dp  get() = Layout4x1Style.descToSubInfoGap(showChrome, isKorean)

}
