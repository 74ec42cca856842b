/*
 * Works out the location-permission level from the fine, coarse and background grants, and asks
 * the user only when nothing is granted. A foreground request stores the activity and callbacks in
 * fields. The result callback then reads the grants again, reports the level once and clears those
 * fields, so only one request is tracked at a time. The background request uses a separate request
 * code that the result callback does not handle.
 */
package com.calretix.app.weather.api.api_location.internal.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.flutter.plugin.common.PluginRegistry

/**
 * Reads and requests the location permissions. Results of a request arrive through
 * onRequestPermissionsResult, which the Flutter host forwards while LocationFlutterPlugin is attached.
 */
class PermissionManager : PluginRegistry.RequestPermissionsResultListener {

    /**
     * These three fields are set only while a foreground request is waiting. The result callback
     * needs activity and onResult and clears all three after it answers.
     */
    private var activity: Activity? = null
    private var onResult: ((LocationPermission) -> Unit)? = null
    private var onError: ((ErrorCodes) -> Unit)? = null

    fun checkPermission(context: Context): LocationPermission {
        // Either fine or coarse location is enough to rise above Denied.
        if (!isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
            !isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return LocationPermission.Denied
        }
        // Before Android Q there is no separate background permission, so foreground access
        // already counts as Always.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return LocationPermission.Always
        }
        return LocationPermission.WhileInUse
    }

    fun isGpsPermissionWhenInUse(context: Context): Boolean {
        return checkPermission(context) == LocationPermission.WhileInUse
    }

    fun requestPermission(context: Context, onResult: (LocationPermission) -> Unit, onError: (ErrorCodes) -> Unit) {
        // If any permission is already held, the callback runs at once and no dialog appears; only
        // Denied leads to a system request.
        val current = checkPermission(context)
        if (current != LocationPermission.Denied) {
            onResult(current)
            return
        }
        // ActivityCompat.requestPermissions needs an Activity, so a plain application context is
        // reported as ActivityMissing.
        if (context !is Activity) {
            onError(ErrorCodes.ActivityMissing)
            return
        }
        activity = context
        this.onResult = onResult
        this.onError = onError
        ActivityCompat.requestPermissions(context, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
    }

    fun requestLocationAlwaysPermission(context: Context) {
        if (context is Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(context,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), REQUEST_CODE_ALWAYS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        val activity = activity
        val onResult = onResult
        // Returning false leaves other request codes, including REQUEST_CODE_ALWAYS, and results
        // that arrive with no waiting request to other listeners.
        if (requestCode != REQUEST_CODE || activity == null || onResult == null) {
            return false
        }
        var permission = checkPermission(activity)
        // If the permission is still denied and no rationale should be shown for fine location,
        // the result is reported as DeniedForever.
        if (permission == LocationPermission.Denied &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permission = LocationPermission.DeniedForever
        }
        // The fields are cleared before the callback runs, so a callback that starts a new request
        // keeps its freshly stored state.
        this.activity = null
        this.onResult = null
        this.onError = null
        onResult(permission)
        return true
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val REQUEST_CODE = 109
        private const val REQUEST_CODE_ALWAYS = 110
    }
}
