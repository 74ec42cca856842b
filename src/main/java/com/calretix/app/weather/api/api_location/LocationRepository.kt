/*
 * Manages the user's location by saving coordinates and names through a shared-preferences
 * wrapper, starting and stopping location updates, and reverse-geocoding coordinates.
 * Last-known-location requests report through LastKnownLocationCompleteListener, and without GPS
 * permission that listener gets a fixed GPS-off Favorite. Address lookups go through
 * B_FetchAddressManager with a ResultReceiver, which fills in empty names, saves them and then
 * notifies FetchLocationNameResultListener. Both listeners are kept in fields, so each new call
 * replaces the earlier listener.
 */
package com.calretix.app.weather.api.api_location

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_location.fetch_address.B_FetchAddressManager
import com.calretix.app.weather.api.api_location.fetch_address.C_AddressResultReceiver
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.`object`.location.LastSavedLocation
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.util.DLog

class LocationRepository(private val context: Context) {

    /**
     * Placeholder sent when permission is missing; it uses the gps_is_off string for both names
     * and the GPS-off constant coordinates.
     */
    private val gpsIsOffFavorite
            = Favorite(
                false,
                context.getString(R.string.gps_is_off),
                context.getString(R.string.gps_is_off),
                Constant.LATITUDE_WHEN_GPS_IS_OFF,
                Constant.LONGITUDE_WHEN_GPS_IS_OFF)

    interface FetchLocationNameResultListener {
        fun fetchLocationNameResult(locationLatLng: LatLng, displayName: String, shortDisplayName: String)
    }

    /**
     * Only startFetchAddressReturnToFetchLocationNameResult sets this, so a lookup from
     * startFetchAddressJustSavedLocation still notifies whichever listener was registered before.
     */
    private var onFetchLocationNameResultListener: FetchLocationNameResultListener? = null

    fun saveLocation(latLng: LatLng) {
        LastSavedUserLocation_SharedPreference(context).saveData(LastSavedLocation(latLng.latitude, latLng.longitude))
    }

    fun getSavedLocation(): LastSavedLocation {
        return LastSavedUserLocation_SharedPreference(context).getData()
    }

    fun savedDisplayName(displayName: String, shortDisplayName: String) {
        LastSavedUserLocation_SharedPreference(context).saveDisplayName(displayName, shortDisplayName)
    }

    /**
     * Uses the context passed in rather than the constructor's, and does nothing when the
     * permission check fails.
     */
    fun startUpdateLocation(context: Context) {
        if (hasGpsPermissionGranted(context)) {
            LocationAPI(context).startLocationUpdates()
        }
    }

    interface LastKnownLocationCompleteListener {
        fun completeGetLastKnownLocation(gpsFavorite: Favorite)
    }

    /**
     * Shared by both getLastLocation variants and by hasNotGpsPermissionGranted.
     */
    private var onLastKnownLocationCompleteListener: LastKnownLocationCompleteListener? = null

    /**
     * Differs from getLastLocation only in that it starts location updates before asking for the
     * last known location.
     */
    fun getLastLocationAndIndependentlyRunLocationUpdateOnce(listener: LastKnownLocationCompleteListener) { // 지역 받을 때 사용하는 코드
        DLog.d("LogDataManager getLastLocationAndIndependentlyRunLocationUpdateOnce")
        CrashlyticsAPI.recordException(Exception("UpdateCurrentLocationOnce: starts"))

        // The listener is stored before the permission check, so the no-permission path can reach
        // it through hasNotGpsPermissionGranted.
        this.onLastKnownLocationCompleteListener = listener
        if (hasGpsPermissionGranted(context)) {
            val locationAPI = LocationAPI(context)
            locationAPI.startLocationUpdates()
            locationAPI.getLastKnownLocation(this.onLastKnownLocationCompleteListener)
        } else {
            DLog.e("start: isGpsPermissionGranted = false")
            CrashlyticsAPI.recordException(Exception("start: isGpsPermissionGranted = false"))
            hasNotGpsPermissionGranted()
        }
    }

    fun getLastLocation(listener: LastKnownLocationCompleteListener) { // 지역 받을 때 사용하는 코드
        CrashlyticsAPI.recordException(Exception("UpdateCurrentLocationOnce: starts"))

        this.onLastKnownLocationCompleteListener = listener

        if (hasGpsPermissionGranted(context)) {
            val locationAPI = LocationAPI(context)
            locationAPI.getLastKnownLocation(this.onLastKnownLocationCompleteListener)
        } else {
            DLog.e("start: isGpsPermissionGranted = false")
            CrashlyticsAPI.recordException(Exception("start: isGpsPermissionGranted = false"))
            hasNotGpsPermissionGranted()
        }
    }

    /**
     * Creates a new LocationAPI just for the stop call, because this class keeps no LocationAPI
     * instance.
     */
    fun stopUpdateLocation() {
        LocationAPI(context).stopLocationUpdates()
    }

    /**
     * If no listener has been set yet, the ?. call does nothing.
     */
    fun hasNotGpsPermissionGranted() {
        DLog.e("failedUpdateLocationWithTurnOff_GPS: Start")
        this.onLastKnownLocationCompleteListener?.completeGetLastKnownLocation(gpsIsOffFavorite)
    }

    /**
     * Handler() uses the looper of the thread that builds this repository, so geocoding results
     * arrive on that thread.
     */
    private val locationResultReceiver: C_AddressResultReceiver =
        object : C_AddressResultReceiver(Handler()) {
            override fun broadcastResult(locationLatLng: LatLng, displayName: String, shortDisplayName: String) {
                // Kotlin parameters are read-only, so they are shadowed by vars to allow the
                // empty-name substitution.
                var displayName = displayName
                var shortDisplayName = shortDisplayName
                if (displayName.isEmpty()) {
                    displayName = context.applicationContext.getString(R.string.currentLocation)
                }
                if (shortDisplayName.isEmpty()) {
                    shortDisplayName = context.applicationContext.getString(R.string.currentLocation)
                }
                // The names are saved even when no listener is set; in that case saving is the
                // only effect of the lookup.
                savedDisplayName(displayName, shortDisplayName)
                onFetchLocationNameResultListener?.fetchLocationNameResult(locationLatLng, displayName, shortDisplayName)
            }
        }

    fun startFetchAddressReturnToFetchLocationNameResult(listener: FetchLocationNameResultListener, latLng: LatLng) { // 지역 받을 때 사용하는 코드
        DLog.d("Tester startFetchAddressReturnToFetchLocationNameResult")
        this.onFetchLocationNameResultListener = listener
        startFetchAddress(latLng)
    }

    fun startFetchAddressJustSavedLocation(latLng: LatLng) {
        DLog.d("Tester startFetchAddressJustSavedLocation")
        startFetchAddress(latLng)
    }

    /**
     * The intent only carries the receiver and the coordinate, and B_FetchAddressManager reads
     * them back under these exact keys.
     */
    private fun startFetchAddress(latLng: LatLng) {
        val intent = Intent()
        intent.putExtra("com.calretix.app.weather.GEOCODE_RECEIVER", locationResultReceiver)
        intent.putExtra("GEOCODE_LATLNG", latLng)
        B_FetchAddressManager(context).fetchAddress(intent)
    }
}
