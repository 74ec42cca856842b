/*
 * Holds a fixed list of seventeen regions with the coordinates of their seats and picks the one
 * nearest a given point. The search is a linear scan over squared flat-map distances, which is
 * enough for ranking places within one country.
 */
package com.calretix.app.weather.api.api_app_specific

import android.content.Context

/**
 * The provincial-level regions of South Korea, each at its seat of government, and the one closest
 * to a point.
 */
class AllRegionsInSouthKoreaAPI {

    class Region(@JvmField val locationName: String, @JvmField val latitude: Double, @JvmField val longitude: Double)

    /** The region whose seat is nearest (distance on a flat map, longitude scaled by the latitude). */
    fun getClosestArea(context: Context?, latitude: Double, longitude: Double): Region {
        /**
         * A degree of longitude shrinks with latitude: at 37° the cosine is about 0.80, so 1° east
         * counts like 0.8° north.
         */
        val lngScale = Math.cos(Math.toRadians(latitude))
        /**
         * Squared distances are compared without a square root because the ordering stays the
         * same; on a tie the first region in the list wins, and the list is never empty, so the !!
         * never meets null.
         */
        return REGIONS.minByOrNull {
            val dLat = it.latitude - latitude
            val dLng = (it.longitude - longitude) * lngScale
            dLat * dLat + dLng * dLng
        }!!
    }

    companion object {
        private val REGIONS = listOf(
            Region("서울특별시", 37.5665, 126.9780),
            Region("부산광역시", 35.1796, 129.0756),
            Region("대구광역시", 35.8714, 128.6014),
            Region("인천광역시", 37.4563, 126.7052),
            Region("광주광역시", 35.1595, 126.8526),
            Region("대전광역시", 36.3504, 127.3845),
            Region("울산광역시", 35.5384, 129.3114),
            Region("세종특별자치시", 36.4800, 127.2890),
            Region("경기도", 37.2750, 127.0095),
            Region("강원특별자치도", 37.8813, 127.7298),
            Region("충청북도", 36.6357, 127.4917),
            Region("충청남도", 36.6588, 126.6728),
            Region("전북특별자치도", 35.8242, 127.1480),
            Region("전라남도", 34.8161, 126.4629),
            Region("경상북도", 36.5760, 128.5056),
            Region("경상남도", 35.2383, 128.6924),
            Region("제주특별자치도", 33.4890, 126.4983)
        )
    }
}
