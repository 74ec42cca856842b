/*
 * Renders an on-screen Compose preview of the 2x1 weather widget from a WeatherWidget2x1UI model.
 * The public entry wraps a private content function in FixedFontScaleWrapper. The content function
 * reads ui.themeType, ui.isPhotoTheme and ui.showBackground to pick the background, border, text
 * colours and start padding. It then stacks a background layer and a content row inside one
 * capsule-shaped Box. When the photo theme is shown with its background, the weather icon is
 * dropped and the start padding becomes a fixed 30.dp. The preview functions at the end feed mock
 * models into the public entry.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.FixedFontScaleWrapper
import com.calretix.app.weather.widget.glance.common.WeatherWidget2x1UI
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors

// ═════════════════════════════════════════════════════════════════════════════
// 2x1 Weather Widget Preview
// ═════════════════════════════════════════════════════════════════════════════

@Composable
fun WeatherLayout2x1Preview(
    ui: WeatherWidget2x1UI,
    modifier: Modifier = Modifier,
    height: Dp = 89.dp,
    enabled: Boolean = true
) {
    FixedFontScaleWrapper {
        WeatherLayout2x1PreviewContent(ui, modifier, height, enabled)
    }
}

/**
 * Builds the layered capsule layout. Most visual choices branch on the lowercased theme name or on
 * the combined flag isPhotoTheme && showBackground.
 */
@Composable
private fun WeatherLayout2x1PreviewContent(
    ui: WeatherWidget2x1UI,
    modifier: Modifier = Modifier,
    height: Dp = 89.dp,
    enabled: Boolean = true
) {
    val context = LocalContext.current
    // Half the height makes both ends fully round; with the default 89.dp the radius is 44.5.dp.
    // The radius follows the height argument, not the measured size, so the capsule only looks
    // right when the caller's size matches height.
    val cornerRadius = height / 2

    // ── Theme type ──
    val themeType = ui.themeType.lowercase()

    // ── Photo background drawable (photo theme only) ──
    val bgPhoto = if (ui.isPhotoTheme && ui.showBackground) {
        // Looks up a drawable resource id from the icon number and the "2x1" size tag. A value of
        // 0 means no image, because Android never assigns 0 as a resource id, and the photo layer
        // is skipped in that case.
        WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context, ui.iconNumber, "2x1")
    } else {
        // 0 is used when the theme is not photo or the background is hidden, so the photo Image
        // branch below is not taken.
        0
    }

    // ── Background modifier ──
    val bgModifier = when {
        // A hidden background means no fill for every theme. "photo" also gets no fill because the
        // image supplies it. Any other unknown theme name falls through to a top-to-bottom
        // gradient from bgStartColor to bgEndColor.
        !ui.showBackground -> Modifier
        else -> when (themeType) {
            "dark" -> Modifier.background(WidgetThemeColors.darkBackground)
            "light" -> Modifier.background(WidgetThemeColors.lightBackground)
            "photo" -> Modifier
            else -> Modifier.background(
                Brush.verticalGradient(listOf(ui.bgStartColor, ui.bgEndColor))
            )
        }
    }

    // ── Border modifier (outline shown when the background is hidden) ──
    val borderModifier = if (!ui.showBackground) {
        // The outline appears only when the background is hidden, so the transparent widget still
        // shows its capsule edge.
        val borderColor = if (themeType == "light") {
            // A 20% black outline for the light theme, matching its dark text.
            Color.Black.copy(alpha = 0.2f)
        } else {
            // Every non-light theme, including photo and gradient, gets a 20% white outline.
            Color.White.copy(alpha = 0.2f)
        }
        // Uses the same cornerRadius as the root clip, so the outline follows the clipped edge.
        Modifier.border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(cornerRadius)
        )
    } else Modifier

    // ── Text Color ──
    val textPrimary = when (themeType) {
        "light" -> WidgetThemeColors.lightTextPrimary
        else -> WidgetThemeColors.darkTextPrimary
    }
    // Like textPrimary, only "light" selects the light palette. Dark, photo and gradient themes
    // all share the dark palette values.
    val textSecondary = when (themeType) {
        "light" -> WidgetThemeColors.lightTextSecondary
        else -> WidgetThemeColors.darkTextSecondary
    }
    val textTertiary = when (themeType) {
        "light" -> WidgetThemeColors.lightTextTertiary
        else -> WidgetThemeColors.darkTextTertiary
    }
    // This tint is applied only to the GPS glyph. The weather icon and the bottom info icon are
    // drawn in their own colours.
    val iconTint = when (themeType) {
        "light" -> WidgetThemeColors.lightIconTint
        else -> WidgetThemeColors.darkIconTint
    }

    // ── Layout constants ──
    val padStart = if (ui.isPhotoTheme && ui.showBackground) {
        // Replaces the model padding only when the photo background is shown, which is also the
        // only case where the weather icon is hidden.
        30.dp
    } else {
        // In every other case the start padding comes from the model unchanged.
        ui.paddingStart
    }
    val padEnd = ui.paddingEnd
    // The same value is applied to both the top and bottom padding of the content layer.
    val padVertical = ui.paddingVertical

    // ── Root Container ──
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(borderModifier)
            .clip(RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.TopStart
    ) {
        // ── Layer 0: Background ──
        if (ui.showBackground && ui.isPhotoTheme && bgPhoto != 0) {
            // Crop fills the whole clipped capsule and cuts off any overflow instead of
            // letterboxing.
            Image(
                painter = painterResource(id = bgPhoto),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Also reached by a photo theme whose drawable lookup returned 0. Since bgModifier is
            // empty for "photo", nothing is drawn behind the content in that case.
            Box(modifier = Modifier.fillMaxSize().then(bgModifier))
        }

        // ── Layer 1: Content Row ──
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = padStart,
                    top = padVertical,
                    end = padEnd,
                    bottom = padVertical
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // Lays out the optional icon and its gap, then the info area. The info area's
            // weight(1f) gives it all the remaining width.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weather Icon
                if (!(ui.isPhotoTheme && ui.showBackground)) {
                    // Uses the same condition as the 30.dp padding, so the icon shows in every
                    // case except a photo theme with its background shown.
                    Box(
                        modifier = Modifier.size(ui.weatherIconSize),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = ui.weatherIconRes),
                            contentDescription = "Weather icon",
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    // The gap is emitted only together with the icon. Without the icon, the info
                    // area starts right at padStart.
                    Spacer(modifier = Modifier.width(ui.iconTextGap))
                }

                // Info area
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                ) {
                    // ── Top: Location ──
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The location, temperature and bottom info Boxes each fill the whole info
                        // area and overlap one another. They are placed by top, centre and bottom
                        // alignment rather than stacked in a Column, so on a short height they can
                        // collide.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The GPS glyph and its trailing gap appear only for GPS locations.
                            // Otherwise the name starts at the left edge.
                            if (ui.isGpsLocation) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_widget_gps_white),
                                    contentDescription = null,
                                    modifier = Modifier.size(ui.gpsIconSize),
                                    colorFilter = ColorFilter.tint(iconTint)
                                )

                                // elementGap is shared with the bottom row, so both icon-to-text
                                // gaps stay equal.
                                Spacer(modifier = Modifier.width(ui.elementGap))
                            }

                            // Location Name
                            Text(
                                text = ui.locationName,
                                color = textTertiary,
                                fontSize = ui.locationFontSize.value.sp,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }

                    // ── Center: Temperature ──
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The font size takes the raw number from a Dp, so 28.dp becomes 28.sp.
                        // Because no overflow is set, a temperature wider than the area is clipped
                        // rather than ellipsized.
                        Text(
                            text = ui.temperature,
                            color = textPrimary,
                            fontSize = ui.tempFontSize.value.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                    }

                    // ── Bottom: Info Indicator ──
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // Icon and text
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // No colorFilter is set, so this icon keeps its drawable colours in
                            // light and dark themes alike.
                            Image(
                                painter = painterResource(id = ui.bottomInfoIcon),
                                contentDescription = null,
                                modifier = Modifier.size(ui.bottomInfoIconSize)
                            )
                            Spacer(modifier = Modifier.width(ui.elementGap))
                            // Ellipsized at one line, so a long info string shortens within the
                            // weighted width instead of pushing the icon.
                            Text(
                                text = ui.bottomInfoText,
                                color = textSecondary,
                                fontSize = ui.bottomInfoFontSize.value.sp,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

// ═════════════════════════════════════════════════════════════════════════════
// Previews
// ═════════════════════════════════════════════════════════════════════════════

@Preview(name = "2x1 - Sunny KO", showBackground = true)
@Composable
private fun Preview2x1Korean() {
    // Shows the Korean sunny mock with the default height.
    WeatherLayout2x1Preview(
        ui = WeatherWidgetMock.sunny2x1Ko,
        height = 89.dp,
        enabled = true
    )
}

@Preview(name = "2x1 - Sunny EN (Disabled)", showBackground = true)
@Composable
private fun Preview2x1English() {
    WeatherLayout2x1Preview(
        ui = WeatherWidgetMock.sunny2x1En,
        height = 89.dp,
        enabled = false
    )
}

@Preview(name = "2x1 - Cloudy", showBackground = true)
@Composable
private fun Preview2x1Cloudy() {
    WeatherLayout2x1Preview(
        ui = WeatherWidgetMock.cloudy2x1,
        height = 89.dp,
        enabled = true
    )
}

@Preview(name = "2x1 - Rainy", showBackground = true)
@Composable
private fun Preview2x1Rainy() {
    WeatherLayout2x1Preview(
        ui = WeatherWidgetMock.rainy2x1,
        height = 89.dp,
        enabled = true
    )
}

/**
 * Passes the same model, height and enabled flag as Preview2x1Korean; only the preview name
 * differs.
 */
@Preview(name = "3x1 - Wide Sunny KO", showBackground = true)
@Composable
private fun Preview3x1Wide() {
    WeatherLayout2x1Preview(
        ui = WeatherWidgetMock.sunny2x1Ko,
        height = 89.dp,
        enabled = true
    )
}
