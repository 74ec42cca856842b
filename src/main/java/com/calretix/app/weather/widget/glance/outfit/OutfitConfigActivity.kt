package com.calretix.app.weather.widget.glance.outfit

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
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
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 복장 추천 위젯 설정 Activity - Glance 버전
 *
 * 위치, 테마, 배경 설정을 수행하고, Glance 위젯을 설치합니다.
 */
class OutfitConfigActivity : ComponentActivity() {

    // 런처로부터 전달받은 위젯 ID
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    companion object {
        const val EXTRA_OPEN_FAVORITE_LIST = "extra_open_favorite_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = android.graphics.Color.parseColor("#F0F4F8")
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        // 1. 위젯 ID 포착
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // 유효하지 않은 ID거나 설정 안한 상태에서 창이 닫힐 때 실패 결과 방어
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Without a valid widget ID there is nothing to configure or return a result for.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // Set CANCELED before any early return or user exit, so backing out of this screen makes
        // the launcher drop the widget instead of placing it unconfigured.
        setResult(RESULT_CANCELED)

        // 2. 이미 해당 widgetId로 등록된 WidgetFavoriteData가 있으면, 최대 개수 검사 스킵
        val existingData = WidgetDataManager.getWidgetData(this, appWidgetId)
        // A widget that already has a stored favorite is being reconfigured, not added, so it must
        // not count against the limit.
        val isNewRegistration = existingData?.widgetFavorite == null
        val currentStoredCount = WidgetFavorite_SharedPreference(this).numberOfFavorites

        // At 6 or more stored widget favorites a new widget is refused; because CANCELED is
        // already set, finishing here keeps the widget from being added.
        if (isNewRegistration && currentStoredCount >= 6) {
            val message = getString(R.string.widget_max_install_num_message_widget_is) +
                    " 6" +
                    getString(R.string.widget_max_install_num_message_only_up_to)
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // 3. 이전 상태 or 기본값 읽어오기
        lifecycleScope.launch {
            val glanceId = GlanceAppWidgetManager(this@OutfitConfigActivity)
                .getGlanceIdBy(appWidgetId)

            val prefs = getAppWidgetState(
                this@OutfitConfigActivity,
                OutfitGlanceStateDefinition,
                glanceId
            )

            // With no saved state, the screen starts with the "photo" theme and the background
            // shown.
            val themeType = prefs[OutfitGlanceStateDefinition.Keys.THEME_TYPE] ?: "photo"
            val showBackground = prefs[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] ?: true
            // 저장된 위젯 유형이 없으면 provider 클래스 이름으로 유형을 판단합니다.
            val widgetType = prefs[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] ?: run {
                val appWidgetManager = AppWidgetManager.getInstance(this@OutfitConfigActivity)
                val info = appWidgetManager.getAppWidgetInfo(appWidgetId)
                // Also falls back to "A" when the widget info or its provider is null.
                if (info?.provider?.className?.contains("TypeB") == true) "B" else "A"
            }

            // 이 위젯에 마지막으로 저장된 서버 데이터가 현재 즐겨찾기와 같은 위치인지 확인합니다.
            val existingFavorite = WidgetDataManager.getWidgetData(this@OutfitConfigActivity, appWidgetId)?.widgetFavorite
            val sharedWidgetData = WidgetDataFromServer_SharedPreference(this@OutfitConfigActivity)
                .getWidgetData(appWidgetId)
            // A GPS favorite matches on the GPS flag alone. A fixed one matches when both
            // coordinates differ by less than 0.001 degrees, e.g. 37.5665 vs 37.5670 (difference
            // 0.0005) matches. A missing stored coordinate counts as 0.0.
            val sharedMatchesFavorite = sharedWidgetData != null && existingFavorite != null && (
                if (existingFavorite.isGpsLocation) sharedWidgetData.locationInformation?.isGpsLocation == true
                else abs((sharedWidgetData.locationInformation?.latitude ?: 0.0) - existingFavorite.latitude) < 0.001 &&
                     abs((sharedWidgetData.locationInformation?.longitude ?: 0.0) - existingFavorite.longitude) < 0.001
            )
            // 일치하면 저장된 데이터를 쓰고, 아니면 즐겨찾기의 캐시 데이터를 가져와 이 위젯에 저장합니다.
            val existingData: ResponseData? = if (sharedWidgetData != null && sharedMatchesFavorite) {
                sharedWidgetData
            } else {
                // On mismatch, data cached for the favorite replaces this widget's stored server
                // data. If nothing is cached, the old stored data is left untouched and the screen
                // gets null.
                getCachedWeatherDataForFavorite(existingFavorite)?.also { freshData ->
                    WidgetDataFromServer_SharedPreference(this@OutfitConfigActivity)
                        .addOrEditWidgetData(appWidgetId, freshData)
                }
            }

            val isFavoriteRemoved = prefs[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] ?: false
            val isForceOpenList = intent?.getBooleanExtra(EXTRA_OPEN_FAVORITE_LIST, false) ?: false

            // 위젯이 참조하던 고정 즐겨찾기가 즐겨찾기 목록에서 삭제되었는지 확인
            val storedFavorites = existingFavorite
                ?.takeUnless { it.isGpsLocation }
                ?.let { Favorite_SharedPreference.getAllStoredFavorites(this@OutfitConfigActivity)!! }
            // Unlike the 0.001 tolerance above, this needs exact coordinate equality. GPS
            // favorites and widgets with no favorite are never treated as deleted.
            val isAssignedFavoriteDeleted = existingFavorite
                ?.takeUnless { it.isGpsLocation }
                ?.let { storedFavorite ->
                    storedFavorites?.none {
                        it.latitude == storedFavorite.latitude && it.longitude == storedFavorite.longitude
                    } == true
                } ?: false

            // Any one of the three conditions opens the favorite list first.
            val shouldShowFavoriteList = isForceOpenList || isFavoriteRemoved || isAssignedFavoriteDeleted

            // Clearing the flag before the screen shows means a later open does not force the list
            // again unless the flag is set again.
            if (isFavoriteRemoved) {
                // 리스트 화면으로 진입했으므로 플래그 즉시 초기화
                updateAppWidgetState(
                    this@OutfitConfigActivity,
                    OutfitGlanceStateDefinition,
                    glanceId
                ) { it.toMutablePreferences().apply { this[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = false }.toPreferences() }
            }

            // 4. Compose 설정 화면 렌더링 (글꼴 크기 배율 1로 고정)
            setContent {
                // Density is kept but fontScale is pinned to 1, so the system font-size setting
                // cannot resize the text of this screen.
                CompositionLocalProvider(
                    LocalDensity provides Density(
                        density = LocalDensity.current.density,
                        fontScale = 1f
                    )
                ) {
                    OutfitConfigScreen(
                        appWidgetId = appWidgetId,
                        initialThemeType = themeType,
                        initialShowBackground = showBackground,
                        initialWidgetType = widgetType,
                        existingFavorite = existingFavorite,
                        existingWeatherData = existingData,
                        shouldShowFavoriteList = shouldShowFavoriteList,
                        onComplete = { state -> completeConfiguration(state) },
                        onCancel = {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    )
                }
            }
        }
    }

    /** 사용자가 설정을 완료했을 때 상태를 저장하고 위젯을 등록합니다. */
    private fun completeConfiguration(state: OutfitConfigState) {
        lifecycleScope.launch {
            val glanceManager = GlanceAppWidgetManager(this@OutfitConfigActivity)
            val glanceId = glanceManager.getGlanceIdBy(appWidgetId)
            // Flutter에 저장된 성별 선호를 읽고, 값이 없으면 false로 처리
            val isMale = FlutterSharedPrefsHelper.isMale(this@OutfitConfigActivity) ?: false

            val finalFavorite: Favorite = when (state.locationType) {
                // The GPS marker carries empty names and zero coordinates. Only isGpsLocation
                // distinguishes it.
                LocationType.GPS -> Favorite(true, "", "", 0.0, 0.0)  // GPS 위치
                LocationType.FIXED -> {
                    // 사용자가 고른 위치를 우선 사용하고, 없으면 GPS 권한에 따른 기본 위치 사용
                    state.fixedFavorite ?: getWidgetFavoriteAccordingToGpsPermission()
                }
            }

            // Glance 내부 상태 저장
            val gson = Gson()
            // Glance state is written before the redraw below, so the update renders the new
            // settings.
            updateAppWidgetState(this@OutfitConfigActivity, OutfitGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    // These display options are reset to fixed values on every completion,
                    // overwriting whatever was stored before.
                    this[OutfitGlanceStateDefinition.Keys.BACKGROUND_COLOR] = "default"
                    this[OutfitGlanceStateDefinition.Keys.BACKGROUND_OPACITY] = 1.0f
                    this[OutfitGlanceStateDefinition.Keys.SHOW_LOCATION_NAME] = true
                    this[OutfitGlanceStateDefinition.Keys.SHOW_TEMPERATURE] = true
                    this[OutfitGlanceStateDefinition.Keys.SHOW_OUTFIT_DESCRIPTION] = true

                    // 성별 선호
                    this[OutfitGlanceStateDefinition.Keys.IS_MALE] = isMale

                    // Theme 및 Background 설정 적용
                    this[OutfitGlanceStateDefinition.Keys.THEME_TYPE] = state.themeType.name.lowercase()
                    this[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] = state.showBackground
                    this[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] = state.widgetType.name

                    // 위치 저장
                    this[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON] = gson.toJson(finalFavorite)
                }.toPreferences()
            }
            DLog.d("OutfitConfigActivity: 위젯 ${appWidgetId} 등록 - 위치=${finalFavorite.displayName}, GPS=${finalFavorite.isGpsLocation}")

            // 위젯의 즐겨찾기와 유형 저장
            WidgetDataManager.addWidgets_favoriteAndType(
                this@OutfitConfigActivity,
                appWidgetId,
                finalFavorite,
                11
            )
            // 위젯 개수 기록
            NumberOfWidgets_SharedPreference.set(this@OutfitConfigActivity)

            // 이 위젯만 Glance로 다시 그림
            val typeAWidget = com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget()
            typeAWidget.update(this@OutfitConfigActivity, glanceId)

            // 백그라운드 워커 예약
            WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(this@OutfitConfigActivity)
            WorkManagerSetterAndCanceller().schedulePeriodicWorker(this@OutfitConfigActivity)
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(this@OutfitConfigActivity)

            val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // OK with the widget ID tells the launcher to keep the widget. It is sent only after
            // state, favorite and workers are all set up.
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    /**
     * - GPS 권한이 허용된 상태면 isGpsLocation=true 즐겨찾기를 반환합니다.
     * - GPS 권한이 없으면 첫 번째 고정 즐겨찾기를, 그것도 없으면 서울을 반환합니다.
     */
    private fun getWidgetFavoriteAccordingToGpsPermission(): Favorite {
        if (hasGpsPermissionGranted(this)) {
            return Favorite(true, "", "", 0.0, 0.0)
        }
        // Fixed-location fallback order: first stored fixed favorite, then the hardcoded one.
        return FavoriteAPI.getFixedFavorites(this).firstOrNull()
            ?: Favorite(false, "서울", "Seoul", 37.5665, 126.9780)
    }

    /** 캐시된 날씨 데이터에서 즐겨찾기에 해당하는 데이터를 가져옵니다. WidgetDataParser로 위임. */
    private fun getCachedWeatherDataForFavorite(favorite: Favorite?): ResponseData? =
        WidgetDataParser.getCachedWeatherDataForFavorite(this, favorite)
}
