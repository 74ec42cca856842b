/*
 * Sets up the Flutter engine this activity hosts: the internal helper plugin, the location plugin
 * and method channel, three native ad platform views and a native ad factory for the Google Mobile
 * Ads plugin. The location plugin and the channel receive the same PermissionManager instance, so
 * both work through one object. The two ad preload calls run during engine setup, once for each
 * configuration of the engine.
 */
package com.calretix.app.weather

import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_location.LocationFlutterPlugin
import com.calretix.app.weather.api.api_location.LocationMethodChannel
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.app.weather.googleads.SlimNativeAdFactory
import com.calretix.internal_weather_helper.InternalWeatherHelperPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

/**
 * The launcher: hosts the Flutter UI and registers the app's plugins and channels on its engine.
 * Widget, status-bar, shortcut and notification taps open it with their action
 * (comeToWidgetClick, comeToStatusBarClick, comeToPinnedHomeIconClick, goToSettingFromStatusBar),
 * which InternalWeatherHelperPlugin receives as the launch intent.
 */
class MainActivity : FlutterActivity() {

    /**
     * One instance for the activity's lifetime, passed to both location registrations below so
     * they share it.
     */
    private val permissionManager = PermissionManager()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The superclass call comes first because it registers the generated plugins; the app's
        // own registrations are then added to the same engine.
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(InternalWeatherHelperPlugin())
        LocationFlutterPlugin(permissionManager).register(flutterEngine)
        LocationMethodChannel.register(this, flutterEngine.dartExecutor.binaryMessenger, permissionManager)

        // The native ad views the Dart UI places, by view type, and the preloads they show.
        val registry = flutterEngine.platformViewsController.registry
        // The Dart side names these view-type strings when it creates a platform view, so the
        // constants and the Dart strings must stay equal or the view cannot be resolved.
        registry.registerViewFactory(NAM_AD_VIEW_TYPE, NAMAdNativeViewFactory())
        registry.registerViewFactory(MIDDLE_BANNER_NAM_AD_VIEW_TYPE, MiddleBannerNAMAdNativeViewFactory())
        registry.registerViewFactory(BACK_POPUP_NAM_AD_VIEW_TYPE, BackPopupNAMAdNativeViewFactory())
        PreLoadAd_MiddleBannerNAM.preLoadAd(this)
        PreLoadAd_BackPopupNAM.preLoadAd(this)
        // The factory id is the key the Dart side gives for its native ad, and the factory
        // inflates with this activity's layoutInflater.
        GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, SLIM_NATIVE_AD_FACTORY_ID, SlimNativeAdFactory(layoutInflater))
    }

    companion object {
        const val NAM_AD_VIEW_TYPE = "NAMAdNativeView"
        const val MIDDLE_BANNER_NAM_AD_VIEW_TYPE = "MiddleBannerNAMAdNativeView"
        const val BACK_POPUP_NAM_AD_VIEW_TYPE = "BackPopupNAMAdNativeView"
        const val SLIM_NATIVE_AD_FACTORY_ID = "slimNativeAd"

        /**
         * Passes the flag straight to AlarmSetterAndCanceller.getFlag and returns its answer, so
         * callers that only know MainActivity get the same value.
         */
        fun getFlag(flag: Int): Int = AlarmSetterAndCanceller.getFlag(flag)
    }
}
