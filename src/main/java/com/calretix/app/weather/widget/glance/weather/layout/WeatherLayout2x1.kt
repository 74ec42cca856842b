/*
 * Draws the 2x1 Glance app widget as a pill-shaped weather card. WeatherLayout2x1 parses the
 * widget state and asks WidgetWarningChecker for a warning. It then picks the first match of three
 * outputs: a warning card, the full weather renderer when parsing gave data, or a skeleton
 * placeholder. All three use a corner radius of half the widget height. The weather renderer takes
 * its background and text colours from the lower-cased theme type. Tapping the weather card or the
 * skeleton runs OpenAppAction with the widget type "weather_2x1".
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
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
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.bottomInfoIconImageProvider
import com.calretix.app.weather.widget.glance.common.Layout2x1Style
import com.calretix.app.weather.widget.glance.common.OpenAppAction
import com.calretix.app.weather.widget.glance.common.WarningAction
import com.calretix.app.weather.widget.glance.common.WarningLayout
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.common.WidgetFontUtils
import com.calretix.app.weather.widget.glance.common.WidgetParsedData
import com.calretix.app.weather.widget.glance.common.WidgetWarningChecker
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceState
import com.calretix.app.weather.widget.glance.weather.action.RefreshAction

/**
 * Layout 2x1 cho Weather Widget
 */
@Composable
fun WeatherLayout2x1(
    state: WeatherGlanceState,
    size: DpSize
) {
    val context = LocalContext.current

    val widgetWidthDpFloat = size.width.value / 2f
    // "Compact" khi widget thấp hơn 87dp.
    val isCompact = size?.let { it.height < 87.dp } ?: false

    // The parser can return null. Null data falls through to the skeleton renderer unless a
    // warning is found first.
    val parsedData = WidgetDataParser.parse(context, state)

    // 2x1: pill, bo tròn hoàn toàn (mỗi cạnh dẹt = cornerRadius ≈ chiều cao ÷ 2)
    val cornerRadiusDp = size.height / 2f

    // hasNetworkError is always passed as false here, so only the GPS flag, removed-favourite flag
    // and stale-data flag can produce a warning. isGpsLocation falls back to false when parsing
    // gave no data.
    val warning = WidgetWarningChecker.checkWarning(
        context,
        isGpsLocation = parsedData?.isGpsLocation ?: false,
        hasNetworkError = false,
        isFavoriteRemoved = state.isFavoriteRemoved,
        hasStaleData = state.isStaleData
    )

    // The order of branches sets priority: a warning replaces the weather card even when parsed
    // data exists. The skeleton is only shown when there is neither a warning nor data.
    when {
        warning != null -> {
            // The warning's enum name is passed under KEY_WARNING_TYPE so that WarningAction
            // receives the type that was shown. The refresh button runs RefreshAction, and
            // isLoading passes through the current loading flag.
            WarningLayout.Warning2x1(
                warningType = warning,
                radius = cornerRadiusDp,
                onActionClick = actionRunCallback<WarningAction>(actionParametersOf(WarningAction.KEY_WARNING_TYPE to warning.name)),
                onRefreshClick = actionRunCallback<RefreshAction>(),
                isLoading = state.isLoading
            )
        }
        parsedData != null -> {
            // isCompact comes from the real widget height. For example, a height of 80dp is below
            // 87dp, so the renderer uses the compact gap and font.
            WeatherLayout2x1Renderer(parsedData, cornerRadiusDp, isCompact, isPreview = state.isPreview)
        }
        else -> {
            WeatherLayout2x1EmptyRenderer(cornerRadiusDp)
        }
    }
}

/**
 * Renders the loaded state as an optional icon column plus a weighted text area. The text area
 * holds the location at the top, the temperature in the middle and an info row at the bottom.
 * isCompact only shrinks the icon gap and the temperature font, and isPreview only changes the
 * outer size.
 */
@Composable
private fun WeatherLayout2x1Renderer(
    data: WidgetParsedData,
    cornerRadius: Dp,
    isCompact: Boolean = false,
    isPreview: Boolean = false
) {
    val context = LocalContext.current
    val s = Layout2x1Style
    // Lower-casing lets "Dark", "dark" and "DARK" match the same branch. Any theme other than
    // "photo", "dark" or "light" falls to the drawable background in the last branch.
    val themeType = data.themeType.lowercase()

    // Compact example: the gap becomes a fixed 8dp, and the temperature font becomes
    // s.tempFontSize minus 4dp. That value is later converted to sp by WidgetFontUtils.toFixedSp.
    val iconTextGap = if (isCompact) 8.dp else s.iconTextGap
    val tempFontSize = if (isCompact) s.tempFontSize - 4.dp else s.tempFontSize

    // A preview is drawn at a fixed 176×89dp. A placed widget fills the size the host gives it.
    val sizeModifier = if (isPreview) {
        GlanceModifier.size(176.dp, 89.dp)
    } else {
        GlanceModifier.fillMaxSize()
    }

    // When showBackground is false, no background is set for any theme. Otherwise "photo" uses a
    // photo drawable chosen by icon number with the "2x1" size key, while "dark" and "light" use
    // one flat colour for both day and night.
    val backgroundModifier = when {
        !data.showBackground -> GlanceModifier
        themeType == "photo" -> GlanceModifier.background(
            ImageProvider(
                WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context, data.iconNumber, "2x1")
            )
        )
        themeType == "dark" -> GlanceModifier.background(
            ColorProvider(
                day = WidgetThemeColors.darkBackground,
                night = WidgetThemeColors.darkBackground
            )
        )
        themeType == "light" -> GlanceModifier.background(
            ColorProvider(
                day = WidgetThemeColors.lightBackground,
                night = WidgetThemeColors.lightBackground
            )
        )
        else -> GlanceModifier.background(ImageProvider(data.bgDrawableRes))
    }

    // Photo + background bật: tăng padding trái.
    val isPhotoBackground = themeType == "photo" && data.showBackground
    // The 30dp start inset replaces the style's paddingStart only when a photo background is
    // actually drawn. With showBackground off, a photo theme keeps the normal inset.
    val contentPaddingStart = if (isPhotoBackground) 30.dp else s.paddingStart

    // Only "light" selects the light palette. Photo, dark and any unknown theme all use the
    // dark-theme text and icon colours.
    val textColor = if (themeType == "light") WidgetThemeColors.lightTextPrimary else WidgetThemeColors.darkTextPrimary
    val secondaryTextColor = if (themeType == "light") WidgetThemeColors.lightTextSecondary else WidgetThemeColors.darkTextSecondary
    val tertiaryTextColor = if (themeType == "light") WidgetThemeColors.lightTextTertiary else WidgetThemeColors.darkTextTertiary
    val iconTint = if (themeType == "light") WidgetThemeColors.lightIconTint else WidgetThemeColors.darkIconTint

    // The whole card is one tap target. It passes the GPS flag, latitude, longitude and a fixed
    // widget-type key to OpenAppAction.
    val containerModifier = sizeModifier
        .cornerRadius(cornerRadius)
        .then(backgroundModifier)
        .clickable(
            actionRunCallback<OpenAppAction>(
                actionParametersOf(
                    OpenAppAction.KEY_IS_GPS_LOCATION to data.isGpsLocation,
                    OpenAppAction.KEY_LATITUDE to data.latitude,
                    OpenAppAction.KEY_LONGITUDE to data.longitude,
                    OpenAppAction.KEY_WIDGET_TYPE to "weather_2x1"
                )
            )
        )

    // Padding is added after the click modifier, so the padded edge area still responds to taps.
    Box(
        modifier = containerModifier.padding(
            start = contentPaddingStart,
            top = s.paddingVertical,
            end = s.paddingEnd,
            bottom = s.paddingVertical
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Nền ảnh: ẩn icon thời tiết, chỉ hiện vòng loading khi đang tải.
            val hideWeatherIcon = isPhotoBackground && !data.isLoading
            // When the icon is hidden, its spacer is hidden too, so the text area starts right at
            // the content padding.
            if (!hideWeatherIcon) {
                Box(
                    modifier = GlanceModifier.size(s.weatherIconSize),
                    contentAlignment = Alignment.Center
                ) {
                    if (data.isLoading) {
                        // While loading, a 24dp spinner in the primary text colour takes the
                        // icon's place inside the same fixed-size box, so the text area does not
                        // shift.
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(24.dp),
                            color = ColorProvider(
                                day = textColor,
                                night = textColor
                            )
                        )
                    } else {
                        Image(
                            provider = ImageProvider(resId = data.weatherIconRes),
                            contentDescription = "Weather icon",
                            modifier = GlanceModifier.fillMaxSize()
                        )
                    }
                }

                Spacer(modifier = GlanceModifier.width(iconTextGap))
            }

            // The three full-size boxes below overlap inside this weighted area, aligned top,
            // centre and bottom. This spreads the three rows over the card height without a
            // Column.
            Box(modifier = GlanceModifier.fillMaxHeight().defaultWeight()) {
                Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The GPS glyph is drawn only for GPS-based locations. It is tinted with
                        // the same tertiary colour as the location name, followed by the standard
                        // element gap.
                        if (data.isGpsLocation) {
                            Image(
                                provider = ImageProvider(com.calretix.app.weather.R.drawable.ic_widget_gps_white),
                                contentDescription = null,
                                modifier = GlanceModifier.size(s.gpsIconSize),
                                colorFilter = ColorFilter.tint(ColorProvider(day = tertiaryTextColor, night = tertiaryTextColor))
                            )
                            Spacer(modifier = GlanceModifier.width(s.elementGap))
                        }
                        // maxLines = 1 keeps a long location name on one line so it does not push
                        // into the centred temperature.
                        Text(
                            text = data.locationName,
                            style = TextStyle(
                                color = ColorProvider(day = tertiaryTextColor, night = tertiaryTextColor),
                                fontSize = WidgetFontUtils.toFixedSp(s.locationFontSize, context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }
                }

                Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    // The temperature has no line limit. It is the only text here that uses the
                    // primary colour, in bold.
                    Text(
                        text = data.temperature,
                        style = TextStyle(
                            color = ColorProvider(day = textColor, night = textColor),
                            fontSize = WidgetFontUtils.toFixedSp(tempFontSize, context),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The info icon comes from the shared provider helper, which gets the icon
                        // value and a flag asking for a horizontal flip.
                        Image(
                            provider = bottomInfoIconImageProvider(
                                context,
                                data.bottomInfoIcon,
                                data.bottomInfoIconNeedsHorizontalFlip
                            ),
                            contentDescription = null,
                            modifier = GlanceModifier.size(s.bottomInfoIconSize)
                        )
                        Spacer(modifier = GlanceModifier.width(s.elementGap))
                        Text(
                            text = data.bottomInfoText,
                            style = TextStyle(
                                color = ColorProvider(day = secondaryTextColor, night = secondaryTextColor),
                                fontSize = WidgetFontUtils.toFixedSp(s.bottomInfoFontSize, context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Placeholder shown when there is neither data nor a warning. Its tap passes only the widget type
 * because no location is known. Colours are fixed white rather than theme-based.
 */
@Composable
private fun WeatherLayout2x1EmptyRenderer(cornerRadius: Dp) {
    // An ARGB literal: white at alpha 0x33, used as the translucent fill for the placeholder bars.
    val shimmerColor = Color(0x33FFFFFF)
    
    // Unlike the weather card, this always fills the widget and ignores preview sizing. It uses
    // the 2x1 skeleton drawable as its background.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(cornerRadius)
            .background(ImageProvider(R.drawable.skeleton_weather_bg__2x1))
            .clickable(
                onClick = actionRunCallback<OpenAppAction>(
                    actionParametersOf(OpenAppAction.KEY_WIDGET_TYPE to "weather_2x1")
                )
            )
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 38dp white spinner sits where the weather icon would be, followed by a 12dp gap
            // before the bars.
            CircularProgressIndicator(
                modifier = GlanceModifier.size(38.dp),
                color = ColorProvider(day = Color.White, night = Color.White)
            )
            
            Spacer(modifier = GlanceModifier.width(12.dp))
            
            // Two rounded bars, 60×12dp and 75×24dp with an 8dp gap, give a placeholder text
            // block. The empty trailing lambdas are needed because Box requires a content block.
            Column {
                Box(
                    modifier = GlanceModifier
                        .width(60.dp)
                        .height(12.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(day = shimmerColor, night = shimmerColor))
                ) {}
                
                Spacer(modifier = GlanceModifier.height(8.dp))
                
                Box(
                    modifier = GlanceModifier
                        .width(75.dp)
                        .height(24.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(day = shimmerColor, night = shimmerColor))
                ) {}
            }
        }
    }
}
