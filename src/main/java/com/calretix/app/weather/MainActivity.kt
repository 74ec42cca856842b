package com.calretix.app.weather

import android.app.PendingIntent
import com.calretix.app.weather.api.api_location.LocationFlutterPlugin
import com.calretix.app.weather.api.api_location.LocationMethodChannel
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.internal_weather_helper.InternalWeatherHelperPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * The launcher: hosts the Flutter UI and registers the app's plugins and channels on its engine.
 * Widget, status-bar, shortcut and notification taps open it with their action
 * (comeToWidgetClick, comeToStatusBarClick, comeToPinnedHomeIconClick, goToSettingFromStatusBar),
 * which InternalWeatherHelperPlugin receives as the launch intent.
 */
class MainActivity : FlutterActivity() {

    private val permissionManager = PermissionManager()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(InternalWeatherHelperPlugin())
        LocationFlutterPlugin(permissionManager).register(flutterEngine)
        LocationMethodChannel.register(this, flutterEngine.dartExecutor.binaryMessenger, permissionManager)
    }

    companion object {
        fun getFlag(flag: Int): Int {
            return flag or PendingIntent.FLAG_IMMUTABLE
        }
    }
}
