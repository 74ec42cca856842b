/*
 * Holds one WebView map container that every mini map card shares, and builds it on the UI thread
 * through ThreadAPI. createMiniMapView inflates the container again only for a new Activity.
 * Callers then detach it with removeMiniMapViewParent, load a URL through getMiniMapWebView and
 * attach the container themselves.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.e_mini_map

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI

object MiniMapView {
    /**
     * createMiniMapView replaces both fields together, and initMiniMapWebView must run after the
     * container is set.
     */
    private var mMiniMapWebViewContainer: View? = null
    private var mMiniMapWebView: WebView? = null

    fun createMiniMapView(activity: Activity) {
        val runnable = Runnable {
            try {
                // The container is inflated once per Activity, and later calls from it reuse it.
                if (mMiniMapWebViewContainer == null || mMiniMapWebViewContainer?.context !== activity) {
                    mMiniMapWebViewContainer = activity.layoutInflater.inflate(R.layout.ab_test_mini_map_container, null)
                    initMiniMapWebView()
                }
            } catch (e: Exception) {
                ErrorHandleAPI().errorHandleForCreateMiniMap(e)
            }
        }
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(activity, runnable)
    }

    internal fun initMiniMapWebView() {
        mMiniMapWebView = mMiniMapWebViewContainer?.findViewById(R.id.miniMapWebView)
        mMiniMapWebView?.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // A scale of 1 together with overview mode and a wide viewport starts the page zoomed
            // out to fit the width of the view.
            setInitialScale(1)
        }
    }

    fun getMiniMapWebViewContainer(): View? {
        return mMiniMapWebViewContainer
    }

    fun getMiniMapWebView(): WebView? {
        return mMiniMapWebView
    }

    /**
     * Does nothing if no container exists or if it is not attached to a parent.
     */
    fun removeMiniMapViewParent() {
        mMiniMapWebViewContainer?.let { miniMapView ->
            if (miniMapView.parent != null) {
                val parentView = (miniMapView.parent as ViewGroup)
                parentView.removeView(mMiniMapWebViewContainer)
            }
        }
    }
}
