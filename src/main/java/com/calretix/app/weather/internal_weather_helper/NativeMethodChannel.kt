/*
 * Keeps a single MethodChannel in the companion object, so every instance configures, handles and
 * tears down the same channel. Calls made before configureChannel or after teardownChannel do
 * nothing.
 */
package com.calretix.app.weather.internal_weather_helper

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class NativeMethodChannel {

    private val CHANNEL_NAME = "com.calretix.app.weather/plugins/internal_weather_helper"

    fun configureChannel(messenger: BinaryMessenger)
    {

        //  registering channel
        methodChannel = MethodChannel( messenger, CHANNEL_NAME)
    }
    
    //  Function For Tearing Down The Channel
    fun teardownChannel() {

        // The handler is detached before the reference is dropped.
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null

    }

    fun setMethodCallHandler(handler: MethodCallHandlerImpl )
    {
        methodChannel?.setMethodCallHandler(handler)
    }



    companion object{

        var methodChannel: MethodChannel? = null
    }
}
