/*
 * Provides one close-icon composable lambda for the bottom sheet, built once at top level so every
 * use shares the same instance.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calretix.app.weather.R

/**
 * Color.Unspecified as tint tells Icon to draw the drawable in its own colors without recoloring
 * it, and the 30dp size is fixed here rather than read from ConfigDimens.
 */
internal val bottomSheetCloseIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_close_gray),
        contentDescription = "닫기",
        modifier = Modifier.size(30.dp),
        tint = Color.Unspecified,
    )
}
