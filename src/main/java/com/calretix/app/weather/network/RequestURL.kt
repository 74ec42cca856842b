package com.calretix.app.weather.network

import android.content.Context

const val IP_FOR_DEVELOPMENT = "test-api.weather-service.example"
const val IP_FOR_RELEASE = "api.weather-service.example"
const val WIKIPEDIA_URL = "https://www.wikipedia.org"

class RequestURL {

    companion object {
        fun mainWeatherDataURL(context: Context, baseDomain: String): String {

            return getRequestUrlAccordingToDomain(context, baseDomain) + "/v4/data/"
        }

        fun searchLocationURL(context: Context, baseDomain: String): String {

            return getRequestUrlAccordingToDomain(context, baseDomain) + "/v4/location/"
        }


        //AccuWeather URL
        const val TEST_ACCUWEATHER_URL =
            "https://test-gateway.example/default/"

        private fun getRequestUrlAccordingToDomain(context: Context, baseDomain: String): String {
            // A developer-option domain already carries its scheme.
            return if (baseDomain.contains("://")) baseDomain else "https://$baseDomain"
        }
    }
}
