/*
 * Builds the "compared with yesterday" temperature text and its colored span. The description
 * method turns a signed degree difference into a string-resource key, looks that key up by name
 * and fills in the magnitude. The span method first loads four marker strings into shared fields.
 * It then picks a branch by language group, may swap the higher/lower words for arrows in
 * collapsed text, and cuts out the comparison phrase to color it. The private helpers read those
 * fields, so they give meaningful results only after that method has loaded them.
 */
package com.calretix.app.weather.api.api_weather_category

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import kotlin.math.abs

class CompareYesterdayTemperatureAPI(private val context: Context) {

    /**
     * Read once when the object is created, so every later branch choice uses the language active
     * at that moment.
     */
    private val languageCode = LocalizationAPI.getLanguageCode()

    /**
     * These four stay empty until temperatureCompareYesterdaySpannableStringForAndroid13 reloads
     * them from resources on each call.
     */
    private var splitText = ""
    private var cautionSplitText = ""
    private var higherText = ""
    private var lowerText = ""
    private val higherArrow = "↑"
    private val lowerArrow = "↓"


    // ================================================================================================================================
    // Get Compare yesterday temperature description
    // ================================================================================================================================

    fun compareYesterdayTemperatureDescription(isShort: Boolean, diffTemperature: Int?): String {
        // A null difference returns the dashed placeholder before any resource lookup.
        val caringService = diffTemperature ?: return "-----"

        return when (caringService) {

            // Example: 0 with isShort true gives the key
            // compare_yesterday_same_yesterday_short_text, and no number is substituted.
            0 ->
                // Same
                getStringByString("compare_yesterday_" + lowerHigherPrefix(caringService) + "_" + sameYesterdayPrefix(isShort))

            else ->
                // Higher, Lower
                getStringByString("compare_yesterday_" + lowerHigherPrefix(caringService) + "_" + cautionPrefix(caringService))
                    .replace("{temperature}", "${abs(caringService)}")
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, so a missing key yields an empty string rather
     * than an exception.
     */
    private fun getStringByString(key: String): String {
        val resource = context.resources.getIdentifier(key, "string", context.packageName)

        if (resource != 0) {
            return context.getString(resource)
        }

        return ""
    }

    private fun lowerHigherPrefix(diffTemperature: Int): String {
        return when {
            (diffTemperature > 0) -> "higher_than_yesterday"
            (diffTemperature < 0) -> "lower_than_yesterday"
            else -> "same_yesterday"
        }
    }

    /**
     * The magnitude is compared against thresholds passed through
     * WeatherAPI.convertTemperatureDifference, and the result becomes the last key segment.
     */
    private fun cautionPrefix(diffTemperature: Int): String {
        // Example: if convertTemperatureDifference returns its input unchanged, -7 becomes 7.0,
        // which is not above 9 but is above 5, so the key is
        // compare_yesterday_lower_than_yesterday_much and {temperature} becomes 7. Exactly 5 falls
        // to "just" because the checks are strict. The "caution" test must come first, since
        // anything above 9 is also above 5.
        val diffTemperatureAbs = abs(diffTemperature).toDouble()
        return when {
            // 9도 초과
            (diffTemperatureAbs > WeatherAPI.convertTemperatureDifference(context, 9.0)) -> "caution"
            // 5도 초과
            (diffTemperatureAbs > WeatherAPI.convertTemperatureDifference(context, 5.0)) -> "much"
            // 5도 이하
            else -> "just"
        }
    }

    /**
     * Only the zero case uses isShort; the higher and lower keys ignore it.
     */
    private fun sameYesterdayPrefix(isShort: Boolean): String {
        return if (isShort)
            "short_text"
        else
            "long_text"
    }


    // ================================================================================================================================
    // Temperature compare yesterday spannable string
    // ================================================================================================================================

    fun temperatureCompareYesterdaySpannableStringForAndroid13(isShort: Boolean, originFullText: String): SpannableString {

        // Get string
        splitText = context.getString(R.string.compare_yesterday_split_text)
        // The helpers below compare against these fields, so all four must be set before any
        // branch runs.
        cautionSplitText = context.getString(R.string.compare_yesterday_caution_split_text)
        higherText = context.getString(R.string.compare_yesterday_high_text)
        lowerText = context.getString(R.string.compare_yesterday_low_text)

        // In this branch the colored phrase is whatever follows the last splitText. If splitText
        // is absent, split returns the whole text, so the whole string is colored. This branch
        // does no arrow replacement.
        if (isKoreanSentenceOrder()) {
            // Korean, Hindi, Japan
            val processedText = originFullText.split(splitText).last().trim()

            return SpannableAPI.setSpanTextColor_ByString(
                originFullText,
                processedText,
                compareYesterdayTemperatureTextColor(processedText)
            )!!

        } else if (isTurkeySentenceOrder()) {
            // Turkey
            val replacedText = changeHigherLowerTextToArrowForTurkey(isShort, originFullText)
            // Keeps the part before the first splitText, then the part after the last
            // cautionSplitText. For "A<caution>B<split>C", processedText is B.
            val processedText = replacedText.split(splitText).first().split(cautionSplitText).last().trim()

            return compareYesterdayTemperatureTextColorForTurkey(replacedText, processedText)

        } else {
            // Others
            val replacedText = changeHigherLowerTextToArrow(isShort, originFullText)
            // Uses the same extraction as the Turkish branch, but only processedText is colored,
            // with a color chosen from its own content.
            val processedText = replacedText.split(splitText).first().split(cautionSplitText).last().trim()

            return SpannableAPI.setSpanTextColor_ByString(
                replacedText,
                processedText,
                compareYesterdayTemperatureTextColor(processedText)
            )!!
        }
    }

    private fun isKoreanSentenceOrder(): Boolean {
        return (LanguageCode.LANGUAGE_KOREAN.contains(languageCode) ||
                LanguageCode.LANGUAGE_HINDI_IN.contains(languageCode) ||
                LanguageCode.LANGUAGE_JAPANESE.contains(languageCode))
    }

    private fun isTurkeySentenceOrder(): Boolean {
        return LanguageCode.LANGUAGE_TURKISH_TR.contains(languageCode)
    }

    /**
     * When collapsed, every "°" gets the arrow appended and the word is removed. With higher word
     * H, "3° H" becomes "3°↑ ", leaving a trailing space. Higher is checked first, so text holding
     * both words gets only the up arrow.
     */
    private fun changeHigherLowerTextToArrowForTurkey(isCollapse: Boolean, originFullText: String): String {
        if (isCollapse) {
            if (originFullText.contains(higherText)) {
                return originFullText
                    .replace("°", "°" + higherArrow)
                    .replace(higherText, "")

            } else if (originFullText.contains(lowerText)) {
                return originFullText
                    .replace("°", "°" + lowerArrow)
                    .replace(lowerText, "")
            }
        }
        return originFullText
    }

    /**
     * Unlike the general path, this checks the whole text and colors both the extracted phrase and
     * the higher or lower word. That way the word stays colored when the Turkish text was not
     * collapsed.
     */
    private fun compareYesterdayTemperatureTextColorForTurkey(fullText: String, targetText: String): SpannableString {
        return when {
            (fullText.contains(higherText) || fullText.contains(higherArrow)) ->
                // Higher
                SpannableAPI.setSpanTextColor_ByMultipleTargetText(
                    fullText,
                    listOf(targetText, higherText),
                    ContextCompat.getColor(context, R.color.notification_compare_yesterday_than_high_text_color)
                )

            (fullText.contains(lowerText) || fullText.contains(lowerArrow)) ->
                // Lower
                SpannableAPI.setSpanTextColor_ByMultipleTargetText(
                    fullText,
                    listOf(targetText, lowerText),
                    ContextCompat.getColor(context, R.color.notification_compare_yesterday_than_low_text_color)
                )
            else ->
                // Same
                SpannableString(fullText)
        }
    }

    /**
     * Removing "° " first joins the degree sign to the word, so "3° H" becomes "3°H" and then
     * "3°↑".
     */
    private fun changeHigherLowerTextToArrow(isCollapse: Boolean, originFullText: String): String {
        if (isCollapse) {
            if (originFullText.contains(higherText)) {
                return originFullText
                    .replace("° ", "°")
                    .replace(higherText, higherArrow)

            } else if (originFullText.contains(lowerText)) {
                return originFullText
                    .replace("° ", "°")
                    .replace(lowerText, lowerArrow)
            }
        }
        return originFullText
    }

    /**
     * Higher is tested before lower. Text with neither marker, such as the same-as-yesterday case,
     * gets the secondary text color.
     */
    private fun compareYesterdayTemperatureTextColor(processedText: String): Int {
        return when {
            (processedText.contains(higherText) || processedText.contains(higherArrow)) ->
                // Higher
                ContextCompat.getColor(context, R.color.notification_compare_yesterday_than_high_text_color)

            (processedText.contains(lowerText) || processedText.contains(lowerArrow)) ->
                // Lower
                ContextCompat.getColor(context, R.color.notification_compare_yesterday_than_low_text_color)
            else ->
                // Same
                ContextCompat.getColor(context, R.color.notification_secondary_text_color)
        }
    }
}
