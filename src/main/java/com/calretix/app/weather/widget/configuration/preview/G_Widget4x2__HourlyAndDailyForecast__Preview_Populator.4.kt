package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

/**
 * Fills the 4x2 hourly and daily forecast preview shown during widget configuration. mView and
 * binding are lateinit, so reading either before it is assigned throws
 * UninitializedPropertyAccessException. mContext is used only for Glide, while all text sizing
 * reads resources through mView.
 */
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator(private val mContext: Context)
    : A_BasePreviewPopulator()
{

    /**
     * Only its context and resources are read here. Text sizes therefore follow this view's
     * display density, not mContext's.
     */
    private lateinit var mView: View

    /**
     * Every hourly text and icon view is reached through this binding. Its layout must contain all
     * five slots for each of the five icon size sets, or the lookups below fail to compile.
     */
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding

    /**
     * Text sizes are scaled for any string passed in. Icon visibility and icon images change only
     * for the five keys matched exactly in the when below. Any other string, including a different
     * letter case, leaves every icon view as it was. mView and binding must both be assigned
     * before this runs.
     */
    private fun setHourlyForecastFontSize(fontSizeOfString: String)
    {
        // The returned value is used as a plain multiplier on every dimen below, so a value of 1.0
        // keeps the layout's own sizes. It is read once here and shared by all twenty-five text
        // views that follow.
        val percentageOfWidgetTextSize = WidgetFontSize_SharedPreference(mView.context)
                .getFontSizeOfPercentageForWidget(fontSizeOfString)


        // getDimension returns pixels already multiplied by the display density. Dividing by
        // density turns the value back into dp before COMPLEX_UNIT_DIP scales it up again; without
        // the division the text would be scaled by density twice. Example: a 12dp dimen at density
        // 2.0 gives 24px. With a factor of 1.2 that is 28.8, divided by 2.0 gives 14.4dp, which is
        // drawn as 28.8px.
        binding.hourlyTime01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // Precipitation probability uses its own dimen, scaled by the same factor as the hourly
        // times.
        binding.hourlyPrecipitationProbability01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The margin unit has its own dimen, so it can differ in size from the time and
        // temperature text while still following the same user factor.
        binding.hourlyMarginUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The below-zero text uses the same temperature dimen as the temperature values and the
        // temperature units. Changing that one dimen resizes all three rows together.
        binding.hourlyBelowZeroText01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // Same dimen and factor as the below-zero text above, so the temperature and its prefix
        // stay the same height.
        binding.hourlyTemperature01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The unit also shares the temperature dimen, keeping it level with the number beside it.
        binding.hourlyTemperatureUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // Only the icon set matching the chosen font size stays visible and gets the weather icons
        when(fontSizeOfString) {
            "very_small" ->
            {

                // Exactly one of the five icon size sets ends VISIBLE and the other four end GONE,
                // so hidden sets take no space in the hourly row. Each branch sets all five sets,
                // because this method can run again with another size and must hide whichever set
                // was shown before.
                binding.hourlyIcon01VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon02VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon03VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon04VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon05VerySmall.setVisibility(View.VISIBLE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

                // If the helper rejects mContext, the visibility changes above still apply but no
                // image is loaded. The newly shown icon set then keeps whatever it displayed
                // before, or nothing.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Images are loaded only into the set made visible in this branch. The hidden
                    // sets are not refreshed and keep their previous content until their own size
                    // is chosen again.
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
            }
            "small" ->
            {

                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon02Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon03Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon04Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon05Small.setVisibility(View.VISIBLE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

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

            }
            "default" ->
            {

                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.VISIBLE)
                binding.hourlyIcon02.setVisibility(View.VISIBLE)
                binding.hourlyIcon03.setVisibility(View.VISIBLE)
                binding.hourlyIcon04.setVisibility(View.VISIBLE)
                binding.hourlyIcon05.setVisibility(View.VISIBLE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

                if (GlideAPI.isValidContextForGlide(mContext)) {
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
            }
            "large" ->
            {
                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon02Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon03Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon04Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon05Large.setVisibility(View.VISIBLE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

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
            }
            "very_large" ->
            {
                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.VISIBLE)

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
            }
        }
    }

    /**
     * Drawable resource ids for the five hourly icon slots, -1 until assigned.
     * setHourlyForecastFontSize passes them straight to Glide, so they must hold the intended ids
     * before it runs. Slot 01 feeds hourlyIcon01 of whichever size set is visible, and so on
     * through 05.
     */
    private var hourlyElementWeatherIcon01Drawable: Int = -1
    private var hourlyElementWeatherIcon02Drawable: Int = -1
    private var hourlyElementWeatherIcon03Drawable: Int = -1
    private var hourlyElementWeatherIcon04Drawable: Int = -1
    private var hourlyElementWeatherIcon05Drawable: Int = -1


}
