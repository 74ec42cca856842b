/*
 * Request parameters listing locations with language, unit and short-data options; Gson maps the
 * three mode fields to JSON names ending in Unit.
 */
package com.calretix.app.weather.`object`.request_param

import com.google.gson.annotations.SerializedName

/**
 * The coordinates list may be null; each entry is one Coordinate.
 */
data class Coordinates(
    var appName: String,
    var language: String,
    @SerializedName("temperatureUnit")
    var temperatureMode: String,
    @SerializedName("windSpeedUnit")
    var windSpeedMode: String,
    @SerializedName("precipitationUnit")
    var precipitationMode: String,
    var osType: String,
    var appVersion: Int,
    var shortWeatherData: Boolean,
    var shortFineDustData: Boolean,
    var fineDust_eightLevel: Boolean,
    var fineDust_whoStandard: Boolean,
    var coordinates: ArrayList<Coordinate>?,
)
