/*
 * Turns a widget sub-info type plus the latest ResponseData into an icon resource and a short
 * display string for a weather widget slot. getSubInfo is the single entry point. A null response
 * goes straight to a per-type placeholder, which is a default icon with "--". Otherwise a when
 * over every WidgetSubInfoType hands off to one private builder, which reads current conditions or
 * the daily forecast, asks a category helper for the icon and unit, and formats the text. A
 * builder whose branch of the response is missing returns the same placeholder, and only the moon
 * builder sets the flip flag.
 */
package com.calretix.app.weather.widget.glance.weather

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_weather_category.ClothesAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.MoonPhaseAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.SunriseSunsetAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.util.DLog

/**
 * 각 WidgetSubInfoType에 따라 아이콘 + 텍스트 정보를 제공하는 Provider
 *
 * - 수치형 데이터는 적절한 포맷으로 변환하여 반환
 * - 아이콘과 텍스트를 함께 반환
 */
object WidgetSubInfoProvider {

    /**
     * 서브 정보의 아이콘과 텍스트를 담는 데이터 클래스
     * needsHorizontalFlip: 달 아이콘이 실제 좌우 반전이 필요한지
     */
    data class SubInfoUI(
        val iconRes:            Int,
        val text:               String,
        val needsHorizontalFlip: Boolean = false
    )

    /**
     * WidgetSubInfoType에 따라 해당하는 UI 정보 반환
     * @param context Context
     * @param type WidgetSubInfoType
     * @param responseData ResponseData (nullable)
     * @return SubInfoUI
     */
    fun getSubInfo(
        context: Context,
        type: WidgetSubInfoType,
        responseData: ResponseData?
    ): SubInfoUI {
        /**
         * A null response gives every type the placeholder before any builder runs, so each
         * builder can take responseData as non-null.
         */
        if (responseData == null) {
            return getFallbackSubInfo(type)
        }

        /**
         * This when is an expression over an enum with no else branch, so a new WidgetSubInfoType
         * will not compile until it is routed here and in getFallbackIconForType.
         */
        return when (type) {
            WidgetSubInfoType.AIR_QUALITY -> getAirQualityInfo(context, responseData)
            WidgetSubInfoType.CLOTHES -> getClothesInfo(context, responseData, type)
            WidgetSubInfoType.FEELS_LIKE -> getFeelsLikeInfo(context, responseData, type)
            WidgetSubInfoType.PRECIPITATION -> getPrecipitationInfo(context, responseData, type)
            WidgetSubInfoType.WIND -> getWindInfo(context, responseData, type)
            WidgetSubInfoType.UV -> getUvInfo(context, responseData, type)
            WidgetSubInfoType.HUMIDITY -> getHumidityInfo(context, responseData, type)
            WidgetSubInfoType.SUNRISE_SUNSET -> getSunriseSunsetInfo(context, responseData, type)
            WidgetSubInfoType.MOON_PHASE -> getMoonPhaseInfo(context, responseData, type)
        }
    }

    /**
     * 각 타입별 폴백 아이콘 반환
     */
    private fun getFallbackIconForType(type: WidgetSubInfoType): Int {
        // AIR_QUALITY and CLOTHES share the level-0 dust icon as their placeholder, while each
        // other type uses its own default or lowest-level icon.
        return when (type) {
            WidgetSubInfoType.AIR_QUALITY -> R.drawable.fine_dust_icon_eight_level_small_0
            WidgetSubInfoType.CLOTHES -> R.drawable.fine_dust_icon_eight_level_small_0
            WidgetSubInfoType.FEELS_LIKE -> R.drawable.ic_feelslike_temperature
            WidgetSubInfoType.PRECIPITATION -> R.drawable.ic_small__precipitation_lv_0  // 기본 강수 아이콘
            WidgetSubInfoType.WIND -> R.drawable.ic_small__wind_lv_0  // 기본 바람 아이콘
            WidgetSubInfoType.UV -> R.drawable.ic_small__uv_lv_1  // 기본 UV 아이콘
            WidgetSubInfoType.HUMIDITY -> R.drawable.ic_small__humidity_00  // 기본 습도 아이콘
            WidgetSubInfoType.SUNRISE_SUNSET -> R.drawable.ic_sunrise  // 기본 일출/일몰 아이콘
            WidgetSubInfoType.MOON_PHASE -> R.drawable.ic_moon_new  // 기본 달 아이콘
        }
    }

    /**
     * 폴백 데이터 반환
     */
    private fun getFallbackSubInfo(type: WidgetSubInfoType): SubInfoUI {
        // needsHorizontalFlip keeps its default of false, so a placeholder is never mirrored.
        return SubInfoUI(
            iconRes = getFallbackIconForType(type),
            text = "--"
        )
    }

    /**
     * 공기질 정보
     */
    private fun getAirQualityInfo(context: Context, responseData: ResponseData): SubInfoUI {
        val overallValue = responseData.airQualityData?.data?.overallValue
        // A missing overall value does not yield "--"; the slot shows clothing advice instead, and
        // if current conditions are also missing, the result is the CLOTHES placeholder.
        if (overallValue == null) {
            // 폴백: 옷차림 정보 표시
            return getClothesInfo(context, responseData, WidgetSubInfoType.CLOTHES)
        }

        // A null grade counts as grade 0. A grade outside 0..8 gets the level-0 description, but
        // the raw grade is still passed to EmoticonAPI for the icon.
        val grade = overallValue.grade ?: 0
        // For example, grade 3 selects the level-3 description string, and EmoticonAPI receives 3
        // for the icon.
        val description = when (grade) {
            0 -> context.getString(R.string.misemise_eight_level_0_description)
            1 -> context.getString(R.string.misemise_eight_level_1_description)
            2 -> context.getString(R.string.misemise_eight_level_2_description)
            3 -> context.getString(R.string.misemise_eight_level_3_description)
            4 -> context.getString(R.string.misemise_eight_level_4_description)
            5 -> context.getString(R.string.misemise_eight_level_5_description)
            6 -> context.getString(R.string.misemise_eight_level_6_description)
            7 -> context.getString(R.string.misemise_eight_level_7_description)
            8 -> context.getString(R.string.misemise_eight_level_8_description)
            else -> context.getString(R.string.misemise_eight_level_0_description)
        }

        return SubInfoUI(
            iconRes = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade),
            text = description
        )
    }

    /**
     * 옷차림 정보
     */
    private fun getClothesInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        // The Elvis operator returns the placeholder from the whole function when weatherData, its
        // data or currentCondition is null; the other current-condition builders below repeat this
        // guard.
        val currentCondition = responseData.weatherData?.data?.currentCondition
            ?: return getFallbackSubInfo(type)

        val temperatureRealFeel = currentCondition.temperatureRealFeel
        // ClothesAPI supplies both the icon and the label from the feels-like temperature, so the
        // advice follows the felt value rather than the air temperature.
        val clothesInfo = ClothesAPI.getClothesInfo(context, temperatureRealFeel)

        return SubInfoUI(
            iconRes = clothesInfo.iconRes,
            text = clothesInfo.name
        )
    }

    /**
     * 체감온도 정보
     */
    private fun getFeelsLikeInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        val currentCondition = responseData.weatherData?.data?.currentCondition
            ?: return getFallbackSubInfo(type)

        val temperatureRealFeel = currentCondition.temperatureRealFeel

        // No unit conversion or rounding happens here: the stored feels-like value is inserted as
        // it prints, followed by a degree sign and no unit letter.
        return SubInfoUI(
            iconRes = R.drawable.ic_feelslike_temperature,
            text = "$temperatureRealFeel°"
        )
    }

    /**
     * 강수량 정보
     */
    private fun getPrecipitationInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        val currentCondition = responseData.weatherData?.data?.currentCondition
            ?: return getFallbackSubInfo(type)

        // PrecipitationAPI를 사용하여 단위 및 아이콘 가져오기
        val precipitation = currentCondition.precipitationAmount
        val icon = currentCondition.precipitationAmountIcon
        // The unit label follows the user's weather setting through PrecipitationAPI, but the
        // number is shown as stored and is not converted in this function.
        val unitText = PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(context)
        val iconRes = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, icon)

        // "%.1f" rounds to one decimal and uses the default locale, so 2.36 with unit "mm" becomes
        // "2.4mm", and comma-decimal locales show "2,4mm".
        return SubInfoUI(
            iconRes = iconRes,
            text = "${String.format("%.1f", precipitation)}$unitText"
        )
    }

    /**
     * 바람 정보
     */
    private fun getWindInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        val currentCondition = responseData.weatherData?.data?.currentCondition
            ?: return getFallbackSubInfo(type)

        // WindAPI를 사용하여 단위 및 아이콘 가져오기
        val windSpeed = currentCondition.windSpeed
        // A missing direction becomes an empty string, so the text then ends with " · " and
        // nothing after it.
        val windDirection = currentCondition.windDirectionText ?: ""
        val windIcon = currentCondition.windSpeedIcon
        val windUnitText = WindAPI.getWindSpeedUnit_toWeatherSettingMode(context)
        // This builder uses the large wind icon variant, while the other categories use small icon
        // lookups.
        val windIconRes = WindAPI.getLargeWindIconDrawable(context, windIcon)

        // Example: speed 4.06, unit "m/s" and direction "NW" give "4.1m/s · NW".
        return SubInfoUI(
            iconRes = windIconRes,
            text = "${String.format("%.1f", windSpeed)}$windUnitText · $windDirection"
        )
    }

    /**
     * 자외선 정보
     */
    private fun getUvInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        val currentCondition = responseData.weatherData?.data?.currentCondition
            ?: return getFallbackSubInfo(type)

        // 문자열 자원과 UvAPI의 아이콘을 사용하여 표시
        val uvValue = currentCondition.uvIndex
        val uvIcon = currentCondition.uvIndexIcon
        // Both labels come from string resources and follow the device language, while the index
        // itself is inserted unformatted.
        val uvText = context.getString(R.string.current_main_uv_text)
        val uvNumericalValueText = context.getString(R.string.current_main_uv_numerical_value_text)

        // 작은 아이콘 사용
        val iconRes = UvAPI.getSmallUvIconDrawable(context, uvIcon)

        // The text reads as "<uv label> <numerical label>: <index>", so an index of 5 ends in ":
        // 5".
        return SubInfoUI(
            iconRes = iconRes,
            text = "$uvText $uvNumericalValueText: $uvValue"
        )
    }

    /**
     * 습도 정보
     */
    private fun getHumidityInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        val currentCondition = responseData.weatherData?.data?.currentCondition
            ?: return getFallbackSubInfo(type)

        // HumidityAPI를 사용하여 아이콘 가져오기
        val humidity = currentCondition.relativeHumidity
        val humidityIcon = currentCondition.relativeHumidityIcon
        // The icon is chosen from the response's own humidity icon code, not derived from the
        // percentage.
        val humidityIconRes = HumidityAPI.getSmallHumidityIconDrawable(context, humidityIcon)

        // The stored humidity value is printed with a percent sign, so 65 becomes "65%".
        return SubInfoUI(
            iconRes = humidityIconRes,
            text = "$humidity%"
        )
    }

    /**
     * 일출/일몰 정보
     */
    private fun getSunriseSunsetInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        // These log lines only trace which level of the response is null and have no effect on the
        // result.
        DLog.d("[SunriseSunset] weatherData: ${responseData.weatherData != null}")
        DLog.d("[SunriseSunset] data: ${responseData.weatherData?.data != null}")

        val dailyForecast = responseData.weatherData?.data?.dailyForecast
        DLog.d("[SunriseSunset] dailyForecast: ${dailyForecast != null}")

        if (dailyForecast == null) {
            DLog.e("[SunriseSunset] dailyForecast is NULL → fallback")
            return getFallbackSubInfo(type)
        }

        // 오늘과 내일의 일출/일몰 시간 가져오기
        val todaySunriseTime = dailyForecast.sunriseTime?.getOrNull(0) // 오늘 (0 인덱스)
        val todaySunsetTime = dailyForecast.sunsetTime?.getOrNull(0)  // 오늘 (0 인덱스)
        val tomorrowSunriseTime = dailyForecast.sunriseTime?.getOrNull(1) // 내일 (1 인덱스)

        DLog.d("[SunriseSunset] sunriseTime array: ${dailyForecast.sunriseTime}")
        DLog.d("[SunriseSunset] sunsetTime array: ${dailyForecast.sunsetTime}")
        DLog.d("[SunriseSunset] todaySunriseTime: $todaySunriseTime")
        DLog.d("[SunriseSunset] todaySunsetTime: $todaySunsetTime")
        DLog.d("[SunriseSunset] tomorrowSunriseTime: $tomorrowSunriseTime")

        // SunriseSunsetAPI를 사용하여 동적 텍스트 가져오기
        val sunriseSunsetInfo = SunriseSunsetAPI.getNextSunriseSunsetInfo(
            context, todaySunriseTime, todaySunsetTime, tomorrowSunriseTime
        )

        // The helper's status is only logged; its icon and text are what reach the widget.
        DLog.d("[SunriseSunset] 결과 - status: ${sunriseSunsetInfo.status}, text: ${sunriseSunsetInfo.text}")

        return SubInfoUI(
            iconRes = sunriseSunsetInfo.iconRes,
            text = sunriseSunsetInfo.text
        )
    }

    /**
     * 달의 상태 정보
     */
    private fun getMoonPhaseInfo(context: Context, responseData: ResponseData, type: WidgetSubInfoType): SubInfoUI {
        // Moon phase needs the daily forecast rather than current conditions, so only a missing
        // dailyForecast falls back here.
        val dailyForecast = responseData.weatherData?.data?.dailyForecast
            ?: return getFallbackSubInfo(type)

        // 오늘의 달 아이콘 번호 가져오기
        val todayMoonIconNumber = dailyForecast.moonIconNumber?.getOrNull(0)

        // MoonPhaseAPI를 사용하여 달 정보 가져오기
        val moonPhaseInfo = MoonPhaseAPI.getMoonPhaseInfo(context, todayMoonIconNumber)

        // latitude에 따른 좌우 반전 여부 결정
        val latitude = responseData.locationInformation?.latitude
        // The same icon number drives the phase name and the mirroring decision, so they describe
        // the same phase. The latitude is null when locationInformation is absent, and it is
        // passed on as is.
        val needsHorizontalFlip = MoonPhaseAPI.isMoonPhaseHorizontallyMirrored(todayMoonIconNumber, latitude)

        return SubInfoUI(
            iconRes = moonPhaseInfo.iconRes,
            text = moonPhaseInfo.name,  // 달의 이름을 텍스트로 사용
            needsHorizontalFlip = needsHorizontalFlip
        )
    }
}
