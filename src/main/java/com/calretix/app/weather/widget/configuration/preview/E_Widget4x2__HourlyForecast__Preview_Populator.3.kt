package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HoulryForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

// Preview populator for the 4x2 hourly forecast widget.
class E_Widget4x2__HourlyForecast__Preview_Populator(context: Context) : A_BasePreviewPopulator() {

    /**
     * Both are lateinit and are read at the very start of setCurrentWeatherFontSize. Calling it
     * before they are assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : WWidgetLayoutPreview4x2HoulryForecastBinding
    private lateinit var mView : View
    /**
     * Glide loads and drawable name lookups use this constructor context, while dimensions,
     * density and preferences go through mView.context.
     */
    private val mContext: Context = context
    /**
     * These resource ids are passed straight to Glide and stay 0 until assigned.
     */
    private var weatherIconDrawable = 0
    private var misemiseIconDrawable = 0
    /**
     * The three lateinit names are read only inside a matched branch, after the Glide context
     * check passes. An unassigned one throws UninitializedPropertyAccessException only then, not
     * for an unmatched size string.
     */
    private lateinit var isGpsLocationIconDrawableString: String
    private lateinit var settingImage: String
    private lateinit var refreshImage: String

    // Applies the chosen font size to the preview text views and shows only the icon and button
    // variants that match that size, loading their drawables with Glide.
    private fun setCurrentWeatherFontSize(fontSizeOfString: String) {
        // This is read through mView.context, so mView must be assigned first. The same multiplier
        // scales every text view below.
        val percentage =
            WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(
                fontSizeOfString
            )
        // getDimension returns pixels already scaled by screen density, so dividing by density
        // turns the scaled size back into dp for COMPLEX_UNIT_DIP. For a 14dp dimen at density
        // 3.0, that is 42px times a percentage of 1.2, giving 50.4, divided by 3.0, giving 16.8dp.
        binding.temperatureCompareYesterday.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__temperatureCompareYesterdayTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )

        binding.temperatureHighAndLow.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__temperatureHighAndLowTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        binding.locationName.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__locationNameTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        binding.temperature.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__temperatureTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        // updateTime uses the location-name dimension, so these two lines always scale to the same
        // size.
        binding.updateTime.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__locationNameTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        binding.misemiseText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__miseTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        // This shares the mise dimension with misemiseText, so the two air quality labels keep the
        // same size.
        binding.airQualityStatus.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__miseTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )

        // There are five size variants for each icon group (GPS marker, setting button, refresh
        // button, weather icon, air quality icon). Each branch makes exactly one variant VISIBLE
        // and the other four GONE, so a new variant has to be added to every branch. A string that
        // matches none of the cases changes no visibility and loads no images, though the text
        // sizes above are still applied.
        when (fontSizeOfString) {

            "very_large" -> {
                // Only the VeryLarge views are shown here, and the Glide loads below target those
                // same views. The visibility list and the load targets must change together.
                binding.isGpsLocationIconVeryLarge.visibility = View.VISIBLE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.VISIBLE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.VISIBLE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.VISIBLE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                // The visibility above is switched even when this check fails. In that case the
                // newly visible views get no image from this call.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Each image goes only into the visible variant of its group, and the hidden
                    // variants are not loaded here.
                    Glide.with(mContext).load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)
                    // The GPS, setting and refresh images are held as drawable names and resolved
                    // at load time. The weather and air quality icons are held as resource ids
                    // instead.
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    ).into(binding.refreshButtonImageVeryLarge)
                }
            }

            "very_small" -> {
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.VISIBLE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.VISIBLE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.VISIBLE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.VISIBLE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.VISIBLE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    ).into(binding.refreshButtonImageVerySmall)
                }
            }

            "large" -> {
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.VISIBLE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.VISIBLE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.VISIBLE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.VISIBLE
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    ).into(binding.refreshButtonImageLarge)
                }
            }

            "small" -> {
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.VISIBLE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.VISIBLE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.VISIBLE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.VISIBLE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.VISIBLE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageSmall)
                    Glide.with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImageSmall)
                }
            }

            "default" -> {
                // This branch matches only the literal string "default" and is not a fallback for
                // unknown sizes. It shows the views without a size suffix.
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.VISIBLE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.VISIBLE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.VISIBLE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.VISIBLE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.VISIBLE
                binding.airQualityIconLarge.visibility = View.GONE
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIcon)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImage)
                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImage)
                }
            }
        }
    }
}
