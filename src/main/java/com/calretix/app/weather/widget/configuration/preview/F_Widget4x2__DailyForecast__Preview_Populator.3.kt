package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2DailyForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

/**
 * Populates the preview of the 4x2 daily forecast widget.
 */
class F_Widget4x2__DailyForecast__Preview_Populator(
    private val mContext: Context
) : A_BasePreviewPopulator() {
    /**
     * Both must be assigned before setDailyForecastFontSize runs, or reading them throws
     * UninitializedPropertyAccessException. mView supplies the context for resources and for the
     * font-size preference, while Glide is given mContext.
     */
    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x2DailyForecastBinding

    /**
     * Drawable resource ids for the five forecast columns, in column order, passed directly to
     * Glide.load. They start at 0. In this file they are only read, by setDailyForecastFontSize,
     * so they must hold the intended ids before it runs.
     */
    private var elementWeatherIcon01Drawable: Int = 0
    private var elementWeatherIcon02Drawable: Int = 0
    private var elementWeatherIcon03Drawable: Int = 0
    private var elementWeatherIcon04Drawable: Int = 0
    private var elementWeatherIcon05Drawable: Int = 0

    /**
     * Scales the text sizes by the chosen font size and shows only the icon set
     * that matches it, loading the weather icons into that set.
     */
    private fun setDailyForecastFontSize(fontSizeOfString: String) {

        // The factor is read once and used as a multiplier for every text view below. getDimension
        // returns pixels already scaled for this screen, so dividing by density turns the product
        // back into dp to match COMPLEX_UNIT_DIP. Example: a 12dp dimen on a 2.0-density screen
        // gives 24px. A factor of 1.2 makes that 28.8px, and 28.8 / 2.0 = 14.4dp. Without the
        // division the size would be scaled twice on any screen whose density is not 1.
        val fontSizeOfPercentageForWidget: Float = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(
            fontSizeOfString
        )

        /** time **/

        binding.time01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        // Every view in a group reads the same dimen. Changing one group's dimen resizes that
        // element in all five columns together.
        binding.time02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.time03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.time04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.time05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** precipitationProbability **/

        binding.precipitationProbability01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        // Precipitation probability has its own dimen, so it can be tuned apart from the time and
        // temperature text while still following the same factor.
        binding.precipitationProbability02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.precipitationProbability03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.precipitationProbability04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.precipitationProbability05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** marginUnit **/

        binding.marginUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        // The margin unit also has its own dimen and the same scaling, so it keeps its size
        // relative to the other text at every font choice.
        binding.marginUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.marginUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.marginUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.marginUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** temperatureHigh **/

        binding.temperatureHigh01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** temperatureSlash **/

        binding.temperatureSlash01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        // The slash reads the same dimen as the high and low temperatures. This keeps the three
        // parts of each temperature pair the same size as the factor changes.
        binding.temperatureSlash02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureSlash03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureSlash04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureSlash05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** temperatureLow **/

        binding.temperatureLow01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        // The text sizes above are set before this switch, so they change for any
        // fontSizeOfString. The icons change only for the five listed keys. The keys are matched
        // exactly, including case. Any other value goes to the empty else branch, which leaves
        // every icon set's visibility and image as the previous call left them.
        when (fontSizeOfString) {
            "very_large" -> {
                // Each branch shows exactly one of the five icon sets and sets the other four to
                // GONE. GONE views take no layout space, so only the set that matches the font
                // choice affects the row. Each branch must hide all four other sets. Otherwise a
                // set shown by an earlier choice would stay on screen beside the new one.
                binding.run {
                    icon01VeryLarge.visibility = View.VISIBLE
                    icon02VeryLarge.visibility = View.VISIBLE
                    icon03VeryLarge.visibility = View.VISIBLE
                    icon04VeryLarge.visibility = View.VISIBLE
                    icon05VeryLarge.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    // When this check fails, the visibility switch above has already run. The
                    // newly shown set keeps whatever image it last had, or none. Glide is called
                    // only when the check passes.
                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        // Each load targets the set made visible just above, with one request per
                        // column. A failed request leaves only that column without an image.
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05VeryLarge)
                    }
                }
            }
            "very_small" -> {
                // This branch is the same as very_large, except that the VerySmall set is shown
                // and loaded.
                binding.run {
                    icon01VerySmall.visibility = View.VISIBLE
                    icon02VerySmall.visibility = View.VISIBLE
                    icon03VerySmall.visibility = View.VISIBLE
                    icon04VerySmall.visibility = View.VISIBLE
                    icon05VerySmall.visibility = View.VISIBLE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        // These loads mirror the very_large ones and reuse the same five ids, so
                        // the same weather appears at a smaller size.
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05VerySmall)
                    }
                }
            }
            "large" -> {
                // This branch is the same as very_large, except that the Large set is shown and
                // loaded.
                binding.run {
                    icon01Large.visibility = View.VISIBLE
                    icon02Large.visibility = View.VISIBLE
                    icon03Large.visibility = View.VISIBLE
                    icon04Large.visibility = View.VISIBLE
                    icon05Large.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05Large)
                    }
                }
            }
            "small" -> {
                // This branch is the same as very_large, except that the Small set is shown and
                // loaded.
                binding.run {
                    icon01Small.visibility = View.VISIBLE
                    icon02Small.visibility = View.VISIBLE
                    icon03Small.visibility = View.VISIBLE
                    icon04Small.visibility = View.VISIBLE
                    icon05Small.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05Small)
                    }
                }
            }
            "default" -> {
                // The default choice uses the unsuffixed icon01 to icon05 set. The other sets
                // carry a size suffix that matches their key.
                binding.run {
                    icon01.visibility = View.VISIBLE
                    icon02.visibility = View.VISIBLE
                    icon03.visibility = View.VISIBLE
                    icon04.visibility = View.VISIBLE
                    icon05.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05)
                    }
                }
            }
            else -> {}
        }
    }

}
