package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Layout2x2Style {
  val textColor = Color.White
  val textColorSecondary = Color.White
  val cornerRadius = 32.dp
  val contentPadding = 16.dp // 컨테이너 패딩 (모든 방향 16dp)
  val weatherIconSize = 55.dp // 컨테이너 좌측 상단 날씨 아이콘 크기
  val weatherIconPadding = 12.dp // 좌측 상단 아이콘 마진값
  val gpsIconSize = 10.dp // GPS 아이콘 크기
  val bottomInfoIconSize = 16.dp // bottom_info 아이콘 크기
  val locationToIconGap = 4.dp // 지역 텍스트, GPS 아이콘 간 간격
  val bottomInfoToSettingsGap = 4.dp // bottom_info와 설정 버튼 사이 간격
  val tempToDescGap = 0.dp
  val descToBottomInfoGap = 3.dp
  val descTopOffset = 64.dp
  val locationFontSize = 12.dp
  val tempFontSize = 48.dp
  /**
   * The row already sits inside contentPadding, so that is subtracted: 12 + 55 + 4 - 16 = 55dp,
   * which clears the top-left icon.
   */
  val locationRowEndPadding: Dp
    get() = weatherIconPadding + weatherIconSize + locationToIconGap - contentPadding
  val refreshIconSize = 15.dp
  val settingsIconSize = 16.dp
  val updateTimeFontSize = 12.dp
  val chromeGap = 2.dp
  val touchAreaSize = 44.dp
  val elementGap = 2.dp // 요소 간 간격
  val tempTopMargin = 10.dp // 온도 영역 상단 마진
  
  /**
   * Each level adds 1dp with no clamp, so level 2 gives 18dp.
   */
  fun getBottomInfoIconSize(fontSizeLevel: Int): Dp {
    return bottomInfoIconSize + fontSizeLevel.dp
  }
  
  /**
   * Levels outside 0..2 fall back to the level-0 size.
   */
  fun getDescFontSize(fontSizeLevel: Int): Dp {
    return when (fontSizeLevel) {
      0 -> 14.dp
      1 -> 16.dp
      2 -> 18.dp
      else -> 14.dp
    }
  }
  
  fun getBottomInfoFontSize(fontSizeLevel: Int): Dp {
    return when (fontSizeLevel) {
      0 -> 14.dp
      1 -> 16.dp
      2 -> 18.dp
      else -> 14.dp
    }
  }
}
