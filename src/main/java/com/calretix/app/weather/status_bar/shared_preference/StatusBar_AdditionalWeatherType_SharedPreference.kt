/*
 * Stores which extra weather value the status bar shows, as a single tag string. The selectable
 * tags depend on the ResponseData passed in, because air quality is offered only when its data is
 * present. As a result, the same stored tag can sit at different positions, or be missing, from
 * one call to the next. setAdditionalWeatherType maps a list position to a tag,
 * getIndexOfAdditionWeatherType maps the stored tag back to a position, and
 * getAdditionalWeatherTypeForAnalytics turns the tag into an analytics label.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context
import com.calretix.app.weather.`object`.data.ResponseData

class StatusBar_AdditionalWeatherType_SharedPreference(context: Context) {

    private val CLASS_NAME = "StatusBar_AdditionalWeatherType_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val WEATHER_TYPE = "WEATHER_TYPE"

    // set 함수
    fun setAdditionalWeatherType(responseData: ResponseData?, position: Int) {
        // Position must fall within this list: 0 to 6 with air quality data, 0 to 5 without, or
        // the array access throws. For example, position 1 stores AIR_QUALITY when the data is
        // present but FEELS_LIKE when it is not.
        val statusBarTagList = getTagOfAdditionalWeatherType(responseData)
        editor.putString(WEATHER_TYPE, statusBarTagList[position]).apply()
    }

    // get 함수
    fun getAdditionalWeatherType(responseData: ResponseData?): String {
        val defaultAdditionalWeatherType = getDefaultAdditionalWeatherType(responseData)
        // The stored tag wins, and the response-based default is used only when nothing has been
        // saved.
        return sharedPreference.getString(WEATHER_TYPE, defaultAdditionalWeatherType).let {
            if (it == null) defaultAdditionalWeatherType else it
        }
    }

    // 첫 상태 바 설정 했을 때 기본 값
    private fun getDefaultAdditionalWeatherType(responseData: ResponseData?) : String {
        // 추가할 수 있는 상태 바 유형
        // 미세 먼지, 체감 온도, 자외선 지수, 강수 확률, 바람, 습도 (6개)

        // 초미세 먼지는 있을 때만 추가
        return if (responseData?.airQualityData?.data != null) {
            STATUS_BAR_ADDITIONAL_AIR_QUALITY //미세 먼지 5자
        } else {
            STATUS_BAR_ADDITIONAL_FEELS_LIKE // 체감 온도 5자
        }
    }

    private fun getTagOfAdditionalWeatherType(responseData: ResponseData?) : Array<String> {
        // 초미세 먼지는 있을 때만 추가
        return if (responseData?.airQualityData?.data != null) {
            arrayOf(
                STATUS_BAR_ADDITIONAL_NONE,
                STATUS_BAR_ADDITIONAL_AIR_QUALITY, //미세 먼지
                STATUS_BAR_ADDITIONAL_FEELS_LIKE, // 체감 온도
                STATUS_BAR_ADDITIONAL_UV, // 자외선 지수
                STATUS_BAR_ADDITIONAL_PRECIPITATION, // 강수 확률
                STATUS_BAR_ADDITIONAL_WIND, // 바람
                STATUS_BAR_ADDITIONAL_HUMIDITY // 습도
            )
        } else {
            arrayOf(
                STATUS_BAR_ADDITIONAL_NONE,
                STATUS_BAR_ADDITIONAL_FEELS_LIKE, // 체감 온도 5자
                STATUS_BAR_ADDITIONAL_UV, // 자외선 지수
                STATUS_BAR_ADDITIONAL_PRECIPITATION, // 강수 확률
                STATUS_BAR_ADDITIONAL_WIND, // 바람
                STATUS_BAR_ADDITIONAL_HUMIDITY // 습도
            )
        }
    }

    fun getIndexOfAdditionWeatherType(responseData: ResponseData?) : Int {
        val additionalType = getAdditionalWeatherType(responseData)
        val statusBarTagList = getTagOfAdditionalWeatherType(responseData)

        // Returns -1 when the stored tag is not in the current list, for example when AIR_QUALITY
        // was saved earlier and the response now lacks air quality data.
        return statusBarTagList.indexOf(additionalType)
    }

    fun getAdditionalWeatherTypeForAnalytics() : String {
        // Unlike getAdditionalWeatherType, this default ignores the response, so an unset value
        // reports air_quality even when there is no air quality data.
        val defaultValue = STATUS_BAR_ADDITIONAL_AIR_QUALITY
        val result =  sharedPreference.getString(WEATHER_TYPE, defaultValue)

        if (result == STATUS_BAR_ADDITIONAL_NONE) {
            return "none"
        } else if (result == STATUS_BAR_ADDITIONAL_AIR_QUALITY) {
            return "air_quality"
        } else if (result == STATUS_BAR_ADDITIONAL_FEELS_LIKE) {
            return "feels_like_temp"
        } else if (result == STATUS_BAR_ADDITIONAL_UV) {
            return "uv_index"
        } else if (result == STATUS_BAR_ADDITIONAL_PRECIPITATION) {
            return "precipitation"
        } else if (result == STATUS_BAR_ADDITIONAL_WIND) {
            return "wind"
        } else if (result == STATUS_BAR_ADDITIONAL_HUMIDITY) {
            return "humidity"
        }

        // Reached only when the stored string matches none of the tags.
        return "air_quality"

    }

    /**
     * These tag strings are written to preferences, so changing one leaves previously saved values
     * unmatched.
     */
    companion object {
        val STATUS_BAR_ADDITIONAL_NONE = "NONE"

        val STATUS_BAR_ADDITIONAL_AIR_QUALITY = "AIR_QUALITY"

        val STATUS_BAR_ADDITIONAL_FEELS_LIKE = "FEELS_LIKE"

        val STATUS_BAR_ADDITIONAL_UV = "UV"

        val STATUS_BAR_ADDITIONAL_PRECIPITATION = "PRECIPITATION"

        val STATUS_BAR_ADDITIONAL_WIND = "WIND"

        val STATUS_BAR_ADDITIONAL_HUMIDITY = "HUMIDITY"
    }
}
