/*
 * Sets a view's visibility to the given value, writing it only when it differs from the current
 * one.
 */
package com.calretix.app.weather.api.api_view

import android.view.View

class ViewStatusAPI {
    companion object {
        fun viewStatusChange(view: View, viewStatus: Int) {
            if (view.visibility != viewStatus) {
                view.visibility = viewStatus
            }
        }
    }
}
