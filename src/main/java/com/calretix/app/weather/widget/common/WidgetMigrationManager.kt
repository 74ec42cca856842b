package com.calretix.app.weather.widget.common

import android.content.Context
import android.os.Build

/**
 * Controls banner visibility for widget migration prompts.
 *
 * Eligibility is determined once from the stored widget types; users with legacy
 * widgets see the migration banner until they click it.
 */
object WidgetMigrationManager {

    private const val PREF_NAME = "widget_migration"
    private const val PREF_KEY_CLICKED = "migration_banner_clicked"
    private const val PREF_KEY_ELIGIBLE = "migration_eligible"
    private const val WIDGET_TYPE_PREF_NAME = "WidgetType_SharedPreference"
    private const val MIGRATION_START_VERSION = 688L

    /**
     * Widget type IDs 0 to 9 count as legacy; the bigtext providers use 13 to 15.
     */
    private val LEGACY_WIDGET_TYPES = setOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)

    fun shouldShowBanner(context: Context): Boolean {
        // Below SDK 35 the banner never shows, whatever is stored.
        if (Build.VERSION.SDK_INT < 35) return false
        if (!isEligibleForMigration(context)) return false

        return !context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(
            PREF_KEY_CLICKED,
            false
        )
    }

    /** Checks once whether any legacy widget type is stored and records the result. */
    fun checkEligibilityOnAppUpdate(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        // Already checked
        if (prefs.contains(PREF_KEY_ELIGIBLE)) return

        val widgetPrefs = context.getSharedPreferences(WIDGET_TYPE_PREF_NAME, Context.MODE_PRIVATE)
        // Only Int values are compared, so values of other types are ignored; an empty store
        // records false.
        val hasLegacyWidget = widgetPrefs.all.values.any { it is Int && it in LEGACY_WIDGET_TYPES }

        // The result is stored even when false, so the contains check stops every later rescan.
        prefs.edit().putBoolean(PREF_KEY_ELIGIBLE, hasLegacyWidget).apply()
    }

    /**
     * Reads false until checkEligibilityOnAppUpdate has stored a result.
     */
    private fun isEligibleForMigration(context: Context): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_KEY_ELIGIBLE, false)
    }

    fun markAsClicked(context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(PREF_KEY_CLICKED, true)
            .apply()
    }

    /** Clears the stored banner state. */
    fun resetForTesting(context: Context) {
        // Removing both keys makes the next checkEligibilityOnAppUpdate rescan the widget types.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(PREF_KEY_CLICKED)
            .remove(PREF_KEY_ELIGIBLE)
            .apply()
    }
}
