/*
 * Holds fixed Color constants for the widget configuration screens, grouped by role. Each one is a
 * val on a singleton object, so composables read them directly with no theme lookup.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.ui.graphics.Color

/**
 * 설정 화면 전용 색상 모음
 */
object ConfigColors {
    // 배경
    val background = Color(0xFFF0F4F8)
    val cardBackground = Color.White

    // 텍스트
    val textPrimary = Color(0xFF1A1E22)
    val textSecondary = Color(0xFF33373B)
    val textTertiary = Color(0xFF65696D)
    val textDisabled = Color(0xFF7E8286)

    // 아이콘
    val iconInactive = Color(0xFFC9CDD1)

    // Accent (상호작용 요소)
    val accent = Color(0xFF118CFE)
    val accentLight = Color(0xFFDAEDFF)

    // 버튼
    val buttonEnabled = Color(0xFF118CFE)
    /**
     * buttonDisabled has the same value as divider, and buttonTextDisabled the same as
     * textSecondary, again without any link between them.
     */
    val buttonDisabled = Color(0xFFE2E6EA)
    val buttonTextEnabled = Color.White
    val buttonTextDisabled = Color(0xFF33373B)

    // 구분선
    val divider = Color(0xFFE2E6EA)
    val dividerStrong = Color(0xFFC9CDD1)

    // 경고/오류
    val warning = Color(0xFFFF9800)
    val error = Color(0xFFD30F04)

    // 스위치 전용
    val switchActiveColor = Color(0xFF0076E3)
    val switchActiveTrackColor = Color(0xFFA9D6FF)
    val switchInactiveTrackColor = Color(0xFFB0B4B8)
    val switchInactiveThumbColor = Color(0xFF979B9F)

    // 배경 오버레이
    val backdrop = Color(0x80000000)
}
