/*
 * Maps each widget's fileKey to its own Preferences DataStore file under filesDir/datastore and
 * caches one instance per key. The Keys entries name the stored fields, which mostly mirror
 * OutfitGlanceState. getDataStore and getLocation build the same path, so both must change
 * together.
 */
package com.calretix.app.weather.widget.glance.outfit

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

/**
 * Outfit Glance Widget의 상태 저장을 위한 Preferences DataStore 정의입니다.
 */
object OutfitGlanceStateDefinition : GlanceStateDefinition<Preferences> {

    private const val DATA_STORE_FILENAME_PREFIX = "outfit_glance_widget"

    /**
     * Holds one DataStore per fileKey for the process's lifetime, because DataStore allows only
     * one active instance per file; access is synchronized on this map.
     */
    private val dataStoreCache = mutableMapOf<String, DataStore<Preferences>>()

    object Keys {
        val FAVORITE_JSON = stringPreferencesKey("favorite_json")
        val WEATHER_DATA_JSON = stringPreferencesKey("weather_data_json")
        val BACKGROUND_COLOR = stringPreferencesKey("background_color")
        val BACKGROUND_OPACITY = floatPreferencesKey("background_opacity")
        val SHOW_LOCATION_NAME = booleanPreferencesKey("show_location_name")
        val SHOW_TEMPERATURE = booleanPreferencesKey("show_temperature")
        val SHOW_OUTFIT_DESCRIPTION = booleanPreferencesKey("show_outfit_description")
        val IS_MALE = booleanPreferencesKey("is_male")
        val SENSITIVITY = stringPreferencesKey("sensitivity")
        val START_HOUR = intPreferencesKey("start_hour")
        val END_HOUR = intPreferencesKey("end_hour")
        val CLOTHES_INDICES_JSON = stringPreferencesKey("clothes_indices_json")
        val THEME_TYPE = stringPreferencesKey("theme_type")
        val SHOW_BACKGROUND = booleanPreferencesKey("show_background")
        val WIDGET_TYPE = stringPreferencesKey("widget_type")
        val IS_LOADING = booleanPreferencesKey("is_loading")
        // Stored as a string, while OutfitGlanceState.lastUpdatedAt is a Long, so readers and
        // writers must convert between the two.
        val LAST_UPDATED_AT = stringPreferencesKey("last_updated_at")
        val IS_FAVORITE_REMOVED = booleanPreferencesKey("is_favorite_removed")
        val IS_PREVIEW = booleanPreferencesKey("is_preview")
        val PREVIEW_LAYOUT_TYPE = stringPreferencesKey("preview_layout_type")
        val IS_STALE_DATA = booleanPreferencesKey("is_stale_data")
    }

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> {
        return synchronized(dataStoreCache) {
            // The factory runs only on the first request for a key. For example, fileKey "12"
            // creates datastore/outfit_glance_widget_12.preferences_pb, and later calls with "12"
            // return that same instance.
            dataStoreCache.getOrPut(fileKey) {
                PreferenceDataStoreFactory.create {
                    File(
                        context.filesDir,
                        "datastore/${DATA_STORE_FILENAME_PREFIX}_${fileKey}.preferences_pb"
                    )
                }
            }
        }
    }

    /**
     * Builds only the file path and does not create the file. It must match the path in
     * getDataStore so that Glance finds the same file.
     */
    override fun getLocation(context: Context, fileKey: String): File {
        return File(
            context.filesDir,
            "datastore/${DATA_STORE_FILENAME_PREFIX}_${fileKey}.preferences_pb"
        )
    }
}
