/*
 * An activity that shows a preview image for each home-screen widget size and lets the user pin
 * one through its install button. onCreate records how the page was opened in howToOpen, decides
 * once whether a background-location popup is due, loads previews matching the app language, wires
 * the buttons and logs a page-seen event. howToOpen is read by both analytics events and by the
 * pin request, so it must be set before any of them runs. Each install tap passes a cap check on
 * saved favorites and logs a click. It then either shows the location popup, at most once per
 * instance, or asks PinnedShortcutsAPI to pin the chosen widget.
 */
package com.calretix.app.weather.page.renewal.navigation.navigation_page

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_location.BackgroundLocationPermissionAPI
import com.calretix.app.weather.api.api_shortcuts.PinnedShortcutsAPI
import com.calretix.app.weather.databinding.PageWWidgetActivityBinding
import com.calretix.app.weather.page.a_base.BaseActivity
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast
import org.json.JSONObject

/**
 * Every install button follows the same path, differing only in the provider class, the
 * WidgetConst type and the event label passed down.
 */
class W_WidgetActivity: BaseActivity() {

    private lateinit var binding: PageWWidgetActivityBinding

    /**
     * Built in initIsShowBackgroundLocationPermissionPopUp during onCreate; it is used again in
     * requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets, so that setup
     * must stay ahead of the button wiring.
     */
    private lateinit var backgroundLocationPermissionAPI: BackgroundLocationPermissionAPI
    /**
     * While true, the next install tap shows the permission popup instead of pinning; the tap that
     * uses it sets it back to false.
     */
    private var isShowBackgroundLocationPermissionPopUp = false

    /**
     * Reading this lateinit before setIntentData has run would throw, so setIntentData must stay
     * first among the steps that use it.
     */
    private lateinit var howToOpen: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageWWidgetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Placed before setPageSeenEvent and the click listeners because both read howToOpen.
        setIntentData()

        // Computed once per activity instance; a permission change made while the page stays open
        // does not update the flag.
        initIsShowBackgroundLocationPermissionPopUp()

        setPrevWidgetImage()

        setInstallButtonClickListener()

        setBackButtonClickListener()

        setPageSeenEvent()
    }

    /**
     * Yields "widget_guide" only when extras exist and "comeToWidgetGuide" is true; getBoolean
     * returns false for a missing key, so no extras, a missing key or false all give "menu".
     */
    private fun setIntentData() {
        val intent: Intent = this.intent
        val b: Bundle? = intent.extras

        if (b != null) {
            val comeToWidgetGuide = b.getBoolean("comeToWidgetGuide")

            if (comeToWidgetGuide) {
                howToOpen = "widget_guide"
            }
            else {
                howToOpen = "menu"
            }
        }
        else {
            howToOpen = "menu"
        }
    }

    private fun setPageSeenEvent() {
        // The labelled run block builds the JSON, and return@a hands that object back as the value
        // of properties.
        val properties = run a@{
            val json = JSONObject()
            json.put("how_to_open", howToOpen)

            return@a json
        }

        // The page-seen event carries only how_to_open, so the same screen opened from the guide
        // and from the menu can be told apart.
        WeatherAnalyticsAPI.setEvent(
            this@W_WidgetActivity,
            "add_widget_page__seen",
            properties
        )
    }


    /**
     * Asks the API once whether a background-location request is needed and keeps the answer in
     * the flag, so later taps do not query it again.
     */
    private fun initIsShowBackgroundLocationPermissionPopUp() {
        backgroundLocationPermissionAPI = BackgroundLocationPermissionAPI(this@W_WidgetActivity)

        isShowBackgroundLocationPermissionPopUp =
            backgroundLocationPermissionAPI.ifNeedToRequestBackgroundLocationPermission()
    }



    /**
     * When the Glide context check fails, no preview is loaded and the image views keep whatever
     * the layout gives them.
     */
    private fun setPrevWidgetImage() {
        if (GlideAPI.isValidContextForGlide(this)) {
            // 한국어/일본어/기본 언어별 위젯 미리보기 이미지
            val languageCode = LocalizationAPI.getLanguageCode()
            // Branches are tried in order and the first match wins: Korean codes, then Japanese
            // codes, and any other code, unknown ones included, falls through to the default
            // thumbnails.
            when {
                LanguageCode.LANGUAGE_KOREAN.contains(languageCode) -> {
                    // All three branches fill the same ten image views, so a new widget size needs
                    // a drawable and a load call added in each branch.
                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_2x1_watch)
                        .into(binding.widget2x1WatchImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_3x2_watch)
                        .into(binding.widget3x2WatchImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_1x1)
                        .into(binding.widget1x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_2x1)
                        .into(binding.widget2x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_2x2)
                        .into(binding.widget2x2ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_4x1)
                        .into(binding.widget4x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_4x2_h)
                        .into(binding.widget4x2HourlyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_4x2_d)
                        .into(binding.widget4x2DailyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_4x2_hd)
                        .into(binding.widget4x2HourlyDailyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ko_prev_widget_4x3_hd)
                        .into(binding.widget4x3HourlyDailyImageView)
                }

                // Same ten targets as the Korean branch, using the Japanese-language drawables.
                LanguageCode.LANGUAGE_JAPANESE.contains(languageCode) -> {
                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_2x1_watch)
                        .into(binding.widget2x1WatchImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_3x2_watch)
                        .into(binding.widget3x2WatchImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_1x1)
                        .into(binding.widget1x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_2x1)
                        .into(binding.widget2x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_2x2)
                        .into(binding.widget2x2ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_4x1)
                        .into(binding.widget4x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_4x2_h)
                        .into(binding.widget4x2HourlyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_4x2_d)
                        .into(binding.widget4x2DailyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_4x2_hd)
                        .into(binding.widget4x2HourlyDailyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.ja_prev_widget_4x3_hd)
                        .into(binding.widget4x3HourlyDailyImageView)
                }

                else -> {
                    // Fallback thumbnails for every language not matched above.
                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_2_x_1_watch)
                        .into(binding.widget2x1WatchImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_3_x_2_watch)
                        .into(binding.widget3x2WatchImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_1_x_1)
                        .into(binding.widget1x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_2_x_1)
                        .into(binding.widget2x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_2_x_2)
                        .into(binding.widget2x2ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_4_x_1)
                        .into(binding.widget4x1ImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_4_x_2_h)
                        .into(binding.widget4x2HourlyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_4_x_2_d)
                        .into(binding.widget4x2DailyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_4_x_2_hd)
                        .into(binding.widget4x2HourlyDailyImageView)

                    Glide.with(mContext)
                        .load(R.drawable.img_widget_thumb_4_x_3_hd)
                        .into(binding.widget4x3HourlyDailyImageView)
                }
            }
        }
    }


    // 위젯 홈에 추가하기 버튼 클릭 이벤트 세팅
    private fun setInstallButtonClickListener() {
        // 2x1_watch
        binding.widget2x1WatchInstallButton.setOnClickListener {
            // The cap is checked before logging, so a tap rejected by the limit is never recorded
            // as an install click.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("2x1_watch")

                // The ComponentName ties the pin request to this size's provider class, and
                // WidgetConst.WIDGET_2X1_Watch tells PinnedShortcutsAPI which widget type is being
                // added.
                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__2x1_Watch::class.java),
                    WidgetConst.WIDGET_2X1_Watch,
                    "2x1_watch"
                )
            }
        }

        // 3x2_watch
        binding.widget3x2WatchInstallButton.setOnClickListener {
            // Same flow as the 2x1 watch button, with the 3x2 watch provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("3x2_watch")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__3x2_Watch::class.java),
                    WidgetConst.WIDGET_3X2_Watch,
                    "3x2_watch"
                )
            }
        }

        // 1x1
        binding.widget1x1InstallButton.setOnClickListener {
            // Same flow, using the 1x1 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("1x1")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__1x1::class.java),
                    WidgetConst.WIDGET_1X1,
                    "1x1"
                )
            }
        }

        // 2x1
        binding.widget2x1InstallButton.setOnClickListener {
            // Same flow, using the 2x1 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("2x1")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__2x1::class.java),
                    WidgetConst.WIDGET_2X1,
                    "2x1"
                )
            }
        }

        // 2x2
        binding.widget2x2InstallButton.setOnClickListener {
            // Same flow, using the 2x2 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("2x2")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__2x2::class.java),
                    WidgetConst.WIDGET_2X2,
                    "2x2"
                )
            }
        }

        // 4x1
        binding.widget4x1InstallButton.setOnClickListener {
            // Same flow, using the 4x1 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("4x1")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__4x1::class.java),
                    WidgetConst.WIDGET_4X1,
                    "4x1"
                )
            }
        }

        // 4x2 hourly
        binding.widget4x2HourlyInstallButton.setOnClickListener {
            // Same flow, using the hourly-forecast 4x2 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("4x2_hourly_forecast")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__4x2_HourlyForecast::class.java),
                    WidgetConst.WIDGET_4X2_HourlyForecast,
                    "4x2_hourly_forecast"
                )
            }
        }

        // 4x2 daily
        binding.widget4x2DailyInstallButton.setOnClickListener {
            // Same flow, using the daily-forecast 4x2 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("4x2_daily_forecast")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__4x2_DailyForecast::class.java),
                    WidgetConst.WIDGET_4X2_DailyForecast,
                    "4x2_daily_forecast"
                )
            }
        }

        // 4x2 hourly and daily
        binding.widget4x2HourlyDailyInstallButton.setOnClickListener {
            // Same flow, using the combined hourly and daily 4x2 provider and type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("4x2_hourly_daily_forecast")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__4x2_HourlyAndDailyForecast::class.java),
                    WidgetConst.WIDGET_4X2_HourlyAndDailyForecast,
                    "4x2_hourly_daily_forecast"
                )
            }
        }

        // 4x3 hourly and daily
        binding.widget4x3HourlyDailyInstallButton.setOnClickListener {
            // Same flow, using the combined hourly and daily 4x3 provider; the label given to
            // setAnalytics is also passed on as the pin request's event type.
            if (isNotInstallWidgetOfMaxCount()) {
                setAnalytics("4x3hourly_daily_forecast")

                requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
                    this,
                    ComponentName(this, WidgetProvider__4x3_HourlyAndDailyForecast::class.java),
                    WidgetConst.WIDGET_4X3_HourlyAndDailyForecast,
                    "4x3hourly_daily_forecast"
                )
            }
        }
    }


    // 최대 설치 개수 미만일때만 true
    private fun isNotInstallWidgetOfMaxCount(): Boolean {
        // The count comes from the stored favorites list, not from a query to the launcher, so it
        // reflects only what that preference store records.
        val widgetFavoriteSharedPreference =
            WidgetFavorite_SharedPreference(this@W_WidgetActivity)

        // The limit of six applies across all widget sizes combined.
        val maxInstallCount = 6

        // Example: 5 saved favorites gives 5 < 6, so the tap proceeds; 6 or more shows the toast
        // and stops the tap.
        val widgetInstalledCount = widgetFavoriteSharedPreference.getNumberOfFavorites()

        if (widgetInstalledCount >= maxInstallCount) {
            // The message is built as the first string, then " 6", then the second string, so both
            // resources must read correctly around the number.
            ToastAPI.showLongToast(
                this@W_WidgetActivity,
                getString(R.string.widget_max_install_num_message_widget_is)
                        + " $maxInstallCount"
                        + getString(R.string.widget_max_install_num_message_only_up_to)
            )
            // Returning false makes the click listener skip both the analytics event and the pin
            // request.
            return false
        }

        return true
    }


    /**
     * Logs which install button was tapped together with how the page was opened, so clicks can be
     * grouped by entry route.
     */
    private fun setAnalytics(
        widgetType: String
    ) {
        // Same labelled-run pattern as setPageSeenEvent, with widget_type added alongside
        // how_to_open.
        val properties = run a@{
            val json = JSONObject()
            json.put("widget_type", widgetType)
            json.put("how_to_open", howToOpen)

            return@a json
        }

        // Fired only after the cap check succeeds, and before the popup-or-pin step, so a tap that
        // only shows the popup is still counted.
        WeatherAnalyticsAPI.setEvent(
            this@W_WidgetActivity,
            "click_widget_install_button",
            properties
        )
    }

    // 백그라운드 위치 권한 요청이 필요하면 요청 팝업만 띄우고,
    // 그렇지 않으면 핀 위젯 생성
    private fun requestBackgroundLocationIfNeedToBackgroundLocationAfterShowPinnedAppWidgets(
        context: Context,
        componentName: ComponentName,
        widgetType: Int,
        widgetEventType: String
    ) {
        // 백그라운드 위치 권한 요청
        if (isShowBackgroundLocationPermissionPopUp) {
            // Cleared before the popup is shown, so the popup appears at most once per activity
            // instance; the tap that shows it pins nothing, and the user must tap again to pin.
            isShowBackgroundLocationPermissionPopUp = false
            // Only the popup is shown here; nothing in this method waits for the user's answer
            // before the next tap pins.
            backgroundLocationPermissionAPI.showRequestBackgroundLocationPermissionPopUp()
        }
        else {
            // A new PinnedShortcutsAPI is made on each tap; howToOpen and the event label are
            // passed along with the provider and widget type.
            val pinnedShortcutsAPI = PinnedShortcutsAPI()
            pinnedShortcutsAPI.showPinnedAppWidgets(
                this@W_WidgetActivity,
                componentName,
                widgetType,
                howToOpen,
                widgetEventType
            )
        }
    }


    /**
     * Sending the on-screen back button through onBackPressed gives it the same exit transition as
     * the system back key.
     */
    private fun setBackButtonClickListener() {
        binding.nWidgetPageBackButton.setOnClickListener {
            // Calls the override below, so the transition choice lives in one place.
            onBackPressed()
        }
    }


    /**
     * super runs first to finish the activity, and the transition override is applied after it;
     * with no extras at all, no override is made and the default transition plays.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val intent: Intent = this.intent
        val b: Bundle? = intent.extras

        if (b != null) {
            // A missing key reads as false here, just as in setIntentData.
            val comeToWidgetGuide = b.getBoolean("comeToWidgetGuide")

            if (comeToWidgetGuide) {
                // Fade in and fade out are used when the page was opened from the widget guide.
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }
            else {
                // Both branches currently pass the same fade pair, so the entry route does not
                // change the exit transition.
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }
        }
    }

}
