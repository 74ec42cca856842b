/*
 * Unpacks a geocoding result bundle and passes the coordinate and both names to the subclass's
 * broadcastResult. A missing bundle or coordinate falls back to the GPS-off constants, and a
 * missing name becomes an empty string.
 */
package com.calretix.app.weather.api.api_location.fetch_address

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.application.Constant

abstract class C_AddressResultReceiver(handler: Handler) : ResultReceiver(handler) { // 주소 조회 결과를 받는 부분
    /**
     * Runs on the thread of the Handler given to the constructor, and resultCode is not read.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        val locationLatLng = resultData?.getParcelable<LatLng>("GEOCODE_LATLNG")
                ?: LatLng(Constant.LATITUDE_WHEN_GPS_IS_OFF, Constant.LONGITUDE_WHEN_GPS_IS_OFF)
        val displayName = resultData?.getString("com.calretix.app.weather.GEOCODE_RESULT_DISPLAY_NAME_DATA_KEY") ?: ""
        val shortDisplayName = resultData?.getString("com.calretix.app.weather.GEOCODE_RESULT_SHORT_DISPLAY_NAME_DATA_KEY") ?: ""
        broadcastResult(locationLatLng, displayName, shortDisplayName)
    }

    abstract fun broadcastResult(locationLatLng: LatLng, displayName: String, shortDisplayName: String)
}
