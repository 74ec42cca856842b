/*
 * Callback pair for the asynchronous location-service check: either an enabled flag or an error
 * code.
 */
package com.calretix.app.weather.api.api_location

import com.calretix.app.weather.api.api_location.internal.permission.ErrorCodes

interface LocationServiceListener {
    fun onLocationServiceResult(isEnabled: Boolean)
    fun onLocationServiceError(errorCode: ErrorCodes)
}
