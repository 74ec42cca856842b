/*
 * Pushes new state and redraws to the weather, outfit and BigText home-screen widgets from one
 * object. Most non-suspend entry points launch on a shared IO scope and return at once, while
 * updateFromWorker and setFavoriteRemovedState suspend in the caller's coroutine. Glance widgets
 * are handled in two steps: first the per-widget Preferences state is edited through a state
 * definition, then update is called so the widget recomposes from that state. BigText widgets are
 * plain AppWidget providers that are instantiated and asked to redraw themselves. Errors are
 * caught per step and logged, so one failing widget or widget family usually does not stop the
 * others.
 */
package com.calretix.app.weather.widget.glance.common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.google.gson.Gson
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.bigtext.BaseBigTextProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2NoClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1NoClockProvider
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceReceiver
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceReceiver
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget
import com.calretix.app.weather.widget.glance.weather.Weather2x1GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather2x2GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather4x1GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.Weather4x2GlanceReceiver
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceWidget
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Glance 위젯 UI 업데이트를 일괄 처리하는 유틸리티
 *
 * 로딩 상태, 에러 상태, 전체 위젯 새로고침 등 여러 위젯 타입에
 * 영향을 주는 업데이트를 단일 진입점으로 통합합니다.
 */
object GlanceWidgetUpdater {

    /**
     * Every launch on this scope returns to the caller at once with no completion signal, so two
     * calls made back to back may run at the same time on IO threads. The scope is never cancelled
     * in this object.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)
    /**
     * One Gson instance is shared across all launches. It turns ResponseData and Favorite into the
     * JSON string keys of both state definitions.
     */
    internal val gson = Gson()

    // 위젯 타입별 Receiver/Provider 목록
    internal val weatherReceivers = listOf(
        Weather2x1GlanceReceiver::class.java,
        Weather2x2GlanceReceiver::class.java,
        Weather4x1GlanceReceiver::class.java,
        Weather4x2GlanceReceiver::class.java
    )

    /**
     * These are receiver classes, not widget classes. They become ComponentNames to ask
     * AppWidgetManager for placed widget ids, and updateAllGlanceWidgets maps each one to its
     * widget class by hand.
     */
    internal val outfitReceivers = listOf(
        OutfitTypeAGlanceReceiver::class.java,
        OutfitTypeBGlanceReceiver::class.java
    )

    /**
     * Each class here needs a no-argument constructor and must extend BaseBigTextProvider, because
     * setStaleDataWarning creates instances by reflection and casts them.
     */
    internal val bigTextProviders = listOf(
        BigText2x2ClockProvider::class.java,
        BigText2x2NoClockProvider::class.java,
        BigText4x1ClockProvider::class.java,
        BigText4x1NoClockProvider::class.java
    )

    /**
     * 모든 Glance 위젯의 로딩 상태를 설정
     * @param isLoading true: 로딩 표시, false: 로딩 해제
     */
    fun setLoadingState(context: Context, isLoading: Boolean) {
        // Only the IS_LOADING key changes; the rest of the saved state is kept.
        scope.launch {
            try {
                val manager = GlanceAppWidgetManager(context)
                // State is written before update() on each id, so the recomposition that update
                // starts reads the new loading value. One try wraps the whole pass, so a failure
                // on any id stops the remaining ids and widget types.
                manager.getGlanceIds(WeatherGlanceWidget::class.java).forEach { glanceId ->
                    updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId, WeatherLoadingTransform(isLoading))
                    WeatherGlanceWidget().update(context, glanceId)
                }
                // Both outfit types share OutfitGlanceStateDefinition and the same key.
                manager.getGlanceIds(OutfitTypeAGlanceWidget::class.java).forEach { glanceId ->
                    updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId, OutfitLoadingTransform(isLoading))
                    OutfitTypeAGlanceWidget().update(context, glanceId)
                }
                manager.getGlanceIds(OutfitTypeBGlanceWidget::class.java).forEach { glanceId ->
                    updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId, OutfitLoadingTransform(isLoading))
                    OutfitTypeBGlanceWidget().update(context, glanceId)
                }
                DLog.d("GlanceWidgetUpdater: 로딩 상태 업데이트 완료 (isLoading=$isLoading)")
            } catch (e: Exception) {
                DLog.e("GlanceWidgetUpdater: 로딩 상태 업데이트 실패 - ${e.message}")
            }
        }
    }

    /**
     * 모든 Glance 위젯에 stale 경고 표시를 설정한다.
     */
    fun setStaleDataWarning(context: Context, isStale: Boolean) {
        scope.launch {
            try {
                val manager = GlanceAppWidgetManager(context)
                manager.getGlanceIds(WeatherGlanceWidget::class.java).forEach { glanceId ->
                    updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId, WeatherStaleDataTransform(isStale))
                    WeatherGlanceWidget().update(context, glanceId)
                }
                (manager.getGlanceIds(OutfitTypeAGlanceWidget::class.java) + manager.getGlanceIds(OutfitTypeBGlanceWidget::class.java)).forEach { glanceId ->
                    updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { staleDataWarningEdit(isStale, it) }
                    // The ids of both outfit types are mixed in one list, so the owning widget
                    // class is not known here. Both classes are asked to redraw each id, and an
                    // exception from either is dropped so the loop keeps going.
                    try { OutfitTypeAGlanceWidget().update(context, glanceId) } catch (e: Exception) {}
                    try { OutfitTypeBGlanceWidget().update(context, glanceId) } catch (e: Exception) {}
                }
                DLog.d("GlanceWidgetUpdater: staleData 업데이트 완료 (isStaleData=$isStale)")
            } catch (e: Exception) {
                DLog.e("GlanceWidgetUpdater: staleData 업데이트 실패 - ${e.message}")
            }

            // This sits outside the Glance try, so BigText widgets are still redrawn when the
            // weather pass fails. BigText widgets judge staleness themselves, so they are only redrawn.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Each provider class gets its own try. A reflection or redraw failure in one BigText
            // size still lets the other sizes be redrawn.
            bigTextProviders.forEach { providerClass ->
                try {
                    // When no widget of this provider is placed, the id array is empty and nothing
                    // is instantiated.
                    for (widgetId in appWidgetManager.getAppWidgetIds(ComponentName(context, providerClass))) {
                        (providerClass.getDeclaredConstructor().newInstance() as BaseBigTextProvider)
                            .updateWidget(context, appWidgetManager, widgetId, false)
                    }
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: ${providerClass.simpleName} staleData 저장 실패 - ${e.message}")
                }
            }
        }
    }

    /**
     * 모든 Glance 위젯(Weather, Outfit)을 일괄 업데이트한다.
     */
    fun updateAllGlanceWidgets(context: Context) {
        scope.launch {
            try {
                val manager = GlanceAppWidgetManager(context)

                // The clear is tried first. Its failure is only logged and does not stop the
                // redraws below.
                try { WidgetDataManager.clearWidgetData(context) } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: clearWidgetData 실패 - ${e.message}")
                }

                // Weather widgets get fresh state from WidgetDataFromServer_SharedPreference
                // before they are redrawn. The outfit widgets below are only redrawn from the
                // state they already hold.
                updateWeatherGlanceWidgets(context, manager)
                outfitReceivers.forEach { receiverClass ->
                    try {
                        // The when has no else branch, so a receiver in outfitReceivers without a
                        // matching branch is passed over with no update.
                        when (receiverClass) {
                            OutfitTypeAGlanceReceiver::class.java ->
                                manager.getGlanceIds(OutfitTypeAGlanceWidget::class.java).forEach { glanceId ->
                                    OutfitTypeAGlanceWidget().update(context, glanceId)
                                }
                            OutfitTypeBGlanceReceiver::class.java ->
                                manager.getGlanceIds(OutfitTypeBGlanceWidget::class.java).forEach { glanceId ->
                                    OutfitTypeBGlanceWidget().update(context, glanceId)
                                }
                        }
                    } catch (e: Exception) {
                        // A failure in one outfit type is logged at debug level, not error, and
                        // the loop goes on to the next type.
                        DLog.d("GlanceWidgetUpdater: ${receiverClass.simpleName} 업데이트 스킵 - ${e.message}")
                    }
                }

                DLog.d("GlanceWidgetUpdater: 전체 위젯 업데이트 완료")
            } catch (e: Exception) {
                DLog.e("GlanceWidgetUpdater: 전체 위젯 업데이트 실패 - ${e.message}")
            }
        }
    }

    /**
     * Outfit 위젯 UI 갱신을 WorkManager로 예약
     */
    @Deprecated("Use WorkManagerSetterAndCanceller().scheduleOutfitWidgetUpdateWorker() instead")
    fun refreshOutfitWidgetsUI(context: Context) {
        // This schedules work instead of redrawing directly, so the outfit widgets change only
        // when WorkManager runs that worker.
        WorkManagerSetterAndCanceller().scheduleOutfitWidgetUpdateWorker(context)
    }

    /**
     * 전체 위젯 UI를 최신 상태로 새로 고침
     */
    fun refreshAllWidgetsUI(context: Context) {
        scope.launch {
            try {
                val manager = GlanceAppWidgetManager(context)
                // One WeatherGlanceWidget instance is reused for every id. Nothing is written to
                // state here, so each widget only recomposes from the state it already stores.
                val weatherWidget = WeatherGlanceWidget()
                try {
                    val ids = manager.getGlanceIds(WeatherGlanceWidget::class.java)
                    for (id in ids) weatherWidget.update(context, id)
                } catch (e: Exception) {
                    DLog.e("GlanceWidgetUpdater: 위젯 업데이트 실패 - ${e.message}")
                }
                // Each widget family has its own try, so a failure in one still lets the next be
                // redrawn. Outfit failures are dropped without a log line.
                try {
                    for (id in manager.getGlanceIds(OutfitTypeAGlanceWidget::class.java)) {
                        OutfitTypeAGlanceWidget().update(context, id)
                    }
                } catch (_: Exception) {}
                try {
                    for (id in manager.getGlanceIds(OutfitTypeBGlanceWidget::class.java)) {
                        OutfitTypeBGlanceWidget().update(context, id)
                    }
                } catch (_: Exception) {}

                DLog.d("GlanceWidgetUpdater: 전체 UI 새로고침 예약/실행 완료")
            } catch (e: Exception) {
                DLog.e("GlanceWidgetUpdater: UI 새로고침 실패 - ${e.message}")
            }
        }
    }

    /**
     * Worker용: widgetDataMap 데이터로 Weather, Outfit, BigText 위젯을 순서대로 렌더링
     */
    suspend fun updateFromWorker(context: Context, widgetDataMap: Map<Int, ResponseData>) {
        // This runs in the caller's coroutine rather than on scope, so the worker waits until
        // every widget has been handled. The order is weather, then outfit, then BigText.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // These ids are AppWidgetManager ints, the same keys as widgetDataMap, and each helper
            // turns them into a GlanceId itself. For example, with widgetDataMap holding only 12
            // and weather ids [12, 15], widget 12 is updated and 15 is skipped.
            val weatherGlanceIds = weatherReceivers.flatMap { cls ->
                appWidgetManager.getAppWidgetIds(ComponentName(context, cls)).toList()
            }
            // Each per-widget helper catches its own errors, so one bad widget does not break the
            // loop. The outer catch sees failures from the id lookups.
            for (glanceId in weatherGlanceIds) {
                updateSingleWeatherWidgetFromWorker(context, glanceId, widgetDataMap)
            }

            val outfitGlanceIds = outfitReceivers.flatMap { cls ->
                appWidgetManager.getAppWidgetIds(ComponentName(context, cls)).toList()
            }
            for (glanceId in outfitGlanceIds) {
                updateSingleOutfitWidgetFromWorker(context, glanceId, widgetDataMap)
            }

            val bigTextGlanceIds = bigTextProviders.flatMap { cls ->
                appWidgetManager.getAppWidgetIds(ComponentName(context, cls)).toList()
            }
            for (glanceId in bigTextGlanceIds) {
                updateSingleBigTextWidgetFromWorker(context, appWidgetManager, glanceId, widgetDataMap)
            }

        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: updateFromWorker 실패 - ${e.message}")
        }
    }

    /**
     * 단일 Weather 데스크탑 위젯 Glance UI 업데이트 (Worker용)
     */
    private suspend fun updateSingleWeatherWidgetFromWorker(
        context: Context,
        glanceWidgetId: Int,
        widgetDataMap: Map<Int, ResponseData>
    ) {
        try {
            // A widget with no entry in the map is left as it is, including its removed-favorite
            // flag.
            val glanceData = widgetDataMap[glanceWidgetId] ?: return
            // The false argument is a Boolean, so this resolves to the private overload that
            // resets IS_FAVORITE_REMOVED, not the public one keyed by widget type. It runs before
            // the data write, so a widget that has data again stops showing the removed state.
            // That overload calls update too, so the widget is redrawn twice.
            setFavoriteRemovedState(context, glanceWidgetId, false)
            updateWeatherGlanceWidget(context, glanceWidgetId, glanceData)
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: 위젯 $glanceWidgetId 업데이트 실패 - ${e.message}")
        }
    }

    /**
     * 날씨 Glance 위젯 상태 업데이트
     */
    fun updateWeatherGlanceWidgets(context: Context, appWidgetId: Int, responseData: ResponseData) {
        // This returns before the state is written. Callers that must wait for the write use the
        // suspend updateWeatherGlanceWidget instead.
        scope.launch {
            updateWeatherGlanceWidget(context, appWidgetId, responseData)
        }
    }

    /**
     * 단일 날씨 Glance 위젯 업데이트
     */
    internal suspend fun updateWeatherGlanceWidget(
        context: Context,
        appWidgetId: Int,
        responseData: ResponseData
    ) {
        try {
            val manager = GlanceAppWidgetManager(context)
            val glanceId = manager.getGlanceIdBy(appWidgetId)

            // Copying the current Preferences keeps every other key, such as the loading or
            // removed flags, and replaces only WEATHER_DATA_JSON.
            updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[WeatherGlanceStateDefinition.Keys.WEATHER_DATA_JSON] = gson.toJson(responseData)
                }
            }

            WeatherGlanceWidget().update(context, glanceId)
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: 위젯 $appWidgetId 업데이트 실패 - ${e.message}")
        }
    }

    /**
     * This reads each weather widget's saved ResponseData itself instead of taking a map, then
     * writes it and redraws. A widget with no saved data is skipped by continue and keeps its old
     * state.
     */
    internal suspend fun updateWeatherGlanceWidgets(context: Context, manager: GlanceAppWidgetManager) {
        val weatherGlanceWidget = WeatherGlanceWidget()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val weatherWidgetIds = weatherReceivers.flatMap { cls ->
            appWidgetManager.getAppWidgetIds(ComponentName(context, cls)).toList()
        }
        for (appWidgetId in weatherWidgetIds) {
            // The try is per widget, so a bad id only logs and the loop goes on.
            try {
                val responseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId) ?: continue
                val glanceId = manager.getGlanceIdBy(appWidgetId)
                updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[WeatherGlanceStateDefinition.Keys.WEATHER_DATA_JSON] = gson.toJson(responseData)
                    }
                }
                weatherGlanceWidget.update(context, glanceId)
            } catch (e: Exception) {
                DLog.e("GlanceWidgetUpdater: Error updating weather widget $appWidgetId - ${e.message}")
            }
        }
    }

    /**
     * 단일 Outfit 위젯 Glance UI 업데이트 (Worker용)
     */
    private suspend fun updateSingleOutfitWidgetFromWorker(
        context: Context,
        glanceWidgetId: Int,
        widgetDataMap: Map<Int, ResponseData>
    ) {
        try {
            val widgetData = WidgetDataManager.getWidgetData(context, glanceWidgetId)
            val widgetFavorite = widgetData?.widgetFavorite
            val glanceData = widgetDataMap[glanceWidgetId]
            // Both a stored favorite for this widget and a map entry are needed; if either is
            // missing, the widget is not touched. Unlike the weather path, IS_FAVORITE_REMOVED is
            // not reset here.
            if (widgetFavorite != null && glanceData != null) {
                updateOutfitGlanceWidget(context, glanceWidgetId, glanceData, widgetFavorite)
            }
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: Outfit 위젯 $glanceWidgetId 업데이트 실패 - ${e.message}")
        }
    }

    /**
     * Outfit Glance 위젯 업데이트
     */
    private suspend fun updateOutfitGlanceWidget(
        context: Context, 
        appWidgetId: Int, 
        responseData: ResponseData,
        favorite: Favorite? = null
    ) {
        try {
            val manager = GlanceAppWidgetManager(context)
            val glanceId = manager.getGlanceIdBy(appWidgetId)

            updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[OutfitGlanceStateDefinition.Keys.WEATHER_DATA_JSON] = gson.toJson(responseData)
                    // A null favorite leaves any FAVORITE_JSON already stored in place instead of
                    // removing it.
                    favorite?.let { this[OutfitGlanceStateDefinition.Keys.FAVORITE_JSON] = gson.toJson(it) }
                }
            }

            // 위젯 타입(A/B)과 무관하게 두 Glance 위젯 모두 갱신을 시도하고 실패는 무시
            try {
                OutfitTypeAGlanceWidget().update(context, glanceId)
            } catch (e: Exception) {}
            try {
                OutfitTypeBGlanceWidget().update(context, glanceId)
            } catch (e: Exception) {}
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: Outfit 위젯 $appWidgetId 업데이트 실패 - ${e.message}")
        }
    }

    /**
     * 단일 BigText 위젯 업데이트 (Worker용)
     */
    private fun updateSingleBigTextWidgetFromWorker(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
        widgetDataMap: Map<Int, ResponseData>
    ) {
        try {
            // The map entry is only checked for presence. The provider is not given this data and
            // redraws by its own means.
            widgetDataMap[widgetId] ?: return
            val providerInfo = appWidgetManager.getAppWidgetInfo(widgetId) ?: return
            // The provider is chosen from the class name the system has on record for this id. A
            // null provider, a null className or a class outside the four BigText providers ends
            // the call with no redraw.
            val provider = providerInfo.provider?.className.let { className ->
                when (className) {
                    BigText2x2ClockProvider::class.java.name -> BigText2x2ClockProvider()
                    BigText2x2NoClockProvider::class.java.name -> BigText2x2NoClockProvider()
                    BigText4x1ClockProvider::class.java.name -> BigText4x1ClockProvider()
                    BigText4x1NoClockProvider::class.java.name -> BigText4x1NoClockProvider()
                    else -> null
                }
            } ?: return
            // This helper is not suspend, so the redraw runs on the worker's current thread.
            provider.updateWidget(context, appWidgetManager, widgetId)
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: BigText 위젯 $widgetId 업데이트 실패 - ${e.message}")
        }
    }

    /**
     * 즐겨찾기 제거 상태 업데이트
     * widgetType에 따라 해당 위젯의 상태를 갱신한다.
     */
    suspend fun setFavoriteRemovedState(context: Context, appWidgetId: Int, widgetType: Int) {
        // The flag is always set to true here; it is reset only by the private Boolean overload. A
        // widgetType outside the listed constants matches no branch, so nothing is written or
        // redrawn.
        try {
            val manager = GlanceAppWidgetManager(context)
            when (widgetType) {
                // 날씨 위젯
                WidgetConst.WIDGET_GLANCE_WEATHER -> {
                    val glanceId = manager.getGlanceIdBy(appWidgetId)
                    updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId) { prefs ->
                        prefs.toMutablePreferences().apply {
                            this[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = true
                        }
                    }
                    WeatherGlanceWidget().update(context, glanceId)
                }
                // Outfit 위젯
                WidgetConst.WIDGET_GLANCE_OUTFIT -> {
                    val glanceId = manager.getGlanceIdBy(appWidgetId)
                    updateAppWidgetState(context, OutfitGlanceStateDefinition, glanceId) { prefs ->
                        prefs.toMutablePreferences().apply {
                            this[OutfitGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = true
                        }
                    }
                    // The outfit type of this id is not known here, so both classes try to redraw
                    // it and either failure is dropped.
                    try { OutfitTypeAGlanceWidget().update(context, glanceId) } catch (e: Exception) {}
                    try { OutfitTypeBGlanceWidget().update(context, glanceId) } catch (e: Exception) {}
                }
                // BigText 위젯
                WidgetConst.WIDGET_BIGTEXT_2X2_CLOCK, WidgetConst.WIDGET_BIGTEXT_2X2_NO_CLOCK, WidgetConst.WIDGET_BIGTEXT_4X1_CLOCK, WidgetConst.WIDGET_BIGTEXT_4X1_NO_CLOCK -> {
                    val bigTextManager = AppWidgetManager.getInstance(context)
                    // The provider comes from the widget's recorded class name, not from
                    // widgetType. For example, WIDGET_BIGTEXT_2X2_CLOCK passed with the id of a
                    // placed 4x1 no-clock widget redraws it through BigText4x1NoClockProvider. An
                    // id with no AppWidgetInfo gives a null provider, and the call is skipped.
                    val providerClass = bigTextManager.getAppWidgetInfo(appWidgetId)?.provider?.className
                    val provider = when (providerClass) {
                        BigText2x2ClockProvider::class.java.name -> BigText2x2ClockProvider()
                        BigText2x2NoClockProvider::class.java.name -> BigText2x2NoClockProvider()
                        BigText4x1ClockProvider::class.java.name -> BigText4x1ClockProvider()
                        BigText4x1NoClockProvider::class.java.name -> BigText4x1NoClockProvider()
                        else -> null
                    }
                    provider?.updateWidgetWithWarning(
                        context,
                        bigTextManager,
                        appWidgetId,
                        WidgetWarningType.REMOVED_FAVORITE
                    )
                }
            }
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: 위젯 $appWidgetId - setFavoriteRemovedState 실패: ${e.message}")
        }
    }

    /**
     * This always writes through WeatherGlanceStateDefinition, so it fits only weather widget ids.
     * The worker path calls it with false to reset the flag before new data is written.
     */
    private suspend fun setFavoriteRemovedState(context: Context, appWidgetId: Int, isRemoved: Boolean) {
        try {
            val manager = GlanceAppWidgetManager(context)
            val glanceId = manager.getGlanceIdBy(appWidgetId)

            updateAppWidgetState(context, WeatherGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[WeatherGlanceStateDefinition.Keys.IS_FAVORITE_REMOVED] = isRemoved
                }
            }

            WeatherGlanceWidget().update(context, glanceId)
        } catch (e: Exception) {
            DLog.e("GlanceWidgetUpdater: 위젯 $appWidgetId - setFavoriteRemovedState 실패: ${e.message}")
        }
    }

}
