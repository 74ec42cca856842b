/*
 * Builds two sections of the weather widget settings screen in Compose: a three-step text-size
 * picker and a card of checkmark rows that switch widget chrome items on or off. FontSizeRow turns
 * its FontSizeLevel into an Int step for CustomThreeStepSlider and maps tapped steps back to a
 * level. ChromeCard stacks three ChromeListItem rows, and each row reports the opposite of its
 * current flag. No composable here keeps its own selection state, so the screen only changes when
 * callers pass the new value back in.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFonts

/**
 * 텍스트 크기 3단계 선택.
 *
 * 레이아웃:
 * - 전체 영역 `fillMaxWidth` + 상단 30dp / 좌·우·하단 20dp 패딩
 * - 슬라이더 아래 8dp 간격 후 라벨 행
 * - 라벨은 weight 1f 칸으로 정렬
 * - `DEFAULT` 는 좌측 정렬, `LARGE` 는 중앙, `LARGER` 는 우측 정렬
 */
@Composable
fun FontSizeRow(
    selectedLevel: FontSizeLevel,
    onLevelSelected: (FontSizeLevel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both colors go to CustomThreeStepSlider, which uses them for the filled track, the active
    // points and the thumb.
    val trackActiveColor: Color = Color(0xFF0076E3)
    val trackInactiveColor: Color = Color(0xFFE2E6EA)

    Column(
        modifier = modifier.fillMaxWidth().padding(
            start = 20.dp,
            top = 30.dp,
            end = 20.dp,
            bottom = 20.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The slider works in Int steps; the remembered lambda looks up the FontSizeLevel whose
        // level equals the tapped step and calls onLevelSelected only when one matches. Keying
        // remember on onLevelSelected keeps the same lambda across recompositions until the
        // callback itself changes.
        CustomThreeStepSlider(
            selectedStep = selectedLevel.level,
            onStepSelected = remember(onLevelSelected) {
                { step: Int ->
                    FontSizeLevel.entries.find { it.level == step }?.let(onLevelSelected)
                }
            },
            activeColor = trackActiveColor,
            inactiveColor = trackInactiveColor,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each entry gets a cell in entry order. The when below is used as an expression, so
            // it must cover every FontSizeLevel, and adding an entry means adding a branch here.
            FontSizeLevel.entries.forEach { size ->
                val selected = size == selectedLevel
                val horizontalAlignment : Alignment = when (size) {
                    FontSizeLevel.DEFAULT -> Alignment.CenterStart
                    FontSizeLevel.LARGE  -> Alignment.Center
                    FontSizeLevel.LARGER -> Alignment.CenterEnd
                }
                // With equal weight-1 cells and start, center and end alignment, the three labels
                // sit at the left edge, middle and right edge, the same spots where SpaceBetween
                // places the slider's three points.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = horizontalAlignment,
                ) {
                    Text(
                        text          = stringResource(size.displayNameResId),
                        color         = if (selected) Color(0xFF292929) else Color(0xFF99999E),
                        fontSize      = ConfigFonts.titleSize,
                        fontWeight    = if (selected) FontWeight.Bold else FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * Draws four layers in one centered Box, later ones on top: the base track, the filled part, three
 * step points, then a row of tap cells that also holds the thumb. selectedStep is read as 0, 1 or
 * 2.
 */
@Composable
private fun CustomThreeStepSlider(
    selectedStep: Int,
    onStepSelected: (Int) -> Unit,
    activeColor: Color,
    inactiveColor: Color,
) {
    val thumbSize     = 20.dp
    val pointSize     = 8.dp
    val trackHeight   = 8.dp
    val trackCorner   = trackHeight / 2
    val trackColor    = Color(0xFFF0F4F8)
    val pointColorOff = Color(0xFFCCCCCC)

    val containerHeight = 44.dp

    Box(
        modifier = Modifier.fillMaxWidth().height(containerHeight),
        contentAlignment = Alignment.Center,
    ) {
        // Base track across the full width, in the fixed trackColor.
        Box(
            modifier = Modifier.fillMaxWidth().height(trackHeight)
                .clip(RoundedCornerShape(trackCorner))
                .background(color = trackColor),
        )

        // 단계 0..2 를 트랙 길이 0..1 로 환산
        val progressFraction = selectedStep / 2.0f
        // The fill grows from the start edge, so step 0 gives zero width, step 1 ends at the
        // middle point (0.5), and step 2 fills the track (1.0).
        Box(
            modifier = Modifier.fillMaxWidth(progressFraction).height(trackHeight)
                .clip(RoundedCornerShape(trackCorner))
                .background(color = activeColor)
                .align(Alignment.CenterStart),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            for (i in 0..2) {
                // Points at or before the selected step take the active color, so step 1 colors
                // points 0 and 1 and leaves point 2 grey.
                val isActivePoint = i <= selectedStep
                Box(
                    modifier = Modifier.size(pointSize).clip(RoundedCornerShape(50))
                        .background(color = if (isActivePoint) activeColor else pointColorOff),
                )
            }
        }
        // The tap layer fills the full 44dp container height, so each third of the width is a
        // touch target taller than the 8dp track. It is drawn last, so it sits above the track and
        // points.
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.Top,
        ) {
            for (i in 0..2) {
                val isSelected = i == selectedStep
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight()
                        .clickable(onClick = remember(onStepSelected, i) {
                            { onStepSelected(i) }
                        }),
                    contentAlignment = when (i) {
                        0    -> Alignment.CenterStart
                        1    -> Alignment.Center
                        else -> Alignment.CenterEnd
                    },
                ) {
                    // Only the selected cell draws the 20dp thumb, aligned to the same side as its
                    // point, so one thumb shows at a time.
                    if (isSelected) {
                        Box(
                            modifier = Modifier.size(thumbSize).clip(RoundedCornerShape(50))
                                .background(color = activeColor),
                        )
                    }
                }
            }
        }
    }
}

// ── 크롬 표시 설정 카드 ────────────────────────────────────────────────

/**
 * 위젯 크롬(새로고침, 업데이트 시간, 설정 버튼) 표시 여부를 고르는 리스트 카드.
 *
 * - 화면 기본 좌우 여백 안쪽에 흰색 20dp 라운드 카드
 * - 각 row 는 제목 + 30dp 선택 아이콘, 마지막 row 를 제외하고 구분선 표시
 */
@Composable
fun ChromeCard(
    showRefresh: Boolean,
    showUpdateTime: Boolean,
    showSettingsButton: Boolean,
    onRefreshChange: (Boolean) -> Unit,
    onUpdateTimeChange: (Boolean) -> Unit,
    onSettingsChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clip and background, so the white rounded card is inset from the screen
    // edges. In the reverse order, the white would paint into the margin.
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = ConfigDimens.screenHorizontalPadding)
            .clip(RoundedCornerShape(20.dp))
            .background(color = Color.White),
    ) {
        ChromeListItem(
            title = stringResource(R.string.widget_chrome_refresh),
            checked = showRefresh,
            onCheckedChange = onRefreshChange,
            showDivider = true,
        )
        ChromeListItem(
            title = stringResource(R.string.widget_chrome_time),
            checked = showUpdateTime,
            onCheckedChange = onUpdateTimeChange,
            showDivider = true,
        )
        // The last row turns its divider off so no line appears along the card's bottom edge.
        ChromeListItem(
            title = stringResource(R.string.widget_chrome_settings),
            checked = showSettingsButton,
            onCheckedChange = onSettingsChange,
            showDivider = false,
        )
    }
}

@Composable
private fun ChromeListItem(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    showDivider: Boolean,
) {
    Column(modifier = Modifier) {
        // clickable comes before padding, so the whole row width, padding included, is tappable.
        // The lambda is keyed on checked as well as the callback. Without that key, a remembered
        // lambda would keep sending the value from an earlier state.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(ConfigDimens.rowHeight)
                .clickable(onClick = remember(onCheckedChange, checked) {
                    { onCheckedChange(!checked) }
                })
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text          = title,
                color         = ConfigColors.textPrimary,
                fontSize      = ConfigFonts.titleSize,
                fontWeight    = FontWeight.Medium,
            )
            // The same check drawable is shown in both states; only the tint and the spoken
            // description change with checked.
            Icon(
                painter            = painterResource(R.drawable.ic_check_primary),
                contentDescription = if (checked) "선택됨" else "선택 안됨",
                modifier           = Modifier.size(30.dp),
                tint               = if (checked) Color(0xFF118CFE) else Color(0xFFCCCCCC),
            )
        }
        // The divider goes under the row inside the item's Column, so it spans the card width
        // without the row's 20dp padding.
        if (showDivider) {
            HorizontalDivider(
                thickness = 1.dp,
                color     = Color(0xFFF0F4F8),
            )
        }
    }
}

/**
 * Forwards every argument to ChromeCard unchanged, so both names render the same card.
 */
@Composable
fun ChromeRow(
    showRefresh: Boolean,
    showUpdateTime: Boolean,
    showSettingsButton: Boolean,
    onRefreshChange: (Boolean) -> Unit,
    onUpdateTimeChange: (Boolean) -> Unit,
    onSettingsChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    ChromeCard(
        showRefresh = showRefresh,
        showUpdateTime = showUpdateTime,
        showSettingsButton = showSettingsButton,
        onRefreshChange = onRefreshChange,
        onUpdateTimeChange = onUpdateTimeChange,
        onSettingsChange = onSettingsChange,
        modifier = modifier,
    )
}
