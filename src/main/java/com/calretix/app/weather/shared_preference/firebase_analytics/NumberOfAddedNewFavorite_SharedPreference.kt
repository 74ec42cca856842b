/*
 * Keeps one integer in a private preferences file, fetched from the application context on every
 * access, and raises it by one on each incrementNumberOfVisit call.
 */
package com.calretix.app.weather.shared_preference.firebase_analytics

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

// Counts how many new favorites have been added
class NumberOfAddedNewFavorite_SharedPreference {
    companion object {

        private var CLASS_NAME = "NumberOfAddedNewFavorite_SharedPreference"
        private var NUMBER_OF_ADDED_NEW_FAVORITE = "NUMBER_OF_ADDED_NEW_FAVORITE"
        /**
         * Returns 0 until the first increment.
         */
        fun getNumberOfVisit(): Int {
            return getSharedPreference().getInt(
                NUMBER_OF_ADDED_NEW_FAVORITE, 0)
        }

        fun incrementNumberOfVisit(context: Context) {
           // The new value is the current read plus one, so 0 becomes 1 on the first call.
           val updatedCount = getNumberOfVisit() + 1

            getEditor().putInt(
                NUMBER_OF_ADDED_NEW_FAVORITE,
                updatedCount
            ).apply()
        }

        private fun getSharedPreference(): SharedPreferences {
            return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        }
        private fun getEditor(): SharedPreferences.Editor {
            // Each call opens a fresh editor, so no editor is shared between increments.
            return getSharedPreference().edit()
        }
    }
}
