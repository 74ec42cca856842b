/*
 * Reverse-geocodes a coordinate on a low-priority background thread. It then sends the coordinate
 * with a display name and a short name to a ResultReceiver taken from an intent. Names start as
 * the current-location label. A missing coordinate, or a latitude equal to a GPS-off or
 * not-initiated sentinel, switches them to the gps_is_off label; otherwise a successful Geocoder
 * lookup replaces them with names from ConvertLocationNameAPI. The names are fields, so concurrent
 * fetches on one instance would share them.
 */
package com.calretix.app.weather.api.api_location.fetch_address

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.ResultReceiver
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.util.DLog
import java.io.IOException
import java.util.Locale

class B_FetchAddressManager(private val context: Context) {
    private var mReceiver: ResultReceiver? = null

    private var displayName: String = ""
    private var shortDisplayName: String = ""

    /**
     * Defaults are set on the calling thread before the background work starts. A null intent
     * gives a null receiver and a null coordinate, so the GPS-off path runs but nothing is sent.
     */
    fun fetchAddress(intent: Intent?) {
        displayName = context.getString(R.string.currentLocation)
        shortDisplayName = context.getString(R.string.currentLocation)

        mReceiver = intent?.getParcelableExtra("com.calretix.app.weather.GEOCODE_RECEIVER")
        val locationLatLng: LatLng? = intent?.getParcelableExtra("GEOCODE_LATLNG")

        DLog.d("Tester locationLatLng : $locationLatLng")

        ThreadAPI.runOnBackgroundThreadPriorityIsLowest {
            if (locationLatLng == null) {
                processHasNotLatLng()
            } else {
                processHasLatLng(locationLatLng)
            }
        }
    }

    private fun processHasNotLatLng() {
        displayName = context.getString(R.string.gps_is_off)
        shortDisplayName = context.getString(R.string.gps_is_off)
        // Geocodes the GPS-off constant coordinate, so if that returns an address, its names
        // replace the gps_is_off labels set just above.
        startFetchCurrentLocationName(LatLng(Constant.LATITUDE_WHEN_GPS_IS_OFF, Constant.LONGITUDE_WHEN_GPS_IS_OFF))
        deliverResultToReceiver(LatLng(Constant.LATITUDE_WHEN_GPS_IS_OFF, Constant.LONGITUDE_WHEN_GPS_IS_OFF))
    }

    private fun processHasLatLng(locationLatLng: LatLng) {
        // Only latitude is compared with the sentinels; longitude is not checked.
        if (isNotWrongGpsLatLng(locationLatLng)) {
            startFetchCurrentLocationName(locationLatLng)
        } else {
            displayName = context.getString(R.string.gps_is_off)
            shortDisplayName = context.getString(R.string.gps_is_off)
        }
        // Sent in both branches, so a sentinel coordinate is delivered unchanged with the
        // gps_is_off names.
        deliverResultToReceiver(locationLatLng)
    }

    private fun isNotWrongGpsLatLng(locationLatLng: LatLng): Boolean {
        return locationLatLng.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF
                && locationLatLng.latitude != Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED
    }

    private fun startFetchCurrentLocationName(locationLatLng: LatLng) {
        // Asks for at most one address. Errors are logged and leave the names as they were;
        // Geocoder throws IllegalArgumentException for a latitude outside −90..90 or a longitude
        // outside −180..180.
        var addresses: List<Address>? = null
        try {
            addresses = Geocoder(
                context,
                Locale.getDefault()
            ).getFromLocation(
                locationLatLng.latitude,
                locationLatLng.longitude,
                1
            )
        } catch (ioException: IOException) {
            DLog.d("error : $ioException")
        } catch (illegalArgumentException: IllegalArgumentException) {
            DLog.d("error : $illegalArgumentException")
        }

        // A null or empty result keeps the names set earlier.
        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            val convertLocationNameAPI = ConvertLocationNameAPI(context, address)
            displayName = convertLocationNameAPI.convertLocationNameUsingAddress()
            shortDisplayName = convertLocationNameAPI.convertDisplayNameUsingAddressForShortName()
        }
    }

    private fun deliverResultToReceiver(latLng: LatLng) {
        DLog.d("TesterTest Location Name : $displayName")
        val bundle = Bundle()
        bundle.putParcelable("GEOCODE_LATLNG", latLng)
        bundle.putString("com.calretix.app.weather.GEOCODE_RESULT_DISPLAY_NAME_DATA_KEY", displayName)
        bundle.putString("com.calretix.app.weather.GEOCODE_RESULT_SHORT_DISPLAY_NAME_DATA_KEY", shortDisplayName)
        // The result code is always 0 and the receiver ignores it. The bundle keys must match
        // those read by C_AddressResultReceiver.
        mReceiver?.send(0, bundle)
        DLog.d("TesterTest A_FetchAddressService stop self")
    }
}
