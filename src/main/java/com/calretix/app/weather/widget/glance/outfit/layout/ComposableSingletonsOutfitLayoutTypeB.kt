/*
 * Keeps the type B outfit layout's placeholder content as cached composable lambdas. rowLambda
 * builds a full-width row and passes it the private rowContentLambda as the row's content. That
 * content draws a faded short-sleeve image and a faded jacket image, split apart by a weighted
 * spacer.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size

import com.calretix.app.weather.R

/**
 * OutfitLayoutTypeB Placeholder 람다를 싱글톤 object 로 캐싱.
 */
internal object ComposableSingletonsOutfitLayoutTypeB {
    /**
     * rowContentLambda is declared after this field but is read only when this lambda runs, and
     * the object has finished initializing by then, so the reference is not null.
     */
    val rowLambda: @Composable () -> Unit = {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = rowContentLambda,
        )
    }

    /**
     * Two 89 dp images, each with 6 dp padding on its outer side; the defaultWeight Spacer takes
     * all leftover width and pushes them to opposite edges. Both share the white alpha-0x66 tint.
     */
    private val rowContentLambda: @Composable RowScope.() -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.skeleton_short_sleeve),
            contentDescription = null,
            modifier = GlanceModifier
                .size(89.dp)
                .padding(start = 6.dp, end = 0.dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color(0x66FFFFFF), Color(0x66FFFFFF))),
        )
        androidx.glance.layout.Spacer(modifier = GlanceModifier.defaultWeight())
        Image(
            provider = ImageProvider(R.drawable.skeleton_thin_jacket),
            contentDescription = null,
            modifier = GlanceModifier
                .size(89.dp)
                .padding(start = 0.dp, end = 6.dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color(0x66FFFFFF), Color(0x66FFFFFF))),
        )
    }

    /**
     * Empty lambdas; they render nothing.
     */
    val placeholderLambda4: @Composable () -> Unit = { }
    val placeholderLambda5: @Composable () -> Unit = { }
}
