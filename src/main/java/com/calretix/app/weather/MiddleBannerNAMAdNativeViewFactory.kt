/*
 * Whenever Flutter calls create, builds a MiddleBannerNAMAdNativeView, passing the view id and the
 * creation arguments decoded by StandardMessageCodec and cast to a nullable map.
 */
package com.calretix.app.weather

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

internal class MiddleBannerNAMAdNativeViewFactory :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val creationParams = args as Map<String?, Any?>?
        return MiddleBannerNAMAdNativeView(context, viewId, creationParams)
    }
}
