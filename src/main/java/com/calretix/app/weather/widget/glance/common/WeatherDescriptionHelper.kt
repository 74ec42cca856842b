package com.calretix.app.weather.widget.glance.common

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import kotlin.math.abs

/**
 * 날씨 설명 텍스트 생성 헬퍼
 *
 * 현재 날씨/온도 정보를 기반으로 사용자 친화적인 날씨 설명을 생성
 *
 * 표시 우선순위:
 * 1. 강수 뉴스 (향후 6시간 내 강수 정보) - 항상 우선 표시
 * 2. 기온 비교
 */
object WeatherDescriptionHelper {

    /** 향후 강수 예보 검색 시간 */
    private const val RAIN_NEWS_HOURS = 6

    /** 장문 표현이 표시되는 언어 목록 (en, fil/tl, id, tr, de) */
    private val LONG_LANGUAGES = listOf("en", "fil", "tl", "id", "tr", "de")

    /**
     * 날씨 설명 텍스트 생성
     *
     * 강수 뉴스가 있으면 항상 우선 표시
     * 강수 뉴스가 없을 때 기온 비교
     *
     * @param context Context
     * @param currentIconNumber 현재 날씨 아이콘 번호
     * @param hourlyIcons 시간별 아이콘 번호 리스트
     * @param tempDiff 온도 차이 (Int)
     * @return 날씨 설명 텍스트
     */
    fun getWeatherDescription(
        context: Context,
        currentIconNumber: Int?,
        hourlyIcons: List<Int?>?,
        tempDiff: Int?
    ): String {
        // 1. 강수 뉴스 우선
        val rainSnowNews = getRainSnowNews(context, currentIconNumber, hourlyIcons)
        // Precipitation news always takes priority over the temperature comparison.
        if (rainSnowNews != null) return rainSnowNews

        return getTemperatureCompareText(context, tempDiff)
    }

    /**
     * 강수 뉴스 생성
     *
     * 현재 또는 향후 RAIN_NEWS_HOURS 내 강수 상황에 따라 메시지 반환
     *
     * 현재 비가 오는 경우:
     * - 향후 강수 없음: "비가(눈이/비+눈이) 곧 그친다" (종류는 current 아이콘으로 판별)
     * - 향후 강수 있음: "비가(눈이/비+눈이) 계속된다"
     *
     * 현재 비 안 오는 경우 (처음 비가 오는 시점 기준):
     * - 1시간 후: rain_coming_soon / rain_snow_coming_soon / snow_coming_soon
     * - n시간 후: rain_in_nhours / rain_snow_in_nhours / snow_in_nhours (n=2~6)
     *
     * @param currentIconNumber 현재 날씨 아이콘 번호 (비 여부 + 비/눈 구분 fallback용)
     * @param hourlyIcons 시간별 아이콘 리스트
     * @return 강수 뉴스 메시지, 강수 없으면 null
     */
    private fun getRainSnowNews(
        context: Context,
        currentIconNumber: Int?,
        hourlyIcons: List<Int?>?
    ): String? {
        // Without hourly data no news is produced, even when it is raining now.
        if (hourlyIcons.isNullOrEmpty()) return null

        // 현재 비 오는지 (currentIconNumber 기반)
        val nowRain = currentIconNumber?.let { WeatherAPI.isRain(it) } ?: false

        // Only the first six entries are used, index 0 being one hour ahead; a shorter list is
        // used as is.
        val window = hourlyIcons.take(RAIN_NEWS_HOURS)
        val isComingRainSnow = window.any { it?.isRainAndSnow() == true }
        val isComingSnow = window.any { it?.isSnowOnly() == true }
        val isComingRain = window.any { it?.isRainOnly() == true }

        // ── 현재 비가 오는 경우: "곧 그친다" 또는 "계속된다" ──
        if (nowRain) {
            // No wet hour of any kind in the window means the current precipitation stops soon.
            if (!isComingRainSnow && !isComingSnow && !isComingRain) {
                // 6시간 내 비/눈 없음 → 곧 그칠 예정
                // 종류: hourlyIcons에 비/눈 없으므로 currentIconNumber로 판별
                val currentWeatherType = currentIconNumber?.let {
                    WeatherAPI.getWeatherLargeResourceName(it)
                }
                val resId = when (currentWeatherType) {
                    "rain_and_snow" -> R.string.key_rain_snow_stopping_soon
                    "snow" -> R.string.key_snow_stopping_soon
                    else -> R.string.key_rain_stopping_soon  // rain, storm 등
                }
                return context.getString(resId)
            }
            // 6시간 이내 강수 계속
            // rain_continues / snow_continues / rain_snow_continues 자연어 표시
            val continuesResId = when {
                // Rain and snow at different hours in the window also count as mixed.
                isComingRainSnow || (isComingSnow && isComingRain) -> R.string.key_rain_snow_continues
                isComingSnow -> R.string.key_snow_continues
                else -> R.string.key_rain_continues
            }
            return context.getString(continuesResId)
        }

        // ── 현재 비 안 오는 경우: 처음 비가 오는 시점 확인 ──
        val comingIndex = window.indexOfFirst { it != null && WeatherAPI.isRain(it) }
        if (comingIndex < 0) return null

        // Example: a first wet entry at index 2 means precipitation in 3 hours.
        val hoursUntil = comingIndex + 1  // index 0 = +1h, index 1 = +2h ...

        // 비/눈 종류는 그 시점의 hourlyIcons로 판별
        val comingIcon = window[comingIndex] ?: return null
        val icon = comingIcon
        // The whole-window flags are checked before the first wet hour's own icon, so mixed
        // precipitation anywhere in the window wins. Example: rain at +2h and snow at +5h gives
        // the rain-and-snow "in n hours" text with n = 2.
        val comingType = when {
            isComingRainSnow -> PrecipitationType.RAIN_SNOW
            isComingSnow && isComingRain -> PrecipitationType.RAIN_SNOW
            icon.isSnowOnly() -> PrecipitationType.SNOW
            else -> PrecipitationType.RAIN
        }

        val resId = if (hoursUntil == 1) {
            when (comingType) {
                PrecipitationType.RAIN_SNOW -> R.string.key_rain_snow_coming_soon
                PrecipitationType.SNOW -> R.string.key_snow_coming_soon
                PrecipitationType.RAIN -> R.string.key_rain_coming_soon
            }
        } else {
            when (comingType) {
                PrecipitationType.RAIN_SNOW -> R.string.key_rain_snow_in_nhours
                PrecipitationType.SNOW -> R.string.key_snow_in_nhours
                PrecipitationType.RAIN -> R.string.key_rain_in_nhours
            }
        }

        // Only the "in n hours" strings take the hour count as a format argument.
        val comingMessage = if (hoursUntil == 1) {
            context.getString(resId)
        } else {
            context.getString(resId, hoursUntil)
        }
        return comingMessage
    }

    /** 강수 유형 */
    private enum class PrecipitationType { RAIN, SNOW, RAIN_SNOW }

    /** 비+눈 확인 (rain_and_snow 전용) */
    private fun Int.isRainAndSnow(): Boolean =
        WeatherAPI.getWeatherLargeResourceName(this) == "rain_and_snow"

    /** 눈만 확인 */
    private fun Int.isSnowOnly(): Boolean =
        WeatherAPI.getWeatherLargeResourceName(this) == "snow"

    /** 비만 확인 (storm, hail, rain_and_thunder, rain) */
    private fun Int.isRainOnly(): Boolean {
        val resName = WeatherAPI.getWeatherLargeResourceName(this)
        return resName == "storm" || resName == "hail" || resName == "rain_and_thunder" || resName == "rain"
    }

    /**
     * 기온 비교 텍스트 생성
     *
     * @param context Context
     * @param tempDiff 온도 차이 (Int). null이거나 -10000 이하이면 "-----"
     * @return 기온 비교 텍스트
     */
    fun getTemperatureCompareText(context: Context, tempDiff: Int?): String {
        // Values at or below -10000 are treated like missing data and shown as dashes.
        if (tempDiff == null || tempDiff <= -10000) return "-----"

        val lang = LocalizationAPI.getLanguageCode()
        // Languages in LONG_LANGUAGES get the arrow variants and the short "same" text.
        val useLarge = lang in LONG_LANGUAGES
        // The string gets the magnitude and the sign picks the string: -3 gives the "lower" text
        // with 3.
        val absoluteDiff = abs(tempDiff)

        return when {
            tempDiff > 0 -> {
                if (!useLarge) context.getString(R.string.temperature_diff_higher, absoluteDiff)
                else context.getString(R.string.temperature_diff_higher_arrow, absoluteDiff)
            }

            tempDiff < 0 -> {
                if (!useLarge) context.getString(R.string.temperature_diff_lower, absoluteDiff)
                else context.getString(R.string.temperature_diff_lower_arrow, absoluteDiff)
            }

            else -> {
                if (!useLarge) context.getString(R.string.temperature_diff_same)
                else context.getString(R.string.temperature_diff_same_short)
            }
        }
    }

    /**
     * 강수 예보 존재 여부 반환
     *
     * 6시간 이내 비 예보가 있는지 여부를 반환
     *
     * @param hourlyIcons 시간별 아이콘 리스트
     * @return 비 예보가 있으면 true
     */
    fun hasRainForecast(hourlyIcons: List<Int?>?): Boolean {
        if (hourlyIcons.isNullOrEmpty()) return false
        // Uses the same six-hour window and isRain test as the upcoming-precipitation search.
        return hourlyIcons.take(RAIN_NEWS_HOURS).any { it != null && WeatherAPI.isRain(it) }
    }
}
