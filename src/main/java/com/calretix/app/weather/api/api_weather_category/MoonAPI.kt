/*
 * Turns a moon phase code into the drawable id of its small icon. The code picks a resource name,
 * and DrawableAPI.getDrawableUsingStringName resolves that name against the given context.
 */
package com.calretix.app.weather.api.api_weather_category

import android.content.Context

import com.calretix.app.weather.api.api_common.DrawableAPI

class MoonAPI {
    companion object {
        /**
         * A null or unrecognised code, such as "X", falls to the else branch and gets the
         * not-available icon. Matching is exact and case-sensitive, so "f" does not match
         * FULL_MOON.
         */
        fun getSmallMoonPhaseIcon(context: Context, moonPhaseCode: String?): Int {
            var moonPhaseIconResource: String

            when(moonPhaseCode) {
                FULL_MOON -> moonPhaseIconResource = "moon_icon__small__full_moon"
                NEW_MOON -> moonPhaseIconResource = "moon_icon__small__new_moon"
                WAXING_CRESCENT -> moonPhaseIconResource = "moon_icon__small__waxing_crescent"
                FIRST_QUARTER -> moonPhaseIconResource = "moon_icon__small__first_quarter"
                WAXING_GIBBOUS -> moonPhaseIconResource = "moon_icon__small__waxing_gibbous"
                LAST_QUARTER -> moonPhaseIconResource = "moon_icon__small__last_quarter"
                WANING_GIBBOUS -> moonPhaseIconResource = "moon_icon__small__waning_gibbous"
                WANING_CRESCENT -> moonPhaseIconResource = "moon_icon__small__waning_crescent"

                else -> moonPhaseIconResource = "moon_icon__small_not_available"
            }

            return DrawableAPI.getDrawableUsingStringName(context, moonPhaseIconResource)
        }

        /**
         * These are the codes compared against moonPhaseCode. They must stay distinct, or only the
         * earlier when branch can ever match.
         */
        private const val FULL_MOON: String = "F"
        private const val NEW_MOON: String = "N"
        private const val WAXING_CRESCENT: String = "WXC"

        private const val FIRST_QUARTER: String = "FQ"
        private const val WAXING_GIBBOUS: String = "WXG"
        private const val LAST_QUARTER: String = "LQ"

        private const val WANING_GIBBOUS: String = "WNG"
        private const val WANING_CRESCENT: String = "WNC"
    }
}
