/*
 * Renders a rounded 2x2 outfit widget card in Compose: a themed, gradient or photo background, an
 * outer-clothing image pinned to the bottom-right corner, and a column of location, main text,
 * clothes names, weather icon and high/low temperatures drawn over it. The public
 * OutfitLayoutTypeAPreview only wraps the private content function in FixedFontScaleWrapper and
 * forwards every argument unchanged. Inside, the theme string first picks the text, icon and
 * background colors, and the hasBackground and showPhotoBackground flags then decide the fill,
 * border and photo. Sizes, gaps and font sizes come from OutfitLayoutTypeAStyle through Style, and
 * the trailing @Preview functions feed the public entry sample values.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.FixedFontScaleWrapper

/**
 * OutfitLayoutTypeA - Horizontal (2x2) Layout
 *
 * Left: Weather info (location, main text, clothes, high/low temp)
 * Right: Outer clothing image (right-bottom aligned)
 */
private val Style = OutfitLayoutTypeAStyle

/**
 * Both this function and the content function declare the same defaults. An omitted argument
 * therefore yields the same value whichever one a caller reaches.
 */
@Composable
fun OutfitLayoutTypeAPreview(
    modifier: Modifier = Modifier,
    location: String = "서울시 강남구",
    mainText: String = "어제보다 1° 낮아요",
    highTemp: String = "H 18°",
    lowTemp: String = "L 8°",
    topClothes: String = "맨투맨",
    outerClothes: String? = "가디건",
    outerImageRes: Int = R.drawable.man_outer_thick__fur_jacket,
    gradientStart: Color = Color(0xFF5B8DEF),
    gradientEnd: Color = Color(0xFF4A7DDC),
    textColor: Color = Style.textColorPrimary,
    showPhotoBackground: Boolean = false,
    photoIndex: Int? = null,
    hasBackground: Boolean = true,
    showGps: Boolean = true,
    weatherIconRes: Int = OutfitLayoutCommon.defaultWeatherIconResId,
    theme: String = "weather"
) {
    FixedFontScaleWrapper {
        OutfitLayoutTypeAPreviewContent(
            modifier = modifier,
            location = location,
            mainText = mainText,
            highTemp = highTemp,
            lowTemp = lowTemp,
            topClothes = topClothes,
            outerClothes = outerClothes,
            outerImageRes = outerImageRes,
            gradientStart = gradientStart,
            gradientEnd = gradientEnd,
            textColor = textColor,
            showPhotoBackground = showPhotoBackground,
            photoIndex = photoIndex,
            hasBackground = hasBackground,
            showGps = showGps,
            weatherIconRes = weatherIconRes,
            theme = theme
        )
    }
}

@Composable
private fun OutfitLayoutTypeAPreviewContent(
    modifier: Modifier = Modifier,
    location: String = "서울시 강남구",
    mainText: String = "어제보다 1° 낮아요",
    highTemp: String = "H 18°",
    lowTemp: String = "L 8°",
    topClothes: String = "맨투맨",
    outerClothes: String? = "가디건",
    outerImageRes: Int = R.drawable.man_outer_thick__fur_jacket,
    gradientStart: Color = Color(0xFF5B8DEF),
    gradientEnd: Color = Color(0xFF4A7DDC),
    textColor: Color = Style.textColorPrimary,
    showPhotoBackground: Boolean = false,
    photoIndex: Int? = null,
    hasBackground: Boolean = true,
    showGps: Boolean = true,
    weatherIconRes: Int = OutfitLayoutCommon.defaultWeatherIconResId,
    theme: String = "weather"
) {
    // Short local alias for Style; every dimension and font size below is read through it.
    val c = Style
    val context = LocalContext.current

    // Resolve theme colors
    val themeLower = theme.lowercase()
    // The theme is lowercased first, so "Light" and "LIGHT" match too. Only "light" uses the fixed
    // WidgetThemeColors palette. "dark", "photo" and any other value, including the default
    // "weather", use the caller's textColor.
    val resolvedTextPrimary = when (themeLower) {
        "light" -> WidgetThemeColors.lightTextPrimary
        "dark", "photo" -> textColor
        else -> textColor
    }
    val resolvedTextSecondary = when (themeLower) {
        "light" -> WidgetThemeColors.lightTextSecondary
        "dark", "photo" -> textColor.copy(alpha = 0.7f)
        else -> textColor.copy(alpha = 0.7f)
    }
    // Outside the light theme this is textColor at 70% alpha. It colors the location and both
    // clothes lines.
    val resolvedTextTertiary = when (themeLower) {
        "light" -> WidgetThemeColors.lightTextTertiary
        "dark", "photo" -> textColor.copy(alpha = 0.7f)
        else -> textColor.copy(alpha = 0.7f)
    }
    // Every theme except "light" uses the dark icon tint, including "weather" and "photo".
    val resolvedIconTint = when (themeLower) {
        "light" -> WidgetThemeColors.lightIconTint
        else -> WidgetThemeColors.darkIconTint
    }

    // A drawable is looked up only when both flags are true, using the "2x2" size and photoIndex,
    // or 1 when it is null. The 0 fallback marks "no photo", and the Box body checks for it before
    // drawing.
    val photoBackgroundRes = if (showPhotoBackground && hasBackground) {
        WeatherColorAPI.getPhotoBackgroundDrawable(context, photoIndex ?: 1, "2x2")
    } else {
        0
    }

    // The branch order matters: a false hasBackground wins over any theme. For example, theme
    // "light" with hasBackground = false gets no fill at all. "photo" also adds no fill, so if
    // showPhotoBackground is false that theme ends up with no background either.
    val backgroundModifier = when {
        !hasBackground -> {
            Modifier // No background
        }
        themeLower == "photo" -> {
            Modifier // Photo background applied via Image below
        }
        themeLower == "dark" -> {
            Modifier.background(WidgetThemeColors.darkBackground)
        }
        themeLower == "light" -> {
            Modifier.background(WidgetThemeColors.lightBackground)
        }
        else -> {
            // Reached for "weather" and any unknown theme; the fill runs top to bottom from
            // gradientStart to gradientEnd.
            Modifier.background(Brush.verticalGradient(colors = listOf(gradientStart, gradientEnd)))
        }
    }

    // The outline is drawn only when there is no fill, so a transparent card still shows its
    // edges. It is black on the light theme and white otherwise, both at 20% alpha.
    val borderModifier = if (!hasBackground) {
        val borderColor = if (themeLower == "light") {
            Color.Black.copy(alpha = 0.2f)
        } else {
            Color.White.copy(alpha = 0.2f)
        }
        Modifier.border(1.dp, borderColor, RoundedCornerShape(c.cornerRadius))
    } else {
        Modifier
    }

    // The border is applied before clip and uses the same rounded shape. The background comes
    // after clip, so the fill and all children, including the offset clothing image, are cut to
    // the rounded corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(borderModifier)
            .clip(RoundedCornerShape(c.cornerRadius))
            .then(backgroundModifier)
    ) {
        // Drawn first so it lies beneath the clothing image and text, since Box stacks its
        // children in order. With a "dark" or "light" theme, the photo covers that fill.
        if (showPhotoBackground && hasBackground && photoBackgroundRes != 0) {
            Image(
                painter = painterResource(photoBackgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Background: Outer clothing image (right-bottom, bleeds edges)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Aligned to the bottom-right corner, then shifted horizontally by imageOverflow. A
            // positive value pushes the image past the right edge, where the card's clip cuts it
            // off.
            Image(
                painter = painterResource(outerImageRes),
                contentDescription = null,
                modifier = Modifier
                    .size(c.imageSize)
                    .offset(x = c.imageOverflow)
            )
        }

        // Foreground: Weather info
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(c.contentPadding)
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Location row
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With showGps false, both the icon and its gap are skipped, so the location
                // starts at the column's left padding.
                if (showGps) {
                    Image(
                        painter = painterResource(R.drawable.ic_widget_gps_white),
                        contentDescription = null,
                        modifier = Modifier.size(c.gpsIconSize),
                        colorFilter = ColorFilter.tint(resolvedIconTint)
                    )
                    Spacer(modifier = Modifier.width(c.gpsToLocationGap))
                }
                // A fixed width with one line and an ellipsis means a long location is cut off
                // rather than pushing into the clothing image.
                Text(
                    text = location,
                    modifier = Modifier.width(c.locationMaxWidth),
                    color = resolvedTextTertiary,
                    fontSize = c.locationFontSize.value.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Spacer(modifier = Modifier.height(c.locationToMainTextGap))

            // Main text (adaptive sizing for 2x2 widget)
            Text(
                text = mainText,
                color = resolvedTextPrimary,
                fontSize = c.getMainTextFontSize(mainText).value.sp,
                fontWeight = FontWeight.Bold,
                maxLines = c.mainTextMaxLines,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(c.mainTextToClothesGap))

            // Clothes recommendation
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.width(c.clothesNameMaxWidth)
            ) {
                // Both clothes lines share the clothesNameMaxWidth column and are each kept to one
                // line with an ellipsis.
                Text(
                    text = topClothes,
                    color = resolvedTextTertiary,
                    fontSize = c.clothesFontSize.value.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null outer garment hides the second line. Otherwise "+ " is prepended unless
                // the text already starts with "+". For example, "가디건" becomes "+ 가디건", and
                // "+Cardigan" is shown unchanged.
                if (outerClothes != null) {
                    Text(
                        text = if (outerClothes.startsWith("+")) outerClothes else "+ $outerClothes",
                        color = resolvedTextTertiary,
                        fontSize = c.clothesFontSize.value.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // Push bottom content down
            Spacer(modifier = Modifier.weight(1f))

            // Bottom: Weather icon + High/Low temperatures
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weight(1f) spacer above pushes this icon and the temperatures to the bottom
                // of the padded column.
                Image(
                    painter = painterResource(weatherIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(OutfitLayoutCommon.weatherIconSizeA)
                )
                Spacer(modifier = Modifier.height(OutfitLayoutCommon.weatherIconToTempGapA))
                // The two strings are joined with a single space, so "H 18°" and "L 8°" render as
                // "H 18° L 8°". No maxLines is set, so a long pair can wrap.
                Text(
                    text = "$highTemp $lowTemp",
                    color = resolvedTextPrimary,
                    fontSize = c.bottomInfoFontSize.value.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Uses the default "weather" theme, so the card shows the default blue gradient.
 */
@Preview
@Composable
private fun OutfitLayoutTypeAPreview_Korean() {
    OutfitLayoutTypeAPreview(
        location = "서울시 강남구",
        mainText = "어제보다 3° 낮아요",
        highTemp = "H 18°",
        lowTemp = "L 8°",
        topClothes = "맨투맨",
        outerClothes = "가디건"
    )
}

@Preview
@Composable
private fun OutfitLayoutTypeAPreview_English() {
    OutfitLayoutTypeAPreview(
        location = "Gangnam, Seoul",
        mainText = "3° cooler today",
        highTemp = "H 18°",
        lowTemp = "L 8°",
        topClothes = "Sweatshirt",
        outerClothes = "Cardigan"
    )
}

/**
 * Passing null for outerClothes hides the "+" line; the orange gradient replaces the default
 * colors.
 */
@Preview
@Composable
private fun OutfitLayoutTypeAPreview_Hot() {
    OutfitLayoutTypeAPreview(
        location = "서울시 강남구",
        mainText = "어제보다 5° 높아요",
        highTemp = "H 32°",
        lowTemp = "L 25°",
        topClothes = "반팔",
        outerClothes = null,
        gradientStart = Color(0xFFFF7043),
        gradientEnd = Color(0xFFE65730)
    )
}

/**
 * Neither theme nor showPhotoBackground is passed, so this renders the "weather" gradient with the
 * given colors and draws no photo.
 */
@Preview
@Composable
private fun OutfitLayoutTypeAPreview_Photo() {
    OutfitLayoutTypeAPreview(
        location = "서울시 강남구",
        mainText = "Same as YDA",
        highTemp = "H 22°",
        lowTemp = "L 14°",
        topClothes = "맨투맨",
        outerClothes = "가디건",
        gradientStart = Color(0xFF4A90A4),
        gradientEnd = Color(0xFF3A7A94)
    )
}

/**
 * The theme stays "weather", so the dark look comes only from the near-black gradient colors, not
 * from WidgetThemeColors.
 */
@Preview
@Composable
private fun OutfitLayoutTypeAPreview_Dark() {
    OutfitLayoutTypeAPreview(
        location = "서울시 강남구",
        mainText = "어제보다 2° 낮아요",
        highTemp = "H 18°",
        lowTemp = "L 8°",
        topClothes = "맨투맨",
        outerClothes = "가디건",
        gradientStart = Color(0xFF1A1E22),
        gradientEnd = Color(0xFF101418)
    )
}

/**
 * The theme stays "weather", so the WidgetThemeColors light palette is not used. The text color
 * comes from Style.textColorDark, and the GPS icon keeps the dark tint.
 */
@Preview
@Composable
private fun OutfitLayoutTypeAPreview_Light() {
    OutfitLayoutTypeAPreview(
        location = "서울시 강남구",
        mainText = "어제보다 2° 낮아요",
        highTemp = "H 18°",
        lowTemp = "L 8°",
        topClothes = "맨투맨",
        outerClothes = "가디건",
        gradientStart = Color(0xFFFFFFFF),
        gradientEnd = Color(0xFFF5F5F5),
        textColor = Style.textColorDark
    )
}
