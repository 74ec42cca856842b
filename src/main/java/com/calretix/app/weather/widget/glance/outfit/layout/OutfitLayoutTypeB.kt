/*
 * Draws the 2x2 outfit widget, type B, with Glance. The state is first parsed into
 * OutfitParsedData. Then one of three views is chosen in a fixed order: a warning layout if
 * WidgetWarningChecker reports one, a skeleton if there is no location name yet, and otherwise the
 * full layout. For the full layout, OutfitLayoutTypeB works out the background, text colours, GPS
 * tint and weather icon from the theme. It hands these to TypeBContent, which stacks a
 * clothing-image layer under a text column. Tapping the full layout or the skeleton runs
 * OpenOutfitAppAction, but only the full layout adds GPS and coordinate parameters.
 */
package com.calretix.app.weather.widget.glance.outfit.layout

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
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
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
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
 * Short alias so every size, colour and font value below is read from OutfitLayoutTypeBStyle.
 */
private val Style = OutfitLayoutTypeBStyle

/**
 * 코디 위젯 2x2 타입B 레이아웃
 *
 * 정적 의상 이미지를 표시.
 * @param size 위젯 크기
 */
@Composable
fun OutfitLayoutTypeB(
    state: OutfitGlanceState,
    size: DpSize
) {
    val context = LocalContext.current
    // The gender flag is passed on its own, next to the whole state, so the parser receives it
    // explicitly.
    val data = OutfitDataParser.parse(context, state, state.isMale)

    // The GPS flag, the favourite-removed flag and the stale-data flag feed the check, along with
    // a fixed false argument. Any non-null result replaces the whole widget.
    val warningType = WidgetWarningChecker.checkWarning(
        context,
        data.isGpsLocation,
        false,
        state.isFavoriteRemoved,
        state.isStaleData
    )

    if (warningType != null) {
        // The warning view gets two callbacks. The action callback carries the warning type by its
        // enum name so WarningAction can tell which warning was tapped. The refresh callback
        // carries no parameters.
        WarningLayout.Warning2x2(
            warningType = warningType,
            radius = Style.cornerRadius,
            onActionClick = actionRunCallback<WarningAction>(
                actionParametersOf(
                    WarningAction.KEY_WARNING_TYPE to warningType.name
                )
            ),
            onRefreshClick = actionRunCallback<RefreshAction>(
                actionParametersOf()
            ),
            isLoading = state.isLoading
        )
        // The early return keeps the skeleton and the outfit content from being drawn under the
        // warning.
        return
    }

    // Only the location name is tested here, so a parse that has a location but no other fields
    // still gets the full layout.
    if (data.locationName == null) {
        OutfitTypeBSkeletonRenderer()
        return
    }

    // Theme names are compared in lower case, so "Light" and "LIGHT" both count as light.
    // isLightTheme ignores showBackground, so dark text is still used on a light theme even when
    // no background is drawn.
    val isLightTheme = state.themeType.lowercase() == "light"
    // Branch order matters: when showBackground is false the modifier adds nothing for any theme.
    // Only after that do "photo", "dark" and "light" pick their backgrounds. Any other theme name
    // falls through to the weather-based drawable.
    val backgroundModifier = when {
        !state.showBackground -> GlanceModifier
        state.themeType.lowercase() == "photo" -> {
            // A missing icon number falls back to 1, so a photo background is still resolved. The
            // "2x2" argument selects the drawable for this widget size.
            val baseIconNumber = data.iconNumber ?: 1
            GlanceModifier.background(
                ImageProvider(
                    WeatherColorAPI.getPhotoBackgroundDrawable(context, baseIconNumber, "2x2"))
            )
        }
        state.themeType.lowercase() == "dark" -> {
            // The same colour is passed for both day and night slots, so the system dark mode does
            // not change the background.
            GlanceModifier.background(ColorProvider(WidgetThemeColors.darkBackground, WidgetThemeColors.darkBackground))
        }
        state.themeType.lowercase() == "light" -> {
            GlanceModifier.background(ColorProvider(WidgetThemeColors.lightBackground, WidgetThemeColors.lightBackground))
        }
        else -> {
            // 기타 테마: 날씨 기반 배경
            val baseIconNumber = data.iconNumber ?: 1
            GlanceModifier.background(
                ImageProvider(
                    WeatherColorAPI.getBackgroundDrawable(baseIconNumber))
            )
        }
    }

    // 테마에 따른 텍스트 색상
    val mainTextColor = if (isLightTheme) {
        // Day and night slots get the same colour here as well, so the text colour follows only
        // the widget theme.
        ColorProvider(Style.textColorDark, Style.textColorDark)
    } else {
        ColorProvider(Style.textColorPrimary, Style.textColorPrimary)
    }

    // 라이트 테마 배경일 때는 반투명 어두운 텍스트 사용
    val locationTextColor = if (isLightTheme && state.showBackground) {
        // The 70 percent alpha applies only when the light theme and the background are both on. A
        // light theme with the background off uses the secondary colour instead.
        ColorProvider(Style.textColorDark.copy(alpha = 0.7f), Style.textColorDark.copy(alpha = 0.7f))
    } else {
        ColorProvider(Style.textColorSecondary, Style.textColorSecondary)
    }

    // GPS 아이콘 틴트 색상
    val gpsIconTintColor = if (isLightTheme) {
        // The tint is a plain Color; it is wrapped in a ColorProvider only where the GPS icon's
        // colour filter is built.
        WidgetThemeColors.lightIconTint
    } else {
        WidgetThemeColors.darkIconTint
    }

    // 테마에 따른 날씨 아이콘
    val baseIconNumber = data.iconNumber ?: 1
    // The icon lookup uses the same fallback of 1 for a missing icon number. A result of 0 is
    // treated in TypeBContent as "no icon".
    val weatherIconResId = if (isLightTheme) {
        WeatherAPI.getWidgetWeatherIcon_whiteTheme(context, baseIconNumber)
    } else {
        WeatherAPI.getWidgetWeatherIcon(context, baseIconNumber)
    }

    // The modifiers run in order: fill, round the corners, apply the theme background, then attach
    // the tap. The tap sends the GPS flag, the parsed coordinates and the widget type "outfit_b"
    // to OpenOutfitAppAction.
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
                        OpenOutfitAppAction.KEY_WIDGET_TYPE to "outfit_b"
                    )
                )
            )
    ) {
        TypeBContent(
            context = context,
            data = data,
            size = size,
            mainTextColor = mainTextColor,
            locationTextColor = locationTextColor,
            weatherIconResId = weatherIconResId,
            gpsIconTintColor = gpsIconTintColor
        )
    }
}

/**
 * Two full-size children share one Box. The text Column comes second, so it is drawn over the
 * clothing layer, which is pinned to the bottom centre.
 */
@Composable
private fun TypeBContent(
    context: android.content.Context,
    data: OutfitParsedData,
    size: DpSize,
    mainTextColor: ColorProvider,
    locationTextColor: ColorProvider,
    weatherIconResId: Int,
    gpsIconTintColor: Color
) {
    Box(modifier = GlanceModifier.fillMaxSize()) {
        // 정적 의상 이미지 (하단, Box 중앙 정렬로 위젯 정중앙에 배치)
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            when {
                // The loading check comes first, so a progress ring in an imageSize box replaces
                // the clothes even when image ids are present.
                data.isLoading -> {
                    // 로딩 중: 원형 프로그레스 표시
                    Box(
                        modifier = GlanceModifier.size(Style.imageSize),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(32.dp),
                            color = mainTextColor
                        )
                    }
                }
                // An id of 0 means "no image". The pair needs both ids. With outer 5 and top 0,
                // neither this branch nor the next one matches, so nothing is drawn.
                data.outerImageResId != 0 && data.topImageResId != 0 -> {
                    // 이중 레이어 (겉옷 + 상의)
                    ClothesImagePair(data.topImageResId, data.outerImageResId)
                }
                data.topImageResId != 0 -> {
                    // 단일 레이어 (상의만)
                    ClothesImageSingle(data.topImageResId)
                }
                // else: 데이터 없음 → 이미지 미표시 (하단 유지)
            }
        }

        // 텍스트 콘텐츠 (상단)
        Column(
            modifier = GlanceModifier.fillMaxSize()
        ) {
            // 상단 여백 + 위치
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(top = Style.topPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 위치 (최대 너비 제한, 한 줄)
                Row(
                    modifier = GlanceModifier.width(Style.locationMaxWidth),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 위치 텍스트 (GPS 위치면 아이콘 함께 표시)
                    val locationText = data.locationName

                    // For a GPS location the tinted icon and a gap come before the name, inside
                    // the same fixed-width row. This leaves less width for the single-line name.
                    if (data.isGpsLocation) {
                        Image(
                            provider = ImageProvider(R.drawable.ic_widget_gps_white),
                            contentDescription = null,
                            modifier = GlanceModifier.size(Style.gpsIconSize),
                            colorFilter = ColorFilter.tint(ColorProvider(gpsIconTintColor))
                        )
                        Spacer(modifier = GlanceModifier.width(Style.gpsToLocationGap))
                    }

                    // The elvis fallback gives Text a non-null string. The layout only reaches
                    // this point once the location name was non-null.
                    Text(
                        text = locationText ?: "",
                        style = TextStyle(
                            color = locationTextColor,
                            fontSize = WidgetFontUtils.toFixedSp(
                                    Style.locationFontSize,
                                    context
                                ),
                            fontWeight = FontWeight.Medium
                        ),
                        maxLines = 1
                    )
                }
            }

            // 위치-날씨 사이 간격
            Spacer(modifier = GlanceModifier.height(Style.locationToSummaryGap))

            // 날씨 요약 + 체감온도 (상단 정렬)
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(horizontal = Style.horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 날씨 요약 (길이에 따라 글자 크기 조정)
                Text(
                    text = data.weatherSummary,
                    style = TextStyle(
                        color = mainTextColor,
                        fontSize = WidgetFontUtils.toFixedSp(
                                Style.getMainTextFontSize(data.weatherSummary),
                                context
                            ),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = Style.mainTextMaxLines
                )

                // 요약-온도 사이 간격
                Spacer(modifier = GlanceModifier.height(Style.summaryToTempGap))

                // 날씨 아이콘 + 체감 기온 (가로 배치, 아이콘 리소스가 없으면 아이콘 미표시)
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When no icon resource was found, both the icon and its trailing gap are
                    // skipped, so the temperature text stays centred on its own.
                    if (weatherIconResId != 0) {
                        Image(
                            provider = ImageProvider(weatherIconResId),
                            contentDescription = null,
                            modifier = GlanceModifier.size(OutfitLayoutCommon.weatherIconSizeB)
                        )
                        Spacer(modifier = GlanceModifier.width(OutfitLayoutCommon.weatherIconToTempGapB))
                    }
                    // 체감온도: 최고/최저가 같으면 단일 표시, 다르면 최고/최저 함께 표시
                    val highValue = data.feelsLikeHighValue
                    val lowValue = data.feelsLikeLowValue
                    // With high 23 and low 23 this shows "23°". With high 25 and low 18 it shows
                    // the preformatted feelsLikeHigh and feelsLikeLow strings joined by a space.
                    // If both values are null they are equal, but the null check sends them to the
                    // else branch.
                    Text(
                        text = if (highValue == lowValue && highValue != null) {
                            "${highValue}°"
                        } else {
                            "${data.feelsLikeHigh} ${data.feelsLikeLow}"
                        },
                        style = TextStyle(
                            color = mainTextColor,
                            fontSize = WidgetFontUtils.toFixedSp(
                                    Style.tempRangeFontSize,
                                    context
                                ),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}

/**
 * 이중 의상 이미지 (상의 + 겉옷)
 * Composite 이미지: 투명 배경
 */
@Composable
private fun ClothesImagePair(
    topImageResId: Int,
    outerImageResId: Int
) {
    // Each inner box is smaller than imageSize by the overflow amounts, while the image inside
    // keeps the full imageSize. This makes the image larger than its box, and the box alignment
    // decides which edge it is anchored to.
    val innerBoxWidth = Style.imageSize - Style.imageOverflowSide
    val innerBoxHeight = Style.imageSize - Style.imageOverflowBottom

    // Both layers fill the same width and sit at the bottom. The second layer is declared later,
    // so the outer garment is drawn over the top garment wherever they overlap.
    Box(
        modifier = GlanceModifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // 첫 번째 레이어 - 왼쪽 절반 위치, 우측 정렬
        Box(
            modifier = GlanceModifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomStart
        ) {
            // This box sits at the bottom-left. Its TopEnd alignment anchors the image's top and
            // right edges, so the extra width lies toward the left and the extra height toward the
            // bottom.
            Box(
                modifier = GlanceModifier.width(innerBoxWidth).height(innerBoxHeight),
                contentAlignment = Alignment.TopEnd
            ) {
                Image(
                    provider = ImageProvider(topImageResId),
                    contentDescription = null,
                    modifier = GlanceModifier.size(Style.imageSize),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // 두 번째 레이어 - 오른쪽 절반 위치, 좌측 정렬
        Box(
            modifier = GlanceModifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // This is the mirror of the first layer: the box sits at the bottom-right and TopStart
            // anchors the image's top and left edges.
            Box(
                modifier = GlanceModifier.width(innerBoxWidth).height(innerBoxHeight),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    provider = ImageProvider(outerImageResId),
                    contentDescription = null,
                    modifier = GlanceModifier.size(Style.imageSize),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * 단일 의상 이미지 (상의만)
 * Composite 이미지: 투명 배경
 */
@Composable
private fun ClothesImageSingle(
    imageResId: Int
) {
    // The box is a full imageSize wide but shorter by imageOverflowBottom. TopCenter keeps the
    // image's top edge and horizontal centre fixed, so the extra height lies toward the bottom.
    Box(
        modifier = GlanceModifier.size(
            Style.imageSize,
            Style.imageSize - Style.imageOverflowBottom
        ),
        contentAlignment = Alignment.TopCenter
    ) {
        Image(
            provider = ImageProvider(imageResId),
            contentDescription = null,
            modifier = GlanceModifier.size(Style.imageSize),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * 코디 위젯 Type B 스켈레톤 UI
 */
@Composable
private fun OutfitTypeBSkeletonRenderer() {
    // One translucent colour is used for every placeholder bar, and each bar passes it for both
    // day and night.
    val skeletonColor = Color(0x33FFFFFF)

    // The skeleton's tap sends only the widget type, because no location or coordinates have been
    // parsed yet.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(Style.cornerRadius)
            .background(ImageProvider(R.drawable.skeleton_weather_bg__2x2))
            .clickable(
                actionRunCallback<OpenOutfitAppAction>(
                    actionParametersOf(
                        OpenOutfitAppAction.KEY_WIDGET_TYPE to "outfit_b"
                    )
                )
            )
    ) {
        // 의상 이미지 영역 (하단)
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {}

        // 텍스트 콘텐츠 (상단)
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The placeholders mirror the real layout: a location bar, a gap, then a temperature
            // row with a progress ring.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 위치 스켈레톤
                Box(
                    modifier = GlanceModifier
                        .width(92.dp)
                        .height(16.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(skeletonColor, skeletonColor))
                ) {}
                // This 10dp gap stands in for the location-to-summary spacing of the real layout.
                Spacer(modifier = GlanceModifier.height(10.dp))

                // 체감온도 행 스켈레톤
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 기온 정보 스켈레톤
                    Box(
                        modifier = GlanceModifier
                            .defaultWeight()
                            .height(30.dp)
                            .cornerRadius(6.dp)
                            .background(ColorProvider(skeletonColor, skeletonColor))
                    ) {}

                    // The spacer keeps the bar from touching the ring; its width is subtracted
                    // before the weighted bar is sized.
                    Spacer(modifier = GlanceModifier.width(6.dp))

                    // 로딩 표시
                    CircularProgressIndicator(
                        modifier = GlanceModifier.size(38.dp),
                        color = ColorProvider(Color.White, Color.White)
                    )
                }
            }
        }
    }
}
