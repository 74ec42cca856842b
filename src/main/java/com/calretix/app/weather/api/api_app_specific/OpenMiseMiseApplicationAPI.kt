/*
 * Launches the app whose package is Constant.MISEMISE_PACKAGE, and falls back to its store page
 * through GooglePlayStoreAPI when the package manager has no launch intent for it; a null context
 * does nothing.
 */
package com.calretix.app.weather.api.api_app_specific

import android.content.Context
import android.content.Intent
import com.calretix.app.weather.api.api_common.GooglePlayStoreAPI
import com.calretix.app.weather.application.Constant

/**
 * Opens the fine-dust app "MiseMise" for details, or its store page when it is not installed.
 */
class OpenMiseMiseApplicationAPI {
    fun openApplicationForDetailedFineDustInformation(context: Context?) {
        if (context == null) return
        val launchIntent = context.packageManager.getLaunchIntentForPackage(Constant.MISEMISE_PACKAGE)
        if (launchIntent != null) {
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
            context.startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            GooglePlayStoreAPI().goToAppPage(context, Constant.MISEMISE_PACKAGE)
        }
    }
}
