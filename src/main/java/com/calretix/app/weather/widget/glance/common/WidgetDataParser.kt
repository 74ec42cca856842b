/*
 * Turns cached weather JSON into the data that the glance widgets display. getCachedWeatherData
 * and getCachedWeatherDataForFavorite read the "lastWeatherData" preference string and unwrap an
 * optional "data" field, which may hold one object or an array of per-location entries. They
 * deserialize the result into ResponseData with one shared Gson. parse works from a
 * WeatherGlanceState: in preview mode it returns fixed mock data, and otherwise it deserializes
 * state.weatherDataJson into a WidgetParsedData, with the hourly list cut to 3 slots and the daily
 * list to 2 days. Failures are logged and become null or a skipped entry instead of propagating.
 */
package com.calretix.app.weather.widget.glance.common

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceState
import com.calretix.app.weather.widget.glance.weather.WidgetSubInfoProvider
import com.calretix.app.weather.widget.glance.weather.WidgetSubInfoType
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 위젯 데이터 파서 (실시간 미리보기 + 실제 위젯 공통 사용)
 */
object WidgetDataParser {

    /**
     * One Gson instance serves every parse in this object; it keeps no per-call state, so all
     * three parsing paths reuse it.
     */
    private val gson = Gson()

    /**
     * 캐시 데이터 파싱
     */
    fun getCachedWeatherData(context: Context): com.calretix.app.weather.`object`.data.ResponseData? {
        // Any failure, such as malformed JSON, a "data" array element that is not an object, or a
        // Gson type mismatch, is caught below, logged and turned into null, so callers only have
        // to handle null.
        return try {
            val preferences = FlutterNative_SharedPreference(context)
            // The cast uses as?, so a stored value that is not a String is treated the same as a
            // missing one.
            val locationJson = preferences.getValue("lastWeatherData", null) as? String

            // Null and empty strings both go to the else branch and return null before JSONObject
            // is ever built.
            if (!locationJson.isNullOrEmpty()) {
                val jsonObject = JSONObject(locationJson)

                // "data" 필드 확인
                if (!jsonObject.has("data")) {
                    // Without a "data" wrapper, the whole stored string is deserialized directly
                    // as a ResponseData.
                    DLog.d("WidgetDataParser: data 필드 없음, 직접 파싱 시도")
                    // data 필드 없음, 바로 ResponseData 파싱 시도
                    return gson.fromJson(locationJson, com.calretix.app.weather.`object`.data.ResponseData::class.java)
                }

                // "data" 필드 추출 (배열 또는 객체 처리)
                val dataContent = when (val dataValue = jsonObject.get("data")) {
                    is org.json.JSONArray -> {
                        // 배열이면 첫 번째 요소를 사용
                        if (dataValue.length() > 0) {
                            // For an array only index 0 is used: [A, B] yields A, while [] yields
                            // null, which is handled just below.
                            dataValue.getJSONObject(0).toString()
                        } else null
                    }
                    is JSONObject -> dataValue.toString()
                    else -> null
                }

                // Reached for an empty array or for a "data" value that is neither an array nor an
                // object, such as a string or a number.
                if (dataContent == null) {
                    DLog.e("WidgetDataParser: data 필드 파싱 실패")
                    return null
                }

                // 기존 Gson을 사용하여 파싱
                gson.fromJson(dataContent, com.calretix.app.weather.`object`.data.ResponseData::class.java)
            } else {
                DLog.d("WidgetDataParser: 캐시 데이터 없음")
                null
            }
        } catch (e: Exception) {
            DLog.e("WidgetDataParser: 캐시 데이터 파싱 실패 - ${e.message}")
            null
        }
    }

    /**
     * 즐겨찾기별 캐시 데이터 파싱
     *
     * @param context Android Context
     * @param favorite 즐겨찾기 정보 (null이면 첫 번째 항목 사용)
     * @return 파싱된 날씨 데이터 (없으면 null)
     */
    fun getCachedWeatherDataForFavorite(
        context: Context,
        favorite: com.calretix.app.weather.`object`.favorite.Favorite?
    ): com.calretix.app.weather.`object`.data.ResponseData? {
        // Unlike getCachedWeatherData, a failure here does not return from the catch; it prints
        // the stack trace and falls through to the final return null.
        try {
            val preferences = FlutterNative_SharedPreference(context)
            // Reads the same key as getCachedWeatherData and accepts the same three layouts: a
            // bare ResponseData, "data" as one object, or "data" as an array of entries.
            val responseDataArray = preferences.getValue("lastWeatherData", null) as? String

            if (!responseDataArray.isNullOrEmpty()) {
                val rootObject = JSONObject(responseDataArray)

                // "data" 필드 확인
                if (!rootObject.has("data")) {
                    // In the bare-object layout favorite is ignored, and the single stored entry
                    // is returned whatever location it describes.
                    DLog.d("[WIDGET_PREVIEW] data 필드 없음, 직접 파싱")
                    // data 필드 없음, 바로 ResponseData 파싱 시도
                    return gson.fromJson(responseDataArray, com.calretix.app.weather.`object`.data.ResponseData::class.java)
                }

                // The key is known to exist at this point, so get does not throw for a missing
                // key.
                val dataValue = rootObject.get("data")

                if (dataValue is org.json.JSONArray) {
                    // 모든 항목을 한 번씩 파싱 (형식 오류 시 예외 발생)
                    for (i in 0 until dataValue.length()) {
                        // This first pass deserializes every entry once. A malformed entry throws
                        // here, which sends the whole call to the catch and returns null, even
                        // when another entry would have matched.
                        val item = dataValue.getJSONObject(i)
                        val itemData = gson.fromJson(item.toString(), com.calretix.app.weather.`object`.data.ResponseData::class.java)
                    }

                    // With no favorite, the first entry wins, and an empty array gives null.
                    if (favorite == null) {
                        // 즐겨찾기 미지정: 첫 번째 항목 반환
                        if (dataValue.length() > 0) {
                            return gson.fromJson(dataValue.getJSONObject(0).toString(), com.calretix.app.weather.`object`.data.ResponseData::class.java)
                        }
                        return null
                    }

                    // 즐겨찾기 지정: 해당 위치 찾기
                    for (i in 0 until dataValue.length()) {
                        // The search pass deserializes each entry again. Entries are checked in
                        // array order, and the first match returns immediately.
                        val item = dataValue.getJSONObject(i)
                        val data = gson.fromJson(item.toString(), com.calretix.app.weather.`object`.data.ResponseData::class.java)

                        // GPS 타입 매칭
                        if (favorite.isGpsLocation &&
                            data.locationInformation?.isGpsLocation == true) {
                            // A GPS favorite matches the first entry flagged as GPS, and
                            // coordinates are not compared.
                            return data
                        }

                        // 좌표 매칭 (±0.001도 오차 허용)
                        if (!favorite.isGpsLocation &&
                            data.locationInformation?.isGpsLocation != true) {
                            // Missing coordinates default to 0.0, so an entry without location
                            // info can only match a favorite within 0.001 degrees of 0,0.
                            val savedLat = data.locationInformation?.latitude ?: 0.0
                            val savedLng = data.locationInformation?.longitude ?: 0.0
                            val targetLat = favorite.latitude
                            val targetLng = favorite.longitude

                            // Both axes must differ by strictly less than 0.001 degrees. For
                            // example, saved 37.5665 against favorite 37.5670 gives 0.0005 and
                            // matches, while 37.5680 gives 0.0015 and does not.
                            val latDiff = Math.abs(savedLat - targetLat)
                            val lngDiff = Math.abs(savedLng - targetLng)

                            // Latitude and longitude must both fall inside the tolerance; one
                            // close axis is not enough.
                            if (latDiff < 0.001 && lngDiff < 0.001) {
                                return data
                            }
                        }
                    }

                    // 매칭 실패 시 첫 번째 항목 반환
                    if (dataValue.length() > 0) {
                        // When no entry matches, the first location is returned, so a widget bound
                        // to a location that is no longer stored still shows data.
                        val firstData = gson.fromJson(dataValue.getJSONObject(0).toString(), com.calretix.app.weather.`object`.data.ResponseData::class.java)
                        DLog.d("[WIDGET_PREVIEW] 반환: ${firstData.locationInformation?.displayName}")
                        return firstData
                    }
                    // Only an empty array reaches this line.
                    return null
                } else if (dataValue is org.json.JSONObject) {
                    // data가 배열이 아닌 경우
                    return gson.fromJson(dataValue.toString(), com.calretix.app.weather.`object`.data.ResponseData::class.java)
                } else {
                    // Any other "data" type, for example a string, a number or JSONObject.NULL,
                    // yields null.
                    DLog.d("[WIDGET_PREVIEW] 알 수 없는 타입")
                    return null
                }
            } else {
                // This branch has no return of its own and ends at the return null after the try.
                DLog.d("[WIDGET_PREVIEW] 캐시 데이터 없음")
            }
        } catch (e: Exception) {
            // Parse errors, a bad array element and Gson failures all end here and give null.
            DLog.e("[WIDGET_PREVIEW] 캐시 데이터 파싱 실패 - ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * 날씨 데이터 파싱
     *
     * @param context Android Context
     * @param state 위젯 상태
     * @return 파싱된 데이터 (없으면 null)
     */
    fun parse(context: Context, state: WeatherGlanceState): WidgetParsedData? {
        // 미리보기 모드면 목업 데이터 생성
        if (state.isPreview) {
            // Preview returns before weatherDataJson is read, so the preview renders even when no
            // weather has been cached yet.
            return createPreviewMockData(context, state)
        }

        // 날씨 데이터 JSON이 없으면 null 반환
        val weatherDataJson = state.weatherDataJson ?: return null

        // JSON 파싱
        val responseData = try {
            // The return in the catch leaves parse itself, so a malformed payload gives null
            // instead of a partial widget.
            gson.fromJson(weatherDataJson, ResponseData::class.java)
        } catch (e: Exception) {
            DLog.e("[WidgetDataParser] JSON 파싱 실패: ${e.message}")
            return null
        }

        // Current conditions are the only required section; missing hourly or daily data still
        // produces a widget with empty forecast lists.
        val currentCondition = responseData.weatherData?.data?.currentCondition ?: return null
        val hourlyForecast = responseData.weatherData?.data?.hourlyForecast
        val locationInfo = responseData.locationInformation

        // 위치 이름
        val locationName = locationInfo?.let {
            // The location name comes from ConvertLocationNameAPI with the GPS flag taken into
            // account, and a fixed Korean literal is used when location info is absent.
            ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(it)
        } ?: "위치 없음"

        // 아이콘 번호
        val iconNumber = currentCondition.iconNumber

        // 온도 텍스트
        val temperatureText = "${currentCondition.temperature ?: "--"}°"

        // 테마 여부
        val isLightTheme = state.themeType.lowercase() == "light"

        // 날씨 아이콘 리소스
        val weatherIconRes = when (iconNumber) {
            // A null icon number falls back to the sun drawable regardless of theme; non-null
            // numbers use the white-theme icon set when themeType equals "light", compared
            // case-insensitively.
            null -> R.drawable.widget_weather_icon__sun
            else -> {
                if (isLightTheme) {
                    WeatherAPI.getWidgetWeatherIcon_whiteTheme(context, iconNumber)
                } else {
                    WeatherAPI.getWidgetWeatherIcon(context, iconNumber)
                }
            }
        }

        // 날씨 설명
        val next12HoursIconNumbers = hourlyForecast?.iconNumber?.filterNotNull()?.take(12) ?: emptyList()
        // Nulls are dropped before take(12), so the 12 icons can come from more than 12 hourly
        // slots. These icons, the current icon and the 24-hour temperature change together drive
        // the description text.
        val weatherDescription = WeatherDescriptionHelper.getWeatherDescription(
            context = context,
            currentIconNumber = currentCondition.iconNumber,
            hourlyIcons = next12HoursIconNumbers,
            tempDiff = currentCondition.temperature24HourDifference
        )

        // 서브정보 타입
        val subInfoType = WidgetSubInfoType.fromKey(state.subInfoType)
        // The state's stored key picks the sub-info type, and the provider returns the icon, text
        // and flip flag used for the bottom row.
        val subInfoResult = WidgetSubInfoProvider.getSubInfo(context, subInfoType, responseData)

        // 배경 색상 (날씨 아이콘에 맞는 색상)
        val backgroundColorFromIcon = WeatherColorAPI.getBackgroundColor(iconNumber)
        // Background colour and drawable both come from the same current icon number, which may be
        // null here.
        val backgroundDrawableRes = WeatherColorAPI.getBackgroundDrawable(iconNumber)

        // 마지막 갱신 시간 포맷 (12/24시간 형식 반영)
        val lastUpdatedText = formatUpdateTime(context, state.lastUpdatedAt)

        // 일별/시간별 예보 데이터 추출 및 파싱
        val dailyForecast = responseData.weatherData?.data?.dailyForecast

        // 시간별 예보 파싱
        val hourlyForecastItems = parseHourlyForecast(
            context = context,
            hourlyForecast = hourlyForecast,
            isLightTheme = isLightTheme
        )

        // 일별 예보 파싱 (2일만 표시)
        val dailyForecastItems = parseDailyForecast(
            context = context,
            dailyForecast = dailyForecast,
            isLightTheme = isLightTheme
        )

        // Missing location info gives false and 0.0 for the location fields. Display toggles, font
        // size, loading flag, theme and background are copied from state unchanged.
        return WidgetParsedData(
            locationName = locationName,
            isGpsLocation = locationInfo?.isGpsLocation ?: false,
            latitude = locationInfo?.latitude ?: 0.0,
            longitude = locationInfo?.longitude ?: 0.0,
            temperature = temperatureText,
            weatherIconRes = weatherIconRes,
            weatherDescription = weatherDescription,
            bottomInfoIcon = subInfoResult.iconRes,
            bottomInfoText = subInfoResult.text,
            bottomInfoIconNeedsHorizontalFlip = subInfoResult.needsHorizontalFlip,
            bgColor = backgroundColorFromIcon,
            bgDrawableRes = backgroundDrawableRes,
            updateTime = lastUpdatedText,
            iconNumber = iconNumber,
            showRefresh = state.showRefresh,
            showUpdateTime = state.showUpdateTime,
            showSettings = state.showSettings,
            fontSizeLevel = state.fontSizeLevel,
            isLoading = state.isLoading,
            themeType = state.themeType,
            showBackground = state.showBackground,
            hourlyForecast = hourlyForecastItems,
            dailyForecast = dailyForecastItems
        )
    }

    /**
     * 마지막 갱신 시간 포맷 (12/24시간 형식 반영)
     */
    private fun formatUpdateTime(context: Context, timestamp: Long): String {
        // A timestamp of 0 means no recorded update and yields empty text.
        if (timestamp == 0L) return ""

        return try {
            // Calendar.getInstance uses the device's default time zone, so the text shows local
            // wall-clock time.
            val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }

            if (DateFormatAPI.is24HourFormat(context)) {
                // 24시간 형식
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                // The 24-hour form zero-pads both fields, so 9:05 in the morning is 09:05 and 9:05
                // in the evening is 21:05.
                val minute = String.format("%02d", calendar.get(Calendar.MINUTE))
                "${String.format("%02d", hour)}:$minute"
            } else {
                // 12시간 형식
                val hour = calendar.get(Calendar.HOUR)
                val minute = String.format("%02d", calendar.get(Calendar.MINUTE))
                // Calendar.HOUR runs from 0 to 11, so midnight and noon both read 0 and are shown
                // as 12; for example 00:30 becomes 12:30 with the AM label.
                val displayHour = if (hour == 0) 12 else hour
                // The AM and PM labels come from localized string resources, and any other value
                // gives an empty label.
                val ampm = when (calendar.get(Calendar.AM_PM)) {
                    Calendar.AM -> context.resources.getString(com.calretix.app.weather.R.string.time_format12_time_unit_am)
                    Calendar.PM -> context.resources.getString(com.calretix.app.weather.R.string.time_format12_time_unit_pm)
                    else -> ""
                }

                // 언어별 순서 조정
                when (LocalizationAPI.getSystemLocale()) {
                    // For Korean, Japanese, Hindi (IN) and Turkish (TR) the marker comes first, as
                    // in "PM 3:07"; every other language puts it after, as in "3:07 PM".
                    LanguageCode.LANGUAGE_KOREAN, LanguageCode.LANGUAGE_JAPANESE,
                    LanguageCode.LANGUAGE_HINDI_IN, LanguageCode.LANGUAGE_TURKISH_TR -> "$ampm $displayHour:$minute"
                    else -> "$displayHour:$minute $ampm"
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 시간별 예보 데이터 파싱
     * 시간별은 3시간만 보여줌
     */
    private fun parseHourlyForecast(
        context: Context,
        hourlyForecast: B_HourlyForecast?,
        isLightTheme: Boolean
    ): List<HourlyForecastItem> {
        // An empty list, never null, is returned whenever the forecast or any of its three arrays
        // is missing.
        val items = mutableListOf<HourlyForecastItem>()

        if (hourlyForecast == null) return items

        val times = hourlyForecast.time ?: return items
        val iconNumbers = hourlyForecast.iconNumber ?: return items
        val temperatures = hourlyForecast.temperature ?: return items

        // 3시간만 파싱
        val maxHours = minOf(3, times.size)

        // The slot count is min(3, times.size). A slot whose time, icon or temperature is null is
        // skipped rather than replaced, so a null at index 1 gives items only for indices 0 and 2.
        for (i in 0 until maxHours) {
            val time = times[i] ?: continue
            val iconNumber = iconNumbers[i] ?: continue
            val temperature = temperatures[i] ?: continue

            try {
                // The same time value is formatted twice: once as full text, and once as parts
                // (AM/PM, hour, order, vertical layout) for the split layout.
                val timeText = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, time)
                val timeParts = HourlyFormatAPI.getHourlyTimeParts(context, time)

                // 날씨 아이콘 리소스
                val iconRes = if (isLightTheme) {
                    WeatherAPI.getWidgetWeatherIcon_whiteTheme(context, iconNumber)
                } else {
                    WeatherAPI.getWidgetWeatherIcon(context, iconNumber)
                }

                items.add(
                    HourlyForecastItem(
                        hour = timeText,
                        iconRes = iconRes,
                        temperature = "${temperature}°",
                        amPmText = timeParts.amPmText,
                        hourText = timeParts.hourText,
                        isAmPmBefore = timeParts.isAmPmBefore,
                        useVerticalLayout = timeParts.useVerticalLayout
                    )
                )
            } catch (e: Exception) {
                // A formatting failure drops only that slot; the loop goes on to the next index.
                DLog.e("[시간별] 파싱 오류: ${e.message}")
            }
        }

        return items
    }

    /**
     * 일별 예보 데이터 파싱
     * 2일만 보여줌 (첫날, 둘째날)
     */
    private fun parseDailyForecast(
        context: Context,
        dailyForecast: C_DailyForecast?,
        isLightTheme: Boolean
    ): List<DailyForecastItem> {
        // An empty list is returned whenever the forecast, its times or either temperature array
        // is missing.
        val items = mutableListOf<DailyForecastItem>()

        if (dailyForecast == null) return items

        val times = dailyForecast.time ?: return items
        val temperatureMax = dailyForecast.temperatureMax ?: return items
        val temperatureMin = dailyForecast.temperatureMin ?: return items

        // 2일만 표시 (인덱스 0, 1)
        val maxDays = minOf(1, times.size - 1)

        // The maxDays value is min(1, times.size - 1): with 5 days it is 1 and the loop covers 0
        // and 1, with 1 day only index 0 is covered, and with 0 days it is -1, so the range is
        // empty.
        for (i in 0..maxDays) {
            // A day missing its time or either temperature is skipped, so the list can hold fewer
            // than two days.
            val time = times[i] ?: continue
            val max = temperatureMax[i] ?: continue
            val min = temperatureMin[i] ?: continue

            try {
                // 날짜로 요일 계산
                val dateStr = time.substring(0, 10)
                // Only the first ten characters are parsed, as a yyyy-MM-dd date. A shorter time
                // string throws in substring, and the catch below drops that day.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendar = Calendar.getInstance()
                // A null parse result leaves the loop iteration through continue, which is allowed
                // inside the try block.
                calendar.time = sdf.parse(dateStr) ?: continue

                // The weekday comes from the parsed date in the default time zone and is mapped to
                // a widget string resource.
                val dayOfWeek = getWidgetDayOfWeek(context, calendar.get(Calendar.DAY_OF_WEEK))

                // 아이콘 번호: 낮/밤 강수확률 표시 여부로 결정
                val dayProbVisible = dailyForecast.day?.precipitationProbabilityVisible?.getOrNull(i) ?: false
                // Missing precipitation-visibility flags count as false, and missing day or night
                // icons default to 1.
                val nightProbVisible = dailyForecast.night?.precipitationProbabilityVisible?.getOrNull(i) ?: false
                val dayIcon = dailyForecast.day?.iconNumber?.getOrNull(i) ?: 1
                val nightIcon = dailyForecast.night?.iconNumber?.getOrNull(i) ?: 1

                var iconNumber = dayIcon
                // The day icon is used unless only the night shows precipitation probability. Day
                // false with night true picks the night icon; both true, or both false, keeps the
                // day icon.
                if (!dayProbVisible && nightProbVisible) {
                    iconNumber = nightIcon
                }

                // 날씨 아이콘 리소스
                val iconRes = if (isLightTheme) {
                    WeatherAPI.getWidgetWeatherIcon_whiteTheme(context, iconNumber)
                } else {
                    WeatherAPI.getWidgetWeatherIcon(context, iconNumber)
                }

                items.add(
                    DailyForecastItem(
                        dayOfWeek = dayOfWeek,
                        iconRes = iconRes,
                        minTemp = "${min}°",
                        maxTemp = "${max}°"
                    )
                )
            } catch (e: Exception) {
                // A parse failure drops only that day's entry.
                DLog.e("[일별] 파싱 오류: ${e.message}")
            }
        }

        return items
    }

    /**
     * Calendar.DAY_OF_WEEK값을 위젯 다국어 요일 문자열로 변환
     */
    private fun getWidgetDayOfWeek(context: Context, calendarDayOfWeek: Int): String {
        // Maps Calendar's SUNDAY through SATURDAY constants to localized widget labels; any other
        // value gives an empty string.
        return when (calendarDayOfWeek) {
            Calendar.SUNDAY -> context.getString(R.string.widget_week_sunday)
            Calendar.MONDAY -> context.getString(R.string.widget_week_monday)
            Calendar.TUESDAY -> context.getString(R.string.widget_week_tuesday)
            Calendar.WEDNESDAY -> context.getString(R.string.widget_week_wednesday)
            Calendar.THURSDAY -> context.getString(R.string.widget_week_thursday)
            Calendar.FRIDAY -> context.getString(R.string.widget_week_friday)
            Calendar.SATURDAY -> context.getString(R.string.widget_week_saturday)
            else -> ""
        }
    }

    /**
     * 미리보기용 목업 데이터 생성
     */
    private fun createPreviewMockData(
        context: Context,
        state: WeatherGlanceState
    ): WidgetParsedData {
        // The preview theme check is an exact match on "light", with no lowercasing.
        val isLightTheme = state.themeType == "light"

        // 섭씨: 현재 온도
        val mockTemperatureText = "16°"
        // 화씨: 현재 온도
        val mockTemperatureText_TempUnitFahrenheit = "61°"
        // The Korean locale decides the bottom row: a fine-dust level icon and description for
        // Korean, clothing advice for everyone else.
        val isKorean = LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN

        // en-US, es-US 로케일이면 화씨 표시
        val locales = context.getResources().getConfiguration().getLocales()
        // The Fahrenheit choice reads the first configuration locale and is true only for language
        // "en" or "es" with country "US". This source differs from the LocalizationAPI locale used
        // for the Korean check.
        val primaryLocale = locales[0]
        val isEnglishUs = (primaryLocale.getLanguage() == "en" && primaryLocale.getCountry() == "US") ||
                (primaryLocale.getLanguage() == "es" && primaryLocale.getCountry() == "US")
        // The mock text comes from string resources, so the preview follows the device language.
        val mockLocationName = context.getString(R.string.widget_preview_location)
        val mockWeatherDescription = context.getString(R.string.key_rain_coming_soon)
        val mockIconNumber = 1
        // 섭씨: 시간별 기온 3개
        val mockHourlyTemp1 = "15°"
        val mockHourlyTemp2 = "17°"
        val mockHourlyTemp3 = "18°"
        // 화씨: 시간별 기온 3개
        val mockHourlyTemp1_TempUnitFahrenheit = "59°"
        val mockHourlyTemp2_TempUnitFahrenheit = "63°"
        val mockHourlyTemp3_TempUnitFahrenheit = "64°"
        // 섭씨: "오늘과 내일" Daily 기온 2개
        val mockDailyMinTemp1 = "13°"
        val mockDailyMaxTemp1 = "18°"
        val mockDailyMinTemp2 = "11°"
        val mockDailyMaxTemp2 = "15°"
        // 화씨: "오늘과 내일" Daily 기온 2개
        val mockDailyMinTemp1_TempUnitFahrenheit = "55°"
        val mockDailyMaxTemp1_TempUnitFahrenheit = "64°"
        val mockDailyMinTemp2_TempUnitFahrenheit = "52°"
        val mockDailyMaxTemp2_TempUnitFahrenheit = "59°"
        val mockBackgroundColor = Color(0xFF118CFE)

        val weatherIconRes = if (isLightTheme) {
            R.drawable.widget_white_theme_weather_icon__sun
        } else {
            R.drawable.widget_weather_icon__sun
        }

        val indexIconRes = if (isKorean) {
            R.drawable.fine_dust_icon_eight_level_small_7
        } else {
            R.drawable.ic_clothes_thin_jacket
        }

        val indexText = if (isKorean) {
            context.getString(R.string.misemise_eight_level_7_description)
        } else {
            context.getString(R.string.clothes_thin_jacket)
        }

        // 시간별 예보 아이템 생성 (리소스 ID 기반)
        // 모든 시간별 예보 아이콘은 sunIconRes 사용 (라이트 테마 시 흰색 아이콘)
        val sunIconRes = if (isLightTheme) {
            R.drawable.widget_white_theme_weather_icon__sun
        } else {
            R.drawable.widget_weather_icon__sun
        }

        // Each mock temperature takes the Fahrenheit variant for US locales and the Celsius one
        // otherwise; the current temperature, for example, shows 61° instead of 16°.
        val hourlyTemp1 = if (isEnglishUs) mockHourlyTemp1_TempUnitFahrenheit else mockHourlyTemp1
        val hourlyTemp2 = if (isEnglishUs) mockHourlyTemp2_TempUnitFahrenheit else mockHourlyTemp2
        val hourlyTemp3 = if (isEnglishUs) mockHourlyTemp3_TempUnitFahrenheit else mockHourlyTemp3

        // The three-argument HourlyForecastItem form relies on the constructor's defaults for the
        // split time fields that parseHourlyForecast fills in.
        val mockHourlyForecastItems = listOf(
            HourlyForecastItem(context.getString(R.string.widget_preview_hourly_time01), sunIconRes, hourlyTemp1),
            HourlyForecastItem(context.getString(R.string.widget_preview_hourly_time02), sunIconRes, hourlyTemp2),
            HourlyForecastItem(context.getString(R.string.widget_preview_hourly_time03), sunIconRes, hourlyTemp3)
        )

        // 일별 예보 아이템 생성 (리소스 ID 기반)
        // 첫째 날은 sunIconRes, 둘째 날은 rainIconRes (라이트: 흰색, 다크: 일반)
        val rainIconRes = if (isLightTheme) {
            R.drawable.widget_white_theme_weather_icon__rain
        } else {
            R.drawable.widget_weather_icon__rain
        }

        val dailyMinTemp1 = if (isEnglishUs) mockDailyMinTemp1_TempUnitFahrenheit else mockDailyMinTemp1
        val dailyMaxTemp1 = if (isEnglishUs) mockDailyMaxTemp1_TempUnitFahrenheit else mockDailyMaxTemp1
        val dailyMinTemp2 = if (isEnglishUs) mockDailyMinTemp2_TempUnitFahrenheit else mockDailyMinTemp2
        val dailyMaxTemp2 = if (isEnglishUs) mockDailyMaxTemp2_TempUnitFahrenheit else mockDailyMaxTemp2

        // The weekday labels are fixed to Tuesday and Wednesday whatever the current date is, and
        // the second day shows the rain icon.
        val mockDailyForecastItems = listOf(
            DailyForecastItem(context.getString(R.string.widget_week_tuesday), sunIconRes, dailyMinTemp1, dailyMaxTemp1), // 오늘
            DailyForecastItem(context.getString(R.string.widget_week_wednesday), rainIconRes, dailyMinTemp2, dailyMaxTemp2)   // 내일
        )

        // The preview hides refresh, update time and settings and uses font level 0. Coordinates
        // and the loading flag are not passed and take the constructor defaults; only theme and
        // background come from state.
        return WidgetParsedData(
            locationName = mockLocationName,
            isGpsLocation = true,
            temperature = if (isEnglishUs) mockTemperatureText_TempUnitFahrenheit else mockTemperatureText,
            weatherIconRes = weatherIconRes,
            weatherDescription = mockWeatherDescription,
            bottomInfoIcon = indexIconRes,
            bottomInfoText = indexText,
            bgColor = mockBackgroundColor,
            bgDrawableRes = R.drawable.skeleton_weather_bg__2x2,
            updateTime = "",
            iconNumber = mockIconNumber,
            showRefresh = false,
            showUpdateTime = false,
            showSettings = false,
            fontSizeLevel = 0,
            themeType = state.themeType,
            showBackground = state.showBackground,
            hourlyForecast = mockHourlyForecastItems,
            dailyForecast = mockDailyForecastItems
        )
    }
}
