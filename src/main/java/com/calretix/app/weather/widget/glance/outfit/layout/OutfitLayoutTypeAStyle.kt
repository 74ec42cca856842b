/*
 * Holds the type A widget's style constants: text colors taken from WidgetThemeColors, sizes, gaps
 * and limits. imageVisibleWidth is derived from two of them, and getMainTextFontSize picks between
 * the two main-text sizes.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Type A 스타일/레이아웃 상수.
 */
object OutfitLayoutTypeAStyle {
    /**
     * The Primary/Secondary pair reads WidgetThemeColors' dark entries, while the Dark pair reads
     * its light entries.
     */
    val textColorPrimary = WidgetThemeColors.darkTextPrimary
    val textColorSecondary = WidgetThemeColors.darkTextTertiary
    val textColorDark = WidgetThemeColors.lightTextPrimary
    val textColorDarkSecondary = WidgetThemeColors.lightTextSecondary
    val cornerRadius = 32.dp
    val contentPadding = 16.dp
    val imageSize = 150.dp
    val imageOverflow = 54.dp
    /**
     * 150 - 54 = 96 dp of the image stays visible.
     */
    val imageVisibleWidth = imageSize - imageOverflow
    val gpsIconSize = 10.dp
    val gpsToLocationGap = 4.dp
    val locationMaxWidth = 78.dp
    val locationFontSize = 12.dp
    val mainTextFontSizeLarge = 20.dp
    val mainTextFontSizeSmall = 16.dp
    /**
     * getMainTextFontSize removes spaces first: "Sunny and warm" counts 12, so it gets 20 dp; 13
     * or more characters gets 16 dp. Empty text counts 0 and gets 20 dp.
     */
    val mainTextMaxLengthForLarge = 12
    val mainTextMaxLines = 2
    val clothesNameMaxWidth = 100.dp
    val clothesFontSize = 14.dp
    val airQualityIconSize = 16.dp
    val airQualityIconToTextGap = 4.dp
    val bottomInfoFontSize = 13.dp
    val locationToMainTextGap = 2.dp
    val mainTextToClothesGap = 2.dp
    val airQualityToTempGap = 2.dp

    /**
     * 본문 텍스트에 따라 글자 크기 결정. 공백 제거 후 길이 기준.
     */
    fun getMainTextFontSize(text: String): Dp =
        if (text.replace(" ", "").length <= mainTextMaxLengthForLarge) mainTextFontSizeLarge else mainTextFontSizeSmall
}
