package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2DailyForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

/**
 * Preview populator for the 4x2 daily forecast widget.
 */
class F_Widget4x2__DailyForecast__Preview_Populator(
    private val mContext: Context
) : A_BasePreviewPopulator() {
    /**
     * Both lateinit properties must be assigned before setCurrentWeatherFontSize runs. Reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WWidgetLayoutPreview4x2DailyForecastBinding
    private lateinit var mView: View
    /**
     * These image fields are read each time setCurrentWeatherFontSize runs. They must hold the
     * current weather's values before the call, or the preview shows stale icons.
     */
    private var misemiseIconDrawable: Int = 0
    private var weatherIconDrawable: Int = 0
    private var isGpsLocationIconDrawableString: String = ""
    private var settingImage: String = ""
    private var refreshImage: String = ""

    // Scales the preview texts by the chosen font size and shows only the icon views of that size.
    private fun setCurrentWeatherFontSize(fontSize: String) {
        // The preference and the dimens are read through mView.context, while the Glide loads
        // below use mContext.
        val fontSizePercentage = WidgetFontSize_SharedPreference(mView.context)
            .getFontSizeOfPercentageForWidget(fontSize)

        // getDimension returns pixels for the current screen, so dividing by
        // displayMetrics.density turns it back into dp before it is passed as COMPLEX_UNIT_DIP.
        // For example, a 12dp dimen on a density-3.0 screen gives 36px; with a factor of 1.2 that
        // is 43.2, and 43.2 / 3 = 14.4dp.
        binding.temperatureCompareYesterday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__temperatureCompareYesterdayTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperatureHighAndLow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__temperatureHighAndLowTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.locationName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__locationNameTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__temperatureTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        // The update time reuses the location-name dimen, so changing that dimen resizes both
        // texts.
        binding.updateTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__locationNameTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.misemiseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__miseTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        // The air quality status shares the mise text dimen with misemiseText, so both always
        // scale together.
        binding.airQualityStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__miseTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)

        // Each icon has five views, one per size key. Every branch must set all five, because an
        // earlier call may have left a different size visible. Any other key falls to the empty
        // else branch. The texts above are still rescaled, but the icon visibility and images stay
        // as they were.
        when(fontSize) {
            "very_small" -> {

                // Only the very-small variants stay visible. The other four are hidden so that at
                // most one size of each icon takes space in the preview.
                binding.isGpsLocationIconVerySmall.visibility = VISIBLE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = VISIBLE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = VISIBLE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = VISIBLE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = VISIBLE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The loads only run when GlideAPI accepts mContext. If it does not, the newly
                    // visible views keep whatever image they last held. Repeated calls load into
                    // the same targets, so Glide replaces any earlier request on those views.
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)

                    // The air quality icon views are filled from misemiseIconDrawable.
                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)

                    // The GPS, setting and refresh images are stored as drawable names. They are
                    // resolved by name on every call, so a name change in the stored strings must
                    // match an existing drawable.
                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconVerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageVerySmall)

                    Glide
                        .with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageVerySmall)
                }
            }
            "small" -> {
                // Only the small variants stay visible. The other four must be hidden here too,
                // because the previous size's views would otherwise remain.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = VISIBLE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = VISIBLE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = VISIBLE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = VISIBLE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = VISIBLE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The images go into the small views just made visible. The hidden variants
                    // keep their old images.
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconSmall)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconSmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconSmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageSmall)

                    Glide
                        .with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageSmall)
                }
            }
            "default" -> {
                // The "default" key shows the views without a size suffix.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = VISIBLE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = VISIBLE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = VISIBLE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = VISIBLE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = VISIBLE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The images load into the unsuffixed views, matching the visibility set
                    // above.
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIcon)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIcon)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIcon)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImage)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImage)
                }
            }
            "large" -> {
                // Only the large variants stay visible. Every other size of each icon is hidden.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = VISIBLE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = VISIBLE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = VISIBLE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = VISIBLE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = VISIBLE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The images load into the large views, matching the visibility set above.
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconLarge)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImageLarge)
                }
            }
            "very_large" -> {
                // Only the very-large variants stay visible. Every other size of each icon is
                // hidden.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = VISIBLE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = VISIBLE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = VISIBLE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = VISIBLE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = VISIBLE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The images load into the very-large views, matching the visibility set
                    // above.
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconVeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageVeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImageVeryLarge)
                }
            }
            else -> {}
        }

    }
}
