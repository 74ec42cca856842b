package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Unlike Layout2x2Style, this object has no font-size-level functions, so every size here is a
 * fixed dp value.
 */
object Layout2x1Style {
  // Container padding: [20, 11, 20, 11]
  val paddingVertical = 11.dp
  val paddingStart = 20.dp // 시작 패딩
  val paddingEnd = 20.dp // 끝 패딩
  val textColor = Color.White
  val textColorSecondary = Color.White
  val iconTextGap = 16.dp // 날씨 아이콘과 텍스트 간 간격
  val elementGap = 2.dp // 요소 간 간격
  val weatherIconSize = 43.dp // 날씨 아이콘 크기
  val gpsIconSize = 10.dp // GPS 아이콘 크기
  val bottomInfoIconSize = 12.dp // 하단 정보 아이콘 크기
  val locationFontSize = 12.dp
  val tempFontSize = 30.dp
  val tempHeight = 28.dp // 온도 영역 높이
  val bottomInfoFontSize = 12.dp // 하단 정보 폰트 크기
}
