/*
 * Opens the system details page for this app through a package: URI built from the app's own
 * package name.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingAPI {
    /** Opens this app's page in the system settings (permissions and the like). */
    @JvmStatic
    fun openAppSettingPage(context: Context?) {
        if (context == null) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
