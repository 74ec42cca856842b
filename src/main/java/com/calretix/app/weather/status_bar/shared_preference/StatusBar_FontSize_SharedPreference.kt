/*
 * Stores the status bar font size as a string label and turns it into a scale factor. setFontSize
 * converts a selector index to a label, passes it to setAnalytics and then saves it.
 * getFontSizeOfPercentage reads the label back and maps it to a text-size multiplier.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context

class StatusBar_FontSize_SharedPreference(context: Context) {

    private val CLASS_NAME = "StatusBar_FontSize_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val STATUS_BAR_FONR_SIZE = "STATUS_BAR_FONT_SIZE"

    // set 함수
    fun setFontSize(context: Context, fontSizeOfInt: Int) {
        val fontSize = getFontSizeConvertString(fontSizeOfInt)
        setAnalytics(context, fontSize)
        editor.putString(STATUS_BAR_FONR_SIZE, fontSize).apply()
    }

    // get 함수
    fun getFontSizeOfString(): String {
        val defaultFontSize = FONT_TYPE_DEFAULT
        val result = sharedPreference.getString(STATUS_BAR_FONR_SIZE, defaultFontSize)

        // getString returns a nullable platform value, so the default is applied again here.
        return  result ?: defaultFontSize
    }

    fun getFontSizeOfPercentage(): Float {
        val fontSize = getFontSizeOfString()
        return when(fontSize) {
            // Any label other than small or large, including one that was never saved, yields 1.0.
            FONT_TYPE_SMALL -> 0.85f
            FONT_TYPE_Large -> 1.15f
            FONT_TYPE_DEFAULT -> 1.0f
            else -> 1.0f
        }
    }

    private fun setAnalytics(context: Context, fontSize: String) {
    }

    fun getFontSizeConvertString(fontSizeOfInt: Int): String {
        // Index 0 maps to small, 1 to default and 2 to large; any other value, such as 5 or -1,
        // falls back to default.
        return when (fontSizeOfInt) {
            0 -> FONT_TYPE_SMALL
            1 -> FONT_TYPE_DEFAULT
            2 -> FONT_TYPE_Large
            else -> FONT_TYPE_DEFAULT
        }
    }

    companion object {
        const val FONT_TYPE_SMALL = "small"

        const val FONT_TYPE_DEFAULT = "default"

        const val FONT_TYPE_Large = "large"
    }
}
