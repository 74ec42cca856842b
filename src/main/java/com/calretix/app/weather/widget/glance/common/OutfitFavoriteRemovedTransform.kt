/*
 * Sets the outfit widget's favorite-removed flag to true in a copy of the stored preferences,
 * leaving every other key as it was.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition

/**
 * DataStore transform that marks the favorite as removed.
 */
class OutfitFavoriteRemovedTransform : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            // The value is always true, so this transform can set the flag but never clear it.
            this[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = true
        }.toPreferences()
    }
}
