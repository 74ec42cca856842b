package com.calretix.app.weather.widget.glance.outfit

import android.Manifest
import android.app.Activity
import android.content.Intent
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

import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_location.needToRequestBackgroundLocationPermission
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.widget.glance.common.config.BackgroundRow
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFooter
import com.calretix.app.weather.widget.glance.common.config.ConfigHeader
import com.calretix.app.weather.widget.glance.common.config.InfoBottomSheet
import com.calretix.app.weather.widget.glance.common.config.LocationSection
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.common.config.MenuCard
import com.calretix.app.weather.widget.glance.common.config.SectionHeader
import com.calretix.app.weather.widget.glance.common.config.ThemeRow
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.common.config.WidgetFavoriteListActivity
import com.calretix.app.weather.widget.glance.outfit.api.ClothesAPI
import com.calretix.app.weather.widget.glance.outfit.config.ClothTypeSelectionSection
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference

import kotlinx.coroutines.launch

/**
 * 위젯 설정 화면 상태
 */
data class OutfitConfigState(
    val locationType: LocationType = LocationType.GPS,
    val fixedFavorite: Favorite? = null,
    val themeType: ThemeType = ThemeType.WEATHER,
    val showBackground: Boolean = true,
    val widgetType: OutfitWidgetType = OutfitWidgetType.A  // Outfit 전용
)

/**
 * Configuration screen for one outfit widget. onComplete is called with the current state only
 * when a location is usable, meaning GPS with permission or a chosen favorite. onCancel is passed
 * straight to the header.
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
    val listState = rememberLazyListState()

    // 초기 상태: Favorite 정보가 있으면 해당 위치 선택, 없으면 GPS 선택
    var configState by remember {
        // Built once, because remember has no key, so later changes to the initial arguments are
        // ignored. Theme is matched against the lowercased enum name, so "weather" gives WEATHER,
        // while "WEATHER" or an unknown value falls back to the default. Widget type is matched by
        // exact name, such as "A". A favorite flagged as a GPS location is treated as GPS with no
        // fixed favorite.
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

    var responseData by remember { mutableStateOf(initialData) }

    /**
     * Either fine or coarse access counts as granted. This is read once on first composition, and
     * nothing in this screen updates it, so a grant made while the screen is open is not seen
     * here.
     */
    var hasLocationPermission by remember {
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
        // Runs once per composition because the key is Unit. If the favorites list is null or
        // empty, the state stays GPS without permission, and confirm stays disabled.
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
            // Response data is handled before the selection and independently of it. A parse or
            // save failure is dropped, leaving the earlier responseData in place, but the location
            // choice below is still applied.
            if (dataJson != null) {
                try {
                    val gson = Gson()
                    val fetchedData = gson.fromJson(dataJson, ResponseData::class.java)
                    // Stored under this widget id right away, before the user confirms.
                    responseData = fetchedData
                    // 설정 화면용 데이터 업데이트 (즉시 반영)
                    WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(widgetId, fetchedData)
                } catch (e: Exception) {
                    // ignore
                }
            }

            // 선택 결과 처리
            val isGps = result.data?.getBooleanExtra("result_is_gps", false) ?: false
            // A missing result_is_gps extra reads as false, so the favorite branch runs. If
            // result_selected_favorite is also missing, the state is left unchanged.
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

    /**
     * Guards the auto-launch so the favorite picker opens at most once while this state is
     * remembered, even if the effect restarts on a new openFavoriteList value.
     */
    var hasOpenedFavoriteList by remember { mutableStateOf(false) }
    LaunchedEffect(openFavoriteList) {
        if (openFavoriteList && !hasOpenedFavoriteList) {
            hasOpenedFavoriteList = true
            val intent = Intent(context, WidgetFavoriteListActivity::class.java)
            intent.putExtra("extra_widget_id", widgetId)
            intent.putExtra("extra_force_selection", true)
            locationSearchLauncher.launch(intent)
        }
    }

    // 위치 선택 여부 (GPS는 권한 필요)
    val isLocationSelected = when (configState.locationType) {
        // Gates the footer button. GPS counts only with foreground permission, and FIXED counts
        // only with a non-null favorite.
        LocationType.GPS -> hasLocationPermission
        LocationType.FIXED -> configState.fixedFavorite != null
    }

    // 정보 아이콘 팝업 상태
    var showInfoSheet by remember { mutableStateOf(false) }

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
                onCancel = onCancel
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
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionHeader(title = stringResource(R.string.widget_location_section_title))
                    // The GPS warning uses the background-permission check, which is separate from
                    // hasLocationPermission that gates confirm. The address falls back to an empty
                    // string when no data or name is available.
                    LocationSection(
                        locationType = configState.locationType,
                        fixedFavorite = configState.fixedFavorite,
                        currentAddress = when (configState.locationType) {
                            LocationType.GPS -> responseData?.locationInformation?.displayName ?: ""
                            LocationType.FIXED -> configState.fixedFavorite?.displayName ?: ""
                        },
                        isGpsSelectedButNoPermission = configState.locationType == LocationType.GPS &&
                                needToRequestBackgroundLocationPermission(context),
                        onLocationClick = {
                            val intent = Intent(context, WidgetFavoriteListActivity::class.java)
                            intent.putExtra("extra_widget_id", widgetId)
                            intent.putExtra(
                                "extra_is_gps_selected",
                                configState.locationType == LocationType.GPS
                            )
                            val currentFav = configState.fixedFavorite
                            if (currentFav != null) {
                                // Only sent when a fixed favorite is set. Choosing GPS always
                                // clears fixedFavorite, so in GPS mode this extra is absent.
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
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionHeader(title = stringResource(id = R.string.outfit_config_section_title))
                    // Serialized again only when responseData changes. OutfitSettingsSection keys
                    // its sensitivity lookup on this string, so equal data does not trigger a
                    // recompute.
                    val responseDataJson = remember(responseData) {
                        responseData?.let { Gson().toJson(it) }
                    }
                    // In GPS mode fixedFavorite is null, so 0.0, 0.0 is passed along with isGps =
                    // true.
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
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionHeader(title = stringResource(R.string.widget_theme))
                    MenuCard {
                        ThemeRow(
                            currentTheme = configState.themeType,
                            onThemeChange = { theme ->
                                configState = configState.copy(themeType = theme)
                            }
                        )
                    }
                }

                // 4. 배경 설정
                item {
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
                    // The footer is drawn over the bottom of this Box rather than below the list.
                    // The 110dp spacer lets the last card scroll clear of it.
                    Spacer(modifier = Modifier.height(110.dp))
                }
            }
        }

        // === 하단 확인 버튼 ===
        ConfigFooter(
            confirmText = stringResource(id = R.string.widget_config_complete),
            isEnabled = isLocationSelected,
            onConfirm = {
                if (isLocationSelected) {
                    // The footer is already disabled when no location is selected. The else branch
                    // below still shows a toast and scrolls to item 0, which is the location
                    // section.
                    onComplete(configState)
                } else {
                    android.widget.Toast.makeText(
                        context,
                        context.getString(R.string.widget_select_location_required),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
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
    // Outfit settings summary: time range, sensitivity and gender, plus a Change link that opens
    // the outfit screen.
    val context = androidx.compose.ui.platform.LocalContext.current

    // SharedPreferences에서 데이터 로드 (Flutter Helper 사용)
    val startHour = remember { FlutterSharedPrefsHelper.getStartHour(context) }
    // Hours, sensitivity and gender are read once while this composable stays composed. Edits made
    // in the screen opened by Change do not appear until it is composed anew. Hours are shown as
    // whole hours, so 7 and 22 give "7:00 ~ 22:00". A null gender reads as female.
    val endHour = remember { FlutterSharedPrefsHelper.getEndHour(context) }
    val isMale = remember { FlutterSharedPrefsHelper.isMale(context) ?: false }

    // 실제 유효한 Outfit Sensitivity
    val effectiveSensitivity = remember(responseDataJson) {
        // Invalid JSON gives null here, and ClothesAPI.getValidSensitivity is then called with
        // null response data.
        val responseData = responseDataJson?.let {
            try {
                com.google.gson.Gson().fromJson(it, com.calretix.app.weather.`object`.data.ResponseData::class.java)
            } catch (e: Exception) { null }
        }
        ClothesAPI.getValidSensitivity(context, responseData)
    }

    // 텍스트 변환 (enum → 문자열)
    val timeRangeText = String.format("%d:00 ~ %d:00", startHour, endHour)
    // This when is exhaustive over the three sensitivities. ColdSensitive maps to the "warmly"
    // string and HeatSensitive to the "coolly" string, so the text describes how to dress, not the
    // sensitivity itself.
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
            Text(
                text = stringResource(R.string.outfit_config_current_info),
                fontSize = 15.sp,
                color = ConfigColors.textPrimary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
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
            OutfitInfoRow(stringResource(R.string.outfit_config_sensitivity), sensitivityText)
            OutfitInfoRow(stringResource(R.string.outfit_config_gender), genderText)
        }
    }
}

@Composable
private fun OutfitInfoRow(label: String, value: String) {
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
    // openFavoriteList keeps its default of false, so the preview never launches the favorite
    // picker.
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
