/*
 * Maps each WidgetSizeType to a fixed pair of preview width and height in dp.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 위젯 미리보기 크기 계산 유틸리티
 */
object WidgetPreviewSizes {
    private val previewSizes = mapOf(
        WidgetSizeType.SIZE_2x1 to (176.dp to 88.dp),
        WidgetSizeType.SIZE_2x2 to (176.dp to 201.dp),
        WidgetSizeType.SIZE_4x1 to (376.dp to 88.dp),
        WidgetSizeType.SIZE_4x2 to (376.dp to 201.dp),
    )

    /**
     * A type missing from the map falls back to 176.dp here and to 201.dp for the height, which is
     * the 2×2 size.
     */
    fun getPreviewWidth(sizeType: WidgetSizeType): Dp =
        previewSizes[sizeType]?.first ?: 176.dp

    fun getPreviewHeight(sizeType: WidgetSizeType): Dp =
        previewSizes[sizeType]?.second ?: 201.dp
}
