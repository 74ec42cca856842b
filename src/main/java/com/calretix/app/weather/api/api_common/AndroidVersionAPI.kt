/*
 * Reads this app's own version code and version name from the PackageInfo of its package.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** This app's installed version, read from the package manager. */
object AndroidVersionAPI {
    /**
     * The long version code is narrowed to Int, which keeps only its low 32 bits.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /**
     * versionName can be null, which is why the return type is String?.
     */
    @JvmStatic
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
