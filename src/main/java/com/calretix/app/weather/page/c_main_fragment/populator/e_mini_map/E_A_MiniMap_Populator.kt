/*
 * Shows a small map of the current location in a card on the main page, and opens the full map
 * screen when that card is tapped. populate does work only while the user is on this page. It asks
 * MiniMapView to prepare its shared WebView container, empties the card, sizes it from the screen
 * width, hides the spinner, and then queues populateMiniMap through ThreadAPI. That step detaches
 * the shared container, loads the location URL into its WebView, sets the expand icon and wires
 * the click. Last, it adds the container to the card.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.e_mini_map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.CurrentPageAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.m_map_activity.A_MapsActivity

/**
 * mContext must be an Activity, because populate and initMiniMapContainerHeight cast it to one.
 */
class E_A_MiniMap_Populator(private val mContext: Context, private val miniMapView: View, private val responseData: ResponseData, private val position: Int) {

    var progressBar: ProgressBar? = null

    fun populate() {
        if(CurrentPageAPI.getUserIsCurrentlySeeingThisPage(mContext, position)) {
            MiniMapView.createMiniMapView(mContext as Activity)
            // Clearing the card first keeps it from holding a stale container before the shared
            // one is added again.
            miniMapView.findViewById<CardView>(R.id.miniMapContainer).removeAllViews()
            initMiniMapContainerHeight()
            visibilityIsGoneOfProgressBar()
            populateMiniMapRunOnBackgroundThread()
        }
    }

    private fun initMiniMapContainerHeight() {
        val display = (mContext as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        val miniMapContainer = miniMapView.findViewById<CardView>(R.id.miniMapContainer)
        // The height is 70% of the screen width, truncated: a display 1080 px wide gives a card
        // 756 px tall.
        miniMapContainer.layoutParams.height = (0.7 * width.toDouble()).toInt()
    }

    private fun visibilityIsGoneOfProgressBar() {
        val progressBar = miniMapView.findViewById<ProgressBar>(R.id.rowProgressBar)
        if (progressBar.visibility != View.GONE) {
            progressBar.visibility = View.GONE
        }
    }

    private fun populateMiniMapRunOnBackgroundThread() {
        val runnable = Runnable {
            populateMiniMap()
        }
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runnable)
    }

    private fun populateMiniMap() {
        try {
            loadMiniMap()
            setMiniMapExpandButton()
            setMiniMapClickListener()
            // The container is null if createMiniMapView has not built one yet or failed, and in
            // that case the card stays empty.
            val miniMapWebViewContainer = MiniMapView.getMiniMapWebViewContainer()
            if (miniMapWebViewContainer != null)
                miniMapView.findViewById<CardView>(R.id.miniMapContainer).addView(miniMapWebViewContainer)
        } catch (e: Exception) {
            ErrorHandleAPI().errorHandleForPopulateMiniMap(e)
        }
    }

    private fun setMiniMapExpandButton(){
        val miniMapExpandButton = MiniMapView.getMiniMapWebViewContainer()?.findViewById<ImageView>(R.id.miniMapExpandButton)
        if(miniMapExpandButton != null && GlideAPI.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(R.drawable.mini_map_expand_icon).into(miniMapExpandButton)
        }
    }

    private fun loadMiniMap() {
        // The container is shared between pages, so it is detached here; adding a View that still
        // has a parent throws.
        MiniMapView.removeMiniMapViewParent()
        // Only latitude, longitude and the language code change from call to call; the other query
        // parameters are fixed.
        val miniMapUrl = "https://tiles-host.example/index.html?" +
                                "th=dark&" +
                                "lt=" + responseData.locationInformation.latitude + "&" +
                                "lg=" + responseData.locationInformation.longitude + "&" +
                                "sc=1400&" +
                                "sm=on&" +
                                "language=" + LocalizationAPI.getLanguageCode()

        MiniMapView.getMiniMapWebView()?.apply {
            loadUrl(miniMapUrl)
            clearHistory()
        }
    }

    private fun setMiniMapClickListener() {
        miniMapView.findViewById<CardView>(R.id.miniMapContainer).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext, "click_mini_map", Bundle())

            val intent = Intent(mContext, A_MapsActivity::class.java)
            // The full map screen receives the position as a LatLng inside a nested Bundle, stored
            // under MAPS_POSITION_LATLNG and wrapped under MAPS_POSITION_LATLNG_BUNDLE.
            val latLng = LatLng(responseData.locationInformation.latitude, responseData.locationInformation.longitude)
            val bundle = Bundle()
            bundle.putParcelable(Constant.MAPS_POSITION_LATLNG, latLng)
            intent.putExtra(Constant.MAPS_POSITION_LATLNG_BUNDLE, bundle)
            mContext.startActivity(intent)
        }
    }
}
