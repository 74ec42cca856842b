/*
 * Gives weather-widget configuration screens a package-local set of composables by passing every
 * argument, by name and unchanged, to the same-named composable from the common config package
 * under a Shared alias. Defaults are declared at this layer, so a caller that omits an argument
 * gets the default written here, not the shared one.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigFooter as SharedConfigFooter
import com.calretix.app.weather.widget.glance.common.config.ConfigHeader as SharedConfigHeader
import com.calretix.app.weather.widget.glance.common.config.MenuCard as SharedMenuCard
import com.calretix.app.weather.widget.glance.common.config.MenuDivider as SharedMenuDivider
import com.calretix.app.weather.widget.glance.common.config.MenuRow as SharedMenuRow
import com.calretix.app.weather.widget.glance.common.config.MenuSwitchRow as SharedMenuSwitchRow
import com.calretix.app.weather.widget.glance.common.config.SectionHeader as SharedSectionHeader
import com.calretix.app.weather.widget.glance.common.config.ThemeColorSample as SharedThemeColorSample
import com.calretix.app.weather.widget.glance.common.config.ThemeValueSample as SharedThemeValueSample
import com.calretix.app.weather.widget.glance.common.config.WarningRow as SharedWarningRow

/**
 * 小组件配置界面常用的卡片、行组件。
 *
 * 该文件只做 `weather.config.*` API 到共享配置组件的转发。
 */

@Composable
fun ConfigHeader(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) = SharedConfigHeader(title = title, onClose = onClose, modifier = modifier)

/**
 * The content lambda keeps its ColumnScope receiver, so it runs in whatever column the shared card
 * provides.
 */
@Composable
fun MenuCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) = SharedMenuCard(modifier = modifier, content = content)

/**
 * Because color is always passed explicitly, ConfigColors.accent applies whenever the caller omits
 * it, even if the shared row declares another default; badge and trailing stay null unless given.
 */
@Composable
fun MenuRow(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: Int? = null,
    trailing: (@Composable () -> Unit)? = null,
    color: Color = ConfigColors.accent
) = SharedMenuRow(
    title = title,
    value = value,
    onClick = onClick,
    modifier = modifier,
    badge = badge,
    trailing = trailing,
    color = color
)

@Composable
fun ThemeValueSample(color: Color, text: String) =
    SharedThemeValueSample(color = color, text = text)

/**
 * The caller owns the switch state: checked is only forwarded, and toggles come back through
 * onCheckedChange.
 */
@Composable
fun MenuSwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) = SharedMenuSwitchRow(
    title = title,
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier
)

/**
 * Takes no arguments, so every divider uses the shared component's own styling.
 */
@Composable
fun MenuDivider() = SharedMenuDivider()

@Composable
fun ConfigFooter(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = SharedConfigFooter(text = text, enabled = enabled, onClick = onClick, modifier = modifier)

@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier
) = SharedSectionHeader(title = title, modifier = modifier)

/**
 * actionLabel and onAction are forwarded independently, so this layer does not check that both are
 * set together.
 */
@Composable
fun WarningRow(
    message: String,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) = SharedWarningRow(
    message = message,
    modifier = modifier,
    actionLabel = actionLabel,
    onAction = onAction
)

/**
 * selected is forwarded as given, so callers decide which sample is marked.
 */
@Composable
fun ThemeColorSample(
    color: Color,
    label: String,
    selected: Boolean
) = SharedThemeColorSample(color = color, label = label, selected = selected)
