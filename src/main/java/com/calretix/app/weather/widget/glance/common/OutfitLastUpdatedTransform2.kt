/*
 * Stores the caller's timestamp string under the outfit widget's last-updated key and carries
 * every other preference across unchanged.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition

/**
 * DataStore transform for lastUpdatedAt.
 */
class OutfitLastUpdatedTransform2(
    private val timestamp: String,
) : suspend (Preferences) -> Preferences {
    /**
     * The string is stored unparsed, so whatever format the caller passes, including an empty one,
     * is written as is.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            this[OutfitGlanceStateDefinition.Keys.LAST_UPDATED_AT] = timestamp
        }
    }
}
