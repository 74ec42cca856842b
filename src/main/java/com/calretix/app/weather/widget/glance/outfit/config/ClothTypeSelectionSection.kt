/*
 * Renders the part of the outfit widget settings screen where the user chooses between widget
 * layouts A and B by tapping one of two live previews. The caller holds the selected type, and
 * each tap only reports the new choice through onTypeSelected. getPreviewData builds one
 * OutfitPreviewData from the weather response, or defaults when there is none. getThemeColors and
 * getPreviewCardBackground turn the theme and background flag into colors. Both TypePreviewItem
 * calls then draw their layout from that same data, so the two previews always show the same
 * content.
 */
package com.calretix.app.weather.widget.glance.outfit.config

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens
import com.calretix.app.weather.widget.glance.common.config.ConfigFonts
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper
import com.calretix.app.weather.widget.glance.outfit.OutfitWidgetType
import com.calretix.app.weather.widget.glance.outfit.api.ClothesAPI
import com.calretix.app.weather.widget.glance.outfit.api.ClothesTemperatureAPI
import com.calretix.app.weather.widget.glance.outfit.api.HourlyDataFilter
import com.calretix.app.weather.widget.glance.outfit.api.WeatherSummaryProvider
import com.calretix.app.weather.widget.glance.outfit.layout.OutfitLayoutTypeAPreview
import com.calretix.app.weather.widget.glance.outfit.layout.OutfitLayoutTypeBPreview

/**
 * 위젯 설정 화면용 옷차림 타입 선택 컴포넌트
 */
@Composable
fun ClothTypeSelectionSection(
    selectedType: OutfitWidgetType,
    onTypeSelected: (OutfitWidgetType) -> Unit,
    themeType: ThemeType,
    showBackground: Boolean,
    showDetails: Boolean = true,
    data: ResponseData? = null,
    onInfoClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Called directly in the composable body, so the recommendation and resource lookups run again
    // each time this section recomposes; a null data argument yields the default preview content.
    val previewData = getPreviewData(context, data)
    // The preview's icon number is passed along because the WEATHER theme picks its gradient from
    // the current weather icon.
    val themeColors = getThemeColors(themeType, showBackground, previewData.iconNumber)
    // This is the color of the card behind both previews, not the widget gradient; see
    // getPreviewCardBackground for the four cases.
    val previewCardBackground = getPreviewCardBackground(themeType, showBackground)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = ConfigDimens.screenHorizontalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits above the card and shares the section's outer horizontal padding, adding
        // its own inner padding on top.
        TypeSelectionHeader(onInfoClick = onInfoClick)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(26.dp))
                .background(previewCardBackground)
                .then(Modifier.padding(16.dp, 12.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Both previews get weight 1f with 12dp between them, so each takes half of the
            // remaining card width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both items receive the same colors, data and flags; only type, isSelected and
                // the callback differ, so the two previews differ only in layout.
                TypePreviewItem(
                    type = OutfitWidgetType.A,
                    isSelected = selectedType == OutfitWidgetType.A,
                    onClick = { onTypeSelected(OutfitWidgetType.A) },
                    bgStartColor = themeColors.bgStartColor,
                    bgEndColor = themeColors.bgEndColor,
                    textColor = themeColors.textColor,
                    textColorSecondary = themeColors.textColorSecondary,
                    data = previewData,
                    themeType = themeType,
                    showBackground = showBackground,
                    showDetails = showDetails,
                    modifier = Modifier.weight(1f)
                )

                TypePreviewItem(
                    type = OutfitWidgetType.B,
                    isSelected = selectedType == OutfitWidgetType.B,
                    onClick = { onTypeSelected(OutfitWidgetType.B) },
                    bgStartColor = themeColors.bgStartColor,
                    bgEndColor = themeColors.bgEndColor,
                    textColor = themeColors.textColor,
                    textColorSecondary = themeColors.textColorSecondary,
                    data = previewData,
                    themeType = themeType,
                    showBackground = showBackground,
                    showDetails = showDetails,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Draws the section caption on the left and an info icon on the right; tapping the 32dp box around
 * the 18dp icon calls onInfoClick, which gives a larger touch target than the icon itself.
 */
@Composable
private fun TypeSelectionHeader(
    onInfoClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ConfigDimens.cardInnerHorizontalPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.outfit_config_type_selection),
            color = ConfigColors.textTertiary,
            fontSize = ConfigFonts.captionSize,
            fontWeight = FontWeight.Medium
        )

        Box(
            modifier = Modifier
                .size(32.dp)
                .clickable { onInfoClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "Info",
                modifier = Modifier.size(18.dp),
                tint = ConfigColors.textTertiary
            )
        }
    }
}

/**
 * 날씨 데이터로 프리뷰 데이터 생성 (데이터가 없으면 기본값)
 */
private fun getPreviewData(context: Context, responseData: ResponseData?): OutfitPreviewData {
    if (responseData == null) {
        return OutfitPreviewData.getDefault(context)
    }

    // The short location name is used when location information exists; otherwise a fixed fallback
    // label is shown.
    val locationName = responseData.locationInformation?.let {
        ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(it)
    } ?: "현재 위치"

    val weatherSummary = WeatherSummaryProvider.getWeatherSummary(context, responseData)
    val iconNumber = HourlyDataFilter.getSummaryIconNumber(context, responseData)

    // getFeelsLikeRange yields (min, max), but the labels are built high-first, so min 3 and max
    // 12 give feelsLikeHigh "H 12°" and feelsLikeLow "L 3°".
    val (feelsLikeMin, feelsLikeMax) = ClothesTemperatureAPI.getFeelsLikeRange(context, responseData)
    val (feelsLikeHigh, feelsLikeLow) = "H ${feelsLikeMax}°" to "L ${feelsLikeMin}°"

    // If the stored gender is missing (null), the recommendation is computed as not male.
    val isMale = FlutterSharedPrefsHelper.isMale(context) ?: false
    val recommendation = ClothesAPI.getClothesRecommendation(context, responseData, isMale)

    // An explicit top name resource from the recommendation takes precedence; otherwise the name
    // of the recommended top item is used, so topItemName is never null.
    val topItemName = recommendation.topNameResId?.let { context.getString(it) }
        ?: context.getString(recommendation.topItem.nameResId)
    // Unlike the top, the outer name may end up null when the recommendation has neither an outer
    // name resource nor an outer item.
    val outerItemName = recommendation.outerNameResId?.let { context.getString(it) }
        ?: recommendation.outerItem?.let { context.getString(it.nameResId) }

    // 이미지 이름을 drawable 리소스 ID로 변환 (찾지 못하면 0)
    val topImageResId = context.resources
        .getIdentifier(recommendation.topImagePath, "drawable", context.packageName)
        .takeIf { it != 0 } ?: R.drawable.man_top_slightly_thick__fleece_sweat
    // The outer image has no fallback: a null path or an unresolved name leaves it null, which
    // layout A later replaces with the top image.
    val outerImageResId = recommendation.outerImagePath?.let { path ->
        context.resources.getIdentifier(path, "drawable", context.packageName).takeIf { it != 0 }
    }

    // This icon is the default one; TypePreviewItem swaps in a light-theme variant when the theme
    // is LIGHT.
    val weatherIconResId = WeatherAPI.getWidgetWeatherIcon(context, iconNumber)

    // Arguments are positional, so their order must match the OutfitPreviewData constructor
    // exactly.
    return OutfitPreviewData(
        locationName,
        weatherSummary,
        feelsLikeHigh,
        feelsLikeLow,
        topItemName,
        outerItemName,
        topImageResId,
        outerImageResId,
        iconNumber,
        weatherIconResId
    )
}


/**
 * 옷차림 타입 프리뷰 아이템
 */
@Composable
private fun TypePreviewItem(
    type: OutfitWidgetType,
    isSelected: Boolean,
    onClick: () -> Unit,
    bgStartColor: Color,
    bgEndColor: Color,
    textColor: Color,
    textColorSecondary: Color,
    data: OutfitPreviewData,
    themeType: ThemeType,
    showBackground: Boolean,
    showDetails: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // 선택: #FF1C89F2, 비선택: #FF99999E
    val selectedColor = Color(0xFF1C89F2)
    // One pair of colors drives both the radio button and the label text, keeping the two in step
    // for the selected and unselected states.
    val unselectedColor = Color(0xFF99999E)
    
    // 날씨 아이콘 해결
    val finalWeatherIconResId = if (themeType == ThemeType.LIGHT) {
        // The light variant is looked up from the icon number, defaulting to 1 when the preview
        // has none; other themes reuse the icon already resolved in getPreviewData.
        WeatherAPI.getWidgetWeatherIcon_whiteTheme(context, data.iconNumber ?: 1)
    } else {
        data.weatherIconResId
    }

    // The interaction source is remembered together with indication = null, so taps on the preview
    // show no ripple.
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    
    // The whole column, box and label alike, is clickable, so tapping anywhere on the item selects
    // its type.
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 박스 영역
        val borderColor = if (themeType == ThemeType.LIGHT) Color.Black.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.2f)
        // For a 150dp wide item, aspectRatio gives a 171dp tall box. The border is drawn only
        // without a background, and unselected previews are dimmed to 40% opacity.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(150f / 171f)
                .then(if (!showBackground) Modifier.border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(25.dp)) else Modifier)
                .clip(RoundedCornerShape(25.dp))
                .alpha(if (isSelected) 1f else 0.4f),
            contentAlignment = Alignment.Center
        ) {
            // 176x201 크기의 위젯 레이아웃을 0.85배로 축소해 표시
            Box(
                modifier = Modifier
                    .requiredSize(176.dp, 201.dp)
                    .then(Modifier.scale(0.85f)),
                contentAlignment = Alignment.TopStart
            ) {
                // Layout A gets a single clothing image, while layout B gets the top and outer
                // images separately, so B can show a missing outer as null.
                when (type) {
                    OutfitWidgetType.A -> {
                        // 아우터가 있으면 아우터 이미지, 없으면 상의 이미지
                        val displayOuterResId = data.outerImageResId ?: data.topImageResId
                        
                        OutfitLayoutTypeAPreview(
                            location = data.locationName,
                            mainText = data.weatherSummary,
                            highTemp = data.feelsLikeHigh,
                            lowTemp = data.feelsLikeLow,
                            topClothes = data.topItemName,
                            outerClothes = data.outerItemName,
                            outerImageRes = displayOuterResId,
                            gradientStart = bgStartColor,
                            gradientEnd = bgEndColor,
                            textColor = textColor,
                            showPhotoBackground = themeType == ThemeType.PHOTO,
                            photoIndex = data.iconNumber,
                            hasBackground = showBackground,
                            showGps = showDetails,
                            weatherIconRes = finalWeatherIconResId,
                            theme = themeType.name.lowercase()
                        )
                    }
                    // B also takes the secondary text color, which is 70% of the primary text
                    // color's alpha.
                    OutfitWidgetType.B -> {
                        OutfitLayoutTypeBPreview(
                            location = data.locationName,
                            summary = data.weatherSummary,
                            tempHigh = data.feelsLikeHigh,
                            tempLow = data.feelsLikeLow,
                            iconResId = data.topImageResId,
                            outerIconResId = data.outerImageResId,
                            gradientStart = bgStartColor,
                            gradientEnd = bgEndColor,
                            primaryTextColor = textColor,
                            secondaryTextColor = textColorSecondary,
                            hasPhotoBackground = themeType == ThemeType.PHOTO,
                            photoIndex = data.iconNumber,
                            hasBackground = showBackground,
                            showGpsIcon = showDetails,
                            weatherIconResId = finalWeatherIconResId,
                            theme = themeType.name.lowercase()
                        )
                    }
                }
            }
        }
        
        // Given the 0.85 scale, the 176×201 layout shows at about 149.6×170.9dp, roughly filling
        // the box above this spacer.
        Spacer(modifier = Modifier.height(8.dp))
        
        // 텍스트 영역 - 중앙 정렬
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null, so the radio button only reflects isSelected, and taps are handled
            // by the enclosing column.
            RadioButton(
                selected = isSelected,
                onClick = null,
                modifier = Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = selectedColor,
                    unselectedColor = unselectedColor
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The label comes from the type's own string resource, so adding a new
            // OutfitWidgetType needs its displayNameResId and a new branch in the when above.
            Text(
                text = stringResource(type.displayNameResId),
                color = if (isSelected) selectedColor else unselectedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * 테마별 색상 반환
 */
private fun getThemeColors(theme: ThemeType, showBackground: Boolean, iconNumber: Int?): ThemeColors {
    // Only LIGHT uses dark text; every other theme uses white. The secondary color is the same
    // color at 0.7 alpha.
    val textColor = if (theme == ThemeType.LIGHT) Color(0xFF1A1E22) else Color.White
    val textColorSecondary = textColor.copy(alpha = 0.7f)

    // Without a background, both gradient ends are transparent for every theme, while text colors
    // still follow the theme.
    if (!showBackground) {
        return ThemeColors(Color.Transparent, Color.Transparent, textColor, textColorSecondary)
    }

    return when (theme) {
        // Only WEATHER depends on iconNumber, which is passed through as-is and may be null; the
        // other themes use fixed gradient pairs.
        ThemeType.WEATHER -> {
            val colors = com.calretix.app.weather.api.api_weather_category.WeatherColorAPI.getWeatherColor(iconNumber)
            ThemeColors(
                colors.backgroundStartColor,
                colors.backgroundEndColor,
                textColor,
                textColorSecondary
            )
        }
        ThemeType.PHOTO -> ThemeColors(
            Color(0xFF4A90A4),
            Color(0xFF3A7A94),
            textColor,
            textColorSecondary
        )
        ThemeType.DARK -> ThemeColors(
            Color(0xFF353C62),
            Color(0xFF2A3050),
            textColor,
            textColorSecondary
        )
        ThemeType.LIGHT -> ThemeColors(
            Color.White,
            Color(0xFFF5F5F5),
            textColor,
            textColorSecondary
        )
    }
}

/**
 * Picks the card color behind the previews. With no background, LIGHT gets white and every other
 * theme gets gray. With a background, LIGHT gets a dark card and every other theme gets white, so
 * the widget gradient stands out from the card.
 */
private fun getPreviewCardBackground(theme: ThemeType, showBackground: Boolean): Color {
    if (theme == ThemeType.LIGHT && !showBackground) {
        return Color.White
    }
    if (!showBackground) {
        return Color(0xFF808080)
    }
    
    return if (theme == ThemeType.LIGHT) {
        Color(0xFF2C2C2C)
    } else {
        Color.White
    }
}

/**
 * Checks only the first locale in the configuration's locale list against the language codes "ko"
 * and "ja".
 */
private fun isKoreanOrJapaneseLocale(context: Context): Boolean {
    val locale = context.resources.configuration.locales[0]
    return locale.language in listOf("ko", "ja")
}
