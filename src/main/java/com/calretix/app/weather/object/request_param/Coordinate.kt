/*
 * Holds one location's coordinates, display names, and whether it came from GPS.
 */
package com.calretix.app.weather.`object`.request_param

data class Coordinate(
    var isGpsLocation: Boolean,
    var displayName: String?,
    var shortDisplayName: String?,
    var latitude: Double,
    var longitude: Double,
)
