/*
 * @JvmStatic forwarders that let Java code call the api_location Kotlin extension functions as
 * plain static methods; each passes its argument straight on and adds nothing.
 */
package com.calretix.app.weather.api.api_common

import android.app.Activity
import android.content.Context
import com.calretix.app.weather.api.api_location.askUserForLocationPermission
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasLocationServiceDisabledAndGpsPermissionGranted

/** The older callers' names for the location permission helpers in api_location/PermissionUtils. */
object GpsPermissionAPI {
    @JvmStatic
    fun isGpsPermissionGranted(context: Context): Boolean = context.hasGpsPermissionGranted()

    /**
     * True only for the combined case: the permission is granted while the location service is
     * off.
     */
    @JvmStatic
    fun isGpsPermissionAllowedAndLocationServiceDisabled(context: Context): Boolean =
        context.hasLocationServiceDisabledAndGpsPermissionGranted()

    @JvmStatic
    fun askUserForLocationPermission(activity: Activity) = activity.askUserForLocationPermission()
}
