/*
 * Draws a square outfit widget card at a fixed font scale: the public composable wraps the private
 * content composable in FixedFontScaleWrapper and forwards every argument to it unchanged. The
 * content lowercases the theme string and uses it to pick text and icon colors. It then picks the
 * card surface: a border-only transparent card, a solid dark or light fill, a vertical gradient,
 * or a cropped photo. Clothing images sit at the bottom edge, and a column with location, summary
 * and temperature is drawn over them. The 180×180 dp previews at the end call the public entry
 * with sample values.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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

/**
 * Short alias for OutfitLayoutTypeBStyle, read by the parameter defaults below and by the local
 * style value inside the content.
 */
private val Style = OutfitLayoutTypeBStyle

// 레이아웃 B (글꼴 배율 고정)
@Composable
fun OutfitLayoutTypeBPreview(
    modifier: Modifier = Modifier,
    location: String = "서울시 강남구",
    summary: String = "최고로 추워요!",
    tempHigh: String = "H 14°",
    tempLow: String = "L 3°",
    iconResId: Int = R.drawable.man_top_normal__sweatshirt,
    outerIconResId: Int? = R.drawable.man_outer_thick__fur_jacket,
    gradientStart: Color = Color(0xFF5B8DEF),
    gradientEnd: Color = Color(0xFF4A7DDC),
    primaryTextColor: Color = Style.textColorPrimary, // 메인 텍스트 색상
    secondaryTextColor: Color = Style.textColorSecondary, // 2차 텍스트 색상
    hasPhotoBackground: Boolean = false, // 사진 배경
    photoIndex: Int? = null, // 사진 인덱스
    hasBackground: Boolean = true, // 배경, 외곽선 (false면 투명 배경 + 외곽선)
    showGpsIcon: Boolean = true,
    weatherIconResId: Int = OutfitLayoutCommon.defaultWeatherIconResId,
    theme: String = "weather" // 테마 (weather, photo, dark, light)
) {
    // All 17 arguments are passed by name without change, so a new parameter has to be added in
    // three places: this signature, this call and the content signature.
    FixedFontScaleWrapper {
        OutfitLayoutTypeBPreviewContent(
            modifier = modifier,
            location = location,
            summary = summary,
            tempHigh = tempHigh,
            tempLow = tempLow,
            iconResId = iconResId,
            outerIconResId = outerIconResId,
            gradientStart = gradientStart,
            gradientEnd = gradientEnd,
            primaryTextColor = primaryTextColor,
            secondaryTextColor = secondaryTextColor,
            hasPhotoBackground = hasPhotoBackground,
            photoIndex = photoIndex,
            hasBackground = hasBackground,
            showGpsIcon = showGpsIcon,
            weatherIconResId = weatherIconResId,
            theme = theme
        )
    }
}

/**
 * Within this file it is only called from the public function, which always passes every argument,
 * so these duplicated defaults never take effect here.
 */
@Composable
private fun OutfitLayoutTypeBPreviewContent(
    modifier: Modifier = Modifier,
    location: String = "서울시 강남구",
    summary: String = "최고로 추워요!",
    tempHigh: String = "H 14°",
    tempLow: String = "L 3°",
    iconResId: Int = R.drawable.man_top_normal__sweatshirt,
    outerIconResId: Int? = R.drawable.man_outer_thick__fur_jacket,
    gradientStart: Color = Color(0xFF5B8DEF),
    gradientEnd: Color = Color(0xFF4A7DDC),
    primaryTextColor: Color = Style.textColorPrimary,
    secondaryTextColor: Color = Style.textColorSecondary,
    hasPhotoBackground: Boolean = false,
    photoIndex: Int? = null,
    hasBackground: Boolean = true,
    showGpsIcon: Boolean = true,
    weatherIconResId: Int = OutfitLayoutCommon.defaultWeatherIconResId,
    theme: String = "weather"
) {
    val style = Style

    // 테마별 색상 결정
    val context = androidx.compose.ui.platform.LocalContext.current
    // Lowercasing lets "Light" or "LIGHT" match the branches below; any value other than light,
    // dark or photo falls to the else branches and is treated like weather, using the caller's
    // colors and gradient.
    val resolvedTheme = theme.lowercase()

    // 텍스트 색상 결정:
    // - light 테마: 테마 색상
    // - 나머지: 전달된 색상
    val effectivePrimaryTextColor = when (resolvedTheme) {
        "light" -> WidgetThemeColors.lightTextPrimary
        else -> primaryTextColor
    }
    // In the light theme all three text colors come from WidgetThemeColors, so the caller's
    // primaryTextColor and secondaryTextColor are ignored there.
    val effectiveSecondaryTextColor = when (resolvedTheme) {
        "light" -> WidgetThemeColors.lightTextSecondary
        else -> secondaryTextColor
    }
    val effectiveTertiaryTextColor = when (resolvedTheme) {
        "light" -> WidgetThemeColors.lightTextTertiary
        else -> secondaryTextColor // 지역명 등 3차 텍스트도 2차 색상 사용
    }

    // 아이콘 색상 (GPS 등) - 적응형 대비
    val effectiveIconTint = when (resolvedTheme) {
        "light" -> WidgetThemeColors.lightIconTint
        else -> WidgetThemeColors.darkIconTint // light 외 테마는 다크 아이콘 틴트 사용
    }

    // A null index becomes 1; it is only used when the photo lookup below runs.
    val effectivePhotoIndex = photoIndex ?: 1

    // 사진 배경 리소스 (배경이 있고 사진 배경일 때만 조회, 없으면 0)
    val photoBackgroundDrawable = if (hasPhotoBackground && hasBackground) {
        // Called only when both flags are true, with the literal "2x2" as its third argument; a
        // returned 0 means no drawable was found.
        WeatherColorAPI.getPhotoBackgroundDrawable(context, effectivePhotoIndex, "2x2")
    } else {
        // 0 is the sentinel that the image branch inside the Box tests, so painterResource is
        // never called with it.
        0
    }

    // Modifier order matters. The border comes before clip, so the clip does not cut off the
    // outline. The clip comes before the background, so the fill, the photo and the overflowing
    // clothing images are all cut to the same rounded corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                    // 투명 배경일 때만 테두리 추가
                    if (!hasBackground) {
                        // The outline only exists on transparent cards: 20% black for the light
                        // theme, 20% white for every other theme.
                        val borderColor = if (resolvedTheme == "light") {
                            Color.Black.copy(alpha = 0.2f)
                        } else {
                            Color.White.copy(alpha = 0.2f)
                        }
                        Modifier.border(
                            width = 1.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(style.cornerRadius)
                        )
                    } else {
                        Modifier
                    }
                )
                .clip(RoundedCornerShape(style.cornerRadius))
                .then(
                    // 배경 모디파이어 - 애니메이션 없이 즉시 변경
                    when {
                        // Branch order is significant: hasBackground is checked first, so theme
                        // "dark" with hasBackground = false still gets no fill.
                        !hasBackground -> Modifier // 투명 배경
                        // The photo theme gets no fill here, and the picture depends only on
                        // hasPhotoBackground, not on the theme. For example, theme "photo" with
                        // hasPhotoBackground = false shows no background at all. Theme "weather"
                        // with hasPhotoBackground = true draws the gradient, and the photo then
                        // covers it.
                        resolvedTheme == "photo" -> Modifier // 사진인 경우 별도 처리
                        resolvedTheme == "dark" -> Modifier.background(WidgetThemeColors.darkBackground)
                        resolvedTheme == "light" -> Modifier.background(WidgetThemeColors.lightBackground)
                        else -> Modifier.background(
                            Brush.verticalGradient(
                                colors = listOf(gradientStart, gradientEnd)
                            )
                        )
                    }
                ),
        contentAlignment = Alignment.TopStart
    ) {
        // 사진 배경 (배경이 있고 사진 배경일 때만 표시)
        if (hasPhotoBackground && hasBackground && photoBackgroundDrawable != 0) {
            // Crop scales the photo to cover the whole card; the parts that stick out are cut off
            // by the outer clip.
            Image(
                painter = painterResource(photoBackgroundDrawable),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // 의류 아이콘들 (하단, 각각 내려가게 offset 적용)
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // A positive y offset moves the images down without changing their layout size, so
            // they extend past the bottom edge and the card's rounded clip cuts them.
            val verticalOffset = style.imageOverflowBottom
            
            if (outerIconResId != null) {
                // Both images are centered at the bottom of the same box and overlap. The top
                // image is shifted left by imageOverflowSide and the outer image right by the same
                // amount. The outer image is drawn second, so it is on top where they overlap.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(style.imageSize)
                            .offset(x = -style.imageOverflowSide, y = verticalOffset)
                    )
                    Image(
                        painter = painterResource(outerIconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(style.imageSize)
                            .offset(x = style.imageOverflowSide, y = verticalOffset)
                    )
                }
            } else {
                // With no outer garment, the single top image stays horizontally centered and only
                // gets the vertical offset.
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(style.imageSize)
                        .offset(y = verticalOffset)
                )
            }
        }

        // Declared after the clothing box, so the text is drawn on top of the images.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. 상단 지역명 영역
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = style.topPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When false, the spacer is skipped as well, so the location text is centered on
                // its own with no leading gap.
                if (showGpsIcon) {
                    Image(
                        painter = painterResource(R.drawable.ic_widget_gps_white),
                        contentDescription = null,
                        modifier = Modifier.size(style.gpsIconSize),
                        colorFilter = ColorFilter.tint(effectiveIconTint)
                    )
                    Spacer(modifier = Modifier.width(style.gpsToLocationGap))
                }
                // The style's dp number is reused as sp (for example 12.dp becomes 12.sp). widthIn
                // caps the width so that long names end in an ellipsis on one line.
                Text(
                    text = location,
                    fontSize = style.locationFontSize.value.sp,
                    color = effectiveTertiaryTextColor,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    modifier = Modifier.widthIn(max = style.locationMaxWidth)
                )
            }

            // 2. 핵심 컨텐츠
            Spacer(modifier = Modifier.height(style.locationToSummaryGap))

            // Each child is centered horizontally inside the padded width. The summary's font size
            // is chosen by getMainTextFontSize from the text itself. Because softWrap is false,
            // only explicit line breaks in the summary create new lines, so mainTextMaxLines only
            // limits summaries that contain them.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = style.horizontalPadding),
                verticalArrangement = Arrangement.Top, // 상단부터 위치
                horizontalAlignment = Alignment.CenterHorizontally // 가운데 정렬
            ) {
                // --- Summary 영역 ---
                Text(
                    text = summary,
                    fontSize = style.getMainTextFontSize(summary).value.sp,
                    fontWeight = FontWeight.Bold,
                    color = effectivePrimaryTextColor,
                    textAlign = TextAlign.Center,
                    maxLines = style.mainTextMaxLines,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )

                Spacer(modifier = Modifier.height(style.summaryToTempGap))

                // --- 기온 영역 (핵심 하단) ---
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Icon size and gap come from OutfitLayoutCommon's B values, not from the B
                    // style object.
                    Image(
                        painter = painterResource(weatherIconResId),
                        contentDescription = null,
                        modifier = Modifier.size(OutfitLayoutCommon.weatherIconSizeB)
                    )

                    Spacer(modifier = Modifier.width(OutfitLayoutCommon.weatherIconToTempGapB))

                    // High and low are joined with one space, for example "H 14°" and "L 3°"
                    // become "H 14° L 3°".
                    Text(
                        text = "$tempHigh $tempLow",
                        fontSize = style.tempRangeFontSize.value.sp,
                        color = effectivePrimaryTextColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Each preview renders a 180×180 dp card on white, using the public entry and so going through the
 * font-scale wrapper.
 */
@Preview(
    name = "타입 B - 한국어",
    widthDp = 180,
    heightDp = 180,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun OutfitLayoutTypeBPreview_Korean() {
    // The long location checks ellipsis truncation at locationMaxWidth next to the GPS icon.
    OutfitLayoutTypeBPreview(
        location = "상단에 위치합니다 이름이 길어요",
        summary = "최고로 추워요!",
        tempHigh = "H 14°",
        tempLow = "L 3°"
    )
}

@Preview(
    name = "타입 B - 영어",
    widthDp = 180,
    heightDp = 180,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun OutfitLayoutTypeBPreview_English() {
    // The location already contains literal dots, so this preview shows the text exactly as given;
    // the ellipsis only appears if it overflows.
    OutfitLayoutTypeBPreview(
        location = "MaxcaseMa...",
        summary = "Schnee erwartet!",
        tempHigh = "H 14°",
        tempLow = "L 3°"
    )
}

@Preview(
    name = "타입 B - 한 벌",
    widthDp = 180,
    heightDp = 180,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun OutfitLayoutTypeBPreview_SingleClothes() {
    // Passing null for outerIconResId takes the single-image branch, centering the sweatshirt
    // alone.
    OutfitLayoutTypeBPreview(
        location = "서울시 강남구",
        summary = "눈 소식 있어요~",
        tempHigh = "H 22°",
        tempLow = "L 14°",
        outerIconResId = null
    )
}

@Preview(
    name = "타입 B - 사진",
    widthDp = 180,
    heightDp = 180,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun OutfitLayoutTypeBPreview_Photo() {
    // Neither hasPhotoBackground nor theme is set, so this renders the gradient branch with the
    // two given colors and no photo.
    OutfitLayoutTypeBPreview(
        location = "서울시 강남구",
        summary = "Same as YDA",
        tempHigh = "H 22°",
        tempLow = "L 14°",
        gradientStart = Color(0xFF4A90A4),
        gradientEnd = Color(0xFF3A7A94)
    )
}

@Preview(name = "배경+다크", widthDp = 180, heightDp = 180, backgroundColor = 0xFFFFFFFF)
@Composable
private fun OutfitLayoutTypeBPreview_Dark() {
    // The theme stays "weather", so the dark look comes only from the gradient colors, not from
    // WidgetThemeColors.darkBackground.
    OutfitLayoutTypeBPreview(
        location = "서울시 강남구",
        summary = "어제랑 비슷해요",
        tempHigh = "H 18°",
        tempLow = "L 8°",
        gradientStart = Color(0xFF1A1E22),
        gradientEnd = Color(0xFF101418)
    )
}

@Preview(name = "배경+라이트", widthDp = 180, heightDp = 180, backgroundColor = 0xFFFFFFFF)
@Composable
private fun OutfitLayoutTypeBPreview_Light() {
    // These two colors feed the vertical gradient from top to bottom, since the theme is left at
    // its default.
    val gradientStart = Color(0xFFFFFFFF)  // 하얀색 상단
    val gradientEnd = Color(0xFFF5F5F5)    // 연회색 하단
    // Because the theme stays "weather", the dark text colors passed here are used as given; with
    // theme "light" they would be replaced by WidgetThemeColors values.
    OutfitLayoutTypeBPreview(
        location = "서울시 강남구",
        summary = "어제보다 2° 낮아요",
        tempHigh = "H 18°",
        tempLow = "L 8°",
        gradientStart = gradientStart,
        gradientEnd = gradientEnd,
        primaryTextColor = Style.textColorDark,
        secondaryTextColor = Style.textColorDark.copy(alpha = 0.7f)
    )
}
