package com.calretix.app.weather.widget.glance.common

/**
 * Glance 위젯 레이아웃 타입
 */
enum class GlanceLayoutType {
    /** 일반 크기 + 낮음 (1셀) */
    SIZE_SMALL_NARROW,
    /** 정사각형 or 세로형 (비율 < 1.45) */
    SIZE_SMALL_TALL,
    /** 넓은 가로형 (비율 > 3.2) */
    SIZE_WIDE_NARROW,
    /** 일반 크기 + 중간/높음 (2셀 이상) */
    SIZE_WIDE_TALL,
}
