package com.calretix.app.weather.api.api_weather_category

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * API for sunrise and sunset time management.
 * Handles timezone offset parsing and determines appropriate display icons and text.
 */
object SunriseSunsetAPI {

    /**
     * Extract timezone offset in minutes from ISO 8601 datetime string.
     * Example: "+01:00" -> 60 minutes, "-05:30" -> -330 minutes
     */
    fun getTimeZoneOffsetInMinutes(timeString: String?): Int? {
        if (timeString.isNullOrBlank()) return null
        
        // find() takes the first match. The dashes in a "yyyy-MM-dd" date never match, because
        // each is followed by two digits and then a dash or 'T', not two more digits. A trailing
        // "Z" has no sign, so it yields null.
        val offsetPattern = Pattern.compile("[+-]\\d{2}:?\\d{2}")
        val matcher = offsetPattern.matcher(timeString)
        
        if (matcher.find()) {
            val offsetStr = matcher.group()
            val isPositive = offsetStr.startsWith("+")
            // The sign is already held in isPositive; only the digits and optional colon remain,
            // e.g. "05:30" or "0530".
            val offsetClean = offsetStr.replace("+", "").replace("-", "")
            
            return try {
                // "05:30" splits on the colon; the compact "0530" is cut at index 2.
                val parts = if (offsetClean.contains(":")) {
                    offsetClean.split(":")
                } else {
                    listOf(offsetClean.substring(0, 2), offsetClean.substring(2, 4))
                }
                val hours = parts[0].toInt()
                val minutes = parts[1].toInt()
                // Example: "-05:30" gives 5 * 60 + 30 = 330, returned as -330.
                val totalMinutes = hours * 60 + minutes
                if (isPositive) totalMinutes else -totalMinutes
            } catch (e: Exception) {
                null
            }
        }
        // No signed offset anywhere in the string gives null.
        return null
    }

    /**
     * Parse time string to minutes since midnight, in the time as written (offset ignored)
     */
    private fun getTimeInMinutes(timeString: String?): Int? {
        if (timeString.isNullOrBlank()) return null
        
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Keeps "yyyy-MM-ddTHH:mm:ss" so the clock time at the location is read as written. A
            // string shorter than 19 chars throws here and returns null.
            val cleanDateString = timeString.substring(0, 19) // Remove timezone offset
            val date = dateFormat.parse(cleanDateString)
            // Parse and Calendar both use the device default zone, so the hour and minute fields
            // come back as written.
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            // Seconds are dropped. Example: 06:12:45 gives 6 * 60 + 12 = 372.
            calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Get current time at specific location as minutes since midnight
     */
    private fun getCurrentTimeInMinutesAtLocation(offsetInMinutes: Int): Int {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // UTC is used so the device's own zone plays no part in the result.
        val nowInUtc = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        
        var atLocation = nowInUtc + offsetInMinutes
        
        // Wrap around if outside 0..1439 range
        while (atLocation < 0) atLocation += 24 * 60
        while (atLocation >= 24 * 60) atLocation -= 24 * 60
        
        return atLocation
    }

    /**
     * Status enum representing the current time relative to sunrise/sunset
     */
    enum class SunriseSunsetStatus {
        /**
         * Boundaries are minute-based. The sunrise minute itself already counts as after sunrise,
         * and the sunset minute counts as after sunset.
         */
        BEFORE_SUNRISE,
        AFTER_SUNRISE_BEFORE_SUNSET,
        AFTER_SUNSET
    }

    /**
     * Get current sunrise/sunset status based on today's times
     */
    fun getNowStatus(
        todaySunriseTime: String?,
        todaySunsetTime: String?
    ): SunriseSunsetStatus? {
        // The offset comes only from the sunrise string; sunset is taken to share it. A missing
        // offset or an unparseable time returns null, not a guess.
        val timezoneOffsetMinutes = getTimeZoneOffsetInMinutes(todaySunriseTime) ?: return null
        val sunriseMinutes = getTimeInMinutes(todaySunriseTime) ?: return null
        val sunsetMinutes = getTimeInMinutes(todaySunsetTime) ?: return null
        
        val currentMinutes = getCurrentTimeInMinutesAtLocation(timezoneOffsetMinutes)
        
        // Dates are ignored; only minutes of the day are compared, in this order. The sunrise
        // check must come first for the second branch to mean "between".
        return when {
            currentMinutes < sunriseMinutes -> SunriseSunsetStatus.BEFORE_SUNRISE
            currentMinutes < sunsetMinutes -> SunriseSunsetStatus.AFTER_SUNRISE_BEFORE_SUNSET
            else -> SunriseSunsetStatus.AFTER_SUNSET
        }
    }

    /**
     * Format time string to "HH:mm" format
     */
    fun formatTime(timeString: String?): String {
        // The same placeholder is returned for any parse failure, so callers never get an
        // exception.
        if (timeString.isNullOrBlank()) return "--:--"
        
        return try {
            // Drop anything after the seconds (e.g. the timezone offset)
            val timePart = if (timeString.length >= 19) {
                timeString.substring(0, 19)
            } else {
                // Shorter strings are parsed as is; without seconds the parse fails and gives
                // "--:--".
                timeString
            }
            
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // 24-hour output regardless of the device's clock setting.
            val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            
            val date = inputFormat.parse(timePart)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            "--:--"
        }
    }

    /**
     * Get sunrise icon drawable resource
     */
    fun getSunriseIconDrawable(context: Context): Int {
        return try {
            // If the lookup by name throws, the compiled resource is used instead.
            DrawableAPI.getDrawableUsingStringName(context, "ic_sunrise")
        } catch (e: Exception) {
            R.drawable.ic_sunrise
        }
    }

    /**
     * Get sunset icon drawable resource
     */
    fun getSunsetIconDrawable(context: Context): Int {
        return try {
            DrawableAPI.getDrawableUsingStringName(context, "ic_sunset")
        } catch (e: Exception) {
            R.drawable.ic_sunset
        }
    }

    /**
     * Get sunrise/sunset icon drawable resource (fallback)
     */
    fun getSunriseSunsetIconDrawable(context: Context): Int {
        return try {
            // With no combined icon available, the sunrise icon stands in.
            DrawableAPI.getDrawableUsingStringName(context, "ic_sunrise_sunset")
        } catch (e: Exception) {
            R.drawable.ic_sunrise
        }
    }

    /**
     * Create sunrise/sunset display text
     */
    fun formatSunriseSunset(sunriseTime: String?, sunsetTime: String?): String {
        val formattedSunrise = formatTime(sunriseTime)
        val formattedSunset = formatTime(sunsetTime)
        // Example: "06:12 / 19:48". Either side may be "--:--" independently.
        return "$formattedSunrise / $formattedSunset"
    }

    /**
     * Icon, text and status to display for sunrise/sunset
     */
    data class SunriseSunsetInfo(
        val iconRes: Int,
        val text: String,
        val status: SunriseSunsetStatus? = null
    )

    /**
     * Get display information including icon and text based on current time.
     * 
     * Logic:
     * - Before sunrise: Show sunrise icon with sunrise time
     * - After sunrise but before sunset: Show sunset icon with sunset time
     * - After sunset: Show sunrise icon with tomorrow's sunrise time
     * 
     * @param context Context
     * @param todaySunriseTime Today's sunrise time in ISO 8601 format (for status calculation)
     * @param todaySunsetTime Today's sunset time in ISO 8601 format (for status calculation)
     * @param tomorrowSunriseTime Tomorrow's sunrise time in ISO 8601 format (for display after sunset)
     * @return SunriseSunsetInfo containing icon drawable resource, text, and status
     */
    fun getNextSunriseSunsetInfo(
        context: Context,
        todaySunriseTime: String?,
        todaySunsetTime: String?,
        tomorrowSunriseTime: String?
    ): SunriseSunsetInfo {
        val status = getNowStatus(todaySunriseTime, todaySunsetTime)
        
        /**
         * Null when the offset or either time cannot be read; the combined text still shows
         * whatever times do parse.
         */
        if (status == null) {
            // If we can't determine status, fall back to combined display
            return SunriseSunsetInfo(
                getSunriseSunsetIconDrawable(context),
                formatSunriseSunset(todaySunriseTime, todaySunsetTime),
                null
            )
        }
        
        return when (status) {
            SunriseSunsetStatus.BEFORE_SUNRISE -> {
                // Before sunrise: Show today's sunrise time
                SunriseSunsetInfo(
                    getSunriseIconDrawable(context),
                    formatTime(todaySunriseTime),
                    status
                )
            }
            SunriseSunsetStatus.AFTER_SUNRISE_BEFORE_SUNSET -> {
                // After sunrise but before sunset: Show today's sunset time
                SunriseSunsetInfo(
                    getSunsetIconDrawable(context),
                    formatTime(todaySunsetTime),
                    status
                )
            }
            SunriseSunsetStatus.AFTER_SUNSET -> {
                // After sunset: Show tomorrow's sunrise time
                SunriseSunsetInfo(
                    getSunriseIconDrawable(context),
                    formatTime(tomorrowSunriseTime ?: todaySunriseTime), // Fallback to today's sunrise if tomorrow's is not available
                    status
                )
            }
        }
    }

    /**
     * Get display information for sunrise and sunset
     * @param context Context
     * @param sunriseTime Sunrise time in ISO 8601 format
     * @param sunsetTime Sunset time in ISO 8601 format
     * @return SunriseSunsetInfo containing icon drawable resource and formatted text
     */
    fun getSunriseSunsetInfo(
        context: Context,
        sunriseTime: String?,
        sunsetTime: String?
    ): SunriseSunsetInfo {
        return SunriseSunsetInfo(
            getSunriseSunsetIconDrawable(context),
            formatSunriseSunset(sunriseTime, sunsetTime),
            null
        )
    }
}
