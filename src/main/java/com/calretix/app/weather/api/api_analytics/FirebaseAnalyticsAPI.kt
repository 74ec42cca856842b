/*
 * Static helpers around the FirebaseAnalytics instance for the given context: they log an event
 * whose parameters come from a JSON object, set a user property, and read the app instance id as a
 * Task.
 */
package com.calretix.app.weather.api.api_analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

class FirebaseAnalyticsAPI {
    companion object {
        fun setEvent(context: Context, eventName: String, jsonObject: JSONObject?) {
            val bundle = Bundle()
            if (jsonObject != null) {
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // Every value is sent as text, so numbers become their digits and nested
                    // objects or arrays become their JSON text. A null object logs the event with
                    // no parameters.
                    val value = jsonObject[key]
                    bundle.putString(key, value.toString())
                }
            }

            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        }

        fun setUserProperty(context: Context, propertyName: String, value: String) {
            FirebaseAnalytics.getInstance(context).setUserProperty(propertyName, value)
        }

        fun getAppInstanceIdTask(context: Context): Task<String> {
            val tempTask = FirebaseAnalytics.getInstance(context).appInstanceId

            // Only a task already finished successfully at this moment yields the id; a task still
            // running counts as a failure here, since nothing waits on it.
            return if (tempTask.isSuccessful && tempTask.result != null) {
                Tasks.forResult(tempTask.result!!)
            } else {
                Tasks.forException(Exception("Task failed"))
            }
        }
    }
}
