/*
 * Stores the SDK-wide settings: per-format ad request timeouts, audio muting, theme, click handler
 * and per-provider options. The constructor is private, so instances come from create, which fills
 * the settable properties right after construction. buildUpon returns a builder seeded from this
 * instance to derive modified copies. findProviderOptions looks up options by provider type.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.SdkPropertiesBuilder
import java.util.concurrent.CopyOnWriteArraySet

class SdkPropertiesImpl private constructor(
    override val bannerAdRequestTimeout: Long,
    override val videoAdRequestTimeout: Long,
    override val unifiedAdRequestTimeout: Long,
    override val rewardedAdRequestTimeout: Long,
    override val interstitialAdRequestTimeout: Long,
    override val muteAudio: Boolean,
    override val theme: GfpTheme,
) : SdkProperties {
    /**
     * Outside code can read the click handler but cannot reassign it; create sets it once.
     */
    override var clickHandler: ClickHandler = DefaultClickHandler()
        private set
    /**
     * Empty by default; create replaces it with a concurrent copy of the caller's set.
     */
    override var providerOptionsSet: Set<GfpProviderOptions> = CopyOnWriteArraySet()
        private set
    override val sdkVersion: String
        get() = "8.8.2"

    override val phase: String
        get() = "real"
    override val omidPartnerName: String
        get() = "Examplecorp"

    override fun buildUpon() = SdkPropertiesBuilder(this)

    /**
     * Returns the first entry in iteration order whose provider type matches, or null when none
     * does. If several entries share a type, later ones are never returned.
     */
    override fun findProviderOptions(type: ProviderType): GfpProviderOptions? {
        return providerOptionsSet.find { it.providerType == type }
    }

    companion object {
        /**
         * Each default timeout is 60_000 ms, which is 60 seconds.
         */
        const val DEFAULT_BANNER_AD_REQUEST_TIMEOUT_MS = 60_000L
        const val DEFAULT_VIDEO_AD_REQUEST_TIMEOUT_MS = 60_000L
        const val DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT_MS = 60_000L
        const val DEFAULT_REWARDED_AD_REQUEST_TIMEOUT_MS = 60_000L
        const val DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT_MS = 60_000L
        const val DEFAULT_MUTE_AUDIO = true

        @JvmStatic
        fun create(
            bannerAdRequestTimeout: Long,
            videoAdRequestTimeout: Long,
            unifiedAdRequestTimeout: Long,
            rewardedAdRequestTimeout: Long,
            interstitialAdRequestTimeout: Long,
            clickHandler: ClickHandler,
            providerOptionsSet: Set<GfpProviderOptions>,
            muteAudio: Boolean,
            theme: GfpTheme
        ): SdkProperties {
            return SdkPropertiesImpl(
                bannerAdRequestTimeout,
                videoAdRequestTimeout,
                unifiedAdRequestTimeout,
                rewardedAdRequestTimeout,
                interstitialAdRequestTimeout,
                muteAudio,
                theme
            ).apply {
                this.clickHandler = clickHandler
                // Copying into a new CopyOnWriteArraySet means later changes to the caller's set
                // do not reach these properties. Concurrent readers can also iterate without
                // locking. Entries that are equal are kept only once.
                this.providerOptionsSet = CopyOnWriteArraySet<GfpProviderOptions>().apply {
                    addAll(providerOptionsSet)
                }
            }
        }
    }
}
