/*
 * Resolves the device position as a LastSavedLocation by trying sources in order: the fused
 * provider's last location, then GpsAPI's last known location, then the shared-preference cache,
 * with a constant default when permission is missing. Every valid fix is written to the cache and
 * then passed to the optional listener. fetchLocation also starts a high-accuracy update request.
 * Its callback caches the first valid fix and then unregisters itself, so a fix that arrives later
 * still reaches the cache and the listener.
 */
package com.calretix.app.weather.api.api_location.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.calretix.app.weather.api.api_location.GpsAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.location.LastSavedLocation
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.util.DLog
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class AutoCacheLocationFetcher private constructor(
    private val context: Context,
    private val listener: LocationFetcherListener?,
    private val sharedPreference: LastSavedUserLocation_SharedPreference
) {

    companion object {
        /**
         * The constructor is private, so instances are built only here. The cache is a
         * LastSavedUserLocation_SharedPreference over the same context.
         */
        fun create(context: Context, locationFetcherListener: LocationFetcherListener? = null): AutoCacheLocationFetcher {
            return AutoCacheLocationFetcher(context, locationFetcherListener, LastSavedUserLocation_SharedPreference(context))
        }
    }

    interface LocationFetcherListener {
        fun onLocationUpdated(location: LastSavedLocation)
    }

    /**
     * Lazy, so the Play services client is created on first use rather than at construction.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(context) }


    /**
     * Blocks the calling thread for up to one second while the fused last location is awaited. The
     * update request is started first, so its callback can still deliver a fix after this call has
     * returned a fallback.
     */
    fun fetchLocation(): LastSavedLocation {
        DLog.d("[CalreTix] startUpdatingLocation")
        if (isLocationAllowed()) startUpdatingLocation()
        var location: LastSavedLocation

        if (isLocationAllowed()) {
            DLog.d("[CalreTix] location permission is allowed")
            try {
                // Tasks.await must not run on the main thread, so the wait happens on a new
                // single-thread executor and the caller only waits on the Future.
                val task = Executors.newSingleThreadExecutor().submit(Callable {
                    val result = Tasks.await(fusedLocationClient.lastLocation)
                    // If the provider has no last location, the await yields null and this call
                    // throws NullPointerException, which the catch below turns into the fallback
                    // chain.
                    result.transformToLastSavedLocation()
                })

                // If no result arrives within one second, this throws TimeoutException and the
                // catch below takes over.
                location = task.get(1, TimeUnit.SECONDS)

                if (location.isValid()) {
                    DLog.d("[CalreTix] fetched location is valid")
                    CrashlyticsAPI.recordException(Exception("Well done location update And saveLastLocation of SharedPreference"))
                    saveLocationToCache(location)
                } else {
                    DLog.d("[CalreTix] fetched location is not valid")
                    location = fetchFallbackLocation()
                }
            } catch (e: Exception) {
                DLog.d("[CalreTix] exception: $e")
                location = fetchFallbackLocation()
            }
        } else {
            DLog.d("[CalreTix] location permission is not allowed")
            CrashlyticsAPI.recordException(Exception("location permission is not allowed"))
            // Without permission, the cache is neither read nor written and the listener is not
            // called.
            location = defaultLatLng()
        }
        DLog.d("[CalreTix] fetched location: $location")

        return location
    }

    fun fetchLastKnownLocation(): LastSavedLocation {
        return fetchFallbackLocation()
    }

    /**
     * A valid GpsAPI location is cached and returned. Otherwise the stored cache value is returned
     * as-is, without its own validity check.
     */
    private fun fetchFallbackLocation(): LastSavedLocation {
        val fallbackLocation = GpsAPI.getLastKnownLocation(context)
            .transformToLastSavedLocation()

        if (fallbackLocation.isValid()) {
            DLog.d("[CalreTix] fallback location is valid")
            CrashlyticsAPI.recordException(Exception("fallback location is valid"))
            saveLocationToCache(fallbackLocation)
            return fallbackLocation
        } else {
            DLog.d("[CalreTix] fallback location is not valid")
            CrashlyticsAPI.recordException(Exception("fallback location is not valid"))
            return getLocationFromCache()
        }
    }

    fun getLocationFromCache(): LastSavedLocation {
        return sharedPreference.getData()
    }

    /**
     * Persists the location before notifying, so a listener that reads the cache sees the new
     * value.
     */
    private fun saveLocationToCache(location: LastSavedLocation) {
        sharedPreference.saveData(location)
        listener?.onLocationUpdated(location)
    }

    /**
     * Both permissions must be granted. A coarse-only grant counts as not allowed, so the default
     * location is returned.
     */
    private fun isLocationAllowed(): Boolean {
        val fineLocation =
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocation =
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

        return fineLocation == PackageManager.PERMISSION_GRANTED &&
                coarseLocation == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs on the main looper. Null or invalid fixes leave the request active, while the first
     * valid fix is cached and stops further updates.
     */
    private val updatedLocationHandler = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            DLog.d("[CalreTix] onLocationResult called")

            if(locationResult.lastLocation == null){
                CrashlyticsAPI.recordException(Exception("onLocationResult is null"))
                return
            }
            val lastLocation = locationResult.lastLocation!!.transformToLastSavedLocation()

            DLog.d("[CalreTix] lastLocation: $lastLocation")

            if (lastLocation.isValid()) {
                CrashlyticsAPI.recordException(Exception("Well done location update And saveLastLocation of SharedPreference  / USING FUSED_PROVIDER"))
                saveLocationToCache(lastLocation)
                fusedLocationClient.removeLocationUpdates(this)
            } else {
                CrashlyticsAPI.recordException(Exception("location is not valid  / USING FUSED_PROVIDER"))
            }
        }
    }

    private fun startUpdatingLocation() {

        // Asks for a fix about every 2500 ms, accepts one as often as every 1000 ms, and lets the
        // provider batch delivery for up to 3 minutes.
        val locationRequest = LocationRequest.create()

        locationRequest.run {
            interval = TimeUnit.MILLISECONDS.toMillis(2500)
            fastestInterval = TimeUnit.SECONDS.toMillis(1)
            maxWaitTime = TimeUnit.MINUTES.toMillis(3)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            updatedLocationHandler,
            Looper.getMainLooper()
        )
    }
}
