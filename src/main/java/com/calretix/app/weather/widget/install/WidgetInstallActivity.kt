/*
 * Hosts the widget install guide and turns a tapped widget card into a launcher pin request. A
 * click from the screen enters handleWidgetClick. If the background-location popup is due, the
 * choice is parked in the three pending fields, and the pin is resumed later by the popup callback
 * or by onResume. Otherwise the pin goes straight to requestPinWidget. That method checks the API
 * level, the six-widget cap and launcher support. It then takes the Glance path (bitmap preview
 * plus broadcast extras) or the RemoteViews path (no preview). The pending fields are the only
 * shared state, and each consumer clears them before pinning.
 */
package com.calretix.app.weather.widget.install

import android.appwidget.AppWidgetManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_location.BackgroundLocationPermissionAPI
import com.calretix.app.weather.page.renewal.navigation.navigation_page.W_WidgetActivity
import com.calretix.app.weather.shared_preference.background_location_permission.BackgroundLocation_SharedPreference
import com.calretix.app.weather.widget.PinnedAppWidgetReceiver
import com.calretix.app.weather.widget.glance.GlancePinnedWidgetReceiver
import com.calretix.app.weather.widget.glance.common.FixedFontScaleWrapper
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceReceiver
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather2x1GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather2x2GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather4x1GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather4x2GlanceReceiver
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference

class WidgetInstallActivity : AppCompatActivity() {

    /**
     * A non-null value means a click is waiting behind the location popup, and handleWidgetClick
     * drops every further click until it is cleared.
     */
    private var pendingWidgetType: WidgetType? = null
    /**
     * Theme and bitmap are saved together with the type so the resumed pin uses the card the user
     * actually tapped; a null theme is replaced by "photo" when resumed.
     */
    private var pendingThemeType: String? = null
    private var pendingBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar icons are switched to the dark style so they stay visible over the screen's
        // light top area.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true

        // The bool resource is read once here and only passed to the screen, which decides with it
        // what to offer; pinning itself does not consult it.
        val glanceEnabled = resources.getBoolean(R.bool.enable_weather_glance_widget)

        setContent {
            FixedFontScaleWrapper {
                WidgetInstallScreen(
                    glanceEnabled = glanceEnabled,
                    onBack = ::finish,
                    onWidgetClick = ::handleWidgetClick,
                    onOldWidget = ::openOldWidgetScreen,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // 복귀 시 pending 위젯 자동 실행
        val pending = pendingWidgetType
        if (pending != null) {
            val theme = pendingThemeType ?: "photo"
            val bitmap = pendingBitmap
            pendingWidgetType = null
            pendingThemeType = null
            pendingBitmap = null
            requestPinWidget(pending, theme, bitmap)
        }
    }

    // ── 위젯 클릭 처리 ──

    private fun handleWidgetClick(widgetType: WidgetType, themeType: String, bitmap: Bitmap?) {
        // 이미 pending 위젯이 있으면 무시
        if (pendingWidgetType != null) return

        // 백그라운드 위치 권한 팝업 체크
        if (shouldShowBackgroundLocationPopup()) {
            // The choice is stored before the popup opens because the pin is finished
            // asynchronously, from the popup callback or onResume, not from this call.
            pendingWidgetType = widgetType
            pendingThemeType = themeType
            pendingBitmap = bitmap
            showBackgroundLocationPopup()
            return
        }

        requestPinWidget(widgetType, themeType, bitmap)
    }

    private fun shouldShowBackgroundLocationPopup(): Boolean {
        val backgroundLocationSP = BackgroundLocation_SharedPreference(this)
        val showForWidget = backgroundLocationSP.isShowForWidget()
        val notShowPopUp = backgroundLocationSP.isNotShowPopUp()
        val needToRequest = BackgroundLocationPermissionAPI(this).ifNeedToRequestBackgroundLocationPermission()
        // All three conditions must hold: the widget flag from preferences is set, the never-show
        // flag is not set, and the permission API still reports a need to request.
        return showForWidget && !notShowPopUp && needToRequest
    }

    private fun showBackgroundLocationPopup() {
        // The preference call runs before the popup appears, so it takes effect even if the
        // callback never fires.
        BackgroundLocation_SharedPreference(this).doNotShowAgainForWidget()
        // This callback repeats the onResume hand-off. Whichever of the two runs first consumes
        // the pending fields, and the other sees null and returns.
        BackgroundLocationPermissionAPI(this).showRequestBackgroundLocationPermissionPopUp {
            val pending = pendingWidgetType
            if (pending != null) {
                val theme = pendingThemeType ?: "photo"
                val bitmap = pendingBitmap
                pendingWidgetType = null
                pendingThemeType = null
                pendingBitmap = null
                requestPinWidget(pending, theme, bitmap)
            }
        }
    }

    // ── 위젯 추가 로직 ──

    private fun requestPinWidget(widgetType: WidgetType, themeType: String = "photo", bitmap: Bitmap? = null) {
        // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26 (O), so
        // older devices get a toast and no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(this, getString(R.string.widget_requires_android_8), Toast.LENGTH_SHORT).show()
            return
        }

        // 최대 설치 개수 체크
        val widgetFavoriteSP = WidgetFavorite_SharedPreference(this)
        // With six or more saved favorites the pin is refused. The toast text is built as prefix +
        // " 6" + suffix, so changing the limit means editing both the number here and the literal.
        if (widgetFavoriteSP.getNumberOfFavorites() >= 6) {
            Toast.makeText(
                this,
                getString(R.string.widget_max_install_num_message_widget_is) + " 6" + getString(R.string.widget_max_install_num_message_only_up_to),
                Toast.LENGTH_LONG,
            ).show()
            return
        }

        val appWidgetManager = AppWidgetManager.getInstance(this)
        // Some launchers do not support pinning, and the request would fail there, so the user is
        // told instead.
        if (!appWidgetManager.isRequestPinAppWidgetSupported) {
            Toast.makeText(this, getString(R.string.widget_launcher_not_supported), Toast.LENGTH_SHORT).show()
            return
        }

        // The enum's flag picks the path: Glance entries get a bitmap preview and extras, BigText
        // entries go through providerClass with no preview.
        if (widgetType.isGlanceWidget) {
            requestPinGlanceWidget(widgetType, themeType, bitmap)
        } else {
            requestPinRemoteViewsWidget(widgetType)
        }
    }

    private fun requestPinGlanceWidget(widgetType: WidgetType, themeType: String = "photo", bitmap: Bitmap?) {
        // Only the two outfit types get their own class name, and all four weather types share
        // "weather". The receiver reads this extra together with the theme from the broadcast.
        val widgetClassName = when (widgetType) {
            WidgetType.OUTFIT_A -> "outfit_a"
            WidgetType.OUTFIT_B -> "outfit_b"
            else -> "weather"
        }

        val receiverIntent = Intent(this, GlancePinnedWidgetReceiver::class.java).apply {
            action = "com.calretix.app.weather.GLANCE_WIDGET_PINNED"
            putExtra("widget_class", widgetClassName)
            putExtra("how_to_install", "app_install")
            putExtra("theme_type", themeType)
        }
        // The request code is ordinal + 100 (WEATHER_2x2 → 101), which keeps it apart from the
        // RemoteViews path's codes 0–9. FLAG_UPDATE_CURRENT means a later request for the same
        // type replaces the extras, including theme_type.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            widgetType.ordinal + 100,
            receiverIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // This mapping repeats WidgetType.providerClass for the Glance entries, so changing a
        // receiver means updating both places. The fallback covers only the non-Glance types,
        // which requestPinWidget does not route here.
        val receiverClass = when (widgetType) {
            WidgetType.WEATHER_2x1 -> Weather2x1GlanceReceiver::class.java
            WidgetType.WEATHER_2x2 -> Weather2x2GlanceReceiver::class.java
            WidgetType.WEATHER_4x1 -> Weather4x1GlanceReceiver::class.java
            WidgetType.WEATHER_4x2 -> Weather4x2GlanceReceiver::class.java
            WidgetType.OUTFIT_A -> OutfitTypeAGlanceReceiver::class.java
            WidgetType.OUTFIT_B -> OutfitTypeBGlanceReceiver::class.java
            else -> Weather2x2GlanceReceiver::class.java
        }

        try {
            // The screen's rendered bitmap is wrapped in a RemoteViews and passed as
            // EXTRA_APPWIDGET_PREVIEW, which the launcher may show in its add-widget dialog.
            val previewLayoutId = R.layout.widget_bitmap_preview
            val preview = RemoteViews(packageName, previewLayoutId)
            preview.setImageViewBitmap(R.id.preview_image, bitmap)

            val componentName = ComponentName(this, receiverClass)
            val previewWidgets = Bundle()
            previewWidgets.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, preview)

            val success = AppWidgetManager.getInstance(this).requestPinAppWidget(
                componentName,
                previewWidgets,
                pendingIntent,
            )

            // A false return means the launcher declined the request, which is reported separately
            // from a thrown exception.
            if (!success) {
                Toast.makeText(this, getString(R.string.widget_add_failed), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any failure while building the preview or requesting the pin is logged, and the
            // exception message is shown to the user.
            Log.e("WidgetInstall", "[PIN] Error: ${e.message}", e)
            Toast.makeText(this, getString(R.string.widget_add_error) + ": ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestPinRemoteViewsWidget(widgetType: WidgetType) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val componentName = ComponentName(this, widgetType.providerClass)

        val callbackIntent = Intent(this, PinnedAppWidgetReceiver::class.java).apply {
            action = "com.calretix.app.weather.WIDGET_PINNED"
        }
        // The request code is the bare ordinal (BIGTEXT_2x2_CLOCK → 6). The callback intent
        // carries only its action, with no widget class or theme extras.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            widgetType.ordinal,
            callbackIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
    }

    private fun openOldWidgetScreen() {
        // The legacy widget screen opens in a new task with a flag telling it that it came from
        // this guide. This activity is not finished, so it stays behind.
        startActivity(
            Intent(this, W_WidgetActivity::class.java).apply {
                putExtra("comeToWidgetGuide", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }
}
