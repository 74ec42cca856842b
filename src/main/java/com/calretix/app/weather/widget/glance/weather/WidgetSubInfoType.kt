package com.calretix.app.weather.widget.glance.weather

import android.content.Context
import androidx.annotation.StringRes
import com.calretix.app.weather.R

/**
 * Entry order is the order the settings list shows, because getAvailableTypes copies entries
 * without sorting.
 */
enum class WidgetSubInfoType(
    val key: String,
    @StringRes val displayNameResId: Int
) {
    /**
     * fromKey matches these key strings, so renaming one makes any stored old key resolve to
     * CLOTHES.
     */
    AIR_QUALITY("air_quality", R.string.widget_sub_info_air_quality),  // 1순위: 한국 지역 전용
    CLOTHES("clothes", R.string.widget_sub_info_clothes),              // 2순위
    FEELS_LIKE("feels_like", R.string.widget_sub_info_feels_like),
    PRECIPITATION("precipitation", R.string.widget_sub_info_precipitation),
    WIND("wind", R.string.widget_sub_info_wind),
    UV("uv", R.string.widget_sub_info_uv),
    HUMIDITY("humidity", R.string.widget_sub_info_humidity),
    SUNRISE_SUNSET("sunrise_sunset", R.string.widget_sub_info_sunrise_sunset),
    MOON_PHASE("moon_phase", R.string.widget_sub_info_moon_phase);

    /**
     * The when has no else, so the compiler requires a branch for every new entry.
     */
    fun getDisplayName(context: Context): String = when (this) {
        AIR_QUALITY -> context.getString(R.string.widget_sub_info_air_quality)
        CLOTHES -> context.getString(R.string.widget_sub_info_clothes)
        FEELS_LIKE -> context.getString(R.string.widget_sub_info_feels_like)
        PRECIPITATION -> context.getString(R.string.widget_sub_info_precipitation)
        WIND -> context.getString(R.string.widget_sub_info_wind)
        UV -> context.getString(R.string.widget_sub_info_uv)
        HUMIDITY -> context.getString(R.string.widget_sub_info_humidity)
        SUNRISE_SUNSET -> context.getString(R.string.widget_sub_info_sunrise_sunset)
        MOON_PHASE -> context.getString(R.string.widget_sub_info_moon_phase)
    }

    companion object {
        // 한국 영역 범위 (한반도 + 제주도)
        private val KOREA_LAT_RANGE = 33.0..43.0
        private val KOREA_LON_RANGE = 124.0..132.0

        fun fromKey(key: String?): WidgetSubInfoType {
            // A null or unknown key always yields CLOTHES, whatever the device locale, not the
            // result of getDefaultType.
            return entries.find { it.key == key } ?: CLOTHES
        }

        /**
         * 기기 언어가 한국어인지 확인
         */
        fun isKoreanLocale(context: Context): Boolean {
            // Only the primary locale is checked, so a device with Korean as its second language
            // returns false.
            val locale = context.resources.configuration.locales[0]
            return locale.language == "ko"
        }

        /**
         * 좌표가 한국 영역인지 확인
         */
        fun isKoreanLocation(latitude: Double, longitude: Double): Boolean {
            // Both ranges must match. For example, (37.5, 127.0) is true but (37.5, 122.0) is
            // false.
            return latitude in KOREA_LAT_RANGE && longitude in KOREA_LON_RANGE
        }

        /**
         * 기기 언어 기준 기본 표시 항목 결정
         * - 한국어 → 대기질
         * - 다른 언어 → 옷차림 추천
         */
        fun getDefaultType(context: Context): WidgetSubInfoType {
            return if (isKoreanLocale(context)) {
                AIR_QUALITY
            } else {
                CLOTHES
            }
        }

        /**
         * 특정 좌표 기준 기본 표시 항목 결정
         * @param isGps GPS 위치 여부 (true면 기기 언어로 판단)
         * @param latitude 위도
         * @param longitude 경도
         */
        fun getDefaultType(context: Context, isGps: Boolean, latitude: Double, longitude: Double): WidgetSubInfoType {
            val isKorean = if (isGps) {
                // GPS: 기계 언어가 한국어면 대기질 선호
                isKoreanLocale(context)
            } else {
                // 셀렉트 지역: 좌표가 한국 영역이면 대기질 선호
                isKoreanLocation(latitude, longitude)
            }

            return if (isKorean) AIR_QUALITY else CLOTHES
        }

        /**
         * 설정 화면에서 선택 가능한 항목 목록
         * @param context Context
         * @param currentType 현재 선택된 항목 (AIR_QUALITY가 선택된 상태면 목록에 포함)
         * @param isGps GPS 위치 여부
         * @param latitude 위도 (GPS가 아닌 경우)
         * @param longitude 경도 (GPS가 아닌 경우)
         */
        fun getAvailableTypes(
            context: Context,
            currentType: WidgetSubInfoType?,
            isGps: Boolean = true,
            latitude: Double = 0.0,
            longitude: Double = 0.0
        ): List<WidgetSubInfoType> {
            val isKoreanLang = isKoreanLocale(context)
            // For GPS the location always counts as Korean, so only the device language decides
            // and the coordinates are ignored.
            val isKoreanLoc = if (isGps) true else isKoreanLocation(latitude, longitude)

            // 한국어 + 한국 영역일 때만 대기질 표시
            val showAirQuality = isKoreanLang && isKoreanLoc

            return entries.toMutableList().apply {
                // 대기질 표시 조건이 아니고, 현재 설정된 타입이 대기질도 아니면 목록에서 제거
                if (!showAirQuality && currentType != AIR_QUALITY) {
                    remove(AIR_QUALITY)
                }
            }
        }
    }
}
