/*
 * Provides a shared close-icon lambda that uses the same gray close drawable as the bottom-sheet
 * one, but takes its size and tint from ConfigDimens and ConfigColors.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.calretix.app.weather.R

/**
 * Because tint is ConfigColors.textTertiary, the drawable is recolored, whereas
 * bottomSheetCloseIcon keeps its original colors.
 */
internal val sharedCloseIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_close_gray),
        contentDescription = "닫기",
        modifier = Modifier.size(ConfigDimens.iconSizeLarge),
        tint = ConfigColors.textTertiary,
    )
}
