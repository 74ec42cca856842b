/*
 * Holds the warning layout's refresh icon as one shared composable lambda, sized and tinted from
 * the values in WarningLayout.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size

import com.calretix.app.weather.R

// Shared refresh icon content of the warning layout
object ComposableSingletonsWarningLayout {
  /**
   * Stored as a property, so every caller gets the same lambda instance.
   */
  internal val refreshIconLambda : @Composable () -> Unit = {
    Image(provider = ImageProvider(R.drawable.ic_widget_refresh),
        contentDescription = "Refresh",
        modifier = GlanceModifier.size(WarningLayout.iconSize),
        colorFilter = ColorFilter.tint(WarningLayout.buttonTextColorProvider))
  }
}
