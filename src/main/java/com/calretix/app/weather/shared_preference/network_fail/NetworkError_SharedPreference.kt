/*
 * Sends analytics for a network request retried up to three times, and remembers the latest
 * failure type. Each failure handler first stores the exception type under "networkErrorType"
 * through FlutterNative_SharedPreference. It then sends a Firebase event whose name joins the
 * caller's type, the user type from ApiService and the outcome, along with a bundle of
 * connectivity flags. Success handlers send the event with an empty bundle.
 */
package com.calretix.app.weather.shared_preference.network_fail

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.NetworkAPI
import com.calretix.app.weather.network.ApiService
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

class NetworkError_SharedPreference(context: Context) {
    private val CLASS_NAME = "NetworkFail_SharedPreference"

    // 1. put values
    private val sharedPreference: SharedPreferences
    private val flutterNativeSharedPreference: FlutterNative_SharedPreference
    private val editor: SharedPreferences.Editor

    private val NEWTORK_ERROR_REASON = "NEWTORK_ERROR_REASON"
    private val NEWTORK_ERROR_TYPE_FLUTTER_KEY = "networkErrorType"
    private val NEWTORK_ERROR_CODE = "NEWTORK_ERROR_CODE"

    init {
        // 2. put & set values default value
        this.sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        this.flutterNativeSharedPreference = FlutterNative_SharedPreference(context)
        this.editor = sharedPreference.edit()
    }

    // NEWTORK_ERROR_TYPE_FLUTTER_KEY
    fun saveNetworkErrorType(errorType: String) {
        flutterNativeSharedPreference.setStringValue(NEWTORK_ERROR_TYPE_FLUTTER_KEY, errorType)
    }
    /**
     * Returns an empty string when nothing is stored under the key or the stored value is null.
     */
    fun getNetworkErrorType(): String =
        flutterNativeSharedPreference.getValue(NEWTORK_ERROR_TYPE_FLUTTER_KEY, "") as String? ?: ""


    // 첫번째 실패
    fun analyticsFirstTryNetworkFail(context: Context, type: String, exceptionType: String) {
        // Saving comes before the event, so getNetworkErrorType reports this failure even if
        // sending the event throws.
        saveNetworkErrorType(exceptionType)
        val userType = ApiService.getUserType()
        val networkErrorData = getNetworkErrorData(context, exceptionType)
        // For example, type "forecast" with user type "free" sends
        // "forecast_free_user_first_try_fail".
        WeatherAnalyticsAPI.setEventJustFirebase(context, "${type}_${userType}_user_first_try_fail", networkErrorData)
    }

    // 두번째 성공
    fun analyticsSecondTryNetworkSuccess(context: Context, type: String) {
        val userType = ApiService.getUserType()
        WeatherAnalyticsAPI.setEventJustFirebase(context, "${type}_${userType}_user_second_try_success", Bundle())
    }
    // 두번째 실패
    fun analyticsSecondTryNetworkFail(context: Context, type: String, exceptionType: String) {
        saveNetworkErrorType(exceptionType)
        val userType = ApiService.getUserType()
        val networkErrorData = getNetworkErrorData(context, exceptionType)
        WeatherAnalyticsAPI.setEventJustFirebase(context, "${type}_${userType}_user_second_try_fail", networkErrorData)
    }

    // 세번째 성공
    fun analyticsThirdTryNetworkSuccess(context: Context, type: String) {
        val userType = ApiService.getUserType()
        // The third attempt's events say "wikipedia" in place of a try number, e.g.
        // "forecast_free_user_wikipedia_success".
        WeatherAnalyticsAPI.setEventJustFirebase(context, "${type}_${userType}_user_wikipedia_success", Bundle())
    }
    // 세번째 실패
    fun analyticsThirdTryNetworkFail(context: Context, type: String, exceptionType: String) {
        saveNetworkErrorType(exceptionType)
        // analytics
        val userType = ApiService.getUserType()
        val networkErrorData = getNetworkErrorData(context, exceptionType)
        WeatherAnalyticsAPI.setEventJustFirebase(context, "${type}_${userType}_user_wikipedia_fail", networkErrorData)
    }

    /**
     * Connectivity is read when the bundle is built, at the moment of failure. Each Boolean is
     * stored as the string "true" or "false" rather than as a Bundle boolean.
     */
    private fun getNetworkErrorData(context: Context, exceptionType: String): Bundle {
        val bundle = Bundle()
        bundle.putString("isConnectedToInternet", NetworkAPI.isConnectedToInternet(context).toString())
        bundle.putString("isUsingWiFi", NetworkAPI.isUsingWiFi(context).toString())
        bundle.putString("isUsingMobileData", NetworkAPI.isUsingMobileData(context).toString())
        bundle.putString("errorType", exceptionType)
        return bundle
    }
}
