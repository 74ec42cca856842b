/*
 * Renders an in-app Compose preview of the 4x1 weather widget from a single WeatherWidget4x1UI.
 * The theme name, with case ignored, and the showBackground and isPhotoTheme flags pick the
 * background, border and text palette. The content Box stacks three layers in order: an optional
 * photo, a row with icon, location and temperature on the left and description and sub-info on the
 * right, and a touch-area layer. The chrome row and the touch layer lay themselves out separately
 * with their own gaps and insets, so changing spacing in one does not move the other.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.FixedFontScaleWrapper
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x1UI
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors

/**
 * 4x1 날씨 위젯 Compose 프리뷰.
 * [FixedFontScaleWrapper]로 감싸 고정 글자 크기로 미리본다.
 */
@Composable
fun WeatherLayout4x1Preview(
    ui: WeatherWidget4x1UI,
    modifier: Modifier = Modifier,
    layoutVariant: Int = 0
) {
    FixedFontScaleWrapper {
        WeatherLayout4x1PreviewContent(ui = ui, modifier = modifier, layoutVariant = layoutVariant)
    }
}

/**
 * Builds the widget body inside the fixed font scale wrapper. All size, gap and font values come
 * from the ui model.
 */
@Composable
private fun WeatherLayout4x1PreviewContent(
    ui: WeatherWidget4x1UI,
    modifier: Modifier = Modifier,
    layoutVariant: Int = 0
) {
    val context = LocalContext.current
    // Lowercasing lets "Dark" or "LIGHT" match the literal checks below. Any name other than
    // photo, dark or light falls through to the gradient.
    val theme = ui.themeType.lowercase()
    // A result of 0 means no drawable, and the Image at the photo layer checks for that value. The
    // "4x1" argument selects the asset for this widget size.
    val photoBg = if (ui.isPhotoTheme && ui.showBackground) {
        WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context, ui.iconNumber, "4x1")
    } else {
        0
    }
    // The branches are checked in order, so a hidden background wins over every theme. The photo
    // theme stays transparent because its picture is drawn as a child Image instead.
    val bgModifier = when {
        !ui.showBackground -> Modifier.background(Color.Transparent)
        theme == "photo" -> Modifier.background(Color.Transparent)
        theme == "dark" -> Modifier.background(WidgetThemeColors.darkBackground)
        theme == "light" -> Modifier.background(WidgetThemeColors.lightBackground)
        else -> Modifier.background(
            Brush.verticalGradient(listOf(ui.bgStartColor, ui.bgEndColor))
        )
    }
    // The outline is drawn only when the background is hidden, so a transparent widget still shows
    // its bounds. Light theme uses 20% black and every other theme uses 20% white.
    val borderMod = if (!ui.showBackground) {
        val borderColor = if (theme == "light") {
            Color.Black.copy(alpha = 0.2f)
        } else {
            Color.White.copy(alpha = 0.2f)
        }
        Modifier.border(1.dp, borderColor, RoundedCornerShape(ui.cornerRadius))
    } else {
        Modifier
    }
    // Only "light" picks the light palette. Dark, photo and gradient themes all share the dark
    // text and icon colors.
    val primary = if (theme == "light") WidgetThemeColors.lightTextPrimary else WidgetThemeColors.darkTextPrimary
    val secondary = if (theme == "light") WidgetThemeColors.lightTextSecondary else WidgetThemeColors.darkTextSecondary
    val tertiary = if (theme == "light") WidgetThemeColors.lightTextTertiary else WidgetThemeColors.darkTextTertiary
    val iconTint = if (theme == "light") WidgetThemeColors.lightIconTint else WidgetThemeColors.darkIconTint

    // The border is applied before clip, so it is not cut by the clip. Clip comes before the
    // background, so the fill and all children get the rounded corners. Later children draw on top
    // of earlier ones.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(borderMod)
            .clip(RoundedCornerShape(ui.cornerRadius))
            .then(bgModifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Requiring photoBg != 0 keeps painterResource from being called with no drawable when the
        // lookup finds nothing.
        if (ui.showBackground && ui.isPhotoTheme && photoBg != 0) {
            Image(
                painter = painterResource(photoBg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = ui.horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This group takes only its natural width. The right Column takes what is left through
            // weight(1f), so long right-side text ellipsizes instead of pushing the temperature.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weather icon and its gap are dropped whenever a photo background is active,
                // because the photo itself shows the condition.
                if (!(ui.isPhotoTheme && ui.showBackground)) {
                    Image(
                        painter = painterResource(ui.weatherIconRes),
                        contentDescription = "Weather icon",
                        modifier = Modifier.size(ui.weatherIconSize)
                    )
                    Spacer(modifier = Modifier.width(ui.weatherIconToTextGap))
                }

                // A Box overlays its children at the same top-start point, so the temperature sits
                // below the location row only because of tempTopMargin. That margin must exceed
                // the location row height or the two overlap.
                Box(
                    modifier = Modifier.padding(top = ui.locationTempOffset),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        if (ui.isGpsLocation) {
                            Image(
                                painter = painterResource(R.drawable.ic_widget_gps_white),
                                contentDescription = "GPS",
                                modifier = Modifier.size(ui.gpsIconSize),
                                colorFilter = ColorFilter.tint(iconTint)
                            )
                            Spacer(modifier = Modifier.width(ui.gpsToLocationGap))
                        }
                        Text(
                            text = ui.locationName,
                            fontSize = ui.locationFontSize.value.sp,
                            color = tertiary,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Text(
                        text = ui.temperature,
                        fontSize = ui.tempFontSize.value.sp,
                        color = primary,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = ui.tempTopMargin)
                    )
                }
            }

            // This fixed gap is the minimum space between the left group and the weighted right
            // column.
            Spacer(modifier = Modifier.width(ui.leftToRightGap))

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The chrome row and the gap below it appear together. The touch layer checks the
                // same flag, so the hit areas exist only when the icons do.
                if (ui.showChrome) {
                    ChromeRowPreview(
                        ui = ui,
                        textColor = tertiary,
                        iconColor = iconTint
                    )
                    Spacer(modifier = Modifier.height(ui.chromeToContentGap))
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // fillMaxWidth with TextAlign.End right-aligns the description within the
                    // column, and maxLines plus Ellipsis keep it to one line.
                    Text(
                        text = ui.weatherDescription,
                        fontSize = ui.descFontSize.value.sp,
                        color = secondary,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth()
                    )

                    Spacer(modifier = Modifier.height(ui.descToSubInfoGap))

                    // This row wraps its content, so the column's End alignment pins the icon and
                    // text to the right edge.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(ui.bottomInfoIcon),
                            contentDescription = "Sub info icon",
                            modifier = Modifier.size(ui.subInfoIconSize)
                        )
                        Spacer(modifier = Modifier.width(ui.subInfoIconToTextGap))
                        Text(
                            text = ui.bottomInfoText,
                            fontSize = ui.subInfoFontSize.value.sp,
                            color = secondary,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }

        // This layer is composed last so its clickable boxes sit above the visible content.
        TouchAreaLayerPreview(ui)
    }
}

/**
 * Lays out settings, update time and refresh from left to right. Each item has its own flag, and
 * the two icons share the chrome icon size and tint.
 */
@Composable
private fun ChromeRowPreview(
    ui: WeatherWidget4x1UI,
    textColor: Color,
    iconColor: Color
) {
    // This 4dp gap is placed on both sides of the time only. When the time is hidden, the settings
    // and refresh icons sit side by side with no gap.
    val updateTimeToRefreshGap = 4.dp
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (ui.showSettings) {
            Image(
                painter = painterResource(R.drawable.ic_widget_setting),
                contentDescription = "Settings",
                modifier = Modifier.size(ui.chromeIconSize),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        // An empty updateTime is treated like a hidden one, so neither the text nor its two
        // spacers are added.
        if (ui.showUpdateTime && ui.updateTime.isNotEmpty()) {
            Spacer(modifier = Modifier.width(updateTimeToRefreshGap))
            // The 1dp bottom padding raises the text slightly within the vertically centered row.
            Text(
                text = ui.updateTime,
                fontSize = ui.chromeTimeFontSize.value.sp,
                color = textColor,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(bottom = 1.dp)
            )
            Spacer(modifier = Modifier.width(updateTimeToRefreshGap))
        }
        if (ui.showRefresh) {
            Image(
                painter = painterResource(R.drawable.ic_widget_refresh),
                contentDescription = "Refresh",
                modifier = Modifier.size(ui.chromeIconSize),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
    }
}

/**
 * 설정·시간·새로고침 터치 영역.
 *
 * 시간 Text는 투명 색으로 그려 자리만 차지한다.
 */
@Composable
private fun TouchAreaLayerPreview(ui: WeatherWidget4x1UI) {
    // This mirrors the showChrome check in the content, so no hit areas exist without chrome.
    if (!ui.showChrome) return

    val chromeEdgeInset = 13.dp
    // For example, a horizontalPadding of 16dp gives a 3dp end inset, placing the boxes nearer the
    // edge than the content. Values below 13dp would give negative padding, which Compose padding
    // rejects.
    val rightInsetEnd = ui.horizontalPadding - chromeEdgeInset
    // This gap is wider than the 4dp gap in the chrome row, so the invisible time reserves more
    // room here than the visible one takes.
    val updateTimeToRefreshGap = 20.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = rightInsetEnd),
        contentAlignment = Alignment.TopEnd
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The infix `or` evaluates both Booleans and gives the same result as ||.
            if (ui.showSettings or ui.showUpdateTime) {
                // The invisible time row and the settings box overlap at top-start. The Box is as
                // wide as the wider of the two, so a visible time widens it and pushes the refresh
                // box to the right.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    if (ui.showUpdateTime && ui.updateTime.isNotEmpty()) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Spacer(modifier = Modifier.width(updateTimeToRefreshGap))
                            // The text measures like the visible time because it uses the same
                            // string and font size. Only its width matters here.
                            Text(
                                text = ui.updateTime,
                                fontSize = ui.chromeTimeFontSize.value.sp,
                                color = Color.Transparent,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                    if (ui.showSettings) {
                        // With debugTouchArea, a background color makes the settings hit box
                        // visible. Either way its size is touchAreaSize.
                        val settingsTouchMod = if (ui.debugTouchArea) {
                            Modifier
                                .size(ui.touchAreaSize)
                                .background(Color(0x4000FF00))
                                .clickable { }
                        } else {
                            Modifier
                                .size(ui.touchAreaSize)
                                .clickable { }
                        }
                        Box(
                            modifier = settingsTouchMod,
                            contentAlignment = Alignment.TopStart
                        ) {}
                    }
                }
            }
            // The 4dp separator appears only when there is something on both sides of it.
            if ((ui.showSettings or ui.showUpdateTime) and ui.showRefresh) {
                Spacer(modifier = Modifier.width(4.dp))
            }
            if (ui.showRefresh) {
                // This uses the same debug switch as settings, with a different background color
                // so the two boxes can be told apart.
                val refreshTouchMod = if (ui.debugTouchArea) {
                    Modifier
                        .size(ui.touchAreaSize)
                        .background(Color(0x40FF0000))
                        .clickable { }
                } else {
                    Modifier
                        .size(ui.touchAreaSize)
                        .clickable { }
                }
                Box(
                    modifier = refreshTouchMod,
                    contentAlignment = Alignment.TopStart
                ) {}
            }
        }
    }
}

/**
 * Shows the layout with the default Korean 4x1 mock data.
 */
@Preview
@Composable
private fun Preview4x1KoDefault() {
    WeatherLayout4x1Preview(ui = WeatherWidgetMock.default4x1Ko)
}
