/*
 * Shows a generic single-choice picker as a modal bottom sheet. SelectBottomSheet draws a header
 * and a scrollable list, and SelectListItem renders each row. A row counts as selected when its
 * value equals selectedValue. Tapping a row reports that value and then asks for dismissal. The
 * sheet keeps no selection or visibility state of its own, so the caller owns both `visible` and
 * `selectedValue` and must update them in its callbacks.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFonts

/**
 * Hiding happens only through the `visible` parameter, so the caller's onDismiss is where that
 * flag has to turn false. Otherwise the sheet stays composed after a tap or a close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SelectBottomSheet(
    visible: Boolean,
    items: List<SelectItem<T>>,
    selectedValue: T,
    onItemSelected: (T) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the remember call drops the sheet state while the sheet is hidden. Each
    // reopening therefore starts with fresh state.
    if (!visible) return
    // Skipping the partially expanded stop makes the sheet open straight to full height instead of
    // halting at half height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Scrim taps, swipes and back presses all reach onDismiss. With the drag handle removed, the
    // header box below is the top edge of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = ConfigDimens.bottomSheetCornerRadius,
            topEnd = ConfigDimens.bottomSheetCornerRadius
        ),
        containerColor = ConfigColors.background,
        dragHandle = null,
    ) {
        // The header has a fixed height, and the content column uses weight(1f, fill = false). A
        // short list shrinks to fit, while a long list takes the remaining height and scrolls
        // under a header that stays in place.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 헤더
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ConfigDimens.bottomSheetTopMargin)
            ) {
                // The title is centred in a box whose height is bottomSheetTopMargin, so that
                // dimension sets the header height.
                Text(
                    text = "선택",
                    modifier = Modifier.align(Alignment.Center),
                    color = ConfigColors.textPrimary,
                    fontSize = ConfigFonts.headerSize,
                    fontWeight = FontWeight.SemiBold
                )

                // The close button uses the same onDismiss as the scrim, so both ways of closing
                // behave identically.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 6.dp, end = 6.dp)
                        .size(ConfigDimens.bottomSheetCloseButtonSize),
                ) {
                    // A null content description marks this glyph as decorative. It is tinted with
                    // the inactive colour at a fixed 24dp.
                    Icon(
                        Icons.Outlined.Close,
                        null,
                        tint = ConfigColors.iconInactive,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // 컨텐츠
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = ConfigDimens.screenHorizontalPadding,
                        end = ConfigDimens.screenHorizontalPadding,
                        bottom = 30.dp
                    )
            ) {
                // 아이템들
                items.forEach { item ->
                    val isSelected = item.value == selectedValue
                    // Matching uses equals, so structurally equal values match. If several items
                    // share the selected value, all of them show as selected. On click,
                    // onItemSelected runs before onDismiss, so the new value is reported before
                    // the sheet is asked to close.
                    SelectListItem(
                        item = item,
                        isSelected = isSelected,
                        onClick = {
                            onItemSelected(item.value)
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one row: an optional icon, then either custom content or a title with an optional
 * subtitle, and finally a check slot. Colours and weights switch on isSelected.
 */
@Composable
private fun <T> SelectListItem(
    item: SelectItem<T>,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters here. The first padding sits outside the clip and background, so it
    // becomes a gap between cards. The clickable comes after the clip, so its ripple keeps the
    // rounded shape. defaultMinSize comes before the inner padding, so the minimum height includes
    // that padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ConfigDimens.selectItemMarginBottom)
            .clip(RoundedCornerShape(ConfigDimens.selectItemCornerRadius))
            .background(ConfigColors.cardBackground)
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = ConfigDimens.selectItemMinHeight)
            .padding(
                horizontal = ConfigDimens.selectItemPaddingH,
                vertical = ConfigDimens.selectItemPaddingV
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 왼쪽 아이콘
        item.icon?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(ConfigDimens.selectItemIconSize),
                tint = if (isSelected) ConfigColors.accent else ConfigColors.iconInactive
            )
            // This gap exists only when an icon is present, so rows without an icon start their
            // text at the edge.
            Spacer(modifier = Modifier.width(10.dp))
        }

        // 제목 (또는 customContent로 대체)
        if (item.customContent != null) {
            // 커스텀 컨텐츠
            Box(modifier = Modifier.weight(1f)) {
                // customContent replaces both title and subtitle. It receives isSelected so it can
                // apply its own selected styling.
                item.customContent(isSelected)
            }
        } else {
            // 기본 제목
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // 제목
                Text(
                    text = item.title,
                    color = if (isSelected) ConfigColors.accent else ConfigColors.textPrimary,
                    fontSize = ConfigFonts.titleSize,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // 설명 (선택적)
                item.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = ConfigColors.textTertiary,
                        fontSize = ConfigFonts.captionSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }

        // This gap always separates the text area from the check slot.
        Spacer(modifier = Modifier.width(10.dp))

        // 체크 아이콘
        if (isSelected) {
            // Only the selected row draws the check mark, tinted with the accent colour.
            Icon(
                painter = painterResource(R.drawable.ic_check_primary),
                contentDescription = "선택됨",
                modifier = Modifier.size(ConfigDimens.selectItemCheckSize),
                tint = ConfigColors.accent
            )
        } else {
            // An empty spacer of the same size as the check keeps the text width equal on every
            // row, so text does not shift when the selection changes.
            Spacer(modifier = Modifier.size(ConfigDimens.selectItemCheckSize))
        }
    }
}
