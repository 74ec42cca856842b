/*
 * Renders a preview of the 2x2 weather widget from a WeatherWidget2x2UI model that supplies every
 * text, icon, size and flag. The public function wraps the content composable in
 * FixedFontScaleWrapper and passes fontSizeLevel straight through. The content composable reads
 * ui.themeType to choose the background, border and colour palette. It then stacks its layers as
 * children of one Box, and later children draw over earlier ones. The layers are an optional
 * photo, the weather icon, the top-left refresh/time row, a refresh touch target, the
 * bottom-aligned main content and a settings touch target. fontSizeLevel only reaches the
 * description, bottom-info text and bottom-info icon through the model's getter methods.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import com.calretix.app.weather.widget.glance.common.Layout2x2Style
import com.calretix.app.weather.widget.glance.common.WeatherWidget2x2UI
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors

/**
 * Weather Widget 2x2 Preview Composable
 *
 * 特性:
 * - 固定字体比例，避免系统“大/最大字体”把预览撑散
 */
@Composable
fun WeatherLayout2x2Preview(
    ui: WeatherWidget2x2UI,
    modifier: Modifier = Modifier,
    fontSizeLevel: Int = 0
) {
    FixedFontScaleWrapper {
        // Only the ui model, the caller's modifier and the font level cross this boundary, so the
        // content composable has no other inputs besides the composition's LocalContext.
        WeatherLayout2x2PreviewContent(
            ui = ui,
            modifier = modifier,
            fontSizeLevel = fontSizeLevel
        )
    }
}

@Composable
private fun WeatherLayout2x2PreviewContent(
    ui: WeatherWidget2x2UI,
    modifier: Modifier = Modifier,
    fontSizeLevel: Int = 0
) {
    val context = LocalContext.current
    // The theme name is lowercased once, so the comparisons below against "photo", "dark" and
    // "light" match any casing, such as "Dark". Any other value reaches the gradient branch.
    val themeType = ui.themeType.lowercase()
    
    // PHOTO 主题背景
    val photoBackgroundDrawable = if (ui.isPhotoTheme && ui.showBackground) {
        // The drawable is only looked up when the photo theme is on and the background is shown.
        // Otherwise 0 is used, and a value of 0 from either path suppresses the image layer
        // further down.
        WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context, ui.iconNumber, "2x2")
    } else {
        0
    }
    
    // 背景颜色处理
    val backgroundModifier = when {
        // Branch order matters: a hidden background wins over every theme, so a "dark" widget with
        // showBackground false gets no fill. themeType "photo" gets no fill because the photo is
        // checked separately through ui.isPhotoTheme. For example, "sunny" falls to the vertical
        // gradient running from bgStartColor at the top to bgEndColor at the bottom.
        !ui.showBackground -> Modifier
        themeType == "photo" -> Modifier
        themeType == "dark" -> Modifier.background(WidgetThemeColors.darkBackground)
        themeType == "light" -> Modifier.background(WidgetThemeColors.lightBackground)
        else -> Modifier.background(Brush.verticalGradient(listOf(ui.bgStartColor, ui.bgEndColor)))
    }
    
    // 透明背景边框
    val borderModifier = if (!ui.showBackground) {
        // The outline is drawn only when the background is hidden. It uses black at 20% alpha on
        // the light theme and white at 20% alpha on every other theme.
        val strokeColor = if (themeType == "light") 
            Color.Black.copy(alpha = 0.2f) 
        else 
            Color.White.copy(alpha = 0.2f)
        // The border uses the same cornerRadius shape as the clip below, so the outline follows
        // the rounded corners.
        Modifier.border(1.dp, strokeColor, RoundedCornerShape(ui.cornerRadius))
    } else {
        Modifier
    }
    
    // 文字颜色 (参考 OutfitWidget 深色/浅色主题)
    val textPrimary = if (themeType == "light") WidgetThemeColors.lightTextPrimary else WidgetThemeColors.darkTextPrimary
    // Together with textPrimary above, these picks treat only "light" as the light palette. The
    // dark, photo and gradient themes all use the dark colours and icon tint.
    val textSecondary = if (themeType == "light") WidgetThemeColors.lightTextSecondary else WidgetThemeColors.darkTextSecondary
    val textTertiary = if (themeType == "light") WidgetThemeColors.lightTextTertiary else WidgetThemeColors.darkTextTertiary
    val iconTint = if (themeType == "light") WidgetThemeColors.lightIconTint else WidgetThemeColors.darkIconTint
    
    // The caller's modifier is applied first and the border comes before the clip. The background
    // comes after the clip, so its fill is cut to the rounded shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(borderModifier)
            .clip(RoundedCornerShape(ui.cornerRadius))
            .then(backgroundModifier)
    ) {
        // PHOTO 主题背景图
        if (ui.showBackground && ui.isPhotoTheme && photoBackgroundDrawable != 0) {
            // ContentScale.Crop fills the whole widget and trims any overflow while keeping the
            // image's aspect ratio.
            Image(
                painter = painterResource(photoBackgroundDrawable),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        
        // 天气图标 (PHOTO 主题背景模式下隐藏)
        if (!(ui.isPhotoTheme && ui.showBackground)) {
            // The weather icon is shown whenever no photo is drawn, including the photo theme with
            // its background hidden. It is pinned top-right inside weatherIconPadding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(ui.weatherIconPadding),
                contentAlignment = Alignment.TopEnd
            ) {
                Image(
                    painter = painterResource(ui.weatherIconRes),
                    contentDescription = "Weather icon",
                    modifier = Modifier.size(ui.weatherIconSize)
                )
            }
        }
        
        // 左上角: 刷新图标 + 更新时间
        if (ui.showRefresh || ui.showUpdateTime) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The row sits top-left inside contentPadding, the same padding the main content
                // uses, so both share one margin.
                Row(
                    modifier = Modifier.padding(ui.contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (ui.showRefresh) {
                        Image(
                            painter = painterResource(R.drawable.ic_widget_refresh),
                            contentDescription = "Refresh",
                            modifier = Modifier.size(ui.refreshIconSize),
                            colorFilter = ColorFilter.tint(iconTint)
                        )
                        // The gap is added only when both items are present, so a lone icon or
                        // lone time has no stray spacing.
                        if (ui.showUpdateTime) {
                            Spacer(modifier = Modifier.width(ui.chromeGap))
                        }
                    }
                    if (ui.showUpdateTime) {
                        // Each font size takes the raw number of the model's size and reads it as
                        // sp, so a size of 10 becomes 10.sp.
                        Text(
                            text = ui.updateTime,
                            color = textTertiary,
                            fontSize = ui.updateTimeFontSize.value.sp,
                            fontWeight = FontWeight.Normal,
                            modifier = Modifier.padding(bottom = 1.dp)
                        )
                    }
                }
            }
        }
        
        // 刷新图标单独获取点击区域
        if (ui.showRefresh) {
            // The refresh item gets a separate invisible target of touchAreaSize in the top-left
            // corner. It is drawn above the visible row so the tap area can be larger than the
            // icon. Its click handler is empty in this preview.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = if (ui.debugTouchArea) {
                        // In debug mode the target is painted a translucent red so its bounds can
                        // be checked against the icon.
                        Modifier
                            .size(ui.touchAreaSize)
                            .background(Color(0x40FF0000))
                            .clickable { /* no-op */ }
                    } else {
                        Modifier
                            .size(ui.touchAreaSize)
                            .clickable { /* no-op */ }
                    }
                )
            }
        }
        
        // 主内容区 (左下对齐)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(ui.contentPadding),
            contentAlignment = Alignment.BottomStart
        ) {
            // The column is bottom-start aligned, so its content grows upward from the bottom
            // padding. Inside its first Box, the location row, temperature and description all
            // start at the same top-left point. They are separated only by the top paddings
            // tempTopMargin and descTopOffset, so enlarging one font without adjusting those
            // offsets makes the texts overlap.
            Column {
                // 地点行、温度、天气描述叠放在同一个 Box 中，靠 top 偏移定位
                Box {
                    // 地点行 (GPS图标 + 地点名称) - 行末预留快捷按钮区域
                    Row(
                        modifier = Modifier.padding(end = ui.locationRowEndPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The GPS icon and its gap appear only for GPS locations. Otherwise the
                        // name starts flush left.
                        if (ui.isGpsLocation) {
                            Image(
                                painter = painterResource(R.drawable.ic_widget_gps_white),
                                contentDescription = null,
                                modifier = Modifier.size(ui.gpsIconSize),
                                colorFilter = ColorFilter.tint(iconTint)
                            )
                            Spacer(modifier = Modifier.width(ui.elementGap))
                        }
                        // The name is limited to one line with an ellipsis. The row's
                        // locationRowEndPadding keeps a long name from running into the space
                        // reserved at the row end.
                        Text(
                            text = ui.locationName,
                            color = textTertiary,
                            fontSize = ui.locationFontSize.value.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    
                    // 温度
                    Text(
                        text = ui.temperature,
                        color = textPrimary,
                        fontSize = ui.tempFontSize.value.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = ui.tempTopMargin)
                    )
                    
                    // 天气描述 - 允许更多空间，支持换行
                    Text(
                        text = ui.weatherDescription,
                        color = textSecondary,
                        fontSize = ui.getDescFontSize(fontSizeLevel).value.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = ui.descTopOffset)
                    )
                }
                
                // This Spacer gives the vertical gap between the stacked text block, whose height
                // is its tallest child plus padding, and the bottom row.
                Spacer(modifier = Modifier.height(ui.descToBottomInfoGap))
                
                // 底部信息区 - 垂直居中排列
                val dynamicBottomInfoFontSize = ui.getBottomInfoFontSize(fontSizeLevel)
                // This size and the bottom-info font size above both come from the model for the
                // given fontSizeLevel. At the default of 0 they are whatever the model returns for
                // level 0.
                val bottomInfoIconSize = ui.getBottomInfoIconSize(fontSizeLevel)
                // The outer row spans the full width. The weighted inner row takes whatever width
                // the settings icon leaves, so long bottom text ellipsizes instead of pushing the
                // icon off the edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(ui.bottomInfoIcon),
                            contentDescription = null,
                            modifier = Modifier.size(bottomInfoIconSize)
                        )
                        
                        // descToBottomInfoGap is reused here as the horizontal gap between icon
                        // and text. Changing it also moves the vertical gap above.
                        Spacer(modifier = Modifier.width(ui.descToBottomInfoGap))
                        
                        Text(
                            text = ui.bottomInfoText,
                            color = textSecondary,
                            fontSize = dynamicBottomInfoFontSize.value.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    
                    // The settings icon and its fixed gap are laid out only when showSettings is
                    // true. Otherwise the weighted row gets the full width.
                    if (ui.showSettings) {
                        Spacer(modifier = Modifier.width(Layout2x2Style.bottomInfoToSettingsGap))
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
        
        // 设置图标单独获取点击区域
        if (ui.showSettings) {
            // This target mirrors the refresh one in the bottom-right corner. It is declared last,
            // so it sits above every other layer. In debug mode it shows as translucent green.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                Box(
                    modifier = if (ui.debugTouchArea) {
                        Modifier
                            .size(ui.touchAreaSize)
                            .background(Color(0x4000FF00))
                            .clickable { /* no-op */ }
                    } else {
                        Modifier
                            .size(ui.touchAreaSize)
                            .clickable { /* no-op */ }
                    }
                )
            }
        }
    }
}

// ==================== Previews ====================

/**
 * 预览: Weather 2x2 韩语
 */
@Preview(heightDp = 173, widthDp = 173, showBackground = false, locale = "ko", name = "Weather 2x2 KO - Full Row")
@Composable
private fun Preview2x2KoreanNoChrome() {
    // The preview renders the Korean mock model in a 173x173 dp frame with the default
    // fontSizeLevel of 0.
    WeatherLayout2x2Preview(ui = WeatherWidgetMock.default2x2Ko)
}
