package com.calretix.app.weather.widget.glance.weather.layout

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors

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
    val context = LocalContext.current
    // · 主题类型标准化：统一小写
    val themeType = ui.themeType.lowercase()
    // The drawable is looked up only when both flags are set; 0 tells the branch below that there
    // is no photo.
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
    val borderModifier = if (!ui.showBackground) {
        // · 透明模式边框颜色：浅色主题使用半透明黑色，其余场景使用半透明白色边框
        val borderColor = if (themeType == "light") {
            Color.Black.copy(alpha = 0.2f)
        } else {
            Color.White.copy(alpha = 0.2f)
        }
        // The border uses the same corner radius as the clip so its outline follows the rounded
        // shape.
        Modifier.border(1.dp, borderColor, RoundedCornerShape(ui.cornerRadius))
    } else {
        Modifier
    }
    // Every theme except "light", including photo and system/default, falls back to the dark text
    // colors.
    val textPrimary = when {
        themeType == "light" -> WidgetThemeColors.lightTextPrimary
        themeType == "dark" -> WidgetThemeColors.darkTextPrimary
        else -> WidgetThemeColors.darkTextPrimary
    }
    val textSecondary = when {
        themeType == "light" -> WidgetThemeColors.lightTextSecondary
        themeType == "dark" -> WidgetThemeColors.darkTextSecondary
        else -> WidgetThemeColors.darkTextSecondary
    }
    val textTertiary = when {
        themeType == "light" -> WidgetThemeColors.lightTextTertiary
        themeType == "dark" -> WidgetThemeColors.darkTextTertiary
        else -> WidgetThemeColors.darkTextTertiary
    }
    val iconTint = when {
        themeType == "light" -> WidgetThemeColors.lightIconTint
        themeType == "dark" -> WidgetThemeColors.darkIconTint
        else -> WidgetThemeColors.darkIconTint
    }
    // Only the light theme overrides the divider; every other theme uses the color passed in ui.
    val dividerColor = when {
        themeType == "light" -> WidgetThemeColors.lightTextTertiary
        else -> ui.dividerColor
    }
    // Order matters: the border goes on before the clip so it stays outside the clipped area, and
    // the background comes after the clip so it gets the rounded corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(borderModifier)
            .clip(RoundedCornerShape(ui.cornerRadius))
            .then(backgroundModifier)
    ) {
        // Zero means no drawable was resolved, so this check keeps painterResource from being
        // called with an invalid id. It uses isPhotoTheme rather than themeType, so the image
        // covers whatever backgroundModifier painted.
        if (ui.showBackground && ui.isPhotoTheme && weatherPhotoBackgroundRes != 0) {
            Image(
                painter = painterResource(id = weatherPhotoBackgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // 左侧区域
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // The left section gets the full text palette plus iconTint. The right section
                // gets only the primary and tertiary colors and the divider color.
                LeftSectionPreview(
                    ui = ui,
                    textPrimary = textPrimary,
                    textSecondary = textSecondary,
                    textTertiary = textTertiary,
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
                RightSectionPreview(
                    ui = ui,
                    textPrimary = textPrimary,
                    textTertiary = textTertiary,
                    dividerColor = dividerColor,
                    index = index,
                )
            }
        }
        // 调试模式：显示刷新按钮点击区域（左半区右上角）
        if (ui.showRefresh && ui.debugTouchArea) {
            // These overlays come after the content Row, so they draw on top of it. The two
            // weight(1f) boxes split the width in half with no divider between them, so the hit
            // area lines up with the left section's corner only approximately.
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The translucent red marks the refresh hit area, and the size comes from
                    // touchAreaSize.
                    Box(
                        modifier = Modifier
                            .size(ui.touchAreaSize)
                            .background(Color(0x40FF0000))
                            .clickable { }
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
        // 调试模式：显示设置按钮点击区域（左半区右下角）
        if (ui.showSettings && ui.debugTouchArea) {
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The translucent green marks the settings hit area, anchored to the
                    // bottom-right corner of the left half.
                    Box(
                        modifier = Modifier
                            .size(ui.touchAreaSize)
                            .background(Color(0x4000FF00))
                            .clickable { }
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
    }
}
