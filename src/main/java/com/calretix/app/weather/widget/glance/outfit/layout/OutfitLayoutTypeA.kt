/*
 * Draws the outfit widget's "Type A" layout: a warning card, a loading placeholder, or the full
 * card with location, weather summary, clothing names, weather icon and feels-like temperature,
 * plus an outfit image anchored bottom-right. OutfitLayoutTypeA parses the state through
 * OutfitDataParser, then picks exactly one of three outcomes in a fixed order: warning, then
 * placeholder, then normal content. Theme-dependent colours, background and icon are worked out
 * once in OutfitLayoutTypeA and passed down to TypeAContent, which only lays them out. Sizes, gaps
 * and font sizes come from OutfitLayoutTypeAStyle, reached through the short alias Style.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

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
import androidx.glance.background
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.WarningAction
import com.calretix.app.weather.widget.glance.common.WarningLayout
import com.calretix.app.weather.widget.glance.common.WidgetFontUtils
import com.calretix.app.weather.widget.glance.common.WidgetWarningChecker
import com.calretix.app.weather.widget.glance.outfit.OpenOutfitAppAction
import com.calretix.app.weather.widget.glance.outfit.OutfitDataParser
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceState
import com.calretix.app.weather.widget.glance.outfit.OutfitParsedData
import com.calretix.app.weather.widget.glance.weather.action.RefreshAction

/**
 * File-private alias so layout code can write Style.x instead of the full style object name; the
 * placeholder renderer reads the same object through its own local.
 */
private val Style = OutfitLayoutTypeAStyle

/** Outfit Type A - image bottom-right, location, summary, clothes, icon + temp at the bottom. */
@Composable
fun OutfitLayoutTypeA(state: OutfitGlanceState, size: DpSize) {
    val context = LocalContext.current
    // The gender flag is passed separately from the state it comes from, so the parser can choose
    // gender-specific clothing and images.
    val data = OutfitDataParser.parse(context, state, state.isMale)

    // Network errors are always reported as absent here, so only GPS, removed-favourite and
    // stale-data conditions can raise a warning for this layout.
    val warningType = WidgetWarningChecker.checkWarning(
        context = context,
        isGpsLocation = data.isGpsLocation,
        hasNetworkError = false,
        isFavoriteRemoved = state.isFavoriteRemoved,
        hasStaleData = state.isStaleData,
    )
    // A warning replaces the whole card and wins over both the placeholder and the normal content;
    // the return stops anything else being drawn behind it.
    if (warningType != null) {
        // The warning type's name travels as an action parameter so WarningAction can tell which
        // warning was tapped; the refresh button runs RefreshAction with no parameters.
        WarningLayout.Warning2x2(
            warningType = warningType,
            radius = Style.cornerRadius,
            onActionClick = actionRunCallback<WarningAction>(
                actionParametersOf(WarningAction.KEY_WARNING_TYPE to warningType.name)
            ),
            onRefreshClick = actionRunCallback<RefreshAction>(actionParametersOf()),
            isLoading = state.isLoading,
        )
        return
    }

    // A missing location name is treated as "no data yet", so the placeholder is shown instead of
    // a card with blank fields.
    if (data.locationName == null) {
        OutfitTypeASkeletonRenderer()
        return
    }

    // Lowercased once so theme checks ignore case: a stored "Photo" and "photo" both pick the
    // photo background.
    val themeLower = state.themeType.lowercase()
    val hasBackground = state.showBackground
    // Falls back to icon 1 when the parser has no icon, so background and icon lookups always get
    // a number.
    val iconNumber = data.iconNumber ?: 1

    // Branch order matters: a hidden background beats every theme, and any theme other than photo,
    // dark or light falls through to a drawable chosen by the weather icon number.
    val backgroundModifier = when {
        !hasBackground -> GlanceModifier
        // Photo backgrounds are looked up by icon number plus the "2x2" size key.
        themeLower == "photo" -> GlanceModifier.background(
            imageProvider = ImageProvider(
                WeatherColorAPI.getPhotoBackgroundDrawable(context, iconNumber, "2x2")
            )
        )
        // The same colour is given for day and night, so the background does not follow the system
        // dark mode.
        themeLower == "dark" -> GlanceModifier.background(
            ColorProvider(
                WidgetThemeColors.darkBackground,
                WidgetThemeColors.darkBackground
            )
        )
        themeLower == "light" -> GlanceModifier.background(
            ColorProvider(
                WidgetThemeColors.lightBackground,
                WidgetThemeColors.lightBackground
            )
        )
        else -> GlanceModifier.background(
            imageProvider = ImageProvider(WeatherColorAPI.getBackgroundDrawable(iconNumber))
        )
    }

    // Light theme gets dark text and every other theme gets the primary text colour; day and night
    // values are equal, so system dark mode has no effect.
    val actualTextColor = if (themeLower == "light")
        ColorProvider(Style.textColorDark, Style.textColorDark)
    else
        ColorProvider(Style.textColorPrimary, Style.textColorPrimary)

    val secondaryTextColor = if (themeLower == "light")
        ColorProvider(Style.textColorDarkSecondary, Style.textColorDarkSecondary)
    else
        ColorProvider(Style.textColorSecondary, Style.textColorSecondary)

    // Returned as a plain Color because it is turned into a ColorFilter tint for the GPS icon, not
    // used as a text colour.
    val iconTintColor = if (themeLower == "light")
        WidgetThemeColors.lightIconTint
    else
        WidgetThemeColors.darkIconTint

    // The light theme uses a separate icon set; either lookup may return 0, which TypeAContent
    // treats as "no icon".
    val iconDrawable = if (themeLower == "light") {
        WeatherAPI.getWidgetWeatherIcon_whiteTheme(context, iconNumber)
    } else {
        WeatherAPI.getWidgetWeatherIcon(context, iconNumber)
    }

    // Single Box with all layers for correct image positioning
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(Style.cornerRadius)
            .then(backgroundModifier)
            .clickable(
                actionRunCallback<OpenOutfitAppAction>(
                    actionParametersOf(
                        OpenOutfitAppAction.KEY_IS_GPS_LOCATION to data.isGpsLocation,
                        OpenOutfitAppAction.KEY_LATITUDE to data.latitude,
                        OpenOutfitAppAction.KEY_LONGITUDE to data.longitude,
                        OpenOutfitAppAction.KEY_WIDGET_TYPE to "outfit_a"
                    )
                )
            )
    ) {
        // Receives every theme decision already made, so changes to theme handling belong in the
        // caller, not here.
        TypeAContent(
            context = context,
            data = data,
            size = size,
            actualTextColor = actualTextColor,
            secondaryTextColor = secondaryTextColor,
            iconDrawable = iconDrawable,
            iconTintColor = iconTintColor,
        )
    }
}

/**
 * Stacks two full-size layers in one Box: first the outfit image or loading spinner in the
 * bottom-right corner, then a padded column of text and weather info drawn on top of it.
 */
@Composable
private fun TypeAContent(
    context: android.content.Context,
    data: OutfitParsedData,
    size: DpSize,
    actualTextColor: ColorProvider,
    secondaryTextColor: ColorProvider,
    iconDrawable: Int,
    iconTintColor: Color,
) {
    // === NORMAL CONTENT ===
    // Base layer: Image positioned bottom-right
    Box(modifier = GlanceModifier.fillMaxSize()) {
        // Full-size box whose only job is to push the image slot to the bottom-end corner.
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The slot is imageVisibleWidth wide and imageSize tall; the image inside is imageSize
            // square and starts at the slot's top-start, while the spinner is centred instead.
            Box(
                modifier = GlanceModifier
                    .width(Style.imageVisibleWidth)
                    .height(Style.imageSize),
                contentAlignment = if (data.isLoading)
                    Alignment.Center else Alignment.TopStart
            ) {
                // Loading takes priority over the image; when not loading, a resource id of 0
                // means nothing is drawn in the slot.
                if (data.isLoading) {
                    CircularProgressIndicator(
                        modifier = GlanceModifier.size(32.dp),
                        color = actualTextColor
                    )
                } else if (data.displayImageResId != 0) {
                    Image(
                        provider = ImageProvider(data.displayImageResId),
                        contentDescription = null,
                        modifier = GlanceModifier.size(Style.imageSize),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        // NỘI DUNG CHÍNH
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(Style.contentPadding)
        ) {
            // Location với GPS icon
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The GPS marker and its gap appear only for GPS-based locations, so a saved
                // location's name starts at the left edge.
                if (data.isGpsLocation) {
                    Image(
                        provider = ImageProvider(R.drawable.ic_widget_gps_white),
                        contentDescription = null,
                        modifier = GlanceModifier.size(Style.gpsIconSize),
                        colorFilter = ColorFilter.tint(ColorProvider(iconTintColor))
                    )
                    // Because this spacer sits inside the GPS branch, no gap is left when the
                    // marker is absent.
                    Spacer(modifier = GlanceModifier.width(Style.gpsToLocationGap))
                }
                // A fixed-width box caps the location text at locationMaxWidth so a long name
                // stays on one line and does not run into the image.
                Box(modifier = GlanceModifier.width(Style.locationMaxWidth)) {
                    Text(
                        text = data.locationName ?: "",
                        style = TextStyle(
                            color = secondaryTextColor,
                            fontSize = WidgetFontUtils.toFixedSp(Style.locationFontSize, context),
                            fontWeight = FontWeight.Medium
                        ),
                        maxLines = 1
                    )
                }
            }

            // Gap between the location row and the bold weather summary.
            Spacer(modifier = GlanceModifier.height(Style.locationToMainTextGap))

            // Weather summary - BOLD
            val mainTextFontSize = Style.getMainTextFontSize(data.weatherSummary)

            // Font size is chosen from the summary text itself, and maxLines caps how many lines
            // it can take.
            Text(
                text = data.weatherSummary,
                style = TextStyle(
                    color = actualTextColor,
                    fontSize = WidgetFontUtils.toFixedSp(mainTextFontSize, context),
                    fontWeight = FontWeight.Bold
                ),
                maxLines = Style.mainTextMaxLines
            )

            // Gap between the summary and the clothing names.
            Spacer(modifier = GlanceModifier.height(Style.mainTextToClothesGap))

            // Clothes, width limited to clothesNameMaxWidth
            Box(modifier = GlanceModifier.width(Style.clothesNameMaxWidth)) {
                // Clothing names are stacked in a box capped at clothesNameMaxWidth so they stay
                // clear of the image.
                Column {
                    // The top item is always shown, on a single line.
                    Text(
                        text = data.topItemName,
                        style = TextStyle(
                            color = secondaryTextColor,
                            fontSize = WidgetFontUtils.toFixedSp(Style.clothesFontSize, context)
                        ),
                        maxLines = 1
                    )
                    // The outer layer gets its own line, prefixed with "+ ", only when the parser
                    // supplies one.
                    if (data.outerItemName != null) {
                        Text(
                            text = "+ " + data.outerItemName,
                            style = TextStyle(
                                color = secondaryTextColor,
                                fontSize = WidgetFontUtils.toFixedSp(Style.clothesFontSize, context)
                            ),
                            maxLines = 1
                        )
                    }
                }
            }

            // Push the weather section to the bottom
            Spacer(modifier = GlanceModifier.defaultWeight())

            // === WEATHER SECTION ===
            Column {
                // When the icon id is 0, both the icon and the gap below it are skipped, so the
                // temperature moves up.
                if (iconDrawable != 0) {
                    Image(
                        provider = ImageProvider(iconDrawable),
                        contentDescription = null,
                        modifier = GlanceModifier.size(OutfitLayoutCommon.weatherIconSizeA),
                    )
                    // This gap is drawn only together with the icon.
                    Spacer(modifier = GlanceModifier.height(OutfitLayoutCommon.weatherIconToTempGapA))
                }

                // Temperatures - BOLD
                val singleValueFeelHigh = if (data.feelsLikeHighValue != null &&
                    data.feelsLikeHighValue == data.feelsLikeLowValue
                ) {
                    "${data.feelsLikeHighValue}\u00B0"
                } else null

                // Equal feels-like values collapse into one reading: high 21 and low 21 give
                // "21°", while high 24 and low 18 show the parser's feelsLikeHigh and feelsLikeLow
                // strings joined by a space.
                Text(
                    text = singleValueFeelHigh ?: (data.feelsLikeHigh + " " + data.feelsLikeLow),
                    style = TextStyle(
                        color = actualTextColor,
                        fontSize = WidgetFontUtils.toFixedSp(Style.bottomInfoFontSize, context),
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

/**
 * Placeholder shown while no location name is known: a fixed background with three blank bars in
 * place of the text, still tappable to open the app.
 */
@Composable
private fun OutfitTypeASkeletonRenderer() {
    val style = OutfitLayoutTypeAStyle
    // One colour shared by all three placeholder bars.
    val skeletonColor = Color(0x33FFFFFF)

    // The click passes only the widget type, since no GPS flag or coordinates exist yet.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(style.cornerRadius)
            .background(imageProvider = ImageProvider(R.drawable.skeleton_weather_bg__2x2))
            .clickable(
                actionRunCallback<OpenOutfitAppAction>(
                    actionParametersOf(
                        OpenOutfitAppAction.KEY_WIDGET_TYPE to "outfit_a"
                    )
                )
            )
    ) {
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(top = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopEnd
        ) {}

        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {}

        // Uses the same 16dp inset on all sides for the placeholder bars.
        Box(
            modifier = GlanceModifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Three bars, 120dp, 92dp and 78dp wide, stand in for the summary and the two clothing
            // lines; the wider, taller first bar matches the larger summary text.
            Column {
                Box(
                    modifier = GlanceModifier
                        .width(120.dp)
                        .height(30.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(skeletonColor, skeletonColor))
                ) {}

                Spacer(modifier = GlanceModifier.height(12.dp))

                Box(
                    modifier = GlanceModifier
                        .width(92.dp)
                        .height(16.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(skeletonColor, skeletonColor))
                ) {}

                Spacer(modifier = GlanceModifier.height(6.dp))

                Box(
                    modifier = GlanceModifier
                        .width(78.dp)
                        .height(16.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(skeletonColor, skeletonColor))
                ) {}
            }
        }
    }
}
