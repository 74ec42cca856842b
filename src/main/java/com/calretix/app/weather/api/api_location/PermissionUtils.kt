/*
 * Extension helpers that request and check location, background location and notification
 * permissions, and pick which settings screen a widget or status bar tap should open. The
 * background test and the service-off test both build on the foreground location check, which also
 * clears a shared flag when no location permission is held. Requests go through ActivityCompat, so
 * results return to the activity's permission callback tagged with request codes from Constant.
 * Plain-argument wrappers at the end give callers that pass the context explicitly the same
 * checks.
 */
package com.calretix.app.weather.api.api_location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.util.DLog

/////////////////////// permission related //////////////////////

fun Activity.askUserNotificationWithLocationPermission() {
    // On Android 13 and later the notification permission joins the request, so three permissions
    // are asked for. Earlier versions ask for the two location permissions only.
    val permissions = mutableListOf<String>()

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.add(Manifest.permission.POST_NOTIFICATIONS)
    }

    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    ActivityCompat.requestPermissions(this, permissions.toTypedArray(),
        Constant.PERMISSION_REQUEST)
}

/// location permission
fun Activity.askUserForLocationPermission() {
    ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), Constant.GPS_PERMISSION_REQUEST
    )
}

fun Context.hasGpsPermissionGranted(): Boolean {
    val fineLocationPermission = ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    val courseLocationPermission = ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    // Either precision counts, so an approximate-only grant still passes.
    val hasGpsPermission = fineLocationPermission || courseLocationPermission

    if(!hasGpsPermission) {
        // This flag is only ever cleared here, never set true. Every helper below that calls this
        // check can clear it as a side effect.
        Constant.ADDED_NEW_GPS = false
    }
    return hasGpsPermission
}

fun Context.needToRequestBackgroundLocationPermission(): Boolean {
    // background location permission exists only from Android 10 (Q)
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
    // Foreground location is required first, because Android grants background location only on
    // top of it.
    return hasGpsPermissionGranted() && hasNotBackgroundLocationPermissionGranted()
}

fun Context.hasNotBackgroundLocationPermissionGranted(): Boolean {
    DLog.d("hasNotBackgroundLocationPermissionGranted")
    return ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
}

fun Activity.requestBackgroundLocationPermission() {
    // Uses the same request code as askUserForLocationPermission, so a result handler cannot tell
    // the two apart by code alone.
    ActivityCompat.requestPermissions(this, arrayOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION), Constant.GPS_PERMISSION_REQUEST
    )
}

fun Context.hasLocationServiceDisabledAndGpsPermissionGranted(): Boolean {
    // true when location permission is granted but the location service is off
    return hasGpsPermissionGranted() && !GpsAPI.isLocationEnabled(this)
}

fun Context.getIntentForWidgetAndStatusBarTurnOnGpsService(): Intent {
    // Order matters. The service-off branch runs first and already requires permission, so
    // reaching the second branch means no permission. The fallback means permission is granted and
    // the service is on, so the main screen opens.
    return when {
        hasLocationServiceDisabledAndGpsPermissionGranted() -> {
            Intent().apply {
                // NEW_TASK is needed to start an activity from a non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
            }
        }
        !hasGpsPermissionGranted() -> {
            Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens this app's own details page, where the user can grant location.
                data = Uri.fromParts("package", packageName, null)
            }
        }
        else -> {
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}

fun Activity.askUserForNotificationPermission() {
    // Before Android 13, notifications need no runtime grant, so there is nothing to ask; the
    // matching check below reports true there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return
    }
    ActivityCompat.requestPermissions(this, arrayOf(
        Manifest.permission.POST_NOTIFICATIONS), Constant.NOTIFICATION_PERMISSION_REQUEST
    )
}

fun Context.hasNotificationPermissionGranted(): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        true
    } else {
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }
}

// Callers also use these with the context as an argument.
@JvmName("hasGpsPermissionGrantedOf") fun hasGpsPermissionGranted(context: Context) = context.hasGpsPermissionGranted()
/**
 * An extension on Context and a top-level function taking Context would compile to the same static
 * method, so each wrapper gets its own JvmName ending in Of.
 */
@JvmName("needToRequestBackgroundLocationPermissionOf") fun needToRequestBackgroundLocationPermission(context: Context) = context.needToRequestBackgroundLocationPermission()
@JvmName("hasNotBackgroundLocationPermissionGrantedOf") fun hasNotBackgroundLocationPermissionGranted(context: Context) = context.hasNotBackgroundLocationPermissionGranted()
@JvmName("hasLocationServiceDisabledAndGpsPermissionGrantedOf") fun hasLocationServiceDisabledAndGpsPermissionGranted(context: Context) = context.hasLocationServiceDisabledAndGpsPermissionGranted()
@JvmName("getIntentForWidgetAndStatusBarTurnOnGpsServiceOf") fun getIntentForWidgetAndStatusBarTurnOnGpsService(context: Context) = context.getIntentForWidgetAndStatusBarTurnOnGpsService()
@JvmName("hasNotificationPermissionGrantedOf") fun hasNotificationPermissionGranted(context: Context) = context.hasNotificationPermissionGranted()
@JvmName("requestBackgroundLocationPermissionOf") fun requestBackgroundLocationPermission(activity: Activity) = activity.requestBackgroundLocationPermission()
@JvmName("askUserForLocationPermissionOf") fun askUserForLocationPermission(activity: Activity) = activity.askUserForLocationPermission()
