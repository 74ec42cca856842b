/*
 * Keeps the last and previous user coordinates and the location's display names. Each getter reads
 * the Flutter-native store first. It then falls back to the older local SharedPreferences keys,
 * and after that to fixed GPS-not-initiated coordinates or the current-location string. Every
 * setter writes only to the Flutter-native store, so once a value is saved there the local keys
 * are no longer read.
 */
package com.calretix.app.weather.shared_preference

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.location.LastSavedLocation
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

class LastSavedUserLocation_SharedPreference(context: Context) {
    private val CLASS_NAME = "LastSavedUserLocation_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val flutterNativeSharedpreference = FlutterNative_SharedPreference(context)
    private val editor = sharedPreference.edit()
    private val PREV_LOCATION = "PREV_LOCATION"
    private val LAST_LOCATION = "LAST_LOCATION"
    private val DISPLAY_NAME = "LAST_LOCATION_NAME"
    private val SHORT_DISPLAY_NAME = "SHORT_DISPLAY_NAME"

    fun getData(): LastSavedLocation {
        // A missing value becomes "" through the null default, which selects the local fallback
        // below.
        val flutterLocation = flutterNativeSharedpreference.getValue("lastSavedLocation", "") as String? ?: ""

        if (flutterLocation.isNotEmpty()) {
            val result: LastSavedLocation? = Gson().fromJson(flutterLocation, LastSavedLocation::class.java)
            // Gson yields null for a stored "null" string, for example after saveData(null), so
            // this falls back to the constant coordinates.
            return result ?: LastSavedLocation(Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED, Constant.LONGITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED)
        }

        val json: String? = sharedPreference.getString(LAST_LOCATION, "")
        // The legacy value is parsed as a LatLng; Gson returns null for the "" default, which
        // selects the constant coordinates.
        val latLng: LatLng? = Gson().fromJson(json, LatLng::class.java)
        return if (latLng != null) LastSavedLocation(latLng.latitude, latLng.longitude)
        else LastSavedLocation(Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED, Constant.LONGITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED)
    }

    /**
     * Overwrites only the Flutter-native copy; the local LAST_LOCATION value is left as it was but
     * is no longer read once this one is non-empty.
     */
    fun saveData(locationCoordinate: LastSavedLocation?) {
        val json: String = Gson().toJson(locationCoordinate)
        flutterNativeSharedpreference.setStringValue("lastSavedLocation", json)
    }

    fun getSavedDisplayName(context: Context): String? {
        val flutterLocationName = flutterNativeSharedpreference.getValue("lastSavedLocationDisplayName", "") as String? ?: ""
        // An empty Flutter name, including one saved from null, falls back to the local
        // DISPLAY_NAME, and to the current-location string when that is absent too.
        return if (flutterLocationName.isEmpty()) sharedPreference.getString(DISPLAY_NAME, context.getString(R.string.currentLocation))
        else flutterLocationName
    }

    fun getSavedShortDisplayName(context: Context): String? {
        val flutterShortLocationName = flutterNativeSharedpreference.getValue("lastSavedLocationShortDisplayName", "") as String? ?: ""
        return if (flutterShortLocationName.isEmpty()) sharedPreference.getString(SHORT_DISPLAY_NAME, context.getString(R.string.currentLocation))
        else flutterShortLocationName
    }

    fun saveDisplayName(locationName: String?, shortDisplayName: String?) {
        // Nulls are stored as "", which the name getters treat as absent.
        flutterNativeSharedpreference.setStringValue("lastSavedLocationDisplayName", locationName ?: "")
        flutterNativeSharedpreference.setStringValue("lastSavedLocationShortDisplayName", shortDisplayName ?: "")
    }

    /**
     * Same lookup order as getData, using the previousLastSavedLocation key and the local
     * PREV_LOCATION key.
     */
    fun getPrevData(): LastSavedLocation {
        val flutterLocation = flutterNativeSharedpreference.getValue("previousLastSavedLocation", "") as String? ?: ""

        if (flutterLocation.isNotEmpty()) {
            val result: LastSavedLocation? = Gson().fromJson(flutterLocation, LastSavedLocation::class.java)
            return result ?: LastSavedLocation(Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED, Constant.LONGITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED)
        }

        val json: String? = sharedPreference.getString(PREV_LOCATION, "")
        val latLng: LatLng? = Gson().fromJson(json, LatLng::class.java)
        return if (latLng != null) LastSavedLocation(latLng.latitude, latLng.longitude)
        else LastSavedLocation(Constant.LATITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED, Constant.LONGITUDE_WHEN_GPS_IS_ON_BUT_NOT_INITIATED)
    }

    fun savePrevData(locationCoordinate: LastSavedLocation?) {
        val json: String = Gson().toJson(locationCoordinate)
        flutterNativeSharedpreference.setStringValue("previousLastSavedLocation", json)
    }
}
