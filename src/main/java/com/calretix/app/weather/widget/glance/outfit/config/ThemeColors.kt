/*
 * Groups a theme's two background colors with its primary and secondary text colors.
 */
package com.calretix.app.weather.widget.glance.outfit.config

import androidx.compose.ui.graphics.Color

internal data class ThemeColors(
    val bgStartColor: Color,
    val bgEndColor: Color,
    val textColor: Color,
    val textColorSecondary: Color
)
