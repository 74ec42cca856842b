/*
 * An app widget configuration screen for a Glance weather widget. It reads the widget id from the
 * launching intent and enforces an install cap. It then loads the widget's saved Glance state, its
 * stored favorite and a preview forecast, and passes all of them to a Compose screen. The preview
 * forecast comes from the per-widget server copy when its location matches the favorite; otherwise
 * it comes from a cache lookup that is then written back to that store. When the user confirms,
 * completeConfiguration writes the chosen options and forecast JSON into Glance state, registers
 * the favorite, redraws the widget, schedules background work and returns RESULT_OK with the id.
 */
package com.calretix.app.weather.widget.glance.weather

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.lifecycle.lifecycleScope
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.weather.config.WidgetSizeType
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import kotlinx.coroutines.launch

/**
 * appWidgetId is assigned once in onCreate and read later by completeConfiguration, so the
 * completion path depends on onCreate having already passed the invalid-id check.
 */
class WeatherConfigActivity : ComponentActivity() {

    companion object {
        /**
         * Intent extra key; when it is true, the screen starts with initialIsFavoriteRemoved set,
         * whether or not the widget's favorite still exists.
         */
        const val EXTRA_OPEN_FAVORITE_LIST = "extra_open_favorite_list"
    }

    /**
     * Starts out invalid; onCreate replaces it from the intent and finishes early if it stays
     * invalid, so every later use sees a real widget id.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar color and light status bar icons
        window.statusBarColor = android.graphics.Color.parseColor("#F0F4F8")
        WindowCompat.setDecorFitsSystemWindows(window, true)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light status bar icons are chosen to stay readable over the fixed status bar color set
        // above, with content laid out inside the system bars.
        windowInsetsController.isAppearanceLightStatusBars = true

        // Get widget ID from intent
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // Without a valid id there is no widget to configure, and returning RESULT_CANCELED tells
        // the host to drop the placement.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // Cancellation remains the result until completeConfiguration replaces it with RESULT_OK,
        // so leaving the screen any other way tells the host not to add the widget.
        setResult(Activity.RESULT_CANCELED)

        // Check max widget limit (skip if already initialized, e.g. reconfigure)
        val existingWidgetData = WidgetDataManager.getWidgetData(this@WeatherConfigActivity, appWidgetId)
        // A widget that already has a stored favorite is being reconfigured and does not count
        // against the cap; with 6 installed, reconfiguring one still proceeds while a seventh new
        // one is refused.
        val isReconfigure = existingWidgetData?.widgetFavorite != null
        // The count comes from the per-widget favorites that addWidgets_favoriteAndType registers,
        // not from what the launcher reports.
        val installedCount = WidgetFavorite_SharedPreference(this@WeatherConfigActivity).getNumberOfFavorites()
        if (!isReconfigure && installedCount >= 6) {
            android.widget.Toast.makeText(
                this@WeatherConfigActivity,
                getString(R.string.widget_max_install_num_message_widget_is) + " 6" + getString(R.string.widget_max_install_num_message_only_up_to),
                android.widget.Toast.LENGTH_LONG
            ).show()
            // Finishing here leaves the RESULT_CANCELED set above, so the host discards the new
            // widget.
            finish()
            return
        }

        // Get actual widget size from AppWidgetManager options
        val initialWidget = getWidgetSizeFromProvider(appWidgetId)

        // Load saved state from Glance DataStore
        lifecycleScope.launch {
            // getGlanceIdBy is a suspend call, which is why state loading and setContent happen
            // inside this coroutine.
            val appWidgetManager = GlanceAppWidgetManager(this@WeatherConfigActivity)
            val glanceId = appWidgetManager.getGlanceIdBy(appWidgetId)

            val preferences = getAppWidgetState(
                this@WeatherConfigActivity,
                WeatherGlanceStateDefinition,
                glanceId
            )

            // For a newly placed widget none of these keys exist yet, so the toggles default to
            // off, font level to 0, background to on and theme to "photo".
            val initialShowRefresh = preferences[WeatherGlanceStateDefinition.Keys.SHOW_REFRESH] ?: false
            val initialShowUpdateTime = preferences[WeatherGlanceStateDefinition.Keys.SHOW_UPDATE_TIME] ?: false
            val initialShowSettings = preferences[WeatherGlanceStateDefinition.Keys.SHOW_SETTINGS] ?: false
            val initialFontSizeLevel = preferences[WeatherGlanceStateDefinition.Keys.FONT_SIZE_LEVEL] ?: 0
            val initialShowBackground = preferences[WeatherGlanceStateDefinition.Keys.SHOW_BACKGROUND] ?: true
            val initialThemeType: String = preferences[WeatherGlanceStateDefinition.Keys.THEME_TYPE] ?: "photo"

            // Load widget favorite location
            val widgetData = WidgetDataManager.getWidgetData(this@WeatherConfigActivity, appWidgetId)
            val initialFavorite = widgetData?.widgetFavorite

            DLog.d("[WIDGET_PREVIEW] === WeatherConfigActivity onCreate ===")
            DLog.d("[WIDGET_PREVIEW] 위젯 ID: $appWidgetId")
            DLog.d("[WIDGET_PREVIEW] 현재 위젯 위치: ${initialFavorite?.displayName ?: "null"}, GPS=${initialFavorite?.isGpsLocation}")

            // Load weather data for preview
            // WidgetDataFromServer_SharedPreference에서 먼저 가져오기 (widget favorite과 일치 확인)
            val widgetDataFromServer = com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference(this@WeatherConfigActivity).getWidgetData(appWidgetId)
            DLog.d("[WIDGET_PREVIEW] WidgetDataFromServer: ${widgetDataFromServer?.locationInformation?.displayName}")

            var responseData: com.calretix.app.weather.`object`.data.ResponseData?

            // WidgetDataFromServer 데이터와 현재 widget favorite 위치가 일치하는지 확인
            val locationMatches = if (widgetDataFromServer != null && initialFavorite != null) {
                if (initialFavorite.isGpsLocation) {
                    // GPS 위치인 경우: WidgetDataFromServer의 isGpsLocation도 true여야 함
                    widgetDataFromServer.locationInformation?.isGpsLocation == true
                } else {
                    // 고정 위치인 경우: 좌표가 일치해야 함
                    val serverLat = widgetDataFromServer.locationInformation?.latitude ?: 0.0
                    val serverLon = widgetDataFromServer.locationInformation?.longitude ?: 0.0
                    val savedLat = initialFavorite.latitude
                    val savedLon = initialFavorite.longitude
                    val tolerance = 0.001
                    Math.abs(serverLat - savedLat) < tolerance && Math.abs(serverLon - savedLon) < tolerance
                }
            } else {
                false
            }

            DLog.d("[WIDGET_PREVIEW] 위치 일치 여부: $locationMatches")

            // If either the stored server data or the favorite is missing, locationMatches is
            // false, so the cache branch runs even when server data exists.
            responseData = if (widgetDataFromServer != null && locationMatches) {
                // 위치가 일치하면 WidgetDataFromServer 데이터 사용
                widgetDataFromServer
            } else {
                // 위치가 불일치하거나 데이터가 없으면 캐시에서 직접 찾아서 저장
                DLog.d("[WIDGET_PREVIEW] WidgetDataFromServer 데이터 없음 또는 위치 불일치 → 캐시에서 찾기")
                // Passes the possibly null favorite to WidgetDataParser; a null result leaves the
                // preview without weather data.
                val cachedData = getCachedWeatherDataForFavorite(initialFavorite)
                if (cachedData != null) {
                    DLog.d("[WIDGET_PREVIEW] 캐시 데이터를 WidgetDataFromServer에 저장: ${cachedData.locationInformation?.displayName}")
                    val widgetDataFromServerSP = com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference(this@WeatherConfigActivity)
                    // Writing the cached copy under this widget id means later reads of the
                    // per-widget server store return data for the current favorite.
                    widgetDataFromServerSP.addOrEditWidgetData(appWidgetId, cachedData)
                }
                cachedData
            }

            DLog.d("[WIDGET_PREVIEW] 최종 responseData: ${responseData?.locationInformation?.displayName ?: "null"}")

            // Determine initial sub-info type
            // 1. DataStore에 저장된 값이 있으면 그것을 사용
            // 2. 없으면 캐시된 데이터로 폴백 판단 (미세먼지 데이터가 있으면 AIR_QUALITY, 아니면 CLOTHES)
            // 3. 날씨 데이터도 없으면 기본값
            val savedSubInfoType = preferences[WeatherGlanceStateDefinition.Keys.SUB_INFO_TYPE]
            // Priority: a stored key wins; otherwise air quality is chosen when the preview has an
            // overall air value and clothes when it has not; with no preview data, the default is
            // derived from the favorite's location, or from context alone when there is no
            // favorite.
            val initialSubInfoType = if (savedSubInfoType != null) {
                WidgetSubInfoType.fromKey(savedSubInfoType)
            } else if (responseData != null) {
                // 저장된 값이 없을 때: 미세먼지 데이터 존재 여부로 판단
                val hasAirQualityData = responseData.airQualityData?.data?.overallValue != null
                if (hasAirQualityData) WidgetSubInfoType.AIR_QUALITY else WidgetSubInfoType.CLOTHES
            } else if (initialFavorite != null) {
                WidgetSubInfoType.getDefaultType(this@WeatherConfigActivity, initialFavorite.isGpsLocation, initialFavorite.latitude, initialFavorite.longitude)
            } else {
                WidgetSubInfoType.getDefaultType(this@WeatherConfigActivity)
            }
            DLog.d("[WIDGET_SUBINFO] savedSubInfoType from DataStore: $savedSubInfoType")
            DLog.d("[WIDGET_SUBINFO] responseData: ${if (responseData != null) "있음" else "없음"}")
            DLog.d("[WIDGET_SUBINFO] hasAirQualityData: ${responseData?.airQualityData?.data?.overallValue != null}")
            DLog.d("[WIDGET_SUBINFO] initialSubInfoType: ${initialSubInfoType.key}")

            // completeConfiguration stores the timestamp as a string of milliseconds, so it is
            // parsed back here; a missing or unparseable value becomes 0.
            val initialLastUpdatedAt = preferences[WeatherGlanceStateDefinition.Keys.LAST_UPDATED_AT]?.toLongOrNull() ?: 0L
            val isFavoriteRemoved = preferences[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] ?: false
            // 즐겨찾기 수정 화면에서 온 경우 (Intent extra로 전달)
            val openFavoriteListDirectly = intent.getBooleanExtra(EXTRA_OPEN_FAVORITE_LIST, false)

            // 현재 위젯의 즐겨찾기가 Favorite_SharedPreference에 아직 등록되어 있는지 확인
            val isFavoriteStillRegistered = if (initialFavorite != null && !initialFavorite.isGpsLocation) {
                Favorite_SharedPreference.getAllStoredFavorites(this@WeatherConfigActivity)
                    .any {
                        it.latitude == initialFavorite.latitude &&
                        it.longitude == initialFavorite.longitude
                    }
            } else {
                true
            }

            // 플래그 즉시 소비
            if (isFavoriteRemoved) {
                // The flag is cleared in the DataStore so the next open does not repeat the
                // removal path, while the local value read earlier still feeds this session's
                // initialIsFavoriteRemoved.
                updateAppWidgetState(
                    this@WeatherConfigActivity,
                    WeatherGlanceStateDefinition,
                    glanceId
                ) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = false
                    }.toPreferences()
                }
            }

            // Any one of the three conditions is enough; e.g. a favorite deleted from the app's
            // list makes isFavoriteStillRegistered false and sets this even when the stored flag
            // was false.
            val initialIsFavoriteRemoved = openFavoriteListDirectly || isFavoriteRemoved || !isFavoriteStillRegistered

            setContent {
                val compositionLocalProviderDensity = LocalDensity.current
                // Keeps the device's density but forces fontScale to 1, so a system font size of
                // 1.3 does not enlarge the configuration UI text.
                CompositionLocalProvider(LocalDensity provides Density(compositionLocalProviderDensity.density, 1f)) {
                    WeatherConfigScreen(
                        appWidgetId = appWidgetId,
                        initialWidgetSize = initialWidget,
                        initialShowRefresh = initialShowRefresh,
                        initialShowUpdateTime = initialShowUpdateTime,
                        initialShowSettings = initialShowSettings,
                        initialFontSizeLevel = initialFontSizeLevel,
                        initialShowBackground = initialShowBackground,
                        initialThemeType = initialThemeType,
                        initialSubInfoType = initialSubInfoType,
                        initialFavorite = initialFavorite,
                        responseData = responseData,
                        lastUpdatedAt = initialLastUpdatedAt,
                        initialIsFavoriteRemoved = initialIsFavoriteRemoved,
                        onComplete = { state, responseData ->
                            completeConfiguration(
                                state = state,
                                responseData = responseData,
                            )
                        },
                        onCancel = {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs when the screen reports completion: it persists state first, then registers the
     * favorite, then triggers rendering and scheduling, and only then returns RESULT_OK.
     */
    private fun completeConfiguration(
        state: ConfigState,
        responseData: ResponseData?,
    ) {
        lifecycleScope.launch {

            val appWidgetManager = GlanceAppWidgetManager(this@WeatherConfigActivity)
            val glanceId = appWidgetManager.getGlanceIdBy(appWidgetId)

            updateAppWidgetState(
                context = this@WeatherConfigActivity,
                definition = WeatherGlanceStateDefinition,
                glanceId = glanceId
            ) { prefs ->
                prefs.toMutablePreferences().apply {
                    // Background color and opacity are always reset to these values, whatever the
                    // user chose on the screen.
                    this[WeatherGlanceStateDefinition.Keys.BACKGROUND_COLOR] = "default"
                    this[WeatherGlanceStateDefinition.Keys.BACKGROUND_OPACITY] = 1f
                    this[WeatherGlanceStateDefinition.Keys.SHOW_BACKGROUND] = state.showBackground
                    // The enum name is stored lowercased, and onCreate reads it back as a plain
                    // string.
                    this[WeatherGlanceStateDefinition.Keys.THEME_TYPE] = state.themeType.name.lowercase()
                    this[WeatherGlanceStateDefinition.Keys.SHOW_REFRESH] = state.showRefresh
                    this[WeatherGlanceStateDefinition.Keys.SHOW_UPDATE_TIME] = state.showUpdateTime
                    this[WeatherGlanceStateDefinition.Keys.SHOW_SETTINGS] = state.showSettings
                    this[WeatherGlanceStateDefinition.Keys.FONT_SIZE_LEVEL] = state.fontSizeLevel.level
                    this[WeatherGlanceStateDefinition.Keys.SUB_INFO_TYPE] = state.subInfoType.key
                    // Clearing IS_PREVIEW marks this widget's Glance state as configured rather
                    // than previewed.
                    this[WeatherGlanceStateDefinition.Keys.IS_PREVIEW] = false
                    // Save weather data if available
                    if (responseData != null) {
                        // The forecast is stored as Gson JSON with a fresh millisecond timestamp;
                        // when responseData is null, both keys keep their previous values.
                        this[WeatherGlanceStateDefinition.Keys.WEATHER_DATA_JSON] =
                            com.google.gson.Gson().toJson(responseData)
                        this[WeatherGlanceStateDefinition.Keys.LAST_UPDATED_AT] =
                            System.currentTimeMillis().toString()
                    }
                }.toPreferences()
            }

            // The screen's location type decides the favorite that is registered for this widget.
            val widgetFavorite = when (state.locationType) {
                // A GPS favorite carries empty names and zero coordinates, so the true flag is
                // what identifies it.
                LocationType.GPS -> Favorite(true, "", "", 0.0, 0.0)
                // A FIXED selection without a chosen favorite falls back to GPS when permission is
                // held, or otherwise to a fixed favorite.
                LocationType.FIXED -> state.fixedFavorite ?: getWidgetFavoriteAccordingToGpsPermission()
            }

            DLog.d("WeatherConfigActivity: 위젯 ${appWidgetId} 등록 - 위치=${widgetFavorite.displayName}, GPS=${widgetFavorite.isGpsLocation}")

            // Registering here is what makes a later open count as a reconfigure and what adds
            // this widget to the installed count checked in onCreate.
            WidgetDataManager.addWidgets_favoriteAndType(this@WeatherConfigActivity, appWidgetId, widgetFavorite, WidgetConst.WIDGET_GLANCE_WEATHER)
            NumberOfWidgets_SharedPreference.set(this@WeatherConfigActivity)

            // 설정한 상태로 위젯 갱신
            WeatherGlanceWidget().update(this@WeatherConfigActivity, glanceId)

            // 위젯 서빙 유지 알람 매니저 + 주기 워커 설정
            WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(this@WeatherConfigActivity)
            // Both periodic schedules are requested on every successful configuration.
            WorkManagerSetterAndCanceller().schedulePeriodicWorker(this@WeatherConfigActivity)

            // 새 위젯 등록 시 GPS 위치 확보 후 위젯 업데이트 트리거
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(this@WeatherConfigActivity)

            // The host expects the widget id echoed back with RESULT_OK before it keeps the
            // widget.
            val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(Activity.RESULT_OK, resultValue)
            finish()
        }
    }

    /**
     * Returns a GPS favorite when location permission is granted, else the first fixed favorite
     * from FavoriteAPI, else a built-in fixed favorite, so it never returns null.
     */
    private fun getWidgetFavoriteAccordingToGpsPermission(): Favorite {
        return if (this.hasGpsPermissionGranted()) {
            Favorite(true, "", "", 0.0, 0.0)
        } else {
            FavoriteAPI.getFixedFavorites(this).firstOrNull() ?: Favorite(false, "서울", "Seoul", 37.5665, 126.9780)
        }
    }

    /**
     * 즐겨찾기에 해당하는 캐시된 날씨 데이터 조회
     */
    private fun getCachedWeatherDataForFavorite(
        favorite: com.calretix.app.weather.`object`.favorite.Favorite?
    ): com.calretix.app.weather.`object`.data.ResponseData? {
        // Delegates to WidgetDataParser with this activity as context; a null favorite is passed
        // through unchanged.
        return com.calretix.app.weather.widget.glance.common.WidgetDataParser.getCachedWeatherDataForFavorite(this, favorite)
    }

    /**
     * 위젯의 실제 크기(셀 기반)를 감지하여 WidgetSizeType 반환
     *
     * @param widgetId 위젯 ID
     * @return 위젯의 타입 (SIZE_2x1, SIZE_2x2, SIZE_4x1, SIZE_4x2)
     */
    private fun getWidgetSizeFromProvider(widgetId: Int): WidgetSizeType {
        // Tries three sources in order: the host's reported minimum dp sizes, then a provider
        // class name from the intent extras, then the provider registered for the widget id, and
        // falls back to SIZE_2x2.
        val appWidgetManager = AppWidgetManager.getInstance(this)

        // AppWidgetManager에서 위젯 옵션 가져오기
        val options = appWidgetManager.getAppWidgetOptions(widgetId)
        // A missing option reads as 0, which sends the method to the class-name fallbacks.
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)

        DLog.d("WeatherConfigActivity: widgetId=$widgetId, minWidth=$minWidth, minHeight=$minHeight")

        // 방법 1: AppWidgetManager의 옵션에서 크기 감지 (가장 정확하고 신뢰할 수 있음)
        // minWidth와 minHeight가 모두 설정되어 있어야 정확한 크기 판별 가능
        // 둘 중 하나라도 0이면 옵션을 신뢰할 수 없으므로 다른 방법으로 폴백
        if (minWidth > 0 && minHeight > 0) {
            // Thresholds in dp: minWidth 300 with minHeight 110 gives wide but not tall, so
            // SIZE_4x1; 250 by 180 gives SIZE_2x2.
            val isWide = minWidth >= 285   // width >= 285dp 시 isWide=true, false면 2셀
            val isTall = minHeight >= 140   // height >= 140dp 시 isTall=true

            DLog.d("WeatherConfigActivity: minWidth=$minWidth, minHeight=$minHeight, isWide=$isWide, isTall=$isTall")

            val size = when {
                isWide && isTall -> WidgetSizeType.SIZE_4x2
                isWide && !isTall -> WidgetSizeType.SIZE_4x1
                !isWide && isTall -> WidgetSizeType.SIZE_2x2
                else -> WidgetSizeType.SIZE_2x1
            }

            DLog.d("WeatherConfigActivity: Size from actual dimensions = $size")
            return size
        }

        // 방법 2: Intent에서 Provider ComponentName 추출 (Configuration Activity로부터)
        val intentProviderClassName = intent?.extras?.getParcelable<android.content.ComponentName>("appWidgetProvider")?.className ?: ""

        DLog.d("WeatherConfigActivity: intentProviderClassName=$intentProviderClassName")

        val sizeFromIntent = extractSizeFromClassName(intentProviderClassName)
        if (sizeFromIntent != null) {
            DLog.d("WeatherConfigActivity: Size from intent provider = $sizeFromIntent")
            return sizeFromIntent
        }

        // 방법 3: AppWidgetInfo에서 Provider 이름 추출 (폴백)
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(widgetId)
        val providerClassName = appWidgetInfo?.provider?.className ?: ""

        DLog.d("WeatherConfigActivity: providerClassName from AppWidgetInfo = $providerClassName")

        val sizeFromProvider = extractSizeFromClassName(providerClassName)
        if (sizeFromProvider != null) {
            DLog.d("WeatherConfigActivity: Size from provider class name = $sizeFromProvider")
            return sizeFromProvider
        }

        // 폴백: 기본값 SIZE_2x2
        DLog.d("WeatherConfigActivity: Using default SIZE_2x2")
        // Reached only when the options are unusable and neither class name contains a size token.
        return WidgetSizeType.SIZE_2x2
    }

    /**
     * 클래스 이름에서 크기 추출 (이름에 4x2, 4x1, 2x2, 2x1 포함 여부)
     */
    private fun extractSizeFromClassName(className: String): WidgetSizeType? {
        // An empty name means its source had no provider, so the caller moves on to the next
        // source.
        if (className.isEmpty()) return null

        // Checks run in this order and the first match wins; "Weather4x2Provider" gives SIZE_4x2,
        // and only a lowercase or uppercase x separator is recognized.
        return when {
            className.contains("4x2") || className.contains("4X2") -> WidgetSizeType.SIZE_4x2
            className.contains("4x1") || className.contains("4X1") -> WidgetSizeType.SIZE_4x1
            className.contains("2x2") || className.contains("2X2") -> WidgetSizeType.SIZE_2x2
            className.contains("2x1") || className.contains("2X1") -> WidgetSizeType.SIZE_2x1
            else -> null
        }
    }
}
