/*
 * Holds two composable lambdas as shared single instances for the config preview: a translucent
 * accent placeholder box sized for each WidgetSizeType, and a fixed MenuRow for the additional
 * weather info entry.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.app.weather.widget.glance.common.config.ConfigColors

/**
 * Cached lambdas for ConfigPreview.kt
 */
internal object ComposableSingletonsConfigPreviewKt {
    /**
     * The size comes from WidgetPreviewSizes, so for SIZE_4x1 the box is 376.dp by 88.dp, filled
     * with the accent color at 30% alpha.
     */
    val previewPlaceholderLambda: @Composable (WidgetSizeType) -> Unit = { sizeType ->
        val previewWidth = WidgetPreviewSizes.getPreviewWidth(sizeType)
        val previewHeight = WidgetPreviewSizes.getPreviewHeight(sizeType)
        Box(
            modifier = Modifier
                .size(previewWidth, previewHeight)
                .background(
                    color = ConfigColors.accent.copy(alpha = 0.3f)
                )
        )
    }

    val subInfoMenuRowLambda: @Composable ColumnScope.() -> Unit = {
        MenuRow(
            title = "추가 날씨 정보",
            value = "미세먼지",
            onClick = { }
        )
    }
}
