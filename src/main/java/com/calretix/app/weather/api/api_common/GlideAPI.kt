/*
 * Decides whether a context may be used to start a Glide load by following wrapped contexts down
 * to an Activity and checking its state.
 */
package com.calretix.app.weather.api.api_common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Glide throws when it is started for an Activity that is finishing or destroyed, so callers ask
 * here first.
 */
class GlideAPI {
    companion object {
        @JvmStatic
        fun isValidContextForGlide(context: Context?): Boolean {
            var current = context ?: return false
            // Unwraps ContextWrappers until an Activity turns up or no base context remains, so an
            // Activity wrapped in a theme wrapper is still checked.
            while (current !is Activity && current is ContextWrapper && current.baseContext != null) {
                current = current.baseContext
            }
            if (current is Activity) return !current.isDestroyed && !current.isFinishing
            // Contexts that are not backed by an Activity always pass.
            return true
        }
    }
}
