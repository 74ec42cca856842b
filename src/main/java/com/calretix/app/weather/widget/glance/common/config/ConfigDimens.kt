/*
 * Collects fixed dp sizes for the configuration screens, grouped by the component that uses them.
 * Every caller shares these vals on one object, so a change here alters each screen that reads
 * them.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.ui.unit.dp

/**
 * 설정 화면 전용 치수 모음
 */
object ConfigDimens {
    // 여백
    val screenHorizontalPadding = 16.dp
    val screenVerticalPadding = 10.dp
    val cardCornerRadius = 20.dp
    val cardInnerHorizontalPadding = 20.dp
    val cardSpacing = 16.dp

    // MenuRow
    val rowHeight = 54.dp
    val rowVerticalPadding = 20.dp
    val iconSizeSmall = 16.dp
    /**
     * Equals iconSizeSmall at 16.dp, but the two are separate vals, so a screen using one is
     * unaffected by edits to the other.
     */
    val iconSizeMedium = 16.dp
    val iconSizeLarge = 24.dp
    val radioButtonSize = 24.dp

    // 간격
    val radioToTextGap = 8.dp
    val titleToSubtitleGap = 6.dp
    val textToIconGap = 12.dp

    // 버튼
    val buttonHeight = 50.dp
    val buttonCornerRadius = 12.dp
    val buttonGradientHeight = 12.dp

    // BottomSheet
    val bottomSheetCornerRadius = 24.dp
    val bottomSheetCloseButtonSize = 44.dp
    val bottomSheetTopMargin = 58.dp

    // SelectItem (다이얼로그/바텀시트 목록)
    val selectItemMinHeight = 48.dp
    val selectItemCornerRadius = 16.dp
    val selectItemPaddingH = 12.dp
    val selectItemPaddingV = 12.dp
    val selectItemMarginBottom = 6.dp
    val selectItemIconSize = 20.dp
    val selectItemCheckSize = 24.dp

    // 세로
    val elementGap = 4.dp // 요소 간 기본 간격
    val sectionGap = 6.dp // 섹션 간
}
