/*
 * Joins the tag and message as "tag: message" and logs the result through DLog.d.
 */
package com.calretix.app.weather.api.api_common

import com.calretix.app.weather.util.DLog

/** Tagged logging handed on to the project logger DLog. */
object Log {
    @JvmStatic
    fun d(tag: String, message: String) = DLog.d("$tag: $message")
}
