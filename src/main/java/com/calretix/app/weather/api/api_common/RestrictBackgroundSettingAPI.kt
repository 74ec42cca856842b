/*
 * Reports whether the user has restricted this app's background work, and builds the intent for
 * the settings page where that is changed.
 */
package com.calretix.app.weather.api.api_common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** The user's "restrict background activity" switch for this app, which exists from Android P (28). */
object RestrictBackgroundSettingAPI {
    @JvmStatic
    fun getIsBackgroundRestricted_overOsVerseionPie(context: Context): Boolean {
        // Before P no such switch exists, so the answer is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        // A missing ActivityManager is treated as not restricted.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        return activityManager.isBackgroundRestricted
    }

    /**
     * Gives the same answer as the method above.
     */
    @JvmStatic
    fun getBackgroundRestrictedStatus(context: Context): Boolean = getIsBackgroundRestricted_overOsVerseionPie(context)

    /** The app's settings page, where the restriction is lifted. */
    @JvmStatic
    fun getIntentForAskUser__unLockToBackgroundRestrict(context: Context): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
