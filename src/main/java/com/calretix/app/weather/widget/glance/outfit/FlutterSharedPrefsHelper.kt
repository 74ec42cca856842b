package com.calretix.app.weather.widget.glance.outfit

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson

import kotlin.math.max
import kotlin.math.min

/**
 * Helper class to read user preferences from Flutter's SharedPreferences.
 *
 * Flutter's shared_preferences plugin stores all values in a single SharedPreferences
 * file named "FlutterSharedPreferences" with keys prefixed by "flutter.".
 *
 * This helper provides static-like access to the user's outfit profile, time range
 * and temperature unit settings.
 */
@Suppress("ClassName","ConstPropertyName")
object FlutterSharedPrefsHelper {

    /**
     * Both the file name and the prefix must match the shared_preferences plugin, or reads find
     * nothing and return defaults.
     */
    private const val FLUTTER_PREFS_NAME = "FlutterSharedPreferences"
    private const val FLUTTER_PREFIX = "flutter."

    /**
     * Keys used by Flutter's SharedPreferences
     * These must match exactly what's used in the Flutter app.
     */
    object Keys {
        const val AI_WEATHER_ONBOARDING_VERSION = "aiWeatherOnboardingVersion"
        const val AI_WEATHER_CLOTHES_INDICES = "aiWeatherClothesIndices"
        const val AI_WEATHER_PROFILE_GENDER = "aiWeatherProfileGender"
        const val AI_WEATHER_PROFILE_SENSITIVITY = "aiWeatherProfileTemperatureSensitivity"
        const val USER_TIME_RANGE_START_HOUR = "userTimeRangeStartHour"
        const val USER_TIME_RANGE_END_HOUR = "userTimeRangeEndHour"
        const val USER_TEMPERATURE_UNIT = "userTemperatureUnit"
    }

    enum class TemperatureSensitivity { Normal, HeatSensitive, ColdSensitive }

    /**
     * Temperature unit options.
     */
    enum class TemperatureUnit(val unitKey: String) {
        Celsius("c"),
        Fahrenheit("f")
    }

    /**
     * Get the app's SharedPreferences instance where Flutter stores values.
     */
    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(FLUTTER_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Get the user's gender setting from Flutter's SharedPreferences.
     * @return The raw gender string value or null if not set
     */
    fun getGender(context: Context): String? {
        return getPrefs(context).getString(FLUTTER_PREFIX + Keys.AI_WEATHER_PROFILE_GENDER, null)
    }

    /**
     * Set the user's gender in Flutter's SharedPreferences from the widget config UI.
     * @param context Android context
     * @param gender The gender string to save
     */
    fun setGender(context: Context, gender: String) {
        getPrefs(context).edit()
            .putString(FLUTTER_PREFIX + Keys.AI_WEATHER_PROFILE_GENDER, gender)
            .apply()
    }

    /**
     * Check if the user is male.
     * @return true if Male, false for any other stored value, null if not set
     */
    fun isMale(context: Context): Boolean? {
        // If an override is active, return it directly
        OutfitStateOverride.isMale.get()?.let { return it }

        val gender = getGender(context)
        // Any stored value other than exactly "Male" (case-sensitive), including "Female" and
        // unknown strings, gives false.
        if(gender==null) return null
        return gender == "Male"
    }

    /**
     * Set the user's gender from the config activity.
     * @param context Android context
     * @param isMale true for Male, false for Female
     */
    fun setIsMale(context: Context, isMale: Boolean) {
        // Writes the exact strings isMale compares against. While an isMale override is active,
        // isMale keeps returning the override and not this value.
        val genderStr = if (isMale) "Male" else "Female"
        setGender(context, genderStr)
    }

    /**
     * Get the user's onboarding version from Flutter's SharedPreferences.
     * This value is stored by Flutter as a Long, so we need to read it as a Long.
     * @return The onboarding version as an Int or 0 if not set
     */
    fun getOnboardingVersion(context: Context): Int {
        // Flutter stores ints as Long, so reading with getInt would throw ClassCastException.
        // Unset means 0.
        return getPrefs(context).getLong(FLUTTER_PREFIX + Keys.AI_WEATHER_ONBOARDING_VERSION, 0L).toInt()
    }

    /**
     * Set the user's onboarding version in Flutter's SharedPreferences from the widget.
     * @param context Android context
     * @param version The onboarding version to save
     */
    fun setOnboardingVersion(context: Context, version: Int) {
        // Stored as Long to match how Flutter writes integers.
        getPrefs(context).edit()
            .putLong(FLUTTER_PREFIX + Keys.AI_WEATHER_ONBOARDING_VERSION, version.toLong())
            .apply()
    }

    /**
     * Check if user has completed onboarding flow.
     * @return true if onboarding is complete (version >= 1), false otherwise
     */
    fun hasCompletedOnboarding(context: Context): Boolean {
        // Unset (0) counts as not completed.
        return getOnboardingVersion(context) >= 1
    }

    /**
     * Get the clothes indices JSON string from Flutter's SharedPreferences.
     * @return The JSON string containing clothes indices per level, or null if not set
     */
    fun getClothesIndicesJson(context: Context): String? {
        // If an override is active, return it directly
        OutfitStateOverride.clothesIndicesJson.get()?.let { return it }

        return getPrefs(context).getString(FLUTTER_PREFIX + Keys.AI_WEATHER_CLOTHES_INDICES, null)
    }

    /**
     * Get the clothes index for a specific level key.
     * The key is looked up directly first; if that fails, the first entry whose key
     * starts with the Flutter-format prefix (see [convertToFlutterKeyPrefix]) is used.
     *
     * @param levelKey The level key to look up
     * @param isMale Whether to use male or female configuration
     * @return The clothes index for the level, or 0 if not found
     */
    fun getClothesIndex(context: Context, levelKey: String, isMale: Boolean): Int {
        // Gson may yield numbers or numeric strings as values
        fun asIntOrNull(value: Any?): Int? = when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            else -> null
        }

        // No JSON stored means index 0, the same result as a missing level.
        val clutheIndecesJsonString = getClothesIndicesJson(context) ?: return 0

        return try {
            // Gson turns untyped JSON numbers into Double, so asIntOrNull truncates, e.g. 2.0
            // becomes 2. Malformed JSON throws and is caught below.
            val clothesIndices = Gson().fromJson(clutheIndecesJsonString, Map::class.java)
            // Also covers a null parse result, not just a JSON array or scalar.
            if (clothesIndices !is Map<*, *>) return 0

            // Try exact key match first
            asIntOrNull(clothesIndices[levelKey])?.let {
                Log.d("FlutterSharedPrefsHelper", "getClothesIndex level-hit: key=$levelKey idx=$it")
                return it
            }

            // If not found, try the key format that Flutter uses
            val flutterKeyPrefix = convertToFlutterKeyPrefix(levelKey, isMale)

            // Try to find matching key, falling back to 0 if not found
            val index = asIntOrNull(clothesIndices.entries.firstOrNull { (key, _) ->
                (key as String).startsWith(flutterKeyPrefix)
            }?.value) ?: 0

            // With the prefix fallback, the first matching key in JSON order wins, so duplicates
            // differing only after the prefix resolve to the earliest one.
            Log.d("FlutterSharedPrefsHelper", "getClothesIndex fallback: key=$levelKey prefix=$flutterKeyPrefix idx=$index")
            index
        } catch (e: Exception) {
            // Any parse or cast failure (e.g. a non-string key) also yields 0, so callers can't
            // tell an error from a missing level.
            Log.w("FlutterSharedPrefsHelper", "getClothesIndex error: " + e.message)
            0
        }
    }

    /**
     * Converts a "level__index" key to Flutter's "level_index__gender__" prefix,
     * e.g. "very_hot__1" → "very_hot_1__male__".
     * Keys that don't consist of exactly two "__"-separated parts are returned unchanged.
     */
    private fun convertToFlutterKeyPrefix(levelKey: String, isMale: Boolean): String {
        // Example: "cold__3" with isMale=false gives "cold_3__female__". "a__b__c" has three parts
        // and is returned as is, so it is used directly as the prefix.
        val parts = levelKey.split("__")
        if (parts.size != 2) return levelKey

        val feel = parts[0]
        val levelIndex = parts[1]

        return "${feel}_${levelIndex}__${if (isMale) "male" else "female"}__"
    }

    /**
     * Default start hour used when the user hasn't set one.
     */
    const val DEFAULT_START_HOUR = 9

    /**
     * Default end hour used when the user hasn't set one.
     */
    const val DEFAULT_END_HOUR = 21

    /**
     * Get the user's start hour from Flutter's SharedPreferences.
     * @return The start hour (0-23) or default value
     */
    fun getStartHour(context: Context): Int {
        // If an override is active, return it directly
        OutfitStateOverride.startHour.get()?.let { return it }

        // Read as Long because Flutter writes ints that way. The value is not range-checked, so
        // anything outside 0-23 is passed through.
        return getPrefs(context).getLong(FLUTTER_PREFIX + Keys.USER_TIME_RANGE_START_HOUR, DEFAULT_START_HOUR.toLong()).toInt()
    }

    /**
     * Get the user's end hour from Flutter's SharedPreferences.
     * @return The end hour (0-23) or default value
     */
    fun getEndHour(context: Context): Int {
        // If an override is active, return it directly
        OutfitStateOverride.endHour.get()?.let { return it }

        return getPrefs(context).getLong(FLUTTER_PREFIX + Keys.USER_TIME_RANGE_END_HOUR, DEFAULT_END_HOUR.toLong()).toInt()
    }

    /**
     * Get the effective time range using the user's start and end hours.
     */
    fun getEffectiveTimeRange(context: Context, currentHour: Int): Pair<Int, Int> {
        return getEffectiveTimeRange(context, currentHour, null, null)
    }

    /**
     * Get the effective time range for the widget based on current time and user settings.
     *
     * Logic:
     * - If currentHour > endHour: range from currentHour to min(23, currentHour + 1)
     * - Otherwise: use max(currentHour, startHour) to end
     *
     * @param context Android context
     * @param currentHour The current hour in the location's timezone (0-23)
     * @param overrideStartHour Optional start hour used instead of the user's setting
     * @param overrideEndHour Optional end hour used instead of the user's setting
     * @return Pair of (effectiveStartHour, effectiveEndHour)
     */
    @Suppress("KotlinConstantConditions")
    fun getEffectiveTimeRange(
        context: Context,
        currentHour: Int,
        overrideStartHour: Int?,
        overrideEndHour: Int?
    ): Pair<Int, Int> {
        // Each override replaces only its own bound. The other bound still comes from
        // getStartHour/getEndHour, which may themselves use OutfitStateOverride.
        val startHour = overrideStartHour ?: getStartHour(context)
        val endHour = overrideEndHour ?: getEndHour(context)

        // Examples with start 9 and end 21: current 7 gives (9, 21), current 15 gives (15, 21),
        // current 21 gives (21, 21), current 22 gives (22, 23).
        return  if (currentHour > endHour) {
            // Next day scenario: show current hour + 1 forecast,
            // starting at current hour so there is at least one hour
            val adjustedStartHour = currentHour
            // Capping at 23 keeps the range within the day. At hour 23 it collapses to (23, 23).
            val adjustedEndHour = min( 23, currentHour + 1)
            Pair(adjustedStartHour, adjustedEndHour)
        } else {
            // Normal scenario: show from max(currentHour, startHour) to endHour
            // If user wakes up at 7AM but current time is 9AM, show from 9AM
            val effectiveStartHour = max(currentHour, startHour)
            Pair(effectiveStartHour, endHour)
        }
    }

    /**
     * Get the user's temperature sensitivity from Flutter's SharedPreferences.
     * @return The temperature sensitivity setting or Normal if not set
     */
    fun getSensitivity(context: Context): TemperatureSensitivity {
        // If an override is active, return it directly
        OutfitStateOverride.sensitivity.get()?.let { overrideValue ->
            return try {
                // valueOf is case-sensitive and throws IllegalArgumentException for unknown names.
                // Those fall back to Normal.
                TemperatureSensitivity.valueOf(overrideValue)
            } catch (e: Exception) {
                TemperatureSensitivity.Normal
            }
        }

        // A missing key reads as "Normal". An unrecognised string falls back to Normal in the
        // catch below.
        val sensitivityStr = getPrefs(context).getString(FLUTTER_PREFIX + Keys.AI_WEATHER_PROFILE_SENSITIVITY, "Normal") ?: "Normal"
        return try {
            TemperatureSensitivity.valueOf(sensitivityStr)
        } catch (e: Exception) {
            TemperatureSensitivity.Normal
        }
    }

    /**
     * Get the user's temperature unit preference from Flutter's SharedPreferences.
     *
     * Reads the user's preferred temperature unit as set in the Flutter app's settings.
     * This determines how temperatures are converted and displayed (Celsius vs Fahrenheit).
     * 
     * The value is stored as a string key in Flutter (e.g., "c" for Celsius, "f" for Fahrenheit)
     * and matched against each enum entry's unitKey.
     *
     * @param context Android context for accessing SharedPreferences
     * @return The user's preferred temperature unit, defaulting to Celsius if not set
     */
    fun getTemperatureUnit(context: Context): TemperatureUnit {
        val prefs = getPrefs(context)
        val unitKey = prefs.getString(FLUTTER_PREFIX + Keys.USER_TEMPERATURE_UNIT, TemperatureUnit.Celsius.unitKey)
            ?: TemperatureUnit.Celsius.unitKey

        // A stored key matching no entry falls back to Celsius instead of failing.
        return TemperatureUnit.entries.find {
            it.unitKey == unitKey
        } ?: TemperatureUnit.Celsius
    }

    /**
     * Check if the user prefers Fahrenheit temperature unit.
     *
     * Convenience method for checking the user's preferred temperature unit.
     *
     * @param context Android context for accessing SharedPreferences
     * @return `true` if the user prefers Fahrenheit, `false` if Celsius
     */
    fun isFahrenheit(context: Context): Boolean {
        return getTemperatureUnit(context) == TemperatureUnit.Fahrenheit
    }

    /**
     * Convert a Fahrenheit temperature value to Celsius.
     *
     * Uses the standard conversion formula: (°F - 32) × 5/9
     * Returns a rounded Int since the app only needs whole-number temperatures.
     *
     * @param fahrenheit Temperature in Fahrenheit
     * @return Temperature in Celsius (rounded to nearest integer)
     */
    fun convertFahrenheitToCelsius(fahrenheit: Int): Int {
        // Example: 100°F gives 37.78, rounded to 38. 0°F gives -17.78, rounded to -18. An exact .5
        // never occurs, because 10 × (F − 32) is even while 9 × (2k + 1) is odd, so rint's
        // half-even rule never applies.
        return Math.rint((fahrenheit - 32) * 5.0 / 9.0).toInt()
    }

    /**
     * Normalize a temperature value to Celsius for outfit level lookup.
     *
     * If the user's preference is Fahrenheit, converts the value from °F to °C
     * so it can be used with the level thresholds (which are in Celsius).
     *
     * @param temperature The temperature value (in the user's preferred unit)
     * @return Temperature in Celsius (converted from °F if needed)
     */
    fun convertToCelsiusIfNeeded(context: Context, temperature: Int): Int {
        // Example: with Fahrenheit set, 50 becomes 10. With Celsius set, 50 stays 50.
        return if (isFahrenheit(context)) convertFahrenheitToCelsius(temperature) else temperature
    }
}
