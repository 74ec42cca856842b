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
 * Fills the 4x3 hourly-and-daily forecast widget preview. Each daily column, 01 to 05, has six
 * text views and five alternative icon views, one icon view per font-size option.
 */
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {
    /**
     * Must be assigned before setDailyForecastFontSize runs. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding

    /**
     * Drawable resource ids for daily columns 01 to 05, in order. Each is loaded with Glide into
     * the same-numbered view of whichever icon set matches the font size.
     */
    private var dailyElementWeatherIcon01Drawable: Int = 0
    private var dailyElementWeatherIcon02Drawable: Int = 0
    private var dailyElementWeatherIcon03Drawable: Int = 0
    private var dailyElementWeatherIcon04Drawable: Int = 0
    private var dailyElementWeatherIcon05Drawable: Int = 0

    /**
     * Supplies the resources and the context for the font-size preference. Text sizes are computed
     * from its context, not from mContext.
     */
    private lateinit var mView: View
    /**
     * The context handed to Glide and to the GlideAPI validity check.
     */
    private lateinit var mContext: Context


    /**
     * Set font size.
     * Check weather icon image sizes and apply according to font size.
     */
    private fun setDailyForecastFontSize(fontSizeOfString: String) {
        // This reads binding, mView and mContext, so all three must be assigned first. Six rows of
        // text (time, precipitation, margin unit, high, slash, low) across columns 01 to 05 give
        // 30 views. Each view uses the same formula with its own row's dimen.
        val context: Context = mView.context

        // The same string is used twice. Here it becomes the multiplier for every daily text size.
        // Further down it picks which icon set is shown. A name that one side knows and the other
        // does not will scale the text without switching icons, or the reverse.
        val fontSizeOfFloat = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // getDimension returns pixels, so the value is scaled by the widget factor and then
        // divided by density to get back to dp for COMPLEX_UNIT_DIP. For a 12dp dimen on a
        // 3.0-density screen with a factor of 1.2: 36px * 1.2 = 43.2px, / 3.0 = 14.4dp, which is
        // drawn as 43.2px. Because the unit is DIP, the system font scale is not applied again on
        // top of the widget factor.
        binding.dailyTime01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        // The precipitation row has its own dimen but the same multiplier, so its size relative to
        // the other rows stays fixed at every font size.
        binding.dailyPrecipitationProbability01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        // The margin unit row is scaled the same way, from its own dimen.
        binding.dailyMarginUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        binding.dailyTemperatureHigh01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        // The slash uses the temperature dimen, so the separator scales together with the high and
        // low digits on either side of it.
        binding.dailyTemperatureSlash01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        binding.dailyTemperatureLow01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )


        // Only the icon set matching the font size is shown and loaded
        when (fontSizeOfString) {
            "very_large" -> {
                // Every branch makes exactly one of the five icon sets VISIBLE and the other four
                // GONE, so moving between sizes never leaves two sets showing. GONE, rather than
                // INVISIBLE, keeps the hidden sets from taking layout space. A string outside
                // these five names matches no branch. In that case the text sizes above are still
                // applied, but icon visibility and images stay as they were.
                binding.dailyIcon01VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon02VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon03VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon04VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon05VeryLarge.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE


                // Glide.with rejects an Activity that is already destroyed, so the loads run only
                // when this check passes. If it fails, the visibility changes above still take
                // effect, but the shown set keeps whatever image it held before.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Column n's drawable goes into view n of the active set. Changing an index
                    // here would show one day's icon under another day's text.
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05VeryLarge)
                }
            }
            "very_small" -> {
                // Same pattern as "very_large", but with the VerySmall set shown and loaded.
                binding.dailyIcon01VerySmall.visibility = View.VISIBLE
                binding.dailyIcon02VerySmall.visibility = View.VISIBLE
                binding.dailyIcon03VerySmall.visibility = View.VISIBLE
                binding.dailyIcon04VerySmall.visibility = View.VISIBLE
                binding.dailyIcon05VerySmall.visibility = View.VISIBLE


                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05VerySmall)
                }
            }
            "large" -> {
                // Same pattern, with the Large set shown and loaded.
                binding.dailyIcon01Large.visibility = View.VISIBLE
                binding.dailyIcon02Large.visibility = View.VISIBLE
                binding.dailyIcon03Large.visibility = View.VISIBLE
                binding.dailyIcon04Large.visibility = View.VISIBLE
                binding.dailyIcon05Large.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05Large)
                }
            }
            "small" -> {
                // Same pattern, with the Small set shown and loaded.
                binding.dailyIcon01Small.visibility = View.VISIBLE
                binding.dailyIcon02Small.visibility = View.VISIBLE
                binding.dailyIcon03Small.visibility = View.VISIBLE
                binding.dailyIcon04Small.visibility = View.VISIBLE
                binding.dailyIcon05Small.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05Small)
                }

            }
            "default" -> {
                // The unsuffixed dailyIcon01 to dailyIcon05 views are the icon set for "default".
                binding.dailyIcon01.visibility = View.VISIBLE
                binding.dailyIcon02.visibility = View.VISIBLE
                binding.dailyIcon03.visibility = View.VISIBLE
                binding.dailyIcon04.visibility = View.VISIBLE
                binding.dailyIcon05.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05)
                }

            }
        }
    }

}
