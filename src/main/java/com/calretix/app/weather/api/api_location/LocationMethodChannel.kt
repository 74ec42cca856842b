/*
 * Serves Flutter calls on the location method channel by dispatching each method name to the
 * permission manager or to a lazily built LocationAPI. The handler is installed in init, so
 * building an instance through register is what puts the channel into service. Permission checks
 * and location reads reply immediately. Permission requests and the location-service check reply
 * later from callbacks.
 */
package com.calretix.app.weather.api.api_location

import android.content.Context
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.app.weather.util.DLog
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class LocationMethodChannel private constructor(
    private val context: Context,
    private val binaryMessenger: BinaryMessenger,
    private val permissionManager: PermissionManager) {

    /**
     * Built on first use, so a channel that only handles permission calls never creates a
     * LocationAPI.
     */
    private val locationApi: LocationAPI by lazy { LocationAPI(context) }

    init {
        MethodChannel(binaryMessenger, CHANNEL).setMethodCallHandler { call, result ->
            when (call.method) {

                "checkPermission" -> {
                    DLog.d("[CalreTix] LocationMethodChannel checkPermission")
                    // The permission status crosses the channel as the integer from toInt, so the
                    // Dart side must use the same numbering.
                    result.success(permissionManager.checkPermission(context).toInt())
                }

                "requestPermission" -> {
                    DLog.d("[CalreTix] LocationMethodChannel requestPermission")
                    permissionManager.requestPermission(context, { permission ->
                        result.success(permission.toInt())
                    }, { error ->
                        result.error(error.toString(), error.toDescription(), null)
                    })
                }

                "requestLocationAlwaysPermission" -> {
                    DLog.d("[CalreTix] LocationMethodChannel requestLocationAlwaysPermission")
                    permissionManager.requestLocationAlwaysPermission(context)
                    // Replies null right away; the outcome of the always-permission request is not
                    // returned on this call.
                    result.success(null)
                }

                "getCurrentPosition" -> {
                    DLog.d("[CalreTix] LocationMethodChannel fetchLocation")
                    val location = locationApi.fetchLocation()
                    // Both location calls reply with the same two-key map of latitude and
                    // longitude doubles.
                    val latLngMap = mapOf(
                        "latitude" to location.latitude,
                        "longitude" to location.longitude)
                    result.success(latLngMap)
                }

                "getLastKnownLocation" -> {
                    DLog.d("[CalreTix] LocationMethodChannel getLastKnownLocation")
                    val location = locationApi.fetchLastKnownLocation()
                    val latLngMap = mapOf(
                        "latitude" to location.latitude,
                        "longitude" to location.longitude)
                    result.success(latLngMap)
                }

                "isLocationServiceEnabled" -> {
                    DLog.d("[CalreTix] LocationMethodChannel isLocationServiceEnabled")
                    // The wrapper holds the reply, which is sent when the settings check
                    // completes.
                    val listener = MethodChannelLocationServiceListener(result)
                    locationApi.isLocationServiceEnabled(listener)
                }

                else -> {
                    result.notImplemented()
                }
            }
        }
    }

    companion object {

        /**
         * Must match the channel name used on the Flutter side, or calls never reach this handler.
         */
        private const val CHANNEL = "com.calretix.location"

        fun register(context: Context, binaryMessenger: BinaryMessenger, permissionManager: PermissionManager): LocationMethodChannel {
            val locationMethodChannel = LocationMethodChannel(context, binaryMessenger, permissionManager)
            DLog.d("[CalreTix] LocationMethodChannel register")
            return locationMethodChannel
        }

    }

}
