package com.calretix.app.weather.widget.glance.weather.config

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFonts
import com.calretix.app.weather.widget.glance.common.config.InfoTooltip
import com.calretix.app.weather.widget.glance.common.config.ThemeType

/**
 * Shows one widget preview per WidgetSizeType in a horizontal pager, with a dot indicator, an info
 * button, an optional warning banner and a tooltip. Each page change is reported through
 * onSizeSelected. The caller is expected to pass the new size back as selectedSize. The tooltip
 * can only appear after a page change, and a count kept in SharedPreferences limits how often it
 * appears across launches.
 */
@Composable
fun WidgetPreviewSection(
    currentWidgetSize: WidgetSizeType,
    selectedSize: WidgetSizeType,
    onSizeSelected: (WidgetSizeType) -> Unit,
    selectedTheme: ThemeType,
    showBackground: Boolean,
    previewContent: @Composable (WidgetSizeType) -> Unit,
    onInfoClick: () -> Unit = {},
    showWarning: Boolean = false,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The starting page comes from currentWidgetSize, not selectedSize. The page count is fixed to
    // the number of enum entries, so page indexes and sizes are converted with toIndex and
    // fromIndex.
    val pagerState = rememberPagerState(
        initialPage = currentWidgetSize.toIndex(),
        pageCount = { WidgetSizeType.entries.size }
    )
    // Held as a state object rather than a delegate so the click handler, onDismiss and the effect
    // all write the same value.
    val showTooltip = remember { mutableStateOf(false) }
    // Lives only while this section stays in composition, so the tooltip is considered at most
    // once per visit, on the first qualifying page change.
    var hasSwipedOnce by remember { mutableStateOf(false) }

    // Sync pager page changes with selection
    LaunchedEffect(pagerState.currentPage) {
        // The effect restarts on every page change and also runs once on first composition. If the
        // initial page differs from selectedSize, onSizeSelected fires at once and that counts as
        // the first swipe.
        val newSize = WidgetSizeType.fromIndex(pagerState.currentPage)
        // Skipping equal sizes stops a selection that already matches the page from being reported
        // again.
        if (newSize != selectedSize) {
            onSizeSelected(newSize)
            // Show tooltip on first swipe if shown count < 4
            if (!hasSwipedOnce) {
                hasSwipedOnce = true
                // The count is read before it is incremented. With a limit of 4, a stored count of
                // 3 still shows the tooltip and raises the count to 4, and from then on 4 < 4
                // fails, so it never shows again.
                if (getTooltipShownCount(context) < MAX_TOOLTIP_SHOW_COUNT) {
                    showTooltip.value = true
                    incrementTooltipShownCount(context)
                }
            }
        }
    }

    val cardBackground = getPreviewCardBackground(selectedTheme, showBackground)
    // 201 dp scaled by 0.7 gives a pager height of 140.7 dp.
    val cardHeight = 201.dp * PREVIEW_SCALE

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ConfigColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ConfigDimens.screenHorizontalPadding + ConfigDimens.cardInnerHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.widget_preview_title),
                    color = ConfigColors.textTertiary,
                    fontSize = ConfigFonts.captionSize,
                    fontWeight = FontWeight.Medium
                )

                // A 32 dp tap area wraps the 18 dp icon. Tapping hides the tooltip before calling
                // onInfoClick, so the tooltip and whatever the caller opens are not shown
                // together.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clickable {
                            showTooltip.value = false
                            onInfoClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = "Info",
                        modifier = Modifier.size(18.dp),
                        tint = ConfigColors.textTertiary
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ConfigDimens.screenHorizontalPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(26.dp))
                        .background(cardBackground)
                        .padding(vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 24 dp horizontal content padding leaves room for neighbouring pages to
                    // peek in at the edges, and pages sit 16 dp apart.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(cardHeight),
                        contentPadding = PaddingValues(horizontal = 24.dp),
                        pageSpacing = 16.dp
                    ) { page ->
                        val sizeType = WidgetSizeType.fromIndex(page)
                        val previewWidth = WidgetPreviewSizes.getPreviewWidth(sizeType)
                        val previewHeight = WidgetPreviewSizes.getPreviewHeight(sizeType)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // This box reserves only the scaled footprint, so the layout matches
                            // what is drawn. For example, a preview 300 dp wide takes a 210 dp
                            // slot.
                            Box(
                                modifier = Modifier.size(
                                    width = previewWidth * PREVIEW_SCALE,
                                    height = previewHeight * PREVIEW_SCALE
                                ),
                                contentAlignment = Alignment.Center
                            ) {
                                // requiredSize lays the preview out at its full size whatever the
                                // slot allows, and scale then shrinks only its drawing around the
                                // centre. As a result, the content inside uses its real
                                // dimensions.
                                Box(
                                    modifier = Modifier
                                        .requiredSize(previewWidth, previewHeight)
                                        .scale(PREVIEW_SCALE),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // The pager may compose pages next to the current one, so
                                    // previewContent can be called for several sizes at once.
                                    previewContent(sizeType)
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One dot per enum entry. The dot whose index equals the current page uses
                        // the accent colour.
                        WidgetSizeType.entries.forEachIndexed { index, _ ->
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(6.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (index == pagerState.currentPage) {
                                            ConfigColors.accent
                                        } else {
                                            ConfigColors.dividerStrong
                                        }
                                    )
                            )
                        }
                    }
                }

                // Warning banner overlaid at the bottom of the preview card
                androidx.compose.animation.AnimatedVisibility(
                    visible = showWarning,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 36.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Drawn over the card inside the padded Box, fading in and out with
                    // showWarning, 36 dp up from the card's bottom edge.
                    MiniWidgetWarningBanner()
                }
            }
        }

        // Declared after the Column inside the outer Box so it draws above the whole section. It
        // is anchored to the top end, 32 dp down and capped at 240 dp wide.
        InfoTooltip(
            visible = showTooltip.value,
            text = stringResource(R.string.widget_preview_tooltip),
            onDismiss = { showTooltip.value = false },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 32.dp,
                    end = ConfigDimens.screenHorizontalPadding
                )
                .widthIn(max = 240.dp)
        )
    }
}

/**
 * Uses fixed dark colours that do not change with the selected theme. Its text is read through the
 * Context rather than stringResource.
 */
@Composable
internal fun MiniWidgetWarningBanner() {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF2A2A2A))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = context.getString(R.string.widget_mini_setting_not_applied),
            color = Color(0xFFD9D9D9),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Returns 0 when the key has never been written, so a fresh install starts below the limit.
 */
private fun getTooltipShownCount(context: Context): Int {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getInt(KEY_TOOLTIP_SHOWN_COUNT, 0)
}

/**
 * Reads the current value and writes value plus one. apply() updates the in-memory preferences at
 * once and saves to disk in the background.
 */
private fun incrementTooltipShownCount(context: Context) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val count = prefs.getInt(KEY_TOOLTIP_SHOWN_COUNT, 0)
    prefs.edit().putInt(KEY_TOOLTIP_SHOWN_COUNT, count + 1).apply()
}

private fun getPreviewCardBackground(
    theme: ThemeType,
    showBackground: Boolean
): Color {
    // The first matching branch wins, so the order matters. Light theme without background gives
    // white, any other theme without background gives grey, light theme with background gives dark
    // grey, and any other theme with background gives white.
    return when {
        theme == ThemeType.LIGHT && !showBackground -> Color.White
        !showBackground -> Color(0xFF808080)
        theme == ThemeType.LIGHT -> Color(0xFF2C2C2C)
        else -> Color.White
    }
}

/**
 * Used for the pager height, the reserved slot size and the drawing scale, so all three shrink
 * together.
 */
private const val PREVIEW_SCALE = 0.7f
/**
 * The same file and key are used by both tooltip-count helpers. Renaming either one starts the
 * count again from 0.
 */
private const val PREFS_NAME = "weather_widget_config"
private const val KEY_TOOLTIP_SHOWN_COUNT = "tooltip_shown_count"
/**
 * The number of times the tooltip may appear across all launches.
 */
private const val MAX_TOOLTIP_SHOW_COUNT = 4
