/*
 * Builds store links and opens store pages: first as a market: URI for the store app, then as a
 * web URL when nothing handles market:. Also checks whether a package is installed by asking the
 * package manager for its info.
 */
package com.calretix.app.weather.api.api_common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class GooglePlayStoreAPI {
    fun goToMyAppPage(context: Context?) {
        // A null context does nothing.
        if (context != null) goToAppPage(context, context.packageName)
    }

    /** Opens an app's store page in the Play Store app, or in the browser when it is missing. */
    fun goToAppPage(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The web URL uses STORE_PAGE_URL, the same base as getMyAppPageUrl; if nothing
            // handles that intent either, this second start throws to the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE_URL + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private const val STORE_PAGE_URL = "https://play.google.com/store/apps/details?id="

        @JvmStatic
        fun getMyAppPageUrl(context: Context): String = STORE_PAGE_URL + context.packageName

        @JvmStatic
        fun isAppInstalled(context: Context, packageName: String): Boolean = try {
            // Any package info found counts as installed; NameNotFoundException is the only
            // failure that becomes false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
