package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.ui.unit.sp

/**
 * 설정 화면 전용 폰트 옵션
 */
object ConfigFonts {
    // 폰트 크기
    val titleSize = 15.sp // 제목 텍스트
    /**
     * Every size here is in sp, so it scales with the system font-size setting.
     */
    val valueSize = 14.sp // 값 텍스트
    val buttonSize = 16.sp // 버튼 텍스트
    val captionSize = 12.sp // 주석/부가 정보

    // 헤더 폰트
    val headerSize = 19.sp
}
