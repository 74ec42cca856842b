/*
 * Draws a 4x2 Glance home-screen weather widget. WeatherLayout4x2 parses the state, checks for a
 * warning, then shows a warning panel, the full forecast through WeatherLayout4x2Renderer, or a
 * skeleton placeholder. The renderer resolves the theme into a background and colors once and
 * passes them down to LeftSection for current conditions and RightSection, which builds hourly
 * cells and daily rows. Sizes, gaps and font sizes come from Layout4x2Style, many keyed by the
 * parsed font size level. Every text size goes through WidgetFontUtils.toFixedSp, and taps run
 * Glance callback actions.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import android.content.Context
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
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.DailyForecastItem
import com.calretix.app.weather.widget.glance.common.HourlyForecastItem
import com.calretix.app.weather.widget.glance.common.Layout4x2Style
import com.calretix.app.weather.widget.glance.common.OpenAppAction
import com.calretix.app.weather.widget.glance.common.WarningAction
import com.calretix.app.weather.widget.glance.common.WarningLayout
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.common.WidgetFontUtils
import com.calretix.app.weather.widget.glance.common.WidgetParsedData
import com.calretix.app.weather.widget.glance.common.WidgetWarningChecker
import com.calretix.app.weather.widget.glance.common.bottomInfoIconImageProvider
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceState
import com.calretix.app.weather.widget.glance.weather.action.RefreshAction
import com.calretix.app.weather.widget.glance.weather.action.SettingsAction

/**
 * Entry point for the 4x2 weather widget. The order of the if chain gives a warning precedence
 * over parsed data, and parsed data precedence over the skeleton. The size the host reports
 * decides whether the renderer is told about a refresh button.
 */
@Composable
fun WeatherLayout4x2(state: WeatherGlanceState, size: DpSize) {
    val context = LocalContext.current
    // Only heights below 197 dp set this flag. It reaches LeftSection as showRefreshButton, where
    // it only cuts the temperature font by 4 dp; the refresh icon itself follows data.showRefresh.
    val showRefresh = size.height < 197.dp

    // A null result falls through to the skeleton renderer, unless a warning is found first.
    val parsedData = WidgetDataParser.parse(context, state)
    // The warning check runs even when parsing failed, and in that case the GPS flag is taken as
    // false. The removed-favorite and stale-data flags from the state are passed straight through.
    val warningType = WidgetWarningChecker.checkWarning(
        context, parsedData?.isGpsLocation ?: false, false,
        state.isFavoriteRemoved, state.isStaleData
    )

    if (warningType != null) {
        // The warning type's name is carried as an action parameter so WarningAction receives
        // which warning was tapped. Refresh stays reachable from the warning panel, and the
        // loading flag is forwarded to it.
        WarningLayout.Warning4x2(
            warningType = warningType,
            radius = 32.dp,
            onActionClick = actionRunCallback<WarningAction>(
                actionParametersOf(WarningAction.KEY_WARNING_TYPE to warningType.name)
            ),
            onRefreshClick = actionRunCallback<RefreshAction>(actionParametersOf()),
            isLoading = state.isLoading
        )
    } else if (parsedData != null) {
        // The live widget never highlights touch areas. isPreview is what switches the renderer to
        // its fixed preview size.
        WeatherLayout4x2Renderer(
            data = parsedData,
            showRefreshButton = showRefresh,
            highlightTouchAreas = false,
            isPreview = state.isPreview
        )
    } else {
        // Reached only when there is no warning and the state could not be parsed.
        WeatherLayout4x2EmptyRenderer()
    }
}

/**
 * Renders the full widget from already parsed data. Content is a two-pane row with a thin vertical
 * divider. Invisible tap targets are then stacked over it inside the same Box, since a Glance Box
 * draws later children on top of earlier ones.
 */
@Composable
fun WeatherLayout4x2Renderer(
    data: WidgetParsedData,
    showRefreshButton: Boolean = false,
    highlightTouchAreas: Boolean = false,
    isPreview: Boolean = false
) {
    val context = LocalContext.current

    // Lowercased once so the comparisons below match regardless of case; LeftSection repeats the
    // same conversion.
    val theme = data.themeType.lowercase()

    // Previews are pinned to a fixed 376 x 201 dp box, while the live widget fills the space the
    // launcher gives it.
    val sizeModifier = if (isPreview) GlanceModifier.size(376.dp, 201.dp) else GlanceModifier.fillMaxSize()
    
    // With the background turned off, the bare GlanceModifier adds nothing, so no background is
    // drawn behind the content.
    val backgroundModifier = if (data.showBackground) {
        when {
            theme == "photo" -> {
                // The photo drawable is looked up by the current icon number and the "4x2" size
                // key, so the picture follows the weather condition.
                val bgDrawable = WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context, data.iconNumber, "4x2")
                GlanceModifier.background(ImageProvider(bgDrawable))
            }
            // The same color is passed for day and night, so the dark and light themes do not
            // follow the system night mode.
            theme == "dark" -> GlanceModifier.background(ColorProvider(WidgetThemeColors.darkBackground, WidgetThemeColors.darkBackground))
            theme == "light" -> GlanceModifier.background(ColorProvider(WidgetThemeColors.lightBackground, WidgetThemeColors.lightBackground))
            else -> GlanceModifier.background(ImageProvider(data.bgDrawableRes))
        }
    } else {
        GlanceModifier
    }

    // Only the light theme uses the light palette. Dark, photo and any unrecognized theme all get
    // the dark palette, and the same rule holds for all five colors below.
    val textColor = when {
        theme == "light" -> WidgetThemeColors.lightTextPrimary
        else -> WidgetThemeColors.darkTextPrimary
    }
    val secondaryTextColor = when {
        theme == "light" -> WidgetThemeColors.lightTextSecondary
        else -> WidgetThemeColors.darkTextSecondary
    }
    val tertiaryTextColor = when {
        theme == "light" -> WidgetThemeColors.lightTextTertiary
        else -> WidgetThemeColors.darkTextTertiary
    }
    val iconTintColor = when {
        theme == "light" -> WidgetThemeColors.lightIconTint
        else -> WidgetThemeColors.darkIconTint
    }
    val dividerColor = when {
        theme == "light" -> WidgetThemeColors.lightDivider
        else -> WidgetThemeColors.darkDivider
    }

    // The root Box is the catch-all tap target. Anywhere not covered by the refresh or settings
    // overlay opens the app. The action carries the GPS flag, the coordinates and the widget type
    // string as parameters.
    Box(
        modifier = sizeModifier
            .cornerRadius(Layout4x2Style.cornerRadius)
            .then(backgroundModifier)
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(
                        OpenAppAction.KEY_IS_GPS_LOCATION to data.isGpsLocation,
                        OpenAppAction.KEY_LATITUDE to data.latitude,
                        OpenAppAction.KEY_LONGITUDE to data.longitude,
                        OpenAppAction.KEY_WIDGET_TYPE to "weather_4x2"
                    )
                )
            )
    ) {
        // Two equally weighted panes split the width on either side of the divider.
        Row(modifier = GlanceModifier.fillMaxSize()) {

            Box(modifier = GlanceModifier.defaultWeight().fillMaxHeight()) {
                LeftSection(context = context, data = data, showRefreshButton = showRefreshButton, textColor = textColor, secondaryTextColor = secondaryTextColor, tertiaryTextColor = tertiaryTextColor, iconTintColor = iconTintColor)
            }

            // The divider is a fixed-width column whose vertical padding shortens the colored
            // inner Box, so the line stops contentPadding short of the top and bottom edges.
            Box(
                modifier = GlanceModifier
                    .fillMaxHeight()
                    .width(Layout4x2Style.dividerThickness)
                    .padding(vertical = Layout4x2Style.contentPadding)
            ) {
                Box(
                    modifier = GlanceModifier
                        .fillMaxSize()
                        .background(ColorProvider(dividerColor, dividerColor))
                ) {}
            }

            // RightSection receives only the colors it draws with. It uses no secondary text color
            // or icon tint.
            Box(modifier = GlanceModifier.defaultWeight().fillMaxHeight()) {
                RightSection(context = context, data = data, textColor = textColor, tertiaryTextColor = tertiaryTextColor, dividerColor = dividerColor)
            }

        }

        // Touch targets laid over the content; tinted when touch areas are highlighted
        if (data.showRefresh) {
            // This overlay row copies the content row's two weighted halves but has no divider.
            // The target anchored to TopEnd of the left half therefore falls over the refresh icon
            // in LeftSection's top-right corner.
            Row(modifier = GlanceModifier.fillMaxSize()) {
                Box(
                    modifier = GlanceModifier.defaultWeight().fillMaxHeight(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Both branches attach the same RefreshAction and size. Highlighting only adds
                    // a background color, so turning it on does not change what a tap does.
                    Box(
                        modifier = if (highlightTouchAreas)
                            GlanceModifier.size(Layout4x2Style.touchAreaSize).background(ColorProvider(Color(0x40FF0000), Color(0x40FF0000)))
                                .clickable(actionRunCallback<RefreshAction>(actionParametersOf()))
                        else
                            GlanceModifier.size(Layout4x2Style.touchAreaSize)
                                .clickable(actionRunCallback<RefreshAction>(actionParametersOf()))
                    ) {}
                }
                // The empty weighted right half keeps the left half at half the row width. Without
                // it, the single weighted Box would take the whole row.
                Box(modifier = GlanceModifier.defaultWeight().fillMaxHeight()) {}
            }
        }

        if (data.showSettings) {
            // Built the same way as the refresh overlay, but anchored BottomEnd, so the target
            // sits over the settings icon at the end of LeftSection's bottom row.
            Row(modifier = GlanceModifier.fillMaxSize()) {
                Box(
                    modifier = GlanceModifier.defaultWeight().fillMaxHeight(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Box(
                        modifier = if (highlightTouchAreas)
                            GlanceModifier.size(Layout4x2Style.touchAreaSize).background(ColorProvider(Color(0x4000FF00), Color(0x4000FF00)))
                                .clickable(actionRunCallback<SettingsAction>(actionParametersOf()))
                        else
                            GlanceModifier.size(Layout4x2Style.touchAreaSize)
                                .clickable(actionRunCallback<SettingsAction>(actionParametersOf()))
                    ) {}
                }
                Box(modifier = GlanceModifier.defaultWeight().fillMaxHeight()) {}
            }
        }
    }
}

/**
 * Draws current conditions in the left pane: icon and update time on top, a flexible gap, then
 * location, temperature with description, and the bottom info row with the settings icon. The
 * weighted Spacer after the top row pushes the lower block to the bottom of the pane.
 */
@Composable
private fun LeftSection(context: Context, data: WidgetParsedData, showRefreshButton: Boolean = false, textColor: Color, secondaryTextColor: Color, tertiaryTextColor: Color, iconTintColor: Color) {
    val theme = data.themeType.lowercase()
    // Example: if tempFontSize were 48 dp, a widget shorter than 197 dp would draw the temperature
    // at 44 dp.
    val adjustedTempFontSizeDp = if (showRefreshButton) Layout4x2Style.tempFontSize - 4.dp else Layout4x2Style.tempFontSize
    val leftPaddingDp = Layout4x2Style.leftSectionPadding

    // End padding is a fixed 10 dp beside the divider, while the other three sides use
    // leftSectionPadding.
    Box(
        modifier = GlanceModifier.fillMaxSize()
            .padding(start = leftPaddingDp, top = leftPaddingDp, end = 10.dp, bottom = leftPaddingDp)
    ) {
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weather icon is hidden over a photo background unless loading
                if (theme != "photo" || !data.showBackground || data.isLoading) {
                    // While loading, a 32 dp spinner is centered in a box the size of the weather
                    // icon, so the top row keeps the same height as when the icon is shown.
                    if (data.isLoading) {
                        Box(
                            modifier = GlanceModifier.size(Layout4x2Style.weatherIconSize),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = GlanceModifier.size(32.dp), color = ColorProvider(textColor, textColor))
                        }
                    } else {
                        Image(
                            provider = ImageProvider(data.weatherIconRes),
                            contentDescription = "Weather icon",
                            modifier = GlanceModifier.size(Layout4x2Style.weatherIconSize)
                        )
                    }
                }

                // The weighted Spacer pushes the update time and refresh icon to the end of the
                // row, under the refresh tap overlay.
                Spacer(modifier = GlanceModifier.defaultWeight())

                // The inner row is left out entirely when neither the update time nor the refresh
                // icon is shown.
                if (data.showUpdateTime || data.showRefresh) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (data.showUpdateTime) {
                            Text(
                                text = data.updateTime,
                                modifier = GlanceModifier.padding(bottom = 1.dp),
                                style = TextStyle(
                                    color = ColorProvider(tertiaryTextColor, tertiaryTextColor),
                                    fontSize = WidgetFontUtils.toFixedSp(Layout4x2Style.updateTimeFontSize, context),
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                        if (data.showRefresh) {
                            // The gap before the refresh icon appears even when the update time is
                            // hidden, because it sits inside the showRefresh branch.
                            Spacer(modifier = GlanceModifier.width(Layout4x2Style.chromeGap))
                            // This image has no click action of its own. The refresh overlay in
                            // WeatherLayout4x2Renderer handles the tap.
                            Image(
                                provider = ImageProvider(R.drawable.ic_widget_refresh),
                                contentDescription = "Refresh",
                                modifier = GlanceModifier.size(Layout4x2Style.refreshIconSize),
                                colorFilter = ColorFilter.tint(ColorProvider(iconTintColor, iconTintColor))
                            )
                        }
                    }
                }
            }

            Spacer(modifier = GlanceModifier.defaultWeight())

            Column {
                Box {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // For GPS locations a tinted location icon and a gap come before the name.
                        // Otherwise the name starts at the pane's padding edge.
                        if (data.isGpsLocation) {
                            Image(
                                provider = ImageProvider(R.drawable.ic_widget_gps_white),
                                contentDescription = null,
                                modifier = GlanceModifier.size(Layout4x2Style.gpsIconSize),
                                colorFilter = ColorFilter.tint(ColorProvider(iconTintColor, iconTintColor))
                            )
                            Spacer(modifier = GlanceModifier.width(Layout4x2Style.elementGap))
                        }
                        // The location name uses the tertiary color and is limited to one line, so
                        // a long name does not wrap.
                        Text(
                            text = data.locationName,
                            style = TextStyle(
                                color = ColorProvider(tertiaryTextColor, tertiaryTextColor),
                                fontSize = WidgetFontUtils.toFixedSp(Layout4x2Style.locationFontSize, context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }

                    // Temperature and description share one Box, so they are laid over the same
                    // space. Each is placed by its own top padding, and the description's padding
                    // of descTopOffset plus 8 dp decides how far below the Box top it starts.
                    Box {
                        Text(
                            text = data.temperature,
                            modifier = GlanceModifier.padding(top = Layout4x2Style.tempTopMargin),
                            style = TextStyle(
                                color = ColorProvider(textColor, textColor),
                                fontSize = WidgetFontUtils.toFixedSp(adjustedTempFontSizeDp, context),
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Text(
                            text = data.weatherDescription,
                            modifier = GlanceModifier.padding(top = Layout4x2Style.descTopOffset + 8.dp),
                            style = TextStyle(
                                color = ColorProvider(secondaryTextColor, secondaryTextColor),
                                fontSize = WidgetFontUtils.toFixedSp(Layout4x2Style.getDescFontSize(data.fontSizeLevel), context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }
                }

                // descToBottomInfoGap is reused below as the horizontal gap between the bottom
                // info icon and its text.
                Spacer(modifier = GlanceModifier.height(Layout4x2Style.descToBottomInfoGap))

                // Like the description, the bottom info font and icon sizes are looked up by the
                // font size level.
                val bottomInfoFontSize = Layout4x2Style.getBottomInfoFontSize(data.fontSizeLevel)
                val bottomInfoIconSize = Layout4x2Style.getBottomInfoIconSize(data.fontSizeLevel)
                Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // This weighted inner row takes the width left after the settings icon, and
                    // its text is limited to one line.
                    Row(
                        modifier = GlanceModifier.defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The provider is asked to mirror the drawable horizontally when the
                        // parsed data says it needs a flip.
                        Image(
                            provider = bottomInfoIconImageProvider(
                                context = context,
                                iconRes = data.bottomInfoIcon,
                                needsHorizontalFlip = data.bottomInfoIconNeedsHorizontalFlip
                            ),
                            contentDescription = null,
                            modifier = GlanceModifier.size(bottomInfoIconSize)
                        )
                        Spacer(modifier = GlanceModifier.width(Layout4x2Style.descToBottomInfoGap))
                        Text(
                            text = data.bottomInfoText,
                            style = TextStyle(
                                color = ColorProvider(secondaryTextColor, secondaryTextColor),
                                fontSize = WidgetFontUtils.toFixedSp(bottomInfoFontSize, context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 1
                        )
                    }
                    // The settings icon is only drawn here. Its tap comes from the settings
                    // overlay in WeatherLayout4x2Renderer.
                    if(data.showSettings) {
                        Spacer(modifier = GlanceModifier.width(Layout4x2Style.bottomInfoToSettingsGap))
                        Image(
                            provider = ImageProvider(R.drawable.ic_widget_setting),
                            contentDescription = "Settings",
                            modifier = GlanceModifier.size(Layout4x2Style.settingsIconSize),
                            colorFilter = ColorFilter.tint(ColorProvider(iconTintColor, iconTintColor))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the right pane: up to three hourly cells, a horizontal divider, and up to two daily rows.
 * Whether the stacked 12-hour mode applies decides the vertical padding and how the hourly and
 * daily blocks share the height.
 */
@Composable
private fun RightSection(context: Context, data: WidgetParsedData, textColor: Color, tertiaryTextColor: Color, dividerColor: Color) {

    // These three paddings come from Layout4x2Style, looked up by the font size level.
    val hourlyHorizontalPaddingDp = Layout4x2Style.getHourlyHorizontalPadding(data.fontSizeLevel)
    val dailyHorizontalPaddingDp = Layout4x2Style.getDailyHorizontalPadding(data.fontSizeLevel)
    val dailyTopPaddingDp = Layout4x2Style.getDailyTopPadding(data.fontSizeLevel)
    // 12-hour time in these locales switches to the stacked hourly layout
    val use12HourFormat = !DateFormatAPI.is24HourFormat(context) && (
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_KOREAN ||
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_JAPANESE ||
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_SPANISH_ES ||
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_SPANISH_MX ||
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_TURKISH_TR
    )
    // Outside the stacked mode both paddings are contentPadding. Inside it they shrink as the
    // level rises: level 0 gives 24 dp top and 20 dp bottom, level 1 gives 20 and 16, and any
    // other value, negative ones included, gives 16 and 12.
    val topPaddingDp = if (!use12HourFormat) Layout4x2Style.contentPadding else when (data.fontSizeLevel) {
        0 -> 24.dp
        1 -> 20.dp
        else -> 16.dp
    }
    val bottomPaddingDp = if (!use12HourFormat) Layout4x2Style.contentPadding else when(data.fontSizeLevel) {
        0 -> 20.dp
        1 -> 16.dp
        else -> 12.dp
    }
    // Only the first two days are drawn. An empty list draws no daily rows.
    val dailyItems = data.dailyForecast.take(2)
    // The longest max temperature string among the drawn days sizes one shared column, so both
    // rows line up their max values. With no days the length defaults to 3. Example: "9°" and
    // "12°" have lengths 2 and 3, giving 3.
    val maxTempLength = dailyItems.maxOfOrNull { item -> item.maxTemp.length } ?: 3
    val maxTempMinWidth = Layout4x2Style.getMaxTempWidth(data.fontSizeLevel, maxTempLength)
    // One day-of-week width is shared by both rows, so their icons start at the same position.
    val dayOfWeekMinWidth = Layout4x2Style.getDayOfWeekMinWidth(data.fontSizeLevel)

    Column(
        modifier = GlanceModifier.fillMaxHeight().fillMaxWidth().padding(top = topPaddingDp, bottom = bottomPaddingDp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In the stacked mode the hourly block takes only its natural height and the weighted
        // daily block gets all the rest, centered. Otherwise both blocks are weighted equally:
        // hourly content sits at the bottom of its half, and daily rows start at the top of theirs
        // after dailyTopPadding.
        if(use12HourFormat) {

            Box(
                modifier = GlanceModifier.fillMaxWidth().padding(start = hourlyHorizontalPaddingDp, end = hourlyHorizontalPaddingDp),
                contentAlignment = Alignment.Center
            ) {
                Column(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        // take(3) draws at most three hours. Fewer items give fewer weighted
                        // cells, which then share the row width between them.
                        data.hourlyForecast.take(3).forEach { item ->
                            Box(modifier = GlanceModifier.defaultWeight(), contentAlignment = Alignment.Center) {
                                HourlyForecastCell(context = context, item = item, fontSizeLevel = data.fontSizeLevel, textColor = textColor)
                            }
                        }
                    }
                    // The hourly bottom padding is a Spacer inside the block, so it counts toward
                    // the block's natural height in the stacked mode.
                    Spacer(modifier = GlanceModifier.height(Layout4x2Style.getHourlyBottomPadding(data.fontSizeLevel)))
                }
            }

            // The horizontal divider is built like the vertical one: a fixed-height Box whose
            // horizontal padding insets the colored line from both sides.
            Box(
                modifier = GlanceModifier.fillMaxWidth().height(Layout4x2Style.dividerThickness).padding(horizontal = Layout4x2Style.contentPadding)
            ) {
                Box(modifier = GlanceModifier.fillMaxSize().background(ColorProvider(dividerColor, dividerColor))) {}
            }

            Box(
                modifier = GlanceModifier.defaultWeight().fillMaxWidth().padding(start = dailyHorizontalPaddingDp, end = dailyHorizontalPaddingDp),
                contentAlignment = Alignment.Center
            ) {
                Column(modifier = GlanceModifier.fillMaxWidth()) {
                    // The gap goes only between rows and never before the first, so a single day
                    // draws no gap.
                    dailyItems.forEachIndexed { index, item ->
                        if (index > 0) Spacer(modifier = GlanceModifier.height(Layout4x2Style.dailyRowGap))
                        DailyForecastRow(context = context, item = item, fontSizeLevel = data.fontSizeLevel, textColor = textColor, tertiaryTextColor = tertiaryTextColor, dayOfWeekMinWidth = dayOfWeekMinWidth, maxTempMinWidth = maxTempMinWidth)
                    }
                }
            }

        } else {

            Box(
                modifier = GlanceModifier.defaultWeight().fillMaxWidth().padding(start = hourlyHorizontalPaddingDp, end = hourlyHorizontalPaddingDp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        data.hourlyForecast.take(3).forEach { item ->
                            Box(modifier = GlanceModifier.defaultWeight(), contentAlignment = Alignment.Center) {
                                HourlyForecastCell(context = context, item = item, fontSizeLevel = data.fontSizeLevel, textColor = textColor)
                            }
                        }
                    }
                    Spacer(modifier = GlanceModifier.height(Layout4x2Style.getHourlyBottomPadding(data.fontSizeLevel)))
                }
            }

            Box(
                modifier = GlanceModifier.fillMaxWidth().height(Layout4x2Style.dividerThickness).padding(horizontal = Layout4x2Style.contentPadding)
            ) {
                Box(modifier = GlanceModifier.fillMaxSize().background(ColorProvider(dividerColor, dividerColor))) {}
            }

            // dailyTopPaddingDp is applied only in this non-stacked branch.
            Box(
                modifier = GlanceModifier.defaultWeight().fillMaxWidth().padding(start = dailyHorizontalPaddingDp, top = dailyTopPaddingDp, end = dailyHorizontalPaddingDp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = GlanceModifier.fillMaxWidth()) {
                    dailyItems.forEachIndexed { index, item ->
                        if (index > 0) Spacer(modifier = GlanceModifier.height(Layout4x2Style.dailyRowGap))
                        DailyForecastRow(context = context, item = item, fontSizeLevel = data.fontSizeLevel, textColor = textColor, tertiaryTextColor = tertiaryTextColor, dayOfWeekMinWidth = dayOfWeekMinWidth, maxTempMinWidth = maxTempMinWidth)
                    }
                }
            }

        }

    }
}

/**
 * Draws one fixed-width hourly column: a time label, the icon and the temperature, separated by 4
 * dp gaps.
 */
@Composable
private fun HourlyForecastCell(context: Context, item: HourlyForecastItem, fontSizeLevel: Int, textColor: Color) {
    val hourlyFontSize = Layout4x2Style.getHourlyTimeFontSize(fontSizeLevel)
    val tempFontSize = Layout4x2Style.getHourlyTempFontSize(fontSizeLevel)
    // The AM/PM marker is drawn at 70 percent of the hour size. For a 15 dp hour size that gives
    // 10.5 dp.
    val amPmFontSize = hourlyFontSize * 0.7f

    Column(
        modifier = GlanceModifier.width(Layout4x2Style.hourlyItemWidth),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The stacked label needs both the flag and a non-null AM/PM text. If either is missing,
        // the cell falls back to the single hour string. A null hourText also falls back to hour.
        if (item.useVerticalLayout && item.amPmText != null) {

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = item.amPmText,
                    style = TextStyle(
                        color = ColorProvider(textColor, textColor),
                        fontSize = WidgetFontUtils.toFixedSp(amPmFontSize, context)
                    )
                )
                Text(
                    text = item.hourText ?: item.hour,
                    style = TextStyle(
                        color = ColorProvider(textColor, textColor),
                        fontSize = WidgetFontUtils.toFixedSp(hourlyFontSize, context),
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        } else {

            Text(
                text = item.hour,
                style = TextStyle(
                    color = ColorProvider(textColor, textColor),
                    fontSize = WidgetFontUtils.toFixedSp(hourlyFontSize, context),
                    fontWeight = FontWeight.Bold
                )
            )
        }

        Spacer(modifier = GlanceModifier.height(4.dp))

        Image(
            provider = ImageProvider(item.iconRes),
            contentDescription = null,
            modifier = GlanceModifier.size(Layout4x2Style.hourlyIconSize)
        )

        Spacer(modifier = GlanceModifier.height(4.dp))

        Text(
            text = item.temperature,
            style = TextStyle(
                color = ColorProvider(textColor, textColor),
                fontSize = WidgetFontUtils.toFixedSp(tempFontSize, context),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Draws one daily row: the day name in a fixed-width box, the icon, then a weighted gap that
 * pushes the min and max temperatures to the right end.
 */
@Composable
private fun DailyForecastRow(context: Context, item: DailyForecastItem, fontSizeLevel: Int, textColor: Color, tertiaryTextColor: Color, dayOfWeekMinWidth: Dp, maxTempMinWidth: Dp) {
    val dailyFontSize = Layout4x2Style.getDailyFontSize(fontSizeLevel)

    Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // This width is shared by every row, so the icon column stays aligned whatever the length
        // of the day name.
        Box(modifier = GlanceModifier.width(Dp(dayOfWeekMinWidth.value)), contentAlignment = Alignment.CenterStart) {
            Text(
                text = item.dayOfWeek,
                style = TextStyle(
                    color = ColorProvider(textColor, textColor),
                    fontSize = WidgetFontUtils.toFixedSp(dailyFontSize, context),
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(modifier = GlanceModifier.width(Layout4x2Style.dailyDayToIconGap))
        Image(
            provider = ImageProvider(item.iconRes),
            contentDescription = null,
            modifier = GlanceModifier.size(Layout4x2Style.dailyIconSize)
        )
        Spacer(modifier = GlanceModifier.defaultWeight())
        // The min temperature uses the tertiary color and its natural width. Only the max column
        // has a fixed width.
        Text(
            text = item.minTemp,
            style = TextStyle(
                color = ColorProvider(tertiaryTextColor, tertiaryTextColor),
                fontSize = WidgetFontUtils.toFixedSp(dailyFontSize, context),
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = GlanceModifier.width(Layout4x2Style.dailyTempGap))
        // The max temperature is end-aligned in its shared width, so values of different lengths
        // line up on their right edge.
        Box(modifier = GlanceModifier.width(Dp(maxTempMinWidth.value)), contentAlignment = Alignment.CenterEnd) {
            Text(
                text = item.maxTemp,
                style = TextStyle(
                    color = ColorProvider(textColor, textColor),
                    fontSize = WidgetFontUtils.toFixedSp(dailyFontSize, context),
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Placeholder shown when the state cannot be parsed and no warning applies. It uses fixed sizes, a
 * white spinner and its own colors instead of Layout4x2Style sizes or theme colors. Its shape
 * follows the real layout: a left pane with a spinner and two bars, a divider, and a right pane
 * with three hourly blocks above two daily bars.
 */
@Composable
private fun WeatherLayout4x2EmptyRenderer() {
    val skeletonColor = Color(0x33FFFFFF)
    val dividerColor = Color(0x33FFFFFF)

    // Tapping the placeholder still opens the app, but only the widget type is passed, with no
    // location parameters.
    Box(
        modifier = GlanceModifier.fillMaxSize()
            .cornerRadius(Layout4x2Style.cornerRadius)
            .background(ImageProvider(R.drawable.skeleton_weather_bg__4x2))
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(OpenAppAction.KEY_WIDGET_TYPE to "weather_4x2")
                )
            )
    ) {
        Row(modifier = GlanceModifier.fillMaxSize()) {

            Column(
                modifier = GlanceModifier.defaultWeight().fillMaxHeight().padding(16.dp)
            ) {
                // A 38 dp spinner fills the place of the weather icon.
                CircularProgressIndicator(modifier = GlanceModifier.size(38.dp), color = ColorProvider(Color.White, Color.White))

                Spacer(modifier = GlanceModifier.defaultWeight())

                Box(
                    modifier = GlanceModifier.width(74.dp).height(10.dp).cornerRadius(5.dp)
                        .background(ColorProvider(skeletonColor, skeletonColor))
                ) {}

                Spacer(modifier = GlanceModifier.height(12.dp))

                Box(
                    modifier = GlanceModifier.width(147.dp).height(56.dp).cornerRadius(8.dp)
                        .background(ColorProvider(skeletonColor, skeletonColor))
                ) {}
            }

            // This copies the real vertical divider with a fixed 1 dp width and 20 dp top and
            // bottom insets.
            Box(
                modifier = GlanceModifier.width(1.dp).fillMaxHeight().padding(vertical = 20.dp)
            ) {
                Box(modifier = GlanceModifier.fillMaxSize().background(ColorProvider(dividerColor, dividerColor))) {}
            }

            Column(
                modifier = GlanceModifier.defaultWeight().fillMaxHeight().padding(vertical = 20.dp)
            ) {
                // The two weighted halves of the right pane split its height evenly on either side
                // of the 1 dp divider.
                Row(
                    modifier = GlanceModifier.fillMaxWidth().defaultWeight().padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = GlanceModifier.width(40.dp).height(56.dp).cornerRadius(6.dp)
                            .background(ColorProvider(skeletonColor, skeletonColor))
                    ) {}
                    Spacer(modifier = GlanceModifier.width(16.dp))
                    Box(
                        modifier = GlanceModifier.width(40.dp).height(56.dp).cornerRadius(6.dp)
                            .background(ColorProvider(skeletonColor, skeletonColor))
                    ) {}
                    Spacer(modifier = GlanceModifier.width(16.dp))
                    Box(
                        modifier = GlanceModifier.width(40.dp).height(56.dp).cornerRadius(6.dp)
                            .background(ColorProvider(skeletonColor, skeletonColor))
                    ) {}
                }

                Box(
                    modifier = GlanceModifier.fillMaxWidth().height(1.dp).padding(horizontal = 20.dp)
                ) {
                    Box(modifier = GlanceModifier.fillMaxSize().background(ColorProvider(dividerColor, dividerColor))) {}
                }

                // Two full-width bars inset by 24 dp stand in for the daily rows.
                Column(
                    modifier = GlanceModifier.fillMaxWidth().defaultWeight().padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = GlanceModifier.fillMaxWidth().height(12.dp).cornerRadius(6.dp)
                            .background(ColorProvider(skeletonColor, skeletonColor))
                    ) {}
                    Spacer(modifier = GlanceModifier.height(10.dp))
                    Box(
                        modifier = GlanceModifier.fillMaxWidth().height(12.dp).cornerRadius(6.dp)
                            .background(ColorProvider(skeletonColor, skeletonColor))
                    ) {}
                }

            }

        }

    }
}
