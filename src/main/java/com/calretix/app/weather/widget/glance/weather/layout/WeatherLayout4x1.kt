/*
 * Draws the 4x1 weather home-screen widget with Glance and picks one of three faces on each
 * composition. A warning banner appears when WidgetWarningChecker reports a problem, the full
 * weather row when WidgetDataParser returns data, and a skeleton placeholder otherwise. The full
 * row puts the icon, location and temperature on the left and a right-aligned column of chrome
 * controls, description and one sub-info line on the right, with colors and background taken from
 * the parsed theme type. Taps go through actionRunCallback: the whole widget opens the app, while
 * TouchAreaLayer, drawn last over the content, carries the settings and refresh targets. ChromeRow
 * and TouchAreaLayer read the same show flags and update time, so their layouts must change
 * together.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.WidgetFontUtils
import com.calretix.app.weather.widget.glance.common.Layout4x1Style
import com.calretix.app.weather.widget.glance.common.OpenAppAction
import com.calretix.app.weather.widget.glance.common.WarningAction
import com.calretix.app.weather.widget.glance.common.WarningLayout
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.common.WidgetParsedData
import com.calretix.app.weather.widget.glance.common.WidgetWarningChecker
import com.calretix.app.weather.widget.glance.common.bottomInfoIconImageProvider
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceState
import com.calretix.app.weather.widget.glance.weather.action.RefreshAction
import com.calretix.app.weather.widget.glance.weather.action.SettingsAction
import java.util.Locale

/**
 * Entry composable for the 4x1 weather widget. The warning check runs first, so a warning hides
 * even valid parsed data, and the skeleton shows only when there is no warning and parsing
 * returned null.
 */
@Composable
fun WeatherLayout4x1(
    state: WeatherGlanceState,
    size: DpSize,
) {
    val context = LocalContext.current
    val parsedData = WidgetDataParser.parse(context, state)
    // Heights under 87dp count as compact, which only shrinks the temperature text in the
    // renderer; for example, an 80dp-tall widget gets tempFontSize minus 4dp.
    val isCompact = size.height < 87.dp

    // A null parse result counts as not a GPS location, and the network-error input is always
    // false here, so only the GPS, favorite-removed and stale-data inputs can raise a warning from
    // this layout.
    val warningType = WidgetWarningChecker.checkWarning(
        context = context,
        isGpsLocation = parsedData?.isGpsLocation ?: false,
        hasNetworkError = false,
        isFavoriteRemoved = state.isFavoriteRemoved,
        hasStaleData = state.isStaleData
    )
    // Half the widget height becomes the warning banner's corner radius, so a 100dp-tall widget
    // gets a 50dp radius.
    val warningHeight = size.height / 2

    if (warningType != null) {
        // The action button sends the warning enum's name under KEY_WARNING_TYPE so WarningAction
        // can tell which warning was tapped; refresh carries no parameters, and isLoading is
        // passed through to the banner.
        WarningLayout.Warning4x1(
            warningType = warningType,
            radius = warningHeight,
            onActionClick = actionRunCallback<WarningAction>(
                actionParametersOf(WarningAction.KEY_WARNING_TYPE to warningType.name)
            ),
            onRefreshClick = actionRunCallback<RefreshAction>(actionParametersOf()),
            isLoading = state.isLoading
        )
    } else if (parsedData != null) {
        // showTouchArea is fixed to false here, so live widgets never draw the touch-target tint.
        WeatherLayout4x1Renderer(
            context = context,
            data = parsedData,
            isCompact = isCompact,
            showTouchArea = false,
            isPreview = state.isPreview
        )
    } else {
        WeatherLayout4x1EmptyRenderer()
    }
}

/**
 * Renders the populated widget. Sizes, gaps and fonts come from Layout4x1Style, and every font
 * size is passed through WidgetFontUtils.toFixedSp with the context before use.
 */
@Composable
private fun WeatherLayout4x1Renderer(
    context: Context,
    data: WidgetParsedData,
    isCompact: Boolean = false,
    showTouchArea: Boolean = false,
    isPreview: Boolean = false
) {
    val style = Layout4x1Style
    // Only the language code is checked, so any Korean-language locale counts; the result feeds
    // just the description-to-sub-info gap.
    val isKorean = Locale.getDefault().language == "ko"
    // True when at least one chrome control is enabled. It gates ChromeRow and the gap after it,
    // changes the description gap, and must match the same check repeated in TouchAreaLayer.
    val hasAnyAction = data.showRefresh || data.showUpdateTime || data.showSettings

    // Lowercasing lets the theme name match the branches below in any letter case; unrecognised
    // names fall to the default background.
    val themeType = data.themeType.lowercase()
    // Smaller temperature text when the widget is short
    val tempSize = if (isCompact) style.tempFontSize - 4.dp else style.tempFontSize

    // Previews get a fixed 354x88dp frame instead of filling the host bounds.
    val sizeModifier = if (isPreview) {
        GlanceModifier.size(354.dp, 88.dp)
    } else {
        GlanceModifier.fillMaxSize()
    }
    // With showBackground off, no background modifier is added at all. Otherwise the photo theme
    // uses a weather-dependent picture chosen by iconNumber for the 4x1 size, dark and light use
    // solid theme colors, and every other theme uses the parsed bgDrawableRes.
    val bgModifier = if (!data.showBackground) {
        GlanceModifier
    } else when (themeType) {
        "photo" -> {
            val photoBgRes = WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context, data.iconNumber, "4x1")
            GlanceModifier.background(ImageProvider(photoBgRes))
        }
        "dark" -> GlanceModifier.background(
            ColorProvider(WidgetThemeColors.darkBackground, WidgetThemeColors.darkBackground)
        )
        "light" -> GlanceModifier.background(
            ColorProvider(WidgetThemeColors.lightBackground, WidgetThemeColors.lightBackground)
        )
        else -> GlanceModifier.background(ImageProvider(data.bgDrawableRes))
    }
    // Only the light theme uses the light palette; dark, photo and any other theme all get the
    // dark palette's text and icon colors.
    val textPrimary = if (themeType == "light") WidgetThemeColors.lightTextPrimary else WidgetThemeColors.darkTextPrimary
    val textSecondary = if (themeType == "light") WidgetThemeColors.lightTextSecondary else WidgetThemeColors.darkTextSecondary
    val textTertiary = if (themeType == "light") WidgetThemeColors.lightTextTertiary else WidgetThemeColors.darkTextTertiary
    val iconColor = if (themeType == "light") WidgetThemeColors.lightIconTint else WidgetThemeColors.darkIconTint

    // Corner clipping comes before the background, so the image or color is drawn inside the
    // rounded shape. The whole-widget click opens the app with the GPS flag, the coordinates and a
    // fixed widget-type tag.
    Box(
        modifier = sizeModifier
            .cornerRadius(style.cornerRadius)
            .then(bgModifier)
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(
                        OpenAppAction.KEY_IS_GPS_LOCATION to data.isGpsLocation,
                        OpenAppAction.KEY_LATITUDE to data.latitude,
                        OpenAppAction.KEY_LONGITUDE to data.longitude,
                        OpenAppAction.KEY_WIDGET_TYPE to "weather_4x1"
                    )
                )
            )
    ) {
        Row(
            modifier = GlanceModifier.fillMaxSize().padding(horizontal = style.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // wrapContentWidth keeps the left group at its natural width, so the weighted right
            // column gets all the remaining space.
            Row(
                modifier = GlanceModifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon slot is dropped only for the photo theme with its background shown
                // while not loading. During loading the slot is always present, so the spinner has
                // a place even on photo backgrounds.
                if (themeType != "photo" || !data.showBackground || data.isLoading) {
                    Box(
                        modifier = GlanceModifier.size(style.weatherIconSize),
                        contentAlignment = Alignment.Center
                    ) {
                        // The spinner replaces the weather icon inside the same fixed-size box, so
                        // the layout does not shift while loading.
                        if (data.isLoading) {
                            CircularProgressIndicator(
                                modifier = GlanceModifier.size(24.dp),
                                color = ColorProvider(
                                    textPrimary,
                                    textPrimary
                                )
                            )
                        } else {
                            Image(
                                provider = ImageProvider(data.weatherIconRes),
                                contentDescription = null,
                                modifier = GlanceModifier.size(style.weatherIconSize)
                            )
                        }
                    }
                    Spacer(modifier = GlanceModifier.width(style.weatherIconToTextGap))
                }
                // Box stacks its children, so the temperature does not flow below the location
                // row; only its own tempTopMargin padding pushes it down. Changing that margin or
                // the location row height can make the two overlap.
                Box(modifier = GlanceModifier.padding(top = style.locationTempOffset)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The GPS marker and its gap appear only for GPS locations, tinted with
                        // the theme icon color, and they shift the name to the right.
                        if (data.isGpsLocation) {
                            Image(
                                provider = ImageProvider(R.drawable.ic_widget_gps_white),
                                contentDescription = null,
                                modifier = GlanceModifier.size(style.gpsIconSize),
                                colorFilter = ColorFilter.tint(
                                    ColorProvider(
                                        iconColor,
                                        iconColor
                                    )
                                )
                            )
                            Spacer(modifier = GlanceModifier.width(style.gpsToLocationGap))
                        }
                        // maxLines = 1 keeps long location names on one line.
                        Text(
                            text = data.locationName,
                            style = TextStyle(
                                color = ColorProvider(textTertiary, textTertiary),
                                fontSize = WidgetFontUtils.toFixedSp(style.locationFontSize, context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }
                    Text(
                        text = data.temperature,
                        modifier = GlanceModifier.padding(top = style.tempTopMargin),
                        style = TextStyle(
                            color = ColorProvider(
                                textPrimary,
                                textPrimary
                            ),
                            fontSize = WidgetFontUtils.toFixedSp(tempSize, context),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            Spacer(modifier = GlanceModifier.width(style.leftToRightGap))

            // defaultWeight gives this column the width left over after the left group and
            // leftToRightGap. End alignment pins the chrome, description and sub info to the right
            // edge.
            Column(
                modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                // The chrome row and the gap after it appear only when some control is enabled;
                // the gap size follows fontSizeLevel.
                if (hasAnyAction) {
                    ChromeRow(
                        context = context,
                        data = data,
                        style = style,
                        textColor = textTertiary,
                        iconColor = iconColor,
                        showTouchArea = showTouchArea
                    )

            Spacer(modifier = GlanceModifier.height(style.chromeToContentGap(data.fontSizeLevel)))
                }

                // Weather description and sub info
                Column(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {

                    // The description is right-aligned and single-line, and its size scales with
                    // fontSizeLevel.
                    Text(
                        text = data.weatherDescription,
                        style = TextStyle(
                            color = ColorProvider(
                                textSecondary,
                                textSecondary
                            ),
                            fontSize = WidgetFontUtils.toFixedSp(
                                style.descFontSize(data.fontSizeLevel),
                                context
                            ),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.End
                        ),
                        maxLines = 1
                    )

            // This gap depends on two inputs: whether the chrome row is present and whether the
            // locale language is Korean.
            Spacer(modifier = GlanceModifier.height(style.descToSubInfoGap(hasAnyAction, isKorean)))

                    // Sub info
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The sub-info icon is built with the parsed horizontal-flip flag, and its
                        // size follows fontSizeLevel like the text beside it.
                        Image(
                            provider = bottomInfoIconImageProvider(
                                context = context,
                                iconRes = data.bottomInfoIcon,
                                needsHorizontalFlip = data.bottomInfoIconNeedsHorizontalFlip
                            ),
                            contentDescription = null,
                            modifier = GlanceModifier.size(style.subInfoIconSize(data.fontSizeLevel))
                        )
                        Spacer(modifier = GlanceModifier.width(style.subInfoIconToTextGap))
                        Text(
                            text = data.bottomInfoText,
                            style = TextStyle(
                                color = ColorProvider(
                                    textSecondary,
                                    textSecondary
                                ),
                                fontSize = WidgetFontUtils.toFixedSp(
                                    style.subInfoFontSize(data.fontSizeLevel),
                                    context
                                ),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }
                }
            }
        }

        // Touch layer
        TouchAreaLayer(context, data, style, showTouchArea)
    }
}

/**
 * Placeholder shown when there is neither a warning nor parsed data. It has a skeleton background,
 * a spinner and rounded bars laid out like the populated layout, and a tap opens the app with only
 * the widget-type tag.
 */
@Composable
private fun WeatherLayout4x1EmptyRenderer() {
    val style = Layout4x1Style
    // A single skeleton color fills all four placeholder bars.
    val bgSkeletonColor = Color(0x33FFFFFFu.toInt())

    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(style.cornerRadius)
            .background(ImageProvider(R.drawable.skeleton_weather_bg__4x1))
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(OpenAppAction.KEY_WIDGET_TYPE to "weather_4x1")
                )
            )
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(
                    modifier = GlanceModifier.size(38.dp),
                    color = ColorProvider(Color.White, Color.White)
                )
                Spacer(modifier = GlanceModifier.width(12.dp))
                Column {
                    // Each bar is drawn only by its sized, rounded background; the empty content
                    // lambda just satisfies Box's signature.
                    Box(
                        modifier = GlanceModifier
                            .width(41.dp).height(10.dp)
                            .cornerRadius(5.dp)
                            .background(ColorProvider(bgSkeletonColor, bgSkeletonColor))
                    ) {}
                    Spacer(modifier = GlanceModifier.height(8.dp))
                    Box(
                        modifier = GlanceModifier
                            .width(53.dp).height(24.dp)
                            .cornerRadius(6.dp)
                            .background(ColorProvider(bgSkeletonColor, bgSkeletonColor))
                    ) {}
                }
            }

            // The weighted spacer pushes the right-hand bars to the far edge, matching the
            // populated layout's split into left and right groups.
            Spacer(modifier = GlanceModifier.defaultWeight())

            Column(horizontalAlignment = Alignment.End) {
                Box(
                    modifier = GlanceModifier
                        .width(80.dp).height(12.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(bgSkeletonColor, bgSkeletonColor))
                ) {}
                Spacer(modifier = GlanceModifier.height(6.dp))
                Box(
                    modifier = GlanceModifier
                        .width(60.dp).height(12.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(bgSkeletonColor, bgSkeletonColor))
                ) {}
            }
        }
    }
}

/**
 * Chrome Row: Settings | UpdateTime | Refresh
 */
@Composable
private fun ChromeRow(
    context: Context,
    data: WidgetParsedData,
    style: Layout4x1Style,
    textColor: Color,
    iconColor: Color,
    showTouchArea: Boolean
) {
    // These icons are only visual. Their taps are handled by the targets in TouchAreaLayer, which
    // reads the same flags in the same order.
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (data.showSettings) {
            Image(
                provider = ImageProvider(R.drawable.ic_widget_setting),
                contentDescription = null,
                modifier = GlanceModifier.size(style.chromeIconSize),
                colorFilter = ColorFilter.tint(ColorProvider(iconColor, iconColor))
            )
        }

        // The update time needs both its flag and a non-empty string. Its 4dp spacers exist only
        // alongside it, so with the time hidden the settings and refresh icons sit directly next
        // to each other.
        if (data.showUpdateTime && data.updateTime.isNotEmpty()) {
            Spacer(modifier = GlanceModifier.width(4.dp))
            Text(
                text = data.updateTime,
                modifier = GlanceModifier.padding(bottom = 1.dp),
                style = TextStyle(
                    color = ColorProvider(textColor, textColor),
                    fontSize = WidgetFontUtils.toFixedSp(style.chromeTimeFontSize, context),
                    fontWeight = FontWeight.Normal
                )
            )
            Spacer(modifier = GlanceModifier.width(4.dp))
        }

        if (data.showRefresh) {
            Image(
                provider = ImageProvider(R.drawable.ic_widget_refresh),
                contentDescription = null,
                modifier = GlanceModifier.size(style.chromeIconSize),
                colorFilter = ColorFilter.tint(ColorProvider(iconColor, iconColor))
            )
        }
    }
}

/**
 * Transparent touch area layer (for click handling).
 * When showTouchArea is set, the touch areas are tinted so they can be seen.
 */
@Composable
private fun TouchAreaLayer(
    context: Context,
    data: WidgetParsedData,
    style: Layout4x1Style,
    showTouchArea: Boolean
) {
    // Repeats the renderer's hasAnyAction condition, so with no control enabled no touch targets
    // are added and only the whole-widget click applies.
    val hasAnyAction = data.showRefresh || data.showUpdateTime || data.showSettings
    if (!hasAnyAction) return

    // The end padding is 13dp less than the content's horizontal padding, which places the targets
    // that much nearer the right edge than the visible chrome. TopEnd alignment puts them in the
    // chrome row's corner.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(
                end = style.horizontalPadding - 13.dp,
            ),
        contentAlignment = Alignment.TopEnd
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Settings + UpdateTime touch
            if (data.showSettings || data.showUpdateTime) {
                Box {
                    // The update time is drawn again in a transparent color at the same font size,
                    // after a 20dp spacer. This widens the Box by about the visible time's width,
                    // so the settings target at the Box's start moves left toward the settings
                    // icon that the visible time pushes aside.
                    if (data.showUpdateTime && data.updateTime.isNotEmpty()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Spacer(modifier = GlanceModifier.width(20.dp))
                            Text(
                                text = data.updateTime,
                                style = TextStyle(
                                    color = ColorProvider(Color.Transparent, Color.Transparent),
                                    fontSize = WidgetFontUtils.toFixedSp(
                                        style.chromeTimeFontSize,
                                        context
                                    ),
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                    // The settings target overlaps the start of the invisible text. With
                    // showTouchArea set, it gets a tint so its bounds can be checked by eye.
                    if (data.showSettings) {
                        Box(
                            modifier = if (showTouchArea) {
                                GlanceModifier.size(style.touchAreaSize)
                                    .background(ColorProvider(Color(0x4000FF00), Color(0x4000FF00)))
                                    .clickable(actionRunCallback<SettingsAction>(actionParametersOf()))
                            } else {
                                GlanceModifier.size(style.touchAreaSize)
                                    .clickable(actionRunCallback<SettingsAction>(actionParametersOf()))
                            }
                        ) {}
                    }
                }
            }

            // A 4dp gap separates the settings/time group from the refresh target only when both
            // are present.
            if ((data.showSettings || data.showUpdateTime) && data.showRefresh) {
                Spacer(modifier = GlanceModifier.width(4.dp))
            }

            // The refresh target sits at the far right of the end-aligned row and posts
            // RefreshAction with no parameters; like the settings target, it is tinted only when
            // showTouchArea is set.
            if (data.showRefresh) {
                Box(
                    modifier = if (showTouchArea) {
                        GlanceModifier.size(style.touchAreaSize)
                            .background(ColorProvider(Color(0x40FF0000), Color(0x40FF0000)))
                            .clickable(actionRunCallback<RefreshAction>(actionParametersOf()))
                    } else {
                        GlanceModifier.size(style.touchAreaSize)
                            .clickable(actionRunCallback<RefreshAction>(actionParametersOf()))
                    }
                ) {}
            }
        }
    }
}
