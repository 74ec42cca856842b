/*
 * Writes the given timestamp string under the outfit widget's last-updated key, returning the
 * stored preferences with only that entry changed.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition

/**
 * DataStore transform for lastUpdatedAt.
 */
class OutfitLastUpdatedTransform(
    private val timestamp: String,
) : suspend (Preferences) -> Preferences {
    /**
     * Returns the mutable copy itself, which the Preferences return type accepts because it is a
     * subtype.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            this[OutfitGlanceStateDefinition.Keys.LAST_UPDATED_AT] = timestamp
        }
    }
}
