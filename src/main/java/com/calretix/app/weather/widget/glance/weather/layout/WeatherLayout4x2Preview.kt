/*
 * Draws a Compose preview of the 4x2 weather widget from a WeatherWidget4x2UI model, plus @Preview
 * functions that feed mock variants of that model into it. The public entry wraps the content in
 * FixedFontScaleWrapper. The content function resolves the background, border and text colors from
 * themeType and showBackground, then splits a Row into a left section, a vertical divider and a
 * right section. The index argument is passed down as level to the right section and then as count
 * to each hourly cell, where it picks paddings and font sizes from Layout4x2Style. No state is
 * kept: every value is recomputed from the model on each composition.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calretix.app.weather.widget.glance.common.FixedFontScaleWrapper
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.Layout4x2Style
import android.text.format.DateFormat
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.calretix.app.weather.widget.glance.common.DailyForecastItemUI
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock

// Preview entry point for the 4x2 weather widget layout; renders the widget content
// inside a fixed font scale.
@Composable
fun WeatherLayout4x2Preview(
    ui: WeatherWidget4x2UI,
    modifier: Modifier = Modifier,
    index: Int = 0
) {
    FixedFontScaleWrapper {
        // index is forwarded unchanged. It only affects the right section, where it becomes level
        // and selects paddings and hourly font sizes.
        WeatherLayout4x2PreviewContent(
            ui = ui,
            modifier = modifier,
            index = index
        )
    }
}

/**
 * 4x2 天气 Widget 的 Compose 预览版本
 * - 左边：当前状态
 * - 右边：今日详情 + 小时预报
 *
 * @param ui Widget UI 数据
 */
@Composable
private fun WeatherLayout4x2PreviewContent(
    ui: WeatherWidget4x2UI,
    modifier: Modifier = Modifier,
    index : Int = 0,
) {
    // The context is only needed for the photo background lookup just below.
    val context = LocalContext.current
    // · 主题类型标准化：统一小写
    val themeType = ui.themeType.lowercase()
    // The drawable is looked up only when the theme is a photo theme and the background is shown.
    // In every other case 0 is used as a "no image" value. The Image at 152 checks for that 0
    // again, so a lookup that returns 0 also leaves the photo out.
    val weatherPhotoBackgroundRes = if (ui.isPhotoTheme && ui.showBackground) {
        WeatherColorAPI.getWeatherPhotoBackgroundDrawable(
            context,
            ui.iconNumber,
            "4x2"
        )
    } else {
        0
    }
    // · 根据主题与传入渐变色决定背景显示
    val backgroundModifier = when {
        // · 1. 透明模式：背景不画，边框在外层单独绘制
        !ui.showBackground -> Modifier
        // · 2. 照片主题：只保留圆角裁剪，具体图片由下方 Image 单独绘制
        themeType == "photo" -> Modifier
        // · 3. 深色固定：使用深色背景色
        themeType == "dark" -> Modifier.background(WidgetThemeColors.darkBackground)
        // · 4. 浅色固定：使用浅色背景色
        themeType == "light" -> Modifier.background(WidgetThemeColors.lightBackground)
        // · 5. 跟随系统/默认：使用传入渐变
        else -> Modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(ui.bgStartColor, ui.bgEndColor)
            )
        )
    }
    // A border is added only in transparent mode (showBackground false). Because it comes before
    // clip in the modifier chain at 145, the outline is drawn with the same corner radius as the
    // clipped content.
    val borderModifier = if (!ui.showBackground) {
        // · 透明模式边框颜色：浅色主题使用半透明黑色，其余场景使用半透明白色边框
        val borderColor = if (themeType == "light") {
            Color.Black.copy(alpha = 0.2f)
        } else {
            Color.White.copy(alpha = 0.2f)
        }
        Modifier.border(1.dp, borderColor, RoundedCornerShape(ui.cornerRadius))
    } else {
        Modifier
    }
    // Only "light" selects the light palette. "dark", "photo" and every other value, such as a
    // system or default theme, fall through to the dark palette. Example: themeType "Photo" is
    // lowercased to "photo" and gets darkTextPrimary.
    val textPrimary = when {
        themeType == "light" -> WidgetThemeColors.lightTextPrimary
        themeType == "dark" -> WidgetThemeColors.darkTextPrimary
        else -> WidgetThemeColors.darkTextPrimary
    }
    // Uses the same light-or-dark fallback as textPrimary. It is passed as descriptionColor to the
    // left section.
    val textSecondary = when {
        themeType == "light" -> WidgetThemeColors.lightTextSecondary
        themeType == "dark" -> WidgetThemeColors.darkTextSecondary
        else -> WidgetThemeColors.darkTextSecondary
    }
    // Uses the same fallback as above. It becomes the left section's secondaryColor and the right
    // section's min-temperature color.
    val textTertiary = when {
        themeType == "light" -> WidgetThemeColors.lightTextTertiary
        themeType == "dark" -> WidgetThemeColors.darkTextTertiary
        else -> WidgetThemeColors.darkTextTertiary
    }
    // Tints the refresh, GPS and settings icons. Every theme except "light" uses the dark tint.
    val iconTint = when {
        themeType == "light" -> WidgetThemeColors.lightIconTint
        themeType == "dark" -> WidgetThemeColors.darkIconTint
        else -> WidgetThemeColors.darkIconTint
    }
    // Only the light theme overrides the divider with lightTextTertiary; "dark" and every other
    // theme use ui.dividerColor from the model. The same color is used for the vertical divider
    // here and the horizontal divider in the right section.
    val dividerColor = when {
        themeType == "light" -> WidgetThemeColors.lightTextTertiary
        else -> ui.dividerColor
    }
    // The modifier order matters. The border comes first, then clip, then background, so the
    // gradient or solid fill is clipped to the rounded shape. Moving background before clip would
    // paint square corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(borderModifier)
            .clip(RoundedCornerShape(ui.cornerRadius))
            .then(backgroundModifier)
    ) {
        // As the first child of the Box, the photo is drawn under the Row that follows.
        // ContentScale.Crop fills the whole rounded area.
        if (ui.showBackground && ui.isPhotoTheme && weatherPhotoBackgroundRes != 0) {
            Image(
                painter = painterResource(id = weatherPhotoBackgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Both halves use weight(1f), so they split what remains after the fixed-width divider
        // equally.
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // 左侧区域
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // The three text colors map as primary to the temperature, secondary to the
                // description and bottom info, and tertiary to the update time and location.
                LeftSectionPreview(
                    ui = ui,
                    temperatureColor = textPrimary,
                    descriptionColor = textSecondary,
                    secondaryColor = textTertiary,
                    iconTint = iconTint
                )
            }
            // 分割线
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(ui.dividerThickness)
                    .padding(vertical = ui.contentPadding)
            ) {
                // The inner Box fills the divider column. The column's vertical contentPadding
                // shortens the line at the top and bottom instead of letting it run edge to edge.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(dividerColor)
                )
            }
            // 右侧区域
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // index arrives in RightSectionPreview as level.
                RightSectionPreview(
                    widget = ui,
                    textColor = textPrimary,
                    secondaryTextColor = textTertiary,
                    dividerColor = dividerColor,
                    level = index,
                )
            }
        }
        // 调试模式：显示刷新按钮点击区域（左半区右上角）
        if (ui.showRefresh && ui.debugTouchArea) {
            // This overlay repeats the main Row's two equal weights, so the marker lands at the
            // top end of the left half. That is where LeftSectionPreview places the refresh icon.
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The box is touchAreaSize square and filled with a semi-transparent color, so
                    // the content underneath stays visible.
                    Box(
                        modifier = Modifier
                            .size(ui.touchAreaSize)
                            .background(Color(0x40FF0000))
                            .clickable { }
                    )
                }
                // The empty weighted right half keeps the left Box at exactly half the width;
                // without it the left Box would take the full width.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
        // 调试模式：显示设置按钮点击区域（左半区右下角）
        if (ui.showSettings && ui.debugTouchArea) {
            // Same two-half layout as the refresh overlay, but aligned BottomEnd. This matches the
            // settings icon at the end of the left section's bottom row.
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Uses the same size as the refresh marker, with a different semi-transparent
                    // color so the two areas can be told apart.
                    Box(
                        modifier = Modifier
                            .size(ui.touchAreaSize)
                            .background(Color(0x4000FF00))
                            .clickable { }
                    )
                }
                // Keeps the settings marker inside the left half, as at 222.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
    }
}

/**
 * Lays out the left half top to bottom: a row with the weather icon and the update time or refresh
 * icon; a weighted spacer; then location, temperature and description; then the bottom info row
 * with an optional settings icon. The weighted spacer pushes everything after it to the bottom
 * edge, whatever the widget's height.
 */
@Composable
private fun LeftSectionPreview(
    ui: WeatherWidget4x2UI,
    temperatureColor: Color,
    descriptionColor: Color,
    secondaryColor: Color,
    iconTint: Color
) {
    // Start, top and bottom use leftSectionPadding, while the end side is a fixed 10.dp toward the
    // divider.
    Box(
        modifier = Modifier.fillMaxSize().padding(
            start = ui.leftSectionPadding,
            top = ui.leftSectionPadding,
            end = 10.dp,
            bottom = ui.leftSectionPadding
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon at the start, weighted spacer, then the time and refresh group. The spacer
            // pushes the group to the end of the left half.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Photo themes with a background hide the weather icon
                if (!(ui.isPhotoTheme() && ui.showBackground)) {
                    // The icon is left out only when the theme is a photo theme and the background
                    // is shown. A transparent photo widget still shows it.
                    Image(
                        painter = painterResource(ui.weatherIconRes),
                        contentDescription = "Weather icon",
                        modifier = Modifier.size(ui.weatherIconSize)
                    )
                }
                // Takes all free width in the top row. This places the update time and refresh
                // icon flush at the end, under the debug refresh marker.
                Spacer(modifier = Modifier.weight(1f))
                // The inner row is composed only if at least one of the two items is visible, so
                // no empty row is added.
                if (ui.showUpdateTime || ui.showRefresh) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (ui.showUpdateTime) {
                            // The 1.dp bottom padding raises the time text slightly relative to
                            // the refresh icon, which is centered vertically in the same row.
                            Text(
                                text = ui.updateTime,
                                modifier = Modifier.padding(bottom = 1.dp),
                                color = secondaryColor,
                                fontSize = ui.updateTimeFontSize.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        if (ui.showRefresh) {
                            // The gap sits before the refresh icon, not after the time, so the
                            // icon keeps chromeGap from the element before it even when the update
                            // time is hidden.
                            Spacer(modifier = Modifier.width(ui.chromeGap))
                            Image(
                                painter = painterResource(R.drawable.ic_widget_refresh),
                                contentDescription = "Refresh",
                                modifier = Modifier.size(ui.refreshIconSize),
                                colorFilter = ColorFilter.tint(iconTint)
                            )
                        }
                    }
                }
            }
            // Takes the remaining height of the column, so the location, temperature and bottom
            // info block sits against the bottom padding.
            Spacer(modifier = Modifier.weight(1f))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // This Box stacks its children instead of laying them out in sequence. The
                // location row and the temperature/description Box both start at the top-left.
                // Their vertical positions come only from tempTopMargin and descTopOffset, and
                // both offsets are measured from the top of this Box.
                Box {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The GPS icon and its elementGap are shown only for GPS-based locations.
                        // Otherwise the name starts at the left edge.
                        if (ui.isGpsLocation) {
                            Image(
                                painter = painterResource(R.drawable.ic_widget_gps_white),
                                contentDescription = null,
                                modifier = Modifier.size(ui.gpsIconSize),
                                colorFilter = ColorFilter.tint(iconTint)
                            )
                            Spacer(modifier = Modifier.width(Layout4x2Style.elementGap))
                        }
                        // Limited to one line with an ellipsis, so a long name cannot push the
                        // layout taller.
                        Text(
                            text = ui.locationName,
                            color = secondaryColor,
                            fontSize = ui.locationFontSize.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Box {
                        // tempTopMargin moves the temperature below the location row that shares
                        // the same top edge.
                        Text(
                            text = ui.temperature,
                            modifier = Modifier.padding(top = ui.tempTopMargin),
                            color = temperatureColor,
                            fontSize = ui.tempFontSize.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The description also starts at the top of this inner Box, so
                        // descTopOffset alone decides whether it lands below or over the
                        // temperature text.
                        Text(
                            text = ui.weatherDescription,
                            modifier = Modifier.padding(top = ui.descTopOffset),
                            color = descriptionColor,
                            fontSize = ui.descFontSize.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // The same descToBottomInfoGap value is reused as a horizontal gap at 372.
                Spacer(modifier = Modifier.height(Layout4x2Style.descToBottomInfoGap))
                // The bottom row holds a weighted group (icon and text) and an optional settings
                // icon at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight keeps room for the settings icon. A long bottomInfoText is
                    // ellipsized instead of pushing the icon out of the left half.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // bottomInfoIcon is used as a drawable resource id and drawn untinted,
                        // unlike the chrome icons.
                        Image(
                            painter = painterResource(ui.bottomInfoIcon),
                            contentDescription = null,
                            modifier = Modifier.size(ui.bottomInfoIconSize)
                        )
                        Spacer(modifier = Modifier.width(Layout4x2Style.descToBottomInfoGap))
                        Text(
                            text = ui.bottomInfoText,
                            color = descriptionColor,
                            fontSize = ui.bottomInfoFontSize.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // The settings icon and its gap come after the weighted group, so the icon
                    // sits at the end of the row, matching the debug settings marker.
                    if (ui.showSettings) {
                        Spacer(modifier = Modifier.width(Layout4x2Style.bottomInfoToSettingsGap))
                        Image(
                            painter = painterResource(R.drawable.ic_widget_setting),
                            contentDescription = "Settings",
                            modifier = Modifier.size(ui.settingsIconSize),
                            colorFilter = ColorFilter.tint(iconTint)
                        )
                    }
                }
            }
        }
    }
}

// Right-hand section of the 4x2 preview: the hourly row, the divider and the daily forecast column.
@Composable
private fun RightSectionPreview(
    widget: WeatherWidget4x2UI,
    textColor: Color,
    secondaryTextColor: Color,
    dividerColor: Color,
    level: Int = 0
) {
    // The context is only used to read the system 12/24-hour setting.
    val context = LocalContext.current
    // The horizontal padding for the hourly row depends on level, which comes from the preview's
    // index.
    val hp = Layout4x2Style.getHourlyHorizontalPadding(level)
    val currentLocale = LocalizationAPI.getSystemLocale()
    // The layout choice below depends on membership in this list of language codes returned by
    // LocalizationAPI.
    val localesWithTraditional24Hour = listOf(
        LanguageCode.LANGUAGE_KOREAN,
        LanguageCode.LANGUAGE_JAPANESE,
        LanguageCode.LANGUAGE_SPANISH_ES,
        LanguageCode.LANGUAGE_SPANISH_MX,
        LanguageCode.LANGUAGE_TURKISH_TR
    )
    val isTraditional24HourLocale = currentLocale in localesWithTraditional24Hour
    // true when the device is set to 24-hour time.
    val detectedIs24Hour = DateFormat.is24HourFormat(context)
    // null when hourlyForecast is empty. In that case the check below depends only on the locale.
    val firstHour = widget.hourlyForecast.firstOrNull()
    // This flag picks between the two layout branches below. It is true when the locale is in the
    // list and the device is not set to 24-hour, or when the first hourly item carries amPmText.
    // Example: Korean locale with a 12-hour system gives true. Korean with a 24-hour system and no
    // amPmText gives false. Any locale whose first item has amPmText gives true.
    val is24HourFormat = (isTraditional24HourLocale && !detectedIs24Hour) || firstHour?.amPmText != null
    
    // When the flag is true, padding depends on level: 0 gives 24/20 dp, 1 gives 20/16 dp, and any
    // other value, including negative ones, gives 16/12 dp. When the flag is false, both sides use
    // contentPadding.
    val (contentTopPadding, contentBottomPadding) = if (is24HourFormat) {
        when (level) {
            0 -> 24.dp to 20.dp
            1 -> 20.dp to 16.dp
            else -> 16.dp to 12.dp
        }
    } else {
        widget.contentPadding to widget.contentPadding
    }

    // Only the first two days are considered, since only two daily rows are drawn. Example:
    // maxTemp values "-10°" and "-12°" give length 4. An empty daily list falls back to 3.
    val maxTempLengths = widget.dailyForecast.take(2).map { it.maxTemp.length }
    val maxTempLength = maxTempLengths.maxOfOrNull { it } ?: 3
    // A single width for both rows, so the right edges of the max temperatures line up even when
    // one value is shorter.
    val maxTempWidth = Layout4x2Style.getMaxTempWidth(widget.fontSizeLevel, maxTempLength)
    // Minimum width for the day-name column, scaled by fontSizeLevel so the icons after it align
    // across rows.
    val dayOfWeekMinWidth = Layout4x2Style.getDayOfWeekMinWidth(widget.fontSizeLevel)
    
    // Fills the full height of the right half. The top and bottom padding chosen above are applied
    // here.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                top = contentTopPadding,
                bottom = contentBottomPadding
            ),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // Hourly forecast section
        if (is24HourFormat) {
            // In this branch the hourly Box has no weight, so it takes only its natural height.
            // The daily Box below takes all the remaining height with weight(1f) and centers its
            // rows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = hp,
                        top = 0.dp,
                        end = hp,
                        bottom = Layout4x2Style.getHourlyBottomPadding(widget.fontSizeLevel)
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // Every cell has weight(1f), so the cells split the full width equally: three
                // items get a third each, two items half each. take(3) caps the count.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                    verticalAlignment = androidx.compose.ui.Alignment.Top
                ) {
                    widget.hourlyForecast.take(3).forEach { hourly ->
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = androidx.compose.ui.Alignment.Center
                        ) {
                            // level is passed as count and chooses the time and temperature font
                            // sizes in the cell.
                            HourlyForecastCellPreview(hourly, widget, textColor, level)
                        }
                    }
                }
            }
            
            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(widget.dividerThickness)
                    .padding(horizontal = widget.contentPadding, vertical = 0.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // The outer Box sets the line to dividerThickness tall and shortens it by
                // contentPadding at each end. This inner Box paints it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dividerColor)
                )
            }
            
            // Daily forecast section
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = widget.dailyHorizontalPadding,
                        end = widget.dailyHorizontalPadding
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // dailyRowGap separates the rows. The shared dayOfWeekMinWidth and maxTempWidth
                // keep the columns aligned between them.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(widget.dailyRowGap)
                ) {
                    // At most two days are drawn, the same two used to compute maxTempWidth.
                    widget.dailyForecast.take(2).forEach { daily ->
                        DailyForecastRowPreview(daily, widget, textColor, secondaryTextColor, dayOfWeekMinWidth, maxTempWidth)
                    }
                }
            }
        } else {
            // Hourly forecast section
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = hp,
                        top = 0.dp,
                        end = hp,
                        bottom = Layout4x2Style.getHourlyBottomPadding(widget.fontSizeLevel)
                    ),
                contentAlignment = androidx.compose.ui.Alignment.BottomCenter
            ) {
                // In this branch the hourly Box above has weight(1f) and BottomCenter alignment,
                // so the cells sit just above the divider. The weighted daily Box below is
                // TopStart with dailyTopPadding, so the two halves split the height evenly around
                // the divider.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                    verticalAlignment = androidx.compose.ui.Alignment.Top
                ) {
                    widget.hourlyForecast.take(3).forEach { hourly ->
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = androidx.compose.ui.Alignment.Center
                        ) {
                            // Same cell call as in the other branch; only the container's sizing
                            // and alignment differ.
                            HourlyForecastCellPreview(hourly, widget, textColor, level)
                        }
                    }
                }
            }
            
            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(widget.dividerThickness)
                    .padding(horizontal = widget.contentPadding, vertical = 0.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // The divider is drawn the same way in both branches.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dividerColor)
                )
            }
            
            // Daily forecast section
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = widget.dailyHorizontalPadding,
                        top = widget.dailyTopPadding,
                        end = widget.dailyHorizontalPadding
                    ),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // The rows start right under dailyTopPadding instead of being centered as in the
                // other branch.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(widget.dailyRowGap)
                ) {
                    // Again at most two days, matching the width calculation.
                    widget.dailyForecast.take(2).forEach { daily ->
                        DailyForecastRowPreview(daily, widget, textColor, secondaryTextColor, dayOfWeekMinWidth, maxTempWidth)
                    }
                }
            }
        }
    }
}

// Preview of one hourly forecast cell: time, icon and temperature,
// sized by the layout style for the given item count.
@Composable
private fun HourlyForecastCellPreview(
    item: HourlyForecastItemUI,
    widget: WeatherWidget4x2UI,
    textColor: Color,
    count: Int = 0
) {
    val context = LocalContext.current
    // Both sizes come from Layout4x2Style keyed by count, which is the preview's index passed down
    // as level.
    val timeFontSize = Layout4x2Style.getHourlyTimeFontSize(count)
    val tempFontSize = Layout4x2Style.getHourlyTempFontSize(count)
    // AM/PM label is drawn smaller than the hour
    val amPmFontSize = (0.7f * timeFontSize.value).sp
    // Every cell has the fixed hourlyItemWidth, centered within its weighted slot by the caller.
    Column(
        modifier = Modifier.width(widget.hourlyItemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The stacked AM/PM-over-hour layout is used only when useVerticalLayout is set and
        // amPmText is non-null. Otherwise a single bold hour line is shown.
        if (item.useVerticalLayout && item.amPmText != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // If timeFontSize were 12, this label would be 0.7 × 12 = 8.4 sp.
                Text(
                    text = item.amPmText,
                    color = textColor,
                    fontSize = amPmFontSize
                )
                // hourText is preferred and hour is the fallback when it is null. The bold style
                // marks the hour as the main line.
                Text(
                    text = item.hourText ?: item.hour,
                    color = textColor,
                    fontSize = timeFontSize.value.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        } else {
            // Non-stacked path: only hour is shown, even if amPmText is present.
            Text(
                text = item.hour,
                color = textColor,
                fontSize = timeFontSize.value.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Fixed 4.dp gaps around the icon keep the time, icon and temperature evenly spaced within
        // the cell.
        Spacer(modifier = Modifier.height(4.dp))
        // iconRes is drawn untinted at hourlyIconSize.
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(widget.hourlyIconSize)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The temperature uses the count-based size from Layout4x2Style, not a model field.
        Text(
            text = item.temperature,
            color = textColor,
            fontSize = tempFontSize.value.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Uses the default index 0, so the right section uses level-0 paddings and font sizes.
 */
@Preview
@Composable
private fun Preview4x2KoreanNoChrome() =
    WeatherLayout4x2Preview(WeatherWidgetMock.default4x2Ko)

// One daily forecast line: day, icon, min temperature and max temperature.
@Composable
private fun DailyForecastRowPreview(
    item: DailyForecastItemUI,
    w: WeatherWidget4x2UI,
    dayColor: Color,
    minTempColor: Color,
    dayWidth: Dp,
    maxTempWidth: Dp,
) {
    // The day name sits in a fixed-width box so the icons line up across rows. A weighted spacer
    // pushes the temperatures to the end. The max temperature sits in a fixed-width box aligned to
    // its end, so the right edges line up too.
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        // dayWidth is the caller's dayOfWeekMinWidth. Short names such as one Korean syllable or
        // one Latin letter still take the same width.
        Box(
            modifier         = Modifier.width(dayWidth),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text       = item.dayOfWeek,
                color      = dayColor,
                fontSize   = w.dailyFontSize.value.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Gap between the day column and the icon.
        Spacer(Modifier.width(w.dailyDayToIconGap))
        Image(
            painter            = painterResource(item.iconRes),
            contentDescription = null,
            modifier           = Modifier.size(w.dailyIconSize),
        )
        // Takes the free width in the middle of the row and pushes the temperatures to the row's
        // end.
        Spacer(Modifier.weight(1f))
        // Colored with minTempColor, which the caller passes as the tertiary text color. This text
        // has no fixed width, so its left edge may shift between rows.
        Text(
            text       = item.minTemp,
            color      = minTempColor,
            fontSize   = w.dailyFontSize.value.sp,
            fontWeight = FontWeight.Bold,
        )
        // Fixed gap between the min and max temperatures.
        Spacer(Modifier.width(w.dailyTempGap))
        // Aligning to the end inside maxTempWidth keeps, for example, "9°" and "-12°" flush right
        // when both rows share one width.
        Box(
            modifier         = Modifier.width(maxTempWidth),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text       = item.maxTemp,
                color      = dayColor,
                fontSize   = w.dailyFontSize.value.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

// Previews of the 4x2 weather widget with different daily temperature and day-label samples.

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2ShortTemp() {
    // Short temperatures: every string is 2 characters, so maxTempLength is 2 and maxTempWidth is
    // the width for two characters.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "5°", "8°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "6°", "9°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2LongTemp() {
    // Negative values of 3 or 4 characters. The longest maxTemp string decides the shared width
    // for both rows.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "-8°", "-10°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "-5°", "-12°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2MixedTemp() {
    // Mixes one row with 2-character values and one with 3-4 characters, to show both rows aligned
    // to the wider width.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "5°", "8°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "-5°", "-10°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2ThreeDigitTemp() {
    // Includes a 4-character "100°" next to 3-character values.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "98°", "100°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "95°", "99°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2FontLevel2LongTemp() {
    // Same negative temperatures with fontLevel set to 2 on the copied model.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "-8°", "-10°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "-5°", "-12°")
            ),
            fontLevel = 2
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2DayKorean1Char() {
    // One Korean syllable per day name, to check the day column at its minimum width.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("월", R.drawable.widget_weather_icon__sun, "13°", "18°"),
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__rain, "11°", "15°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98, locale = "hi")
@Composable
private fun Preview4x2DayHindi2Char() {
    // Two-character Hindi day names, previewed with locale "hi".
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("सो", R.drawable.widget_weather_icon__sun, "13°", "18°"),
                DailyForecastItemUI("मं", R.drawable.widget_weather_icon__rain, "11°", "15°")
            )
        )
    )
}

// ==================== Preview ====================

@Preview(name = "4x2-Day-Mixed", widthDp = 320, heightDp = 160)
@Composable
private fun Preview4x2DayMixed() {
    // 요일 표기 혼합: 한국어 "월"과 "CN"
    val forecastData = listOf(
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "월",
            iconRes = R.drawable.widget_weather_icon__sun,
            highTemp = "13°",
            lowTemp = "18°"
        ),
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "CN",
            iconRes = R.drawable.widget_weather_icon__rain,
            highTemp = "11°",
            lowTemp = "15°"
        )
    )

    // Only the daily forecasts are replaced; every other field keeps the mock default.
    val defaultData = WeatherWidgetMock.getDefault4x2Ko().copy(dailyForecasts = forecastData)

    WeatherLayout4x2Preview(
        defaultData
    )
}

@Preview(name = "4x2-Day-English-1char", widthDp = 320, heightDp = 160)
@Composable
private fun Preview4x2DayEnglish1Char() {
    // 영문 요일 (Mon→M, Tue→T)
    val forecastData = listOf(
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "M",
            iconRes = R.drawable.widget_weather_icon__sun,
            highTemp = "55°",
            lowTemp = "68°"
        ),
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "T",
            iconRes = R.drawable.widget_weather_icon__rain,
            highTemp = "51°",
            lowTemp = "65°"
        )
    )

    // Single Latin letters as day names, with otherwise default mock data.
    val defaultData = WeatherWidgetMock.getDefault4x2Ko().copy(dailyForecasts = forecastData)

    WeatherLayout4x2Preview(
        defaultData
    )
}

@Preview(name = "4x2-Day-2char-Long-Temp", widthDp = 280, heightDp = 160)
@Composable
private fun Preview4x2Day2CharLongTemp() {
    // 힌디어 요일 2글자, 영하 온도
    val forecastData = listOf(
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "सो",
            iconRes = R.drawable.widget_weather_icon__sun,
            highTemp = "-8°",
            lowTemp = "-10°"
        ),
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "मं",
            iconRes = R.drawable.widget_weather_icon__rain,
            highTemp = "-5°",
            lowTemp = "-12°"
        )
    )

    // Two-character Hindi day names with negative temperatures, in a narrower 280 dp preview.
    val defaultData = WeatherWidgetMock.getDefault4x2Ko().copy(dailyForecasts = forecastData)

    WeatherLayout4x2Preview(
        defaultData
    )
}

@Preview(name = "4x2-AM/PM-Level0", widthDp = 340, heightDp = 150)
@Composable
private fun Preview4x2AmPmLevel0() {
    // Three hourly items, each with a separate AM/PM part and hour part, with the AM/PM flag set.
    val amPmData = listOf(
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오전 11시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "15°",
            amPm = "오전",
            hour = "11시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 2시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "17°",
            amPm = "오후",
            hour = "2시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 5시",
            iconResId = R.drawable.widget_weather_icon__moon,
            temperature = "18°",
            amPm = "오후",
            hour = "5시",
            isAmPmFormat = true
        )
    )

    // Default index 0. If the right section takes the stacked branch, it gets 24/20 dp padding.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.getDefault4x2Ko().copy(
            hourlyForecasts = amPmData,
            amPmLevel = 0
        )
    )
}

@Preview(name = "4x2-AM/PM-Level1", widthDp = 340, heightDp = 150)
@Composable
private fun Preview4x2AmPmLevel1() {
    val amPmData = listOf(
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오전 11시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "15°",
            amPm = "오전",
            hour = "11시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 2시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "17°",
            amPm = "오후",
            hour = "2시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 5시",
            iconResId = R.drawable.widget_weather_icon__moon,
            temperature = "18°",
            amPm = "오후",
            hour = "5시",
            isAmPmFormat = true
        )
    )

    // index 1 gives level 1: 20/16 dp padding in the stacked branch, and level-1 hourly font sizes
    // and padding.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.getDefault4x2Ko().copy(
            hourlyForecasts = amPmData,
            amPmLevel = 1
        ),
        index = 1
    )
}

@Preview(name = "4x2-AM/PM-Level2", widthDp = 340, heightDp = 150)
@Composable
private fun Preview4x2AmPmLevel2() {
    val amPmData = listOf(
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오전 11시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "15°",
            amPm = "오전",
            hour = "11시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 2시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "17°",
            amPm = "오후",
            hour = "2시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 5시",
            iconResId = R.drawable.widget_weather_icon__moon,
            temperature = "18°",
            amPm = "오후",
            hour = "5시",
            isAmPmFormat = true
        )
    )

    // index 2 reaches the else case of the padding table (16/12 dp) and the level-2 hourly font
    // sizes.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.getDefault4x2Ko().copy(
            hourlyForecasts = amPmData,
            amPmLevel = 2
        ),
        index = 2
    )
}
