/*
 * Sets up the three buttons of an existing pop-up view, then shows it on the main thread after a
 * delay. Every button hides the view. The settings button also opens the system location settings,
 * and the third button records in preferences that the pop-up should stay hidden.
 */
package com.calretix.app.weather.page.c_main_fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.calretix.app.weather.R
import com.calretix.app.weather.shared_preference.location_service_denied.LocationServiceDenied_SharedPreference

/**
 * The pop-up on the GPS page when location permission is given but the location service is off.
 * It appears after delayTime, counts its appearance, and offers the location settings, closing,
 * or never showing it again.
 */
class MainFragment_LocationServicePopUpPopulator {

    fun populate(activity: Activity, popUpView: View?, delayTime: Long) {
        // With no view, no listeners are set and nothing is scheduled.
        if (popUpView == null) return
        popUpView.findViewById<View>(R.id.locationServiceDenied_settingButton).setOnClickListener {
            popUpView.visibility = View.GONE
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        popUpView.findViewById<View>(R.id.locationServiceDenied_closeButton).setOnClickListener {
            popUpView.visibility = View.GONE
        }
        popUpView.findViewById<View>(R.id.locationServiceDenied_doNotShowAgainButton).setOnClickListener {
            LocationServiceDenied_SharedPreference.doNotShowAgainLocationServicePopUp()
            popUpView.visibility = View.GONE
        }
        Handler(Looper.getMainLooper()).postDelayed({
            // The activity may be finishing when the delay ends; then the view stays hidden and
            // the count is not raised.
            if (!activity.isFinishing) {
                popUpView.visibility = View.VISIBLE
                // The count rises only when the pop-up actually becomes visible, not each time
                // populate is called.
                LocationServiceDenied_SharedPreference.increment_locationServiceDeniedPopUp_appearCount()
            }
        }, delayTime)
    }
}
