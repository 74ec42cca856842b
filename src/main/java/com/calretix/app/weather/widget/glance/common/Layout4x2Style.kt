package com.calretix.app.weather.widget.glance.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Style constants for the 4x2 wide layout.
 */
object Layout4x2Style {

    // ============================================
    // Colors
    // ============================================

    /** Primary text color (location, temperature, ...) */
    val textColor = Color.White

    /** Secondary text color */
    val textColorSecondary = Color.White

    /** Divider color */
    val dividerColor = Color.White.copy(alpha = 0.2f)

    // ============================================
    // Layout
    // ============================================

    /** Widget corner radius */
    val cornerRadius = 32.dp

    /** Horizontal padding of the whole widget */
    val contentPadding = 20.dp

    /** Vertical padding of the whole widget */
    val contentPaddingVertical = 12.dp

    // ============================================
    // Left section
    // ============================================

    /** Horizontal padding of the left section */
    val leftSectionPadding = 16.dp

    /** Width of the left section */
    val leftSectionWidth = 157.dp

    /** Weather icon size */
    val weatherIconSize = 40.dp

    /** GPS icon size */
    val gpsIconSize = 10.dp

    /** Top margin of the temperature */
    val tempTopMargin = 10.dp

    /** Overlap used to lift the description towards the temperature line */
    val descOverlap = 6.dp

    /** Top offset of the weather description */
    val descTopOffset = 64.dp

    // ============================================
    // Chrome (refresh / settings)
    // ============================================

    /** Update time text size */
    val updateTimeFontSize = 12.dp

    /** Refresh icon size */
    val refreshIconSize = 16.dp

    /** Settings icon size */
    val settingsIconSize = 16.dp

    /** Gap between chrome elements */
    val chromeGap = 2.dp

    /** Touch area size */
    val touchAreaSize = 44.dp

    // ============================================
    // Right section
    // ============================================

    /** Horizontal padding of the right section */
    val rightSectionPadding = 10.dp

    // ============================================
    // Hourly forecast
    // ============================================

    /** Width of each hourly item */
    val hourlyItemWidth = 48.dp

    /** Horizontal gap between hourly items */
    val hourlyItemGap = 2.dp

    /** Hourly weather icon size */
    val hourlyIconSize = 20.dp

    /** Hourly time text size */
    fun getHourlyTimeFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        // Levels 1 and 2 share 15dp. The hourly temperature below still grows between them (15 to
        // 16).
        0 -> 14.dp
        1 -> 15.dp
        2 -> 15.dp
        else -> 14.dp
    }

    /** Hourly temperature text size */
    fun getHourlyTempFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        0 -> 13.dp
        1 -> 15.dp
        2 -> 16.dp
        else -> 13.dp
    }

    // ============================================
    // Daily forecast
    // ============================================

    /** Gap between daily forecast rows */
    val dailyRowGap = 10.dp

    /** Minimum width of the day-of-week text (depends on the language), plus fontSizeLevel dp. */
    fun getDayOfWeekMinWidth(fontSizeLevel: Int = 0, locale: Locale = Locale.getDefault()): Dp {
        // Only the language code is compared, so every region of a language (zh-TW and zh-CN
        // alike) gets the same width. The default locale is read on each call, not once.
        val base: Dp = when (locale.language) {
            "ko", "ja", "zh" -> 16.dp
            "vi" -> 24.dp
            "hi" -> 24.dp
            else -> 12.dp
        }
        // Unlike the other level-based sizes, the level is not clamped. For example, "vi" at level
        // 2 gives 24 + 2 = 26dp, and English at level 0 gives 12dp. A level of 5 would add 5dp.
        return base + fontSizeLevel.dp
    }

    /** Day-of-week text size */
    fun getDailyFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        0 -> 14.dp
        1 -> 16.dp
        2 -> 18.dp
        else -> 14.dp
    }

    /** Daily weather icon size */
    val dailyIconSize = 20.dp

    /** Gap to the right of the day-of-week text */
    val dailyDayToIconGap = 12.dp

    /** Gap between the icon and the temperatures */
    val dailyTempGap = 4.dp

    /** Divider thickness */
    val dividerThickness = 1.dp

    // ============================================
    // Text sizes
    // ============================================

    /** Location text size */
    val locationFontSize = 12.dp

    /** Temperature text size */
    val tempFontSize = 48.dp

    /** Weather description text size */
    fun getDescFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        0 -> 14.dp
        1 -> 16.dp
        2 -> 18.dp
        else -> 14.dp
    }

    /** Bottom info text size */
    fun getBottomInfoFontSize(fontSizeLevel: Int) = when (fontSizeLevel) {
        // This uses the same 14/16/18 scale as the description and daily text, so all three stay
        // matched in size.
        0 -> 14.dp
        1 -> 16.dp
        2 -> 18.dp
        else -> 14.dp
    }

    /** Bottom info icon size */
    val bottomInfoIconSize = 16.dp

    /** Bottom info icon size grown by fontSizeLevel dp. */
    fun getBottomInfoIconSize(fontSizeLevel: Int) = bottomInfoIconSize + fontSizeLevel.dp

    // ============================================
    // Gaps
    // ============================================

    /** Gap between the weather description and the bottom info */
    val descToBottomInfoGap = 3.dp

    /** Basic gap between elements */
    val elementGap = 2.dp

    /** Gap between the bottom info and the settings icon */
    val bottomInfoToSettingsGap = 4.dp

    /** Bottom padding of the hourly list */
    val hourlyBottomPadding = 10.dp

    /** Horizontal padding of the hourly row */
    fun getHourlyHorizontalPadding(fontSizeLevel: Int) = when (fontSizeLevel) {
        // The padding shrinks as the text grows (20, 16, 14), giving larger hourly items more
        // width in the same row.
        0 -> 20.dp
        1 -> 16.dp
        2 -> 14.dp
        else -> 20.dp
    }

    /** Bottom padding of the hourly list per font size level */
    fun getHourlyBottomPadding(fontSizeLevel: Int) = when (fontSizeLevel) {
        // The padding shrinks with larger levels to leave vertical room for the bigger hourly
        // text.
        0 -> 10.dp
        1 -> 8.dp
        2 -> 6.dp
        else -> 10.dp
    }

    /** Maximum width of a temperature text of maxCharCount characters */
    fun getMaxTempWidth(fontSizeLevel: Int, maxCharCount: Int) = when (fontSizeLevel) {
        // Example: level 0 with maxCharCount 3 gives 8dp × 3 = 24dp. Here else covers level 2 and
        // any unknown level, so unknown levels get the widest size, not the level 0 size.
        0 -> 8.dp * maxCharCount
        1 -> 9.dp * maxCharCount
        else -> 10.dp * maxCharCount
    }

    /** Horizontal padding of the daily forecast rows */
    fun getDailyHorizontalPadding(fontSizeLevel: Int) = when (fontSizeLevel) {
        // The padding narrows as the daily text grows (30, 27, 23).
        0 -> 30.dp
        1 -> 27.dp
        2 -> 23.dp
        else -> 30.dp
    }

    /** Top padding of the daily forecast */
    fun getDailyTopPadding(fontSizeLevel: Int) = when (fontSizeLevel) {
        0 -> 20.dp
        1 -> 18.dp
        2 -> 16.dp
        else -> 20.dp
    }
}
