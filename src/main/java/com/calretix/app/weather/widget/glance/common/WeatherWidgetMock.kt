/*
 * Builds sample UI state for the weather widget previews in four sizes: 2x1, 2x2, 4x1 and 4x2. The
 * vals hold fixed Korean or English samples. The getDefault functions build the same kind of
 * sample from a Context instead. Each call reads the first configured locale through isKorean and
 * isFahrenheit, then picks the temperature strings, the dust or clothing icon and tip, and the
 * localized texts. Nothing here is mutable. The vals are created once with the object, while each
 * getDefault call reflects the configuration current at that moment.
 */
package com.calretix.app.weather.widget.glance.common

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.calretix.app.weather.R

/**
 * 날씨 위젯 프리뷰용 목(Mock) 데이터.
 * 실제 날씨 정보가 아닌 임의 값.
 */
object WeatherWidgetMock {

    // ─────────────────────────────────────────────────────────
    // 2x1 프리뷰용 목 데이터
    // ─────────────────────────────────────────────────────────

    val sunny2x1Ko = WeatherWidget2x1UI(
        location = "서울특별시",
        temp = "16°",
        outfitIconRes = R.drawable.fine_dust_icon_eight_level_small_7,
        outfitTip = "매우 나쁨",
        weatherIconRes = R.drawable.widget_weather_icon__sun,
        backgroundColor = Color(0xFF118CFE),
        primaryTextColor = Color(0xFF0076E3),
        isRainBadgeVisible = true,
    )

    /**
     * English counterpart of sunny2x1Ko, with the same temperature and colors. It shows a clothing
     * icon and tip where the Korean sample shows a dust level, matching the non-Korean branch of
     * getDefault2x1.
     */
    val sunny2x1En = WeatherWidget2x1UI(
        location = "New York City",
        temp = "16°",
        outfitIconRes = R.drawable.ic_clothes_thin_jacket,
        outfitTip = "Thin Jacket",
        weatherIconRes = R.drawable.widget_weather_icon__sun,
        backgroundColor = Color(0xFF118CFE),
        primaryTextColor = Color(0xFF0076E3),
        isRainBadgeVisible = true,
    )

    /**
     * Passes no isRainBadgeVisible, so it takes the WeatherWidget2x1UI constructor default, unlike
     * the sunny samples, which set it to true.
     */
    val cloudy2x1 = WeatherWidget2x1UI(
        location = "강남구",
        temp = "18°",
        outfitIconRes = R.drawable.fine_dust_icon_eight_level_small_4,
        outfitTip = "보통",
        weatherIconRes = R.drawable.widget_weather_icon__cloud,
        backgroundColor = Color(0xFF78909C),
        primaryTextColor = Color(0xFF546E7A),
    )

    /**
     * Like cloudy2x1, it leaves isRainBadgeVisible at the constructor default. Only the location,
     * temperature, dust level, icon and the two colors differ.
     */
    val rainy2x1 = WeatherWidget2x1UI(
        location = "서초구",
        temp = "15°",
        outfitIconRes = R.drawable.fine_dust_icon_eight_level_small_5,
        outfitTip = "나쁨",
        weatherIconRes = R.drawable.widget_weather_icon__rain,
        backgroundColor = Color(0xFF546E7A),
        primaryTextColor = Color(0xFF37474F),
    )

    // ─────────────────────────────────────────────────────────
    // 2x2 프리뷰용 목 데이터
    // ─────────────────────────────────────────────────────────

    val default2x2Ko = WeatherWidget2x2UI(
        location = "서울특별시",
        currentTemp = "16°",
        rainComingSoon = "곧 비가 올 거예요!",
        outfitIconRes = R.drawable.fine_dust_icon_eight_level_small_7,
        outfitTip = "매우 나쁨",
        weatherIconRes = R.drawable.widget_weather_icon__sun,
        backgroundColor = Color(0xFF118CFE),
        fillMaxHeightItemBg = true,
    )

    // ─────────────────────────────────────────────────────────
    // 4x2 프리뷰용 목 데이터
    // ─────────────────────────────────────────────────────────

    val default4x2Ko = WeatherWidget4x2UI(
        location = "서울특별시",
        currentTemp = "16°",
        rainComingSoon = "곧 비가 올 거예요!",
        outfitIconRes = R.drawable.fine_dust_icon_eight_level_small_7,
        outfitTip = "매우 나쁨",
        weatherIconRes = R.drawable.widget_weather_icon__sun,
        rainComingSoonVisible = true,
        hourlyData = listOf(
            HourlyForecastItemUI(
                time = "13시",
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                temp = "15°",
            ),
            HourlyForecastItemUI(
                time = "14시",
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                temp = "17°",
            ),
            HourlyForecastItemUI(
                time = "15시",
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                temp = "18°",
            ),
        ),
        dailyData = listOf(
            DailyForecastItemUI(
                dayName = "화",
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                tempLow = "13°",
                tempHigh = "18°",
            ),
            DailyForecastItemUI(
                dayName = "수",
                weatherIconRes = R.drawable.widget_weather_icon__rain,
                tempLow = "11°",
                tempHigh = "15°",
            ),
        ),
        backgroundColor = Color(0xFF118CFE),
        fillMaxHeightItemBg = true,
    )

    // ─────────────────────────────────────────────────────────
    // 4x1 프리뷰용 목 데이터
    // ─────────────────────────────────────────────────────────

    val default4x1Ko = WeatherWidget4x1UI(
        location = "서울특별시",
        currentTemp = "16°",
        rainComingSoon = "곧 비가 올 거예요!",
        outfitIconRes = R.drawable.fine_dust_icon_eight_level_small_7,
        outfitTip = "매우 나쁨",
        weatherIconRes = R.drawable.widget_weather_icon__sun,
        rainComingSoonVisible = true,
        isDustQualityText = true,
        fillMaxHeightItemBg = true,
        backgroundColor = Color(0xFF118CFE),
        primaryTextColor = Color(0xFF0076E3),
    )

    // ─────────────────────────────────────────────────────────
    // 통합 진입점 - 파라미터로 목 데이터 생성
    // ─────────────────────────────────────────────────────────

    private fun isKorean(context: Context): Boolean {
        // Compares only the language code of the primary locale, so any Korean locale matches
        // whatever its country is.
        return context.resources.configuration.locales[0].language == "ko"
    }

    /**
     * Locale-aware version of sunny2x1Ko/sunny2x1En, with the location and tip text taken from
     * string resources instead of literals.
     */
    fun getDefault2x1(context: Context): WeatherWidget2x1UI {
        val isFahrenheit = isFahrenheit(context)
        // 61° is 16°C converted and rounded: 16 × 9/5 + 32 = 60.8.
        val tempStr = if (isFahrenheit) "61°" else "16°"
        // The when has only an else branch, so every call returns this single sample.
        return when {
            else -> WeatherWidget2x1UI(
                location = context.getString(R.string.widget_preview_location),
                temp = tempStr,
                outfitIconRes = if (isKorean(context)) R.drawable.fine_dust_icon_eight_level_small_7 else R.drawable.ic_clothes_thin_jacket,
                outfitTip = context.getString(
                    if (isKorean(context)) {
                        // Korean locales get the dust-level text, paired with the dust icon chosen
                        // above. If one of the two conditions changes without the other, icon and
                        // tip stop matching.
                        R.string.misemise_eight_level_7_description
                    } else {
                        // All other locales get the clothing tip, paired with
                        // ic_clothes_thin_jacket above.
                        R.string.clothes_thin_jacket
                    },
                ),
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                backgroundColor = Color(0xFF118CFE),
                primaryTextColor = Color(0xFF0076E3),
                isRainBadgeVisible = true,
            )
        }
    }

    /**
     * Unlike getDefault2x1 and getDefault4x1, this passes no primaryTextColor and sets
     * fillMaxHeightItemBg, so the text color comes from the WeatherWidget2x2UI default.
     */
    fun getDefault2x2(context: Context): WeatherWidget2x2UI {
        val isFahrenheit = isFahrenheit(context)
        // Same conversion as in getDefault2x1: 16°C shows as 61° under isFahrenheit.
        val tempStr = if (isFahrenheit) "61°" else "16°"
        // Single else branch, so the result does not vary beyond the locale-driven values.
        return when {
            else -> WeatherWidget2x2UI(
                location = context.getString(R.string.widget_preview_location),
                currentTemp = tempStr,
                rainComingSoon = context.getString(R.string.key_rain_coming_soon),
                outfitIconRes = if (isKorean(context)) R.drawable.fine_dust_icon_eight_level_small_7 else R.drawable.ic_clothes_thin_jacket,
                outfitTip = context.getString(
                    if (isKorean(context)) {
                        // Korean branch, kept in step with the dust icon chosen for outfitIconRes.
                        R.string.misemise_eight_level_7_description
                    } else {
                        // Non-Korean branch, kept in step with the clothing icon.
                        R.string.clothes_thin_jacket
                    },
                ),
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                backgroundColor = Color(0xFF118CFE),
                fillMaxHeightItemBg = true,
            )
        }
    }

    /**
     * Besides the tip and icon, isDustQualityText also follows isKorean. For Korean the tip is
     * flagged as dust-quality text; for other locales it is a clothing tip.
     */
    fun getDefault4x1(context: Context): WeatherWidget4x1UI {
        val isFahrenheit = isFahrenheit(context)
        // 16°C or 61°F, the same pair the other factories use.
        val tempStr = if (isFahrenheit) "61°" else "16°"
        // Only the else branch exists, so every call builds this one 4x1 sample.
        return when {
            else -> WeatherWidget4x1UI(
                location = context.getString(R.string.widget_preview_location),
                currentTemp = tempStr,
                rainComingSoon = context.getString(R.string.key_rain_coming_soon),
                outfitIconRes = if (isKorean(context)) R.drawable.fine_dust_icon_eight_level_small_7 else R.drawable.ic_clothes_thin_jacket,
                outfitTip = context.getString(
                    if (isKorean(context)) {
                        // Dust-level description for Korean locales, matching isDustQualityText =
                        // true below.
                        R.string.misemise_eight_level_7_description
                    } else {
                        // Clothing tip for other locales, where isDustQualityText becomes false.
                        R.string.clothes_thin_jacket
                    },
                ),
                weatherIconRes = R.drawable.widget_weather_icon__sun,
                rainComingSoonVisible = true,
                isDustQualityText = isKorean(context),
                fillMaxHeightItemBg = true,
                backgroundColor = Color(0xFF118CFE),
                primaryTextColor = Color(0xFF0076E3),
            )
        }
    }

    /**
     * isLightTheme swaps every weather icon, both hourly and daily, to its white-theme drawable.
     * It defaults to false, which gives the same icons the other factories use.
     */
    fun getDefault4x2(
        context: Context,
        isLightTheme: Boolean = false
    ): WeatherWidget4x2UI {
        // All temperature strings below are chosen once from this flag, so the whole sample stays
        // in one unit.
        val isFahrenheit = isFahrenheit(context)
        val tempStr = if (isFahrenheit) "61°" else "16°"
        // The Celsius values round-convert to the Fahrenheit ones: 15→59, 17→62.6≈63, 18→64.4≈64,
        // 13→55.4≈55, 11→51.8≈52.
        val tempLow = if (isFahrenheit) "59°" else "15°"
        // Used only for the second hourly slot.
        val temp2 = if (isFahrenheit) "63°" else "17°"
        // Shared by the third hourly slot and Tuesday's high, so editing it changes both.
        val temp3 = if (isFahrenheit) "64°" else "18°"
        val tempDailyLow = if (isFahrenheit) "55°" else "13°"
        // Wednesday's low. Its high reuses tempLow (15° or 59°), which is also the first hourly
        // value.
        val tempDailyLow2 = if (isFahrenheit) "52°" else "11°"
        // Read once and used for the rainComingSoon field.
        val rainComingSoon = context.getString(R.string.key_rain_coming_soon)

        // The single else branch always yields this 4x2 sample.
        return when {
            else -> {
                // Three hourly items and two daily items, with every label taken from string
                // resources so they follow the locale.
                WeatherWidget4x2UI(
                    location = context.getString(R.string.widget_preview_location),
                    currentTemp = tempStr,
                    rainComingSoon = rainComingSoon,
                    outfitIconRes = if (isKorean(context)) R.drawable.fine_dust_icon_eight_level_small_7 else R.drawable.ic_clothes_thin_jacket,
                    outfitTip = context.getString(
                        if (isKorean(context)) {
                            // Korean branch, matched to the dust icon for outfitIconRes.
                            R.string.misemise_eight_level_7_description
                        } else {
                            // Non-Korean branch, matched to the clothing icon.
                            R.string.clothes_thin_jacket
                        },
                    ),
                    weatherIconRes = if (isLightTheme) {
                        // The main icon uses the white-theme sun only when isLightTheme is true.
                        R.drawable.widget_white_theme_weather_icon__sun
                    } else {
                        R.drawable.widget_weather_icon__sun
                    },
                    rainComingSoonVisible = true,
                    hourlyData = listOf(
                        HourlyForecastItemUI(
                            time = context.getString(R.string.widget_preview_hourly_time01),
                            weatherIconRes = if (isLightTheme) {
                                // The same theme switch is repeated for each hourly item, so a
                                // light preview never mixes icon sets.
                                R.drawable.widget_white_theme_weather_icon__sun
                            } else {
                                R.drawable.widget_weather_icon__sun
                            },
                            temp = tempLow,
                        ),
                        HourlyForecastItemUI(
                            time = context.getString(R.string.widget_preview_hourly_time02),
                            weatherIconRes = if (isLightTheme) {
                                // Second hourly slot, with the same sun icon under the same theme
                                // rule.
                                R.drawable.widget_white_theme_weather_icon__sun
                            } else {
                                R.drawable.widget_weather_icon__sun
                            },
                            temp = temp2,
                        ),
                        HourlyForecastItemUI(
                            time = context.getString(R.string.widget_preview_hourly_time03),
                            weatherIconRes = if (isLightTheme) {
                                // Third hourly slot, whose temperature temp3 is also Tuesday's
                                // high.
                                R.drawable.widget_white_theme_weather_icon__sun
                            } else {
                                R.drawable.widget_weather_icon__sun
                            },
                            temp = temp3,
                        ),
                    ),
                    dailyData = listOf(
                        DailyForecastItemUI(
                            dayName = context.getString(R.string.widget_week_tuesday),
                            weatherIconRes = if (isLightTheme) {
                                // Tuesday shows sun, following the theme switch like the hourly
                                // items.
                                R.drawable.widget_white_theme_weather_icon__sun
                            } else {
                                R.drawable.widget_weather_icon__sun
                            },
                            tempLow = tempDailyLow,
                            tempHigh = temp3,
                        ),
                        DailyForecastItemUI(
                            dayName = context.getString(R.string.widget_week_wednesday),
                            weatherIconRes = if (isLightTheme) {
                                // Wednesday is the only rain icon in the sample, and it gets its
                                // own white-theme variant.
                                R.drawable.widget_white_theme_weather_icon__rain
                            } else {
                                // Default rain icon when isLightTheme is false, as in the
                                // default4x2Ko sample.
                                R.drawable.widget_weather_icon__rain
                            },
                            tempLow = tempDailyLow2,
                            tempHigh = tempLow,
                        ),
                    ),
                    backgroundColor = Color(0xFF118CFE),
                    fillMaxHeightItemBg = true,
                )
            }
        }
    }

    /**
     * Only en-US and es-US count as Fahrenheit. Every other locale, including English without the
     * US country code, falls back to Celsius.
     */
    private fun isFahrenheit(context: Context): Boolean {
        // Uses the first locale of the configuration, the same one isKorean checks.
        val locale = context.resources.configuration.locales[0]
        return (locale.language == "en" && locale.country == "US") ||
            (locale.language == "es" && locale.country == "US")
    }
}
