package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

/**
 * Fills the 4x3 hourly-and-daily forecast preview layout through its view binding. The lateinit
 * fields below must all be assigned before any method here reads them. Otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {

    /**
     * setHourlyForecastFontSize reads the context, resources and display density from this view,
     * so it must be set first.
     */
    private lateinit var mView: View
    /**
     * This context, not mView.context, is the one checked and passed to Glide. Both must be valid
     * when icons load.
     */
    private lateinit var mContext: Context

    /**
     * Every text and icon view touched below comes from this binding. The layout must define all
     * five slots for every icon size, or the generated property is missing.
     */
    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding

    /**
     * These hold drawable resource ids for hourly slots 01 to 05. Slot N's id is always loaded
     * into the slot N icon view of the chosen size, so the order here must match the view order.
     * They start at 0, and 0 is what Glide is given if nothing is assigned before
     * setHourlyForecastFontSize runs.
     */
    private var hourlyElementWeatherIcon01Drawable: Int = 0
    private var hourlyElementWeatherIcon02Drawable: Int = 0
    private var hourlyElementWeatherIcon03Drawable: Int = 0
    private var hourlyElementWeatherIcon04Drawable: Int = 0
    private var hourlyElementWeatherIcon05Drawable: Int = 0

    // Applies the chosen font size to the hourly text views, shows only the icon views of that size
    // and loads the hourly weather icons into them.
    private fun setHourlyForecastFontSize(fontSizeOfString: String) {
        // This is the user's size multiplier for fontSizeOfString. Every text size below is the
        // layout dimension scaled by this value. The same value is used for all five slots, so the
        // slots always match.
        val fontSize = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // Adjust `px` to follow user's font size setting and then convert `px` to `dp` for `setTextSize`.

        binding.hourlyTime01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // Precipitation probability uses its own dimension, so it can be sized apart from the time
        // and temperature rows.
        binding.hourlyPrecipitationProbability01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        binding.hourlyMarginUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // The below-zero marker uses the temperature dimension, not one of its own. This keeps it
        // the same height as the digits it sits beside. Changing one size without the other
        // misaligns the minus sign.
        binding.hourlyBelowZeroText01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        binding.hourlyTemperature01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        // The unit text also uses the temperature dimension for the same reason. All three pieces
        // of a temperature scale together.
        binding.hourlyTemperatureUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // Text sizes above are applied for any input, but icon visibility and icon loading only
        // happen for these five exact strings. Any other value, including an empty string, leaves
        // all icon views as they were and loads nothing.
        when (fontSizeOfString) {
            "default" -> {
                // Each branch shows exactly one of the five icon sets and hides the other four.
                // After a matched call only one size is ever visible per slot. Adding a new icon
                // size means hiding it in every branch, or two icons can show at once.
                binding.hourlyIcon01.visibility = View.VISIBLE
                binding.hourlyIcon02.visibility = View.VISIBLE
                binding.hourlyIcon03.visibility = View.VISIBLE
                binding.hourlyIcon04.visibility = View.VISIBLE
                binding.hourlyIcon05.visibility = View.VISIBLE

                // GONE rather than INVISIBLE, so hidden sizes take no layout space and do not push
                // the visible icons out of place.
                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                // Glide.with throws when given an activity that is already destroyed, so loading
                // is skipped for such a context. Visibility has already been switched by then.
                // When the check fails, the newly shown views keep whatever image they held
                // before.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Icons are loaded only into the set just made visible. Hidden sets are not
                    // cleared, so they may still hold older images if shown again later.
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05)
                }

                // Every matched branch returns here. Code added after the when would run only for
                // unmatched strings, not for the five known sizes.
                return
            }
            "very_small" -> {
                // This is the same pattern as the default branch but for the very small set. The
                // set made visible here must be the same set loaded below.
                binding.hourlyIcon01VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon02VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon03VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon04VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon05VerySmall.visibility = View.VISIBLE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                // The context check happens after the visibility switch, as in the other branches.
                // A failed check still changes which set is shown.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05VerySmall)
                }

                return
            }
            "small" -> {
                // This is the small set. Its view names must match the ones passed to into()
                // below, or a visible view stays empty.
                binding.hourlyIcon01Small.visibility = View.VISIBLE
                binding.hourlyIcon02Small.visibility = View.VISIBLE
                binding.hourlyIcon03Small.visibility = View.VISIBLE
                binding.hourlyIcon04Small.visibility = View.VISIBLE
                binding.hourlyIcon05Small.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05Small)
                }

                return
            }
            "large" -> {
                // This is the large set. It shows, hides and loads in the same order as the other
                // branches.
                binding.hourlyIcon01Large.visibility = View.VISIBLE
                binding.hourlyIcon02Large.visibility = View.VISIBLE
                binding.hourlyIcon03Large.visibility = View.VISIBLE
                binding.hourlyIcon04Large.visibility = View.VISIBLE
                binding.hourlyIcon05Large.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05Large)
                }

                return
            }
            "very_large" -> {
                // This is the very large set. The default set without a suffix is hidden here like
                // the other three.
                binding.hourlyIcon01VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon02VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon03VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon04VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon05VeryLarge.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05VeryLarge)
                }

                return
            }
        }
    }

}
