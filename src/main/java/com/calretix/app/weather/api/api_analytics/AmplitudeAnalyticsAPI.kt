/*
 * Wraps the shared Amplitude SDK instance in static helpers for setup, identifier lookup, COPPA
 * control, event logging and user properties. Each helper calls Amplitude.getInstance(), so all of
 * them act on the same default client that initialize configures.
 */
package com.calretix.app.weather.api.api_analytics

import android.content.Context

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.calretix.app.weather.util.DLog

import org.json.JSONObject

class AmplitudeAnalyticsAPI {

    companion object {
        fun initialize(context: Context) {
            DLog.d("AmplitudeAnalyticsAPI initialize")
            Amplitude.getInstance().initialize(context, "YOUR_AMPLITUDE_API_KEY");
        }

        fun getSessionId() = Amplitude.getInstance().sessionId.toString()
        fun getDeviceId(): String = Amplitude.getInstance().deviceId

        fun enabledCoppaControl() {
            Amplitude.getInstance().enableCoppaControl()
        }

        /**
         * A null properties object selects the overload that logs the event with no properties.
         */
        fun setEvent(eventName: String, jsonObject: JSONObject?) {
            if (jsonObject != null)
                Amplitude.getInstance().logEvent(eventName, jsonObject)
            else
                Amplitude.getInstance().logEvent(eventName)
        }

        fun setUserProperty(propertyName: String, value: String) {
            // Identify holds a set operation for one property, and identify() sends it to update
            // the current user.
            val identify = Identify().set(propertyName, value)
            return Amplitude.getInstance().identify(identify);
        }
    }
}
