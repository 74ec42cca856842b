/*
 * Builds a Glance image provider for a bottom-info icon, either as the plain resource or as a
 * bitmap mirrored left to right.
 */
package com.calretix.app.weather.widget.glance.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.ImageProvider

fun bottomInfoIconImageProvider(
    context: Context,
    @DrawableRes iconRes: Int,
    needsHorizontalFlip: Boolean,
): ImageProvider {
    if (!needsHorizontalFlip) {
        return ImageProvider(iconRes)
    }

    // If the drawable cannot be loaded, it falls back to the unflipped resource instead of
    // failing.
    val drawable = ContextCompat.getDrawable(context, iconRes) ?: return ImageProvider(iconRes)
    val source = drawable.toBitmap()
    // Scaling by -1 on the x axis mirrors the whole bitmap horizontally, and filtering is turned
    // on for the transformed copy.
    val flippedBitmap = Bitmap.createBitmap(
        source,
        0,
        0,
        source.width,
        source.height,
        Matrix().apply { preScale(-1.0f, 1.0f) },
        true,
    )

    return ImageProvider(flippedBitmap)
}
