/*
 * Decides whether to prompt for Android's background location permission, and shows the app's
 * explanatory pop-up through the host activity's fragment manager. The need check combines the OS
 * level with the permission utilities' test for foreground location being granted while background
 * location is missing. Showing the pop-up also needs a fragment manager, which is found by
 * matching the activity against known screen types. A shared preference flag is set before the
 * pop-up is created.
 */
package com.calretix.app.weather.api.api_location

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.dialog.background_location_permission.BackgroundLocationPermissionPopUp
import com.calretix.app.weather.page.renewal.navigation.navigation_page.W_WidgetActivity
import com.calretix.app.weather.widget.configuration.A_BaseWidgetConfigureActivity
import com.calretix.app.weather.widget.install.WidgetInstallActivity
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

class BackgroundLocationPermissionAPI(private val activity: Activity) {

    /**
     * Checks first, then shows; nothing happens when the permission is not needed.
     */
    fun showPopUpIfNeedToRequestBackgroundLocationPermission() {
        if(ifNeedToRequestBackgroundLocationPermission()) {
            showRequestBackgroundLocationPermissionPopUp()
        }
    }

    /**
     * True only on Android 10 or later, when location is granted but background location is not.
     */
    fun ifNeedToRequestBackgroundLocationPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && activity.needToRequestBackgroundLocationPermission()
    }

    fun showRequestBackgroundLocationPermissionPopUp() {
        showRequestBackgroundLocationPermissionPopUp(null)
    }

    fun showRequestBackgroundLocationPermissionPopUp(onDismissWithoutAction: (()->Unit)?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val fragmentManager = supportFragmentManagerAccordingToActivity()
            if(fragmentManager != null) {
                // suppress the app restart check on the next screen resume
                val flutterSharedPreference = FlutterNative_SharedPreference(activity)
                flutterSharedPreference.setBooleanValue("isForceDisableAppRestartCheckOnScreenResume", true)
                // The last flag comes from shouldShowRequestPermissionRationale. It is true after
                // an earlier denial that did not block further prompts, and false both before any
                // request and after a permanent denial.
                BackgroundLocationPermissionPopUp.newInstanceWithDelay(
                    activity,
                    fragmentManager,
                    hasChanceLeftOfRequestBackgroundLocationPermission(),
                    onDismissWithoutAction)
            }
        }
    }

    private fun hasChanceLeftOfRequestBackgroundLocationPermission(): Boolean {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * Any activity type not matched here yields null, and the caller then shows nothing.
     */
    private fun supportFragmentManagerAccordingToActivity(): FragmentManager? {
        if(activity is MainActivity) {
            // The Flutter host is a plain Activity here, with no support fragment manager.
            return (activity as android.app.Activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
        }else if(activity is W_WidgetActivity) {
            return activity.supportFragmentManager
        }else if(activity is A_BaseWidgetConfigureActivity) {
            return activity.supportFragmentManager
        }else if(activity is WidgetInstallActivity) {
            return activity.supportFragmentManager
        }
        return null
    }

}
