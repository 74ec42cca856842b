package com.calretix.app.weather.widget.glance.common

import android.content.Context
import androidx.annotation.StringRes
import com.calretix.app.weather.R

/**
 * 위젯 경고 유형 Enum
 *
 * 각 위젯에서 표시하는 경고 상태를 정의합니다.
 * 텍스트는 string resource ID로 관리합니다.
 */
enum class WidgetWarningType(
    @StringRes val line1ResId: Int,
    @StringRes val line2ResId: Int,
    @StringRes val buttonTextResId: Int
) {
    /** 네트워크 연결 실패 */
    NETWORK_ERROR(
        line1ResId = R.string.glance_warning_network_error_line1,
        line2ResId = R.string.glance_warning_network_error_line2,
        buttonTextResId = R.string.glance_warning_btn_retry
    ),

    /** 배터리 최적화 제한 */
    BATTERY_OPTIMIZATION(
        line1ResId = R.string.glance_warning_battery_line1,
        line2ResId = R.string.glance_warning_battery_line2,
        buttonTextResId = R.string.glance_warning_btn_settings
    ),

    /** 데이터 세이버 활성화 */
    DATA_SAVER(
        line1ResId = R.string.glance_warning_data_saver_line1,
        line2ResId = R.string.glance_warning_data_saver_line2,
        buttonTextResId = R.string.glance_warning_btn_settings
    ),

    /** 백그라운드 데이터 제한 */
    RESTRICT_BACKGROUND(
        line1ResId = R.string.glance_warning_restrict_bg_line1,
        line2ResId = R.string.glance_warning_restrict_bg_line2,
        buttonTextResId = R.string.glance_warning_btn_settings
    ),

    /** 즐겨찾기 삭제 안내 - 설정 버튼 없이 확인만 */
    REMOVED_FAVORITE(
        line1ResId = R.string.glance_warning_removed_favorite_line1,
        line2ResId = R.string.glance_warning_removed_favorite_line2,
        buttonTextResId = R.string.glance_warning_btn_confirm
    ),

    /** GPS 서비스 비활성화 */
    GPS_SERVICE_OFF(
        line1ResId = R.string.glance_warning_gps_off_line1,
        line2ResId = R.string.glance_warning_gps_off_line2,
        buttonTextResId = R.string.glance_warning_btn_settings
    );

    /** 1번째 줄 텍스트 (컨텍스트 필요) */
    fun getLine1(context: Context): String = context.getString(line1ResId)

    /** 2번째 줄 텍스트 (컨텍스트 필요) */
    fun getLine2(context: Context): String = context.getString(line2ResId)

    /** 버튼 텍스트 (컨텍스트 필요) */
    fun getButtonText(context: Context): String = context.getString(buttonTextResId)
}
