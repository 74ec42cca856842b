/*
 * Keeps the whole configuration in one ConfigState, seeded once from the initial arguments and
 * replaced with copy() by every control callback. The location picker activity returns its choice
 * through a result launcher, which may also replace and store the weather data. A removed favorite
 * opens the picker in force mode on first composition. The footer reports the state and data only
 * when a usable location exists.
 */
package com.calretix.app.weather.widget.glance.weather

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.widget.glance.common.config.BackgroundRow
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.InfoBottomSheet
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.common.config.SubInfoRow
import com.calretix.app.weather.widget.glance.common.config.ThemeRow
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.common.config.WidgetFavoriteListActivity
import com.calretix.app.weather.widget.glance.weather.config.ChromeCard
import com.calretix.app.weather.widget.glance.weather.config.ComposableSingletonsConfigPreviewKt
import com.calretix.app.weather.widget.glance.weather.config.ConfigFooter
import com.calretix.app.weather.widget.glance.weather.config.ConfigHeader
import com.calretix.app.weather.widget.glance.weather.config.FontSizeLevel
import com.calretix.app.weather.widget.glance.weather.config.FontSizeRow
import com.calretix.app.weather.widget.glance.weather.config.LocationSection
import com.calretix.app.weather.widget.glance.weather.config.MenuCard
import com.calretix.app.weather.widget.glance.weather.config.WidgetPreviewSection
import com.calretix.app.weather.widget.glance.weather.config.WidgetSizeType
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference

/**
 * Configuration screen of one weather Glance widget: location, preview, sub info, theme, font size
 * and chrome. [onComplete] gets the chosen state and the weather data for the chosen location.
 */
@Composable
fun WeatherConfigScreen(
    appWidgetId: Int,
    initialWidgetSize: WidgetSizeType,
    initialShowRefresh: Boolean,
    initialShowUpdateTime: Boolean,
    initialShowSettings: Boolean,
    initialFontSizeLevel: Int,
    initialShowBackground: Boolean,
    initialThemeType: String,
    initialSubInfoType: WidgetSubInfoType,
    initialFavorite: Favorite?,
    responseData: ResponseData?,
    lastUpdatedAt: Long,
    initialIsFavoriteRemoved: Boolean,
    onComplete: (ConfigState, ResponseData?) -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // Only a non-null favorite that is not a GPS location counts as fixed; a null favorite falls
    // back to GPS.
    val isFixed = initialFavorite != null && !initialFavorite.isGpsLocation
    // remember reads the initial arguments only on first composition; later changes to those
    // parameters do not reset the state.
    var state by remember {
        mutableStateOf(
            ConfigState(
                locationType = if (isFixed) LocationType.FIXED else LocationType.GPS,
                fixedFavorite = if (isFixed) initialFavorite else null,
                selectedSize = initialWidgetSize,
                subInfoType = initialSubInfoType,
                themeType = ThemeType.entries.find { it.name.lowercase() == initialThemeType } ?: ThemeType.PHOTO,
                fontSizeLevel = FontSizeLevel.entries.find { it.level == initialFontSizeLevel } ?: FontSizeLevel.DEFAULT,
                showBackground = initialShowBackground,
                showRefresh = initialShowRefresh,
                showUpdateTime = initialShowUpdateTime,
                showSettings = initialShowSettings,
            )
        )
    }
    // A local copy of responseData, so a picker result can replace it without the caller.
    var data by remember { mutableStateOf(responseData) }
    var showInfoSheet by remember { mutableStateOf(false) }

    val locationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        val gson = Gson()
        // When the picker returns weather data, it replaces the local copy and is saved for this
        // widget id right away, before the location state is updated.
        result.data?.getStringExtra(WidgetFavoriteListActivity.RESULT_RESPONSE_DATA)?.let {
            data = gson.fromJson(it, ResponseData::class.java)
            WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(appWidgetId, data)
        }
        // The GPS flag wins and clears the fixed favorite. Otherwise a returned favorite switches
        // to FIXED, and a missing one leaves the state unchanged, even if data was replaced above.
        state = if (result.data?.getBooleanExtra(WidgetFavoriteListActivity.RESULT_IS_GPS, false) == true) {
            state.copy(locationType = LocationType.GPS, fixedFavorite = null)
        } else {
            val favorite = result.data?.getStringExtra(WidgetFavoriteListActivity.RESULT_SELECTED_FAVORITE)
                ?.let { gson.fromJson(it, Favorite::class.java) }
            if (favorite != null) state.copy(locationType = LocationType.FIXED, fixedFavorite = favorite) else state
        }
    }
    // Sends the current choice so the picker can preselect it, along with the force flag.
    val openFavoriteList = { force: Boolean ->
        locationLauncher.launch(Intent(context, WidgetFavoriteListActivity::class.java).apply {
            putExtra(WidgetFavoriteListActivity.EXTRA_WIDGET_ID, appWidgetId)
            putExtra(WidgetFavoriteListActivity.EXTRA_IS_GPS_SELECTED, state.locationType == LocationType.GPS)
            putExtra(WidgetFavoriteListActivity.EXTRA_CURRENT_FAVORITE, state.fixedFavorite?.displayName)
            putExtra(WidgetFavoriteListActivity.EXTRA_FORCE_SELECTION, force)
        })
    }
    // Keyed on Unit, so this runs once per composition lifetime and opens the picker with force
    // set when the stored favorite was removed.
    LaunchedEffect(Unit) { if (initialIsFavoriteRemoved) openFavoriteList(true) }

    // GPS counts as selected only while permission is granted, and this is checked again on every
    // recomposition. FIXED needs a favorite.
    val locationSelected = when (state.locationType) {
        LocationType.GPS -> context.hasGpsPermissionGranted()
        LocationType.FIXED -> state.fixedFavorite != null
    }

    Column(modifier = Modifier.fillMaxSize().background(ConfigColors.background)) {
        ConfigHeader(title = stringResource(R.string.widget_config_title), onClose = onCancel)
        LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = ConfigDimens.screenHorizontalPadding)) {
            item {
                // The current size and the chosen size are passed separately, so the preview can
                // show both.
                WidgetPreviewSection(
                    currentWidgetSize = initialWidgetSize,
                    selectedSize = state.selectedSize,
                    onSizeSelected = { state = state.copy(selectedSize = it) },
                    selectedTheme = state.themeType,
                    showBackground = state.showBackground,
                    previewContent = ComposableSingletonsConfigPreviewKt.previewPlaceholderLambda,
                    onInfoClick = { showInfoSheet = true },
                )
            }
            item(content = ComposableSingletonsWeatherConfigActivityKt.locationHeaderLambda)
            item {
                LocationSection(
                    selectedLocationType = state.locationType,
                    selectedFavorite = state.fixedFavorite,
                    locationDisplayName = when (state.locationType) {
                        // The GPS name comes from the weather data and the fixed name from the
                        // favorite; either becomes "" when missing.
                        LocationType.GPS -> data?.locationInformation?.displayName ?: ""
                        LocationType.FIXED -> state.fixedFavorite?.displayName ?: ""
                    },
                    onChangeClick = { openFavoriteList(false) },
                )
            }
            item {
                MenuCard {
                    // The list of available sub-info types depends on the current type and
                    // location. With no fixed favorite, 0.0 is passed for both coordinates.
                    SubInfoRow(
                        selectedType = state.subInfoType,
                        availableTypes = WidgetSubInfoType.getAvailableTypes(
                            context, state.subInfoType, state.locationType == LocationType.GPS,
                            state.fixedFavorite?.latitude ?: 0.0, state.fixedFavorite?.longitude ?: 0.0
                        ),
                        onTypeSelected = { state = state.copy(subInfoType = it) },
                    )
                }
            }
            item(content = ComposableSingletonsWeatherConfigActivityKt.themeHeaderLambda)
            item {
                MenuCard {
                    // Theme and background change independently; each callback replaces only its
                    // own field.
                    ThemeRow(selectedTheme = state.themeType, onThemeSelected = { state = state.copy(themeType = it) })
                    BackgroundRow(showBackground = state.showBackground, onShowBackgroundChange = { state = state.copy(showBackground = it) })
                }
            }
            item(content = ComposableSingletonsWeatherConfigActivityKt.fontSizeHeaderLambda)
            item { FontSizeRow(selectedLevel = state.fontSizeLevel, onLevelSelected = { state = state.copy(fontSizeLevel = it) }) }
            item(content = ComposableSingletonsWeatherConfigActivityKt.chromeHeaderLambda)
            item {
                ChromeCard(
                    showRefresh = state.showRefresh,
                    showUpdateTime = state.showUpdateTime,
                    showSettingsButton = state.showSettings,
                    onRefreshChange = { state = state.copy(showRefresh = it) },
                    onUpdateTimeChange = { state = state.copy(showUpdateTime = it) },
                    onSettingsChange = { state = state.copy(showSettings = it) },
                )
            }
            item(content = ComposableSingletonsWeatherConfigActivityKt.spacerItemLambda)
        }
        // The footer is disabled while no location is usable, and the click is checked again
        // because the footer stays clickable when disabled.
        ConfigFooter(
            text = stringResource(R.string.widget_config_complete),
            enabled = locationSelected,
            onClick = { if (locationSelected) onComplete(state, data) },
        )
    }
    // Placed after the Column; it shows only while showInfoSheet is true, and dismissing it clears
    // that flag.
    InfoBottomSheet(
        visible = showInfoSheet,
        onDismiss = { showInfoSheet = false },
        title = stringResource(R.string.widget_preview_title),
        items = ComposableSingletonsWeatherConfigActivityKt.infoBottomSheetLambda,
    )
}
