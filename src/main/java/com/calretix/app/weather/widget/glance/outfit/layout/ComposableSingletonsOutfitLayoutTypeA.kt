/*
 * Keeps the type A outfit layout's placeholder and loading content as ready-made composable
 * lambdas in an object, so callers reuse the same instance instead of building a new lambda on
 * each composition. The fields do not depend on each other: one draws a spinner, one a faded
 * jacket image, and three draw nothing.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.color.ColorProvider
import androidx.glance.layout.padding
import androidx.glance.layout.size

import com.calretix.app.weather.R

/**
 * OutfitLayoutTypeA Placeholder 람다를 싱글톤 object 로 캐싱.
 */
internal object ComposableSingletonsOutfitLayoutTypeA {
    /**
     * White spinner, 38 dp square; the same white is passed as both the day and the night color,
     * so it looks the same in either theme.
     */
    val progressLambda: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = GlanceModifier.size(38.dp),
            color = ColorProvider(Color.White, Color.White),
        )
    }

    /**
     * The tint is white at alpha 0x66 (102 of 255, about 40% opaque), which gives the faded look;
     * the end padding is -35 dp.
     */
    val jacketLambda: @Composable () -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.skeleton_thin_jacket),
            contentDescription = null,
            modifier = GlanceModifier
                .size(113.dp)
                .padding(end = (-35).dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color(0x66FFFFFF), Color(0x66FFFFFF))),
        )
    }

    /**
     * These three draw nothing, so any slot given one of them stays empty.
     */
    val placeholderLambda1: @Composable () -> Unit = { }
    val placeholderLambda2: @Composable () -> Unit = { }
    val placeholderLambda3: @Composable () -> Unit = { }
}
