/*
 * Turns a coordinate into a full and a short place name and saves both to shared preferences.
 * fetchAddress calls processHasLatLng, which returns the gps_is_off string for both names when the
 * latitude equals a GPS sentinel. Otherwise startFetchCurrentLocationName asks Geocoder for an
 * address and formats it with ConvertLocationNameAPI. It falls back to the currentLocation string
 * when the lookup fails or finds nothing. Every result, fallbacks included, is then cached.
 */
package com.calretix.app.weather.api.api_location.internal

import android.content.Context
import android.location.Address
import android.location.Geocoder

import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.util.DLog

import java.io.IOException
import java.util.Locale

class AutoCacheAddressFetcher(private val context: Context) {

    data class FetchAddressResult(
        val locationLatLng: LatLng,
        val displayName: String,
        val shortDisplayName: String
    )

    fun fetchAddress(latLng: LatLng): FetchAddressResult = latLng.run {
        DLog.d("[CalreTix] fetchAddress start")
        /**
         * Because the cache is written here unconditionally, a fallback text such as the GPS-off
         * message overwrites any names saved earlier.
         */
        return processHasLatLng(latLng).also{
            saveDisplayNameToCache(it.displayName, it.shortDisplayName)
            DLog.d("[CalreTix] fetchAddress result: $it")
        }
    }

    private fun processHasLatLng(latLng: LatLng) : FetchAddressResult = latLng.run {
        return if (isNotWrongGps()) {
            startFetchCurrentLocationName(this)
        } else {
            context.getString(R.string.gps_is_off).run {
                FetchAddressResult(
                    locationLatLng = latLng,
                    displayName = this,
                    shortDisplayName = this
                )
            }
        }
    }

    private fun startFetchCurrentLocationName(locationLatLng: LatLng): FetchAddressResult {
        var addresses: List<Address>? = null
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Asks for at most one match. An IOException (for example, no network) or an
            // IllegalArgumentException (for example, latitude outside -90 to 90) is only logged
            // and leaves addresses null.
            addresses = geocoder.getFromLocation(locationLatLng.latitude, locationLatLng.longitude, 1)
        } catch (e: IOException) {
            DLog.d("error : $e")
        } catch (e: IllegalArgumentException) {
            DLog.d("error : $e")
        }
        if (addresses != null && addresses.isNotEmpty()) {
            // Both names come from the first address, so the full and short forms always describe
            // the same place.
            ConvertLocationNameAPI(context, addresses[0]).run {
                return FetchAddressResult(
                    locationLatLng = locationLatLng,
                    displayName = convertLocationNameUsingAddress(),
                    shortDisplayName = convertDisplayNameUsingAddressForShortName()
                )
            }
        }
        return context.getString(R.string.currentLocation).run {
            FetchAddressResult(
                locationLatLng = locationLatLng,
                displayName = this,
                shortDisplayName = this
            )
        }
    }

    private fun saveDisplayNameToCache(displayName: String, shortDisplayName: String) {
        LastSavedUserLocation_SharedPreference(context).saveDisplayName(displayName, shortDisplayName)
    }
}
