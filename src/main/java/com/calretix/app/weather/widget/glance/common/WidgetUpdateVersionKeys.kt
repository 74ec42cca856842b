/*
 * Holds the two preference keys that the widgets are versioned under. The weather and outfit
 * widgets use separate keys, so writing one does not touch the other's version.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.stringPreferencesKey

/** Glance state key whose change forces the weather widgets to re-render (see refreshAllWidgetsUI). */
object WeatherWidgetUpdateHelper {
    val KEY_VERSION = stringPreferencesKey("update_version")
}

/** Glance state key whose change forces the outfit widgets to re-render (see refreshAllWidgetsUI). */
object OutfitConstants {
    val KEY_OUTFIT_UPDATE_VERSION = stringPreferencesKey("outfit_update_version")
}
