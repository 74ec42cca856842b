package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.ui.unit.dp

/**
 * 설정 화면 헤더 전용 치수
 */
object ConfigHeaderDimens {
    /**
     * Same 48dp as selectItemMinHeight, but a separate constant.
     */
    val height = 48.dp
}
