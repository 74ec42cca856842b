/*
 * Persists one integer minute value in a private preferences file named after the class.
 */
package com.calretix.app.weather.work_manager.shared_preference

import android.content.Context
import android.content.SharedPreferences

class WorkerNonKoreaPeriod_SharedPreference(context: Context) {
    private val CLASS_NAME = WorkerNonKoreaPeriod_SharedPreference::class.java.simpleName
    private val sharedPreference: SharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sharedPreference.edit()

    private val SPECIFIC_MINUTE = "SPECIFIC_MINUTE"

    fun  getSpecificMinute(): Int {
        // Returns 0 when nothing is stored; use hasSpecificMinute to tell that apart from a stored
        // 0.
        return sharedPreference.getInt(SPECIFIC_MINUTE, 0)
    }

    fun setSpecificMinute(minute: Int) {
        // The editor is reused for every write; apply updates memory at once and writes to disk in
        // the background.
        editor.putInt(SPECIFIC_MINUTE, minute).apply()
    }

    fun hasSpecificMinute(): Boolean {
        return sharedPreference.contains(SPECIFIC_MINUTE)
    }
}
