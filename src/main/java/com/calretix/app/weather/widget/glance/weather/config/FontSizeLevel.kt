package com.calretix.app.weather.widget.glance.weather.config

import androidx.annotation.StringRes
import com.calretix.app.weather.R

/**
 * 폰트 크기 단계 타입
 * @param displayNameResId UI 표시용 이름 리소스 ID
 * @param level 순차적 단계 값
 */
enum class FontSizeLevel(
    @param:StringRes val displayNameResId: Int,
    val level: Int,
) {
    /**
     * Level runs 0, 1, 2 in declaration order; a new step should take the next value.
     */
    DEFAULT(displayNameResId = R.string.widget_font_default, level = 0), // 기본
    LARGE(displayNameResId = R.string.widget_font_large, level = 1),       // 크게
    LARGER(displayNameResId = R.string.widget_font_larger, level = 2),    // 더 크게
}
