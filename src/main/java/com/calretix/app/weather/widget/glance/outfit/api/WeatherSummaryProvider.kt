/*
 * Chooses one localized outfit summary string for the widget by testing conditions in a fixed
 * priority order and returning the first that matches. All inputs are collected up front from
 * HourlyDataFilter and the current condition's 24-hour temperature difference. The order runs:
 * worst bad weather, poor air quality (Korean locale only), UV index of 6 or more, a day-over-day
 * change of 10 or more, extreme feels-like values, a change of 6 or more, a wide min/max gap, then
 * a general band based on the maximum feels-like value. Private helpers map the winning condition
 * to a string resource.
 */
package com.calretix.app.weather.widget.glance.outfit.api

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import java.util.Locale
import kotlin.math.abs

object WeatherSummaryProvider {
    
    fun getWeatherSummary(context: Context, responseData: ResponseData?): String {
        if (responseData == null) {
            return context.getString(R.string.outfit_summary_similar_yesterday)
        }

        val weatherData = responseData.weatherData?.data?.currentCondition
        
        // A missing difference counts as 0, which skips both difference checks further down.
        val temperatureDiff = weatherData?.temperature24HourDifference ?: 0
        val (minFeelsLike, maxFeelsLike) = HourlyDataFilter.getFeelsLikeRange(context, responseData)
        val (hasBadWeather, badWeatherType) = HourlyDataFilter.getWorstBadWeather(context, responseData)
        val hasBadAirQuality = HourlyDataFilter.hasBadAirQuality(context, responseData)
        val maxUvIndex = HourlyDataFilter.getMaxUvIndex(context, responseData)

        // 1. 나쁜 날씨 (최우선)
        if (hasBadWeather && badWeatherType != null) {
            val weatherWarning = getBadWeatherSummary(context, badWeatherType)
            // An unrecognised bad-weather type yields null here, so evaluation falls through to
            // the air quality check.
            if (weatherWarning != null) return weatherWarning
        }

        // 2. 나쁜 공기질 (한국어 전용 메시지)
        val isKorean = isKoreanLocale(context)
        if (isKorean && hasBadAirQuality) {
            return context.getString(R.string.outfit_summary_mask_required)
        }

        // 3. 강한 자외선
        if (maxUvIndex >= 6) {
            return context.getString(R.string.outfit_summary_apply_sunscreen)
        }

        // 4. 극심한 전날 대비 변화
        if (abs(temperatureDiff) >= 10) {
            // Sign picks the arrow and magnitude is shown, e.g. −12 gives the lower arrow with 12.
            return getTemperatureDiffSummary(context, temperatureDiff, isCaution = true)
        }

        // 5. 체감 기온 (매우 덥거나 매우 추울 때 - 1단계 강화 수준)
        val extremeWeather = getExtremeTemperatureSummary(context, maxFeelsLike, minFeelsLike)
        if (extremeWeather != null) return extremeWeather

        // 6. 보통의 전날 대비 변화
        if (abs(temperatureDiff) >= 6) {
            // Only magnitudes 6–9 get here, because 10 and above already returned and extreme
            // temperatures are checked in between.
            return getTemperatureDiffSummary(context, temperatureDiff, isCaution = false)
        }

        // 7. 큰 일교차
        if (minFeelsLike <= 13 && maxFeelsLike > 23) {
            // Example: min 10 and max 25 qualify; a max of exactly 23 does not, because the upper
            // test is strict.
            return context.getString(R.string.outfit_summary_big_temp_gap)
        }

        // 8. 일반적인 체감 온도 설명 (적당한 온도 포함)
        return getFeelsLikeSummary(context, maxFeelsLike)
    }
    
    private fun getBadWeatherSummary(context: Context, weatherType: Int): String? {
        // Rain, rain with thunder and rain with snow all share the umbrella message; types that
        // are not bad weather return null.
        return when {
            WeatherIconUtils.isStormIcon(weatherType) -> context.getString(R.string.outfit_summary_storm_warning)
            WeatherIconUtils.isHailIcon(weatherType) -> context.getString(R.string.outfit_summary_hail_warning)
            WeatherIconUtils.isRainThunderIcon(weatherType) -> context.getString(R.string.outfit_summary_bring_umbrella)
            WeatherIconUtils.isRainSnowIcon(weatherType) -> context.getString(R.string.outfit_summary_bring_umbrella)
            WeatherIconUtils.isSnowIcon(weatherType) -> context.getString(R.string.outfit_summary_snow_expected)
            WeatherIconUtils.isRainIcon(weatherType) -> context.getString(R.string.outfit_summary_bring_umbrella)
            else -> null
        }
    }
    
    private fun getTemperatureDiffSummary(context: Context, diff: Int, isCaution: Boolean): String {
        // The format argument is always non-negative; direction comes only from which string
        // resource is chosen.
        val absDiff = abs(diff)
        return when {
            diff > 0 -> {
                context.getString(R.string.temperature_diff_higher_arrow, absDiff)
            }
            diff < 0 -> {
                context.getString(R.string.temperature_diff_lower_arrow, absDiff)
            }
            else -> {
                context.getString(R.string.temperature_diff_same_short)
            }
        }
    }
    
    private fun getExtremeTemperatureSummary(context: Context, maxFeelsLike: Int, minFeelsLike: Int): String? {
        return when {
            // Heat is tested before cold, so a day with max 35 and min −6 reports very hot;
            // thresholds descend so the most severe match wins.
            maxFeelsLike >= 37 -> context.getString(R.string.outfit_summary_extremely_hot)
            maxFeelsLike >= 34 -> context.getString(R.string.outfit_summary_very_hot)
            minFeelsLike <= -5 -> context.getString(R.string.outfit_summary_freezing)
            minFeelsLike <= 0 -> context.getString(R.string.outfit_summary_very_cold)
            else -> null
        }
    }

    private fun getFeelsLikeSummary(context: Context, temperatureMax: Int): String {
        // Each band includes its lower bound, e.g. 23 gives pleasantly_cool and 22 gives bit_cool;
        // from getWeatherSummary this is reached only with max below 34 and min above 0.
        val textRes = when {
            temperatureMax >= 37 -> R.string.outfit_summary_extremely_hot
            temperatureMax >= 34 -> R.string.outfit_summary_very_hot
            temperatureMax >= 32 -> R.string.outfit_summary_pretty_hot
            temperatureMax >= 30 -> R.string.outfit_summary_hot
            temperatureMax >= 28 -> R.string.outfit_summary_bit_hot
            temperatureMax >= 25 -> R.string.outfit_summary_warm
            temperatureMax >= 23 -> R.string.outfit_summary_pleasantly_cool
            temperatureMax >= 17 -> R.string.outfit_summary_bit_cool
            temperatureMax >= 12 -> R.string.outfit_summary_chilly
            temperatureMax >= 7 -> R.string.outfit_summary_cold
            temperatureMax >= 0 -> R.string.outfit_summary_pretty_cold
            temperatureMax >= -5 -> R.string.outfit_summary_very_cold
            else -> R.string.outfit_summary_freezing
        }
        return context.getString(textRes)
    }

    // 기기의 첫 번째 로케일 언어가 한국어인지 확인
    private fun isKoreanLocale(context: Context): Boolean {
        // Only the first entry of the configuration's locale list is compared, by language code,
        // so Korean as a secondary language does not count.
        return context.resources.configuration.locales.get(0).language == Locale.KOREAN.language
    }
}
