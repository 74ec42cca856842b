/*
 * Holds one MethodChannel in the companion object, so every instance shares it. configureChannel
 * creates the channel, setMethodCallHandler attaches a handler, and teardownChannel detaches the
 * handler and drops the channel. Before configuration or after teardown, the handler calls do
 * nothing.
 */
package com.calretix.internal_weather_helper

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class NativeMethodChannel {
    private val CHANNEL_NAME = "com.calretix/plugins/internal_weather_helper"

    fun configureChannel(messenger: BinaryMessenger) {
        methodChannel = MethodChannel(messenger, CHANNEL_NAME)
    }

    fun teardownChannel() {
        methodChannel?.setMethodCallHandler(null)

        methodChannel = null
    }

    fun setMethodCallHandler(call: MethodCallHandlerImpl) {
        methodChannel?.setMethodCallHandler(call)
    }

    companion object {
        /**
         * A single channel per process; each configureChannel call replaces the previous one.
         */
        var methodChannel: MethodChannel? =
            null
    }
}
