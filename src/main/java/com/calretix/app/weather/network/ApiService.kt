/*
 * Declares three server calls and builds a new Retrofit service for each use, from a base URL and
 * an OkHttp builder. The host comes from the developer-option preferences: the release host by
 * default, otherwise the custom domain or the stored developer domain. Weather and search clients
 * both decode replies through DecryptionInterceptor, and only the weather client also caches. Each
 * timeout depends on whether the call is a first try.
 */
package com.calretix.app.weather.network

import android.content.Context
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.application.BaseApplication
import com.calretix.app.weather.network.z_decryption.DecryptionInterceptor
import com.calretix.app.weather.network.z_decryption.ResponseCacheInterceptor
import com.calretix.app.weather.`object`.data.WeatherWeatherData
import com.calretix.app.weather.`object`.request_param.Coordinates
import com.calretix.app.weather.`object`.search_location.SearchLocationResult
import com.calretix.app.weather.page.x_debug_page.DeveloperOptionActivity
import com.calretix.app.weather.page.x_debug_page.DeveloperOption_SharedPreference
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit services of the weather server. Every base URL already ends at its endpoint, so the
 * relative paths are ".".
 */
interface ApiService {

    /**
     * Because the result is wrapped in Response, a non-2xx reply arrives as a value carrying its
     * status, instead of failing the Single.
     */
    @POST(".")
    fun getWeatherData(@Body coordinates: Coordinates): Single<Response<WeatherWeatherData>>

    /**
     * With no Response wrapper, a non-2xx reply makes the Single fail with an HttpException.
     */
    @GET(".")
    fun getSearchLocationResult(
        @Query("language") language: String,
        @Query("keyword") keyword: String,
    ): Single<SearchLocationResult>

    @GET(".")
    fun getCheckForNetwork(): Single<Response<Void>>

    companion object {
        /**
         * A first try gets a short timeout; the retry waits longer.
         */
        private const val FIRST_REQUEST_TIMEOUT_SECONDS = 10L
        private const val RETRY_TIMEOUT_SECONDS = 30L

        // isFirstRequest only chooses the timeout; the host and the interceptors are the same
        // either way.
        fun createMainWeatherApiServiceAccordingToUserType(isFirstRequest: Boolean, context: Context): ApiService {
            // The interceptor is given the application context, which outlives any screen that
            // calls this.
            val client = OkHttpClient.Builder()
                // The cache reads the decoded JSON, so it sits outside the decryption.
                .addInterceptor(ResponseCacheInterceptor(context.applicationContext))
                .addInterceptor(DecryptionInterceptor())
            return create(RequestURL.mainWeatherDataURL(context, getDomain(context)), client, isFirstRequest)
        }

        fun createSearchLocationResultApiService(isServerMode: Boolean, context: Context): ApiService {
            val client = OkHttpClient.Builder().addInterceptor(DecryptionInterceptor())
            // Here isServerMode fills the isFirstRequest slot: true gives the 10 s timeout and
            // false gives the 30 s one.
            return create(RequestURL.searchLocationURL(context, getDomain(context)), client, isServerMode)
        }

        /**
         * Reaches Wikipedia, or the custom domain while the developer option points there, and
         * reads only the status.
         */
        fun createCheckForNetworkErrorApiService(): ApiService {
            // getAppContext is used because this factory takes no Context, so calling it before
            // BaseApplication.onCreate throws.
            val customDomain = getCustomDomain(BaseApplication.getAppContext())
            // Retrofit requires a base URL that ends in "/", hence the added slash. A custom
            // domain here is the same host the weather calls use. Passing false always gives the
            // 30 s timeout.
            return create((customDomain ?: WIKIPEDIA_URL) + "/", OkHttpClient.Builder(), false)
        }

        /**
         * "korean" for a Korean locale, else "global"; used in network-failure event names.
         */
        fun getUserType(): String = if (LocalizationAPI.isKorean()) "korean" else "global"

        private fun create(baseUrl: String, client: OkHttpClient.Builder, isFirstRequest: Boolean): ApiService {
            // Example: a first try gets 10 s for connect and 10 s for read, and a retry gets 30 s
            // for each. Write and call timeouts keep OkHttp's defaults.
            val timeout = if (isFirstRequest) FIRST_REQUEST_TIMEOUT_SECONDS else RETRY_TIMEOUT_SECONDS
            // A new OkHttpClient and Retrofit are built on every call, so services do not share a
            // connection pool.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        /**
         * The release host, unless the developer option is on with a type other than Default.
         */
        private fun getDomain(context: Context): String {
            val option = DeveloperOption_SharedPreference(context)
            // The Default type takes priority over everything, even a stored custom domain.
            if (option.isDevOptionDefaultNetworkType) return IP_FOR_RELEASE
            // With the custom type chosen, the domain built from its parts is used; any other type
            // falls back to the stored developerOptionDomain.
            return getCustomDomain(context) ?: option.developerOptionDomain
        }

        /** "scheme://host[:port]" while the custom type is chosen, else null. */
        private fun getCustomDomain(context: Context): String? {
            val option = DeveloperOption_SharedPreference(context)
            if (option.isDevOptionDefaultNetworkType ||
                option.developerOptionType != DeveloperOptionActivity.DevOption_Custom
            ) return null
            val port = option.developerOptionCustomDomainPort
            return "${option.developerOptionCustomDomainHttp}://${option.developerOptionCustomDomainIp}" +
                (if (port.isEmpty()) "" else ":$port")
        }
    }
}
