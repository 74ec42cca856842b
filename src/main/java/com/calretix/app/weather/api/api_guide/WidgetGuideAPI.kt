/*
 * Sets up an already inflated widget guide view: it loads the widget icon, tints the container
 * card with a color string the caller supplies, and makes the button log an analytics event and
 * open W_WidgetActivity. The constructor only stores its arguments; populate then runs the three
 * setup steps in that order.
 */
package com.calretix.app.weather.api.api_guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.page.renewal.navigation.navigation_page.W_WidgetActivity

class WidgetGuideAPI(
    private val mContext: Context,
    private val backgroundColor: String,
    private val widgetGuideView: View,
) {

    fun populate() {
        setWidgetImage()
        setBackgroundColor()
        setWidgetGuideButtonClickListener()
    }

    private fun setWidgetImage() {
        // When GlideAPI rejects the context, the image load is skipped and the other two steps
        // still run.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            Glide.with(mContext)
                .load(R.drawable.navigation_icon__widget)
                .into(widgetGuideView.findViewById<ImageView>(R.id.widgetGuideImageView))
        }
    }

    private fun setBackgroundColor() {
        val widgetGuideLayoutContainerCardView = widgetGuideView
            .findViewById<CardView>(R.id.widgetGuideLayoutContainer)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
        // exception propagates out of populate.
        widgetGuideLayoutContainerCardView.setCardBackgroundColor(
            Color.parseColor(backgroundColor)
        )
    }

    private fun setWidgetGuideButtonClickListener() {
        val widgetGuideButton =
            widgetGuideView.findViewById<TextView>(R.id.widgetGuideButton)

        widgetGuideButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WeatherAnalyticsAPI.setEvent(
                    mContext,
                    "widget_guide__install_click",
                    Bundle()
                )

                val intent = Intent(mContext, W_WidgetActivity::class.java)
                intent.putExtra("comeToWidgetGuide", true)
                // The cast requires mContext to be an Activity; the fade pair is set right after
                // startActivity so it applies to that launch.
                mContext.startActivity(intent)
                (mContext as Activity).overridePendingTransition(
                    R.anim.abc_fade_in,
                    R.anim.abc_fade_out
                )

            }
        })
    }
}
