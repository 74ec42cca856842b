/*
 * Writes the constructor's loading flag under the outfit widget's loading key, so one class can
 * both start and end a loading state.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.datastore.preferences.core.Preferences

import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition

/**
 * DataStore transform for toggling the loading state.
 */
class OutfitLoadingTransform(
    private val isLoading: Boolean,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            // Overwrites any earlier loading value, while all other keys are carried over from the
            // input preferences.
            this[OutfitGlanceStateDefinition.Keys.IS_LOADING] = isLoading
        }.toPreferences()
    }
}
