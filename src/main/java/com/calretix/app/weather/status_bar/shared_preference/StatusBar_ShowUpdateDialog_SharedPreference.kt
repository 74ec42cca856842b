/*
 * Stores one boolean, whether the status-bar update dialog should be shown, in a private
 * preferences file named after the class. setShowStatusBarUpdateDialog writes it with apply, which
 * saves to disk asynchronously.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class StatusBar_ShowUpdateDialog_SharedPreference {
    companion object {

        private var CLASS_NAME = "StatusBar_ShowUpdateDialog_SharedPreference"

        private var SHOW_STATUS_BAR_UPDATE_DIALOG = "SHOW_STATUS_BAR_UPDATE_DIALOG"

        fun showStatusBarUpdateDialog(): Boolean {
            // Returns true until a value has been written, so a fresh install shows the dialog.
            return getSharedPreference().getBoolean(SHOW_STATUS_BAR_UPDATE_DIALOG, true)
        }

        fun setShowStatusBarUpdateDialog(showDialog: Boolean) {

            getEditor().putBoolean(SHOW_STATUS_BAR_UPDATE_DIALOG, showDialog).apply()

        }


        private fun getSharedPreference(): SharedPreferences =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)

        private fun getEditor(): SharedPreferences.Editor {
            return getSharedPreference().edit()
        }
    }
}
