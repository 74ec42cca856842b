/*
 * Lists two location modes, GPS and FIXED, carrying no data.
 */
package com.calretix.app.weather.widget.glance.common.config

enum class LocationType {
    GPS, FIXED
}
