/*
 * Hosts a Compose location-picker screen for one widget, logs an analytics event when it opens and
 * another when a location is chosen, and returns the choice to the caller as an activity result.
 * onCreate reads the intent extras, sets forceSelection and passes it to the screen, and that
 * field then decides whether back navigation may close the activity. On completion the chosen
 * favorite and weather data are turned into Gson JSON strings and set with RESULT_OK before
 * finishing. updateAllWidgetsUsingThisLocation separately walks every saved widget on an IO
 * coroutine, storing and redrawing fresh data for widgets whose location matches.
 */
package com.calretix.app.weather.widget.glance.common.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.common.GlanceWidgetUpdater
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 위젯 공용 위치 선택 Activity
 *
 * 사용법:
 * Intent intent = new Intent(context, WidgetFavoriteListActivity.class);
 * intent.putExtra("extra_widget_id", widgetId);
 * intent.putExtra("extra_current_favorite", "즐겨찾기이름");
 * intent.putExtra("extra_is_gps_selected", true/false);
 * startActivityForResult(intent, requestCode);
 *
 * 결과 받기:
 * onActivityResult에서:
 * - RESULT_IS_GPS: boolean - GPS 선택 여부
 * - RESULT_SELECTED_FAVORITE: String(JSON) - 선택된 Favorite 객체
 * - RESULT_RESPONSE_DATA: String(JSON) - 날씨 데이터 객체
 */
class WidgetFavoriteListActivity : ComponentActivity() {

    /**
     * When true, neither the screen's back action nor the system back button closes the activity.
     * Only this class can assign it, from EXTRA_FORCE_SELECTION or through setForceSelectionMode.
     */
    var forceSelection: Boolean = false
        private set

    /**
     * onCreate overwrites the field from the intent extra, so a value set before onCreate does not
     * last. A later change reaches the back handlers but not the forceMode already passed to the
     * screen.
     */
    fun setForceSelectionMode(force: Boolean) { forceSelection = force }

    private val gson = Gson()
    /**
     * Handed to the screen so its subscriptions share one container, which onDestroy clears.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        const val EXTRA_WIDGET_ID = "extra_widget_id"
        const val EXTRA_IS_GPS_SELECTED = "extra_is_gps_selected"
        const val EXTRA_FORCE_SELECTION = "extra_force_selection"
        const val EXTRA_CURRENT_FAVORITE = "extra_current_favorite"

        private const val MAX_FAVORITES = 6

        const val RESULT_IS_GPS = "result_is_gps"
        // Set only when the matching value is non-null, so callers must allow these extras to be
        // absent.
        const val RESULT_SELECTED_FAVORITE = "result_selected_favorite" // String (JSON)
        const val RESULT_RESPONSE_DATA = "result_response_data" // String (JSON)
    }


    fun updateAllWidgetsUsingThisLocation(
        context: Context,
        favorite: Favorite,
        responseData: ResponseData
    ) {
        // A new scope not bound to the activity's lifecycle, so the method returns at once and the
        // work can outlive the activity.
        CoroutineScope(Dispatchers.IO).launch {
            // One try covers the whole loop: an exception on any widget stops the remaining
            // widgets and is only logged.
            try {
                // 1. 전체 위젯 ID 목록 확보
                val allWidgetIds = WidgetDataManager.getAllSavedWidgetIds_fromSharedPreference(context)

                for (id in allWidgetIds) {
                    // 2. 위젯별 설정 정보(Favorite) 로드
                    val widgetData = WidgetDataManager.getWidgetData(context, id) ?: continue
                    val favoriteInfo = widgetData.widgetFavorite ?: continue

                    // 3. MATCHING: 이 위젯의 위치와 선택된 위치가 같은지 비교
                    //    (위도/경도 오차 허용 범위 내에서 비교)
                    val isMatch = if (favorite.isGpsLocation) {
                        // A GPS selection matches every GPS widget, whatever their coordinates.
                        favoriteInfo.isGpsLocation // GPS 위젯끼리 연결
                    } else {
                        // 부동소수점 오차 고려 (약 100m 이내면 동일 장소로 간주)
                        val latDiff = Math.abs(favoriteInfo.latitude - favorite.latitude)
                        val lonDiff = Math.abs(favoriteInfo.longitude - favorite.longitude)
                        // Strict comparison on both axes, e.g. 37.5665 vs 37.5670 differ by 0.0005
                        // and match, while 37.5665 vs 37.5680 differ by 0.0015 and do not.
                        latDiff < 0.001 && lonDiff < 0.001
                    }

                    // 4. 일치할 경우에만 데이터 업데이트 수행
                    if (isMatch) {
                        // (A) 데이터 저장
                        val widgetDataSP = WidgetDataFromServer_SharedPreference(context)
                        // Saved before the redraw so the updated widget renders from the newly
                        // stored data. Widget types outside the when below are saved here but not
                        // redrawn.
                        widgetDataSP.addOrEditWidgetData(id, responseData)

                        // (B) 화면 갱신
                        when (widgetData.widgetType) {
                            // weather glance
                            WidgetConst.WIDGET_GLANCE_WEATHER -> {
                                // Weather glance widgets are updated one by one with this widget's
                                // id and data.
                                GlanceWidgetUpdater.updateWeatherGlanceWidgets(context, id, responseData)
                            }

                            // outfit glance
                            WidgetConst.WIDGET_GLANCE_OUTFIT -> {
                                // Takes only the context, so it runs once for each matching outfit
                                // widget.
                                GlanceWidgetUpdater.refreshOutfitWidgetsUI(context)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged; the caller gets no signal.
                DLog.e("WidgetFavoriteListActivity: 위젯 업데이트 실패 - ${e.message}")
            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent에서 데이터 추출
        val widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Null when the caller did not supply a current favorite.
        val currentFavorite = intent.getStringExtra(EXTRA_CURRENT_FAVORITE)
        val isGpsSelected = intent.getBooleanExtra(EXTRA_IS_GPS_SELECTED, false)
        // Read before setContent so the screen and both back handlers see the requested mode.
        forceSelection = intent.getBooleanExtra(EXTRA_FORCE_SELECTION, false)

        // 위젯 타입 조회
        val widgetType = getWidgetTypeForAnalytics(widgetId)

        // 지역 선택 화면 열림 이벤트
        val openParams = JSONObject()
        openParams.put("widget_type", widgetType)
        // Fires on every onCreate, including recreation after a configuration change.
        WeatherAnalyticsAPI.setEvent(this, "widget_config_favorite_screen_open", openParams)

        setContent {
            // forceMode gets the value at this moment, while onBackClick reads forceSelection each
            // time it is clicked.
            WidgetFavoriteListScreen(
                widgetId = widgetId,
                currentFavoriteName = currentFavorite,
                isGpsCurrentlySelected = isGpsSelected,
                forceMode = forceSelection,
                context = this,
                onBackClick = { if (!forceSelection) { finish() } },
                onComplete = { isGps, favorite, responseData ->
                    // 위치 선택 완료 이벤트
                    val source = if (isGps) "gps" else "favorite"
                    val completeParams = JSONObject()
                    completeParams.put("widget_type", widgetType)
                    completeParams.put("source", source)
                    WeatherAnalyticsAPI.setEvent(this, "widget_config_location_added", completeParams)

                    // 결과 Intent 설정
                    val resultIntent = Intent().apply {
                        // Always present, unlike the two JSON extras below.
                        putExtra(RESULT_IS_GPS, isGps)
                        favorite?.let { fav ->
                            putExtra(RESULT_SELECTED_FAVORITE, gson.toJson(fav))
                        }
                        responseData?.let { data ->
                            putExtra(RESULT_RESPONSE_DATA, gson.toJson(data))
                        }
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },

                compositeDisposable
            )
        }
    }

    /**
     * In force mode a toast explains that a location must be chosen and the activity stays open.
     * Otherwise the default back behaviour runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (forceSelection) {
            // 강제 모드는 뒤로 돌아가지 않음
            Toast.makeText(this,  getString(R.string.widget_must_select_location), Toast.LENGTH_SHORT).show()
        } else {
            // 일반 모드는 뒤로 감
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // Disposes the screen's pending subscriptions so their callbacks do not reach a destroyed
        // activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Turns the stored widget type into the label sent with both analytics events. Any type not
     * listed gives "unknown".
     */
    private fun getWidgetTypeForAnalytics(widgetId: Int): String {
        val widgetTypePref = WidgetType_SharedPreference(this)
        return when (widgetTypePref.getWidgetType(widgetId)) {
            WidgetConst.WIDGET_1X1 -> "1x1"
            WidgetConst.WIDGET_2X2 -> "2x2"
            WidgetConst.WIDGET_4X1 -> "4x1"
            WidgetConst.WIDGET_4X2_HourlyForecast -> "4x2_hourly"
            WidgetConst.WIDGET_4X2_DailyForecast -> "4x2_daily"
            WidgetConst.WIDGET_4X2_HourlyAndDailyForecast -> "4x2_h_d"
            WidgetConst.WIDGET_4X3_HourlyAndDailyForecast -> "4x3_h_d"
            WidgetConst.WIDGET_GLANCE_WEATHER -> "weather_glance"
            WidgetConst.WIDGET_GLANCE_OUTFIT -> "outfit_glance"
            WidgetConst.WIDGET_BIGTEXT_2X2_CLOCK -> "bigtext_2x2_clock"
            WidgetConst.WIDGET_BIGTEXT_2X2_NO_CLOCK -> "bigtext_2x2"
            WidgetConst.WIDGET_BIGTEXT_4X1_CLOCK -> "bigtext_4x2_clock"
            WidgetConst.WIDGET_BIGTEXT_4X1_NO_CLOCK -> "bigtext_4x2"
            else -> "unknown"
        }
    }

}
