/*
 * Hosts the setup screen shown when an outfit widget is placed or reopened, and turns the user's
 * choices into stored widget state. onCreate checks the widget id and the install limit, then
 * reads the widget's saved Glance preferences and cached weather data and passes them to
 * OutfitConfigScreen as starting values. The screen keeps every choice in one OutfitConfigState,
 * sends location picks through WidgetFavoriteListActivity and returns the final state through
 * onComplete. completeConfiguration then writes the Glance preferences, registers the widget's
 * favorite and type, redraws the widget, schedules workers and returns RESULT_OK with the widget
 * id.
 */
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
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import kotlinx.coroutines.launch
import kotlin.math.abs
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.calretix.app.weather.api.api_location.needToRequestBackgroundLocationPermission
import com.calretix.app.weather.widget.glance.common.config.BackgroundRow
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFooter
import com.calretix.app.weather.widget.glance.common.config.ConfigHeader
import com.calretix.app.weather.widget.glance.common.config.InfoBottomSheet
import com.calretix.app.weather.widget.glance.common.config.LocationSection
import com.calretix.app.weather.widget.glance.common.config.MenuCard
import com.calretix.app.weather.widget.glance.common.config.SectionHeader
import com.calretix.app.weather.widget.glance.common.config.ThemeRow
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.common.config.WidgetFavoriteListActivity
import com.calretix.app.weather.widget.glance.outfit.api.ClothesAPI
import com.calretix.app.weather.widget.glance.outfit.config.ClothTypeSelectionSection

/**
 * 복장 추천 위젯 설정 Activity - Glance 버전
 *
 * 위치, 테마, 배경 설정을 수행하고, Glance 위젯을 설치합니다.
 */
class OutfitConfigActivity : ComponentActivity() {

    // 런처로부터 전달받은 위젯 ID
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * EXTRA_OPEN_FAVORITE_LIST is read in onCreate. When it is true, the screen launches the
     * favorite list as soon as it first composes, whatever location the widget already has.
     */
    companion object {
        const val EXTRA_OPEN_FAVORITE_LIST = "extra_open_favorite_list"
    }

    /**
     * Runs in a fixed order: window styling, widget id check, install-limit check, then a
     * coroutine that loads stored state and only then calls setContent. Nothing is drawn until
     * that load finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar gets a fixed color, the content is laid out inside the system bars, and
        // the status bar icons use the variant meant for light backgrounds.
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
            // Without a valid id there is no widget to configure, so the activity closes at once
            // and reports cancellation.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // Sets cancellation as the default result, so leaving by back or close before completing
        // tells the launcher not to keep the widget. Only completeConfiguration replaces it with
        // RESULT_OK.
        setResult(RESULT_CANCELED)

        // 2. 이미 해당 widgetId로 등록된 WidgetFavoriteData가 있으면, 최대 개수 검사 스킵
        val existingData = WidgetDataManager.getWidgetData(this, appWidgetId)
        // A widget that already has a stored favorite is being reconfigured, not added, so it
        // skips the limit check below.
        val isNewRegistration = existingData?.widgetFavorite == null
        val currentStoredCount = WidgetFavorite_SharedPreference(this).numberOfFavorites

        // With 6 or more stored favorites, a new widget is refused. For example, a count of 6
        // shows the toast and finishes with the RESULT_CANCELED set above, while a count of 5 goes
        // on.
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
            // Maps the platform widget id to the Glance id that the Glance state and update calls
            // below need.
            val glanceId = GlanceAppWidgetManager(this@OutfitConfigActivity)
                .getGlanceIdBy(appWidgetId)

            // Reads this widget's saved Glance preferences. Keys that are missing take the
            // defaults on the next lines: theme "photo" and background shown.
            val prefs = getAppWidgetState(
                this@OutfitConfigActivity,
                OutfitGlanceStateDefinition,
                glanceId
            )

            val themeType = prefs[OutfitGlanceStateDefinition.Keys.THEME_TYPE] ?: "photo"
            val showBackground = prefs[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] ?: true
            // 저장된 위젯 유형이 없으면 provider 클래스 이름으로 유형을 판단합니다.
            val widgetType = prefs[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] ?: run {
                // The fallback gives "B" only when the provider class name contains "TypeB". A
                // missing provider info or any other name gives "A".
                val appWidgetManager = AppWidgetManager.getInstance(this@OutfitConfigActivity)
                val info = appWidgetManager.getAppWidgetInfo(appWidgetId)
                if (info?.provider?.className?.contains("TypeB") == true) "B" else "A"
            }

            // 이 위젯에 마지막으로 저장된 서버 데이터가 현재 즐겨찾기와 같은 위치인지 확인합니다.
            val existingFavorite = WidgetDataManager.getWidgetData(this@OutfitConfigActivity, appWidgetId)?.widgetFavorite
            // Loads the server response last stored for this widget id. It may be null, or it may
            // be for a different location than the favorite.
            val sharedWidgetData = WidgetDataFromServer_SharedPreference(this@OutfitConfigActivity)
                .getWidgetData(appWidgetId)
            // A GPS favorite matches only stored data that is also GPS. A fixed favorite matches
            // when latitude and longitude each differ by less than 0.001: 37.5665 against 37.5670
            // differs by 0.0005 and matches. Missing location info counts as 0.0, and a null on
            // either side never matches.
            val sharedMatchesFavorite = sharedWidgetData != null && existingFavorite != null && (
                if (existingFavorite.isGpsLocation) sharedWidgetData.locationInformation?.isGpsLocation == true
                else abs((sharedWidgetData.locationInformation?.latitude ?: 0.0) - existingFavorite.latitude) < 0.001 &&
                     abs((sharedWidgetData.locationInformation?.longitude ?: 0.0) - existingFavorite.longitude) < 0.001
            )
            // 일치하면 저장된 데이터를 쓰고, 아니면 즐겨찾기의 캐시 데이터를 가져와 이 위젯에 저장합니다.
            val existingData: ResponseData? = if (sharedWidgetData != null && sharedMatchesFavorite) {
                // The stored response is reused as is when it belongs to the favorite's location.
                sharedWidgetData
            } else {
                // Otherwise cached data for the favorite is looked up. Only a non-null result is
                // written back under this widget id, so a later check finds matching data.
                getCachedWeatherDataForFavorite(existingFavorite)?.also { freshData ->
                    WidgetDataFromServer_SharedPreference(this@OutfitConfigActivity)
                        .addOrEditWidgetData(appWidgetId, freshData)
                }
            }

            // This flag is stored in the widget's Glance state and only read here. It is reset to
            // false below once it has been used.
            val isFavoriteRemoved = prefs[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] ?: false
            val isForceOpenList = intent?.getBooleanExtra(EXTRA_OPEN_FAVORITE_LIST, false) ?: false

            // 위젯이 참조하던 고정 즐겨찾기가 즐겨찾기 목록에서 삭제되었는지 확인
            val storedFavorites = existingFavorite
                ?.takeUnless { it.isGpsLocation }
                ?.let { Favorite_SharedPreference.getAllStoredFavorites(this@OutfitConfigActivity)!! }
            // Only fixed favorites are checked. The widget's favorite counts as deleted when no
            // stored favorite has exactly equal latitude and longitude, with no tolerance like the
            // one used above. GPS favorites and a null favorite give false.
            val isAssignedFavoriteDeleted = existingFavorite
                ?.takeUnless { it.isGpsLocation }
                ?.let { storedFavorite ->
                    storedFavorites?.none {
                        it.latitude == storedFavorite.latitude && it.longitude == storedFavorite.longitude
                    } == true
                } ?: false

            // Any one of three reasons opens the list on start: an explicit request from the
            // intent, the stored removal flag, or the assigned favorite no longer being in the
            // favorites.
            val shouldShowFavoriteList = isForceOpenList || isFavoriteRemoved || isAssignedFavoriteDeleted

            // The removal flag is cleared before the screen is shown. Otherwise every later reopen
            // would force the list again even after a new location was chosen.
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
                // Keeps the current pixel density, so dp sizes are unchanged, and fixes the font
                // scale at 1, so sp text ignores the system font size setting.
                CompositionLocalProvider(
                    LocalDensity provides Density(
                        density = LocalDensity.current.density,
                        fontScale = 1f
                    )
                ) {
                    // The values gathered above are only starting values. The screen keeps its own
                    // state from here on and reports back only through onComplete or onCancel.
                    OutfitConfigScreen(
                        widgetId = appWidgetId,
                        initialThemeType = themeType,
                        initialShowBackground = showBackground,
                        initialWidgetType = widgetType,
                        initialFavorite = existingFavorite,
                        initialData = existingData,
                        openFavoriteList = shouldShowFavoriteList,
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
        // Runs in lifecycleScope, so the writes, the redraw and the result happen in this order
        // before finish().
        lifecycleScope.launch {
            val glanceManager = GlanceAppWidgetManager(this@OutfitConfigActivity)
            // Looks up the same Glance id as onCreate, so the preferences written below belong to
            // the widget being configured.
            val glanceId = glanceManager.getGlanceIdBy(appWidgetId)
            // Flutter에 저장된 성별 선호를 읽고, 값이 없으면 false로 처리
            val isMale = FlutterSharedPrefsHelper.isMale(this@OutfitConfigActivity) ?: false

            // Turns the chosen location type into the Favorite that gets stored. GPS always
            // becomes a marker favorite with isGpsLocation true, empty names and 0.0 coordinates,
            // and the widget treats it as the current location.
            val finalFavorite: Favorite = when (state.locationType) {
                // This marker has the same shape as the one returned by
                // getWidgetFavoriteAccordingToGpsPermission, so both GPS paths store the same
                // value.
                LocationType.GPS -> Favorite(true, "", "", 0.0, 0.0)  // GPS 위치
                LocationType.FIXED -> {
                    // 사용자가 고른 위치를 우선 사용하고, 없으면 GPS 권한에 따른 기본 위치 사용
                    state.fixedFavorite ?: getWidgetFavoriteAccordingToGpsPermission()
                }
            }

            // Glance 내부 상태 저장
            val gson = Gson()
            // Each completion overwrites these keys. Background color, opacity and the three
            // visibility flags are reset to fixed values on every save, whatever was stored
            // before.
            updateAppWidgetState(this@OutfitConfigActivity, OutfitGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[OutfitGlanceStateDefinition.Keys.BACKGROUND_COLOR] = "default"
                    this[OutfitGlanceStateDefinition.Keys.BACKGROUND_OPACITY] = 1.0f
                    this[OutfitGlanceStateDefinition.Keys.SHOW_LOCATION_NAME] = true
                    this[OutfitGlanceStateDefinition.Keys.SHOW_TEMPERATURE] = true
                    this[OutfitGlanceStateDefinition.Keys.SHOW_OUTFIT_DESCRIPTION] = true

                    // 성별 선호
                    this[OutfitGlanceStateDefinition.Keys.IS_MALE] = isMale

                    // Theme 및 Background 설정 적용
                    this[OutfitGlanceStateDefinition.Keys.THEME_TYPE] = state.themeType.name.lowercase()
                    // The theme is saved as its lowercased enum name, which is how
                    // OutfitConfigScreen looks it up on the next open. The widget type is saved as
                    // its exact enum name, for example "A" or "B".
                    this[OutfitGlanceStateDefinition.Keys.SHOW_BACKGROUND] = state.showBackground
                    this[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE] = state.widgetType.name

                    // 위치 저장
                    this[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON] = gson.toJson(finalFavorite)
                }.toPreferences()
            }
            // Writes a debug log line with the widget id, the chosen location name and the GPS
            // flag.
            DLog.d("OutfitConfigActivity: 위젯 ${appWidgetId} 등록 - 위치=${finalFavorite.displayName}, GPS=${finalFavorite.isGpsLocation}")

            // 위젯의 즐겨찾기와 유형 저장
            WidgetDataManager.addWidgets_favoriteAndType(
                this@OutfitConfigActivity,
                appWidgetId,
                finalFavorite,
                WidgetConst.WIDGET_GLANCE_OUTFIT
            )
            // 위젯 개수 기록
            NumberOfWidgets_SharedPreference.set(this@OutfitConfigActivity)

            // 이 위젯만 Glance로 다시 그림
            val typeAWidget = com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget()
            // This redraw comes after the Glance state and the widget registration have been
            // written, so the widget renders with the new settings.
            typeAWidget.update(this@OutfitConfigActivity, glanceId)

            // 백그라운드 워커 예약
            WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(this@OutfitConfigActivity)
            // The three scheduling calls each use a new WorkManagerSetterAndCanceller. They run on
            // every completion, reconfiguration included.
            WorkManagerSetterAndCanceller().schedulePeriodicWorker(this@OutfitConfigActivity)
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(this@OutfitConfigActivity)

            // The result intent must carry the widget id with RESULT_OK so the launcher keeps the
            // widget. This replaces the RESULT_CANCELED set in onCreate.
            val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    /**
     * - GPS 권한이 허용된 상태면 isGpsLocation=true 즐겨찾기를 반환합니다.
     * - GPS 권한이 없으면 첫 번째 고정 즐겨찾기를, 그것도 없으면 서울을 반환합니다.
     */
    private fun getWidgetFavoriteAccordingToGpsPermission(): Favorite {
        // Returns the same GPS marker favorite used in completeConfiguration, so a GPS fallback
        // and an explicit GPS choice are stored the same way.
        if (hasGpsPermissionGranted()) {
            return Favorite(true, "", "", 0.0, 0.0)
        }
        // Favorite_SharedPreference is not consulted here. The first fixed favorite comes from
        // FavoriteAPI, and the hard-coded location is used only when that list is empty.
        return FavoriteAPI.getFixedFavorites(this).firstOrNull()
            ?: Favorite(false, "서울", "Seoul", 37.5665, 126.9780)
    }

    /** 캐시된 날씨 데이터에서 즐겨찾기에 해당하는 데이터를 가져옵니다. WidgetDataParser로 위임. */
    private fun getCachedWeatherDataForFavorite(favorite: Favorite?): ResponseData? =
        WidgetDataParser.getCachedWeatherDataForFavorite(this, favorite)
}

/**
 * Holds every user choice in one OutfitConfigState, and each control replaces it with copy. The
 * initial parameters seed state only once through remember. onComplete receives the state as it is
 * when the footer is pressed with a valid location.
 */
@Composable
fun OutfitConfigScreen(
    widgetId: Int,
    initialThemeType: String,
    initialShowBackground: Boolean,
    initialWidgetType: String,
    initialFavorite: Favorite?,
    initialData: ResponseData? = null,
    openFavoriteList: Boolean = false,
    onComplete: (OutfitConfigState) -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Shared with the footer, which scrolls the list back to the location section when no location
    // is chosen.
    val listState = rememberLazyListState()

    // 초기 상태: Favorite 정보가 있으면 해당 위치 선택, 없으면 GPS 선택
    var configState by remember {
        // FIXED is picked only for a non-null, non-GPS favorite; anything else starts in GPS mode.
        // A saved theme string is matched against lowercased enum names, so "weather" selects
        // WEATHER. An unmatched string falls back to WEATHER, and an unmatched widget type falls
        // back to A.
        mutableStateOf(
            OutfitConfigState(
                locationType = if (initialFavorite != null && !initialFavorite.isGpsLocation)
                    LocationType.FIXED else LocationType.GPS,
                fixedFavorite = if (initialFavorite != null && !initialFavorite.isGpsLocation)
                    initialFavorite else null,
                themeType = ThemeType.entries.find { it.name.lowercase() == initialThemeType }
                    ?: ThemeType.WEATHER,
                showBackground = initialShowBackground,
                widgetType = OutfitWidgetType.entries.find { it.name == initialWidgetType }
                    ?: OutfitWidgetType.A
            )
        )
    }

    // Starts from the activity's data and is replaced when the location picker returns fresh data.
    // It drives the GPS location name, the type preview and the sensitivity text.
    var responseData by remember { mutableStateOf(initialData) }

    var hasLocationPermission by remember {
        // Either fine or coarse permission counts. The value is computed at first composition and
        // never reassigned afterwards.
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // 위치 권한도 초기 위치도 없으면 첫 번째 Favorite을 고정 위치로 선택
    LaunchedEffect(Unit) {
        // Runs once. With no permission and no saved favorite, GPS could never be confirmed, so
        // the first stored favorite is preselected. If there are no favorites the state stays GPS
        // and the footer stays disabled.
        if (!hasLocationPermission && initialFavorite == null) {
            val firstFav = Favorite_SharedPreference.getFavorites(context)?.firstOrNull()
            if (firstFav != null) {
                configState = configState.copy(
                    locationType = LocationType.FIXED,
                    fixedFavorite = firstFav
                    )
            }
        }
    }

    // 위치 선택 Launcher
    // Favorite 선택 또는 GPS 선택 후 결과 처리
    val locationSearchLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 서버에서 받은 fresh 데이터 처리
            val dataJson = result.data?.getStringExtra("result_response_data")
            // If the returned JSON fails to parse, the previous responseData stays in place and
            // the location result below is still applied.
            if (dataJson != null) {
                try {
                    val gson = Gson()
                    val fetchedData = gson.fromJson(dataJson, ResponseData::class.java)
                    // Also saved under this widget id, so the data shown here is what the activity
                    // finds for the widget later.
                    responseData = fetchedData
                    // 설정 화면용 데이터 업데이트 (즉시 반영)
                    WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(widgetId, fetchedData)
                } catch (e: Exception) {
                    // ignore
                }
            }

            // 선택 결과 처리
            val isGps = result.data?.getBooleanExtra("result_is_gps", false) ?: false
            // The GPS flag takes priority. If it is false and no favorite JSON is returned, the
            // current selection stays unchanged.
            if (isGps) {
                configState = configState.copy(
                    locationType = LocationType.GPS,
                    fixedFavorite = null
                )
            } else {
                val favoriteJson = result.data?.getStringExtra("result_selected_favorite")
                if (favoriteJson != null) {
                    val gson = Gson()
                    val favorite = gson.fromJson(favoriteJson, Favorite::class.java)
                    configState = configState.copy(
                        locationType = LocationType.FIXED,
                        fixedFavorite = favorite
                    )
                }
            }
        }
    }

    // Makes sure the forced list opens at most once while this state is remembered, even though
    // openFavoriteList stays true for the whole screen.
    var hasOpenedFavoriteList by remember { mutableStateOf(false) }
    LaunchedEffect(openFavoriteList) {
        if (openFavoriteList && !hasOpenedFavoriteList) {
            hasOpenedFavoriteList = true
            // Sends extra_force_selection along with the widget id, and the result comes back
            // through the same launcher as a manual change.
            val intent = Intent(context, WidgetFavoriteListActivity::class.java)
            intent.putExtra("extra_widget_id", widgetId)
            intent.putExtra("extra_force_selection", true)
            locationSearchLauncher.launch(intent)
        }
    }

    // 위치 선택 여부 (GPS는 권한 필요)
    val isLocationSelected = when (configState.locationType) {
        // GPS counts as chosen only with location permission. FIXED needs a non-null favorite.
        // This gates the footer button.
        LocationType.GPS -> hasLocationPermission
        LocationType.FIXED -> configState.fixedFavorite != null
    }

    // 정보 아이콘 팝업 상태
    var showInfoSheet by remember { mutableStateOf(false) }

    // The Box lets the footer be aligned over the bottom of the column, which is why the list ends
    // with a tall spacer.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ConfigColors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // === 헤더 ===
            ConfigHeader(
                title = stringResource(id = R.string.outfit_config_title),
                onClose = onCancel
            )

            // === 옷차림 타입 선택 ===
            ClothTypeSelectionSection(
                configState.widgetType,
                { type ->
                    configState = configState.copy(widgetType = type)
                },
                configState.themeType,
                configState.showBackground,
                configState.locationType == LocationType.GPS,
                responseData,
                { showInfoSheet = true }
            )

            // === 스크롤 가능한 콘텐츠 ===
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState
            ) {
                // 1. 위치 설정 (상단 배치)
                item {
                    // The location section is item 0, the target of the footer's scroll when no
                    // location is chosen.
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionHeader(title = stringResource(R.string.widget_location_section_title))
                    LocationSection(
                        selectedLocationType = configState.locationType,
                        favorite = configState.fixedFavorite,
                        locationDisplayName = when (configState.locationType) {
                            // In GPS mode the name comes from the latest response data, and in
                            // FIXED mode from the favorite. Either falls back to an empty name
                            // when missing.
                            LocationType.GPS -> responseData?.locationInformation?.displayName ?: ""
                            LocationType.FIXED -> configState.fixedFavorite?.displayName ?: ""
                        },
                        showBackgroundWarning = configState.locationType == LocationType.GPS &&
                                context.needToRequestBackgroundLocationPermission(),
                        onChangeClick = {
                            val intent = Intent(context, WidgetFavoriteListActivity::class.java)
                            intent.putExtra("extra_widget_id", widgetId)
                            intent.putExtra(
                                "extra_is_gps_selected",
                                configState.locationType == LocationType.GPS
                            )
                            val currentFav = configState.fixedFavorite
                            if (currentFav != null) {
                                // The current favorite is sent as JSON only when one exists. The
                                // GPS flag is always sent so the list can show the current choice.
                                intent.putExtra(
                                    "extra_current_favorite",
                                    Gson().toJson(currentFav)
                                )
                            }
                            locationSearchLauncher.launch(intent)
                        }
                    )
                }

                // 2. Outfit 설정 (Sex/Temp/Time 통합 섹션) - 중단 배치
                item {
                    // Section for the outfit settings that are read from stored preferences and
                    // opened through the change link.
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionHeader(title = stringResource(id = R.string.outfit_config_section_title))
                    // The data is serialized again only when responseData changes.
                    // OutfitSettingsSection keys its sensitivity on this string, so a new
                    // location's data updates the sensitivity text.
                    val responseDataJson = remember(responseData) {
                        responseData?.let { Gson().toJson(it) }
                    }
                    OutfitSettingsSection(
                        onChangeClick = {
                            // Outfit 화면 열기
                            val isGps = configState.locationType == LocationType.GPS
                            val lat = configState.fixedFavorite?.latitude ?: 0.0
                            val lon = configState.fixedFavorite?.longitude ?: 0.0
                            OpenOutfitAppAction.openOutfitScreen(context, isGps, lat, lon, "fromWidgetConfig")
                        },
                        responseDataJson = responseDataJson
                    )
                }

                // 3. 테마 설정
                item {
                    // Changing the theme only updates configState; nothing is saved until
                    // completion.
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionHeader(title = stringResource(R.string.widget_theme))
                    MenuCard {
                        ThemeRow(
                            selectedTheme = configState.themeType,
                            onThemeSelected = { theme ->
                                configState = configState.copy(themeType = theme)
                            }
                        )
                    }
                }

                // 4. 배경 설정
                item {
                    // The background switch likewise only changes configState until completion.
                    Spacer(modifier = Modifier.height(16.dp))
                    MenuCard {
                        BackgroundRow(
                            showBackground = configState.showBackground,
                            onShowBackgroundChange = { showBackground ->
                                configState = configState.copy(showBackground = showBackground)
                            }
                        )
                    }
                }

                // 여백 (Footer가 가리지 않도록)
                item {
                    // A bottom spacer of 110dp, so the last card can scroll above the footer.
                    Spacer(modifier = Modifier.height(110.dp))
                }
            }
        }

        // === 하단 확인 버튼 ===
        ConfigFooter(
            text = stringResource(id = R.string.widget_config_complete),
            enabled = isLocationSelected,
            onClick = {
                if (isLocationSelected) {
                    // A disabled footer should not fire, but the click handler checks the same
                    // condition again. The else branch explains the problem and scrolls to item 0,
                    // where the location is chosen.
                    onComplete(configState)
                } else {
                    android.widget.Toast.makeText(
                        context,
                        context.getString(R.string.widget_select_location_required),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    // scrollToItem suspends, so it runs in the remembered composition scope rather
                    // than directly in the click callback.
                    scope.launch {
                        listState.scrollToItem(0)
                    }
                }
            },
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }

    // 정보 아이콘 팝업
    InfoBottomSheet(
        visible = showInfoSheet,
        onDismiss = { showInfoSheet = false },
        title = stringResource(R.string.outfit_type_info_title),
        items = {
            Text(stringResource(R.string.outfit_type_info_outfit_a))
            Spacer(modifier = Modifier.height(16.dp))

            Text(stringResource(R.string.outfit_type_info_outfit_b))
            Spacer(modifier = Modifier.height(16.dp))

            Text(stringResource(R.string.outfit_type_info_outfit_c))
        }
    )
}

/**
 * Outfit 설정 섹션 (TimeRange, Sensitivity, Gender 통합)
 * 변경 링크 + 하단에 들여쓰기된 현재 정보 영역
 */
@Composable
fun OutfitSettingsSection(
    onChangeClick: () -> Unit,
    responseDataJson: String? = null,
    modifier: Modifier = Modifier
) {
    // Shows the stored outfit settings read-only. The change link opens the outfit screen, where
    // they are edited.
    val context = androidx.compose.ui.platform.LocalContext.current

    // SharedPreferences에서 데이터 로드 (Flutter Helper 사용)
    val startHour = remember { FlutterSharedPrefsHelper.getStartHour(context) }
    // These are read through remember with no key, so they are loaded when the section first
    // composes and are not reread while it stays composed.
    val endHour = remember { FlutterSharedPrefsHelper.getEndHour(context) }
    // A missing gender value shows as female, the same default as completeConfiguration.
    val isMale = remember { FlutterSharedPrefsHelper.isMale(context) ?: false }

    // 실제 유효한 Outfit Sensitivity
    val effectiveSensitivity = remember(responseDataJson) {
        // JSON that cannot be parsed becomes null, and ClothesAPI is then asked for a sensitivity
        // with no response data.
        val responseData = responseDataJson?.let {
            try {
                com.google.gson.Gson().fromJson(it, com.calretix.app.weather.`object`.data.ResponseData::class.java)
            } catch (e: Exception) { null }
        }
        ClothesAPI.getValidSensitivity(context, responseData)
    }

    // 텍스트 변환 (enum → 문자열)
    val timeRangeText = String.format("%d:00 ~ %d:00", startHour, endHour)
    // The when covers all three sensitivity values, so each one maps to exactly one string
    // resource.
    val sensitivityText = when (effectiveSensitivity) {
        FlutterSharedPrefsHelper.TemperatureSensitivity.Normal -> stringResource(R.string.outfit_config_sensitivity_normal)
        FlutterSharedPrefsHelper.TemperatureSensitivity.ColdSensitive -> stringResource(R.string.outfit_config_sensitivity_warmly)
        FlutterSharedPrefsHelper.TemperatureSensitivity.HeatSensitive -> stringResource(R.string.outfit_config_sensitivity_coolly)
    }
    val genderText = if (isMale) stringResource(R.string.outfit_config_gender_male) else stringResource(R.string.outfit_config_gender_female)

    // 전체 배경 (좌우 여백 + 둥근 모서리 카드)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ConfigDimens.screenHorizontalPadding)
            .clip(RoundedCornerShape(ConfigDimens.cardCornerRadius))
            .background(ConfigColors.cardBackground)
    ) {
        // === Change 링크 영역 ===
        // 1. 타이틀과 링크 Row (양끝 정렬)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left title and the right change link sit at the two ends of the row because of
            // SpaceBetween.
            Text(
                text = stringResource(R.string.outfit_config_current_info),
                fontSize = 15.sp,
                color = ConfigColors.textPrimary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
            // Only this text is clickable. It calls the onChangeClick passed in, which opens the
            // outfit screen.
            Text(
                text = stringResource(R.string.widget_location_change),
                fontSize = 15.sp,
                color = ConfigColors.accent,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                modifier = Modifier.clickable(onClick = onChangeClick)
            )
        }

        // 2. 구분선 (Divider)
        Divider(
            color = ConfigColors.background,
            thickness = 1.dp,
            modifier = Modifier.padding(horizontal = 0.dp) // 양옆 꽉 차게
        )

        // === 현재 정보 영역 (들여쓰기) ===
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // 항목 리스트
            OutfitInfoRow(stringResource(R.string.outfit_config_time_range), timeRangeText)
            // Each row is drawn by OutfitInfoRow in the same small secondary style.
            OutfitInfoRow(stringResource(R.string.outfit_config_sensitivity), sensitivityText)
            OutfitInfoRow(stringResource(R.string.outfit_config_gender), genderText)
        }
    }
}

@Composable
private fun OutfitInfoRow(label: String, value: String) {
    // Joins the label and value as "label : value" after a leading mark.
    Text(
        text = "\uff65 $label : $value",
        fontSize = 12.sp,
        color = ConfigColors.textSecondary,
        lineHeight = 18.sp
    )
}


// ============================================
// Preview
// ============================================

@Preview(showBackground = true, backgroundColor = 0xFFF2F3F5)
@Composable
private fun OutfitConfigScreenPreview() {
    // Preview with no favorite and no data, so the screen starts in GPS mode with the WEATHER
    // theme and type A, and the callbacks do nothing.
    OutfitConfigScreen(
        widgetId = 0,
        initialThemeType = "weather",
        initialShowBackground = true,
        initialWidgetType = "A",
        initialFavorite = null,
        initialData = null,
        onComplete = {},
        onCancel = {}
    )
}
