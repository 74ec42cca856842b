/*
 * Renders each part of the weather widget's configuration screen on its own in Compose previews,
 * with fixed sample data, and ends with a preview of the whole screen. Previews with toggles or
 * selections keep their value in remembered mutableStateOf, so clicking in interactive preview
 * mode updates what is drawn. The other previews pass empty lambdas and stay static. Each preview
 * holds its own state, and nothing is shared between them.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.config.BackgroundRow
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFonts
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.common.config.SubInfoRow
import com.calretix.app.weather.widget.glance.common.config.ThemeRow
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.weather.WeatherConfigScreen
import com.calretix.app.weather.widget.glance.weather.WidgetSubInfoType

// ───────── 컴포넌트 프리뷰 ─────────

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun ConfigFooterEnabledPreview() {
    // The enabled and disabled footers are separate previews with the same text, so the two visual
    // states can be compared directly; the click handler does nothing.
    ConfigFooter(text = "완료", enabled = true, onClick = {})
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun ConfigFooterDisabledPreview() {
    ConfigFooter(text = "완료", enabled = false, onClick = {})
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun MenuRowPreview() {
    // MenuRow is wrapped in MenuCard to show it inside its card container; its trailing slot gets
    // a plain "›" text drawn in the inactive icon colour.
    MenuCard {
        MenuRow(label = "위치 탐색하기") {
            Text(
                text = "›",
                color = ConfigColors.iconInactive,
                fontSize = 20.sp
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun MenuSwitchRowPreview() {
    // The state is remembered so the switch keeps its toggled value in interactive preview; a
    // plain mutableStateOf without remember would be recreated on every recomposition and the
    // switch would snap back to true.
    val checkedState = remember { mutableStateOf(true) }
    MenuCard {
        MenuSwitchRow(
            title = "배경 표시",
            checked = checkedState.value,
            onCheckedChange = { checkedState.value = it }
        )
    }
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun WarningRowPreview() {
    WarningRow(
        message = "위치 권한이 필요합니다",
        actionLabel = "허용",
        onAction = {}
    )
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun WidgetPreviewSectionPreview() {
    // The selection starts at SIZE_2x2, the same as sizeType, so the section first renders as the
    // selected size; tapping writes the new size back into this state.
    val selected = remember { mutableStateOf(WidgetSizeType.SIZE_2x2) }
    WidgetPreviewSection(
        sizeType = WidgetSizeType.SIZE_2x2,
        selectedSize = selected.value,
        onSizeSelected = { selected.value = it },
        themeType = ThemeType.WEATHER,
        showBackground = true
    ) {
    }
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun LocationSectionGpsPreview() {
    // The two LocationSection previews differ only in the type passed (GPS here, FIXED below), so
    // they show how each type renders with the same sample address and the same null second
    // argument.
    val type = remember { mutableStateOf(LocationType.GPS) }
    LocationSection(
        type.value,
        null,
        "서울특별시 강남구",
        onRetrySearch = {}
    )
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun LocationSectionFixedPreview() {
    val type = remember { mutableStateOf(LocationType.FIXED) }
    LocationSection(
        type.value,
        null,
        "서울특별시 강남구",
        onRetrySearch = {}
    )
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun SettingsGroupPreview() {
    // Each setting has its own remembered state, so changing one row in interactive preview leaves
    // the others as they are.
    val subInfo = remember { mutableStateOf(WidgetSubInfoType.AIR_QUALITY) }
    val theme = remember { mutableStateOf(ThemeType.WEATHER) }
    val fontSize = remember { mutableStateOf(FontSizeLevel.DEFAULT) }
    val bg = remember { mutableStateOf(true) }
    val chromeHl = remember { mutableStateOf(true) }
    val chromeBg = remember { mutableStateOf(true) }
    val chromeCorner = remember { mutableStateOf(false) }
    MenuCard {
        // SubInfoRow gets every WidgetSubInfoType entry as its option list, so all sub-info
        // choices are offered.
        SubInfoRow(selected = subInfo.value, WidgetSubInfoType.entries.toList(), onSelect = { subInfo.value = it })
        MenuDivider()
        ThemeRow(selected = theme.value, onSelect = { theme.value = it })
        MenuDivider()
        FontSizeRow(selected = fontSize.value, onSelect = { fontSize.value = it })
        MenuDivider()
        BackgroundRow(checked = bg.value, onCheckedChange = { bg.value = it })
        MenuDivider()
        // The three chrome flags each have their own state and callback; corner starts false while
        // the other two start true, so both switch states appear at once.
        ChromeRow(
            highlightStrokeOn = chromeHl.value,
            backgroundOn = chromeBg.value,
            cornerRadiusOn = chromeCorner.value,
            onHighlightChange = { chromeHl.value = it },
            onBackgroundChange = { chromeBg.value = it },
            onCornerChange = { chromeCorner.value = it }
        )
    }
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun ThemeColorSamplePreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One sample is selected and two are not, so the selected and unselected styles show
        // together.
        ThemeColorSample(
            color = ConfigColors.accent,
            label = "날씨 기반",
            selected = true
        )
        ThemeColorSample(
            color = ConfigColors.textPrimary,
            label = "어두운",
            selected = false
        )
        ThemeColorSample(
            color = Color.White,
            label = "밝은",
            selected = false
        )
    }
}

@Preview(showBackground = true, showSystemUi = true, widthDp = 400)
@Composable
private fun SelectBottomSheetItemsPreview() {
    // bottomsheet 내부 items Column 부분을 직접 타겟
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ConfigColors.background)
            .padding(ConfigDimens.screenHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first item is selected, so one row shows the accent styling and check icon
        // while the rest show the inactive look.
        SelectItemPreview(label = "미세먼지", iconRes = R.drawable.ic_category_air_quality, isSelected = true)
        SelectItemPreview(label = "옷차림", iconRes = R.drawable.ic_category_clothes, isSelected = false)
        SelectItemPreview(label = "체감온도", iconRes = R.drawable.ic_category_feels_like, isSelected = false)
    }
}

/**
 * Builds one selectable row from ConfigDimens, ConfigColors and ConfigFonts: an icon, a label and
 * a trailing check, each styled by isSelected.
 */
@Composable
private fun SelectItemPreview(label: String, iconRes: Int, isSelected: Boolean) {
    // Modifier order matters here: the bottom padding comes before background, so the gap stays
    // outside the rounded card. The later padding insets the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ConfigDimens.selectItemMarginBottom)
            .background(
                ConfigColors.cardBackground,
                RoundedCornerShape(ConfigDimens.selectItemCornerRadius)
            )
            .padding(
                horizontal = ConfigDimens.selectItemPaddingH,
                vertical = ConfigDimens.selectItemPaddingV
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tint switches between accent and inactive by isSelected, and the label below
        // also switches colour and weight.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(ConfigDimens.selectItemIconSize),
            tint = if (isSelected) ConfigColors.accent else ConfigColors.iconInactive
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the label all the width left over, which pushes the check or its
        // placeholder to the end of the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = if (isSelected) ConfigColors.accent else ConfigColors.textPrimary,
            fontSize = ConfigFonts.titleSize,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(10.dp))
        // An unselected row gets a Spacer of the same size as the check icon, so the label's width
        // and the row height match selected rows.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check_primary),
                contentDescription = null,
                modifier = Modifier.size(ConfigDimens.selectItemCheckSize),
                tint = ConfigColors.accent
            )
        } else {
            Spacer(modifier = Modifier.size(ConfigDimens.selectItemCheckSize))
        }
    }
}

/**
 * heightDp is set to 2400 so the tall full screen renders on one long canvas.
 */
@Preview(showBackground = true, showSystemUi = true, widthDp = 400, heightDp = 2400)
@Composable
private fun FullConfigScreenPreview() {
    // The screen gets fixed sample arguments: widget id 0, SIZE_2x2, AIR_QUALITY as the sub-info,
    // and previewContent left null. The completion and location callbacks do nothing.
    WeatherConfigScreen(
        appWidgetId = 0,
        widgetSizeType = WidgetSizeType.SIZE_2x2,
        isNightWidget = false,
        isPremium = false,
        showForecastMaxMin = false,
        setForecastMaxMin = 0,
        isOcVersion = true,
        addressName = "weather",
        currentSubInfoType = WidgetSubInfoType.AIR_QUALITY,
        previewContent = null,
        onComplete = { _, _ -> },
        onLoadCurrentLocation = {}
    )
}
