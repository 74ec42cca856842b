package com.calretix.app.weather.widget.glance.common

/**
 * 시간별 예보 아이템 데이터 클래스
 * 
 * @param hour 시간 정보
 * @param iconRes 아이콘 리소스 ID
 * @param temperature 온도 정보
 * @param amPmText 오전/오후 텍스트 (큰 폰트용)
 * @param hourText 시간 텍스트 (큰 폰트용)
 * @param isAmPmBefore 오전/오후가 앞에 있는지 여부 (큰 폰트용)
 * @param useVerticalLayout 세로 레이아웃 사용 여부
 */
data class HourlyForecastItem(
  val hour: String,
  val iconRes: Int,
  val temperature: String,
  val amPmText: String? = null,
  val hourText: String? = null,
  val isAmPmBefore: Boolean = false,
  val useVerticalLayout: Boolean = false
)
