/*
 * Helpers that convert map and platform coordinates into LastSavedLocation, test a location for
 * validity, and build the location used when permission is missing.
 */
@file:JvmName("AutoCacheLocationFetcherKt")

package com.calretix.app.weather.api.api_location.internal

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.location.LastSavedLocation

fun LatLng.transformToLastSavedLocation(): LastSavedLocation {
    return LastSavedLocation(this.latitude, this.longitude)
}

fun Location.transformToLastSavedLocation(): LastSavedLocation {
    return LastSavedLocation(this.latitude, this.longitude)
}

/**
 * An exact zero in either coordinate marks the location invalid, so (0.0, 12.5) fails as well as
 * an unset (0.0, 0.0).
 */
fun LastSavedLocation.isValid(): Boolean {
    return this.latitude != 0.0 && this.longitude != 0.0
}

fun defaultLatLng(): LastSavedLocation {
    return LastSavedLocation(latitude = Constant.LATITUDE_WHEN_GPS_IS_OFF, longitude = Constant.LATITUDE_WHEN_GPS_IS_OFF)
}
