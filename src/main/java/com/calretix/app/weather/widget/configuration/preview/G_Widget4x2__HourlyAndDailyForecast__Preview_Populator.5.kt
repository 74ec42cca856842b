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
 * This class fills the 4x2 hourly and daily forecast preview. It takes mContext for Glide loads
 * and the GlideAPI context check.
 */
public class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator(
    private val mContext: Context
) : A_BasePreviewPopulator() {
    /**
     * mView and binding must both be assigned before setDailyForecastFontSize runs. Otherwise the
     * first access throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding

    /**
     * These hold drawable resource ids and stay 0 until assigned. They must be set before
     * setDailyForecastFontSize, which loads them as they stand.
     */
    private var dailyElementWeatherIcon01Drawable: Int = 0
    private var dailyElementWeatherIcon02Drawable: Int = 0
    private var dailyElementWeatherIcon03Drawable: Int = 0

    // Scales the daily forecast text sizes by the chosen font size and shows only the icon set matching it.
    private fun setDailyForecastFontSize(fontSizeOfString: String) {
        // The preference lookup and every resource read go through mView.context, while the Glide
        // loads below use mContext.
        var fontSizeOfPercentage_float = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)
        // getDimension returns pixels, so multiplying by the factor and dividing by density gives
        // dp again for COMPLEX_UNIT_DIP. For example, a 12dp dimen at density 2.0 reads as 24px;
        // with a factor of 1.5 that is 36px, and 36 / 2.0 gives 18dp. Dropping the division would
        // scale the text by the density a second time.
        binding.dailyWeek01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__weekTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyWeek02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__weekTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyWeek03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__weekTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // The date rows use their own dimen but the same factor and density conversion as the week
        // rows.
        binding.dailyDate01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__dateTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyDate02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__dateTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyDate03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__dateTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // The precipitation probability rows use the daily precipitation dimen, scaled the same
        // way.
        binding.dailyPrecipitationProbability01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyPrecipitationProbability02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyPrecipitationProbability03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // The high, slash and low rows for all three days share one temperature dimen, so all nine
        // views change size together.
        binding.dailyTemperatureHigh01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureHigh02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureHigh03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // The slash uses the temperature dimen rather than a dimen of its own, so it always
        // matches the size of the high and low values on either side.
        binding.dailyTemperatureSlash01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureSlash02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureSlash03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        binding.dailyTemperatureLow01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureLow02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureLow03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // This when has no else branch. A string other than these five leaves every icon's
        // visibility as it was and loads no icons, though the text sizes above are still applied.
        when (fontSizeOfString) {
            "very_large" -> {
                // Each branch shows exactly one of the five icon sets and hides the other four, so
                // only one set is ever visible after a matching call. A new size needs its set
                // hidden in every branch.
                binding.dailyIcon01VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon02VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon03VeryLarge.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                // When this check fails, the chosen set is still made visible but gets no new
                // image, so it keeps whatever it showed before.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The same three drawable fields feed every branch; only the target ImageViews
                    // differ by size.
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01VeryLarge)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02VeryLarge)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03VeryLarge)
                }
            }
            "very_small" -> {
                binding.dailyIcon01VerySmall.visibility = View.VISIBLE
                binding.dailyIcon02VerySmall.visibility = View.VISIBLE
                binding.dailyIcon03VerySmall.visibility = View.VISIBLE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01VerySmall)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02VerySmall)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03VerySmall)
                }
            }
            "large" -> {
                binding.dailyIcon01Large.visibility = View.VISIBLE
                binding.dailyIcon02Large.visibility = View.VISIBLE
                binding.dailyIcon03Large.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01Large)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02Large)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03Large)
                }
            }
            "small" -> {
                binding.dailyIcon01Small.visibility = View.VISIBLE
                binding.dailyIcon02Small.visibility = View.VISIBLE
                binding.dailyIcon03Small.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01Small)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02Small)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03Small)
                }
            }
            "default" -> {
                binding.dailyIcon01.visibility = View.VISIBLE
                binding.dailyIcon02.visibility = View.VISIBLE
                binding.dailyIcon03.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03)
                }
            }
        }
    }

}
