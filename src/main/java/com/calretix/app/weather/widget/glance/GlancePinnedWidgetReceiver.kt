/*
 * Sets up a Glance home-screen widget right after it is pinned. onReceive reads the widget id,
 * widget class and theme from the intent. With a known id it looks up the GlanceId directly;
 * without one it waits and takes the last GlanceId of the requested class. Both paths call goAsync
 * and run initializeWidgetAsync in a main-thread coroutine, finishing the pending result in
 * finally, so the broadcast stays alive until setup ends or fails. Setup stores the default
 * location and widget type in shared preferences, writes the initial Glance state with a loading
 * flag, redraws the widget, then sends analytics, schedules workers and shows a toast.
 */
package com.calretix.app.weather.widget.glance

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasNotBackgroundLocationPermissionGranted
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceWidget
import com.calretix.app.weather.widget.glance.weather.WidgetSubInfoType
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds no state of its own; each broadcast builds its own managers and coroutine scope.
 */
class GlancePinnedWidgetReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_GLANCE_WIDGET_PINNED = "com.calretix.app.weather.GLANCE_WIDGET_PINNED"
        /**
         * Extra keys read in onReceive; when an extra is missing, the code falls back to the
         * weather widget, "app_install" and "photo".
         */
        const val EXTRA_WIDGET_CLASS = "widget_class"
        const val EXTRA_HOW_TO_INSTALL = "how_to_install"
        const val EXTRA_THEME_TYPE = "theme_type"

        // 지원하는 Glance 위젯 타입
        const val WIDGET_WEATHER = "weather"
        /**
         * Any other widget class string finds no ids in the lookup path and writes no Glance
         * state, though setup is still stored under the weather type.
         */
        const val WIDGET_OUTFIT_A = "outfit_a"
        const val WIDGET_OUTFIT_B = "outfit_b"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns before goAsync is called, so nothing needs finishing on this path.
        if (context == null || intent == null) return

        DLog.d("[GlancePinnedWidgetReceiver] onReceive called")

        // -1 is only the default used when the extra is absent; it sends control to the lookup
        // path instead of a direct id lookup.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        val widgetClass = intent.getStringExtra(EXTRA_WIDGET_CLASS) ?: WIDGET_WEATHER
        val howToInstall = intent.getStringExtra(EXTRA_HOW_TO_INSTALL) ?: "app_install"
        val themeType = intent.getStringExtra(EXTRA_THEME_TYPE) ?: "photo"

        DLog.d("[GlancePinnedWidgetReceiver] appWidgetId: $appWidgetId, widgetClass: $widgetClass, themeType: $themeType")

        if (appWidgetId == -1) {
            // appWidgetId를 찾지 못한 경우, 가장 최근에 추가된 위젯 찾기
            DLog.e("[GlancePinnedWidgetReceiver] appWidgetId is -1, trying to find newly added widget")
            findAndInitializeNewWidget(context, widgetClass, howToInstall, themeType)
            return
        }

        initializeWidget(context, appWidgetId, widgetClass, howToInstall, themeType)
    }

    private fun findAndInitializeNewWidget(context: Context, widgetClass: String, howToInstall: String, themeType: String) {
        // Glance 위젯 ID를 조회해서 새로 추가된 위젯 찾기
        val pendingResult = goAsync()
        // goAsync lets onReceive return while this coroutine keeps the broadcast open; the finally
        // block finishes it whether the lookup succeeds, finds nothing, or throws.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val manager = GlanceAppWidgetManager(context)
                // Waits one second before asking Glance for ids, so a widget that has just been
                // pinned can appear in the list.
                delay(1000) // 위젯 등록 완료 대기

                val glanceIds = when (widgetClass) {
                    WIDGET_WEATHER -> manager.getGlanceIds(WeatherGlanceWidget::class.java)
                    WIDGET_OUTFIT_A -> manager.getGlanceIds(OutfitTypeAGlanceWidget::class.java)
                    WIDGET_OUTFIT_B -> manager.getGlanceIds(OutfitTypeBGlanceWidget::class.java)
                    else -> emptyList()
                }

                // The last id in the returned list is treated as the new widget; with an empty
                // list nothing is set up, and the pending result is still finished.
                DLog.d("[GlancePinnedWidgetReceiver] Found ${glanceIds.size} widgets of type $widgetClass")

                // 가장 최근 위젯 (마지막 것)을 초기화
                glanceIds.lastOrNull()?.let { glanceId ->
                    val appWidgetId = manager.getAppWidgetId(glanceId)
                    DLog.d("[GlancePinnedWidgetReceiver] Initializing widget with appWidgetId: $appWidgetId")
                    initializeWidgetAsync(context, appWidgetId, widgetClass, howToInstall, glanceId, themeType)
                }
            } catch (e: Exception) {
                DLog.e("[GlancePinnedWidgetReceiver] Error finding new widget: ${e.message}")
            } finally {
                pendingResult.finish()
            }
        }
    }

    private fun initializeWidget(context: Context, appWidgetId: Int, widgetClass: String, howToInstall: String, themeType: String) {
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val manager = GlanceAppWidgetManager(context)
                // Any exception here or in initializeWidgetAsync is logged and swallowed, so a
                // failed lookup ends the broadcast without any setup.
                val glanceId = manager.getGlanceIdBy(appWidgetId)
                initializeWidgetAsync(context, appWidgetId, widgetClass, howToInstall, glanceId, themeType)
            } catch (e: Exception) {
                DLog.e("[GlancePinnedWidgetReceiver] Error initializing widget: ${e.message}")
            } finally {
                pendingResult.finish()
            }
        }
    }

    /**
     * Steps run in a fixed order: shared preferences are written before the Glance state and
     * redraw, and analytics, workers and the toast come only after the redraw has been requested.
     * An exception part way stops the remaining steps.
     */
    private suspend fun initializeWidgetAsync(
        context: Context,
        appWidgetId: Int,
        widgetClass: String,
        howToInstall: String,
        glanceId: GlanceId,
        themeType: String = "photo"
    ) {
        DLog.d("[GlancePinnedWidgetReceiver] Initializing widget async: $appWidgetId")

        // 1. 기본 Favorite 설정
        val defaultFavorite = getDefaultFavorite(context)
        DLog.d("[GlancePinnedWidgetReceiver] Default favorite: isGps=${defaultFavorite.isGpsLocation}, name=${defaultFavorite.displayName}")

        // 2. WidgetFavorite_SharedPreference에 저장
        val widgetFavoriteSP = WidgetFavorite_SharedPreference(context)
        // Keyed by appWidgetId, so a repeated broadcast for the same id replaces the stored
        // location instead of adding a second one.
        widgetFavoriteSP.addOrEditFavorite(appWidgetId, defaultFavorite)

        // 3. WidgetType_SharedPreference에 저장
        val widgetTypeInt = when (widgetClass) {
            // Both outfit variants share one stored type constant; the A/B difference is kept only
            // in the Glance state's WIDGET_TYPE key.
            WIDGET_WEATHER -> WidgetConst.WIDGET_GLANCE_WEATHER
            WIDGET_OUTFIT_A -> WidgetConst.WIDGET_GLANCE_OUTFIT
            WIDGET_OUTFIT_B -> WidgetConst.WIDGET_GLANCE_OUTFIT
            else -> WidgetConst.WIDGET_GLANCE_WEATHER
        }
        val widgetTypeSP = WidgetType_SharedPreference(context)
        widgetTypeSP.addOrEditWidgetType(appWidgetId, widgetTypeInt)
        DLog.d("[GlancePinnedWidgetReceiver] Saved to SharedPreference: appWidgetId=$appWidgetId, widgetType=$widgetTypeInt")

        // 4. 캐시된 날씨 데이터 확인
        val cachedData = WidgetDataParser.getCachedWeatherDataForFavorite(context, defaultFavorite)

        // 5. 위젯 타입별 기본 SubInfoType 결정
        val defaultSubInfoType = if (cachedData != null) {
            // 캐시된 데이터가 있으면 AIR_QUALITY가 있는지 확인
            if (cachedData.airQualityData?.data?.overallValue != null) {
                // Example: cached data whose air quality overallValue is present gives
                // AIR_QUALITY; cached data without it gives CLOTHES; no cached data leaves the
                // choice to getDefaultType, using the favorite's GPS flag and coordinates.
                WidgetSubInfoType.AIR_QUALITY
            } else {
                // AIR_QUALITY가 없으면 CLOTHES로 폴백
                WidgetSubInfoType.CLOTHES
            }
        } else {
            // 캐시된 데이터가 없으면 위치에 따른 기본값
            WidgetSubInfoType.getDefaultType(context, defaultFavorite.isGpsLocation, defaultFavorite.latitude, defaultFavorite.longitude)
        }
        DLog.d("[GlancePinnedWidgetReceiver] cachedData: ${cachedData?.locationInformation?.displayName ?: "null"}")
        DLog.d("[GlancePinnedWidgetReceiver] Default subInfoType: ${defaultSubInfoType.key}")

        // 6. 위젯 타입별 기본 상태 설정 후 isLoading = true (로딩 표시)
        when (widgetClass) {
            WIDGET_WEATHER -> {
                // Starts from the existing preferences and overwrites each display key, so any
                // keys not listed here keep their current values.
                updateAppWidgetState(
                    context, WeatherGlanceStateDefinition, glanceId
                ) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[WeatherGlanceStateDefinition.Keys.BACKGROUND_COLOR] = "default"
                        this[WeatherGlanceStateDefinition.Keys.BACKGROUND_OPACITY] = 1.0f
                        this[WeatherGlanceStateDefinition.Keys.SHOW_REFRESH] = false
                        this[WeatherGlanceStateDefinition.Keys.SHOW_UPDATE_TIME] = false
                        // The settings button stays hidden on a fresh install; the other display
                        // options start at default colour, full opacity and font level 0.
                        this[WeatherGlanceStateDefinition.Keys.SHOW_SETTINGS] = false  // 위젯 추가 시에는 설정 버튼 숨김
                        this[WeatherGlanceStateDefinition.Keys.FONT_SIZE_LEVEL] = 0
                        this[WeatherGlanceStateDefinition.Keys.SUB_INFO_TYPE] = defaultSubInfoType.key
                        // The widget shows its loading state until something else clears
                        // IS_LOADING.
                        this[WeatherGlanceStateDefinition.Keys.IS_LOADING] = true  // 로딩 표시 지정
                        this[WeatherGlanceStateDefinition.Keys.SHOW_BACKGROUND] = true  // 배경 표시 여부
                        this[WeatherGlanceStateDefinition.Keys.THEME_TYPE] = themeType  // 테마 타입
                    }
                }
                delay(500)
                // The redraw is requested only after the state write above has completed, so the
                // first render reads these values.
                WeatherGlanceWidget().update(context, glanceId)
            }

            WIDGET_OUTFIT_A -> {
                // A null gender from the Flutter preferences is treated as not male.
                val isMaleStatic = FlutterSharedPrefsHelper.isMale(context) ?: false
                updateAppWidgetState(
                    context, OutfitGlanceStateDefinition, glanceId
                ) { prefs ->
                    prefs.toMutablePreferences().apply {
                        // The outfit state carries its own JSON copy of the favorite, in the shape
                        // built by toJson, while the weather state above relies only on the
                        // shared-preference entry.
                        this[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON] = toJson(defaultFavorite)
                        this[OutfitGlanceStateDefinition.Keys.BACKGROUND_COLOR] = "default"
                        this[OutfitGlanceStateDefinition.Keys.BACKGROUND_OPACITY] = 1.0f
                        this[OutfitGlanceStateDefinition.Keys.SHOW_LOCATION_NAME] = true
                        this[OutfitGlanceStateDefinition.Keys.SHOW_TEMPERATURE] = true
                        this[OutfitGlanceStateDefinition.Keys.SHOW_OUTFIT_DESCRIPTION] = true
                        this[OutfitGlanceStateDefinition.Keys.IS_MALE] = isMaleStatic
                        this[OutfitGlanceStateDefinition.Keys.THEME_TYPE] = themeType
                        this[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] = true
                        // This letter is the only value that differs between the A and B branches.
                        this[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] = "A"
                        this[OutfitGlanceStateDefinition.Keys.IS_LOADING] = true
                    }
                }
                delay(500)
                OutfitTypeAGlanceWidget().update(context, glanceId)
            }

            WIDGET_OUTFIT_B -> {
                val isMaleStatic = FlutterSharedPrefsHelper.isMale(context) ?: false
                updateAppWidgetState(
                    context, OutfitGlanceStateDefinition, glanceId
                ) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON] = toJson(defaultFavorite)
                        this[OutfitGlanceStateDefinition.Keys.BACKGROUND_COLOR] = "default"
                        this[OutfitGlanceStateDefinition.Keys.BACKGROUND_OPACITY] = 1.0f
                        this[OutfitGlanceStateDefinition.Keys.SHOW_LOCATION_NAME] = true
                        this[OutfitGlanceStateDefinition.Keys.SHOW_TEMPERATURE] = true
                        this[OutfitGlanceStateDefinition.Keys.SHOW_OUTFIT_DESCRIPTION] = true
                        this[OutfitGlanceStateDefinition.Keys.IS_MALE] = isMaleStatic
                        this[OutfitGlanceStateDefinition.Keys.THEME_TYPE] = themeType
                        this[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] = true
                        this[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] = "B"
                        this[OutfitGlanceStateDefinition.Keys.IS_LOADING] = true
                    }
                }
                delay(500)
                OutfitTypeBGlanceWidget().update(context, glanceId)
            }
        }

        // 7. 완료 분석데이터 전송
        val extraData = JSONObject().apply {
            put("how_to_install", howToInstall)
            // Prefixes the class name, e.g. "outfit_a" becomes "glance_outfit_a".
            put("widget_type", "glance_$widgetClass")
            put("theme_type", themeType)
            // Background location is a separate permission only from Android 10 (API 29), so the
            // field is left out on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The helper reports a missing grant, so its result is negated to record whether
                // the permission was granted.
                put("background_location_granted", !hasNotBackgroundLocationPermissionGranted(context))
            }
        }
        WeatherAnalyticsAPI.setEvent(context, "complete_widget_install", extraData)
        NumberOfWidgets_SharedPreference.set(context)

        // 8. 위젯 업데이트를 위한 워커와 매니저 설정
        WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(context)
        // These scheduling calls run on every successful install, each on a new
        // WorkManagerSetterAndCanceller instance.
        WorkManagerSetterAndCanceller().schedulePeriodicWorker(context)

        // 9. 위치 갱신 후 위젯을 업데이트하는 워커 등록
        WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)

        // 10. 위젯 설치 완료 토스트메세지
        Handler(Looper.getMainLooper()).post {
            // Posted to the main looper and shown after this function returns; the long toast
            // confirms the pin succeeded.
            Toast.makeText(context, context.getString(R.string.widget_pin_success), Toast.LENGTH_LONG).show()
        }

        DLog.d("[GlancePinnedWidgetReceiver] Widget initialization complete: $appWidgetId")
    }

    /**
     * 기본 Favorite 설정
     * - GPS 권한이 있으면 현재 위치 사용
     * - 그 외에는 고정 즐겨찾기의 첫 번째 사용
     */
    private fun getDefaultFavorite(context: Context): Favorite {
        // Order of choice: GPS permission gives a GPS favorite; without it, the first fixed
        // favorite; with no fixed favorites, a GPS favorite anyway.
        val hasGpsPermission = context.hasGpsPermissionGranted()

        if (hasGpsPermission) {
            // GPS 권한이 있으면 항상 현재 위치 사용
            return Favorite(true, "", "", 0.0, 0.0)
        }

        // GPS 권한이 없으면 고정 즐겨찾기 사용
        val favorites = FavoriteAPI.getFixedFavorites(context)
        return if (favorites.isNotEmpty()) {
            favorites.first()
        } else {
            // Same value as the permission case: GPS flag set, empty name and address, coordinates
            // 0.0, 0.0.
            Favorite(true, "", "", 0.0, 0.0)
        }
    }

    /**
     * Favorite를 JSON 문자열로 변환
     */
    private fun toJson(favorite: Favorite): String {
        // Null name or address become empty strings; the GPS flag and coordinates are written as
        // they are.
        return org.json.JSONObject().apply {
            put("isGpsLocation", favorite.isGpsLocation)
            put("locationName", favorite.displayName ?: "")
            put("address", favorite.address ?: "")
            put("latitude", favorite.latitude)
            put("longitude", favorite.longitude)
        }.toString()
    }
}
