/*
 * The properties and helpers all build on getLanguageCode and getCountryCode, so every result
 * reflects the default Locale at the moment of the call.
 */
package com.calretix.app.weather.api.api_localization

import java.util.Locale

/**
 * The device's language and region, read from the default Locale on every call, so a change of the
 * system language shows on the next call. Codes are Java's: "ko", "KR", "ko_KR" (Indonesian is
 * "in" on Android), matching LanguageCode.
 */
object LocalizationAPI {

    /**
     * The JvmName is needed because this property's getter would otherwise compile to
     * getLanguageCode(), the same JVM signature as the function below; the same holds for
     * systemLocale.
     */
    @get:JvmName("languageCodeValue")
    val languageCode: String
        get() = getLanguageCode()

    @get:JvmName("systemLocaleValue")
    val systemLocale: String
        get() = getSystemLocale()

    fun getLanguageCode(): String = Locale.getDefault().language

    fun getCountryCode(): String = Locale.getDefault().country

    /** Language and region joined by "_", e.g. "ko_KR", or the bare language when no region is set. */
    fun getSystemLocale(): String {
        val country = getCountryCode()
        // Example: language "en" with country "" gives "en"; language "en" with country "US" gives
        // "en_US".
        return if (country.isEmpty()) getLanguageCode() else getLanguageCode() + "_" + country
    }

    /** The language tag the servers take, e.g. "ko-KR", or the bare language when no region is set. */
    fun formatOfSearchLocationLanguageCode(): String = getSystemLocale().replace('_', '-')

    /**
     * Only the language is compared, so Korean with any region, or with none, counts.
     */
    fun isKorean(): Boolean = getLanguageCode() == "ko"
}
