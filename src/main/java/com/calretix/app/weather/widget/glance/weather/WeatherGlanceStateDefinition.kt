/*
 * Tells Glance where each widget instance keeps its Preferences state: a file under
 * filesDir/datastore named from the instance's file key, opened through a per-process cache of
 * DataStore objects. Keys names the string, float, int and boolean entries that hold each widget's
 * settings and status.
 */
package com.calretix.app.weather.widget.glance.weather

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.state.GlanceStateDefinition
import java.io.File

object WeatherGlanceStateDefinition : GlanceStateDefinition<Preferences> {
    /**
     * With file key "42" the file is filesDir/datastore/weather_glance_widget_42.preferences_pb.
     */
    private const val DATA_STORE_FILENAME_PREFIX = "weather_glance_widget"

    // One DataStore per file key, so each widget's file is opened only once
    private val dataStoreCache = mutableMapOf<String, DataStore<Preferences>>()

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> {
        // getOrPut on a plain map is not atomic, so the lock stops concurrent callers from each
        // creating a DataStore for the same file, which the library refuses to run side by side.
        synchronized(dataStoreCache) {
            return dataStoreCache.getOrPut(fileKey) {
                // produceFile runs lazily when the store is first read or written, not at
                // creation.
                PreferenceDataStoreFactory.create(
                    produceFile = {
                        File(context.filesDir, "datastore/${DATA_STORE_FILENAME_PREFIX}_$fileKey.preferences_pb")
                    }
                )
            }
        }
    }

    /**
     * Must build the same path as produceFile above, or Glance would look for state in a file the
     * DataStore never writes.
     */
    override fun getLocation(context: Context, fileKey: String): File {
        return File(context.filesDir, "datastore/${DATA_STORE_FILENAME_PREFIX}_$fileKey.preferences_pb")
    }

    /**
     * The key names are the on-disk entry names, so renaming one loses values already saved under
     * it.
     */
    object Keys {
        val WEATHER_DATA_JSON = stringPreferencesKey("weather_data_json")
        val BACKGROUND_COLOR = stringPreferencesKey("background_color")
        val BACKGROUND_OPACITY = floatPreferencesKey("background_opacity")
        val SHOW_BACKGROUND = booleanPreferencesKey("show_background")
        val THEME_TYPE = stringPreferencesKey("theme_type")
        val SHOW_REFRESH = booleanPreferencesKey("show_refresh")
        val SHOW_UPDATE_TIME = booleanPreferencesKey("show_update_time")
        val SHOW_SETTINGS = booleanPreferencesKey("show_settings")
        val FONT_SIZE_LEVEL = intPreferencesKey("font_size_level")
        val IS_ENGLISH_PREVIEW = booleanPreferencesKey("is_english_preview")
        val LAST_UPDATED_AT = stringPreferencesKey("last_updated_at")
        val SUB_INFO_TYPE = stringPreferencesKey("sub_info_type")
        val IS_LOADING = booleanPreferencesKey("is_loading")
        val IS_FAVORITE_REMOVED = booleanPreferencesKey("is_favorite_removed")
        val IS_PREVIEW = booleanPreferencesKey("is_preview")
        val PREVIEW_LAYOUT_TYPE = stringPreferencesKey("preview_layout_type")
        val IS_STALE_DATA = booleanPreferencesKey("is_stale_data")
    }
}
