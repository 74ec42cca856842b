package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HoulryForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

/**
 * Fills in the preview of the 4x2 hourly forecast widget: five time slots, each with a time,
 * precipitation probability, margin unit, below-zero marker, temperature, temperature unit and one
 * weather icon. Glide loads use mContext, while resources and preferences are read through
 * mView.context. The two may differ.
 */
class E_Widget4x2__HourlyForecast__Preview_Populator(
    private val mContext: Context
) : A_BasePreviewPopulator() {

    /**
     * Must be assigned before setHourlyForecastFontSize runs. Every text size calculation reads
     * its context and resources, and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: View

    /**
     * Must be assigned before setHourlyForecastFontSize runs, for the same reason as mView. Every
     * label and icon view is reached through it.
     */
    private lateinit var binding: WWidgetLayoutPreview4x2HoulryForecastBinding

    /**
     * Each of these five fields holds the drawable resource passed to Glide for the matching slot,
     * from 01 through 05. They start at 0, and whatever value they hold when the font size is
     * applied is what gets loaded into the visible icon set.
     */
    private var elementWeatherIcon01Drawable = 0
    private var elementWeatherIcon02Drawable = 0
    private var elementWeatherIcon03Drawable = 0
    private var elementWeatherIcon04Drawable = 0
    private var elementWeatherIcon05Drawable = 0

    // Applies the font size to the preview texts and shows or hides the icons
    // for each font size option, then loads the weather icons into the visible ones.
    private fun setHourlyForecastFontSize(fontSizeOfString: String) {
        // The returned value is used directly as a multiplier on every text size below. All
        // twenty-five labels in the five slots scale by the same factor, so their sizes stay in
        // proportion to one another.
        val fontSizeOfPercentage = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)
        // getDimension returns pixels, and setTextSize here takes dp, so each size is divided by
        // the display density to get back to dp before scaling. For example, a 12dp dimen at
        // density 2.0 gives 24px, and 24 * 1.2 / 2.0 = 14.4dp. Skipping the division would double
        // the text on that screen.
        binding.time01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // Each label group reads its own base dimen. Changing one dimen resizes all five slots of
        // that group together.
        binding.precipitationProbability01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // The margin unit labels have their own dimen, so they scale by the same factor from a
        // different base size than the temperatures.
        binding.marginUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // The below-zero marker uses the temperature text size rather than its own, so that it
        // keeps the height of the temperature digits next to it.
        binding.belowZeroText01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // The temperature unit also takes the temperature text size, so the unit and the number
        // stay the same height at every font option.
        binding.temperatureUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // Only these five strings change the icons. Any other value, including an empty string,
        // matches no branch. The text sizes above are still applied, but every icon keeps the
        // visibility and image it already had, so a renamed option silently leaves the preview's
        // icons stale.
        when (fontSizeOfString) {
            "large" -> {
                // Each branch shows exactly one of the five icon sets and hides the other twenty
                // views. A new size variant therefore needs its own branch and a GONE line in
                // every existing branch, or two icon sets will show at once.
                binding.icon01Large.visibility = VISIBLE
                binding.icon02Large.visibility = VISIBLE
                binding.icon03Large.visibility = VISIBLE
                binding.icon04Large.visibility = VISIBLE
                binding.icon05Large.visibility = VISIBLE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // When GlideAPI.isValidContextForGlide rejects mContext, no image is loaded. The
                // icon set chosen above is still made visible, so it shows whatever image it held
                // before.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01Large)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02Large)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03Large)
                    // The same load as the slots above, only wrapped across lines. Slots 04 and 05
                    // behave the same as 01 to 03.
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04Large)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05Large)
                }
            }
            "small" -> {
                // Visibility is set before the loads below, so the views that receive images are
                // the ones left on screen.
                binding.icon01Small.visibility = VISIBLE
                binding.icon02Small.visibility = VISIBLE
                binding.icon03Small.visibility = VISIBLE
                binding.icon04Small.visibility = VISIBLE
                binding.icon05Small.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Same guard as in the large branch. Only the Small views receive images.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01Small)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02Small)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03Small)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04Small)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05Small)
                }
            }
            "very_large" -> {
                // Same pattern as the other branches. Only the VeryLarge views are shown, and they
                // are the only ones loaded.
                binding.icon01VeryLarge.visibility = VISIBLE
                binding.icon02VeryLarge.visibility = VISIBLE
                binding.icon03VeryLarge.visibility = VISIBLE
                binding.icon04VeryLarge.visibility = VISIBLE
                binding.icon05VeryLarge.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                // Same guard as in the large branch. Only the VeryLarge views receive images.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01VeryLarge)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02VeryLarge)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03VeryLarge)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04VeryLarge)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05VeryLarge)
                }
            }
            "very_small" -> {
                // Same pattern as the other branches. Only the VerySmall views are shown, and they
                // are the only ones loaded.
                binding.icon01VerySmall.visibility = VISIBLE
                binding.icon02VerySmall.visibility = VISIBLE
                binding.icon03VerySmall.visibility = VISIBLE
                binding.icon04VerySmall.visibility = VISIBLE
                binding.icon05VerySmall.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Same guard as in the large branch. Only the VerySmall views receive images.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01VerySmall)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02VerySmall)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03VerySmall)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04VerySmall)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05VerySmall)
                }
            }
            "default" -> {
                // The plain icon01..icon05 views are the set used for the default size. The other
                // branches hide them along with the remaining sets.
                binding.icon01.visibility = VISIBLE
                binding.icon02.visibility = VISIBLE
                binding.icon03.visibility = VISIBLE
                binding.icon04.visibility = VISIBLE
                binding.icon05.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Same guard as in the large branch. Only the plain icon01..icon05 views receive
                // images.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03)
                    Glide.with(mContext).load(elementWeatherIcon04Drawable).into(binding.icon04)
                    Glide.with(mContext).load(elementWeatherIcon05Drawable).into(binding.icon05)
                }
            }
        }
    }
}
