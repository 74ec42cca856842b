/*
 * Builds canned data for trying out screens without live services: fixed lists of Favorite
 * entries, and WeatherWeatherData parsed with Gson from raw JSON resources.
 * getTestData_locationData picks which raw file to load from the GPS permission, whether stored
 * favorites exist and, in one branch, the system locale. Each loader reads its raw resource fully
 * into memory through getByteArrayOutputStream and then parses it. A parse exception is printed
 * and becomes null.
 */
package com.calretix.app.weather.test_for_dummy_data

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.`object`.data.WeatherWeatherData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class TestForDummyData {

    /**
     * Each call builds a new list holding one device-stored favorite with fixed coordinates, so
     * callers may change it freely.
     */
    fun getTestData_JustOneFavorite(): ArrayList<Favorite> {

        val favorites = ArrayList<Favorite>()
        favorites.add(
            Favorite(
                storedInDevice = true,
                address = "서울특별시 강남구 대치2동",
                markerTitle = "서울특별시 강남구 대치2동",
                latitude = 37.5076615,
                longitude = 127.0606846
            )
        )

        return favorites

    }

    /**
     * Holds the same first entry as getTestData_JustOneFavorite, followed by a second fixed
     * favorite.
     */
    fun getTestData_JustTwoFavorite(): ArrayList<Favorite> {

        val favorites = ArrayList<Favorite>()
        favorites.add(
            Favorite(
                storedInDevice = true,
                address = "서울특별시 강남구 대치2동",
                markerTitle = "서울특별시 강남구 대치2동",
                latitude = 37.5076615,
                longitude = 127.0606846
            )
        )
        favorites.add(
            Favorite(
                storedInDevice = true,
                address = "인천광역시 연수구 동춘2동",
                markerTitle = "인천광역시 연수구 동춘2동",
                latitude = 37.40277843997036,
                longitude = 126.66932042732627
            )
        )

        return favorites

    }

    /**
     * Chooses among four raw files. GPS granted with no favorites gives the one-location file, or
     * its en variant when the locale is not Korean. Stored favorites give the two-location file
     * whatever the GPS state. No GPS and no favorites give the GPS-off file.
     */
    fun getTestData_locationData(context: Context, resources: Resources): WeatherWeatherData? {

        if (GpsPermissionAPI.isGpsPermissionGranted(context)) { // gps is on

            if (Favorite_SharedPreference.getFavorites(context).isEmpty()) { // gps on / favorite empty
                // Every locale other than Korean, not only English, gets the en file.
                if (LocalizationAPI.getSystemLocale() != LanguageCode.LANGUAGE_KOREAN) {
                    return getTestData_JustOneLocation_language_en_US(resources)
                } else {
                    return getTestData_JustOneLocation(resources)
                }


            } else { // gps on / favorite exist
                return getTestData_JustTwoLocation(resources)
            }

        } else { // gps is off

            if (Favorite_SharedPreference.getFavorites(context).isEmpty()) { // gps off / favorite empty
                return getTestData_gpsOffLocation(resources)

            } else { // gps off / favorite exist
                return getTestData_JustTwoLocation(resources)
            }

        }

    }

    fun getTestData_gpsOffLocation(resources: Resources): WeatherWeatherData? {

        val inputStream = resources.openRawResource(R.raw.dummy_v2_gps_off_location)
        // toString on this buffer decodes the bytes with the platform default charset.
        val byteArrayOutputStream = getByteArrayOutputStream(inputStream)

        // Any exception from parsing is printed and mapped to null, so callers must handle a null
        // result.
        return try {
            Gson().fromJson(
                byteArrayOutputStream.toString(),
                WeatherWeatherData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getTestData_JustOneLocation(resources: Resources): WeatherWeatherData? {

        val inputStream = resources.openRawResource(R.raw.dummy_v2_just_one_location)
        val byteArrayOutputStream = getByteArrayOutputStream(inputStream)

        return try {
            Gson().fromJson(
                byteArrayOutputStream.toString(),
                WeatherWeatherData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getTestData_JustOneLocation_language_en_US(resources: Resources): WeatherWeatherData? {

        val inputStream = resources.openRawResource(R.raw.dummy_v2_just_one_location_en)
        val byteArrayOutputStream = getByteArrayOutputStream(inputStream)

        return try {
            Gson().fromJson(
                byteArrayOutputStream.toString(),
                WeatherWeatherData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getTestData_JustTwoLocation(resources: Resources): WeatherWeatherData? {

        val inputStream = resources.openRawResource(R.raw.dummy_v2_just_two_location)
        val byteArrayOutputStream = getByteArrayOutputStream(inputStream)

        return try {
            Gson().fromJson(
                byteArrayOutputStream.toString(),
                WeatherWeatherData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the stream one byte at a time until read returns -1, then closes it. On IOException
     * the trace is printed and the bytes copied so far are returned.
     */
    private fun getByteArrayOutputStream(inputStream: InputStream): ByteArrayOutputStream {

        val byteArrayOutputStream = ByteArrayOutputStream()

        try {
            var i: Int = inputStream.read()
            while (i != -1) {
                byteArrayOutputStream.write(i)
                i = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return byteArrayOutputStream
    }

}
