/*
 * Renders content with the device's pixel density but a font scale fixed at 1.0, by supplying a
 * rebuilt Density through LocalDensity.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * 위젯 렌더링용: 현재 density는 유지하고 고정된 fontScale(1.0f) 제공
 */
@Composable
fun FixedFontScaleWrapper(
    content: @Composable () -> Unit
) {
    val currentDensity = LocalDensity.current
    // Only fontScale changes, so dp sizes stay the same while sp text ignores the user's font size
    // setting.
    val fixedDensity = Density(density = currentDensity.density, fontScale = 1.0f)

    CompositionLocalProvider(LocalDensity provides fixedDensity) {
        content()
    }
}
