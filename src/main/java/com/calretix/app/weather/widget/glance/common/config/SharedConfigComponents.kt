/*
 * Provides stateless Compose pieces that take every color, size and font from ConfigColors,
 * ConfigDimens and ConfigFonts. Callers hold all state and pass it in as values and callbacks, so
 * the pieces only render and report clicks. InfoBottomSheet reuses ConfigHeader as its title bar,
 * so changes to the header also show up in the sheet.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Shared building blocks of the Glance widget configuration screens (header, cards, rows, footer,
 * info sheet). weather/config/ConfigComponents.kt forwards to these.
 */

@Composable
fun ConfigHeader(title: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().height(ConfigHeaderDimens.height)
            .padding(horizontal = ConfigDimens.screenHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Giving the title weight 1f makes it take the leftover width, which keeps the close
        // button at the right edge.
        Text(title, modifier = Modifier.weight(1f), color = ConfigColors.textPrimary,
            fontSize = ConfigFonts.headerSize, fontWeight = FontWeight.Bold)
        IconButton(onClick = onClose, content = sharedCloseIcon)
    }
}

/**
 * The clip comes before the background so the background is cut to the rounded corners. Only
 * horizontal padding is added, so rows inside set their own height.
 */
@Composable
fun MenuCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(ConfigDimens.cardCornerRadius))
            .background(ConfigColors.cardBackground).padding(horizontal = ConfigDimens.cardInnerHorizontalPadding),
        content = content
    )
}

@Composable
fun MenuRow(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: Int? = null,
    trailing: (@Composable () -> Unit)? = null,
    color: Color = ConfigColors.accent,
    icon: Int? = null
) {
    // The whole row is the click target. Items are placed in order: title, badge, icon, value,
    // trailing.
    Row(
        modifier = modifier.fillMaxWidth().height(ConfigDimens.rowHeight).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1f the title takes the spare width and pushes the badge, icon, value and
        // trailing content to the right.
        Text(title, modifier = Modifier.weight(1f), color = ConfigColors.textPrimary, fontSize = ConfigFonts.titleSize)
        // The badge is shown as its number in the error color, so badge = 3 shows "3". Null shows
        // no badge.
        badge?.let { Text(it.toString(), color = ConfigColors.error, fontSize = ConfigFonts.captionSize) }
        icon?.let {
            // Tint Unspecified keeps the drawable's own colors. With no content description,
            // screen readers skip the icon.
            Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(ConfigDimens.iconSizeMedium), tint = Color.Unspecified)
            Spacer(Modifier.width(ConfigDimens.elementGap))
        }
        // The value uses the color argument, which defaults to the accent color, so callers can
        // recolor only this text.
        Text(value, color = color, fontSize = ConfigFonts.valueSize)
        trailing?.invoke()
    }
}

@Composable
fun MenuSwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Unlike MenuRow, the row itself is not clickable; only the Switch calls onCheckedChange.
    Row(modifier = modifier.fillMaxWidth().height(ConfigDimens.rowHeight), verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.weight(1f), color = ConfigColors.textPrimary, fontSize = ConfigFonts.titleSize)
        Switch(
            checked = checked, onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ConfigColors.switchActiveColor, checkedTrackColor = ConfigColors.switchActiveTrackColor,
                uncheckedThumbColor = ConfigColors.switchInactiveThumbColor, uncheckedTrackColor = ConfigColors.switchInactiveTrackColor
            )
        )
    }
}

@Composable
fun MenuDivider() = HorizontalDivider(color = ConfigColors.divider)

/**
 * The enabled flag only picks colors. The Box stays clickable either way, so callers must guard
 * onClick themselves, as WeatherConfigScreen does.
 */
@Composable
fun ConfigFooter(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The padding comes before the height, so the padding surrounds the button. The click area is
    // only the inner rounded box.
    Box(
        modifier = modifier.fillMaxWidth().padding(ConfigDimens.screenHorizontalPadding)
            .height(ConfigDimens.buttonHeight).clip(RoundedCornerShape(ConfigDimens.buttonCornerRadius))
            .background(if (enabled) ConfigColors.buttonEnabled else ConfigColors.buttonDisabled)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = if (enabled) ConfigColors.buttonTextEnabled else ConfigColors.buttonTextDisabled,
            fontSize = ConfigFonts.buttonSize, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    // Gives the section title vertical padding so headers keep the same spacing above and below.
    Text(title, modifier = modifier.padding(vertical = ConfigDimens.screenVerticalPadding),
        color = ConfigColors.textTertiary, fontSize = ConfigFonts.captionSize, fontWeight = FontWeight.Medium)
}

@Composable
fun WarningRow(message: String, modifier: Modifier = Modifier, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = ConfigDimens.elementGap), verticalAlignment = Alignment.CenterVertically) {
        Text(message, modifier = Modifier.weight(1f), color = ConfigColors.warning, fontSize = ConfigFonts.captionSize)
        // The action link is drawn only when both a label and a callback are given; either one
        // alone shows just the message.
        if (actionLabel != null && onAction != null) {
            Text(actionLabel, modifier = Modifier.clickable(onClick = onAction), color = ConfigColors.accent, fontSize = ConfigFonts.captionSize)
        }
    }
}

@Composable
fun ThemeColorSample(color: Color, label: String, selected: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Selected: after the sample color is drawn, a 2dp inset accent circle is painted over it,
        // so only a thin ring of the sample color shows.
        Box(Modifier.size(ConfigDimens.radioButtonSize).clip(CircleShape).background(color)
            .then(if (selected) Modifier.padding(2.dp).background(ConfigColors.accent, CircleShape) else Modifier))
        // The label turns accent when selected, matching the ring.
        Text(label, color = if (selected) ConfigColors.accent else ConfigColors.textSecondary, fontSize = ConfigFonts.captionSize)
    }
}

@Composable
fun ThemeValueSample(color: Color, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(ConfigDimens.elementGap)) {
        // A small filled circle of the sample color sits before the value text, spaced by
        // elementGap.
        Box(Modifier.size(ConfigDimens.iconSizeSmall).clip(CircleShape).background(color))
        Text(text, color = ConfigColors.accent, fontSize = ConfigFonts.valueSize)
    }
}

@Composable
fun InfoBodyText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, color = ConfigColors.textSecondary, fontSize = ConfigFonts.valueSize)
}

@Composable
fun InfoBottomSheet(visible: Boolean, onDismiss: () -> Unit, title: String, items: @Composable ColumnScope.() -> Unit) {
    // Returning early takes the Dialog out of composition, which is how the sheet is hidden.
    if (!visible) return
    // Both a dismiss request (back press or outside tap) and the header's close button call
    // onDismiss, so the caller's visible flag must be cleared there.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(ConfigDimens.bottomSheetCornerRadius))
                .background(ConfigColors.cardBackground).padding(ConfigDimens.cardInnerHorizontalPadding)
        ) {
            ConfigHeader(title = title, onClose = onDismiss)
            items()
        }
    }
}
