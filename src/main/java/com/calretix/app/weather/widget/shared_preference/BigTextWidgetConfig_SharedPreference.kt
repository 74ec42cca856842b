package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import com.calretix.app.weather.widget.glance.common.config.ThemeType

/**
 * SharedPreferences wrapper for BigText widget theme configuration
 * Stores which theme each widget instance uses
 */
class BigTextWidgetConfig_SharedPreference(context: Context) {
    
    /**
     * Theme and background flag for every widget share one file, keyed per widget id with a
     * different prefix so the two settings never collide.
     */
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    /**
     * Save theme for a specific widget ID
     * @param appWidgetId The widget ID
     * @param themeType The theme type to save
     */
    fun saveTheme(appWidgetId: Int, themeType: ThemeType) {
        // Stored lowercase, e.g. WEATHER as "weather"; getTheme compares against lowercased entry
        // names, so both sides must keep this form.
        prefs.edit()
            .putString("${KEY_THEME_PREFIX}${appWidgetId}", themeType.name.lowercase())
            .apply()
    }
    
    /**
     * Get theme for a specific widget ID
     * @param appWidgetId The widget ID
     * @return ThemeType (defaults to WEATHER if not set)
     */
    fun getTheme(appWidgetId: Int): ThemeType {
        val themeName = prefs.getString("${KEY_THEME_PREFIX}${appWidgetId}", "weather") ?: "weather"
        // An unknown or renamed stored name falls back to WEATHER instead of throwing as
        // ThemeType.valueOf would.
        return ThemeType.entries.find { it.name.lowercase() == themeName } ?: ThemeType.WEATHER
    }
    
    /**
     * Save background visibility setting for a specific widget ID
     * @param appWidgetId The widget ID
     * @param showBackground Whether to show background
     */
    fun saveShowBackground(appWidgetId: Int, showBackground: Boolean) {
        prefs.edit()
            .putBoolean("${KEY_SHOW_BACKGROUND_PREFIX}${appWidgetId}", showBackground)
            .apply()
    }
    
    /**
     * Get background visibility setting for a specific widget ID
     * @param appWidgetId The widget ID
     * @return true if background should be shown (default), false if hidden
     */
    fun getShowBackground(appWidgetId: Int): Boolean {
        return prefs.getBoolean("${KEY_SHOW_BACKGROUND_PREFIX}${appWidgetId}", true)
    }
    
    /**
     * Delete configuration for a widget
     * @param appWidgetId The widget ID
     */
    fun deleteConfig(appWidgetId: Int) {
        // Both keys are removed in one edit, so a deleted widget leaves neither setting behind.
        prefs.edit()
            .remove("${KEY_THEME_PREFIX}${appWidgetId}")
            .remove("${KEY_SHOW_BACKGROUND_PREFIX}${appWidgetId}")
            .apply()
    }
    
    
    companion object {
        private const val PREFS_NAME = "bigtext_widget_config"
        private const val KEY_THEME_PREFIX = "theme_"
        private const val KEY_SHOW_BACKGROUND_PREFIX = "show_background_"
    }
}
