/*
 * Renders big-text weather widgets and reacts to widget broadcasts, with subclasses supplying the
 * widget type, the three layout ids, the clock flag and the size. For each widget id, onUpdate
 * first seeds a location and a default theme if none is stored, then updateWidget picks one of
 * three layouts: skeleton, error or the full weather view. State is shared per widget id through
 * WidgetDataManager and several SharedPreference classes, and updateWidget reads it fresh on every
 * pass. Both refresh paths, the custom action and first-widget setup, only flag loading and
 * schedule the location-then-widget worker.
 */
package com.calretix.app.weather.widget.bigtext

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WeatherColorAPI
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberOfWidgets_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.common.GlanceWidgetUpdater
import com.calretix.app.weather.widget.glance.common.WidgetWarningChecker
import com.calretix.app.weather.widget.glance.common.WidgetWarningType
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.common.config.WidgetFavoriteListActivity
import com.calretix.app.weather.widget.shared_preference.BigTextWidgetConfig_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

/**
 * 빅텍스트 위젯 기본 Provider.
 * 2x2, 4x1 등 크기별로 확장.
 *
 * 빅텍스트 위젯:
 * - 현재 온도 / 최고최저 / 날씨 아이콘 크게 표시
 * - Dynamic Color: 날씨 코드에 따른 배경색
 */
abstract class BaseBigTextProvider : AppWidgetProvider() {

    /**
     * Static entry points so other code can force a redraw without holding a provider instance.
     */
    companion object {
        // 새로고침 액션
        const val ACTION_REFRESH_WITH_LOADING = "com.calretix.app.weather.widget.bigtext.ACTION_REFRESH_WITH_LOADING"

        /**
         * 위젯 타입별 업데이트 Intent 전송
         */
        fun updateAllWidgets(context: Context, widgetType: Int) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Any widget type other than the four big-text constants returns without sending a
            // broadcast.
            val providerClass = when (widgetType) {
                WidgetConst.WIDGET_BIGTEXT_2X2_CLOCK -> BigText2x2ClockProvider::class.java
                WidgetConst.WIDGET_BIGTEXT_2X2_NO_CLOCK -> BigText2x2NoClockProvider::class.java
                WidgetConst.WIDGET_BIGTEXT_4X1_CLOCK -> BigText4x1ClockProvider::class.java
                WidgetConst.WIDGET_BIGTEXT_4X1_NO_CLOCK -> BigText4x1NoClockProvider::class.java
                else -> return
            }
            // An explicit ACTION_APPWIDGET_UPDATE carrying every placed id of that provider makes
            // AppWidgetProvider dispatch onUpdate for those ids; with none placed the array is
            // empty and no per-widget work follows.
            val intent = Intent(context, providerClass).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetManager.getAppWidgetIds(ComponentName(context, providerClass))
                )
            }
            context.sendBroadcast(intent)
        }

        /**
         * 모든 빅텍스트 위젯 업데이트
         */
        fun updateAllBigTextWidgets(context: Context) {
            // One broadcast per concrete variant, so each provider only receives its own ids.
            updateAllWidgets(context, WidgetConst.WIDGET_BIGTEXT_2X2_CLOCK)
            updateAllWidgets(context, WidgetConst.WIDGET_BIGTEXT_2X2_NO_CLOCK)
            updateAllWidgets(context, WidgetConst.WIDGET_BIGTEXT_4X1_CLOCK)
            updateAllWidgets(context, WidgetConst.WIDGET_BIGTEXT_4X1_NO_CLOCK)
        }
    }

    /**
     * 위젯 타입 반환 (서브클래스에서 구현)
     */
    abstract fun getWidgetType(): Int

    /**
     * 레이아웃 리소스 ID 반환 (서브클래스에서 구현)
     */
    abstract fun getLayoutResId(): Int

    /**
     * 스켈레톤 레이아웃 리소스 ID 반환 (서브클래스에서 구현)
     */
    abstract fun getSkeletonLayoutResId(): Int

    /**
     * 에러 레이아웃 리소스 ID 반환 (서브클래스에서 구현)
     */
    abstract fun getErrorLayoutResId(): Int

    /**
     * 현재 시간 표시 여부 (서브클래스에서 구현)
     */
    abstract val hasClock: Boolean

    /**
     * 4x1 위젯 여부 (서브클래스에서 구현)
     */
    abstract fun is4x1(): Boolean

    // ===== 라이프사이클 콜백 =====

    override fun onReceive(context: Context, intent: Intent) {
        // The custom action is consumed before super, so AppWidgetProvider's dispatch never sees
        // it. The ids extra that showError attaches is not read here; the loading flag and the
        // worker are not tied to one widget.
        if (intent.action == ACTION_REFRESH_WITH_LOADING) {
            // 위젯의 로딩 상태 먼저 업데이트 후 업데이트 작업 예약
            GlanceWidgetUpdater.setLoadingState(context, true)
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
            return
        }
        super.onReceive(context, intent)
    }

    /**
     * The context parameter is nullable in this override, so a null context skips both the
     * analytics flag and the scheduling.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.let {
            WeatherAnalyticsAPI.setUserProperty(it, "widget_on", "true")
            // 위치 + 날씨 업데이트 작업 예약 (첫 위젯 추가 시)
            WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(it)
        }
    }

    /**
     * Removes the stored widget data and the big-text config for each deleted id; with a null
     * context the config deletion is skipped.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        DLog.d("BaseBigTextProvider onDeleted ${appWidgetIds.joinToString()}")
        appWidgetIds.forEach { widgetId ->
            WidgetDataManager.deleteWidgetData(context, widgetId)
            context?.let {
                BigTextWidgetConfig_SharedPreference(it).deleteConfig(widgetId)
            }
        }
        // Runs after the loop, so the recount sees every removal from this call.
        NumberOfWidgets_SharedPreference.set(context)
    }

    /**
     * Clears all widget data, not per id, and marks the analytics property off.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        DLog.d("BaseBigTextProvider onDisabled")
        WidgetDataManager.clearWidgetData(context)
        context?.let {
            WeatherAnalyticsAPI.setUserProperty(it, "widget_on", "false")
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        DLog.d("BaseBigTextProvider onUpdate ${appWidgetIds.joinToString()}")

        // Each widget is seeded only if it has no favorite yet, then always redrawn in the same
        // pass.
        appWidgetIds.forEach { appWidgetId ->
            val widgetData = WidgetDataManager.getWidgetData(context, appWidgetId)

            // The data read here is not reused: updateWidget reads it again, so a favorite stored
            // by initializeWidget is already visible to it.
            if (widgetData.widgetFavorite == null) {
                initializeWidget(context, appWidgetId)
            }

            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    // ===== 위젯 초기화 =====

    private fun initializeWidget(context: Context, appWidgetId: Int) {
        // When fine location is granted, the widget gets a placeholder favorite with empty strings
        // and 0.0 coordinates. Otherwise it falls back to the first fixed favorite.
        val favorite = if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Favorite(
                true,
                "",
                "",
                0.0,
                0.0
            )
        } else {
            FavoriteAPI.getFixedFavorites(context).firstOrNull()
                ?: run {
                    DLog.d("BigText: 즐겨찾기 없음, GPS 권한 없음")
                    // This return leaves initializeWidget itself, so nothing is stored and
                    // updateWidget then shows the skeleton for this id.
                    return
                }
        }

        // Stores the favorite and widget type before the config defaults, so both exist when
        // updateWidget runs next.
        WidgetDataManager.addWidgets_favoriteAndType(
            context, appWidgetId, favorite, getWidgetType()
        )
        // 설정 기본값 저장
        val config = BigTextWidgetConfig_SharedPreference(context)
        // These defaults are exactly what updateWidget reads back through getTheme and
        // getShowBackground.
        config.saveTheme(appWidgetId, ThemeType.WEATHER)
        config.saveShowBackground(appWidgetId, true)
        // 위치 갱신 + 날씨 업데이트 체인을 백그라운드에서 실행
        WorkManagerSetterAndCanceller().scheduleLocationThenWidgetUpdateWorker(context)
        DLog.d("BigText: 위젯 초기화 완료 - GPS=${favorite.isGpsLocation}")
    }

    // ===== 위젯 업데이트 =====

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        showProgress: Boolean = false
    ) {
        // Checks run in a fixed priority: a missing favorite gives the skeleton, a warning gives
        // the error layout, missing server data gives the skeleton, and only then is the full view
        // drawn.
        val widgetData = WidgetDataManager.getWidgetData(context, appWidgetId)
        val favorite = widgetData.widgetFavorite

        // A widget whose seeding failed, with no permission and no fixed favorite, lands here on
        // every update.
        if (favorite == null) {
            showSkeleton(context, appWidgetManager, appWidgetId)
            return
        }

        // 일일 활성 위젯 추적
        val widgetTypeStringForTracking = when {
            // The 4x1 variants report tracking names ending in 4x2. setClickListener uses the same
            // mapping, so change both together.
            is4x1() && hasClock -> "bigtext_4x2_clock"
            is4x1() && !hasClock -> "bigtext_4x2"
            !is4x1() && hasClock -> "bigtext_2x2_clock"
            else -> "bigtext_2x2"
        }
        AlwaysDisplayedElementDailyTracking_SharedPreference(context)
            .setDailyActiveBigTextWidgetTracking(context, widgetTypeStringForTracking, favorite.isGpsLocation)

        // 에러 체크
        val hasBeenMoreThanTwoHours = WidgetUpdateTime_SharedPreference(context)
            .hasBeenMoreThanTwoHoursSinceLastUpdate(context)

        // hasNetworkError is always false here, so only the other checks can produce a warning.
        val warningType = WidgetWarningChecker.checkWarning(
            context = context,
            isGpsLocation = favorite.isGpsLocation,
            hasNetworkError = false,
            hasStaleData = hasBeenMoreThanTwoHours
        )

        // A warning wins even when server data is present, so stale or restricted widgets show the
        // error layout instead of old numbers.
        if (warningType != null) {
            showError(context, appWidgetManager, appWidgetId, warningType, showProgress)
            return
        }

        // 서버 데이터 확인
        val displayData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        // Reaching this point means a favorite exists but no data has been stored for this id yet.
        if (displayData == null) {
            showSkeleton(context, appWidgetManager, appWidgetId)
            return
        }

        // A fresh RemoteViews replaces the whole widget on updateAppWidget. Every view state must
        // therefore be set explicitly, which is why both branches below set both visibilities.
        val views = RemoteViews(context.packageName, getLayoutResId())

        // 설정 읽기
        val config = BigTextWidgetConfig_SharedPreference(context)
        val themeType = config.getTheme(appWidgetId)
        val showBackground = config.getShowBackground(appWidgetId)

        // 날씨 데이터
        val weatherResponse = displayData.weatherData
        val weatherData = weatherResponse?.data?.dailyForecast
        val currentCondition = weatherResponse?.data?.currentCondition
        // With no current condition, icon number 1 is used for both the icon and the weather
        // background.
        val weatherIcon = currentCondition?.iconNumber ?: 1

        // 배경 설정
        applyBackground(context, views, themeType, showBackground, weatherIcon)

        // 텍스트 색상 결정
        val isLightTheme = (themeType == ThemeType.LIGHT && showBackground)
        // Dark text is used only for the LIGHT theme with its background shown. LIGHT with
        // showBackground false gives isLightTheme false, so the text is white over whatever lies
        // behind the widget.
        val textColor = if (isLightTheme) Color.parseColor("#33373B") else Color.WHITE
        // #B3FFFFFF is white at alpha 0xB3, which is 179 of 255, about 70% opacity.
        val subTextColor = if (isLightTheme) Color.parseColor("#B0B4B8") else Color.parseColor("#B3FFFFFF")

        // 날씨 아이콘 (진행 중이면 숨기고 로딩 표시)
        if (showProgress) {
            // INVISIBLE keeps the icon's space so the layout does not shift while the spinner
            // shows.
            views.setViewVisibility(R.id.weatherIcon, View.INVISIBLE)
            views.setViewVisibility(R.id.loadingProgress, View.VISIBLE)
        } else {
            views.setImageViewResource(
                R.id.weatherIcon,
                WeatherAPI.getWidgetWeatherIcon(context, weatherIcon)
            )
            views.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
            views.setViewVisibility(R.id.loadingProgress, View.GONE)
        }

        // GPS 아이콘
        if (favorite.isGpsLocation) {
            // The GPS marker switches to gray only in the light case, matching the text colors.
            views.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
            views.setImageViewResource(
                R.id.isGpsLocationIcon,
                if (isLightTheme) R.drawable.ic_widget_gps_gray
                else R.drawable.ic_widget_gps_white
            )
        } else {
            views.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
        }

        // 지역명
        val locationName = displayData.locationInformation?.let {
            // The name comes first from the server's location information, shortened, then from
            // the favorite's displayName, then from an empty string.
            ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(it)
        } ?: favorite.displayName ?: ""
        views.setTextViewText(R.id.locationName, locationName)

        // 지역명 색상
        views.setTextColor(R.id.locationName, subTextColor)

        // 현재 온도
        val currentTemp = currentCondition?.temperature ?: 0
        // A missing temperature renders as "0°" rather than hiding the view.
        views.setTextViewText(R.id.temperature, "${currentTemp}°")
        views.setTextColor(R.id.temperature, textColor)

        // 시계 없는 4x1 위젯에서만 High/Low 표시
        if (is4x1() && !hasClock) {
            // 4x1 타입
            val tempHigh = weatherData?.temperatureMax?.getOrNull(0) ?: 0
            // Index 0 of the daily max and min arrays is used; empty or missing arrays give
            // "0°/0°".
            val tempLow = weatherData?.temperatureMin?.getOrNull(0) ?: 0
            views.setTextViewText(R.id.temperatureHighLow, "${tempHigh}°/${tempLow}°")
            views.setTextColor(R.id.temperatureHighLow, textColor)
            // High/Low 라벨 색상
            try {
                views.setTextColor(R.id.highLowLabel, subTextColor)
            } catch (_: Exception) {}
        }

        // 시각 (시계 있는 경우)
        if (hasClock) {
            try {
                views.setTextColor(R.id.unitOfAmPm, subTextColor)
                views.setTextColor(R.id.currentTimeText, textColor)
            } catch (_: Exception) {}
        }

        // The whole-widget click is attached before the single updateAppWidget call that pushes
        // everything.
        setClickListener(context, views)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    // ===== 배경 설정 =====

    private fun applyBackground(
        context: Context,
        remoteViews: RemoteViews,
        themeType: ThemeType,
        showBackground: Boolean,
        iconNumber: Int
    ) {
        // With the background hidden, no drawable is set and the theme is ignored here.
        if (!showBackground) {
            remoteViews.setViewVisibility(R.id.widgetBackground, View.GONE)
            return
        }

        remoteViews.setViewVisibility(R.id.widgetBackground, View.VISIBLE)

        when (themeType) {
            // WEATHER picks a color drawable from the icon number, while PHOTO also passes "4x1"
            // or "2x2" to get a photo sized for this variant.
            ThemeType.WEATHER -> {
                remoteViews.setImageViewResource(
                    R.id.widgetBackground,
                    WeatherColorAPI.getBackgroundDrawable(iconNumber)
                )
            }
            ThemeType.PHOTO -> {
                // 빅텍스트 위젯 타입에 맞는 photo 파일 선택
                val widgetTypeSize = if (is4x1()) "4x1" else "2x2"
                remoteViews.setImageViewResource(
                    R.id.widgetBackground,
                    WeatherColorAPI.getWeatherPhotoBackgroundDrawable(context,iconNumber,widgetTypeSize)
                )
            }
            // DARK and LIGHT use fixed drawables that do not change with the weather.
            ThemeType.DARK -> {
                remoteViews.setImageViewResource(
                    R.id.widgetBackground,
                    R.drawable.bg_bigtext_dark
                )
            }
            ThemeType.LIGHT -> {
                remoteViews.setImageViewResource(
                    R.id.widgetBackground,
                    R.drawable.bg_bigtext_light
                )
            }
        }
    }

    // ===== 스켈레톤 =====

    private fun showSkeleton(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // The skeleton still opens the app on tap, since it gets the same click listener.
        val views = RemoteViews(context.packageName, getSkeletonLayoutResId())
        setClickListener(context, views)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    // ===== 에러 처리 =====

    fun updateWidgetWithWarning(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        warningType: WidgetWarningType,
        showProgress: Boolean = false
    ) {
        // Public entry that shows the error layout directly, without the favorite, staleness or
        // data checks in updateWidget.
        showError(context, appWidgetManager, appWidgetId, warningType, showProgress)
    }

    private fun showError(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        warningType: WidgetWarningType,
        showProgress: Boolean
    ) {
        // Both branches below set icon and spinner visibility identically; they differ only in
        // whether the action button is shown and wired.
        val views = RemoteViews(context.packageName, getErrorLayoutResId())

        views.setTextViewText(R.id.errorLine1, warningType.getLine1(context))
        views.setTextViewText(R.id.errorLine2, warningType.getLine2(context))

        // NETWORK_ERROR인 경우 actionButton 숨김
        if (warningType == WidgetWarningType.NETWORK_ERROR) {
            // 진행 중이면 경고 아이콘 숨기고 로딩 표시
            if (showProgress) {
                // NETWORK_ERROR offers no action button, leaving only the refresh button.
                views.setViewVisibility(R.id.warningIcon, View.GONE)
                views.setViewVisibility(R.id.loadingProgress, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.warningIcon, View.VISIBLE)
                views.setViewVisibility(R.id.loadingProgress, View.GONE)
            }

            views.setViewVisibility(R.id.actionButton, View.GONE)
            views.setViewVisibility(R.id.buttonSpace, View.GONE)
        } else {
            // NETWORK_ERROR가 아닌 경우: actionButton 표시
            // 진행 중이면 경고 아이콘 숨기고 로딩 표시
            if (showProgress) {
                views.setViewVisibility(R.id.warningIcon, View.GONE)
                views.setViewVisibility(R.id.loadingProgress, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.warningIcon, View.VISIBLE)
                views.setViewVisibility(R.id.loadingProgress, View.GONE)
            }

            views.setViewVisibility(R.id.actionButton, View.VISIBLE)
            views.setViewVisibility(R.id.buttonSpace, View.VISIBLE)

            val buttonText = warningType.getButtonText(context)
            views.setTextViewText(R.id.actionButton, buttonText)

            val actionIntent = getActionIntent(context, warningType, appWidgetId)
            // The request code is offset by the widget id so each widget keeps its own
            // PendingIntent under FLAG_UPDATE_CURRENT; widget 7 uses 1007.
            views.setOnClickPendingIntent(
                R.id.actionButton,
                PendingIntent.getActivity(
                    context,
                    appWidgetId + 1000,
                    actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        // refreshButton 설정 (모든 타입 공통)
        views.setViewVisibility(R.id.refreshButton, View.VISIBLE)
        // this::class.java is the concrete subclass, so the refresh broadcast returns to this same
        // provider's onReceive.
        val refreshIntent = Intent(context, this::class.java).apply {
            action = ACTION_REFRESH_WITH_LOADING
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }
        // The 2000 offset keeps this request code apart from the action button's; widget 7 uses
        // 2007.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            context,
            appWidgetId + 2000,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.refreshButton, refreshPendingIntent)

        // The root click is set after the buttons, which keep their own PendingIntents.
        setClickListener(context, views)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    // ===== 인텐트 =====

    private fun getActionIntent(context: Context, warningType: WidgetWarningType, appWidgetId: Int): Intent {
        // The when over WidgetWarningType is exhaustive, so adding a value to it requires a branch
        // here.
        return when (warningType) {
            WidgetWarningType.BATTERY_OPTIMIZATION -> {
                // The package URI targets the settings screens at this app rather than the general
                // list.
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
            }
            WidgetWarningType.DATA_SAVER -> {
                Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
            }
            WidgetWarningType.RESTRICT_BACKGROUND -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
            }
            WidgetWarningType.GPS_SERVICE_OFF -> {
                // Location settings are global, so no package URI is attached.
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            }
            WidgetWarningType.REMOVED_FAVORITE -> {
                // The picker receives the widget id under "extra_widget_id". NEW_TASK is set
                // because the launch comes from a widget, not from an activity.
                Intent(context, WidgetFavoriteListActivity::class.java).apply {
                    putExtra("extra_widget_id", appWidgetId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // showError never asks for this case, since NETWORK_ERROR takes the branch without a
            // button, but the when must still cover it.
            WidgetWarningType.NETWORK_ERROR -> {
                Intent(context, MainActivity::class.java).apply {
                    action = "comeToWidgetClick"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        }
    }

    // ===== 클릭 리스너 =====

    private fun setClickListener(context: Context, remoteViews: RemoteViews) {
        val widgetTypeString = when {
            is4x1() && hasClock -> "bigtext_4x2_clock"
            is4x1() && !hasClock -> "bigtext_4x2"
            !is4x1() && hasClock -> "bigtext_2x2_clock"
            else -> "bigtext_2x2"
        }

        // A tap clears the task and opens MainActivity at page 0, with the tracking name as
        // widget_type.
        val intent = Intent(context.applicationContext, MainActivity::class.java).apply {
            action = "comeToWidgetClick"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("pageIndexFromWidget", 0)
            putExtra("widget_type", widgetTypeString)
        }

        // The flags come from MainActivity.getFlag applied to FLAG_UPDATE_CURRENT, and request
        // code 0 is used for every big-text widget.
        val pendingIntent = PendingIntent.getActivity(
            context.applicationContext,
            0,
            intent,
            MainActivity.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // The listener is bound to R.id.widgetLayout, so that id must exist in the main, skeleton
        // and error layouts.
        remoteViews.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent)
    }
}
