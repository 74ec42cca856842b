package com.calretix.app.weather.`object`.location

/**
 * A saved user location; stored as JSON (Gson) in LastSavedUserLocation_SharedPreference.
 */
data class LastSavedLocation(@JvmField val latitude: Double, @JvmField val longitude: Double)
