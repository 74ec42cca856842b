/*
 * Turns the hourly feels-like temperatures from HourlyDataFilter into a single low–high band for
 * outfit suggestions: the median minus and plus the population standard deviation, each rounded to
 * an Int. When the filter yields no values, the current feels-like temperature (or 20 when absent)
 * is passed through FlutterSharedPrefsHelper.convertToCelsiusIfNeeded and returned as both ends of
 * the pair.
 */
package com.calretix.app.weather.widget.glance.outfit.api

import android.content.Context
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

object ClothesTemperatureAPI {
    
    fun getClothesTemperatureRange(context: Context, responseData: ResponseData?): Pair<Int, Int> {
        val tempList = HourlyDataFilter.getFilteredFeelsLikeTemps(context, responseData)
        
        if (tempList.isEmpty()) {
            // 시간별 데이터가 없거나 필터된 데이터가 없으면 현재 체감 기온 사용
            val currentFeelsLike = responseData?.weatherData?.data?.currentCondition?.temperatureRealFeel ?: 20
            // 현재 체감 기온(또는 폴백 값 20)을 필요 시 섭씨로 변환
            val celsiusFallback = FlutterSharedPrefsHelper.convertToCelsiusIfNeeded(context, currentFeelsLike)
            return Pair(celsiusFallback, celsiusFallback)
        }

        // Example with [10, 12, 20]: median 12, mean 14, variance (16+4+36)/3 ≈ 18.67, deviation ≈
        // 4.32, giving the band (8, 16).
        val median = calculateMedian(tempList)
        val stdDev = calculateStandardDeviation(tempList)

        // (중앙값 - 표준편차) ~ (중앙값 + 표준편차) 범위 반환
        val lowerTemp = round(median - stdDev).toInt()
        val upperTemp = round(median + stdDev).toInt()

        return Pair(lowerTemp, upperTemp)
    }

    /**
     * Passes straight through to HourlyDataFilter with no statistics applied.
     */
    fun getFeelsLikeRange(context: Context, responseData: ResponseData?): Pair<Int, Int> {
        return HourlyDataFilter.getFeelsLikeRange(context, responseData)
    }

    // 중앙값 계산
    private fun calculateMedian(list: List<Int>): Double {
        if (list.isEmpty()) return 0.0
        val sortedList = list.sorted()
        val middle = sortedList.size / 2
        // With an even count the two middle values are averaged, e.g. [1, 3, 5, 7] gives middle
        // index 2 and (3 + 5) / 2.0 = 4.0.
        return if (sortedList.size % 2 == 0) {
            (sortedList[middle - 1] + sortedList[middle]) / 2.0
        } else {
            sortedList[middle].toDouble()
        }
    }

    // 표준편차 계산
    private fun calculateStandardDeviation(list: List<Int>): Double {
        if (list.isEmpty()) return 0.0
        val mean = calculateMean(list)
        // Divides by n rather than n − 1, so a single value yields a deviation of 0 and a
        // collapsed band.
        val variance = list.fold(0.0) { sum, element -> sum + (element - mean).pow(2) } / list.size
        return sqrt(variance)
    }

    // 평균 계산
    private fun calculateMean(list: List<Int>): Double {
        if (list.isEmpty()) return 0.0
        return list.sum().toDouble() / list.size
    }
}
