package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout Type B (image-overflow) style values.
 *
 * The main text font size switches based on character length (spaces removed):
 *   - <= 12 chars: 20dp
 *   - >  12 chars: 16dp
 * Maximum 2 lines for ellipsize.
 */
object OutfitLayoutTypeBStyle {
    val textColorPrimary: Color = WidgetThemeColors.darkTextPrimary
    /**
     * Secondary text uses the dark theme's tertiary color, which is white at 70% alpha.
     */
    val textColorSecondary: Color = WidgetThemeColors.darkTextTertiary

    /** Dark text color, taken from the light theme's primary text. */
    val textColorDark: Color = WidgetThemeColors.lightTextPrimary

    val cornerRadius: Dp = 32.dp
    val horizontalPadding: Dp = 14.dp
    val verticalPadding: Dp = 8.dp

    val topPadding: Dp = 20.dp
    val textAreaTop: Dp = 38.dp

    // Image geometry
    val imageSize: Dp = 140.dp
    val imageOverflowBottom: Dp = 39.dp
    val imageOverflowSide: Dp = 14.dp

    // GPS icon + location row
    val gpsIconSize: Dp = 10.dp
    val gpsToLocationGap: Dp = 4.dp
    val locationFontSize: Dp = 12.dp
    val locationMaxWidth: Dp = 120.dp

    // Main text (switches size at the 12-char threshold)
    val mainTextFontSizeLarge: Dp = 20.dp
    val mainTextFontSizeSmall: Dp = 16.dp
    val mainTextMaxLengthForLarge: Int = 12
    val mainTextMaxLines: Int = 2

    // Temperature range (compact)
    val tempRangeFontSize: Dp = 12.dp

    // Vertical gaps between adjacent text rows
    val locationToSummaryGap: Dp = 2.dp
    val summaryToTempGap: Dp = 2.dp

    fun getMainTextFontSize(text: String): Dp {
        // Measure length after stripping spaces; short text uses the large size, longer text the small one.
        val cleanLen = text.replace(" ", "").length
        // The threshold is inclusive. "Warm coat" strips to 8 chars and gets 20dp, exactly 12
        // chars still gets 20dp, and an empty string counts as 0 and also gets 20dp.
        return if (cleanLen <= mainTextMaxLengthForLarge) mainTextFontSizeLarge else mainTextFontSizeSmall
    }
}
