package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calretix.app.weather.widget.glance.common.FixedFontScaleWrapper
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI

// Preview entry point for the 4x2 weather widget layout; renders the widget content
// inside a fixed font scale.
@Composable
fun WeatherLayout4x2Preview(
    ui: WeatherWidget4x2UI,
    modifier: Modifier = Modifier,
    index: Int = 0
) {
    // Keep the content call inside this wrapper; calling it outside would skip the fixed font
    // scale.
    FixedFontScaleWrapper {
        // Arguments pass through unchanged, so index defaults to 0 here.
        WeatherLayout4x2PreviewContent(
            ui = ui,
            modifier = modifier,
            index = index
        )
    }
}
