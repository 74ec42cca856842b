/*
 * Requests weather for a list of saved locations and checks connectivity through ApiService. Both
 * return RxJava Singles that run on the IO scheduler and deliver on the Android main thread.
 * getWeatherDataAccordingToUserType first turns the Favorite list into a Coordinates request body.
 * That body combines the locations that pass a filter on widget use and GPS permission with the
 * language code, unit modes from the settings preferences, the app version code and the fine-dust
 * flag.
 */
package com.calretix.app.weather.network.b_main

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.AndroidVersionAPI
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.network.ApiService
import com.calretix.app.weather.`object`.data.WeatherWeatherData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.`object`.request_param.Coordinate
import com.calretix.app.weather.`object`.request_param.Coordinates
import com.calretix.app.weather.shared_preference.FineDust_EightLevel_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Precipitation_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__WindSpeed_SharedPreference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

class WeatherRepository {

    fun getWeatherDataAccordingToUserType(
        isFirstRequest: Boolean,
        context: Context,
        coordinates: ArrayList<Favorite>,
        isWidget: Boolean,
    ): Single<Response<WeatherWeatherData>> {
        // The parameter is built when this method runs, not when the Single is subscribed, so
        // permission and settings are read at call time.
        val weatherDataParam = getWeatherDataParam(context, coordinates, isWidget)

        // isFirstRequest only selects which service ApiService creates; it does not change the
        // request body.
        return ApiService.createMainWeatherApiServiceAccordingToUserType(isFirstRequest, context)
            .getWeatherData(weatherDataParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getWeatherDataParam(
        context: Context,
        coordinates: ArrayList<Favorite>,
        isWidget: Boolean
    ): Coordinates {
        val versionCode = AndroidVersionAPI.getVersionCode(context)

        val coordinatesList: ArrayList<Coordinate> = arrayListOf()
        val languageCode = LocalizationAPI.formatOfSearchLocationLanguageCode()

        coordinates.forEach {
            // In the widget and permission branches, the entry whose displayName equals the
            // currentLocation string is sent with an empty name.
            val name =
                if (it.displayName == context.getString(R.string.currentLocation)) "" else it.displayName

            // Widget requests send every entry, regardless of GPS permission.
            if (isWidget) {
                coordinatesList.add(
                    Coordinate(
                        it.isGpsLocation,
                        name,
                        it.shortDisplayName,
                        it.latitude,
                        it.longitude,
                    )
                )

            } else {
                if (hasGpsPermissionGranted(context)) {
                    coordinatesList.add(
                        Coordinate(
                            it.isGpsLocation,
                            name,
                            it.shortDisplayName,
                            it.latitude,
                            it.longitude,
                        )
                    )

                } else {
                    // Without permission, GPS entries are dropped, and so are entries whose
                    // latitude equals LATITUDE_WHEN_GPS_IS_OFF. The kept ones send displayName
                    // unchanged rather than the blanked name. For example, three favorites with
                    // one GPS entry yield two Coordinates.
                    if (it.isGpsLocation.not() && it.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF) {
                        coordinatesList.add(
                            Coordinate(
                                it.isGpsLocation,
                                it.displayName,
                                it.shortDisplayName,
                                it.latitude,
                                it.longitude,
                            )
                        )
                    }

                }

            }

        }
        // An empty input list sends null locations. A non-empty list whose entries were all
        // filtered out sends an empty list instead.
        return if (coordinates.isEmpty()) {
            Coordinates(
                "weather_app",
                languageCode,
                WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode(),
                WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode(),
                WeatherSettings__Precipitation_SharedPreference(context).getPrecipitationMode(),
                "android",
                versionCode,
                isWidget,
                false,
                FineDust_EightLevel_SharedPreference(context).isEnabled(),
                true,
                null
            )

        } else {
            Coordinates(
                "weather_app",
                languageCode,
                WeatherSettings__Temperature_SharedPreference(context).getTemperatureMode(),
                WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode(),
                WeatherSettings__Precipitation_SharedPreference(context).getPrecipitationMode(),
                "android",
                versionCode,
                isWidget,
                false,
                FineDust_EightLevel_SharedPreference(context).isEnabled(),
                true,
                coordinatesList
            )
        }
    }

    /**
     * Uses the same threading as the weather request: the call runs on IO and the result arrives
     * on the main thread.
     */
    fun checkForNetworkError(): Single<Response<Void>> {

        return ApiService.createCheckForNetworkErrorApiService()
            .getCheckForNetwork()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
