/*
 * Runs as the widget configuration step without showing any screen. It reads the widget id from
 * the launch intent, cancels on a missing id or a full favorites list, and otherwise echoes the id
 * back at once.
 */
package com.calretix.app.weather.widget.bigtext

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.ComponentActivity

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference

/**
 * Config activity that skips weather selection entirely.
 * On configure: validates the favorite limit and returns RESULT_OK.
 */
class BigTextConfigActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the intent and its extras may be null, so the elvis falls back to
        // INVALID_APPWIDGET_ID.
        val appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // A canceled result tells the widget host not to place the widget.
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        val widgetFavoritePref = WidgetFavorite_SharedPreference(this)
        // With 6 favorites stored the widget is rejected; with 5 it passes.
        if (widgetFavoritePref.getNumberOfFavorites() >= 6) {
            Toast.makeText(
                this,
                getString(R.string.widget_max_install_num_message_widget_is) + " 6" +
                        getString(R.string.widget_max_install_num_message_only_up_to),
                Toast.LENGTH_LONG
            ).show()
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // The host matches the result to the widget through EXTRA_APPWIDGET_ID, so the same id
        // must be returned.
        val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }
}
