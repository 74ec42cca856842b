/*
 * Draws full-size Glance warning panels for four widget sizes. Each panel is a rounded box with a
 * warning background and a 40.dp icon slot that shows a spinner while isLoading is true. White
 * round or pill-shaped buttons sit below or beside it. Every layout takes a warning type and two
 * actions. For NETWORK_ERROR, a tap anywhere on the panel runs onRefreshClick and the secondary
 * action button is hidden; for other types, a panel tap runs onActionClick. The 2x2, 4x1 and 4x2
 * layouts also show two text lines and a labeled button, with strings taken from the warning type
 * using the current LocalContext, while the 2x1 layout has no text. Shared colors and sizes are
 * object fields, and the three private button helpers are reused across the layouts.
 */
package com.calretix.app.weather.widget.glance.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.WidgetFontUtils.toFixedSp

/**
 * 通用警告页面布局，用于统一各种 Glance 组件中的警告/提示界面
 */
object WarningLayout {

    /**
     * Blue used for button labels and icon tints, always drawn on a white button background.
     */
    private val buttonTextColor = Color(0xFF1B72F5)
    /**
     * The same white is passed for both light and dark mode, so warning text stays white in either
     * theme.
     */
    private val textColorProvider = ColorProvider(Color.White, Color.White)
    /**
     * Internal, so other code in the module can reuse the button tint; like the text color, it is
     * identical for light and dark mode.
     */
    internal val buttonTextColorProvider = ColorProvider(buttonTextColor, buttonTextColor)
    /**
     * Diameter of the round icon buttons; they use half of it as the corner radius (36 / 2 =
     * 18.dp), which makes each box a circle.
     */
    private val iconButtonSize = 36.dp
    /**
     * Glyph size inside the 36.dp icon buttons, which leaves 9.dp of white on each side.
     */
    internal val iconSize = 18.dp

    /**
     * Compact row with no text: the icon slot, then an optional settings-icon action button, then
     * refresh. isLoading only swaps the icon for a spinner and leaves every click handler active.
     */
    @Composable
    fun Warning2x1(
        warningType: WidgetWarningType,
        radius: Dp,
        onActionClick: Action,
        onRefreshClick: Action,
        isLoading: Boolean = false
    ) {
        val isNetworkError = warningType == WidgetWarningType.NETWORK_ERROR
        // The click target for the whole panel, so a network error, which has no action button,
        // still responds to a tap anywhere.
        val clickAction = if (isNetworkError) onRefreshClick else onActionClick

        // The background image is clipped by the caller's radius, so that radius should match the
        // widget's outer corners.
        Box(
            modifier = GlanceModifier.fillMaxSize().cornerRadius(radius)
                .background(ImageProvider(R.drawable.bg_glance_warning))
                .clickable(clickAction),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                modifier = GlanceModifier.padding(start = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 40.dp slot, so the row does not shift when the 32.dp spinner replaces
                // the 40.dp icon.
                Box(
                    modifier = GlanceModifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (isLoading) {
                        // The white spinner color is built inline here but has the same value as
                        // textColorProvider.
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(32.dp),
                            color = ColorProvider(Color.White, Color.White)
                        )
                    } else {
                        Image(
                            provider = ImageProvider(R.drawable.ic_glance_widget_warning),
                            contentDescription = null,
                            modifier = GlanceModifier.size(40.dp)
                        )
                    }
                }
                Spacer(GlanceModifier.width(12.dp))

                // Skipped for network errors, which leaves refresh as the only button.
                if (!isNetworkError) {
                    // The button has its own clickable, so its action is attached to the button
                    // itself while the surrounding panel keeps clickAction.
                    ActionIconButton(warningType, onActionClick)
                    Spacer(GlanceModifier.width(8.dp))
                }
                RefreshIconButton(onRefreshClick)
            }
        }
    }

    /**
     * Square, centered layout: the icon slot, two centered text lines, then a row with a labeled
     * text button (not shown for network errors) followed by refresh.
     */
    @Composable
    fun Warning2x2(
        warningType: WidgetWarningType,
        radius: Dp,
        onActionClick: Action,
        onRefreshClick: Action,
        isLoading: Boolean = false
    ) {
        // Needed to resolve the warning-type strings and to convert the dp font sizes through
        // toFixedSp.
        val context = LocalContext.current
        val isNetworkError = warningType == WidgetWarningType.NETWORK_ERROR
        val clickAction = if (isNetworkError) onRefreshClick else onActionClick

        Box(
            modifier = GlanceModifier.fillMaxSize().cornerRadius(radius)
                .background(ImageProvider(R.drawable.bg_glance_warning))
                .clickable(clickAction),
            contentAlignment = Alignment.Center,
        ) {
            // 26.dp of side padding keeps the centered text away from the panel edges.
            Column(
                modifier = GlanceModifier.padding(horizontal = 26.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = GlanceModifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(32.dp),
                            color = ColorProvider(Color.White, Color.White)
                        )
                    } else {
                        Image(
                            provider = ImageProvider(R.drawable.ic_glance_widget_warning),
                            contentDescription = null,
                            modifier = GlanceModifier.size(40.dp)
                        )
                    }
                }
                Spacer(GlanceModifier.height(8.dp))
                // Both text lines share one style: white, medium weight, centered, with the size
                // taken from 14.dp through toFixedSp.
                Text(
                    text = warningType.getLine1(context), style = TextStyle(
                        color = textColorProvider, fontSize = 14.dp.toFixedSp(context),
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = warningType.getLine2(context), style = TextStyle(
                        color = textColorProvider, fontSize = 14.dp.toFixedSp(context),
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
                    )
                )
                // The 14.dp gap separates the text from the button row; Warning4x2 uses 10.dp
                // here.
                Spacer(GlanceModifier.height(14.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (!isNetworkError) {
                        WarningTextButton(warningType.getButtonText(context), onActionClick)
                        Spacer(GlanceModifier.width(8.dp))
                    }
                    RefreshIconButton(onRefreshClick)
                }
            }
        }
    }

    /**
     * Wide layout: the icon at the start, a start-aligned text column in the middle, and the
     * buttons at the end.
     */
    @Composable
    fun Warning4x1(
        warningType: WidgetWarningType,
        radius: Dp,
        onActionClick: Action,
        onRefreshClick: Action,
        isLoading: Boolean = false
    ) {
        val context = LocalContext.current
        val isNetworkError = warningType == WidgetWarningType.NETWORK_ERROR
        val clickAction = if (isNetworkError) onRefreshClick else onActionClick

        Box(
            modifier = GlanceModifier.fillMaxSize().cornerRadius(radius)
                .background(ImageProvider(R.drawable.bg_glance_warning))
                .clickable(clickAction),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                modifier = GlanceModifier.padding(start = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = GlanceModifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(32.dp),
                            color = ColorProvider(Color.White, Color.White)
                        )
                    } else {
                        Image(
                            provider = ImageProvider(R.drawable.ic_glance_widget_warning),
                            contentDescription = null,
                            modifier = GlanceModifier.size(40.dp)
                        )
                    }
                }
                Spacer(GlanceModifier.width(16.dp))
                // defaultWeight gives this column whatever width the icon, spacers and buttons
                // leave over, so long text narrows the column instead of pushing the buttons out
                // of the panel.
                Column(modifier = GlanceModifier.defaultWeight()) {
                    Text(
                        warningType.getLine1(context), style = TextStyle(
                            color = textColorProvider, fontSize = 14.dp.toFixedSp(context),
                            fontWeight = FontWeight.Medium
                        )
                    )
                    Text(
                        warningType.getLine2(context), style = TextStyle(
                            color = textColorProvider, fontSize = 14.dp.toFixedSp(context),
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
                // Same button rule as the other layouts: the labeled action button is shown only
                // when the type is not a network error.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (!isNetworkError) {
                        WarningTextButton(warningType.getButtonText(context), onActionClick)
                        Spacer(GlanceModifier.width(8.dp))
                    }
                    RefreshIconButton(onRefreshClick)
                }
                // A trailing gap that mirrors the 24.dp start padding; it must sit inside the row
                // because the outer Box aligns its content to CenterStart and adds no end padding.
                Spacer(GlanceModifier.width(24.dp))
            }
        }
    }

    /**
     * Large layout with the same structure as Warning2x2, but with no horizontal padding and
     * tighter gaps (6.dp and 10.dp instead of 8.dp and 14.dp).
     */
    @Composable
    fun Warning4x2(
        warningType: WidgetWarningType,
        radius: Dp,
        onActionClick: Action,
        onRefreshClick: Action,
        isLoading: Boolean = false
    ) {
        val context = LocalContext.current
        val isNetworkError = warningType == WidgetWarningType.NETWORK_ERROR
        val clickAction = if (isNetworkError) onRefreshClick else onActionClick

        Box(
            modifier = GlanceModifier.fillMaxSize().cornerRadius(radius)
                .background(ImageProvider(R.drawable.bg_glance_warning))
                .clickable(clickAction),
            contentAlignment = Alignment.Center,
        ) {
            // With no padding, this column's width comes only from its widest child, which is
            // centered in the panel.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = GlanceModifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(32.dp),
                            color = ColorProvider(Color.White, Color.White)
                        )
                    } else {
                        Image(
                            provider = ImageProvider(R.drawable.ic_glance_widget_warning),
                            contentDescription = null,
                            modifier = GlanceModifier.size(40.dp)
                        )
                    }
                }
                Spacer(GlanceModifier.height(6.dp))
                Text(
                    warningType.getLine1(context), style = TextStyle(
                        color = textColorProvider, fontSize = 14.dp.toFixedSp(context),
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
                    )
                )
                Text(
                    warningType.getLine2(context), style = TextStyle(
                        color = textColorProvider, fontSize = 14.dp.toFixedSp(context),
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
                    )
                )
                Spacer(GlanceModifier.height(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (!isNetworkError) {
                        WarningTextButton(warningType.getButtonText(context), onActionClick)
                        Spacer(GlanceModifier.width(8.dp))
                    }
                    RefreshIconButton(onRefreshClick)
                }
            }
        }
    }

    /**
     * Pill-shaped white button with a bold blue label. Because padding comes after clickable in
     * the modifier chain, the padded area is both white and clickable.
     */
    @Composable
    private fun WarningTextButton(buttonText: String, action: Action) {
        val context = LocalContext.current
        Box(
            modifier = GlanceModifier.background(Color.White)
                .cornerRadius(25.dp).clickable(action)
                .padding(
                    horizontal = 14.dp,
                    vertical = 10.dp,
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 12.dp size goes through the same toFixedSp conversion as the 14.dp warning text.
            Text(
                buttonText, style = TextStyle(
                    color = buttonTextColorProvider, fontSize = 12.dp.toFixedSp(context),
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                )
            )
        }
    }

    /**
     * Round white button with a blue-tinted refresh glyph. It is shown in every layout and for
     * every warning type, so refresh is always reachable.
     */
    @Composable
    private fun RefreshIconButton(action: Action) {
        Box(
            modifier = GlanceModifier
                .size(iconButtonSize).background(Color.White)
                .cornerRadius(iconButtonSize / 2).clickable(action), contentAlignment = Alignment.Center
        ) {
            Image(
                provider = ImageProvider(R.drawable.ic_widget_refresh),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(iconSize),
                colorFilter = ColorFilter.tint(buttonTextColorProvider)
            )
        }
    }

    /**
     * Same circular shape and tint as the refresh button, but with the settings glyph; only
     * Warning2x1 uses it, while the larger layouts show a labeled WarningTextButton instead.
     */
    @Composable
    private fun ActionIconButton(type: WidgetWarningType, action: Action) {
        Box(
            modifier = GlanceModifier
                .size(iconButtonSize).background(Color.White)
                .cornerRadius(iconButtonSize / 2).clickable(action), contentAlignment = Alignment.Center
        ) {
            Image(
                provider = ImageProvider(R.drawable.ic_widget_setting),
                contentDescription = "Action",
                modifier = GlanceModifier.size(iconSize),
                colorFilter = ColorFilter.tint(buttonTextColorProvider)
            )
        }
    }
}
