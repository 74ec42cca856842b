package com.calretix.app.weather.widget.glance.common

import android.util.Log
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Glance 위젯 전용 반응형 브레이크포인트
 *
 * - Glance: 4가지 레이아웃 타입 (SMALL_NARROW, SMALL_TALL, WIDE_NARROW, WIDE_TALL)
 */
object GlanceBreakpoint {

    // --- Basic Breakpoints ---
    // Glance는 셀 기반 시스템이므로 주로 높이로 1셀/2셀/3셀 구분
    val WIDTH_BREAKPOINT: Dp = 285.dp
    val HEIGHT_BREAKPOINT: Dp = 140.dp
    private val HEIGHT_THRESHOLD: Dp = 120.dp
    private val HEIGHT_3CELL_THRESHOLD: Dp = 250.dp  // 3셀 높이 기준

    // --- Aspect Ratio Thresholds ---
    private const val RATIO_SQUARE_MAX = 1.45f
    private const val RATIO_WIDE_MIN = 3.2f


    /**
     * 메인 레이아웃용 - 4가지 타입으로 분류
     */
    fun getLayoutType(size: DpSize): GlanceLayoutType {
        // Dp / Dp gives a Float. A zero height gives Infinity (WIDE_NARROW) or NaN (SMALL_NARROW,
        // since every comparison is false).
        val ratio = size.width / size.height
        val height = size.height

        // 3셀 이상 높이면 무조건 WIDE_TALL (aspect ratio 무시)
        val type = if (height > HEIGHT_3CELL_THRESHOLD) {
            GlanceLayoutType.SIZE_WIDE_TALL
        } else {
            when {
                // 정사각형 or 세로형
                ratio < RATIO_SQUARE_MAX ->
                    GlanceLayoutType.SIZE_SMALL_TALL
                // 가로형
                else -> {
                    // The ratio test runs before the height test: 400 x 100dp (4.0) is
                    // WIDE_NARROW, 300 x 100dp (3.0) is SMALL_NARROW, and 300 x 150dp (2.0) is
                    // WIDE_TALL.
                    when {
                        // 매우 넓은 가로형
                        ratio > RATIO_WIDE_MIN ->
                            GlanceLayoutType.SIZE_WIDE_NARROW
                        // 일반 + 낮음 (1셀)
                        height < HEIGHT_THRESHOLD ->
                            GlanceLayoutType.SIZE_SMALL_NARROW
                        // 일반 + 중간/높음 (2셀)
                        else ->
                            GlanceLayoutType.SIZE_WIDE_TALL
                    }
                }
            }
        }

        val logMessage = StringBuilder().apply {
            append("Size: ${size.width} x ${size.height}, ")
            append("Ratio: ${"%.2f".format(ratio)}, ")
            append("Height: $height, ")
            append("Layout: $type")
        }.toString()

        Log.d("GlanceBreakpoint", logMessage)

        return type
    }

    /**
     * 빅텍스트 전달용 레이아웃 - 두 가지만 전달함
     */
    fun getBigTextLayoutType(size: DpSize): GlanceLayoutType {
        val ratio = size.width / size.height

        // Height is ignored here. A ratio of exactly 1.45 counts as wide, matching the ratio <
        // 1.45 test in getLayoutType.
        val isWide = ratio > RATIO_SQUARE_MAX

        val type = if (isWide)
            GlanceLayoutType.SIZE_WIDE_TALL
        else
            GlanceLayoutType.SIZE_SMALL_TALL

        return type
    }
}
