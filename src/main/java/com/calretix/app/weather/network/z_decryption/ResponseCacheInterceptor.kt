package com.calretix.app.weather.network.z_decryption

import android.content.Context
import com.calretix.app.weather.util.DLog
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Saves the last get-weather-and-fine-dust response to shared preferences and returns it
 * unaltered.
 */
class ResponseCacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //요청 & 응답
        val request = chain.request()
        val response: Response = chain.proceed(request)

        //응답 저장이 필요한 (get-weather-and-fine-dust) 요청이 왔다면
        if(request.url().encodedPathSegments().contains("get-weather-and-fine-dust") && response.body() != null) {
            // A read failure or a body that isn't valid JSON is only logged, and the response
            // still reaches the caller.
            try {
                //응답 본문을 소비하지 않고 String 으로 읽기
                val responseString: String = response.peekBody(Long.MAX_VALUE).string()

                //내용이 있는지 확인 - Java Json 사용
                val jsonData = JSONObject(responseString)
                // Only a body containing "data" overwrites the stored copy, so an error reply
                // keeps the previous data.
                if(jsonData.has("data")) {
                    //저장하기
                    FlutterNative_SharedPreference(context).setStringValue("lastWeatherData", responseString)
                    // Milliseconds don't fit an Int; stored as a Double, as the plugin's getPreferenceValue reads it.
                    FlutterNative_SharedPreference(context).setDoubleValue("lastWeatherDataTime", System.currentTimeMillis().toDouble())
                }
            }
            catch (e: Exception) {
                //응답 처리 중 error 난 경우
                DLog.e("ResponseCacheInterceptor error: $e")
            }
        }

        // peekBody left the body unread, so the caller can still consume it.
        return response
    }
}
