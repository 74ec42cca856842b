/*
 * Treats a coordinate as usable only when its latitude matches neither sentinel constant for GPS
 * off or GPS not yet initialized.
 */
@file:JvmName("AutoCacheAddressFetcherKt")

package com.calretix.app.weather.api.api_location.internal

import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.application.Constant

fun LatLng.isNotWrongGps() : Boolean {
    return latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF &&
            latitude != Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED
}
