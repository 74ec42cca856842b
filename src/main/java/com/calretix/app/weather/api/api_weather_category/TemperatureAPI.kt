/*
 * Derives display values from temperatures. One part gives a hot or cold tint whose alpha rises as
 * a reading moves from a 20-degree standard toward 40 or 0 degrees. The other gives the 0..1
 * position of an hourly reading within the day's range, and widens a narrow range around that
 * reading. Thresholds are written in Celsius and converted to Fahrenheit on every call when the
 * saved mode is "f", so inputs must already be in the user's unit.
 */
package com.calretix.app.weather.api.api_weather_category

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.calretix.app.weather.R
import com.calretix.app.weather.application.BaseApplication
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference

class TemperatureAPI {
    companion object {
        /**
         * This is the alpha floor: a reading exactly at the standard temperature gets 0.3 of
         * maxAlphaValue, rising linearly by up to 0.7 more at the hot or cold limit.
         */
        private var defaultOpacity: Float = 0.3f
        private var maxAlphaValue = 255
        private val defaultStandardTemp = 20
        private val defaultMaxHotTemp = 40
        private val defaultMaxColdTemp = 0

        /**
         * A day's max-min spread must exceed this to be used as is; smaller spreads are replaced
         * by a synthetic range. It is not converted for Fahrenheit mode.
         */
        var TEMP_DIFF_VALUE = 10
            private set

        /**
         * Readings at or above the standard (20°C, or 68°F in Fahrenheit mode) get the hot tint;
         * lower readings get the cold tint.
         */
        fun getTemperatureColorForExpandedDailyForecast(context: Context, temperatureValue: Int) : Int {
            val standardTemperature: Float =
                convertTemperatureAccordingToUnit(defaultStandardTemp)
            var temperatureColor: Int

            if (temperatureValue >= standardTemperature) { // hot temperature
                temperatureColor = getHotTemperatureColor(context, temperatureValue)
            } else { // cold temperature
                temperatureColor = getColdTemperatureColor(context, temperatureValue)
            }
            return temperatureColor
        }

        private fun getHotTemperatureColor(context: Context, temperatureValue: Int) : Int {
            val standardTemperature: Float =
                convertTemperatureAccordingToUnit(defaultStandardTemp)
            val maxTemperature: Int = convertTemperatureAccordingToUnit(defaultMaxHotTemp).toInt()
            val temperatureColor: Int = ContextCompat.getColor(context, R.color.temperature_level_hot)

            // Example in Celsius: 30° gives 0.3 + (10/20)*0.7 = 0.65, so alpha is 255*0.65 = 165.
            // Readings of 40° and above take the else branch and get full alpha.
            return if (maxTemperature - temperatureValue > 0) {
                // divide the area from standardTemperature to maxTemperature into 70%, and 30% visible rate
                val visibleRate: Float = defaultOpacity + ((temperatureValue - standardTemperature) / (maxTemperature - standardTemperature)) * 0.7f

                Color.argb(
                    (maxAlphaValue * visibleRate).toInt(),
                    Color.red(temperatureColor),
                    Color.green(temperatureColor),
                    Color.blue(temperatureColor)
                )
            } else { // (maxTemperature - temperatureValue <= 0) {  -->  maximum Opacity
                Color.argb(
                    maxAlphaValue,
                    Color.red(temperatureColor),
                    Color.green(temperatureColor),
                    Color.blue(temperatureColor)
                )
            }
        }

        private fun getColdTemperatureColor(context: Context, temperatureValue: Int) : Int {
            val standardTemperature: Float =
                convertTemperatureAccordingToUnit(defaultStandardTemp)
            val maxTemperature: Int = convertTemperatureAccordingToUnit(defaultMaxColdTemp).toInt()
            val temperatureColor: Int = ContextCompat.getColor(context, R.color.temperature_level_cold)

            // This mirrors the hot case, with numerator and denominator both negative, so the
            // ratio is positive. Example: 10°C gives 0.3 + (-10/-20)*0.7 = 0.65, so alpha is 165.
            // Readings of 0° or below get full alpha.
            return if (maxTemperature - temperatureValue < 0) {
                // divide the area from standardTemperature to maxTemperature into 70%, and 30% visible rate
                val visibleRate: Float = defaultOpacity + ((temperatureValue - standardTemperature) / (maxTemperature - standardTemperature)) * 0.7f

                Color.argb(
                    (maxAlphaValue * visibleRate).toInt(),
                    Color.red(temperatureColor),
                    Color.green(temperatureColor),
                    Color.blue(temperatureColor)
                )
            } else { // (maxTemperature - temperatureValue >= 0) --> maximum Opacity
                Color.argb(
                    maxAlphaValue,
                    Color.red(temperatureColor),
                    Color.green(temperatureColor),
                    Color.blue(temperatureColor)
                )
            }
        }

        fun getTemperatureMovePercent(maxTemperatureValue: Int,
                                      minTemperatureValue: Int,
                                      hourlyTemperature: Int) : Float {
            // Only a spread strictly greater than TEMP_DIFF_VALUE uses the day's own range. For
            // example, max 25 and min 10 give (hour-10)/15. A spread of exactly 10 takes the
            // synthetic path.
            return if (maxTemperatureValue - minTemperatureValue > TEMP_DIFF_VALUE) {
                getDefaultTemperatureMovePercent(
                    maxTemperatureValue,
                    minTemperatureValue,
                    hourlyTemperature
                )
            } else {
                specificTemperatureMovePercent(
                    maxTemperatureValue,
                    minTemperatureValue,
                    hourlyTemperature.toFloat()
                )
            }
        }

        /**
         * Builds a range for narrow days. Hot days (max above 30°C) anchor on the max and cold
         * days (max below 5°C) anchor on the min, each giving a span of TEMP_DIFF_VALUE. Other
         * days pad both ends by TEMP_DIFF_VALUE/2. Since the real spread is at most 10, a reading
         * inside the real min..max stays within 0..1. Example: max 22, min 16, hour 19 becomes
         * range 11..27, giving 8/16 = 0.5.
         */
        private fun specificTemperatureMovePercent(maxTemperatureValue: Int,
                                           minTemperatureValue: Int,
                                           hourlyTemperature: Float) : Float {
            var movePercent: Float

            var maxTemperature: Int = maxTemperatureValue
            var minTemperature: Int = minTemperatureValue
            val criteriaMaxTemperature: Int = convertTemperatureAccordingToUnit(30).toInt()
            val criteriaMinTemperature: Int = convertTemperatureAccordingToUnit(5).toInt()

            if (maxTemperature > criteriaMaxTemperature) {
                minTemperature = maxTemperature - TEMP_DIFF_VALUE
            } else if (maxTemperature < criteriaMinTemperature) {
                maxTemperature = minTemperature + TEMP_DIFF_VALUE
            } else {
                minTemperature -= TEMP_DIFF_VALUE/2
                maxTemperature += TEMP_DIFF_VALUE/2
            }

            // The denominator is TEMP_DIFF_VALUE in the first two branches and the real spread
            // plus 10 in the third, so it is nonzero whenever max is not below min.
            movePercent = (hourlyTemperature - minTemperature) / (maxTemperature - minTemperature)

            return movePercent
        }

        /**
         * Reads the saved mode through the application context on every call. For "f" it applies F
         * = C*1.8 + 32, so 20 becomes 68; any other mode returns the value unchanged as a Float.
         */
        private fun convertTemperatureAccordingToUnit(temperature: Int) : Float {
            var convertedTemperature: Float
            if (WeatherSettings__Temperature_SharedPreference(BaseApplication.getAppContext()).getTemperatureMode() == "f") {
                convertedTemperature = temperature * 1.8f + 32
            } else {
                convertedTemperature = temperature.toFloat()
            }
            return convertedTemperature
        }

        /**
         * The caller only reaches this when the spread exceeds TEMP_DIFF_VALUE, so the divisor is
         * nonzero. The numerator is made a Float first so the result keeps its fraction instead of
         * truncating to 0.
         */
        private fun getDefaultTemperatureMovePercent(maxTemperatureValue: Int,
                                             minTemperatureValue: Int,
                                             hourlyTemperature: Int) : Float {
            return (hourlyTemperature - minTemperatureValue).toFloat() /
                    (maxTemperatureValue - minTemperatureValue)
        }
    }
}
