/*
 * Renders an outfit home-screen widget with Glance: provideGlance hands composition to
 * OutfitContent, which rebuilds an OutfitGlanceState from the widget's stored Preferences and
 * fills each missing key with a default. When weather JSON is present, it is parsed only to learn
 * whether the location comes from GPS, and that flag goes to the daily-activity tracker along with
 * the settings. The stored widget type then picks the layout, so this class can draw either
 * layout.
 */
package com.calretix.app.weather.widget.glance.outfit

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.widget.glance.outfit.layout.OutfitLayoutTypeA
import com.calretix.app.weather.widget.glance.outfit.layout.OutfitLayoutTypeB

class OutfitTypeBGlanceWidget : GlanceAppWidget() {

    /**
     * Exact mode makes Glance compose for each reported widget size, so LocalSize below holds the
     * actual size passed to the layout.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * State is read from this definition's Preferences store, and a key that was never written
     * reads as null and takes the default given in OutfitContent.
     */
    override val stateDefinition = OutfitGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                OutfitContent()
            }
        }
    }

    @Composable
    private fun OutfitContent() {
        val context = androidx.glance.LocalContext.current
        val size = androidx.glance.LocalSize.current
        val prefs = androidx.glance.currentState<Preferences>()
        // Defaults apply per key, so a store holding only the weather JSON still yields a full
        // state, for example hours 9 to 21 and Normal sensitivity.
        val state = OutfitGlanceState(
            favoriteJson = prefs[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON],
            weatherDataJson = prefs[OutfitGlanceStateDefinition.Keys.WEATHER_DATA_JSON],
            backgroundColor = prefs[OutfitGlanceStateDefinition.Keys.BACKGROUND_COLOR] ?: "default",
            backgroundOpacity = prefs[OutfitGlanceStateDefinition.Keys.BACKGROUND_OPACITY] ?: 1f,
            showLocationName = prefs[OutfitGlanceStateDefinition.Keys.SHOW_LOCATION_NAME] ?: true,
            showTemperature = prefs[OutfitGlanceStateDefinition.Keys.SHOW_TEMPERATURE] ?: true,
            showOutfitDescription = prefs[OutfitGlanceStateDefinition.Keys.SHOW_OUTFIT_DESCRIPTION] ?: true,
            isMale = prefs[OutfitGlanceStateDefinition.Keys.IS_MALE] ?: false,
            sensitivity = prefs[OutfitGlanceStateDefinition.Keys.SENSITIVITY] ?: "Normal",
            startHour = prefs[OutfitGlanceStateDefinition.Keys.START_HOUR] ?: 9,
            endHour = prefs[OutfitGlanceStateDefinition.Keys.END_HOUR] ?: 21,
            clothesIndicesJson = prefs[OutfitGlanceStateDefinition.Keys.CLOTHES_INDICES_JSON],
            themeType = prefs[OutfitGlanceStateDefinition.Keys.THEME_TYPE] ?: "photo",
            showBackground = prefs[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] ?: true,
            widgetType = prefs[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] ?: "B",
            isLoading = prefs[OutfitGlanceStateDefinition.Keys.IS_LOADING] ?: false,
            isFavoriteRemoved = prefs[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] ?: false,
            isPreview = prefs[OutfitGlanceStateDefinition.Keys.IS_PREVIEW] ?: false,
            isStaleData = prefs[OutfitGlanceStateDefinition.Keys.IS_STALE_DATA] ?: false
        )

        // Parsing is skipped when no weather JSON is stored, so such a widget reports
        // isCurrentLocation as false.
        val data = if (state.weatherDataJson != null) OutfitDataParser.parse(context, state) else null

        val isCurrentLocation = data?.isGpsLocation ?: false
        // Records that this outfit widget was active today, with its settings
        AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveGlanceOutfitWidgetTracking(
            context,
            "outfit_${state.widgetType.lowercase()}",
            if (state.isMale) "male" else "female",
            state.sensitivity,
            state.startHour.toString(),
            state.endHour.toString(),
            isCurrentLocation
        )

        // Only the exact string A selects layout A, while the default B or any other value,
        // including a lowercase a, falls through to layout B.
        if (state.widgetType == "A") {
            OutfitLayoutTypeA(state, size)
        } else {
            OutfitLayoutTypeB(state, size)
        }
    }
}
