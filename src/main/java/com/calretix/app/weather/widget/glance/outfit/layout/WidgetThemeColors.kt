/*
 * Defines fixed Compose colors for a dark and a light widget palette; OutfitLayoutTypeBStyle takes
 * its dark primary and tertiary text colors and the light primary text color from here.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.ui.graphics.Color

/**
 * Color palette for the widget's dark and light themes.
 */
object WidgetThemeColors {
    // Dark theme
    val darkBackground: Color = Color(0xFF3A3A3D)
    val darkTextPrimary: Color = Color.White
    val darkTextSecondary: Color = Color.White
    /**
     * The dark theme dims text and icons with 70% alpha on white, while the light theme uses
     * opaque grays.
     */
    val darkTextTertiary: Color = Color.White.copy(alpha = 0.7f)
    val darkIconTint: Color = Color.White.copy(alpha = 0.7f)
    val darkDivider: Color = Color.White.copy(alpha = 0.2f)

    // Light theme
    val lightBackground: Color = Color.White
    val lightTextPrimary: Color = Color(0xFF33373B)
    val lightTextSecondary: Color = Color(0xFF7E8286)
    val lightTextTertiary: Color = Color(0xFFB0B4B8)
    val lightIconTint: Color = Color(0xFFB0B4B8)
    val lightDivider: Color = Color(0xFFE0E0E0)
}
