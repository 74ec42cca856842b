/*
 * Pairs native ad options with an optional click handler, and @JvmOverloads lets Java callers
 * leave the handler out.
 */
package com.naver.gfpsdk.provider

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions

data class NativeAdMutableParam @JvmOverloads constructor(
    val nativeAdOptions: GfpNativeAdOptions,
    val clickHandler: ClickHandler? = null
)
