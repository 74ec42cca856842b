/*
 * Picks at most one warning for the widget by testing conditions in a fixed priority and returning
 * the first match. System-level background network blocks (battery optimization, data saver,
 * background restriction) come first, then a removed favorite, then GPS problems, then network or
 * stale-data problems.
 */
package com.calretix.app.weather.widget.glance.common

import android.content.Context
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasLocationServiceDisabledAndGpsPermissionGranted
import com.calretix.app.weather.util.DLog

object WidgetWarningChecker {
    /**
     * Every flag defaults to false, so a caller passing only context gets just the three system
     * checks.
     */
    fun checkWarning(
        context: Context,
        isGpsLocation: Boolean = false,
        hasNetworkError: Boolean = false,
        isFavoriteRemoved: Boolean = false,
        hasStaleData: Boolean = false  // 2시간 이상 오래된 데이터
    ): WidgetWarningType? {
        // 2. 배터리 최적화 제한 감지
        if (PowerManagemerAPI.isNetworkDisabledInTheBackground(context)) {
            DLog.d("WidgetWarningChecker: 배터리 최적화 감지")
            return WidgetWarningType.BATTERY_OPTIMIZATION
        }

        // 3. 데이터 세이버 감지
        if (DataSaverSettingAPI.isNetworkDisabledInTheBackground(context)) {
            DLog.d("WidgetWarningChecker: 데이터 세이버 감지")
            return WidgetWarningType.DATA_SAVER
        }

        // 4. 백그라운드 제한 감지
        if (RestrictBackgroundSettingAPI.getBackgroundRestrictedStatus(context)) {
            DLog.d("WidgetWarningChecker: 백그라운드 제한 감지")
            return WidgetWarningType.RESTRICT_BACKGROUND
        }

        // 5. 즐겨찾기 삭제됨
        if (isFavoriteRemoved) {
            DLog.d("WidgetWarningChecker: 위치 삭제됨 감지")
            return WidgetWarningType.REMOVED_FAVORITE
        }

        // 6. GPS 위치 설정 감지
        if (isGpsLocation) {
            val hasGpsPermission = context.hasGpsPermissionGranted()
            val isGpsDisabledAndPermissionOn = context.hasLocationServiceDisabledAndGpsPermissionGranted()
            // A GPS location warns when permission is missing, or when permission is granted but
            // the location service is off.
            if (!hasGpsPermission || isGpsDisabledAndPermissionOn) {
                DLog.d("WidgetWarningChecker: GPS 서비스 꺼짐 감지")
                return WidgetWarningType.GPS_SERVICE_OFF
            }
        }

        // 7-1. 네트워크 오류
        if (hasNetworkError) {
            DLog.d("WidgetWarningChecker: 네트워크 오류 감지")
            return WidgetWarningType.NETWORK_ERROR
        }

        // 7-2. 2시간 이상 오래된 데이터
        if (hasStaleData) {
            DLog.d("WidgetWarningChecker: 데이터 오래됨 감지 (2시간 이상)")
            // Stale data reuses NETWORK_ERROR, so both cases yield the same warning.
            return WidgetWarningType.NETWORK_ERROR
        }

        // Null means nothing matched and no warning applies.
        return null
    }
}
