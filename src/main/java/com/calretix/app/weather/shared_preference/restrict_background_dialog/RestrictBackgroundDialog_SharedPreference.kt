/*
 * Decides whether the app should warn about background restriction. The warning is needed only
 * when three checks all pass: the foreground service is needed, the OS reports the app as
 * background-restricted, and the user has not opted out. The opt-out is stored inverted:
 * DO_NOT_SHOW_AGAIN reads true (meaning show) when absent, and doNotShowRestrictBackgroundDialog
 * writes false to suppress the dialog for good.
 */
package com.calretix.app.weather.shared_preference.restrict_background_dialog

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.application.BaseApplication
import com.calretix.app.weather.x_foreground_service.WeatherForegroundServiceSetterAndCanceller

class RestrictBackgroundDialog_SharedPreference {

    companion object {
        private var CLASS_NAME = "RestrictBackgroundDialog_SharedPreference"
        private val sharedPreference: SharedPreferences = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        private val editor: SharedPreferences.Editor = sharedPreference.edit()
        private var DO_NOT_SHOW_AGAIN = "DO_NOT_SHOW_AGAIN"

        private fun showRestrictBackgroundDialog() = sharedPreference.getBoolean(DO_NOT_SHOW_AGAIN, true)

        fun doNotShowRestrictBackgroundDialog() {
            editor.putBoolean(DO_NOT_SHOW_AGAIN, false).apply()
        }

        fun needRunBackgroundIfRestrictedBackground(context: Context): Boolean {
            var needRun: Boolean = false
            // Below API 28 (Pie) the result is always false, because none of the checks run there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // need to check backgroundRestriction
                val needRunForegroundService = WeatherForegroundServiceSetterAndCanceller.needRunForegroundService(context)
                val isBackgroundRestricted = RestrictBackgroundSettingAPI.getIsBackgroundRestricted_overOsVerseionPie(context)
                val showRestrictBackgroundDialog = showRestrictBackgroundDialog()

                // foreground service is needed, but background is restricted and the dialog is still allowed
                if (needRunForegroundService && isBackgroundRestricted && showRestrictBackgroundDialog) {
                    needRun = true
                }
            }
            return needRun
        }
    }

}
