package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calretix.app.weather.R

/**
 * 2:1 가로형 위젯 UI 데이터 클래스
 *
 * 크기 관련 값은 Layout2x1Style에 정의된 기본값을 사용한다.
 */
data class WeatherWidget2x1UI(
  val locationName: String = "대치2동",
  val temperature: String = "24°",
  val bottomInfoIcon: Int = R.drawable.fine_dust_icon_eight_level_small_2,
  val bottomInfoText: String = "좋음",
  val weatherIconRes: Int = R.drawable.widget_weather_icon__sun,
  val isGpsLocation: Boolean = true,
  val iconNumber: Int? = null,

  // 배경 그라디언트
  val bgStartColor: Color = Color(0xFF118CFE),
  val bgEndColor: Color = Color(0xFF0076E3),

  // 텍스트 색상
  val textColor: Color = Layout2x1Style.textColor,
  val textColorSecondary: Color = Layout2x1Style.textColorSecondary,

  // 레이아웃 — 기본값은 Layout2x1Style 참조
  val paddingStart: Dp = Layout2x1Style.paddingStart,
  val paddingEnd: Dp = Layout2x1Style.paddingEnd,
  val paddingVertical: Dp = Layout2x1Style.paddingVertical,
  val iconTextGap: Dp = Layout2x1Style.iconTextGap,
  val elementGap: Dp = Layout2x1Style.elementGap,
  val weatherIconSize: Dp = Layout2x1Style.weatherIconSize,
  val gpsIconSize: Dp = Layout2x1Style.gpsIconSize,
  val bottomInfoIconSize: Dp = Layout2x1Style.bottomInfoIconSize,

  // 폰트 크기 — 기본값은 Layout2x1Style 참조
  val locationFontSize: Dp = Layout2x1Style.locationFontSize,
  val tempFontSize: Dp = Layout2x1Style.tempFontSize,
  val tempHeight: Dp = Layout2x1Style.tempHeight,
  val bottomInfoFontSize: Dp = Layout2x1Style.bottomInfoFontSize,

  // 테마 설정
  val showBackground: Boolean = true,
  val isPhotoTheme: Boolean = false,
  val themeType: String = "weather"
)
