package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Style constants for the 4x1 layout.
 *
 * Single-row structure:
 * [left (GPS only): GPS icon + location / weather icon] - [right: temperature / description / sub info]
 */
object Layout4x1Style {

    // ============================================
    // Colors
    // ============================================

    /** Primary text color (location, temperature, ...) */
    val textColor = Color.White

    /** Secondary text color */
    val textColorSecondary = Color.White.copy(alpha = 0.7f)

    // ============================================
    // Layout
    // ============================================

    /** Widget corner radius */
    val cornerRadius = 45.dp

    /** Horizontal padding of the whole widget */
    val horizontalPadding = 30.dp

    /** Gap between the left section and the right section */
    val leftToRightGap = 8.dp

    /** Vertical gap between location and temperature */
    val locationTempOffset = 3.dp

    /** Location text size */
    val locationFontSize = 12.dp

    /** Temperature text size */
    val tempFontSize = 32.dp

    // ============================================
    // Left section
    // ============================================

    /** Weather icon size */
    val weatherIconSize = 46.dp

    /** GPS icon size */
    val gpsIconSize = 10.dp

    /** Vertical gap between the weather icon and the text */
    val weatherIconToTextGap = 8.dp

    /** Vertical gap between the GPS icon and the location name */
    val gpsToLocationGap = 2.dp

    // ============================================
    // Chrome (refresh / settings)
    // ============================================

    /** Chrome icon size */
    val chromeIconSize = 14.dp

    /** Chrome time text size */
    val chromeTimeFontSize = 12.dp

    /** Touch area size */
    val touchAreaSize = 40.dp

    /** Touch area offset */
    val touchAreaOffset = 13.dp

    // ============================================
    // Right section
    // ============================================

    /** Top margin of the temperature */
    val tempTopMargin = 12.dp

    // ============================================
    // Text sizes
    // ============================================

    /** Weather description text size */
    fun descFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        // fontSizeLevel is expected to be 0 to 2. Any other value falls back to the level 0 size,
        // as in the other level-based sizes here.
        0 -> 16.dp
        1 -> 18.dp
        2 -> 20.dp
        else -> 16.dp
    }

    /** Sub info text size */
    fun subInfoFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        // Each level stays 2dp below the description size (16/14, 18/16, 20/18).
        0 -> 14.dp
        1 -> 16.dp
        2 -> 18.dp
        else -> 14.dp
    }

    /** Sub info icon size */
    fun subInfoIconSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        // The steps are uneven (18, 19, 22), so the icon grows most at level 2.
        0 -> 18.dp
        1 -> 19.dp
        2 -> 22.dp
        else -> 18.dp
    }

    // ============================================
    // Gaps
    // ============================================

    /** Gap between the weather description and the sub info */
    fun descToSubInfoGap(showChrome: Boolean, isKorean: Boolean) = when {
        // Chrome visible: narrow gap
        showChrome -> 2.dp
        // This is reached only without chrome. When chrome is shown, Korean also gets the 2dp gap.
        isKorean -> 8.dp
        else -> 6.dp
    }

    /** Gap between the chrome and the content; slightly wider for the small level (0). */
    fun chromeToContentGap(fontSizeLevel: Int) = when (fontSizeLevel) {
        // Only level 0 gets 4dp. Levels 1 and 2, and any out-of-range level, get 2dp.
        0 -> 4.dp
        else -> 2.dp
    }

    /** Gap between a sub info icon and its text */
    val subInfoIconToTextGap = 4.dp
}
