/*
 * Location permission states, each mapped to an integer code and a camelCase status string.
 */
package com.calretix.app.weather.api.api_location.internal.permission

enum class LocationPermission {
    Denied, DeniedForever, WhileInUse, Always;

    /**
     * The codes 0 to 3 follow declaration order, so each matches its constant's ordinal.
     */
    fun toInt(): Int {
        return when(this) {
            Denied -> 0
            DeniedForever -> 1
            WhileInUse -> 2
            Always -> 3
        }
    }

    fun toStatus(): String {
        return when(this) {
            Denied -> "denied"
            DeniedForever -> "deniedForever"
            WhileInUse -> "whileInUse"
            Always -> "always"
        }
    }
}
