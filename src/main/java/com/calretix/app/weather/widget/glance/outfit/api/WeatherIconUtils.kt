package com.calretix.app.weather.widget.glance.outfit.api

/**
 * 날씨 아이콘 번호를 파싱하고 분석하는 유틸리티 객체
 */
object WeatherIconUtils {
    
    /**
     * 날씨 아이콘 번호를 날씨 아이콘 이름으로 파싱하는 함수
     * @param iconNumber 날씨 아이콘 번호
     * @return WeatherIconName
     */
    fun getWeatherIconName(iconNumber: Int?): WeatherIconName {
        if (iconNumber == null) return WeatherIconName.UNKNOWN
        
        return try {
            // Branch order matters: -10000 is matched before the open-ended range so it stays
            // UNKNOWN. Every other value up to 10, including 0 and negatives, becomes SUN.
            when (iconNumber) {
                -10000 -> WeatherIconName.UNKNOWN
                in Int.MIN_VALUE..10 -> WeatherIconName.SUN
                11 -> WeatherIconName.SUN_AND_SMALL_CLOUD
                12 -> WeatherIconName.SMALL_SUN_AND_CLOUD
                in 13..20 -> WeatherIconName.MOON
                21 -> WeatherIconName.MOON_AND_SMALL_CLOUD
                22 -> WeatherIconName.SMALL_MOON_AND_CLOUD
                in 23..30 -> WeatherIconName.CLOUD
                31 -> WeatherIconName.FOG
                32 -> WeatherIconName.WIND
                33 -> WeatherIconName.STORM
                // 34 maps to SUN outside the 1..10 run, and isDayIcon counts it as day too.
                34 -> WeatherIconName.SUN
                35 -> WeatherIconName.WIND
                in 36..45 -> WeatherIconName.RAIN
                46 -> WeatherIconName.RAIN_AND_THUNDER
                47 -> WeatherIconName.RAIN_AND_SNOW
                48 -> WeatherIconName.SNOW
                49 -> WeatherIconName.HAIL
                else -> WeatherIconName.UNKNOWN
            }
        } catch (e: Exception) {
            WeatherIconName.UNKNOWN
        }
    }
    
    /**
     * 날씨 아이콘 이름 enum
     */
    enum class WeatherIconName {
        UNKNOWN,
        SUN,
        SUN_AND_SMALL_CLOUD,
        SMALL_SUN_AND_CLOUD,
        MOON,
        MOON_AND_SMALL_CLOUD,
        SMALL_MOON_AND_CLOUD,
        CLOUD,
        FOG,
        WIND,
        STORM,
        RAIN,
        RAIN_AND_THUNDER,
        RAIN_AND_SNOW,
        SNOW,
        HAIL
    }
    
    /**
     * 좋지 못한 날씨 판별 (STORM, HAIL, RAIN_AND_THUNDER, RAIN_AND_SNOW, SNOW, RAIN만)
     */
    fun isBadWeatherIcon(iconNumber: Int?): Boolean {
        if (iconNumber == null) return false
        // True exactly for the six names that have a priority: STORM, HAIL, RAIN_AND_THUNDER,
        // RAIN_AND_SNOW, SNOW, RAIN.
        return getBadWeatherPriority(iconNumber) != null
    }
    
    /**
     * 좋지 못한 날씨 우선순위 반환 (낮을수록 심각)
     */
    fun getBadWeatherPriority(iconNumber: Int?): Int? {
        if (iconNumber == null) return null
        
        // The numbers carry meaning only through their order, so keep them unique and sorted by
        // severity when adding a type.
        return when (getWeatherIconName(iconNumber)) {
            WeatherIconName.STORM -> 1
            WeatherIconName.HAIL -> 2
            WeatherIconName.RAIN_AND_THUNDER -> 3
            WeatherIconName.RAIN_AND_SNOW -> 4
            WeatherIconName.SNOW -> 5
            WeatherIconName.RAIN -> 6
            else -> null
        }
    }

    /**
     * STORM(33) 타입 날씨 판별
     */
    fun isStormIcon(iconNumber: Int?): Boolean = getWeatherIconName(iconNumber) == WeatherIconName.STORM

    /**
     * HAIL(49) 타입 날씨 판별
     */
    fun isHailIcon(iconNumber: Int?): Boolean = getWeatherIconName(iconNumber) == WeatherIconName.HAIL

    /**
     * RAIN_AND_THUNDER(46) 타입 날씨 판별
     */
    fun isRainThunderIcon(iconNumber: Int?): Boolean = getWeatherIconName(iconNumber) == WeatherIconName.RAIN_AND_THUNDER

    /**
     * RAIN_AND_SNOW(47) 타입 날씨 판별
     */
    fun isRainSnowIcon(iconNumber: Int?): Boolean = getWeatherIconName(iconNumber) == WeatherIconName.RAIN_AND_SNOW

    /**
     * SNOW(48) 타입 날씨 판별
     */
    fun isSnowIcon(iconNumber: Int?): Boolean = getWeatherIconName(iconNumber) == WeatherIconName.SNOW

    /**
     * RAIN(36-45) 타입 날씨 판별
     */
    fun isRainIcon(iconNumber: Int?): Boolean = getWeatherIconName(iconNumber) == WeatherIconName.RAIN

    /**
     * 낮 아이콘 판별 (1-12, 34)
     */
    fun isDayIcon(iconNumber: Int?): Boolean {
        if (iconNumber == null) return false
        // This checks the raw number, not the mapped name, so 0 and negatives are not day even
        // though they map to SUN.
        return iconNumber in 1..12 || iconNumber == 34
    }

    /**
     * 밤 아이콘 판별 (13-22)
     */
    fun isNightIcon(iconNumber: Int?): Boolean {
        if (iconNumber == null) return false
        return iconNumber in 13..22
    }

    /**
     * 중립 아이콘 판별 (23 이상, 34 제외)
     */
    fun isNeutralIcon(iconNumber: Int?): Boolean {
        if (iconNumber == null) return false
        // Includes 35 to 49 and anything above 49 that maps to UNKNOWN. Excluding 34 keeps day,
        // night and neutral from overlapping. Values below 1 fall in none of the three.
        return iconNumber >= 23 && iconNumber != 34
    }

}
