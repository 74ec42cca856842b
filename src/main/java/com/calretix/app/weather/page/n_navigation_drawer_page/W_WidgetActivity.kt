/*
 * Shows the widget gallery screen, with a preview image and an install button for each of eight
 * widget sizes and layouts. onCreate sets the layout first, then loads the previews and wires the
 * install and back buttons, because all three look up views by id. Every install click first
 * checks the saved favorite count against a limit of 6. It then logs an analytics event naming the
 * widget type and hands the matching provider's ComponentName to
 * PinnedShortcutsAPI.showPinnedAppWidgets. Back navigation adds a fade transition when the
 * launching intent carried extras.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_shortcuts.PinnedShortcutsAPI
import com.calretix.app.weather.application.BaseActivity
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast

class W_WidgetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the three setup calls, since each one finds its views in this layout by
        // id.
        setContentView(R.layout.n_w_widget_activity)
        setPrevWidgetImage()
        setInstallButtonClickListener()
        setBackButtonClickListener()
    }

    private fun setBackButtonClickListener() {
        // Calls this class's own onBackPressed override, so the on-screen back button gets the
        // same fade handling as the system back key.
        findViewById<ImageButton>(R.id.n_widgetPage_backButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
    }

    private fun setPrevWidgetImage() {
        // All preview loading is skipped when GlideAPI rejects this context for Glide.
        if( GlideAPI.isValidContextForGlide(this)) {
            val languageCode = LocalizationAPI.getLanguageCode()

            // The language code is tested with contains(), Korean before Japanese; for any other
            // language this method loads no preview into the eight ImageViews.
            if (LanguageCode.LANGUAGE_KOREAN.contains(languageCode)) {
                // Each Glide call pairs one size-specific drawable with its ImageView. Both
                // language branches fill the same eight views, and only the ko_ or ja_ drawable
                // prefix differs.
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_1x1)
                    .into(findViewById<ImageView>(R.id.widget1x1ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_2x1)
                    .into(findViewById<ImageView>(R.id.widget2x1ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_2x2)
                    .into(findViewById<ImageView>(R.id.widget2x2ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_4x1)
                    .into(findViewById<ImageView>(R.id.widget4x1ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_4x2_h)
                    .into(findViewById<ImageView>(R.id.widget4x2_hourlyImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_4x2_d)
                    .into(findViewById<ImageView>(R.id.widget4x2_dailyImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_4x2_hd)
                    .into(findViewById<ImageView>(R.id.widget4x2_hourly_dailyImageView))
                Glide.with(mContext)
                    .load(R.drawable.ko_prev_widget_4x3_hd)
                    .into(findViewById<ImageView>(R.id.widget4x3_hourly_dailyImageView))

            }else if (LanguageCode.LANGUAGE_JAPANESE.contains(languageCode)) {
                // Same eight targets as the Korean branch, filled from the ja_ drawables in the
                // same order.
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_1x1)
                    .into(findViewById<ImageView>(R.id.widget1x1ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_2x1)
                    .into(findViewById<ImageView>(R.id.widget2x1ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_2x2)
                    .into(findViewById<ImageView>(R.id.widget2x2ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_4x1)
                    .into(findViewById<ImageView>(R.id.widget4x1ImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_4x2_h)
                    .into(findViewById<ImageView>(R.id.widget4x2_hourlyImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_4x2_d)
                    .into(findViewById<ImageView>(R.id.widget4x2_dailyImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_4x2_hd)
                    .into(findViewById<ImageView>(R.id.widget4x2_hourly_dailyImageView))
                Glide.with(mContext)
                    .load(R.drawable.ja_prev_widget_4x3_hd)
                    .into(findViewById<ImageView>(R.id.widget4x3_hourly_dailyImageView))

            }
        }
    }

    /**
     * Eight near-identical listeners, one per widget. They differ only in the analytics label, the
     * provider class and the trailing integer passed to showPinnedAppWidgets.
     */
    private fun setInstallButtonClickListener() {
        findViewById<CardView>(R.id.widget1x1InstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The limit check runs first, so with six or more favorites no analytics event is
                // logged and no pin request is made.
                if(isNotInstallWidgetOfMaxCount()) {
                    setAnalytics("1x1")
                    // A new PinnedShortcutsAPI instance is created on each click rather than
                    // shared between buttons.
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    // The last argument is 0 here. Across the eight buttons it takes each value
                    // from 0 to 7 exactly once, and not in button order: 2x1 passes 4, 2x2 passes
                    // 1 and 4x1 passes 2.
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__1x1::class.java),
                        0
                    )
                }
            }
        })

        findViewById<CardView>(R.id.widget2x1InstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    // Each label is passed verbatim as the widget_type value, so this string is
                    // what tells the buttons apart in the logged event.
                    setAnalytics("2x1")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__2x1::class.java),
                        4
                    )
                }
            }
        })

        findViewById<CardView>(R.id.widget2x2InstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    setAnalytics("2x2")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__2x2::class.java),
                        1
                    )
                }
            }
        })

        findViewById<CardView>(R.id.widget4x1InstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    // The 4x1 button passes 2 even though it is the fourth listener registered.
                    setAnalytics("4x1")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__4x1::class.java),
                        2
                    )
                }
            }
        })


        findViewById<CardView>(R.id.widget4x2_hourlyInstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    // The three 4x2 buttons are told apart only by provider class (hourly, daily,
                    // or hourly and daily), by label and by trailing value (3, 5 and 6).
                    setAnalytics("4x2_hourly_forecast")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__4x2_HourlyForecast::class.java),
                        3
                    )
                }
            }
        })


        findViewById<CardView>(R.id.widget4x2_dailyInstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    setAnalytics("4x2_daily_forecast")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__4x2_DailyForecast::class.java),
                        5
                    )
                }
            }
        })



        findViewById<CardView>(R.id.widget4x2_hourly_dailyInstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    setAnalytics("4x2_hourly_daily_forecast")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__4x2_HourlyAndDailyForecast::class.java),
                        6
                    )
                }
            }
        })


        // The single 4x3 layout uses the hourly-and-daily provider and passes trailing value 7.
        findViewById<CardView>(R.id.widget4x3_hourly_dailyInstallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(isNotInstallWidgetOfMaxCount()) {
                    setAnalytics("4x3hourly_daily_forecast")
                    var pinnedShortcutsAPI: PinnedShortcutsAPI? = PinnedShortcutsAPI()
                    pinnedShortcutsAPI!!.showPinnedAppWidgets(
                        this@W_WidgetActivity,
                        ComponentName(this@W_WidgetActivity, WidgetProvider__4x3_HourlyAndDailyForecast::class.java),
                        7
                    )
                }
            }
        })

    }

    // return false : is not install widget of max count( 6 widgets )
    private fun isNotInstallWidgetOfMaxCount():Boolean {
        // The limit is compared with >=, so with 5 stored favorites the click goes ahead and with
        // 6 or more it stops. The number in the toast is a literal " 6" placed between two string
        // resources, so it has to be changed along with this threshold.
        if(WidgetFavorite_SharedPreference.getNumberOfFavorites() >= 6 ) {
            ToastAPI.showLongToast(
                this,
                getString(R.string.widget_max_install_num_message_widget_is) + " 6" + getString(R.string.widget_max_install_num_message_only_up_to)
            )
            // Returning false makes the calling listener skip both the analytics event and the pin
            // request.
            return false
        }else{
            return true
        }
    }

    /**
     * Builds a new Bundle with a single widget_type entry and logs it under the event name
     * widget_setting__install_button_click, once per accepted install click.
     */
    private fun setAnalytics(widgetType:String) {
        var bundle = Bundle()
        bundle.putString( "widget_type", widgetType )
        WeatherAnalyticsAPI.setEvent(this, "widget_setting__install_button_click", bundle)
    }

    override fun onBackPressed() {
        // super runs first, and the transition override below follows it.
        super.onBackPressed()
        var intent: Intent = getIntent()
        var extras = intent.getExtras()
        // The fade is applied whenever the launching intent carries any extras at all.
        if (extras != null) {
            var backToStartPage = extras.getBoolean("comeToWidgetGuide")
            // 백 버튼으로, 뒤로 가는 경우 화면전환 애니메이션 제거
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
    }


}
