package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.ui.graphics.Color

/**
 * Tooltip-specific colors used only inside this package.
 */
internal object TooltipColors {
    /**
     * Visible only inside this module because the object is internal.
     */
    val background = Color(0xFF2A2A2A)
    val text = Color(0xFFD9D9D9)
}
