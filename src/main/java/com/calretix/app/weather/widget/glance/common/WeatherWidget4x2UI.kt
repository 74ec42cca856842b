package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calretix.app.weather.R

/**
 * 4x2 날씨 위젯 공유 데이터 클래스
 *
 * - isPhotoTheme: 사진 테마 여부
 * - themeType: 테마 타입 (기본 "weather")
 * - iconNumber: 날씨 아이콘 번호
 *
 * 레이아웃 기본값은 Layout4x2Style 싱글톤에서 가져옵니다.
 *
 * @property showRefresh 새로고침 버튼 표시
 * @property showUpdateTime 업데이트 시간 표시
 * @property showSettings 설정 버튼 표시
 * @property refreshIconSize 새로고침 아이콘 크기
 * @property settingsIconSize 설정 버튼 크기
 * @property chromeGap 아이템 gap
 * @property touchAreaSize 아이콘 터치 영역 크기
 */
data class WeatherWidget4x2UI(
    // ========== 플레이스홀더 기본값 ==========
    val locationName: String = "대치2동호로롤로롤로",
    val temperature: String = "24°",
    val weatherDescription: String = "어제보다 5° 높아요 아니 많이 높아요 이이이",
    val bottomInfoIcon: Int = R.drawable.fine_dust_icon_eight_level_small_2,
    val bottomInfoText: String = "좋음",
    val weatherIconRes: Int = R.drawable.widget_weather_icon__sun,
    val updateTime: String = "오전 7:30",
    val isGpsLocation: Boolean = true,

    // ========== 테마 확장 ==========
    /** 날씨 아이콘 번호 */
    val iconNumber: Int? = null,

    // ========== 시간별 예보 ==========
    val hourlyForecast: List<HourlyForecastItemUI> = listOf(
        HourlyForecastItemUI("11시", R.drawable.widget_weather_icon__sun, "25°"),
        HourlyForecastItemUI("12시", R.drawable.widget_weather_icon__rain, "22°"),
        HourlyForecastItemUI("13시", R.drawable.widget_weather_icon__cloud, "20°")
    ),

    // ========== 일별 예보 ==========
    val dailyForecast: List<DailyForecastItemUI> = listOf(
        DailyForecastItemUI("금", R.drawable.widget_weather_icon__sun, "15°", "25°"),
        DailyForecastItemUI("토", R.drawable.widget_weather_icon__rain, "12°", "20°")
    ),

    // ========== 색상 ==========
    val bgStartColor: Color = Color(0xFF118CFE),  // #118CFE
    val bgEndColor: Color = Color(0xFF0076E3),    // #0076E3

    // ========== 색상 (Layout4x2Style 참조) ==========
    val textColor: Color = Layout4x2Style.textColor,
    val textColorSecondary: Color = Layout4x2Style.textColorSecondary,
    val dividerColor: Color = Layout4x2Style.dividerColor,

    // ========== 레이아웃 (Layout4x2Style 참조) ==========
    val cornerRadius: Dp = Layout4x2Style.cornerRadius,
    val contentPadding: Dp = Layout4x2Style.contentPadding,

    // ========== Column1 (Layout4x2Style 참조) ==========
    val leftSectionWidth: Dp = Layout4x2Style.leftSectionWidth,
    val leftSectionPadding: Dp = Layout4x2Style.leftSectionPadding,
    val weatherIconSize: Dp = Layout4x2Style.weatherIconSize,
    val gpsIconSize: Dp = Layout4x2Style.gpsIconSize,
    val tempTopMargin: Dp = Layout4x2Style.tempTopMargin,
    val descTopOffset: Dp = Layout4x2Style.descTopOffset,

    // ========== Column2 (Layout4x2Style 참조) ==========
    val rightSectionPadding: Dp = Layout4x2Style.rightSectionPadding,

    // ========== 시간별 카드 (Layout4x2Style 참조) ==========
    val hourlyItemWidth: Dp = Layout4x2Style.hourlyItemWidth,
    val hourlyIconSize: Dp = Layout4x2Style.hourlyIconSize,
    val hourlyHorizontalPadding: Dp = Layout4x2Style.getHourlyHorizontalPadding(0),
    val hourlyBottomPadding: Dp = Layout4x2Style.hourlyBottomPadding,

    // ========== 일별 행 (Layout4x2Style 참조) ==========
    val dailyRowGap: Dp = Layout4x2Style.dailyRowGap,
    val dailyIconSize: Dp = Layout4x2Style.dailyIconSize,
    val dailyDayToIconGap: Dp = Layout4x2Style.dailyDayToIconGap,
    val dailyTempGap: Dp = Layout4x2Style.dailyTempGap,

    // ========== 구분선 (Layout4x2Style 참조) ==========
    val dividerThickness: Dp = Layout4x2Style.dividerThickness,

    // ========== 텍스트 크기 (Layout4x2Style 참조) ==========
    val locationFontSize: Dp = Layout4x2Style.locationFontSize,
    val tempFontSize: Dp = Layout4x2Style.tempFontSize,
    val updateTimeFontSize: Dp = Layout4x2Style.updateTimeFontSize,

    // ========== Chrome 버튼 ==========
    val showRefresh: Boolean = false,            // 새로고침 버튼 표시
    val showUpdateTime: Boolean = false,         // 업데이트 시간 표시
    val showSettings: Boolean = false,           // 설정 버튼 표시
    val showBackground: Boolean = true,          // 배경 표시
    val isPhotoTheme: Boolean = false,           // 사진 테마 여부
    val themeType: String = "weather",           // 테마 타입
    val refreshIconSize: Dp = Layout4x2Style.refreshIconSize,
    val settingsIconSize: Dp = Layout4x2Style.settingsIconSize,
    val chromeGap: Dp = Layout4x2Style.chromeGap,
    val touchAreaSize: Dp = Layout4x2Style.touchAreaSize,

    // ========== 크기 레벨 ==========
    val fontSizeLevel: Int = 0,                  // 글자 크기 레벨 (기본 0)
    val debugTouchArea: Boolean = false          // 터치 영역 디버그 표시
) {
    // ========== fontSizeLevel 기반 크기 (Layout4x2Style에서 가져옴) ==========
    val descFontSize: Dp get() = Layout4x2Style.getDescFontSize(fontSizeLevel)
    // These sizes are getters, not constructor properties, so they are left out of equals,
    // hashCode, toString and copy. Each is computed again from fontSizeLevel on every read, so a
    // copy with a new fontSizeLevel changes all of them together.
    val bottomInfoFontSize: Dp get() = Layout4x2Style.getBottomInfoFontSize(fontSizeLevel)
    val bottomInfoIconSize: Dp get() = Layout4x2Style.getBottomInfoIconSize(fontSizeLevel)
    // The hourly time and temperature text sizes follow fontSizeLevel. hourlyItemWidth and
    // hourlyIconSize keep their constructor values whatever the level is.
    val hourlyTimeFontSize: Dp get() = Layout4x2Style.getHourlyTimeFontSize(fontSizeLevel)
    val hourlyTempFontSize: Dp get() = Layout4x2Style.getHourlyTempFontSize(fontSizeLevel)
    val dailyFontSize: Dp get() = Layout4x2Style.getDailyFontSize(fontSizeLevel)
    // dailyHorizontalPadding follows fontSizeLevel on every read. The hourlyHorizontalPadding
    // default is taken once with level 0 and only changes if it is passed in explicitly.
    val dailyHorizontalPadding: Dp get() = Layout4x2Style.getDailyHorizontalPadding(fontSizeLevel)
    // fontSizeLevel reaches Layout4x2Style unchanged, including negative or large values, so any
    // range handling is up to those getters.
    val dailyTopPadding: Dp get() = Layout4x2Style.getDailyTopPadding(fontSizeLevel)
}
