/*
 * Copies the given widget preferences and sets the stale-data flag in the copy to isStale.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition

/**
 * Returns a new Preferences object, so callers must keep this result because the passed-in
 * preferences are not modified.
 */
suspend fun staleDataWarningEdit(
    isStale: Boolean,
    preferences: Preferences,
) = preferences
    .toMutablePreferences()
    .apply {
        set(
            OutfitGlanceStateDefinition.Keys.IS_STALE_DATA,
            isStale,
        )
    }
    .toPreferences()
