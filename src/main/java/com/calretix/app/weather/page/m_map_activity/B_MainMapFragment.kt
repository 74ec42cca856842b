/*
 * Hosts a web-based weather map inside a WebView and drives it from native buttons. onCreate takes
 * the starting coordinates from the fragment arguments. onActivityCreated then sets mContext and
 * wires the WebView, the current-location button, the category buttons, the drop-down animation
 * and the back key, so every listener relies on that setup having run. The map URL is rebuilt from
 * the stored latitude, longitude and zoom by initializeWebView, reloadMap and the error branch of
 * loadMapWebView. The inner WebViewClient and loadMapWebView share the isNetworkError flag, which
 * decides whether a category tap clicks an element in the loaded page or reloads the whole URL.
 */
package com.calretix.app.weather.page.m_map_activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.dialog.Dialog_MapServiceWillBeSoon
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference

class B_MainMapFragment : Fragment() {
    /**
     * Set from the host activity in onActivityCreated; every click handler and analytics call
     * reads it, so none may run before that point.
     */
    private lateinit var mContext : Context

    /**
     * Already carries a query, so every built URL appends its own parameters with an ampersand.
     */
    private val baseMapWebUrl = "https://weather-map.example/index.html?th=dark"
    /**
     * Kept as strings because they are only spliced into the URL; reloadMap overwrites all three,
     * and the error reload in loadMapWebView reuses whatever was stored last.
     */
    private var zoomLevel = "1600"
    private var currentLocationLat = "37.599"
    private var currentLocationLng = "126.978"

    /**
     * Starts false, so the first category tap after a successful load uses the scripted click;
     * WebViewClientForWindy writes it and loadMapWebView reads it.
     */
    private var isNetworkError = false

    /**
     * Category keys compared in loadMapWebView; the last three are only passed to the coming-soon
     * dialog as its element type.
     */
    private val temperatureMenu = "temp"
    private val rainMenu = "rain"
    private val humidityMenu = "humidity"
    private val windMenu = "wind"
    private val seaTemperatureMenu = "sea_temp"
    private val waveMenu = "waves"
    private val swellMenu = "swell"

    private var triggerTapEvent = true

    companion object {
        /**
         * Passes the bundle through unchanged as the fragment arguments; onCreate looks in it for
         * a LatLng under Constant.MAPS_POSITION_LATLNG, and a null bundle keeps the default
         * coordinates.
         */
        fun newInstance(
            maps_position_data_bundle: Bundle?
        ): B_MainMapFragment {
            val fragment = B_MainMapFragment()
            fragment.arguments = maps_position_data_bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val currentLocation = arguments?.getParcelable<LatLng>(Constant.MAPS_POSITION_LATLNG)
            // A missing entry leaves the defaults in place; for example a LatLng of 35.1, 129.04
            // becomes the strings "35.1" and "129.04".
            if (currentLocation != null) {
                currentLocationLat = currentLocation.latitude.toString()
                currentLocationLng = currentLocation.longitude.toString()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.m_main_map_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The context is the host activity, which showDialogOfServiceWillBeSoon later casts to
        // A_MapsActivity; the init calls that follow all need both this context and the inflated
        // view.
        mContext = activity!!
        initializeWebView()
        initCurrentLocationButton()
        setCategoryButtonListener()
        setMenuAnimation()
        setBackButtonPressed()
    }

    fun initializeWebView() {
        val webView = requireView().findViewById<WebView>(R.id.mapWebView)
        // JavaScript must be on both for the page itself and for the javascript: URLs that
        // loadMapWebView sends; overview mode, wide viewport and initial scale 1 fit the page
        // width to the view.
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.setInitialScale(1)
        // Installed before loadUrl so that onPageStarted and onReceivedError already track the
        // first load.
        webView.webViewClient = WebViewClientForWindy()
        // The coordinates appear twice in the query, together with the zoom and the current
        // language code from LocalizationAPI.
        val windyUrl = "$baseMapWebUrl&lt=$currentLocationLat&lg=$currentLocationLng&sc=$zoomLevel&mk=true&mt=$currentLocationLat&mg=$currentLocationLng&language=${LocalizationAPI.getLanguageCode()}"
        requireView().findViewById<WebView>(R.id.mapWebView).loadUrl(windyUrl)
    }

    /**
     * Replaces the stored position and zoom and loads a fresh page; for example reloadMap(37.5,
     * 127.0, 8690) stores "37.5", "127.0" and "8690", which a later error reload in loadMapWebView
     * reuses.
     */
    fun reloadMap(lat : Double, lng : Double, _zoomLevel: Int) {
        currentLocationLat = lat.toString()
        currentLocationLng = lng.toString()
        zoomLevel = _zoomLevel.toString()
        triggerTapEvent = true
        val windyUrl = "$baseMapWebUrl&lt=$currentLocationLat&lg=$currentLocationLng&sc=$zoomLevel&mk=true&mt=$currentLocationLat&mg=$currentLocationLng&language=${LocalizationAPI.getLanguageCode()}"
        requireView().findViewById<WebView>(R.id.mapWebView).loadUrl(windyUrl)
    }

    private fun setCategoryButtonListener() {
        // The four main categories switch the overlay in the page and update the highlight; the
        // three sea categories only log the event and open the coming-soon dialog.
        requireView().findViewById<FrameLayout>(R.id.temperatureButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_temperature", Bundle())
            loadMapWebView(temperatureMenu)
            setCheckedButtons(0)
        }
        requireView().findViewById<FrameLayout>(R.id.rainButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_rain", Bundle())
            loadMapWebView(rainMenu)
            setCheckedButtons(1)
        }
        requireView().findViewById<FrameLayout>(R.id.humidityButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_humidity", Bundle())
            loadMapWebView(humidityMenu)
            setCheckedButtons(2)
        }
        requireView().findViewById<FrameLayout>(R.id.windButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_wind", Bundle())
            loadMapWebView(windMenu)
            setCheckedMainButton(3)
        }
        requireView().findViewById<FrameLayout>(R.id.seaTemperatureButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_sea_temp", Bundle())
            showDialogOfServiceWillBeSoon(seaTemperatureMenu)
        }
        requireView().findViewById<FrameLayout>(R.id.waveButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_wave", Bundle())
            showDialogOfServiceWillBeSoon(waveMenu)
        }
        requireView().findViewById<FrameLayout>(R.id.swellButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_menu_swell", Bundle())
            showDialogOfServiceWillBeSoon(swellMenu)
        }
    }

    private fun loadMapWebView(category : String) {
        // Each of the four main keys picks the page element id to click; the remaining keys leave
        // it empty.
        var jsElement = ""

        if(category == temperatureMenu) {
            jsElement = "parent-over-temp"
        }else if(category == rainMenu) {
            jsElement = "overlay-rain"
        }else if(category == humidityMenu) {
            jsElement = "overlay-humid"
        }else if(category == windMenu) {
            jsElement = "overlay-wind"
        }else if(category == seaTemperatureMenu) {
        }else if(category == waveMenu) {
        }else if(category == swellMenu) {
        }
        val webView = requireView().findViewById<WebView>(R.id.mapWebView)
        // The scripted click works only on a page that has already loaded. After any load error,
        // the full URL is requested again with the stored coordinates and zoom. isNetworkError is
        // cleared whenever a page load starts and set again only by a main-frame load error.
        if(!isNetworkError) {
            // Switch the overlay by clicking the matching element inside the loaded page
            val javaScriptFunctionWithParams = "document.getElementById('$jsElement').click();"
            webView.loadUrl("javascript:$javaScriptFunctionWithParams")
            // Clearing the WebView's back-forward list means the back key handler's canGoBack
            // check will not step back through pages loaded before the switch.
            webView.clearHistory()
        }else{
            // Rebuilds the same URL as initializeWebView from the stored values, so a map that
            // failed to load comes back at the last position and zoom instead of switching
            // overlay.
            val windyUrl = "$baseMapWebUrl&lt=$currentLocationLat&lg=$currentLocationLng&sc=$zoomLevel&mk=true&mt=$currentLocationLat&mg=$currentLocationLng&language=${LocalizationAPI.getLanguageCode()}"
            webView.loadUrl(windyUrl)
        }
    }

    private fun showDialogOfServiceWillBeSoon(elementType: String) {
        // The host activity must be A_MapsActivity, since its supportFragmentManager is used; any
        // other host throws ClassCastException on the cast.
        Dialog_MapServiceWillBeSoon.newInstance((mContext as Activity?)!!, (mContext as A_MapsActivity).supportFragmentManager, elementType, "Dialog_MapServiceWillBeSoon")
    }

    /**
     * Indices 0 to 3 select in the main row and clear the sea row; higher ones clear the main row
     * and select index minus 4 in the sea row, so 5 selects the second sea button. Passing -1 to
     * either helper matches no child and clears that whole row.
     */
    private fun setCheckedButtons(buttonIndex : Int) {
        if(buttonIndex < 4) {
            setCheckedSeaButton(-1)
            setCheckedMainButton(buttonIndex)
        }else{
            setCheckedMainButton(-1)
            setCheckedSeaButton(buttonIndex - 4)
        }
    }

    /**
     * Each child of the container must be a FrameLayout whose child 1 is the title TextView and
     * child 2 the selection overlay; the chosen one gets a visible overlay, bold title and alpha
     * 1, the rest an invisible overlay, normal title and alpha 0.8.
     */
    private fun setCheckedMainButton(buttonIndex: Int) {
        for(i in 0 until requireView().findViewById<LinearLayout>(R.id.mainButtonContainer).childCount) {
            val overlay = (requireView().findViewById<LinearLayout>(R.id.mainButtonContainer).getChildAt(i) as FrameLayout).getChildAt(2)
            val title = (requireView().findViewById<LinearLayout>(R.id.mainButtonContainer).getChildAt(i) as FrameLayout).getChildAt(1) as TextView
            if(i == buttonIndex){
                overlay.visibility = View.VISIBLE
                title.setTypeface(null, Typeface.BOLD)
                title.setAlpha(1f)
            }
            else{
                overlay.visibility = View.INVISIBLE
                title.setTypeface(null, Typeface.NORMAL)
                title.setAlpha(0.8f)
            }
        }
    }

    /**
     * Same layout rules and styling as setCheckedMainButton, applied to the sea row.
     */
    private fun setCheckedSeaButton(buttonIndex: Int) {
        for(i in 0 until requireView().findViewById<LinearLayout>(R.id.seaButtonContainer).childCount) {
            val overlay = (requireView().findViewById<LinearLayout>(R.id.seaButtonContainer).getChildAt(i) as FrameLayout).getChildAt(2)
            val title = (requireView().findViewById<LinearLayout>(R.id.seaButtonContainer).getChildAt(i) as FrameLayout).getChildAt(1) as TextView
            if(i == buttonIndex){
                overlay.visibility = View.VISIBLE
                title.setTypeface(null, Typeface.BOLD)
                title.setAlpha(1f)
            }
            else{
                overlay.visibility = View.INVISIBLE
                title.setTypeface(null, Typeface.NORMAL)
                title.setAlpha(0.8f)
            }
        }
    }

    private fun setMenuAnimation() {
        // One controller is shared by both rows, so they play the same drop-down animation.
        val controller =
            AnimationUtils.loadLayoutAnimation(
                mContext,
                R.anim.layout_animation_map_menu_drop_down
            )

        requireView().findViewById<LinearLayout>(R.id.mainButtonContainer).setLayoutAnimation(controller)
        requireView().findViewById<LinearLayout>(R.id.seaButtonContainer).setLayoutAnimation(controller)

        // After a 300 ms delay both rows are made visible and animated; the activity check skips
        // this when the host is gone or finishing.
        Handler().postDelayed({
            if(activity != null && !activity!!.isFinishing) {
                requireView().findViewById<LinearLayout>(R.id.mainButtonContainer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.seaButtonContainer).visibility = View.VISIBLE

                requireView().findViewById<LinearLayout>(R.id.mainButtonContainer).startLayoutAnimation()
                requireView().findViewById<LinearLayout>(R.id.seaButtonContainer).startLayoutAnimation()
            }
        }, 300)
    }

    private fun initCurrentLocationButton() {
        // Without GPS permission the button keeps its layout visibility and gets no click
        // listener.
        if(GpsPermissionAPI.isGpsPermissionGranted(mContext)){
            requireView().findViewById<FrameLayout>(R.id.currentLocationButton).visibility = View.VISIBLE
            setCurrentLocationButtonClickListener()
        }
    }


    private fun setCurrentLocationButtonClickListener() {
        requireView().findViewById<FrameLayout>(R.id.currentLocationButton).setOnClickListener {
            WeatherAnalyticsAPI.setEvent(mContext!!, "click_map_current_location_button", Bundle())
            // Jumps to the last location saved in shared preferences at zoom value 8690, instead
            // of the starting value 1600.
            val lastSavedLocation = LastSavedUserLocation_SharedPreference(mContext).getData()
            reloadMap(lastSavedLocation.latitude, lastSavedLocation.longitude, 8690)
        }
    }

    private fun setBackButtonPressed() {
        // The key listener sits on the fragment root, which must be focusable in touch mode and
        // hold focus to receive key events; when there is no view nothing is set.
        val view = view ?: return
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (requireView().findViewById<WebView>(R.id.mapWebView).canGoBack()) {
                            requireView().findViewById<WebView>(R.id.mapWebView).goBack()
                        } else if (activity != null && !activity!!.isFinishing) {
                            activity!!.finish()
                        }
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Inner so it can write the fragment's isNetworkError; onPageFinished adds nothing beyond the
     * default behavior.
     */
    inner class WebViewClientForWindy : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every new load, including the full reload from loadMapWebView, starts with the flag
            // cleared.
            isNetworkError = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * This fires for subresource failures as well as the main page, but only a main-frame
         * failure sets the flag; onPageStarted clears it.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == true) {
                isNetworkError = true
            }
        }
    }
}
