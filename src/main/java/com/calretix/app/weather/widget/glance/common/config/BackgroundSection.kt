/*
 * Provides a settings row that toggles whether the widget shows a background. The caller owns the
 * state: it passes showBackground in and must apply each new value sent to onShowBackgroundChange.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calretix.app.weather.R

/**
 * 배경 표시 토글 행
 */
@Composable
fun BackgroundRow(
    showBackground: Boolean,
    onShowBackgroundChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is read from a string resource, so it follows the device's language.
    MenuSwitchRow(
        title = stringResource(R.string.widget_show_background),
        checked = showBackground,
        onCheckedChange = onShowBackgroundChange,
        modifier = modifier
    )
}
