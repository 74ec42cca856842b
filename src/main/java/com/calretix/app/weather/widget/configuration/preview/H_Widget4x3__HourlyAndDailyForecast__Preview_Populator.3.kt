package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference

/**
 * Fills the 4x3 hourly-and-daily-forecast widget preview, sizing its texts and icons to the
 * selected widget font size.
 */
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {

 //current weather view
 private var weatherIconDrawable = 0
 private var misemiseIconDrawable = 0
 private var isGpsLocationIconDrawableString: String = ""
 private var settingImage: String = ""
 private var refreshImage: String = ""

 /**
  * These must be assigned before setCurrentWeatherFontSize runs, or reading them throws
  * UninitializedPropertyAccessException.
  */
 private lateinit var mView: View
 private lateinit var mContext: Context
 private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
 /**
  * Scales all text in the preview by the chosen font size and shows exactly one of the five size
  * variants for each icon. Images are loaded only into the variant that is made visible.
  */
 private fun setCurrentWeatherFontSize(fontSizeString : String) {
  // The stored font-size string selects the percentage factor that multiplies every text size
  // below.
  var factor = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeString)
  //1 = TypedValue.COMPLEX_UNIT_DIP : same size regardless on device type
  val float_1dp = 1
  // getDimension returns pixels, so dividing by density turns the dimen back into dp before it is
  // passed with unit 1 (DIP). For example, a 14dp dimen at density 3 gives 42px / 3 = 14, and a
  // factor of 1.2 makes the text 16.8dp.
  binding.temperatureCompareYesterday.setTextSize(float_1dp, factor * ((mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__temperatureCompareYesterdayTextSize)) / mView.context.resources.displayMetrics.density))
  binding.temperatureHighAndLow.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__temperatureHighAndLowTextSize) / mView.context.resources.displayMetrics.density))
  binding.locationName.setTextSize(float_1dp, factor* (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__locationNameTextSize) / mView.context.resources.displayMetrics.density))
  binding.temperature.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__temperatureTextSize) / mView.context.resources.displayMetrics.density))
  // The update time reuses the location-name dimen, so editing that dimen resizes both texts.
  binding.updateTime.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__locationNameTextSize) / mView.context.resources.displayMetrics.density))
  binding.misemiseText.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__miseTextSize) / mView.context.resources.displayMetrics.density))
  // The division sits outside the factor product here, but (factor * px) / density equals factor *
  // (px / density), apart from float rounding.
  binding.airQualityStatus.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__miseTextSize)) / mView.context.resources.displayMetrics.density)
  // Only these five strings change icon visibility or load images. Any other value leaves every
  // icon variant as it was, although the text sizes above are still scaled.
  when (fontSizeString) {
   "default" -> {
    // The default size shows the unsuffixed views and hides the Small, VerySmall, Large and
    // VeryLarge variants of each icon.
    binding.isGpsLocationIcon.visibility  = View.VISIBLE
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility  = View.GONE
    binding.isGpsLocationIconLarge.visibility  = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility  = View.GONE

    binding.settingButtonImage.visibility  = View.VISIBLE
    binding.settingButtonImageSmall.visibility  = View.GONE
    binding.settingButtonImageVerySmall.visibility  = View.GONE
    binding.settingButtonImageLarge.visibility  = View.GONE
    binding.settingButtonImageVeryLarge.visibility  = View.GONE

    binding.refreshButtonImage.visibility  = View.VISIBLE
    binding.refreshButtonImageSmall.visibility  = View.GONE
    binding.refreshButtonImageVerySmall.visibility  = View.GONE
    binding.refreshButtonImageLarge.visibility  = View.GONE
    binding.refreshButtonImageVeryLarge.visibility  = View.GONE

    binding.weatherIcon.visibility  = View.VISIBLE
    binding.weatherIconSmall.visibility  = View.GONE
    binding.weatherIconVerySmall.visibility  = View.GONE
    binding.weatherIconLarge.visibility  = View.GONE
    binding.weatherIconVeryLarge.visibility  = View.GONE

    binding.airQualityIcon.visibility  = View.VISIBLE
    binding.airQualityIconSmall.visibility  = View.GONE
    binding.airQualityIconVerySmall.visibility  = View.GONE
    binding.airQualityIconLarge.visibility  = View.GONE
    binding.airQualityIconVeryLarge.visibility  = View.GONE
    // When the context is not valid for Glide, no image is loaded, but the visibility changes
    // above still apply. The visible variant then keeps whatever drawable it already had.
    if(GlideAPI.isValidContextForGlide(mContext)) {
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
     // Drawable names are resolved to drawables at load time through DrawableAPI.
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      isGpsLocationIconDrawableString)).into(binding.isGpsLocationIcon)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      settingImage)).into(binding.settingButtonImage)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      refreshImage)).into(binding.refreshButtonImage)
    }
   }

   "large" -> {
    // The large size shows only the Large variant of each icon, and the images below go into those
    // same views.
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility = View.GONE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.VISIBLE
    binding.isGpsLocationIconVeryLarge.visibility = View.GONE

    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageSmall.visibility = View.GONE
    binding.settingButtonImageVerySmall.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.VISIBLE
    binding.settingButtonImageVeryLarge.visibility = View.GONE

    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageSmall.visibility = View.GONE
    binding.refreshButtonImageVerySmall.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.VISIBLE
    binding.refreshButtonImageVeryLarge.visibility = View.GONE

    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconSmall.visibility = View.GONE
    binding.weatherIconVerySmall.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.VISIBLE
    binding.weatherIconVeryLarge.visibility = View.GONE

    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconSmall.visibility = View.GONE
    binding.airQualityIconVerySmall.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.VISIBLE
    binding.airQualityIconVeryLarge.visibility = View.GONE
    if(GlideAPI.isValidContextForGlide(mContext)) {
     // These targets must match the views made visible above, or the shown icon stays without the
     // new image.
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      settingImage)).into(binding.settingButtonImageLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      refreshImage)).into(binding.refreshButtonImageLarge)
    }
   }

   "small" -> {
    // The small size shows only the Small variant of each icon.
    binding.isGpsLocationIconSmall.visibility = View.VISIBLE
    binding.isGpsLocationIconVerySmall.visibility = View.GONE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility = View.GONE

    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageSmall.visibility = View.VISIBLE
    binding.settingButtonImageVerySmall.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.GONE
    binding.settingButtonImageVeryLarge.visibility = View.GONE

    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageSmall.visibility = View.VISIBLE
    binding.refreshButtonImageVerySmall.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.GONE
    binding.refreshButtonImageVeryLarge.visibility = View.GONE

    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconSmall.visibility = View.VISIBLE
    binding.weatherIconVerySmall.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.GONE
    binding.weatherIconVeryLarge.visibility = View.GONE

    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconSmall.visibility = View.VISIBLE
    binding.airQualityIconVerySmall.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.GONE
    binding.airQualityIconVeryLarge.visibility = View.GONE
    if(GlideAPI.isValidContextForGlide(mContext)) {
     // Each load targets the Small view that was just made visible.
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconSmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      settingImage)).into(binding.settingButtonImageSmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      refreshImage)).into(binding.refreshButtonImageSmall)
    }
   }

   "very_small" -> {
    // The very_small size shows only the VerySmall variant of each icon.
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility = View.VISIBLE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility = View.GONE

    binding.settingButtonImageSmall.visibility = View.GONE
    binding.settingButtonImageVerySmall.visibility = View.VISIBLE
    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.GONE
    binding.settingButtonImageVeryLarge.visibility = View.GONE

    binding.refreshButtonImageSmall.visibility = View.GONE
    binding.refreshButtonImageVerySmall.visibility = View.VISIBLE
    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.GONE
    binding.refreshButtonImageVeryLarge.visibility = View.GONE

    binding.weatherIconSmall.visibility = View.GONE
    binding.weatherIconVerySmall.visibility = View.VISIBLE
    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.GONE
    binding.weatherIconVeryLarge.visibility = View.GONE

    binding.airQualityIconSmall.visibility = View.GONE
    binding.airQualityIconVerySmall.visibility = View.VISIBLE
    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.GONE
    binding.airQualityIconVeryLarge.visibility = View.GONE
    if(GlideAPI.isValidContextForGlide(mContext)) {
     // Each load targets the VerySmall view that was just made visible.
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVerySmall)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      isGpsLocationIconDrawableString)
     ).into(binding.isGpsLocationIconVerySmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      settingImage
     )).into(binding.settingButtonImageVerySmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      refreshImage)
     ).into(binding.refreshButtonImageVerySmall)
    }
   }

   "very_large" -> {
    // The very_large size shows only the VeryLarge variant of each icon.
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility = View.GONE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility = View.VISIBLE

    binding.settingButtonImageSmall.visibility = View.GONE
    binding.settingButtonImageVerySmall.visibility = View.GONE
    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.GONE
    binding.settingButtonImageVeryLarge.visibility = View.VISIBLE

    binding.refreshButtonImageSmall.visibility = View.GONE
    binding.refreshButtonImageVerySmall.visibility = View.GONE
    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.GONE
    binding.refreshButtonImageVeryLarge.visibility = View.VISIBLE

    binding.weatherIconSmall.visibility = View.GONE
    binding.weatherIconVerySmall.visibility = View.GONE
    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.GONE
    binding.weatherIconVeryLarge.visibility = View.VISIBLE

    binding.airQualityIconSmall.visibility = View.GONE
    binding.airQualityIconVerySmall.visibility = View.GONE
    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.GONE
    binding.airQualityIconVeryLarge.visibility = View.VISIBLE
    if(GlideAPI.isValidContextForGlide(mContext)) {
     // Each load targets the VeryLarge view that was just made visible.
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVeryLarge)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      isGpsLocationIconDrawableString)
     ).into(binding.isGpsLocationIconVeryLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      settingImage
     )).into(binding.settingButtonImageVeryLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      refreshImage)
     ).into(binding.refreshButtonImageVeryLarge)
    }

   }
  }
 }
}
