/*
 * Looks up the Google Play services package by its package name and returns its version name.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.content.pm.PackageManager

object GooglePlayServiceSubApi {
    /** The installed Google Play services version name, or "none" when it is not installed. */
    @JvmStatic
    fun getVersion(context: Context): String = try {
        // A null version name on an installed package also gives "none".
        context.packageManager.getPackageInfo("com.google.android.gms", 0).versionName ?: "none"
    } catch (e: PackageManager.NameNotFoundException) {
        "none"
    }
}
