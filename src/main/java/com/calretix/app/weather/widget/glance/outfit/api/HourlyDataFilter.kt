package com.calretix.app.weather.widget.glance.outfit.api

import android.content.Context
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper

/**
 * 시간별 날씨 데이터 필터링 공통 유틸리티
 */
object HourlyDataFilter {

    /**
     * weatherData에서 현재 시간을 추출 (기기 시간 대신 사용)
     * hourlyForecast.time[0]의 시간을 기반으로 현재 시간 계산
     */
    private fun getCurrentHourFromWeatherData(hourlyForecast: B_HourlyForecast?): Int {
        return hourlyForecast?.time?.firstOrNull()?.let { timeString ->
            val hour = extractHour(timeString)
            // The current hour is one less than the first hourly entry's hour, and hour 0 wraps to
            // 23; e.g. "T07:00" gives 6. extractHour also returns 0 when it cannot parse, so an
            // unreadable first entry gives 23 as well.
            if (hour > 0) hour - 1 else 23
        } ?: java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
    }

    /**
     * weatherData에서 오늘 날짜 추출 (기기 날짜 대신 사용)
     * dailyForecast.time[0]의 날짜를 사용하고, 없으면 기기 날짜 사용
     */
    private fun getTodayDateFromWeatherData(dailyForecast: C_DailyForecast?): String {
        // The device-date fallback runs only when the list is null or empty. A first entry without
        // "T" yields "" from extractDate, and that "" then matches only hourly times that also
        // lack "T".
        return dailyForecast?.time?.takeIf { it.isNotEmpty() }?.let { times ->
            extractDate(times[0])
        } ?: run {
            // fallback: 기기 날짜 사용
            val calendar = java.util.Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence +1. The yyyy-MM-dd layout must match
            // extractDate's output for the date comparison to succeed.
            String.format("%04d-%02d-%02d",
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * currentCondition 시간을 weatherData 기준으로 계산
     */
    private fun getCurrentConditionHour(hourlyForecast: B_HourlyForecast?): Int {
        return getCurrentHourFromWeatherData(hourlyForecast)
    }

    /**
     * currentCondition이 시간 범위에 포함되는지 확인하는 공통 로직
     * weatherData 기준 시간을 사용하여 일관성 보장
     */
    private fun isCurrentConditionInRange(
        context: Context,
        hourlyForecast: B_HourlyForecast?
    ): Boolean {
        val currentHourForDisplay = getCurrentConditionHour(hourlyForecast)
        val currentHourFromWeatherData = getCurrentHourFromWeatherData(hourlyForecast)
        val (startHour, endHour) = FlutterSharedPrefsHelper.getEffectiveTimeRange(context, currentHourFromWeatherData)
        // Both hours come from getCurrentHourFromWeatherData on the same input, so they are always
        // equal. The check then depends only on the range returned for that hour.
        return currentHourForDisplay in startHour..endHour
    }

    /**
     * 시간별 데이터 인덱스 필터링 (hourlyForecast)
     * 시간 범위, 날짜 매칭 적용
     */
    fun getFilteredIndices(
        context: Context,
        responseData: ResponseData?
    ): List<Int> {
        // A missing response or forecast gives an empty list, so callers see no hourly values.
        val hourlyForecast = responseData?.weatherData?.data?.hourlyForecast ?: return emptyList()
        val hourlyTimes = hourlyForecast.time ?: return emptyList()
        // weatherData 기준 시간 사용
        val currentHour = getCurrentHourFromWeatherData(hourlyForecast)
        // The range is inclusive at both ends. If startHour > endHour, the Kotlin range is empty
        // and no entry passes.
        val (startHour, endHour) = FlutterSharedPrefsHelper.getEffectiveTimeRange(context, currentHour)
        val todayDate = getTodayDateFromWeatherData(responseData?.weatherData?.data?.dailyForecast)

        return hourlyTimes.indices.filter { index ->
            val timeString = hourlyTimes[index]
            val hourDate = extractDate(timeString)
            val hour = extractHour(timeString)

            // An entry must match both today's date and the hour range, so hours inside the range
            // that fall on the next date are dropped.
            hourDate == todayDate && hour in startHour..endHour
        }
    }

    /**
     * 체감온도 리스트 - 섭씨 변환 완료
     */
    fun getFilteredFeelsLikeTemps(
        context: Context,
        responseData: ResponseData?
    ): List<Int> {
        val current = responseData?.weatherData?.data?.currentCondition
        val hourly = responseData?.weatherData?.data?.hourlyForecast

        val temps = mutableListOf<Int>()

        // 1. Current condition은 시간 범위 내에 있을 때만 추가
        val currentHour = getCurrentHourFromWeatherData(hourly)
        if (isCurrentConditionInRange(context, hourly)) {
            // ✅ 섭씨로 변환
            current?.temperatureRealFeel?.let {
                val converted = FlutterSharedPrefsHelper.convertToCelsiusIfNeeded(context, it)
                temps.add(converted)
            }
        }

        // 2. Hourly forecast 필터링 - 오늘, 시간 필터링
        val filteredIndices = getFilteredIndices(context, responseData)
        // getOrNull skips indices past the end of a shorter value list. The result therefore need
        // not line up one-to-one with the filtered times.
        val hourlyTemps = hourly?.temperatureRealFeel ?: emptyList()
        filteredIndices.forEach { index ->
            hourlyTemps.getOrNull(index)?.let {
                val converted = FlutterSharedPrefsHelper.convertToCelsiusIfNeeded(context, it)
                temps.add(converted)
            }
        }

        // The current value, if it is in range, comes first, followed by hourly values in time
        // order.
        return temps
    }

    /**
     * 날씨 아이콘 리스트
     * 시간 범위, 날짜 필터링 적용
     */
    fun getFilteredIconNumbers(
        context: Context,
        responseData: ResponseData?
    ): List<Int> {
        val current = responseData?.weatherData?.data?.currentCondition
        val hourly = responseData?.weatherData?.data?.hourlyForecast

        val icons = mutableListOf<Int>()

        // 1. Current condition은 시간 범위 내에 있을 때만 추가
        if (isCurrentConditionInRange(context, hourly)) {
            current?.iconNumber?.let { icons.add(it) }
        }

        // 2. Hourly forecast 필터링 - 오늘, 시간 필터링
        val filteredIndices = getFilteredIndices(context, responseData)
        val hourlyIcons = hourly?.iconNumber ?: emptyList()
        filteredIndices.forEach { index ->
            hourlyIcons.getOrNull(index)?.let { icons.add(it) }
        }

        return icons
    }

    /**
     * UV 지수 리스트
     * 시간 범위, 날짜 필터링 적용
     */
    fun getFilteredUvIndices(
        context: Context,
        responseData: ResponseData?
    ): List<Int> {
        val current = responseData?.weatherData?.data?.currentCondition
        val hourly = responseData?.weatherData?.data?.hourlyForecast

        val uvIndices = mutableListOf<Int>()

        // 1. Current condition은 시간 범위 내에 있을 때만 추가
        if (isCurrentConditionInRange(context, hourly)) {
            current?.uvIndex?.let { uvIndices.add(it) }
        }

        // 2. Hourly forecast 필터링 - 오늘, 시간 필터링
        val filteredIndices = getFilteredIndices(context, responseData)
        val hourlyUvIndices = hourly?.uvIndex ?: emptyList()
        filteredIndices.forEach { index ->
            hourlyUvIndices.getOrNull(index)?.let { uvIndices.add(it) }
        }

        return uvIndices
    }

    /**
     * 대기질 등급 리스트 (4단계 통일)
     * 데이터 소스: airQualityData
     * 주의: 시간별 예보는 grade 필드를 사용하지 않고 icon 필드에서 등급을 읽음
     * icon: "grade_1", "grade_2" 등 (8단계 값을 4단계로 변환)
     */
    fun getFilteredAirQualityGrades(
        context: Context,
        responseData: ResponseData?
    ): List<Int> {
        val hourly = responseData?.weatherData?.data?.hourlyForecast
        val airQualityData = responseData?.airQualityData?.data

        val grades = mutableListOf<Int>()

        // 1. Current condition은 시간 범위 내에 있을 때만 추가
        if (isCurrentConditionInRange(context, hourly)) {
            // overallValue.grade(8단계)를 4단계로 변환하여 사용
            airQualityData?.overallValue?.grade?.let {
                // The current value is converted from 8 levels to 4 so it shares a scale with the
                // hourly grades.
                grades.add(convertTo4LevelGrade(it))
            }
        }

        // 2. Hourly forecast 필터링 (최대 24개)
        val currentHour = getCurrentHourFromWeatherData(hourly)
        val (startHour, endHour) = FlutterSharedPrefsHelper.getEffectiveTimeRange(context, currentHour)

        airQualityData?.hourlyForecast?.let { forecasts ->
            for (i in 0 until minOf(24, forecasts.size)) {
                val forecast = forecasts[i]
                // An unparseable title gives -1, which lies outside any range of valid hours.
                val hour = extractHourFromTitle(forecast.title)

                // icon 필드에서 등급 추출 (grade 필드 대신)
                if (hour in startHour..endHour) {
                    extractGradeFromIcon(forecast.icon)?.let { grades.add(it) }
                }
            }
        }

        return grades
    }

    /**
     * icon 필드에서 대기질 등급 추출
     * 형식: "grade_1" ~ "grade_8" → 4단계로 변환
     * 또는 four_level_1 → 마지막 숫자 그대로 사용
     * 또는 그 외 → 마지막 숫자 사용
     * return: 등급 (추출 실패 시 null)
     */
    private fun extractGradeFromIcon(icon: String?): Int? {
        if (icon == null) return null

        return try {
            // 1. "grade_" 형식 (8단계 값 → 4단계 변환)
            when {
                icon.startsWith("grade_") -> {
                    // "grade_6" → 6 → 3. A non-numeric suffix gives null and adds no grade.
                    icon.replace("grade_", "").toIntOrNull()?.let { convertTo4LevelGrade(it) }
                }
                // 2. "four_level_" 형식 (4단계)
                icon.contains("four_level") -> {
                    // Only the final character is read; "four_level_3" → 3, and a non-digit last
                    // character gives null.
                    icon.last().digitToIntOrNull()
                }
                // 3. 그 외의 경우 마지막 숫자만 추출
                else -> {
                    // Only the last digit is used, so "x12" yields 2.
                    val lastDigit = icon.findLast { it.isDigit() }
                    if (lastDigit != null) {
                        lastDigit.digitToInt()
                    } else {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 대표 날씨 아이콘 계산
     * 필터링된 범위에서 나쁜 날씨 우선으로 선택 (우선순위 값이 작을수록 우선)
     * 나쁜 날씨가 없으면 낮/밤에 맞는 아이콘 중 가장 많이 나온 아이콘 선택
     */
    fun getSummaryIconNumber(
        context: Context,
        responseData: ResponseData?
    ): Int {
        val icons = getFilteredIconNumbers(context, responseData)

        // 범위 내 데이터가 없으면 현재 날씨 반환
        if (icons.isEmpty()) {
            // 1 is returned when there is neither a filtered icon nor a current icon.
            return responseData?.weatherData?.data?.currentCondition?.iconNumber ?: 1
        }

        // 나쁜 날씨 우선순위로 가장 나쁜 날씨 찾기
        var worstIcon: Int? = null
        var worstPriority = Int.MAX_VALUE

        for (icon in icons) {
            // A smaller priority means worse weather and null means the icon is not bad weather.
            // The strict < keeps the first icon among equal priorities.
            val priority = WeatherIconUtils.getBadWeatherPriority(icon)
            if (priority != null && priority < worstPriority) {
                worstPriority = priority
                worstIcon = icon
            }
        }

        if (worstIcon != null) {
            return worstIcon
        }

        // 낮(6~17시)에는 낮/중립 아이콘, 그 외에는 밤/중립 아이콘만 사용
        val currentHour = getCurrentHourFromWeatherData(responseData?.weatherData?.data?.hourlyForecast)
        // Day is hours 6 through 17 of the weather-derived hour, not the device clock.
        val timeMatchedIcons = if (currentHour in 6 until 18) {
            icons.filter { WeatherIconUtils.isDayIcon(it) || WeatherIconUtils.isNeutralIcon(it) }
        } else {
            icons.filter { WeatherIconUtils.isNightIcon(it) || WeatherIconUtils.isNeutralIcon(it) }
        }

        // 가장 많이 나온 아이콘 선택
        if (timeMatchedIcons.isNotEmpty()) {
            // groupingBy keeps first-seen order and maxByOrNull returns the first maximum, so a
            // tie in counts picks the icon that appeared earliest.
            return timeMatchedIcons.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
                ?: timeMatchedIcons.first()
        }

        // This is reached only when no icon fits the time of day; the most frequent icon over all
        // filtered values is then used.
        return icons.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: icons.first()
    }

    /**
     * 날씨 아이콘에서 나쁜 날씨 감지
     * 필터링된 데이터에서 나쁜 날씨 확인
     */
    fun getWorstBadWeather(
        context: Context,
        responseData: ResponseData?
    ): Pair<Boolean, Int?> {
        val icons = getFilteredIconNumbers(context, responseData)

        var worstIcon: Int? = null
        var worstPriority = Int.MAX_VALUE

        icons.forEach { icon ->
            val priority = WeatherIconUtils.getBadWeatherPriority(icon)
            if (priority != null && priority < worstPriority) {
                worstPriority = priority
                worstIcon = icon
            }
        }

        return if (worstIcon != null) {
            Pair(true, worstIcon)
        } else {
            Pair(false, null)
        }
    }

    /**
     * 최악의 대기질 등급 조회 (4단계 변환값 사용)
     * 4단계: 1(좋음), 2(보통), 3(나쁨), 4(매우나쁨)
     */
    fun getWorstAirQualityGrade(
        context: Context,
        responseData: ResponseData?
    ): Int {
        val grades = getFilteredAirQualityGrades(context, responseData)
        // 0 means no grade was found; hasBadAirQuality then returns false.
        return grades.maxOrNull() ?: 0
    }

    /**
     * 나쁜 대기질 감지 (4단계 기준)
     * 3 (나쁨) 이상이면 나쁜 대기질로 판정
     */
    fun hasBadAirQuality(
        context: Context,
        responseData: ResponseData?
    ): Boolean {
        val grade = getWorstAirQualityGrade(context, responseData)
        // The threshold is 3 on the 4-level scale.
        return grade >= 3  // 3(나쁨) 이상
    }

    /**
     * 최악의 UV 지수 조회
     */
    fun getMaxUvIndex(
        context: Context,
        responseData: ResponseData?
    ): Int {
        val uvIndices = getFilteredUvIndices(context, responseData)
        // 0 is returned when no UV value passed the filters.
        return uvIndices.maxOrNull() ?: 0
    }

    /**
     * 체감온도 범위 계산 (min, max)
     */
    fun getFeelsLikeRange(
        context: Context,
        responseData: ResponseData?
    ): Pair<Int, Int> {
        val temps = getFilteredFeelsLikeTemps(context, responseData)
        if (temps.isEmpty()) {
            // The default of 20 goes through the same unit conversion as real readings.
            val current = responseData?.weatherData?.data?.currentCondition?.temperatureRealFeel ?: 20
            val converted = FlutterSharedPrefsHelper.convertToCelsiusIfNeeded(context, current)
            return Pair(converted, converted)
        }
        return Pair(temps.minOrNull() ?: 20, temps.maxOrNull() ?: 20)
    }

    /**
     * 처음 24개 시간별 체감온도 범위 계산 - 시간 필터링 무시
     */
    fun getAllFeelsLikeRange(
        context: Context,
        responseData: ResponseData?
    ): Pair<Int, Int> {
        val hourly = responseData?.weatherData?.data?.hourlyForecast
        // This ignores the date and hour filters and the current condition. Emptiness is checked
        // on the full list, but min and max use only the first 24 entries.
        val temps = hourly?.temperatureRealFeel ?: emptyList()

        if (temps.isEmpty()) {
            val current = responseData?.weatherData?.data?.currentCondition?.temperatureRealFeel ?: 20
            val converted = FlutterSharedPrefsHelper.convertToCelsiusIfNeeded(context, current)
            return Pair(converted, converted)
        }

        // 전부 섭씨로 변환하여 min/max 계산
        val convertedTemps = temps.take(24).map { temp ->
            FlutterSharedPrefsHelper.convertToCelsiusIfNeeded(context, temp)
        }

        return Pair(
            convertedTemps.minOrNull() ?: 20,
            convertedTemps.maxOrNull() ?: 20
        )
    }

    // ============ Helper Methods ============

    /**
     * ISO8601 형식에서 시간 추출 (0-23)
     */
    private fun extractHour(timeString: String?): Int {
        if (timeString == null) return 0

        return try {
            if (timeString.contains("T")) {
                val hourStart = timeString.indexOf("T")
                // At least three characters must follow "T"; the two after "T" are the hour. Any
                // failure returns 0, which cannot be told apart from midnight.
                if (hourStart != -1 && hourStart + 3 < timeString.length) {
                    timeString.substring(hourStart + 1, hourStart + 3).toIntOrNull() ?: 0
                } else 0
            } else if (timeString.contains(":")) {
                // For example, "7:30" → 7.
                timeString.split(":")[0].toIntOrNull() ?: 0
            } else if (timeString.length >= 2) {
                timeString.substring(0, 2).toIntOrNull() ?: 0
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * ISO8601 형식에서 날짜 추출 (yyyy-MM-dd)
     */
    private fun extractDate(timeString: String?): String {
        if (timeString == null) return ""

        return try {
            if (timeString.contains("T")) {
                // Strings shorter than 10 characters throw here and end up as "" in the catch.
                timeString.substring(0, 10)  // "2024-01-16T07:00"에서 "2024-01-16" 추출
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 시간 제목에서 시간 추출
     * "12시" → 12
     * "오후 5시" → 17
     * "오전 5시" → 5
     * "5 PM" → 17
     * "5 AM" → 5
     */
    private fun extractHourFromTitle(title: String?): Int {
        if (title == null) return -1

        return try {
            when {
                // "오후 5시" 형식
                title.contains("오후") -> {
                    // The 오후/오전 checks must stay before the plain "시" check, because those titles
                    // contain "시" too. "오후 5시" → 17 and "오후 12시" → 12.
                    val hour = title.replace("오후", "").replace("시", "").trim().toIntOrNull()
                    if (hour != null && hour != 12) hour + 12 else if (hour == 12) 12 else -1
                }
                // "오전 5시" 형식
                title.contains("오전") -> {
                    val hour = title.replace("오전", "").replace("시", "").trim().toIntOrNull()
                    // "오전 12시" → 0 (midnight).
                    if (hour == 12) 0 else hour ?: -1
                }
                // "5시" 형식 (24시간제)
                title.contains("시") -> {
                    title.replace("시", "").trim().toIntOrNull() ?: -1
                }
                // "5 PM" 또는 "5PM" 형식
                title.contains("PM", ignoreCase = true) -> {
                    val hour = title.replace(Regex("[^0-9]"), "").toIntOrNull()
                    if (hour != null && hour != 12) hour + 12 else if (hour == 12) 12 else -1
                }
                // "5 AM" 또는 "5AM" 형식
                title.contains("AM", ignoreCase = true) -> {
                    val hour = title.replace(Regex("[^0-9]"), "").toIntOrNull()
                    if (hour == 12) 0 else hour ?: -1
                }
                // "17:00" 형식 (24시간제, 콜론 포함)
                title.contains(":") -> {
                    val hourStr = title.split(":")[0]
                    // For example, "17:00" → 17.
                    hourStr.toIntOrNull() ?: -1
                }
                // 그 외의 숫자만 있는 경우
                else -> title.toIntOrNull() ?: -1
            }
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 8단계 등급을 4단계 등급으로 변환
     * 8단계 1~2 → 4단계 1 (좋음)
     * 8단계 3~4 → 4단계 2 (보통)
     * 8단계 5~6 → 4단계 3 (나쁨)
     * 8단계 7~8 → 4단계 4 (매우나쁨)
     */
    private fun convertTo4LevelGrade(grade8Level: Int): Int {
        // Values outside 1–8, including 0 and negatives, map to 2.
        return when (grade8Level) {
            1, 2 -> 1      // 좋음
            3, 4 -> 2      // 보통
            5, 6 -> 3      // 나쁨
            7, 8 -> 4      // 매우나쁨
            else -> 2      // 기본값: 보통
        }
    }
}
