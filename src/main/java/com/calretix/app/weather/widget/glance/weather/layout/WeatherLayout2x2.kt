/*
 * Renders the 2x2 Glance weather widget by choosing one of three layouts from the widget state.
 * WeatherLayout2x2 parses the state with WidgetDataParser, then asks WidgetWarningChecker for a
 * warning, and only then picks the warning layout, the empty skeleton or the full renderer, in
 * that order of priority. WeatherLayout2x2Renderer stacks full-size Boxes inside one root Box as
 * layers: the weather icon at the top end, then the refresh and update-time row, the refresh tap
 * area, the footer text and the settings tap area, with later layers drawn over earlier ones.
 * Clicks leave the widget as actionRunCallback actions that carry their inputs as action
 * parameters. The lower-cased theme string picks both the background and the text and icon
 * palette.
 */
package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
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
import androidx.glance.text.TextStyle
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.widget.glance.common.Layout2x2Style
import com.calretix.app.weather.widget.glance.common.OpenAppAction
import com.calretix.app.weather.widget.glance.common.WarningAction
import com.calretix.app.weather.widget.glance.common.WarningLayout
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.glance.common.WidgetFontUtils
import com.calretix.app.weather.widget.glance.common.WidgetParsedData
import com.calretix.app.weather.widget.glance.common.WidgetWarningChecker
import com.calretix.app.weather.widget.glance.common.bottomInfoIconImageProvider
import com.calretix.app.weather.widget.glance.outfit.layout.WidgetThemeColors
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceState
import com.calretix.app.weather.widget.glance.weather.action.RefreshAction
import com.calretix.app.weather.widget.glance.weather.action.SettingsAction

/**
 * 2x2 날씨 위젯 레이아웃
 *
 * 높이 기반 간단한 이진 분기:
 * - size.height < 197dp: 온도 폰트를 4dp 줄인 축소 스케일로 렌더링
 * - 그 외: 2x2 전용 정규 렌더링
 */
@Composable
fun WeatherLayout2x2(
    state: WeatherGlanceState,
    size: DpSize
) {
    // The Glance context is passed into both the parser and the warning checker below.
    val context = LocalContext.current
    // Only the height decides the scale. For example, a 180dp-tall widget gives true and a smaller
    // temperature font. A widget exactly 197dp tall gives false and renders at the regular size.
    val is1x2Scale = size.height < 197.dp

    // 1. 데이터 파싱
    val parsedData = WidgetDataParser.parse(context, state)

    // 2. 통합 경고 체크 (stale 포함)
    val warningType = WidgetWarningChecker.checkWarning(
        context = context,
        isGpsLocation = parsedData?.isGpsLocation ?: false,
        hasNetworkError = false,
        isFavoriteRemoved = state.isFavoriteRemoved,
        hasStaleData = state.isStaleData
    )

    // 3. 렌더링 분기
    when {
        // A warning wins even when parsing succeeded. When parsedData is null, isGpsLocation
        // reaches the checker as false. hasNetworkError is passed as false from this call, so only
        // the GPS flag, favorite removal and stale data feed the check.
        warningType != null -> {
            // The warning type's enum name is sent under KEY_WARNING_TYPE, so WarningAction
            // receives which warning was tapped. Refresh is sent with no parameters, and the
            // loading flag lets the warning layout reflect an ongoing refresh.
            WarningLayout.Warning2x2(
                warningType = warningType,
                radius = 32.dp,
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
        }

        // This branch is reached only when there is no warning and the parser returned null, so it
        // needs no data and shows the skeleton.
        parsedData == null -> {
            WeatherLayout2x2EmptyRenderer()
        }

        else -> {
            // The live widget never passes showTouchArea, so the tap areas stay invisible here.
            // Only isPreview switches the root to its fixed preview size.
            WeatherLayout2x2Renderer(
                data = parsedData,
                is1x2Scale = is1x2Scale,
                isPreview = state.isPreview
            )
        }
    }
}

/**
 * 2x2 날씨 위젯 렌더러
 *
 * - 우상단: 날씨 아이콘 (로딩 중에는 프로그레스)
 * - 좌상단: 새로고침 아이콘 + 업데이트 시간
 * - 좌하단: 위치 / 온도 / 설명 + 하단 정보 행 (설정 아이콘 포함)
 * - 배경(photo/dark/light/기본) = background() 래핑, 텍스트·아이콘 색은 테마별
 *
 * showTouchArea=true이면 새로고침/설정 터치 영역을 반투명 색으로 표시한다.
 */
@Composable
fun WeatherLayout2x2Renderer(
    data: WidgetParsedData,
    is1x2Scale: Boolean = false,
    showTouchArea: Boolean = false,
    isPreview: Boolean = false
) {
    // The context is needed for the photo background lookup, the toFixedSp conversions and
    // bottomInfoIconImageProvider.
    val context = LocalContext.current
    // Layout2x2Style supplies every dimension and font size used below. Changing a value there
    // moves this whole layout.
    val is2x2 = Layout2x2Style
    // Lower-casing lets theme values such as "Photo" or "DARK" match the same branches as "photo"
    // and "dark".
    val themeLower = data.themeType.lowercase()

    // 축소 스케일 → 온도 폰트만 4dp 축소
    val tempFontSize = if (is1x2Scale)
        // Only the temperature text reads tempFontSize. Location, description and bottom-info
        // fonts stay unchanged at the reduced scale.
        is2x2.tempFontSize - 4.dp
    else
        is2x2.tempFontSize

    // 위젯 루트 크기: preview 시 120×137dp 고정
    val rootSizeModifier = if (isPreview) {
        // The preview root gets a fixed 120×137dp box instead of filling the host, so the preview
        // does not depend on the container it is shown in.
        GlanceModifier.size(120.dp, 137.dp)
    } else {
        // A real widget fills whatever size the launcher gives it.
        GlanceModifier.fillMaxSize()
    }

    // Theme background
    val backgroundModifier = if (!data.showBackground) {
        // A bare GlanceModifier adds nothing when chained with then(), so with the background
        // turned off the root is drawn without one.
        GlanceModifier
    } else {
        when (themeLower) {
            "photo" -> {
                // The photo drawable depends on the weather icon number and the "2x2" size tag, so
                // it changes with the weather.
                val photoBgRes = WeatherColorAPI.getWeatherPhotoBackgroundDrawable(
                    context,
                    data.iconNumber,
                    "2x2"
                )
                GlanceModifier.background(ImageProvider(photoBgRes))
            }
            "dark" -> {
                // The same color is used for day and night, so the system dark mode does not
                // change this background. Only the chosen theme does.
                GlanceModifier.background(
                    ColorProvider(
                        day = WidgetThemeColors.darkBackground,
                        night = WidgetThemeColors.darkBackground
                    )
                )
            }
            "light" -> {
                // Same as the dark branch: the light color is pinned for both day and night modes.
                GlanceModifier.background(
                    ColorProvider(
                        day = WidgetThemeColors.lightBackground,
                        night = WidgetThemeColors.lightBackground
                    )
                )
            }
            else -> {
                // 기본 테마: 날씨별 배경 drawable
                GlanceModifier.background(ImageProvider(data.bgDrawableRes))
            }
        }
    }

    // 테마별 텍스트/아이콘 색상
    val textColor = if (themeLower == "light") WidgetThemeColors.lightTextPrimary else WidgetThemeColors.darkTextPrimary
    // Only the "light" theme takes the light palette. "photo", "dark" and any unknown theme all
    // use the dark palette, which suits the photo and weather drawable backgrounds.
    val textColorSecondary = if (themeLower == "light") WidgetThemeColors.lightTextSecondary else WidgetThemeColors.darkTextSecondary
    val textColorTertiary = if (themeLower == "light") WidgetThemeColors.lightTextTertiary else WidgetThemeColors.darkTextTertiary
    // iconTint is applied to the refresh, GPS and settings icons. The weather icon and the
    // bottom-info icon are drawn untinted.
    val iconTint = if (themeLower == "light") WidgetThemeColors.lightIconTint else WidgetThemeColors.darkIconTint

    // Root Box (FrameLayout 역할) - background + widget root 클릭
    Box(
        modifier = rootSizeModifier
            .cornerRadius(is2x2.cornerRadius)
            .then(backgroundModifier)
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(
                        OpenAppAction.KEY_IS_GPS_LOCATION to data.isGpsLocation,
                        OpenAppAction.KEY_LATITUDE to data.latitude,
                        OpenAppAction.KEY_LONGITUDE to data.longitude,
                        OpenAppAction.KEY_WIDGET_TYPE to "weather_2x2"
                    )
                )
            )
    ) {
        // 날씨 아이콘 (우상단)
        // photo 배경에는 날씨별 이미지가 쓰이므로 로딩 중이 아니면 아이콘 생략
        if (!(themeLower == "photo" && data.showBackground && !data.isLoading)) {
            // The icon is hidden only when all three hold: photo theme, background shown and not
            // loading. A photo theme with the background turned off still shows the icon, and
            // loading always shows the spinner.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.TopEnd
            ) {
                // The padding box puts the icon or spinner inset from the top-end corner by
                // weatherIconPadding.
                Box(
                    modifier = GlanceModifier.padding(is2x2.weatherIconPadding)
                ) {
                    if (data.isLoading) {
                        // The spinner sits centered inside a weatherIconSize box, so it takes up
                        // the same slot as the icon it replaces.
                        Box(
                            modifier = GlanceModifier.size(is2x2.weatherIconSize),
                            contentAlignment = Alignment.Center
                        ) {
                            // The spinner is colored from Layout2x2Style.textColor, not from the
                            // theme palette, so it looks the same in every theme.
                            CircularProgressIndicator(
                                modifier = GlanceModifier.size(32.dp),
                                color = ColorProvider(is2x2.textColor, is2x2.textColor)
                            )
                        }
                    } else {
                        // The icon resource comes straight from the parsed data. No theme tint is
                        // applied to it.
                        Image(
                            provider = ImageProvider(data.weatherIconRes),
                            contentDescription = "Weather icon",
                            modifier = GlanceModifier.size(is2x2.weatherIconSize)
                        )
                    }
                }
            }
        }

        // Chrome Layer — 좌상단 새로고침 아이콘 + Update Time (둘 중 하나라도 켜진 경우 Row 렌더).
        // 새로고침 아이콘 자체는 clickable 없음 — 클릭은 아래 터치 영역에서 처리.
        if (data.showRefresh || data.showUpdateTime) {
            // This layer holds only visuals. Refresh taps are caught by the separate tap-area
            // layer drawn after it.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = GlanceModifier.padding(is2x2.contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is drawn only if refresh is enabled. Its tint follows the theme
                    // palette chosen above.
                    if (data.showRefresh) {
                        Image(
                            provider = ImageProvider(R.drawable.ic_widget_refresh),
                            contentDescription = "Refresh",
                            modifier = GlanceModifier.size(is2x2.refreshIconSize),
                            colorFilter = ColorFilter.tint(ColorProvider(iconTint, iconTint))
                        )
                    }
                    // The chromeGap spacer is added even when the refresh icon is hidden, so the
                    // update time is then indented by that gap from the padding edge.
                    if (data.showUpdateTime) {
                        Spacer(modifier = GlanceModifier.width(is2x2.chromeGap))
                        // The 1dp bottom padding raises the text slightly against the centered
                        // row.
                        Text(
                            text = data.updateTime,
                            modifier = GlanceModifier.padding(bottom = 1.dp),
                            style = TextStyle(
                                color = ColorProvider(textColorTertiary, textColorTertiary),
                                fontSize = WidgetFontUtils.toFixedSp(is2x2.updateTimeFontSize, context),
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            }
        }

        // Tap Area Layer (topStart) — 새로고침 클릭 영역
        // showTouchArea일 때만 반투명 빨강으로 영역 표시
        if (data.showRefresh) {
            // Drawn after the chrome layer, this box lies on top of it and receives the refresh
            // tap. It exists only when refresh is shown, so a hidden refresh icon leaves no tap
            // target.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Both branches have the same size and the same RefreshAction. Only the
                // semi-transparent red fill differs, so showing the touch area never changes
                // behavior.
                Box(
                    modifier = if (showTouchArea) {
                        GlanceModifier
                            .size(is2x2.touchAreaSize)
                            .background(ColorProvider(Color(0x40FF0000), Color(0x40FF0000)))
                            .clickable(actionRunCallback<RefreshAction>(actionParametersOf()))
                    } else {
                        GlanceModifier
                            .size(is2x2.touchAreaSize)
                            .clickable(actionRunCallback<RefreshAction>(actionParametersOf()))
                    }
                ) {}
            }
        }

        // Footer Content Layer — 위치/온도/설명 + 하단 정보 행
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            // The footer shares contentPadding with the top row, so both line up on the same left
            // edge.
            Box(modifier = GlanceModifier.padding(is2x2.contentPadding)) {
                Column {
                    Box {
                        // The end padding keeps a locationRowEndPadding gap on the right of the
                        // location row.
                        Row(
                            modifier = GlanceModifier.padding(end = is2x2.locationRowEndPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The GPS marker and its elementGap spacer appear only for GPS
                            // locations. Otherwise the name starts at the padding edge.
                            if (data.isGpsLocation) {
                                Image(
                                    provider = ImageProvider(R.drawable.ic_widget_gps_white),
                                    contentDescription = null,
                                    modifier = GlanceModifier.size(is2x2.gpsIconSize),
                                    colorFilter = ColorFilter.tint(ColorProvider(iconTint, iconTint))
                                )
                                Spacer(modifier = GlanceModifier.width(is2x2.elementGap))
                            }
                            // The location name is limited to one line, so a long name cannot push
                            // the temperature down.
                            Text(
                                text = data.locationName,
                                style = TextStyle(
                                    color = ColorProvider(textColorTertiary, textColorTertiary),
                                    fontSize = WidgetFontUtils.toFixedSp(is2x2.locationFontSize, context),
                                    fontWeight = FontWeight.Medium
                                ),
                                maxLines = 1
                            )
                        }
                        // Temperature
                        Text(
                            text = data.temperature,
                            modifier = GlanceModifier.padding(top = is2x2.tempTopMargin),
                            style = TextStyle(
                                color = ColorProvider(textColor, textColor),
                                fontSize = WidgetFontUtils.toFixedSp(tempFontSize, context),
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // Description — 최대 2줄
                        Text(
                            text = data.weatherDescription,
                            modifier = GlanceModifier.padding(
                                top = is2x2.descTopOffset + 8.dp
                            ),
                            style = TextStyle(
                                color = ColorProvider(textColorSecondary, textColorSecondary),
                                fontSize = WidgetFontUtils.toFixedSp(is2x2.getDescFontSize(data.fontSizeLevel), context),
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 2
                        )
                    }

                    // This gap separates the text block from the bottom info row.
                    Spacer(modifier = GlanceModifier.height(is2x2.descToBottomInfoGap))

                    // 하단 행: 왼쪽(남은 폭 전체)=하단 정보, 오른쪽=설정 아이콘
                    val bottomInfoFontSize = is2x2.getBottomInfoFontSize(data.fontSizeLevel)
                    // The icon and font sizes of the bottom row both scale with fontSizeLevel, so
                    // they grow together.
                    val bottomInfoIconSize = is2x2.getBottomInfoIconSize(data.fontSizeLevel)
                    // The outer row fills the width. The weighted inner row takes whatever space
                    // is left, which pins the settings icon to the right end.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // defaultWeight makes this row shrink before the settings icon does, so a
                        // long bottom-info text is cut off on its single line.
                        Row(
                            modifier = GlanceModifier.defaultWeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The provider receives the flip flag and may mirror the icon
                            // horizontally. The icon gets no theme tint.
                            Image(
                                provider = bottomInfoIconImageProvider(
                                    context,
                                    data.bottomInfoIcon,
                                    data.bottomInfoIconNeedsHorizontalFlip
                                ),
                                contentDescription = null,
                                modifier = GlanceModifier.size(bottomInfoIconSize)
                            )
                            // descToBottomInfoGap is reused here as the horizontal gap between the
                            // icon and the text.
                            Spacer(modifier = GlanceModifier.width(is2x2.descToBottomInfoGap))
                            Text(
                                text = data.bottomInfoText,
                                style = TextStyle(
                                    color = ColorProvider(textColorSecondary, textColorSecondary),
                                    fontSize = WidgetFontUtils.toFixedSp(bottomInfoFontSize, context),
                                    fontWeight = FontWeight.Medium
                                ),
                                maxLines = 1
                            )
                        }
                        // This icon is only the visual. The settings tap is caught by the
                        // bottom-end tap layer drawn last.
                        if (data.showSettings) {
                            Spacer(modifier = GlanceModifier.width(is2x2.bottomInfoToSettingsGap))
                            Image(
                                provider = ImageProvider(R.drawable.ic_widget_setting),
                                contentDescription = "Settings",
                                modifier = GlanceModifier.size(is2x2.settingsIconSize),
                                colorFilter = ColorFilter.tint(ColorProvider(iconTint, iconTint))
                            )
                        }
                    }
                }
            }
        }

        // Tap Area Layer (bottomEnd) — Settings 클릭 영역
        // showTouchArea일 때만 반투명 초록으로 영역 표시
        if (data.showSettings) {
            // Being the last child, this tap layer lies above the footer and catches taps at the
            // bottom-end corner over the settings icon.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // As with refresh, the green fill is the only difference between the branches.
                // Size and SettingsAction are identical.
                Box(
                    modifier = if (showTouchArea) {
                        GlanceModifier
                            .size(is2x2.touchAreaSize)
                            .background(ColorProvider(Color(0x4000FF00), Color(0x4000FF00)))
                            .clickable(actionRunCallback<SettingsAction>(actionParametersOf()))
                    } else {
                        GlanceModifier
                            .size(is2x2.touchAreaSize)
                            .clickable(actionRunCallback<SettingsAction>(actionParametersOf()))
                    }
                ) {}
            }
        }
    }
}

/**
 * 2x2 날씨 위젯 빈 슬롯 렌더러 (파싱된 데이터가 없을 때).
 *
 * 스켈레톤 배경 위에 반투명 흰색 bar 3개를 좌하단에 배치하고,
 * 탭하면 앱을 연다.
 */
@Composable
private fun WeatherLayout2x2EmptyRenderer() {
    // The skeleton shares the corner radius of the full layout, so switching between them keeps
    // the same shape.
    val is2x2 = Layout2x2Style

    // 흰색 alpha 20%
    val bar = Color(0x33FFFFFF)

    // With no parsed data, the tap sends only the widget type. No GPS flag or coordinates are
    // passed to OpenAppAction here. The root always fills its space, even in preview.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(is2x2.cornerRadius)
            .background(ImageProvider(R.drawable.skeleton_weather_bg__2x2))
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(
                        OpenAppAction.KEY_WIDGET_TYPE to "weather_2x2"
                    )
                )
            )
    ) {
        // 우상단 아이콘 자리
        Box(
            modifier = GlanceModifier.fillMaxSize().padding(top = 20.dp, end = 16.dp),
            contentAlignment = Alignment.TopEnd
        ) { }

        // Content bars (bottom-start): 144×30, 144×16, 122×16
        Box(
            modifier = GlanceModifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            // The column stacks to 30+12+16+6+16 = 80dp of bars, anchored bottom-start inside 16dp
            // of padding.
            Column {
                Box(
                    modifier = GlanceModifier
                        .width(144.dp)
                        .height(30.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(day = bar, night = bar))
                ) { }

                Spacer(modifier = GlanceModifier.height(12.dp))
                Box(
                    modifier = GlanceModifier
                        .width(144.dp)
                        .height(16.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(day = bar, night = bar))
                ) { }

                Spacer(modifier = GlanceModifier.height(6.dp))
                Box(
                    modifier = GlanceModifier
                        .width(122.dp)
                        .height(16.dp)
                        .cornerRadius(6.dp)
                        .background(ColorProvider(day = bar, night = bar))
                ) { }
            }
        }
    }
}
