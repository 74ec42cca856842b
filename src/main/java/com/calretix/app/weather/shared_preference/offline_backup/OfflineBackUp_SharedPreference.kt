/*
 * Keeps an opt-in offline copy of a weather response in a private preferences file: a Boolean flag
 * plus the response serialized to JSON with Gson. saveOfflineData overwrites the single stored
 * copy, and getSavedOfflineData parses it back into a new object.
 */
package com.calretix.app.weather.shared_preference.offline_backup

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.calretix.app.weather.application.BaseApplication
import com.calretix.app.weather.`object`.data.WeatherWeatherData

class OfflineBackUp_SharedPreference {

    companion object {
        private var CLASS_NAME = "OfflineBackUp_SharedPreference"
        private val sharedPreference: SharedPreferences get() = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        private val editor: SharedPreferences.Editor get() = sharedPreference.edit()

        private var OFFLINE_DATA = "OFFLINE_DATA"
        private var ENABLE_OFFLINE_BACKUP = "ENABLE_OFFLINE_BACKUP"

        /**
         * Defaults to false, so backup stays off until a caller sets it; the setter writes
         * asynchronously through apply.
         */
        var enabledOfflineBackUp: Boolean
            get() = sharedPreference.getBoolean(ENABLE_OFFLINE_BACKUP, false)
            set(enabledBackUp: Boolean) {
                editor.putBoolean(ENABLE_OFFLINE_BACKUP, enabledBackUp).apply()
            }

        fun saveOfflineData(responseData: WeatherWeatherData) {
            // This method does not check enabledOfflineBackUp, so callers decide whether to save.
            // A second save replaces the first under the same key.
            val json: String = Gson().toJson(responseData)
            editor.putString(OFFLINE_DATA, json).apply()
        }

        /**
         * Null until saveOfflineData has run, as Gson reads the default "" as null.
         */
        fun getSavedOfflineData(): WeatherWeatherData? {
            val offlineData = sharedPreference.getString(OFFLINE_DATA, "")
            return Gson().fromJson(offlineData, WeatherWeatherData::class.java)
        }
    }

}
