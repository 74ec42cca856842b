/*
 * Gives each failure a fixed upper-case code string and an English message, both chosen by
 * exhaustive when expressions.
 */
package com.calretix.app.weather.api.api_location.internal.permission

/**
 * Errors a location or permission request reports to the Flutter side: toString() is the code,
 * toDescription() the message.
 */
enum class ErrorCodes {
    ActivityMissing, LocationServicesDisabled;

    /**
     * These when expressions have no else branch, so a new constant will not compile until it has
     * a code here and a message in toDescription.
     */
    override fun toString(): String {
        return when (this) {
            ActivityMissing -> "ACTIVITY_MISSING"
            LocationServicesDisabled -> "LOCATION_SERVICES_DISABLED"
        }
    }

    fun toDescription(): String {
        return when (this) {
            ActivityMissing -> "Permissions can only be requested from an activity."
            LocationServicesDisabled -> "The location service on the device is disabled."
        }
    }
}
