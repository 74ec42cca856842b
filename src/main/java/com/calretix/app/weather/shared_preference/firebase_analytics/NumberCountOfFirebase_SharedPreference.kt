/*
 * Keeps one counter per analytics user property name in a private preferences file and decides
 * whether a given call hits a milestone. checkFirebaseNumberOfCount reads the stored count through
 * getNumberOfCount and, when it is not a milestone, advances it through incrementNumberOfCount.
 * Keys are the shared prefix joined to the property name by an underscore.
 */
package com.calretix.app.weather.shared_preference.firebase_analytics

import android.content.Context

class NumberCountOfFirebase_SharedPreference {
    companion object {
        private var CLASS_NAME = "NumberCountOfFirebase_SharedPreference"
        private var NUMBER_OF_COUNT = "NUMBER_OF_COUNT_FIREBASE"

        // Returns true when the stored count is a milestone; otherwise increments the count
        fun checkFirebaseNumberOfCount(context: Context, userPropertyName: String): Boolean {

            val numberOfCount = getNumberOfCount(
                context,
                userPropertyName
            )

            // The two listed names use the sparser milestone list, and any other name uses a
            // denser one that covers 1 through 5.
            when (userPropertyName) {
                "num_of_app_open",
                "num_of_hourly_forecast_detail_pressed",
                -> {
                    when (numberOfCount) {
                        1, 5, 10, 20, 30, 40, 50, 100, 200, 300, 400, 500 -> {
                            // A milestone writes nothing, so the stored count stays as it is.
                            return true
                        }
                        else -> {
                            // Example: a stored 0 is no milestone, so it becomes 1 and the call
                            // returns false; the next call sees 1 and returns true.
                            incrementNumberOfCount(
                                context,
                                userPropertyName
                            )
                            return false
                        }
                    }
                }
                else -> {
                    when (numberOfCount) {
                        1, 2, 3, 4, 5, 10, 20, 30, 40, 50, 60, 70, 80 -> {
                            return true
                        }
                        else -> {
                            incrementNumberOfCount(
                                context,
                                userPropertyName
                            )
                            return false
                        }
                    }
                }
            }
        }


        /**
         * A missing key reads as 0.
         */
        fun getNumberOfCount(context: Context, userPropertyName: String): Int {
            return context
                .getSharedPreferences(
                    CLASS_NAME,
                    Context.MODE_PRIVATE
                )
                .getInt(
                    "${NUMBER_OF_COUNT}_$userPropertyName", 0
                )
        }

        fun incrementNumberOfCount(context: Context, userPropertyName: String) {
            // The read and the write are separate steps, and the write is applied asynchronously.
            val currentNumberOfCount = getNumberOfCount(context, userPropertyName)

            context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(
                    "${NUMBER_OF_COUNT}_$userPropertyName",
                    currentNumberOfCount + 1
                )
                .apply()
        }
    }
}
