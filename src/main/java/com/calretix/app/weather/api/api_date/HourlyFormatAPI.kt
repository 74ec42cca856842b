/*
 * Turns a location-time string into the label for one hour of the hourly forecast. Each public
 * method parses the string with DateFormatAPI.convertToDate_locationTime and loads the resulting
 * Date into a Calendar in the device's default time zone. It then asks
 * DateFormatAPI.is24HourFormat which clock to use. getHourlyTime_usedValidTimeLocal returns one
 * finished string, while getHourlyTimeParts returns the am/pm marker and the number apart in a
 * HourlyTimeParts, so a layout can place them itself. The order of marker, number and hour unit
 * depends on LocalizationAPI.getSystemLocale, which is compared against LanguageCode values on
 * every call.
 */
package com.calretix.app.weather.api.api_date

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import java.util.Calendar

class HourlyFormatAPI {
    companion object {

        /** The hour of day, 0 to 23, of validTimeLocal. */
        fun getHourlyTimeOfHour_usedValidTimeLocal(context: Context, validTimeLocal: String): Int {
            val calendar = Calendar.getInstance()
            calendar.time = DateFormatAPI.convertToDate_locationTime(validTimeLocal)
            // The value comes from HOUR_OF_DAY, so it does not depend on the user's 12/24-hour
            // setting.
            return calendar[Calendar.HOUR_OF_DAY]
        }

        fun getHourlyTime_usedValidTimeLocal(context: Context, validTimeLocal: String): String {

            val dateObject = DateFormatAPI.convertToDate_locationTime(validTimeLocal)

            val calendar = Calendar.getInstance()
            calendar.time = dateObject

            val is24HourFormat = DateFormatAPI.is24HourFormat(context)
            if (is24HourFormat) {
                return addHourTimeUnitForHourFormat24(context, calendar)
            } else {
                return addHourTimeUnitForHourFormat12(context, calendar)
            }
        }

        /**
         * For 7:00 this gives "07" followed by the hourly_forecast_format24_hour_unit string. Only
         * the hour field is read, so 7:45 gives the same text.
         */
        private fun addHourTimeUnitForHourFormat24(context: Context, calendar: Calendar): String {
            val hourFormat24 = calendar[Calendar.HOUR_OF_DAY]

            val hourTimeUnitString = context.resources.getString(R.string.hourly_forecast_format24_hour_unit)
            // Укажите числа в двузначном формате.
            // "01"
            val formatString = "%02d"
            val formatHourFormat24 = String.format(formatString, hourFormat24)

            return formatHourFormat24 + hourTimeUnitString
        }

        private fun addHourTimeUnitForHourFormat12(context: Context, calendar: Calendar): String {
            // Calendar.HOUR runs 0 to 11 in both halves of the day, so midnight and noon both read
            // 0 and are shown as 12. The AM_PM field below tells them apart.
            var hour12 = calendar[Calendar.HOUR]
            if (hour12 == 0) {
                hour12 = 12
            }
            // '0' для Calendar.AM, '1' для Calendar.PM.
            val amPmIndex = calendar[Calendar.AM_PM]
            val amPmUnitString = when (amPmIndex) {
                Calendar.AM -> context.resources.getString(R.string.hourly_forecast_format12_hour_unit_am) // "am".
                Calendar.PM -> context.resources.getString(R.string.hourly_forecast_format12_hour_unit_pm) // "pm".
                else -> "" // '' is not correct time.
            }
            // Korean, Japanese, Hindi and Turkish put the am/pm unit before the number.
            val hour12String = if (LocalizationAPI.getSystemLocale() != LanguageCode.LANGUAGE_KOREAN &&
                                   LocalizationAPI.getSystemLocale() != LanguageCode.LANGUAGE_JAPANESE &&
                                   LocalizationAPI.getSystemLocale() != LanguageCode.LANGUAGE_HINDI_IN &&
                                   LocalizationAPI.getSystemLocale() != LanguageCode.LANGUAGE_TURKISH_TR) {
                // In every other language the number comes first; for example 13:00 gives "1"
                // directly followed by the pm string.
                addHourTimeUnitAfterNumberForHourFormat12(hour12, amPmUnitString)
            } else {
                addHourTimeUnitBeforeNumberForHourFormat12(context, hour12, amPmUnitString)
            }

            return hour12String
        }

        private fun addHourTimeUnitBeforeNumberForHourFormat12(context: Context, hour12: Int, amPmUnitString: String): String {
            // Only Korean and Japanese also append the 24-hour unit, so 13:00 becomes the pm
            // string, a space, "1" and that unit. Hindi and Turkish get just the pm string, a
            // space and "1".
            val hour12String =  if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN ||
                                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_JAPANESE) {

                val hourTimeUnitString = context.resources.getString(R.string.hourly_forecast_format24_hour_unit)
                amPmUnitString + " " + hour12 + hourTimeUnitString

            } else {
                amPmUnitString + " " + hour12
            }

            return hour12String
        }

        /**
         * No separator is inserted, so any spacing has to come from the am/pm resource itself.
         */
        private fun addHourTimeUnitAfterNumberForHourFormat12(hour12: Int, amPmUnitString: String): String {
            // '3am'
            return hour12.toString() + amPmUnitString
        }

        /**
         * Uses the same parsing and clock choice as getHourlyTime_usedValidTimeLocal, but leaves
         * joining to the caller, which reads isAmPmBefore and useVerticalLayout to arrange
         * amPmText and hourText.
         */
        fun getHourlyTimeParts(context: Context, validTimeLocal: String): HourlyTimeParts {
            val dateObject = DateFormatAPI.convertToDate_locationTime(validTimeLocal)

            val calendar = Calendar.getInstance()
            calendar.time = dateObject

            val is24HourFormat = DateFormatAPI.is24HourFormat(context)
            if (is24HourFormat) {
                val hourFormat24 = calendar[Calendar.HOUR_OF_DAY]
                val hourTimeUnitString =
                    context.resources.getString(R.string.hourly_forecast_format24_hour_unit)
                val formatHourFormat24 = String.format("%02d", hourFormat24)
                // In 24-hour mode there is no marker, so amPmText is null and useVerticalLayout
                // keeps its default of false. hourText matches what addHourTimeUnitForHourFormat24
                // returns.
                return HourlyTimeParts(
                    amPmText = null,
                    hourText = formatHourFormat24 + hourTimeUnitString,
                    isAmPmBefore = false
                )
            } else {
                var hour12 = calendar[Calendar.HOUR]
                if (hour12 == 0) {
                    hour12 = 12
                }
                val amPmIndex = calendar[Calendar.AM_PM]
                val amPmUnitString = when (amPmIndex) {
                    Calendar.AM -> context.resources.getString(R.string.hourly_forecast_format12_hour_unit_am)
                    Calendar.PM -> context.resources.getString(R.string.hourly_forecast_format12_hour_unit_pm)
                    else -> ""
                }
                val isAmPmBefore = LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_JAPANESE ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_HINDI_IN ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_TURKISH_TR
                // This set is not the same as isAmPmBefore: it adds Spanish (Spain and Mexico) and
                // leaves out Hindi. A Spanish label is therefore laid out vertically with the
                // marker after the number.
                val useVerticalLayout = LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_JAPANESE ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_SPANISH_ES ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_SPANISH_MX ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_TURKISH_TR
                val hourText = if (LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_KOREAN ||
                    LocalizationAPI.getSystemLocale() == LanguageCode.LANGUAGE_JAPANESE
                ) {
                    // Korean and Japanese get the 24-hour unit after the number, giving "1" plus
                    // that unit at 13:00. Other languages get the bare number, since the marker
                    // travels separately in amPmText.
                    addHourTimeUnitAfterNumberForHourFormat12(
                        hour12,
                        context.resources.getString(R.string.hourly_forecast_format24_hour_unit)
                    )
                } else {
                    hour12.toString()
                }

                return HourlyTimeParts(
                    amPmText = amPmUnitString,
                    hourText = hourText,
                    isAmPmBefore = isAmPmBefore,
                    useVerticalLayout = useVerticalLayout
                )
            }
        }
    }
}
