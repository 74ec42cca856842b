/*
 * Renders a banner ad from its markup inside a web view controller. preRequestAd prepares the
 * markup and size: markup that is already a full HTML page is used as it is, and other markup is
 * put into the ad's template along with a bridge script and privacy and mute URLs. doRequestAd
 * then builds an NdaWebViewController from these values, attaches a listener and fills in the
 * markup. The listener passes controller events to the base adapter's callbacks, and an unload
 * destroys the adapter. Impression hooks notify the controller, and destroy releases it.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.naver.ads.NasLogger
import com.naver.ads.util.Validate
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.ads.webview.AdWebViewSize
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.CreativeType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.ResponseSize
import com.naver.gfpsdk.internal.RenderType
import com.naver.gfpsdk.internal.provider.AdOptionsConverter
import com.naver.gfpsdk.internal.provider.NdaWebViewController
import com.naver.gfpsdk.internal.provider.WebViewRenderParam
import java.util.regex.Pattern

/**
 * Ties this adapter to banner creatives of the three render types listed; the JS tag type also
 * turns jsTag on in doRequestAd.
 */
@Provider(
    creativeType = CreativeType.BANNER,
    renderType = [
        RenderType.NDA_BANNER,
        RenderType.NDA_BANNER_JS,
        RenderType.NDA_BANNER_JS_TAG,
    ]
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: AdInfo,
    eventReporter: EventReporter,
    extraParameter: Bundle
): GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    /**
     * Adm(ad markup) to render ad.
     */
    private lateinit var adm: String

    /**
     * Response size of the ad.
     */
    private lateinit var responseSize: ResponseSize

    /**
     * Set only once the controller has been built and filled in doRequestAd, and cleared by
     * destroy; while it is null, size and view return null and impression notices are skipped.
     */
    private var webViewController: NdaWebViewController? = null

    @CallSuper
    override fun adRenderedImpression(): Boolean = super.adRenderedImpression().also {
        // The controller is notified only when super returns true.
        if (it) webViewController?.notifyRenderedImpression()
    }

    @CallSuper
    override fun adViewableImpression(): Boolean = super.adViewableImpression().also {
        // As with the rendered impression, the controller hears of it only when super returns
        // true.
        if (it) webViewController?.notifyViewableImpression()
    }

    override fun getAdSize(): GfpBannerAdSize? {
        // Null before doRequestAd succeeds and again after destroy.
        return webViewController?.getAdSize()
    }

    override fun getAdView(): View? {
        return webViewController?.adWebViewContainer
    }

    private fun resolveHostUrl(): String {
        // A host URL in the APS parameter wins over the ad's own host URL, and the result becomes
        // the web view's base URL.
        return adParam.apsParam?.hostUrl ?: adInfo.getHostUrl()
    }

    @CallSuper
    override fun destroy() {
        super.destroy()

        // Super runs first, then the controller is destroyed and dropped, so later size, view and
        // impression calls see null.
        webViewController?.destroy()
        webViewController = null
    }

    /**
     * Must run before doRequestAd, which reads the lateinit adm and responseSize that are set
     * here.
     */
    override fun preRequestAd() {
        super.preRequestAd()

        val adm = adInfo.getAdm().trim().let {
            Validate.checkStringNotBlank(it, "Adm is blank.")
            // matches() needs the whole trimmed markup to fit; the outer .* does not cross line
            // breaks, so "<html" must be on the first line and "</html>" on the last, and only
            // then is the markup used unchanged.
            if (HTML_PATTERN.matcher(it).matches()) {
                it
            } else {
                val omidScripts = adInfo.getTrackingUrls()
                // Without tracking URLs, both values are empty strings, so their placeholders are
                // just removed.
                val (privUrl, muteUrl) = omidScripts?.let { script ->
                    return@let script.getPrivacyUrl() to script.getMuteUrl()
                } ?: ("" to "")

                val template = adInfo.getTemplate()
                // The adm placeholder is checked and replaced last, so placeholder text inside the
                // markup itself is never rewritten.
                Validate.checkStringNotBlank(template, "Template is blank.")
                    .replace(SDK_INIT_PLACEHOLDER, BRIDGE_SCRIPT)
                    .replace(PRIV_URL_PLACEHOLDER, privUrl)
                    .replace(MUTE_URL_PLACEHOLDER, muteUrl)
                    .also { t ->
                        Validate.checkState(t.contains(ADM_PLACEHOLDER), "Template has no target string for replacing adm.")
                    }
                    .replace(ADM_PLACEHOLDER, it)
            }
        }

        this.adm = adm

        val responseSize = Validate.checkNotNull(adInfo.getResponseSize(), "Response size is null.")
        // Both sides must be positive: 320x50 passes, 320x0 fails.
        Validate.checkState(responseSize.getWidth() > 0 && responseSize.getHeight() > 0, "Invalid Response size.")

        this.responseSize = responseSize
    }

    override fun doRequestAd() {
        runCatching {
            // Any exception from building or filling the controller is caught and reported below
            // as a load error.
            NdaWebViewController(
                context,
                renderingOptions = AdWebViewRenderingOptions(
                    baseUrl = resolveHostUrl(),
                    responseSize = AdWebViewSize(width = responseSize.getWidth(), height = responseSize.getHeight()),
                    adPlacementType = MraidPlacementType.INLINE,
                    clickHandler = clickHandler
                ),
                renderParam = WebViewRenderParam(
                    jsTag = RenderType.NDA_BANNER_JS_TAG.getRenderTypeName().equals(adInfo.getRenderType(), ignoreCase = true),
                    layoutType = layoutType,
                    gfpAdOptions = AdOptionsConverter.toHostParam(bannerAdOptions),
                    theme = AdOptionsConverter.toTheme(bannerAdOptions)
                )
            ).apply {
                // The listener is attached before fillContent, so no callback raised during the
                // fill is missed.
                setControllerListener(NdaAdWebViewControllerListener())
                fillContent(adm)
                // Stored only after fillContent returns, so a failed fill leaves the field
                // unchanged.
                webViewController = this
            }
        }.onSuccess {
            adRequested()
        }.onFailure { t ->
            val (errorSubCode, errorMessage) = when {
                // The match is case-sensitive: a message containing "webview" maps to
                // GFP_MISSING_WEBVIEW_PROVIDER, while "WebView" or a null message falls through to
                // GFP_INTERNAL_ERROR.
                t.message?.contains("webview") == true -> "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
                else -> "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
            }

            adError(GfpError(GfpErrorType.LOAD_ERROR, errorSubCode, errorMessage))
        }
    }

    /**
     * Each handler logs the event, then forwards it to the matching base adapter callback.
     */
    private inner class NdaAdWebViewControllerListener: AdWebViewControllerListener {
        override fun onAdClicked() {
            NasLogger.d(LOG_TAG, "onAdClicked")
            adClicked()
        }

        override fun onAdError(errorCode: AdWebViewErrorCode) {
            // FAILED_TO_LOAD becomes a no-fill load error, and the other three codes become
            // internal errors.
            val (errorType, errorSubCode) = when(errorCode) {
                AdWebViewErrorCode.FAILED_TO_LOAD -> GfpErrorType.LOAD_ERROR to "GFP_NO_FILL"
                AdWebViewErrorCode.WEBVIEW_NOT_AVAILABLE,
                AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH,
                AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED -> GfpErrorType.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
            }

            NasLogger.e(LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", errorType.getErrorCode(), errorSubCode, errorCode.getMessage())
            adError(GfpError(errorType, errorSubCode, errorCode.getMessage()))
        }

        override fun onAdLoaded() {
            NasLogger.d(LOG_TAG, "onAdLoaded")
            adLoaded()
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            NasLogger.d(LOG_TAG, "onAdMetaChanged")
            adMetaChanged(params)
        }

        override fun onAdMuted() {
            NasLogger.d(LOG_TAG, "onAdMuted")
            adMuted()
        }

        override fun onAdResize() {
            NasLogger.d(LOG_TAG, "onAdResize")
            adSizeChanged()
        }

        override fun onAdUnloaded() {
            NasLogger.d(LOG_TAG, "onAdUnloaded")
            // An unload tears down the whole adapter, which in turn destroys and clears the
            // controller.
            destroy()
        }
    }

    private companion object {
        /**
         * Must still be present after the other replacements, or the state check in preRequestAd
         * fails.
         */
        const val ADM_PLACEHOLDER = "{{adm}}"
        /**
         * Replaced by BRIDGE_SCRIPT in the template.
         */
        const val SDK_INIT_PLACEHOLDER = "<!--{{SDK_INIT_CODE}}-->"
        const val BRIDGE_SCRIPT = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"
        const val PRIV_URL_PLACEHOLDER = "%%PRIV_URL%%"
        const val MUTE_URL_PLACEHOLDER = "%%MUTE_URL%%"

        const val LOG_TAG = "NdaBannerAdapter"

        /**
         * Used in preRequestAd to decide whether the markup is a full page or needs the template.
         */
        val HTML_PATTERN: Pattern = ".*<html[\\s\\S]+</html>.*".toPattern()
    }
}
