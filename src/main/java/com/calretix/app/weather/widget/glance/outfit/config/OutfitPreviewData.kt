/*
 * Supplies sample outfit and weather values for the settings-screen preview. It offers a fixed
 * instance that needs no Context, and a localized variant that reads its strings from resources.
 * The localized variant also picks men's or women's clothing drawables from a stored gender flag.
 */
package com.calretix.app.weather.widget.glance.outfit.config

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper

/**
 * 설정 화면 프리뷰에 사용할 기본 데이터
 */

data class OutfitPreviewData(
    val locationName: String,
    val weatherSummary: String,
    val feelsLikeHigh: String,
    val feelsLikeLow: String,
    val topItemName: String,
    val outerItemName: String?,
    val topImageResId: Int,
    val outerImageResId: Int?,
    val iconNumber: Int?,
    val weatherIconResId: Int
) {
    /**
     * Both factories share the same temperatures, icon number and weather drawable; only the text
     * source and clothing drawables differ.
     */
    companion object {
        // 컨텍스트 없이 쓰는 고정 프리뷰 데이터
        val previewDefault = OutfitPreviewData(
            locationName = "서울특별시",
            weatherSummary = "우산을 챙기세요!",
            feelsLikeHigh = "H 18°",
            feelsLikeLow = "L 13°",
            topItemName = "긴팔 셔츠",
            outerItemName = "데님자켓",
            topImageResId = R.drawable.woman_top_thin__ls_shirt,
            outerImageResId = R.drawable.woman_outer_normal__denim_jacket,
            iconNumber = 46,
            weatherIconResId = R.drawable.widget_weather_icon__rain_and_thunder
        )

        fun getDefault(context: Context): OutfitPreviewData {
            // When no gender value is stored (null), this falls back to false, so the women's
            // drawables are used, matching previewDefault.
            val isMale = FlutterSharedPrefsHelper.isMale(context) ?: false
            // The H/L temperature labels stay hardcoded here instead of coming from resources, so
            // they are the same in every locale.
            return OutfitPreviewData(
                locationName = context.getString(R.string.widget_preview_location),
                weatherSummary = context.getString(R.string.outfit_summary_bring_umbrella),
                feelsLikeHigh = "H 18°",
                feelsLikeLow = "L 13°",
                topItemName = context.getString(R.string.clothes_item__long_sleeve_shirt),
                outerItemName = context.getString(R.string.outfit_preview_outer_item),
                topImageResId = if (isMale) R.drawable.man_top_thin__ls_shirt else R.drawable.woman_top_thin__ls_shirt,
                outerImageResId = if (isMale) R.drawable.man_outer_normal__denim_jacket else R.drawable.woman_outer_normal__denim_jacket,
                iconNumber = 46,
                weatherIconResId = R.drawable.widget_weather_icon__rain_and_thunder
            )

        }
    }
}
