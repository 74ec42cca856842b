/*
 * Renders an outfit widget from its stored Glance preferences. provideGlance wraps the content in
 * GlanceTheme. OutfitContent then reads each listed key into an OutfitGlanceState, using a default
 * when a key is missing. It parses weather data only when weather JSON is present and records
 * daily usage for tracking. Finally it draws layout B or layout A, chosen by widgetType.
 */
package com.calretix.app.weather.widget.glance.outfit

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference

class OutfitTypeAGlanceWidget : GlanceAppWidget() {

    override val stateDefinition = OutfitGlanceStateDefinition
    /**
     * With SizeMode.Exact, LocalSize gives the widget's current size, and that size is passed
     * straight to the chosen layout.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                OutfitContent()
            }
        }
    }

    @Composable
    private fun OutfitContent() {
        val context = LocalContext.current
        val size = LocalSize.current
        // The cast requires the state that OutfitGlanceStateDefinition supplies to be Preferences;
        // any other type would throw ClassCastException during composition.
        val prefs = LocalState.current as Preferences

        val state = OutfitGlanceState(
            favoriteJson = prefs[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON],
            weatherDataJson = prefs[OutfitGlanceStateDefinition.Keys.WEATHER_DATA_JSON],
            backgroundColor = prefs[OutfitGlanceStateDefinition.Keys.BACKGROUND_COLOR] ?: "default",
            backgroundOpacity = prefs[OutfitGlanceStateDefinition.Keys.BACKGROUND_OPACITY] ?: 1.0f,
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
            widgetType = prefs[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] ?: "A",
            isLoading = prefs[OutfitGlanceStateDefinition.Keys.IS_LOADING] ?: false,
            isFavoriteRemoved = prefs[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] ?: false,
            isPreview = prefs[OutfitGlanceStateDefinition.Keys.IS_PREVIEW] ?: false,
            isStaleData = prefs[OutfitGlanceStateDefinition.Keys.IS_STALE_DATA] ?: false
        )

        // When no weather JSON is stored, data stays null, so isGpsLocation falls back to false
        // below and the parser is never called.
        val data = if (state.weatherDataJson != null) {
            OutfitDataParser.parse(context, state)
        } else null

        val isGpsLocation = data?.isGpsLocation ?: false
        val sex = if (state.isMale) "male" else "female"
        // Tracking runs on every composition of this content. The widget type becomes a lowercase
        // key, so "A" gives "outfit_a". The hours are passed as text, so the default 9 becomes
        // "9".
        AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveGlanceOutfitWidgetTracking(
            context,
            "outfit_${state.widgetType.lowercase()}",
            sex,
            state.sensitivity,
            state.startHour.toString(),
            state.endHour.toString(),
            isGpsLocation
        )

        // Only the exact value "B" selects layout B; the default "A" and any other value fall
        // through to layout A.
        if (state.widgetType == "B") {
            com.calretix.app.weather.widget.glance.outfit.layout.OutfitLayoutTypeB(state, size)
        } else {
            com.calretix.app.weather.widget.glance.outfit.layout.OutfitLayoutTypeA(state, size)
        }
    }
}
