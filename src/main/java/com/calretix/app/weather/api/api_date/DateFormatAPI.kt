package com.calretix.app.weather.api.api_date

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.format.DateFormat
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateFormatAPI {

  companion object {

    /** 24 Hours Format 체크
     *  Normal format 되있는지 check. 그게 아니라면 24 format 체크
     *
     *  @param context 상태
     *  @return 24 Hours 이면 true, 아니면 false
     */
    fun is24HourFormat(context: Context): Boolean {
      var hourTimeFormat: String? = null
      try {
        val pref = context.getSharedPreferences("NativeSharedPreferences", Context.MODE_PRIVATE)
        hourTimeFormat = pref.getString("appSettingHourTimeFormatKey", null)
      } catch (e: Exception) {
        // 설정 값을 읽지 못하면 시스템 설정을 따름
      }

      // A stored "24h" gives true and any other non-empty value gives false. Only a missing or
      // empty value, or a failed read, defers to the system setting.
      return if (!hourTimeFormat.isNullOrEmpty()) {
        hourTimeFormat == "24h"
      } else {
        DateFormat.is24HourFormat(context)
      }
    }

    /** Date Format
     *
     *  @return Date Format
     */
    fun getDateFormat(context: Context): String {
      try {
        val pref = context.getSharedPreferences("NativeSharedPreferences", Context.MODE_PRIVATE)
        val dateFormat = pref.getString("appSettingDateFormatKey", null)

        if (!dateFormat.isNullOrEmpty()) {
          return dateFormat
        }
      } catch (e: Exception) {
        // 설정 값을 읽지 못하면 기본 포맷을 사용
      }

      // Used when nothing is stored or the preference read throws.
      return "mmddyyyy"
    }

    /** Format Date
     *
     *  @param context 상태
     *  @param month 월
     *  @param day 일자
     *  @param year 년(몇 년도인지 생략 시 YYYY 생략 됨)
     *  @return Date Format이 적용된 날짜
     */
    fun formatDate(
      context: Context,
      month: Int,
      day: Int,
      year: Int? = null
    ): String {
      val dateFormat = getDateFormat(context)

      // "ddmmyyyy" never shows the year. "yyyymmdd" shows it only when year is passed. Any other
      // value gives month.day, for example month 3 and day 7 give "3.7", or "7.3" under ddmmyyyy.
      return when (dateFormat) {
        "ddmmyyyy" -> {
          "$day.$month"
        }
        "yyyymmdd" -> {
          if (year != null) {
            "$year.$month.$day"
          } else {
            "$month.$day"
          }
        }
        else -> {
          "$month.$day"
        }
      }
    }

    /** 자정 여부 확인 (24시)
     *
     *  @param validTimeLocal validTimeLocal
     *  @return 자정이면 true, 자정이 아니면 false
     */
    fun isMidnight(validTimeLocal: String?): Boolean {
      validTimeLocal?.let {
        // validTimeLocal을 Date 객체로 변환
        val date: Date = convertToDate_locationTime(validTimeLocal)

        // Calendar 객체 가져오기
        val calendar = Calendar.getInstance()
        calendar.time = date

        // True for any time in the 00 hour, not only 00:00:00. A null input gives false.
        return (calendar.get(Calendar.HOUR_OF_DAY) == 0)
      }

      return false
    }

    /** validTimeLocal의 시간 구하기(24시 형식)
     *
     *  @param validTimeLocal validTimeLocal
     *  @return 시(24시 형식)
     */
    fun getHourIn24Format(validTimeLocal: String): Int {
      // validTimeLocal을 Date 객체로 변환
      val date: Date = convertToDate_locationTime(validTimeLocal)

      // Calendar 객체 가져오기
      val calendar = Calendar.getInstance()
      calendar.time = date

      return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /** 에어퀄리티 마이그레이션용 24시간 텍스트 생성
     *
     *  @example "오전12시", "오전1시", "오후12시", "오후1시"
     *
     *  @param validTimeLocal validTimeLocal
     *  @return 에어퀄리티 마이그레이션용 24시간 텍스트
     */
    fun getMigrateToAirQualityHourlyTime(validTimeLocal: String): String {
      // validTimeLocal을 Date 객체로 변환
      val date: Date = convertToDate_locationTime(validTimeLocal)

      // Calendar 객체 가져오기
      val calendar = Calendar.getInstance()
      calendar.time = date

      // 오전, 오후 구하기
      val amPm = when (calendar.get(Calendar.AM_PM)) {
        Calendar.AM -> "오전"
        else -> "오후"
      }

      // 시(hour) 추출
      val hour = calendar[Calendar.HOUR].let {
        when(it) {
          // Calendar.HOUR runs 0 to 11, so 0 is shown as 12: midnight gives "오전12시" and noon gives
          // "오후12시".
          0 -> 12
          else -> it
        }
      }

      return "$amPm${hour}시"
    }

    /** 시간 시각에 따른 시간 날짜 status 구하기
     *
     *  @param context 상태
     *  @param currentPosition 포지션
     *  @param validTimeLocalList validTimeLocal 리스트
     *  @return 시간 날짜 status
     */
    fun getCurrentDayText__hourlyForecast(
      context: Context,
      currentPosition: Int,
      validTimeLocalList: ArrayList<String>?
    ): String {
      // The index must be within the list. The first entry sets the reference day for every
      // position.
      val validTimeLocal = validTimeLocalList?.get(currentPosition).toString()
      val firstValidTimeLocal = validTimeLocalList?.first().toString()

      // A list whose first entry falls in the 00 hour is treated as starting on the next day. For
      // example, when the first entry is 00:00 on the 5th, entries on the 5th are labelled
      // "tomorrow".
      val isToday = !isMidnight(firstValidTimeLocal)

      return convertToCurrentDayString(
        context = context,
        validTimeLocal = validTimeLocal,
        firstValidTimeLocal = firstValidTimeLocal,
        isToday = isToday
      )
    }

    /** 최근 시간의 날짜 텍스트 변환
     *
     *  @param context 상태
     *  @param validTimeLocal validTimeLocal
     *  @param firstValidTimeLocal 리스트 중 제일 첫번째의 validTimeLocal,
     *                             중간에 날짜가 바뀌는 시간대가 있는지 체크하기 위한 매개변수
     *  @param isToday 오늘 날짜 여부
     *  @return 최근 시간의 날짜 텍스트
     */
    fun convertToCurrentDayString(
      context: Context,
      validTimeLocal: String,
      firstValidTimeLocal: String,
      isToday: Boolean
    ): String {
      val currentDayCalendar = convertToCurrentDayCalendar(validTimeLocal)
      val firstDayCalendar = convertToCurrentDayCalendar(firstValidTimeLocal)

      // CuurentDay의 일자
      val currentDay = currentDayCalendar[Calendar.DAY_OF_YEAR]
      // firstDay를 기준으로 해서 "오늘" 날짜 구하기
      val firstDay = firstDayCalendar[Calendar.DAY_OF_YEAR]

      // 바로 다음 날로 만들기(내일)
      firstDayCalendar.add(Calendar.DAY_OF_YEAR, 1)
      // Only day-of-year values are compared, not years. Adding rolls over into the next year, so
      // a first day of December 31 gives a secondDay of 1.
      val secondDay = firstDayCalendar[Calendar.DAY_OF_YEAR]

      // 그 다음 날로 만들기(모레)
      firstDayCalendar.add(Calendar.DAY_OF_YEAR, 1)
      val thirdDay = firstDayCalendar[Calendar.DAY_OF_YEAR]

      return if (isToday) {
        when {
          firstDay == currentDay -> context.getString(R.string.today_text)
          secondDay == currentDay -> context.getString(R.string.tomorrow_text)
          // The third day and any later day get the same text.
          thirdDay == currentDay -> context.getString(R.string.the_day_after_tomorrow_text_for_current)
          else -> context.getString(R.string.the_day_after_tomorrow_text_for_current)
        }
      } else {
        when {
          // Here the first day itself is "tomorrow", so every label moves forward by one.
          firstDay == currentDay -> context.getString(R.string.tomorrow_text)
          secondDay == currentDay -> context.getString(R.string.the_day_after_tomorrow_text_for_current)
          else -> context.getString(R.string.the_day_after_tomorrow_text_for_current)
        }
      }
    }

    /** validTimeLocal을 현재 로케일 날짜로 변환
     *
     *  @param validTimeLocal validTimeLocal
     *  @return 현재 로케일 날짜의 Calendar 객체
     */
    fun convertToCurrentDayCalendar(
      validTimeLocal: String,
    ): Calendar {
      // validTimeLocal을 Date 객체로 변환
      val date: Date = convertToDate_locationTime(validTimeLocal)

      // Calendar 객체 가져오기
      val calendar = Calendar.getInstance()
      calendar.time = date

      return calendar
    }

    /** validTimeLocal 값을 현재 시스템의 로케일을 기준으로 한 Date 객체로 변환
     *
     *  - convert to system timezone
     *
     *  @param validTimeLocal validTimeLocal
     *  @return Date 객체
     */
    fun convertToDate_locationTime(
      validTimeLocal: String
    ): Date {
      // 예시 validTimeLocal 날짜 문자열을 가져오고 SimpleDateFormat 객체를 생성하여 포맷을 설정
      val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

      try {
        // The string carries no offset, so it is read as wall-clock time in the device's default
        // time zone. On a parse failure the current time is returned instead, so bad input looks
        // like "now" rather than failing.
        return inputFormat.parse(validTimeLocal)
      } catch (e: ParseException) {
        e.printStackTrace()
      }

      return Date()
    }

    /** validTimeLocal 기준 하루 전 DateString 구하기
     *
     * @param validTimeLocal validTimeLocal
     * @return 어제 DateString
     */
    fun getYesterdayValidTimeLocal(validTimeLocal: String): String {
      // validTimeLocal을 현재 로케일 기준 Calendar 객체로 변환
      val calendar: Calendar = convertToCurrentDayCalendar(validTimeLocal)

      // 현재 날짜에서 하루를 빼기
      calendar.add(Calendar.DAY_OF_YEAR, -1)

      // 하루 빼기 작업 결과의 DateString 구하기
      return SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss"
      ).format(calendar.timeInMillis)
    }

    /** validTimeLocal 값을 입력받아 주간 시간 데이터 텍스트 값 생성
     *
     *  @param validTimeLocal validTimeLocal
     *  @return 주간 시간 데이터 텍스트 값
     */
    fun getDailyTime_usedValidTimeLocal(context: Context, validTimeLocal: String): DayAndDateOfWeek {
      val resources: Resources = context.resources

      // validTimeLocal을 현재 로케일 기준 Calendar 객체로 변환
      val calendar: Calendar = convertToCurrentDayCalendar(validTimeLocal)

      // Calendar.MONTH is zero-based.
      val month = calendar[Calendar.MONTH] + 1
      val day = calendar[Calendar.DATE]
      val week: Int = calendar[Calendar.DAY_OF_WEEK]

      // No year is passed, so "yyyymmdd" also gives month.day here.
      val formattedDate = formatDate(context, month, day)

      val dayString = when (week) {
        Calendar.SUNDAY -> resources.getString(R.string.daily_forecast_week_sunday)
        Calendar.MONDAY -> resources.getString(R.string.daily_forecast_week_monday)
        Calendar.TUESDAY -> resources.getString(R.string.daily_forecast_week_tuesday)
        Calendar.WEDNESDAY -> resources.getString(R.string.daily_forecast_week_wednesday)
        Calendar.THURSDAY -> resources.getString(R.string.daily_forecast_week_thursday)
        Calendar.FRIDAY -> resources.getString(R.string.daily_forecast_week_friday)
        Calendar.SATURDAY -> resources.getString(R.string.daily_forecast_week_saturday)
        else -> ""
      }

      return DayAndDateOfWeek(dayString, formattedDate)
    }

    /** 입력받은 현재 Calendar 기준으로 요일 텍스트 값 생성
     *
     *  @param calendar Calendar
     *  @return 요일 텍스트 값
     */
    fun getCurrentDayAndDateOfWeek(context: Context, calendar: Calendar): DayAndDateOfWeek {
      val resources: Resources = context.resources

      val month = calendar[Calendar.MONTH] + 1
      val day = calendar[Calendar.DATE]
      val week: Int = calendar[Calendar.DAY_OF_WEEK]

      // Always month.day, whatever date format is stored.
      val formattedDate = "$month.$day"

      val dayString = when (week) {
        Calendar.SUNDAY -> resources.getString(R.string.daily_forecast_week_sunday)
        Calendar.MONDAY -> resources.getString(R.string.daily_forecast_week_monday)
        Calendar.TUESDAY -> resources.getString(R.string.daily_forecast_week_tuesday)
        Calendar.WEDNESDAY -> resources.getString(R.string.daily_forecast_week_wednesday)
        Calendar.THURSDAY -> resources.getString(R.string.daily_forecast_week_thursday)
        Calendar.FRIDAY -> resources.getString(R.string.daily_forecast_week_friday)
        Calendar.SATURDAY -> resources.getString(R.string.daily_forecast_week_saturday)
        else -> ""
      }

      return DayAndDateOfWeek(dayString, formattedDate)
    }

    /** 시간 String 값을 입력받아  시간 데이터 텍스트 값 생성(SpannableString)
     *
     *  @param sunRiseAndSetTime 시간 String
     *  @return 시간 데이터 텍스트 값(SpannableString)
     */
    fun getSunRiseAndSunSet(context: Context, sunRiseAndSetTime: String): SpannableString {
      // 시간 String 값을 현재 로케일 기준 Calendar 객체로 변환
      val calendar: Calendar = convertToCurrentDayCalendar(sunRiseAndSetTime)

      val formatted_timeOfFormat = getTimeOfFormatHourAndMinute(context, calendar)

      // In 24-hour mode the text is returned without spans.
      return if (!is24HourFormat(context)) {
        val rawHourInt = calendar.get(Calendar.HOUR)
        val minute = String.format("%02d", calendar.get(Calendar.MINUTE))
        val hour = if (rawHourInt == 0) 12 else rawHourInt
        val hourMinStr = "$hour:$minute"
        val timeUnitStr = when (calendar.get(Calendar.AM_PM)) {
          Calendar.AM -> context.resources.getString(R.string.time_format12_time_unit_am)
          Calendar.PM -> context.resources.getString(R.string.time_format12_time_unit_pm)
          else -> ""
        }

        // The hour:minute part is made bold first, then the AM/PM text in the same string is
        // shrunk to 0.7 size. Both are looked up inside formatted_timeOfFormat, which holds both
        // pieces in the 12-hour case.
        SpannableAPI.setSpanTextSize_BySpannableString(
          SpannableAPI.setSpanTextBold(
            formatted_timeOfFormat,
            hourMinStr,
          ),
          formatted_timeOfFormat,
          timeUnitStr,
          0.7f,
        )
      } else {
        SpannableString(formatted_timeOfFormat)
      }
    }

    /** 알람 시간(분 단위)으로 알람 텍스트 값 생성
     *
     *  @param alarmTime 알람 시간(분 단위)
     *  @return 알람 텍스트 값: 오전 11:00
     */
    fun getAlarmTimerToString(context: Context, alarmTime: Int): String {
      // alarmTime의 현재 시스템 기준 Calendar 객체
      val calendar = Calendar.getInstance()

      // 해당 달력 시간으로 등록
      calendar[Calendar.HOUR_OF_DAY] = alarmTime / 60
      // alarmTime is minutes since local midnight, for example 615 gives 10:15. Values of 1440 or
      // more move onto the next day because Calendar is lenient by default.
      calendar[Calendar.MINUTE] = alarmTime % 60

      return getTimeOfFormatHourAndMinute(context, calendar)
    }

    /** validTimeLocal 값을 UTC의 Date 객체로 변환
     *
     *  @param validTimeLocal validTimeLocal
     *  @return Date 객체
     */
    fun convertToDate_UTC(
      validTimeLocal: String
    ): Date {
      // 예시 validTimeLocal 날짜 문자열을 가져오고 SimpleDateFormat 객체를 생성하여 포맷을 설정
      val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

      // UTC 기준으로 변환
      inputFormat.timeZone = TimeZone.getTimeZone("UTC")

      try {
        // Input must end with a numeric offset such as +0900, which fixes the instant. A parse
        // failure falls back to the current time, as in convertToDate_locationTime.
        return inputFormat.parse(validTimeLocal)
      } catch (e: ParseException) {
        e.printStackTrace()
      }

      return Date()
    }

    /** 현재 시간을 기준으로, UTC로 변환된 값 구하기
     *
     *  @param alarmTime 알람 시간(분 단위)
     *  @return UTC 기준 알람 시간(분 단위)
     */
    fun setUtcAlarmTime(alarmTime: Int): Int {
      // alarmTime의 현재 시간 Calendar 객체
      val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

      // 해당 달력 시간으로 등록
      calendar[Calendar.HOUR_OF_DAY] = alarmTime / 60
      // The date stays today's, so any daylight-saving offset in effect today is used. Seconds are
      // left at their current value but dropped from the result. Example: 540 (09:00) in a +0900
      // zone is written as "...T09:00:00+0900", parsed to 00:00 UTC, and returned as 0.
      calendar[Calendar.MINUTE] = alarmTime % 60

      // 달력 시간의 현재 시스템의 로케일 기준 날짜 구하기
      val dateString: String = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ssZ"
      ).also {
        // Formatting in the default zone with the Z pattern writes that zone's numeric offset,
        // which convertToDate_UTC reads back.
        it.timeZone = TimeZone.getDefault()
      }.format(calendar.timeInMillis)

      // validTimeLocal(dateString)의 UTC로 변환된 날짜 구하기
      val utcDate = convertToDate_UTC(dateString)

      // utcDate의 달력 Calendar 객체
      val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
        it.time = utcDate
      }

      // utc 달력 시간을 분으로 변환
      return utcCalendar[Calendar.HOUR_OF_DAY] * 60 + utcCalendar[Calendar.MINUTE]
    }

    /** 위젯 업데이트 시간 텍스트 생성(날짜 포함)
     *
     *  @param context 상태
     *  @return 위젯 업데이트 시간
     */
    fun getWidgetUpdateTime__includedDate(context: Context): String {
      val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

      val month = calendar[Calendar.MONTH] + 1
      val day = calendar[Calendar.DATE]

      // 포멧에 따라 날짜 형식 변경
      val dateString = when (getDateFormat(context)) {
        "ddmmyyyy" -> "$day/$month"
        else -> "$month/$day"
      }

      // The date uses "/" as separator, unlike the "." in formatDate, and "yyyymmdd" falls back to
      // month/day.
      return "$dateString ${getWidgetUpdateTime__notIncludedDate(context)}"
    }

    /** 위젯 업데이트 시간 텍스트 생성(날짜 제외)
     *
     *  @param context 상태
     *  @return 위젯 업데이트 시간
     */
    fun getWidgetUpdateTime__notIncludedDate(context: Context): String {
      val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
      return getTimeOfFormatHourAndMinute(context, calendar)
    }

    /** 상태바 업데이트 시간 텍스트 생성
     *
     *  @param context 상태
     *  @return 상태바 업데이트 시간
     */
    fun getStatusBarUpdateTime(context: Context): String {
      val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
      return getTimeOfFormatHourAndMinute(context, calendar)
    }

    /** 시간 포맷에 따라 시간 텍스트 스트링 생성
     *
     *  @param context 상태
     *  @param calendar 현재 시각의 Calendar 객체
     *  @return 시간 텍스트
     */
    private fun getTimeOfFormatHourAndMinute(context: Context, calendar: Calendar): String {
      // The preference is read again on every call, so a change takes effect immediately.
      return if (is24HourFormat(context)) {
        getUpdateTimeFormat24(calendar)
      } else {
        getUpdateTimeFormat12(context, calendar)
      }
    }

    /** 시간 텍스트 생성(24시간 형식 기준)
     *
     *  @param calendar 현재 시각의 Calendar 객체
     */
    private fun getUpdateTimeFormat24(calendar: Calendar): String {
      val hour = calendar[Calendar.HOUR_OF_DAY]
      val minute = String.format("%02d", calendar[Calendar.MINUTE])

      // The hour is zero-padded as well, for example 7:05 gives "07:05".
      return "${String.format("%02d", hour)}:$minute"
    }

    /** 시간 텍스트 생성(12시간 형식 기준)
     *
     *  @param context 상태
     *  @param calendar 현재 시각의 Calendar 객체
     */
    private fun getUpdateTimeFormat12(context: Context, calendar: Calendar): String {
      // Calendar.HOUR 0 stands for 12 o'clock in both halves of the day.
      val hour = if (calendar[Calendar.HOUR] == 0) 12 else calendar[Calendar.HOUR]
      val minute = String.format("%02d", calendar[Calendar.MINUTE])
      val amPmText = when (calendar[Calendar.AM_PM]) {
        Calendar.AM -> context.resources.getString(R.string.time_format12_time_unit_am)
        Calendar.PM -> context.resources.getString(R.string.time_format12_time_unit_pm)
        else -> ""
      }

      // These four languages put the AM/PM text before the time. All others put it after.
      return when {
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_KOREAN -> {
          "$amPmText $hour:$minute"
        }
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_JAPANESE -> {
          "$amPmText $hour:$minute"
        }
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_HINDI_IN -> {
          "$amPmText $hour:$minute"
        }
        LocalizationAPI.systemLocale == LanguageCode.LANGUAGE_TURKISH_TR -> {
          "$amPmText $hour:$minute"
        }
        else -> {
          "$hour:$minute $amPmText"
        }
      }
    }

    /** 첫번째 액션 날짜 구하기
     *
     *  @return 첫번째 액션 날짜(YYYYMMDD)
     */
    fun firstActionDateForAnalytics(): String {
      val calendar = Calendar.getInstance()
      val year = calendar.get(Calendar.YEAR)
      val month = calendar.get(Calendar.MONTH) + 1
      val day = calendar.get(Calendar.DAY_OF_MONTH)

      // Month and day are padded to two digits, so the result is always eight characters for a
      // four-digit year. For example, month 3 and day 7 become "03" and "07".
      return "$year${String.format("%02d", month)}${String.format("%02d", day)}"
    }
    /** Date에서 validTime으로부터 풀네임 주(요일) 이름 알아오기
     *
     *  @param validTimeLocal 날짜 텍스트
     *
     *  @return ex) 월요일
     */
    fun getFullWeekName(context: Context, validTimeLocal: String): String {
      val resources: Resources = context.getResources()
      val calendar = convertToCurrentDayCalendar(validTimeLocal)
      val week = calendar[Calendar.DAY_OF_WEEK]

      // The names are Korean whatever the locale. resources is not used.
      return when (week) {
        Calendar.SUNDAY -> "일요일"
        Calendar.MONDAY -> "월요일"
        Calendar.TUESDAY -> "화요일"
        Calendar.WEDNESDAY -> "수요일"
        Calendar.THURSDAY -> "목요일"
        Calendar.FRIDAY -> "금요일"
        Calendar.SATURDAY -> "토요일"
        else -> ""
      }
    }
    /** 시간 String 값을 입력받아  시간 데이터 텍스트 값 생성(SpannableString)
     *
     *  @param sunRiseAndSetTime 시간 String
     *  @return 시간 데이터 텍스트 값(SpannableString)
     */
    fun getNewSunRiseAndSunSet(context: Context, sunRiseAndSetTime: String): SpannableString {
      // 시간 String 값을 현재 로케일 기준 Calendar 객체로 변환
      val calendar: Calendar = convertToCurrentDayCalendar(sunRiseAndSetTime)

      val formatted_timeOfFormat = getTimeOfFormatHourAndMinute(context, calendar)

      return if (!is24HourFormat(context)) {
        val rawHourInt = calendar.get(Calendar.HOUR)
        val minute = String.format("%02d", calendar.get(Calendar.MINUTE))
        val hour = if (rawHourInt == 0) 12 else rawHourInt
        val hourMinStr = "$hour:$minute"
        val timeUnitStr = when (calendar.get(Calendar.AM_PM)) {
          Calendar.AM -> context.resources.getString(R.string.time_format12_time_unit_am)
          Calendar.PM -> context.resources.getString(R.string.time_format12_time_unit_pm)
          else -> ""
        }

        // Only the AM/PM text is resized here, and nothing is bolded.
        return SpannableAPI.setSpanTextSize(
          formatted_timeOfFormat,
          timeUnitStr,
          0.7f
        )
      } else {
        SpannableString(formatted_timeOfFormat)
      }
    }

    /** 현재 시간을 한국시간으로 변환
     */
    @SuppressLint("SimpleDateFormat")
    fun convertToKoreanTime(): String {
      // "hh" is the 12-hour clock and "a" adds a marker whose text follows the default locale. The
      // time zone is set to Seoul whatever the device zone is.
      val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
      val currentTime = Calendar.getInstance().time
      dateFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul")
      return dateFormat.format(currentTime)
    }
  }
}
