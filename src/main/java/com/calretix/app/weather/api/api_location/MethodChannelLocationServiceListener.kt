/*
 * Adapts LocationServiceListener callbacks to one Flutter MethodChannel.Result: a finished check
 * becomes a boolean success reply, and a failure becomes an error reply.
 */
package com.calretix.app.weather.api.api_location

import com.calretix.app.weather.api.api_location.internal.permission.ErrorCodes
import io.flutter.plugin.common.MethodChannel

/**
 * Answers a Flutter isLocationServiceEnabled call with the result of the settings check.
 */
class MethodChannelLocationServiceListener(private val result: MethodChannel.Result) : LocationServiceListener {
    override fun onLocationServiceResult(isEnabled: Boolean) {
        result.success(isEnabled)
    }

    override fun onLocationServiceError(errorCode: ErrorCodes) {
        // The error code and message come from ErrorCodes.toString and toDescription, and no
        // details object is sent.
        result.error(errorCode.toString(), errorCode.toDescription(), null)
    }
}
