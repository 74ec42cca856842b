/*
 * Opens the system chooser to share a text message followed by this app's store URL.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.content.Intent
import com.calretix.app.weather.R

object ShareIntentAPI {
    /** Offers a text with this app's store link to any app that shares text. */
    @JvmStatic
    fun share(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message) + "\n" +
                GooglePlayStoreAPI.getMyAppPageUrl(context))
        // No FLAG_ACTIVITY_NEW_TASK is added, so this start needs an Activity context.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_please_select_the_app_you_want_to_share)))
    }
}
