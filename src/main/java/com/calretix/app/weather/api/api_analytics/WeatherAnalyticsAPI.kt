/*
 * Front for analytics calls: each event name is appended to an in-memory list, then the event goes
 * to FirebaseAnalyticsAPI. The Bundle form is first converted into a JSONObject, and user
 * properties pass straight through.
 */
package com.calretix.app.weather.api.api_analytics

import android.content.Context
import android.os.Bundle
import com.calretix.app.weather.util.DLog
import org.json.JSONException
import org.json.JSONObject

class WeatherAnalyticsAPI {
    companion object {
        fun setEvent(context: Context, eventName: String, jsonObject: JSONObject?) {
            DLog.d("setEvent : $eventName / $jsonObject")
            saveEvent(eventName)
            FirebaseAnalyticsAPI.setEvent(context, eventName, jsonObject)
        }

        fun setEvent(context: Context, eventName: String, bundle: Bundle) = setEventJustFirebase(context, eventName, bundle)

        /**
         * Shared by every thread that logs events; all access locks on the list itself, and it
         * lasts only as long as the process.
         */
        private val savedEventList = ArrayList<String>()

        private fun saveEvent(eventName: String) = synchronized(savedEventList) { savedEventList.add(eventName) }

        /**
         * The names of the events sent since the process started, oldest first (the churn check
         * reads them). The caller gets its own copy.
         */
        fun getSavedEventList(): ArrayList<String>? = synchronized(savedEventList) { ArrayList(savedEventList) }

        fun setUserProperty(context: Context, propertyName: String, value: String) {
            FirebaseAnalyticsAPI.setUserProperty(context, propertyName, value)
        }

        fun setEventJustFirebase(context: Context, eventName: String, bundle: Bundle?) {
            val rootObject = JSONObject()
            if (bundle != null) {
                try {
                    for (key in bundle.keySet()) {
                        // Bundle.getString returns null for non-string values, and JSONObject.put
                        // with a null value drops the key, so only string entries reach Firebase.
                        rootObject.put(key, bundle.getString(key))
                    }
                } catch (e: JSONException) {
                }
            }
            // The event is recorded and sent even when no bundle is given or the conversion stops
            // partway.
            saveEvent(eventName)
            FirebaseAnalyticsAPI.setEvent(context, eventName, rootObject)
        }
    }
}
