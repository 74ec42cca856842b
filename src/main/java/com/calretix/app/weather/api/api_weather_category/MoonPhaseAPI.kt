package com.calretix.app.weather.api.api_weather_category

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI

/**
 * Maps short moon phase codes to localized names and icon drawables.
 */
object MoonPhaseAPI {

    private const val NEW_MOON = "new"
    private const val WANING_CRESCENT = "wnc"
    private const val WANING_GIBBOUS = "wng"
    private const val WAXING_CRESCENT = "wxc"
    private const val WAXING_GIBBOUS = "wxg"
    private const val FULL_MOON = "full"
    private const val LAST_QUARTER = "last"
    private const val FIRST_QUARTER = "first"

    /**
     * Get moon phase name from moon phase code
     */
    fun getMoonPhaseName(context: Context, moonPhaseCode: String?): String {
        // Both a null code and an unrecognized code give the unknown name.
        return moonPhaseCode?.let {
            when (it) {
                NEW_MOON -> context.getString(R.string.moon_phase__new_moon)
                WANING_CRESCENT -> context.getString(R.string.moon_phase__waning_crescent)
                WANING_GIBBOUS -> context.getString(R.string.moon_phase__waning_gibbous)
                WAXING_CRESCENT -> context.getString(R.string.moon_phase__waxing_crescent)
                WAXING_GIBBOUS -> context.getString(R.string.moon_phase__waxing_gibbous)
                FULL_MOON -> context.getString(R.string.moon_phase__full_moon)
                LAST_QUARTER -> context.getString(R.string.moon_phase__last_quarter)
                FIRST_QUARTER -> context.getString(R.string.moon_phase__first_quarter)
                else -> context.getString(R.string.moon_phase__unknown)
            }
        } ?: context.getString(R.string.moon_phase__unknown)
    }

    /**
     * Get moon phase icon drawable resource ID from moon phase code
     */
    fun getMoonPhaseIconDrawable(context: Context, moonPhaseCode: String?): Int {
        // A null or unrecognized code falls back to the new moon icon, although its name resolves
        // to unknown.
        val drawableName = moonPhaseCode?.let {
            when (it) {
                NEW_MOON -> "ic_moon_new"
                WANING_CRESCENT -> "ic_moon_waning_crescent"
                WANING_GIBBOUS -> "ic_moon_waning_gibbous"
                WAXING_CRESCENT -> "ic_moon_waxing_crescent"
                WAXING_GIBBOUS -> "ic_moon_waxing_gibbous"
                FULL_MOON -> "ic_moon_full"
                LAST_QUARTER -> "ic_moon_last_quarter"
                FIRST_QUARTER -> "ic_moon_first_quarter"
                else -> "ic_moon_new"
            }
        } ?: "ic_moon_new"

        // A result of 0 is treated as not found, so the returned id always falls back to
        // R.drawable.ic_moon_new.
        val drawableRes = DrawableAPI.getDrawableUsingStringName(context, drawableName)
        return if (drawableRes != 0) drawableRes else R.drawable.ic_moon_new
    }

    /**
     * Get moon phase info (icon and name) for given moon phase code
     */
    fun getMoonPhaseInfo(context: Context, moonPhaseCode: String?): MoonPhaseInfo {
        // The icon and the name are resolved separately, so an unknown code pairs the new moon
        // icon with the unknown name.
        val icon = getMoonPhaseIconDrawable(context, moonPhaseCode)
        val name = getMoonPhaseName(context, moonPhaseCode)
        return MoonPhaseInfo(icon, name)
    }

    /**
     * Determine if moon phase icon should be horizontally mirrored based on latitude.
     *
     * In the Southern Hemisphere (latitude < 0), crescent moons need to be horizontally mirrored:
     * - Waxing phases: Right-side brightness → left-side brightness
     * - Waning phases: Left-side brightness → right-side brightness
     *
     * In the Northern Hemisphere (latitude >= 0), or when latitude is unknown, no mirroring is needed.
     *
     * Symmetric phases (New Moon and Full Moon) never need mirroring.
     *
     * @param moonPhaseCode Moon phase code (first, full, new, last, wnc, wng, wxc, wxg)
     * @param latitude Latitude in degrees (positive = Northern Hemisphere, negative = Southern Hemisphere)
     * @return true if the icon should be horizontally mirrored, false otherwise
     */
    fun isMoonPhaseHorizontallyMirrored(moonPhaseCode: String?, latitude: Double?): Boolean {
        // If latitude is null or in Northern Hemisphere, don't mirror
        if (latitude == null || latitude >= 0.0) {
            // A latitude of exactly 0.0 counts as Northern Hemisphere.
            return false
        }

        // Symmetric phases never need mirroring
        if (moonPhaseCode == FULL_MOON || moonPhaseCode == NEW_MOON) {
            // Only these two codes are excluded, so quarters, null and unrecognized codes are all
            // mirrored in the south.
            return false
        }

        // Southern Hemisphere - all asymmetric phases are mirrored
        return true
    }

    /**
     * Holds a drawable id that is always resolvable and a localized name.
     */
    data class MoonPhaseInfo(
        val iconRes: Int,
        val name: String
    )
}
