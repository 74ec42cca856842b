package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.util.TypedValue
import android.view.View

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

// Populates the 4x2 hourly and daily forecast widget preview.
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {
    /**
     * Must be assigned before setCurrentWeatherFontSize runs, since every text and icon view is
     * reached through it; reading it earlier throws UninitializedPropertyAccessException. The same
     * holds for mView below.
     */
    private lateinit var binding : WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
    private lateinit var mView: View
    /**
     * These three strings are drawable resource names, not ids. They are turned into drawables
     * only at load time through DrawableAPI.getDrawableUsingStringName, once per size branch, so
     * changing them has no effect until the method runs again.
     */
    private var isGpsLocationIconDrawableString : String = ""
    /**
     * The weather and air quality icons are held as resource ids and passed to Glide directly,
     * unlike the name-based strings around them.
     */
    private var weatherIconDrawable: Int = R.drawable.cloudy_1
    private var misemiseIconDrawable: Int = R.drawable.dust_1
    private var settingImage : String = ""
    private var refreshImage : String = ""

    /**
     * Glide requests use this context, while text sizing reads mView.context, so the two need not
     * be the same object.
     */
    private val mContext : Context

    // Scales the preview text views by the chosen font size and shows only the icon views of that size.
    private fun setCurrentWeatherFontSize(fontSizeOfString : String){

        // The scale factor depends only on the size key. The same key also picks the icon set in
        // the when block below, so text scale and icon size stay in step.
        val widgetFontSizeSharedPreference : WidgetFontSize_SharedPreference = WidgetFontSize_SharedPreference(mView.context)
        val fontPercentOfString : Float = widgetFontSizeSharedPreference.getFontSizeOfPercentageForWidget(fontSizeOfString)



        // getDimension returns pixels, and dividing by density turns the result back into dp to
        // match COMPLEX_UNIT_DIP. For example, a 14dp dimen at density 3.0 gives 42px; with a
        // factor of 1.2 that is 42 * 1.2 / 3.0 = 16.8dp. Passing the pixel value with the DIP unit
        // would scale it by density twice.
        binding.temperatureCompareYesterday.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__temperatureCompareYesterdayTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.temperatureHighAndLow.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__temperatureHighAndLowTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.locationName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__locationNameTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__temperatureTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.updateTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__locationNameTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density ) //다른 textView 사이즈를 그대로 쓰는중.

        // misemiseText and airQualityStatus both read miseTextSize, so changing that dimen resizes
        // both.
        binding.misemiseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__miseTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.airQualityStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__miseTextSize) *fontPercentOfString/mView.context.resources.displayMetrics.density )

        // Text sizes above are applied for any key. A key other than the five listed here matches
        // no branch, so every icon view keeps its previous visibility and no image is loaded.
        when(fontSizeOfString){

            "very_large" -> {


                // Each branch sets exactly one of the five variants of every icon family to
                // VISIBLE and the other four to GONE. GONE rather than INVISIBLE means the hidden
                // variants take no layout space. A new variant must be added to all five branches,
                // or it stays in whatever state it was left in before.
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


                // When this check fails, the visibility changes above still apply but nothing is
                // loaded, so the visible views show whatever drawable they already held.
                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    // Images go only into the variant made visible in this branch; the hidden
                    // variants are not cleared and may keep older drawables.
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)

                    // The GPS, setting and refresh icons are looked up by name on every call, in
                    // every branch, rather than cached.
                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageVeryLarge)

                }






            }

            "large" -> {


                // In this branch the Large variants are shown and every other variant is hidden.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconLarge)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageLarge)


                }





            }

            "small" -> {


                // In this branch the Small variants are shown and every other variant is hidden.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconSmall)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageSmall)


                }



            }

            "very_small" -> {


                // In this branch the VerySmall variants are shown and every other variant is
                // hidden.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageVerySmall)


                }







            }


            "default" -> {

                // The "default" key selects the unsuffixed views, such as isGpsLocationIcon and
                // weatherIcon, not a fallback for unknown keys.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIcon)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIcon)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIcon)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImage)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImage)


                }



            }

        }




    }

}
