/*
 * Turns a stored widget state into display-ready outfit data. It parses the weather JSON with
 * Gson, asks helper APIs for the location name, weather summary, feels-like range, icon and
 * clothing recommendation, and resolves those into drawable and string resources. The public parse
 * copies the state's gender, sensitivity, hour window and clothes index JSON into
 * OutfitStateOverride before converting, and clears them in a finally block, so they last for a
 * single call only. Preview states skip all parsing and get fixed mock values. Missing or
 * malformed weather JSON yields a loading result instead of an exception.
 */
package com.calretix.app.weather.widget.glance.outfit

import android.content.Context

import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.glance.outfit.api.ClothesAPI
import com.calretix.app.weather.widget.glance.outfit.api.ClothesTemperatureAPI
import com.calretix.app.weather.widget.glance.outfit.api.HourlyDataFilter
import com.calretix.app.weather.widget.glance.outfit.api.WeatherSummaryProvider

/**
 * OutfitGlanceState → OutfitParsedData 변환기.
 */
object OutfitDataParser {

    /**
     * One shared Gson instance decodes both the weather response and the favorite.
     */
    private val gson = Gson()

    fun parse(
        context: Context,
        state: OutfitGlanceState,
        isMale: Boolean = true,
    ): OutfitParsedData {
        // The overrides are set before parseInternal runs, so they are in place for the whole
        // conversion.
        OutfitStateOverride.isMale.set(state.isMale)
        OutfitStateOverride.sensitivity.set(state.sensitivity)
        OutfitStateOverride.startHour.set(state.startHour)
        OutfitStateOverride.endHour.set(state.endHour)
        OutfitStateOverride.clothesIndicesJson.set(state.clothesIndicesJson)
        return try {
            parseInternal(context, state, isMale)
        } finally {
            // Clearing in finally also runs on an early return, such as the preview or loading
            // paths, and when parseInternal throws.
            OutfitStateOverride.clear()
        }
    }

    private fun parseInternal(
        context: Context,
        state: OutfitGlanceState,
        isMale: Boolean,
    ): OutfitParsedData {
        // Preview is checked first, so a preview state never needs weather JSON.
        if (state.isPreview) {
            return createPreviewMockData(context, state, isMale)
        }

        val weatherJson = state.weatherDataJson
        // Null or empty weather JSON means there is no data yet, and only isLoading is set in the
        // result.
        if (weatherJson.isNullOrEmpty()) {
            return OutfitParsedData(isLoading = true)
        }

        val responseData = try {
            gson.fromJson(weatherJson, ResponseData::class.java)
        } catch (e: Exception) {
            // Malformed JSON is also reported as loading instead of being thrown to the caller.
            return OutfitParsedData(isLoading = true)
        }

        val favorite = try {
            state.favoriteJson?.let { gson.fromJson(it, Favorite::class.java) }
        } catch (e: Exception) {
            // A favorite JSON that cannot be parsed becomes null, and the next line then treats it
            // as a GPS location.
            null
        }
        val isGpsLocation = favorite?.isGpsLocation ?: true

        // Missing location information gives coordinates 0.0 and 0.0.
        val lat = responseData.locationInformation?.latitude ?: 0.0
        val lon = responseData.locationInformation?.longitude ?: 0.0

        val locationName = parseLocationName(responseData)
        val weatherSummary = WeatherSummaryProvider.getWeatherSummary(context, responseData)
        val (lowestTemp, highestTemp) = ClothesTemperatureAPI.getFeelsLikeRange(context, responseData)
        val iconNumber = HourlyDataFilter.getSummaryIconNumber(context, responseData)
        // The gender stored in Flutter shared preferences takes priority; the isMale argument is
        // used only when that returns null.
        val resolvedIsMale = FlutterSharedPrefsHelper.isMale(context) ?: isMale
        val clothesInfo = ClothesAPI.getClothesRecommendation(context, responseData, resolvedIsMale)

        val clothesImageResId = getImageResId(context, clothesInfo.getDisplayImagePath())
        val topImageResId = getImageResId(context, clothesInfo.topImagePath)
        // With no outer garment the id is 0, not the fallback drawable, so a 0 here marks "no
        // outer".
        val outerImageResId = clothesInfo.outerImagePath?.let { getImageResId(context, it) } ?: 0

        // A specific name resource wins over the generic item's name. For the outer garment the
        // name is null when neither exists.
        val clothesName = clothesInfo.topNameResId?.let { context.getString(it) } ?: context.getString(clothesInfo.topItem.nameResId)
        val accessoryName = clothesInfo.outerNameResId?.let { context.getString(it) }
            ?: clothesInfo.outerItem?.let { context.getString(it.nameResId) }

        val iconRes = parseWeatherIcon(context, iconNumber)
        // For example, highestTemp 18 and lowestTemp 13 become "H 18°" and "L 13°". The raw
        // numbers are also kept in the value fields.
        val (maxTemp, minTemp) = Pair("H ${highestTemp}°", "L ${lowestTemp}°")

        // isLoading is taken from the state here, whereas the preview always sets it to false.
        return OutfitParsedData(
            isLoading = state.isLoading,
            locationName = locationName,
            isGpsLocation = isGpsLocation,
            latitude = lat,
            longitude = lon,
            weatherSummary = weatherSummary,
            feelsLikeHigh = maxTemp,
            feelsLikeLow = minTemp,
            feelsLikeHighValue = highestTemp,
            feelsLikeLowValue = lowestTemp,
            topItemName = clothesName,
            outerItemName = accessoryName,
            displayImageResId = clothesImageResId,
            topImageResId = topImageResId,
            outerImageResId = outerImageResId,
            iconNumber = iconNumber,
            weatherIconResId = iconRes,
        )
    }

    private fun parseLocationName(responseData: ResponseData): String {
        // Without location information the name is the literal "Unknown", which is not localized.
        val locationInformation = responseData.locationInformation ?: return "Unknown"
        return ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(locationInformation)
    }

    private fun getImageResId(context: Context, imagePath: String): Int {
        // getIdentifier looks the path up by name among this package's drawables and returns 0
        // when nothing matches.
        val resId = context.resources.getIdentifier(
            imagePath,
            "drawable",
            context.packageName,
        )
        // An unknown name falls back to ic_clothes_fire, so this function never returns 0.
        return if (resId != 0) resId else R.drawable.ic_clothes_fire
    }

    private fun parseWeatherIcon(context: Context, weatherIconNumber: Int): Int {
        return WeatherAPI.getWidgetWeatherIcon(context, weatherIconNumber)
    }

    private fun isKoreanOrJapaneseLocale(context: Context): Boolean {
        val config = context.resources.configuration
        val locale = config.locales.get(0)
        return locale.language in listOf("ko", "ja")
    }

    /** 위젯 preview용 mock 데이터 생성 */
    private fun createPreviewMockData(
        context: Context,
        state: OutfitGlanceState,
        isMale: Boolean,
    ): OutfitParsedData {
        // The theme is compared with the string "light"; any other value picks the regular icon.
        val isLightTheme = state.themeType == "light"
        val locale = context.resources.configuration.locales.get(0)
        // en-US / es-US 로케일은 화씨로 표시
        val useFahrenheit = (locale.language == "en" && locale.country == "US") ||
            (locale.language == "es" && locale.country == "US")
        // The mock pairs 64/55 for Fahrenheit and 18/13 for Celsius are shown as written; no
        // conversion happens.
        val maxTemp = if (useFahrenheit) 64 else 18
        val minTemp = if (useFahrenheit) 55 else 13

        // Preview uses the isMale argument directly and does not read stored preferences.
        val dressOutfitResId = if (isMale) R.drawable.man_top_thin__ls_shirt else R.drawable.woman_top_thin__ls_shirt
        val outerResId = if (isMale) R.drawable.man_outer_normal__denim_jacket else R.drawable.woman_outer_normal__denim_jacket
        val weatherIconRes =
            if (isLightTheme) R.drawable.widget_white_theme_weather_icon__rain_and_thunder
            else R.drawable.widget_weather_icon__rain_and_thunder

        val previewLocation = context.getString(R.string.widget_preview_location)

        // The outer drawable is also used as the display image. feelsLikeHighValue and
        // feelsLikeLowValue are not passed.
        return OutfitParsedData(
            isLoading = false,
            locationName = previewLocation,
            isGpsLocation = true,
            latitude = 0.0,
            longitude = 0.0,
            weatherSummary = context.getString(R.string.outfit_summary_bring_umbrella),
            feelsLikeHigh = "H ${maxTemp}°",
            feelsLikeLow = "L ${minTemp}°",
            topItemName = context.getString(R.string.clothes_item__long_sleeve_shirt),
            outerItemName = context.getString(R.string.outfit_preview_outer_item),
            displayImageResId = outerResId,
            topImageResId = dressOutfitResId,
            outerImageResId = outerResId,
            iconNumber = 46,
            weatherIconResId = weatherIconRes,
        )
    }
}
