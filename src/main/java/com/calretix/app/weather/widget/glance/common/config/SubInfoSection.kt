/*
 * Shows a settings row for choosing a widget's sub-info type, plus a bottom sheet listing the
 * allowed types. Tapping the row sets local state that opens the sheet, and dismissing clears it.
 * A picked item goes straight to the caller's callback, so the caller owns the selected value. A
 * private mapping gives each type its category icon, used by both the row and the sheet entries.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.weather.WidgetSubInfoType
import com.calretix.app.weather.widget.glance.weather.config.SelectBottomSheet
import com.calretix.app.weather.widget.glance.weather.config.SelectItem

/**
 * 副信息选择器
 */
@Composable
fun SubInfoRow(
    selectedType: WidgetSubInfoType,
    availableTypes: List<WidgetSubInfoType>,
    onTypeSelected: (WidgetSubInfoType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember rather than rememberSaveable, so the sheet's open state survives
    // recomposition but not a configuration change.
    var showBottomSheet by remember { mutableStateOf(false) }

    MenuRow(
        title = stringResource(R.string.widget_sub_info_title),
        value = stringResource(selectedType.displayNameResId),
        icon = getSubInfoIcon(selectedType),
        onClick = { showBottomSheet = true },
        modifier = modifier,
    )

    // This code resets the flag only on onDismiss; whether a selection also closes the sheet
    // depends on SelectBottomSheet.
    SelectBottomSheet(
        visible = showBottomSheet,
        items = availableTypes.map{
            SelectItem(
                value = it,
                title = stringResource(it.displayNameResId),
                icon = getSubInfoIcon(it)
            )
        },
        selectedValue = selectedType,
        onDismiss = { showBottomSheet = false },
        onItemSelected = onTypeSelected,
    )
}

/**
 * The when has no else branch, so adding a WidgetSubInfoType constant fails to compile until it
 * gets an icon here.
 */
private fun getSubInfoIcon(type: WidgetSubInfoType): Int =
    when (type) {
        WidgetSubInfoType.CLOTHES -> R.drawable.ic_category_clothes
        WidgetSubInfoType.AIR_QUALITY -> R.drawable.ic_category_air_quality
        WidgetSubInfoType.WIND -> R.drawable.ic_category_wind
        WidgetSubInfoType.FEELS_LIKE -> R.drawable.ic_category_feels_like
        WidgetSubInfoType.PRECIPITATION -> R.drawable.ic_category_precipitation
        WidgetSubInfoType.UV -> R.drawable.ic_category_uv
        WidgetSubInfoType.HUMIDITY -> R.drawable.ic_category_humidity
        WidgetSubInfoType.SUNRISE_SUNSET -> R.drawable.ic_category_sunrise_sunset
        WidgetSubInfoType.MOON_PHASE -> R.drawable.ic_category_moon_phase
    }
