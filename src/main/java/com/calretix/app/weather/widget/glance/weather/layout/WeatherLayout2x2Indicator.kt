/*
 * Shows a 38 dp white circular progress spinner in a 2x2 Glance widget layout.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.color.ColorProvider
import androidx.glance.layout.size

@Composable
fun WeatherLayout2x2Indicator() {
    CircularProgressIndicator(
        modifier = GlanceModifier.size(38.dp),
        color =
            ColorProvider(
                day = Color.White,
                night = Color.White,
            ),
    )
}
