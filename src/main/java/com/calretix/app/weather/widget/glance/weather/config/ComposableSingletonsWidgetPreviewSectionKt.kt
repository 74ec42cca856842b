/*
 * Holds one shared lambda that shows MiniWidgetWarningBanner; its AnimatedVisibilityScope receiver
 * lets it be passed straight in as AnimatedVisibility content.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Cached lambdas for WidgetPreviewSection.kt
 */
internal object ComposableSingletonsWidgetPreviewSectionKt {
    val miniWidgetWarningBannerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        MiniWidgetWarningBanner()
    }
}
