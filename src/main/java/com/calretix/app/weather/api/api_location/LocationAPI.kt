/*
 * Wraps location access for one context. Fetches go through a cached location fetcher, and each
 * location update it reports becomes a latitude/longitude pair passed to a caching address
 * fetcher. The location fetcher is created lazily on the first fetch or cache read. The address
 * fetcher and listener exist from construction so the listener can be handed over when the fetcher
 * is created. A separate check asks Play services for the device's location settings and reports
 * back through a listener.
 */
package com.calretix.app.weather.api.api_location

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.api.api_location.internal.AutoCacheAddressFetcher
import com.calretix.app.weather.api.api_location.internal.AutoCacheLocationFetcher
import com.calretix.app.weather.api.api_location.internal.permission.ErrorCodes
import com.calretix.app.weather.`object`.location.LastSavedLocation
import com.calretix.app.weather.util.DLog

class LocationAPI(private val context: Context) {

    private val addressFetcher: AutoCacheAddressFetcher = AutoCacheAddressFetcher(context)

    private val locationFetcherListener = object : AutoCacheLocationFetcher.LocationFetcherListener {
        override fun onLocationUpdated(location: LastSavedLocation) {
            DLog.d("[CalreTix] onLocationUpdated")
            val latLng = LatLng(location.latitude,
                location.longitude)
            addressFetcher.fetchAddress(latLng)
        }
    }

    private val locationFetcher: AutoCacheLocationFetcher by lazy {
        AutoCacheLocationFetcher.create(context, locationFetcherListener)
    }

    fun isLocationServiceEnabled(listener: LocationServiceListener) {
        val settingsClient = LocationServices.getSettingsClient(context)
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .build()
        // The request has no location requests added, and success is judged only from the GPS and
        // network usable flags. Either one being usable reports true; a missing states object
        // reports false.
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Location settings are satisfied
                    val response = task.result
                    if (response != null) {
                        val locationSettingsStates = response.locationSettingsStates
                        val isGpsEnabled = locationSettingsStates?.isGpsUsable ?: false
                        val isNetworkEnabled = locationSettingsStates?.isNetworkLocationUsable ?: false
                        val isLocationEnabled = isGpsEnabled || isNetworkEnabled
                        listener.onLocationServiceResult(isLocationEnabled)
                    } else {
                        // A failed task and a null response both report LocationServicesDisabled,
                        // with no distinct error.
                        listener.onLocationServiceError(ErrorCodes.LocationServicesDisabled)
                    }
                } else {
                    // Location settings are not satisfied
                    listener.onLocationServiceError(ErrorCodes.LocationServicesDisabled)
                }
            }
    }

    fun fetchLastKnownLocation(): LastSavedLocation {
        return locationFetcher.fetchLastKnownLocation()
    }

    fun fetchLocation(): LastSavedLocation {
        return locationFetcher.fetchLocation()
    }

    fun getLocationFromCache(): LastSavedLocation {
        return locationFetcher.getLocationFromCache()
    }

}
