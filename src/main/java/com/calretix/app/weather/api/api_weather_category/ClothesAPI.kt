/*
 * Maps a feels-like temperature to one of nine clothing categories, then resolves that category's
 * icon resource and localized name. getClothesType reads the saved temperature unit and passes it
 * to calculateClothesType, which looks the value up in a Celsius or Fahrenheit table of contiguous
 * ranges. The icon and name lookups each switch exhaustively over the enum. getClothesInfo chains
 * the three calls so the type, icon and name all come from one classification. The object holds no
 * state, and each call reads preferences or resources afresh.
 */
package com.calretix.app.weather.api.api_weather_category

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference

object ClothesAPI {

    // ============================================
    // Results
    // ============================================

    enum class ClothesType {
        /**
         * Constants run from hottest to coldest, matching the order of both range tables below.
         */
        FIRE,
        SHORT_SLEEVE,
        LONG_SLEEVE,
        SWEATER,
        THIN_JACKET,
        THICK_JACKET,
        THIN_PADDED_JACKET,
        THICK_PADDED_JACKET,
        ICE
    }

    /**
     * Result bundle built by getClothesInfo: the category, its drawable resource id and its
     * display string.
     */
    data class ClothesInfo(
        val type: ClothesType,
        val iconRes: Int,
        val name: String
    )

    fun getClothesType(
        context: Context,
        feelsLikeTemperature: Int
    ): ClothesType {

        /**
         * Only the exact mode string "c" selects Celsius; any other value goes to the Fahrenheit
         * table.
         */
        val isCelsius = WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode() == "c"

        return calculateClothesType(
            feelsLikeTemperature = feelsLikeTemperature,
            isCelsius = isCelsius
        )
    }


    /**
     * The ranges in each table are disjoint and together span every Int, so exactly one entry
     * matches. For example, 21 falls in 20..22 and gives LONG_SLEEVE in Celsius, but in Fahrenheit
     * it falls in 14..22 and gives THICK_PADDED_JACKET. Likewise -40 matches only the open-ended
     * ICE range in either unit.
     */
    private fun calculateClothesType(
        feelsLikeTemperature: Int,
        isCelsius: Boolean
    ): ClothesType {

        // 설정된 단위에 따라 분기
        val temperatureRanges = if (isCelsius) {
            // [Celsius Mode]
            // EXACT Domain : [Int.MIN_VALUE, Int.MAX_VALUE]
            mapOf(
                ClothesType.FIRE               to (35..Int.MAX_VALUE),
                ClothesType.SHORT_SLEEVE       to (23..34),
                ClothesType.LONG_SLEEVE        to (20..22),
                ClothesType.SWEATER            to (17..19),
                ClothesType.THIN_JACKET        to (12..16),
                ClothesType.THICK_JACKET       to (6..11),
                ClothesType.THIN_PADDED_JACKET to (-5..5),
                ClothesType.THICK_PADDED_JACKET to (-10..-6),
                ClothesType.ICE                to (Int.MIN_VALUE..-11)
            )
        } else {
            // [Fahrenheit Mode]
            // EXACT Domain : [Int.MIN_VALUE, Int.MAX_VALUE]
            mapOf(
                ClothesType.FIRE               to (95..Int.MAX_VALUE),
                ClothesType.SHORT_SLEEVE       to (73..94),
                ClothesType.LONG_SLEEVE        to (68..72),
                ClothesType.SWEATER            to (62..67),
                ClothesType.THIN_JACKET        to (53..61),
                ClothesType.THICK_JACKET       to (43..52),
                ClothesType.THIN_PADDED_JACKET to (23..42),
                ClothesType.THICK_PADDED_JACKET to (14..22),
                ClothesType.ICE                to (Int.MIN_VALUE..13)
            )
        }

        // 기본 범위보다 작으면 -> 최저값, 기본 범위보다 크면 -> 최고값이 출력

        // Fallback: 범위를 벗어난 경우 (위의 범위에 값이 나올 수 없음)
        return temperatureRanges.entries
            .firstOrNull { (_, range) -> feelsLikeTemperature in range }
            ?.key ?: ClothesType.SWEATER // Default
    }

    /**
     * The icon is found by resource name through DrawableAPI rather than a direct R reference. If
     * that lookup throws any exception, the fixed drawable fine_dust_icon_eight_level_small_0 is
     * returned instead, so callers always receive a resource id.
     */
    fun getClothesIconDrawable(context: Context, clothesType: ClothesType): Int {
        val name = when (clothesType) {
            ClothesType.FIRE               -> "ic_clothes_fire_stroke"
            ClothesType.SHORT_SLEEVE       -> "ic_clothes_short_sleeve_stroke"
            ClothesType.LONG_SLEEVE        -> "ic_clothes_long_sleeve_stroke"
            ClothesType.SWEATER            -> "ic_clothes_sweater_stroke"
            ClothesType.THIN_JACKET        -> "ic_clothes_thin_jacket_stroke"
            ClothesType.THICK_JACKET       -> "ic_clothes_thick_jacket_stroke"
            ClothesType.THIN_PADDED_JACKET -> "ic_clothes_thin_padded_jacket_stroke"
            ClothesType.THICK_PADDED_JACKET-> "ic_clothes_thick_padded_jacket_stroke"
            ClothesType.ICE                -> "ic_clothes_ice_stroke"
        }
        return try {
            DrawableAPI.getDrawableUsingStringName(context, name)
        } catch (e: Exception) {
            R.drawable.fine_dust_icon_eight_level_small_0
        }
    }

    /**
     * 옷차림 타입에 해당하는 이름(String) 조회
     */
    fun getClothesName(context: Context, clothesType: ClothesType): String {
        // Each case reads a string resource, so the name follows the device's current locale; the
        // when is exhaustive, so a new enum constant forces a new branch here.
        return when (clothesType) {
            ClothesType.FIRE               -> context.getString(R.string.clothes_fire)
            ClothesType.SHORT_SLEEVE       -> context.getString(R.string.clothes_short_sleeve)
            ClothesType.LONG_SLEEVE        -> context.getString(R.string.clothes_long_sleeve)
            ClothesType.SWEATER            -> context.getString(R.string.clothes_sweater)
            ClothesType.THIN_JACKET        -> context.getString(R.string.clothes_thin_jacket)
            ClothesType.THICK_JACKET       -> context.getString(R.string.clothes_thick_jacket)
            ClothesType.THIN_PADDED_JACKET -> context.getString(R.string.clothes_thin_padded_jacket)
            ClothesType.THICK_PADDED_JACKET-> context.getString(R.string.clothes_thick_padded_jacket)
            ClothesType.ICE                -> context.getString(R.string.clothes_ice)
        }
    }

    /**
     * 유틸성 함수
     * 하나의 함수로 모든 정보 조회
     */
    @Suppress("unused")
    fun getClothesInfo(context: Context, feelsLikeTemperature: Int): ClothesInfo {
        // The type is computed once and reused for the icon and the name, so all three fields
        // describe the same category even if the unit preference changes between calls.
        val type = getClothesType(context, feelsLikeTemperature)
        return ClothesInfo(
            type = type,
            iconRes = getClothesIconDrawable(context, type),
            name = getClothesName(context, type)
        )
    }
}
