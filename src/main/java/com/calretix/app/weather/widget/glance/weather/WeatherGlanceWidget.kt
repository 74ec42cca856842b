/*
 * Renders a home-screen weather widget with Glance, picking one of four layouts and filling it
 * from the widget's stored preferences. Each composition reads the Preferences held by
 * WeatherGlanceStateDefinition and chooses a layout, either a preview override or
 * GlanceBreakpoint's mapping of the measured size. It then turns those preferences into a
 * WeatherGlanceState with defaults for any missing keys. It logs daily usage with the layout, font
 * level, theme and GPS flag before handing the state and size to the matching layout composable.
 */
package com.calretix.app.weather.widget.glance.weather

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import com.calretix.app.weather.widget.glance.common.GlanceBreakpoint
import com.calretix.app.weather.widget.glance.weather.layout.WeatherLayout2x1
import com.calretix.app.weather.widget.glance.weather.layout.WeatherLayout2x2
import com.calretix.app.weather.widget.glance.weather.layout.WeatherLayout4x1
import com.calretix.app.weather.widget.glance.weather.layout.WeatherLayout4x2

class WeatherGlanceWidget : GlanceAppWidget() {
    /**
     * currentState<Preferences>() in WeatherWidgetContent reads from this definition, so every key
     * used below must be stored through it.
     */
    override val stateDefinition = WeatherGlanceStateDefinition
    
    // Support exact sizes for optimal breakpoint detection
    override val sizeMode = SizeMode.Exact

    /**
     * The content reads state and size inside composition rather than here, so changed preferences
     * or a resize render again without fetching anything in this method.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                WeatherWidgetContent()
            }
        }
    }

    @Composable
    private fun WeatherWidgetContent() {
        val context = LocalContext.current
        val size = LocalSize.current
        val prefs = currentState<Preferences>()
        
        val isPreview = prefs[WeatherGlanceStateDefinition.Keys.IS_PREVIEW] ?: false
        val previewLayoutType = prefs[WeatherGlanceStateDefinition.Keys.PREVIEW_LAYOUT_TYPE]
        
        // A preview layout applies only when IS_PREVIEW is true and a type string is stored; for
        // example "4x1" forces SIZE_WIDE_NARROW at any size, while an unrecognised string falls
        // back to the size-based breakpoint.
        val layout = if (isPreview && previewLayoutType != null) {
            when (previewLayoutType) {
                "2x1" -> com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_SMALL_NARROW
                "2x2" -> com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_SMALL_TALL
                "4x1" -> com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_WIDE_NARROW
                "4x2" -> com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_WIDE_TALL
                else -> GlanceBreakpoint.getLayoutType(size)
            }
        } else {
            GlanceBreakpoint.getLayoutType(size)
        }

        // Missing keys take fixed defaults, such as the "photo" theme, font level 0 and the
        // CLOTHES sub-info key; LAST_UPDATED_AT is stored as text, so a non-numeric value like
        // "abc" becomes 0L.
        val state = WeatherGlanceState(
            weatherDataJson = prefs[WeatherGlanceStateDefinition.Keys.WEATHER_DATA_JSON],
            backgroundColor = prefs[WeatherGlanceStateDefinition.Keys.BACKGROUND_COLOR] ?: "default",
            backgroundOpacity = prefs[WeatherGlanceStateDefinition.Keys.BACKGROUND_OPACITY] ?: 1.0f,
            showBackground = prefs[WeatherGlanceStateDefinition.Keys.SHOW_BACKGROUND] ?: true,
            themeType = prefs[WeatherGlanceStateDefinition.Keys.THEME_TYPE] ?: "photo",
            showRefresh = prefs[WeatherGlanceStateDefinition.Keys.SHOW_REFRESH] ?: true,
            showUpdateTime = prefs[WeatherGlanceStateDefinition.Keys.SHOW_UPDATE_TIME] ?: true,
            showSettings = prefs[WeatherGlanceStateDefinition.Keys.SHOW_SETTINGS] ?: true,
            fontSizeLevel = prefs[WeatherGlanceStateDefinition.Keys.FONT_SIZE_LEVEL] ?: 0,
            isEnglishPreview = prefs[WeatherGlanceStateDefinition.Keys.IS_ENGLISH_PREVIEW] ?: false,
            lastUpdatedAt = prefs[WeatherGlanceStateDefinition.Keys.LAST_UPDATED_AT]?.toLongOrNull() ?: 0L,
            subInfoType = prefs[WeatherGlanceStateDefinition.Keys.SUB_INFO_TYPE] ?: WidgetSubInfoType.CLOTHES.key,
            isLoading = prefs[WeatherGlanceStateDefinition.Keys.IS_LOADING] ?: false,
            isFavoriteRemoved = prefs[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] ?: false,
            isPreview = prefs[WeatherGlanceStateDefinition.Keys.IS_PREVIEW] ?: false,
            isStaleData = prefs[WeatherGlanceStateDefinition.Keys.IS_STALE_DATA] ?: false
        )
        
        // Neither this when nor the dispatch below has an else branch, so a new GlanceLayoutType
        // value must be added to both or the code will not compile.
        val layoutStr = when (layout) {
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_SMALL_NARROW -> "2x1"
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_SMALL_TALL -> "2x2"
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_WIDE_NARROW -> "4x1"
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_WIDE_TALL -> "4x2"
        }

        // The weather JSON is parsed here only to learn whether the location came from GPS; a null
        // parse result counts as not GPS.
        val data = com.calretix.app.weather.widget.glance.common.WidgetDataParser.parse(context, state)
        val isGps = data?.isGpsLocation ?: false

        // This runs on every composition; for a 4x2 layout at font level 0 it passes
        // "weather_4x2", "0" and "4x2" along with the theme and GPS flag.
        com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference(context)
            .setDailyActiveGlanceWeatherWidgetTracking(
                context, 
                "weather_$layoutStr",
                "${state.fontSizeLevel}",
                layoutStr,
                state.themeType,
                isGps
            )

        // Each layout receives the same state and measured size, even when a preview override
        // chose a layout that does not match that size.
        when (layout) {
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_SMALL_NARROW -> WeatherLayout2x1(state, size)
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_SMALL_TALL -> WeatherLayout2x2(state, size)
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_WIDE_NARROW -> WeatherLayout4x1(state, size)
            com.calretix.app.weather.widget.glance.common.GlanceLayoutType.SIZE_WIDE_TALL -> WeatherLayout4x2(state, size)
        }
    }
}
