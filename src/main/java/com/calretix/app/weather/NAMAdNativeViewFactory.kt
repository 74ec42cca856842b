/*
 * Builds a NAMAdNativeView for each Flutter platform-view request, passing on the creation
 * arguments decoded by the standard message codec.
 */
package com.calretix.app.weather

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class NAMAdNativeViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // This is an unchecked cast: null passes through as null, and any non-map argument throws
        // ClassCastException.
        val creationParams = args as Map<String?, Any?>?
        return NAMAdNativeView(context, viewId, creationParams)
    }
}
