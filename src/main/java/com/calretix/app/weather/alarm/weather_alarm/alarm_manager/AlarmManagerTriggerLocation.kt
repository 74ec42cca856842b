/*
 * Decides which region name to attach to a fired alarm and whether any location in use lies inside
 * South Korea. The public entry point checks whether the status bar is enabled and whether any
 * widgets are saved. It then gathers Favorites from the status bar (the GPS favorite, or else the
 * first stored favorite) and from each widget, and tests their coordinates against fixed
 * latitude/longitude boxes. The name is taken from the first available source in the order status
 * bar, widgets, default, and is then narrowed by a prefix-priority rule. Everything is read fresh
 * from preferences and widget storage on each call.
 */
package com.calretix.app.weather.alarm.weather_alarm.alarm_manager

import android.content.Context

import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetDataManager

class AlarmManagerTriggerLocation {

    /**
     * Default region name, returned when no source supplies a name or when name selection throws.
     */
    val GyeoungGiDo = "경기도"

    data class AlarmManagerTriggerLocationResult(
        val locationName: String?,
        val isKoreaLocationExist: Boolean
    )

    /**
     * 알람 발송 시 대표 지역명 + 국내 위치 존재 여부를 결정한다.
     * 상태바(1순위) → 위젯(2순위) → 기본값 순서로 평가.
     */
    fun getAlarmManagerTriggerLocation(context: Context): AlarmManagerTriggerLocationResult {
        val statusBarSharedPreference = StatusBarEnabled_SharedPreference(context)
        val statusBarEnabled = statusBarSharedPreference.getStatusBarEnabled()
        val savedWidgetIdList = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)
        val isWidgetExist = savedWidgetIdList.isNotEmpty()

        // 상태바 위치 중 국내 위치가 없으면 위젯 위치까지 확인
        val isKoreaLocationExist = (statusBarEnabled && collectFavoritesForStatusBar(context).any {
            // Favorites whose latitude equals Constant.LATITUDE_WHEN_GPS_IS_OFF are excluded
            // before the box test. The widget side runs only when the status bar side finds no
            // Korean location, because || short-circuits.
            it.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF && isWithinSouthKorea(it.latitude, it.longitude)
        }) || (isWidgetExist && collectFavoritesForWidgets(context).any {
            it.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF && isWithinSouthKorea(it.latitude, it.longitude)
        })

        /**
         * The status bar wins even when widgets also exist. The Korea flag was already computed
         * from both sources, so it does not depend on which branch supplies the name.
         */
        return when {
            statusBarEnabled -> AlarmManagerTriggerLocationResult(getLocationName_if_usingStatusBar(context), isKoreaLocationExist)
            isWidgetExist -> AlarmManagerTriggerLocationResult(getLocationName_if_usingWidgets(context), isKoreaLocationExist)
            // 상태바도 위젯도 없으면 기본 지역명 사용
            else -> AlarmManagerTriggerLocationResult(GyeoungGiDo, isKoreaLocationExist)
        }
    }

    /**
     * With GPS permission, the GPS favorite's name is returned directly and skips the prefix rule.
     * Otherwise the list holds exactly one entry, so the rule returns it if it matches a listed
     * prefix: "부산광역시" is kept, while a name matching no prefix becomes the default.
     */
    private fun getLocationName_if_usingStatusBar(context: Context): String {
        val locationNameList = mutableListOf<String>()
        if(context.hasGpsPermissionGranted()) {
            return FavoriteAPI.getGpsFavorite(context).displayName!!
        } else {
            val favoriteList = Favorite_SharedPreference.getAllStoredFavorites(context)!!
            if(favoriteList.isNotEmpty()) {
                locationNameList.add(favoriteList.first().displayName)
            } else {
                locationNameList.add(GyeoungGiDo)
            }
        }
        return locationNameList.ifKorea_getLocationName_accordingTo_area()
    }

    private fun getLocationName_if_usingWidgets(context: Context): String {
        val locationNameList = mutableListOf<String>()
        DLog.d("LogDataManager getLocationName_if_usingWidgets")

        // Each widget adds one candidate in the order of saved IDs. The first widget with a GPS
        // favorite ends the loop and returns the GPS name, so later widgets are ignored. A widget
        // without a favorite adds the default, which starts with "경기" and therefore beats any
        // non-경기 candidate.
        WidgetDataManager.getAllSavedWidgetIds_fromSystem(context).forEach { widgetId ->
            val widgetData = WidgetDataManager.getWidgetData(context, widgetId)
            val favorite = widgetData.widgetFavorite

            // Determine locationName based on the widget's Favorite data
            if (favorite?.isGpsLocation == true) {
                return FavoriteAPI.getGpsFavorite(context).displayName
            } else if(favorite != null) {
                locationNameList.add(favorite.displayName)
            } else {
                locationNameList.add(GyeoungGiDo)
            }
        }

        return locationNameList.ifKorea_getLocationName_accordingTo_area()
    }

    private fun getLocationName_if_usingAlarm(context: Context): String {
        val locationNameList = mutableListOf<String>()
        return GyeoungGiDo
    }

    /**
     * Three prefix tiers are checked in order, and an earlier tier wins regardless of list order.
     * Within a tier, the earliest matching entry is returned. For example, ["부산광역시", "서울특별시"]
     * yields "서울특별시" because 서울 is in tier two. An empty list, no match, or any exception yields
     * the default.
     */
    private fun MutableList<String>.ifKorea_getLocationName_accordingTo_area(): String {
        return try {
            when {
                // If any string in the list starts with "경기", filter all strings that start with "경기"
                this.any { it.startsWith("경기") } -> {
                    this.filter { it.startsWith("경기") }.first()
                }

                // If no "경기", filter strings starting with "서울", "경상북도", "경상남도", "충청남도", "세종"
                this.any { it.startsWith("서울") || it.startsWith("경상북도") || it.startsWith("경상남도") || it.startsWith("충청남도") || it.startsWith("세종") } -> {
                    this.filter { it.startsWith("서울") || it.startsWith("경상북도") || it.startsWith("경상남도") || it.startsWith("충청남도") || it.startsWith("세종") }.first()
                }

                // Handle specific locations for further filtering
                this.any { it.startsWith("부산") || it.startsWith("대구") || it.startsWith("인천") || it.startsWith("광주") || it.startsWith("대전") || it.startsWith("울산") || it.startsWith("강원") || it.startsWith("충북") || it.startsWith("전북") || it.startsWith("전남") || it.startsWith("제주") } -> {
                    this.filter { it.startsWith("부산") || it.startsWith("대구") || it.startsWith("인천") || it.startsWith("광주") || it.startsWith("대전") || it.startsWith("울산") || it.startsWith("강원") || it.startsWith("충북") || it.startsWith("전북") || it.startsWith("전남") || it.startsWith("제주") }.first()
                }

                else -> GyeoungGiDo
            }
        } catch (e: Exception) {
            GyeoungGiDo
        }
    }

    /**
     * Mirrors the status bar name logic but returns at most one Favorite, and an empty list when
     * nothing is stored.
     */
    private fun collectFavoritesForStatusBar(context: Context): List<Favorite> {
        return if (context.hasGpsPermissionGranted()) {
            listOf(FavoriteAPI.getGpsFavorite(context))
        } else {
            val storedFavoriteList = Favorite_SharedPreference.getAllStoredFavorites(context)!!
            if (storedFavoriteList.isNotEmpty()) listOf(storedFavoriteList.first()) else emptyList()
        }
    }

    /**
     * Unlike the widget name path, widgets without a favorite contribute nothing here. Each GPS
     * widget adds the current GPS favorite instead of its stored one.
     */
    private fun collectFavoritesForWidgets(context: Context): List<Favorite> {
        val favorites = mutableListOf<Favorite>()
        WidgetDataManager.getAllSavedWidgetIds_fromSystem(context).forEach { widgetId ->
            val widgetData = WidgetDataManager.getWidgetData(context, widgetId)
            widgetData.widgetFavorite?.let {
                if (it.isGpsLocation) favorites.add(FavoriteAPI.getGpsFavorite(context)) else favorites.add(it)
            }
        }
        return favorites
    }

    /**
     * Union of three inclusive boxes whose eastern limit shrinks as latitude falls. For example,
     * (37.5, 127.0) is in the first box and returns true. (33.5, 128.5) fits the third box's
     * latitude but exceeds its 128.0 longitude limit, so it returns false.
     */
    fun isWithinSouthKorea(lat: Double, lon: Double): Boolean {
        return (lat in 34.9..38.7 && lon in 124.5..131.5) ||
                (lat in 33.8..34.9 && lon in 124.5..129.0) ||
                (lat in 33.0..33.8 && lon in 124.5..128.0)
    }
}
