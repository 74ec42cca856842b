/*
 * Lists the ten widgets the install guide offers, each tied to its provider or receiver class,
 * preview layout, label, preview size in dp, and whether it is a Glance widget. isGlanceWidget
 * decides which pin path WidgetInstallActivity takes. The ordinal becomes the PendingIntent
 * request code there (ordinal + 100 for Glance, the plain ordinal otherwise), so reordering
 * entries changes those codes.
 */
package com.calretix.app.weather.widget.install

import androidx.annotation.StringRes

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.bigtext.BigText2x2ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2NoClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1NoClockProvider
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceReceiver
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather2x1GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather2x2GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather4x1GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather4x2GlanceReceiver

/**
 * 위젯 종류 정의
 */
enum class WidgetType(
    val providerClass: Class<*>,
    val layoutResId: Int,
    @get:StringRes val labelResId: Int,
    val widthDp: Int,
    val heightDp: Int,
    val isGlanceWidget: Boolean = false,
) {
    // Glance 날씨 위젯
    WEATHER_2x1(
        providerClass = Weather2x1GlanceReceiver::class.java,
        layoutResId = R.layout.glance_weather_preview_2x1,
        labelResId = R.string.widget_install_mini,
        widthDp = 176,
        heightDp = 89,
        isGlanceWidget = true,
    ),
    /**
     * Ordinal 1, so its Glance pin uses request code 101. Its receiver is also the one the
     * activity falls back to for unmapped types.
     */
    WEATHER_2x2(
        providerClass = Weather2x2GlanceReceiver::class.java,
        layoutResId = R.layout.glance_weather_preview_2x2,
        labelResId = R.string.widget_install_basic,
        widthDp = 176,
        heightDp = 201,
        isGlanceWidget = true,
    ),
    /**
     * At 354 by 88 dp it has the same preview size as the BigText 4x1 entries.
     */
    WEATHER_4x1(
        providerClass = Weather4x1GlanceReceiver::class.java,
        layoutResId = R.layout.glance_weather_preview_4x1,
        labelResId = R.string.widget_install_horizontal,
        widthDp = 354,
        heightDp = 88,
        isGlanceWidget = true,
    ),
    /**
     * The widest entry at 376 dp, with the 2x2 height of 201 dp.
     */
    WEATHER_4x2(
        providerClass = Weather4x2GlanceReceiver::class.java,
        layoutResId = R.layout.glance_weather_preview_4x2,
        labelResId = R.string.widget_install_large,
        widthDp = 376,
        heightDp = 201,
        isGlanceWidget = true,
    ),

    // Glance 오늘의 옷차림 위젯
    OUTFIT_A(
        providerClass = OutfitTypeAGlanceReceiver::class.java,
        layoutResId = R.layout.glance_outfit_preview_type_a,
        labelResId = R.string.widget_install_outfit_a,
        widthDp = 176,
        heightDp = 201,
        isGlanceWidget = true,
    ),
    /**
     * Same size as OUTFIT_A and the 2x2 entries, and it pins with widget class "outfit_b" where
     * OUTFIT_A uses "outfit_a".
     */
    OUTFIT_B(
        providerClass = OutfitTypeBGlanceReceiver::class.java,
        layoutResId = R.layout.glance_outfit_preview_type_b,
        labelResId = R.string.widget_install_outfit_b,
        widthDp = 176,
        heightDp = 201,
        isGlanceWidget = true,
    ),

    // RemoteViews BigText 위젯
    BIGTEXT_2x2_CLOCK(
        providerClass = BigText2x2ClockProvider::class.java,
        layoutResId = R.layout.bigtext_preview_2x2_clock,
        labelResId = R.string.widget_install_bigtext_clock,
        widthDp = 176,
        heightDp = 201,
    ),
    /**
     * BigText entries keep isGlanceWidget false, so they are pinned straight through providerClass
     * without a preview bitmap.
     */
    BIGTEXT_2x2_NO_CLOCK(
        providerClass = BigText2x2NoClockProvider::class.java,
        layoutResId = R.layout.bigtext_preview_2x2_no_clock,
        labelResId = R.string.widget_install_bigtext_no_clock,
        widthDp = 176,
        heightDp = 201,
    ),
    /**
     * Shares its label with BIGTEXT_2x2_CLOCK, so only the size tells the two apart.
     */
    BIGTEXT_4x1_CLOCK(
        providerClass = BigText4x1ClockProvider::class.java,
        layoutResId = R.layout.bigtext_preview_4x1_clock,
        labelResId = R.string.widget_install_bigtext_clock,
        widthDp = 354,
        heightDp = 88,
    ),
    /**
     * Ordinal 9, the highest request code used by the RemoteViews pin path.
     */
    BIGTEXT_4x1_NO_CLOCK(
        providerClass = BigText4x1NoClockProvider::class.java,
        layoutResId = R.layout.bigtext_preview_4x1_no_clock,
        labelResId = R.string.widget_install_bigtext_no_clock,
        widthDp = 354,
        heightDp = 88,
    ),
}
