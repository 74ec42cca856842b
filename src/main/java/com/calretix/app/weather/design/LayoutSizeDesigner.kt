/*
 * Fits the weather screen's current main row to the device. It first computes a height scale by
 * comparing the usable screen height with a standard height from resources, damped on screens
 * taller in aspect than the reference. The row then gets whatever height is left after the hourly
 * forecast block and the category button container. Its texts, page indicator dots, icon, icon
 * margins and wind arrow are scaled by that same factor. setHeightRatio, through initLayoutSize,
 * must run before setCorrectHeight__for__CurrentMainLayout, which reads the height and ratio it
 * stores.
 */
package com.calretix.app.weather.design

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.AndroidPixelAPI
import com.calretix.app.weather.shared_preference.category_button_row.CategoryButtonRow_ExpandOrCollapse_SharedPreference

/**
 * mContext must be an Activity, because setHeightRatio casts it; any other Context throws
 * ClassCastException there.
 */
class LayoutSizeDesigner(private val mContext: Context) {
    private val LOG_TAG = "LayoutSizeDesigner"

    /**
     * Density is used to turn resource dimensions from pixels back into dp before they are
     * reapplied.
     */
    private val deviceDensity: DisplayMetrics = mContext.resources.displayMetrics

    // current mainlayout
    private var heightRatio = 1f
    /**
     * Pixel height of the reference layout; heightRatio is the usable device height divided by
     * this.
     */
    private var standardHeight_withoutStatusBarOfPixels: Float = 0f
    /**
     * These two are height-to-width aspect ratios: a fixed reference value and the device's usable
     * height over its width.
     */
    private var standardWidthContrastHeight: Float = 0f
    private var widthContrastHeight: Float = 0f

    /**
     * Usable screen height in pixels, without the status and navigation bars. It stays 0 until
     * setHeightRatio runs.
     */
    private var totalNumberOfPixelsInDeviceHeight: Int = 0

    private val mResources: Resources = mContext.resources

    fun initLayoutSize() {
        setHeightRatio()
    }

    fun setHeightRatio() {
        totalNumberOfPixelsInDeviceHeight = AndroidPixelAPI.getDeviceNumberOfPixel_withoutStatusBarAndNavigationBar(mContext as Activity)
        // getDimension already returns pixels, so dividing by density and applying DIP again
        // yields the same pixel value.
        standardHeight_withoutStatusBarOfPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.standardHeight_withoutStatusBar) / deviceDensity.density,
            deviceDensity
        )

        // This is the reference height/width ratio compared against the device's ratio to decide
        // whether to damp the scale.
        standardWidthContrastHeight = 2.0555556f
        widthContrastHeight = totalNumberOfPixelsInDeviceHeight / AndroidPixelAPI.getNumberOfPixelsInWidth(
            mContext as Activity
        ).toFloat()

        // set vertical ratio
        // a device whose height / width ratio exceeds the standard ratio gets a proportionally smaller ratio
        if (standardWidthContrastHeight < widthContrastHeight) {
            // Example: usable height 2000 px, width 800 px gives ratio 2.5, above the reference.
            // With a standard height of 1800 px, heightRatio = (2000/1800)*(2.0555556/2.5) ≈
            // 0.914, so a tall narrow screen does not enlarge content by its extra height.
            heightRatio = (totalNumberOfPixelsInDeviceHeight / standardHeight_withoutStatusBarOfPixels) * (standardWidthContrastHeight / widthContrastHeight)
        } else {
            // Otherwise the scale is plain height over standard height; for example, 1800/1800
            // gives 1.0.
            heightRatio = (totalNumberOfPixelsInDeviceHeight / standardHeight_withoutStatusBarOfPixels)
        }
    }


    /**
     * The row's height is the usable screen height minus the fixed blocks below it. These are the
     * hourly forecast category row, the hourly list, that row's top/bottom margin, the bottom
     * padding and the category button container. The container's height depends on the saved
     * collapsed state.
     */
    fun setCorrectHeight__for__CurrentMainLayout(view: View) {
        val standardHeight_totalWithoutLocationAndCategoryButtonContainerOfPixels: Float

        val hourlyForecastHeightInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.ab_test_hourlyForecastRow_categoryHeight) / deviceDensity.density,
            deviceDensity
        )
        val hourlyForecastHourlyListViewHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.hourlyForecast_hourlyListViewHeight) / deviceDensity.density,
            deviceDensity
        )
        val hourlyForecastCategoryButtonContainerBackgroundHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            getCategoryButtonContainerBackgroundHeight() / deviceDensity.density,
            deviceDensity
        )
        val standardHeight_itemsWithLocationAndCategoryButtonContainerOfPixels =
            hourlyForecastHeightInPixels +
                    hourlyForecastHourlyListViewHeight +
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        mResources.getDimension(R.dimen.ab_test_hourly_forecast_row_top_bottom_margin) / deviceDensity.density,
                        deviceDensity
                    ) +
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        mResources.getDimension(R.dimen.ab_test_bottom_middle_padding) / deviceDensity.density,
                        deviceDensity
                    ) +
                    hourlyForecastCategoryButtonContainerBackgroundHeight
        standardHeight_totalWithoutLocationAndCategoryButtonContainerOfPixels = standardHeight_itemsWithLocationAndCategoryButtonContainerOfPixels

        // Example: 2000 px usable minus 700 px of fixed blocks leaves a 1300 px main row.
        val correctHeight = totalNumberOfPixelsInDeviceHeight - standardHeight_totalWithoutLocationAndCategoryButtonContainerOfPixels
        view.layoutParams.height = correctHeight.toInt()
        // Editing layoutParams in place does not trigger a new measure by itself; requestLayout
        // schedules one so the new height takes effect.
        view.requestLayout()

        // Children are scaled after the row height is set, using the heightRatio stored by
        // setHeightRatio.
        setCurrentMainRow__currentMainLayoutSize(view)
    }

    /** Same as getCategoryButtonContainerBackgroundHeight(), for callers that read it as a property. */
    val categoryButtonContainerBackgroundHeight: Float
        @JvmName("categoryButtonContainerBackgroundHeightValue") get() = getCategoryButtonContainerBackgroundHeight()

    /** Same as getCategoryButtonStrokeWidth(), for callers that read it as a property. */
    val categoryButtonStrokeWidth: Float
        @JvmName("categoryButtonStrokeWidthValue") get() = getCategoryButtonStrokeWidth()

    /**
     * A new preference object is read on each call, so the result follows the current collapsed or
     * expanded state rather than a cached value.
     */
    fun getCategoryButtonContainerBackgroundHeight(): Float {
        return if (CategoryButtonRow_ExpandOrCollapse_SharedPreference().isCollapsed()) {
            mResources.getDimension(R.dimen.collapse__weather_category_button_container_not_include_touch_height)
        } else {
            mResources.getDimension(R.dimen.expand__weather_category_button_container_not_include_touch_height)
        }
    }

    /**
     * Same choice as the container height: the stroke width dimension is picked from the collapsed
     * or expanded state on every call.
     */
    fun getCategoryButtonStrokeWidth(): Float {
        return if (CategoryButtonRow_ExpandOrCollapse_SharedPreference().isCollapsed()) {
            mResources.getDimension(R.dimen.collapse__category_button_stroke)
        } else {
            mResources.getDimension(R.dimen.expand__category_button_stroke)
        }
    }


    // scales the text, page indicator and image sizes of the current main row by the height ratio
    private fun setCurrentMainRow__currentMainLayoutSize(currentMainRow: View) {
        // Text and image sizes use heightRatio times a fixed factor, so with heightRatio 1.0 they
        // render at about 0.926 of their resource size.
        val currentMainLayoutRatio = heightRatio * 0.9259259f

        val currentMainIsGpsLocationTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_isGpsLocation)
        // Each size is read in pixels, divided by density to get dp, multiplied by the ratio and
        // set as dp. For example, an 18 dp text becomes 18*ratio dp on any screen density.
        var textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainIsGpsLocationTextSize)
        currentMainIsGpsLocationTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainLocationNameTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_locationName)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainLocationNameTextSize)
        currentMainLocationNameTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainStatusTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_status)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainStatusTextSize)
        currentMainStatusTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentWeatherInformationExceptTemperaturaTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentWeatherInformationExceptTemperature)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentWeatherInformationExceptTemperatureTextSize)
        currentWeatherInformationExceptTemperaturaTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainTemperatureTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperature)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainCurrentTemperatureTextSize)
        currentMainTemperatureTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        // The unit text and the below-zero text reuse the current temperature text size, so they
        // stay as tall as the temperature number.
        val currentMainTemperatureUnitTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureUnit)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainCurrentTemperatureTextSize)
        currentMainTemperatureUnitTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainBelowZeroTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_belowZeroText)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainCurrentTemperatureTextSize)
        currentMainBelowZeroTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainFeelsLikeTextWhenClickedCategoryTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_feelsLikeTextWhenClickedCategory)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainCurrentFeelsLikeText_whenClickedCategory)
        currentMainFeelsLikeTextWhenClickedCategoryTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainCurrentTemperatureCompareYesterdayTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentTemperatureCompareYesterday)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainTemperatureCompareYesterday)
        currentMainCurrentTemperatureCompareYesterdayTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        val currentMainCurrentMaxAndLowTemperatureTextView = currentMainRow.findViewById<TextView>(R.id.currentMainRow_currentMaxAndLowTemperature)
        textSizeInPixels = currentMainRow.resources.getDimension(R.dimen.currentMainCurrentMaxAndLowTemperature)
        currentMainCurrentMaxAndLowTemperatureTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (textSizeInPixels / currentMainRow.resources.displayMetrics.density) * currentMainLayoutRatio)

        // Only the indicator dots present when this runs are resized; dots added later keep their
        // resource size.
        val pageIndicatorLinearLayout = currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator)
        val childNumberOfLinearLayout = pageIndicatorLinearLayout.childCount

        for (numberOfView in 0 until childNumberOfLinearLayout) {
            // Each dot is made square, with both width and height set to the scaled indicator
            // size.
            val widthValue = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mResources.getDimension(R.dimen.currentMain_pageIndicatorSize) / deviceDensity.density,
                deviceDensity
            )
            val pageIndicatorWidthValue = widthValue * currentMainLayoutRatio
            currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator).getChildAt(numberOfView).layoutParams.width = pageIndicatorWidthValue.toInt()
            currentMainRow.findViewById<LinearLayout>(R.id.pageIndicator).getChildAt(numberOfView).layoutParams.height = pageIndicatorWidthValue.toInt()
        }
        setCorrectImageViewSizeForCurrentMainLayout(currentMainRow, currentMainLayoutRatio)
    }

    /**
     * The icon, its container margins and the wind arrow are scaled by the same ratio as the
     * texts, by changing their layoutParams in place.
     */
    private fun setCorrectImageViewSizeForCurrentMainLayout(currentMainRow: View, currentMainRatio: Float) {
        // current main layout image view
        val currentMainImageResource = currentMainRow.findViewById<ImageView>(R.id.currentMainRow_icon)
        var iconSizeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.currentMainIconSize) / deviceDensity.density,
            deviceDensity
        )
        iconSizeWidth *= currentMainRatio
        currentMainImageResource.layoutParams.width = iconSizeWidth.toInt()
        currentMainImageResource.layoutParams.height = iconSizeWidth.toInt()

        // The container's params are cast to MarginLayoutParams, so its parent must supply
        // margin-capable params, or the cast throws.
        val currentMainIconLayout = currentMainRow.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout)
        (currentMainIconLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.currentMainIconLayoutMarginTopSize) / deviceDensity.density,
            deviceDensity
        ) * currentMainRatio).toInt()
        (currentMainIconLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.currentMainIconLayoutMarginBottomSize) / deviceDensity.density,
            deviceDensity
        ) * currentMainRatio).toInt()


        // The wind direction arrow is made square at its scaled size, like the main icon.
        val currentMainCurrentWindDirection = currentMainRow.findViewById<ImageView>(R.id.currentMainRow_currentWindDirection)
        var currentWindDirectionSizeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            mResources.getDimension(R.dimen.currentMainCurrentWindDirectionSize) / deviceDensity.density,
            deviceDensity
        )
        currentWindDirectionSizeWidth *= currentMainRatio
        currentMainCurrentWindDirection.layoutParams.width = currentWindDirectionSizeWidth.toInt()
        currentMainCurrentWindDirection.layoutParams.height = currentWindDirectionSizeWidth.toInt()
    }
}
