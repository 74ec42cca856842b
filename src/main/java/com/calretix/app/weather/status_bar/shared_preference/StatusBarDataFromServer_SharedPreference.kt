/*
 * Caches one server ResponseData as Gson JSON under a single key in its own preferences file, so
 * getData returns whatever the last addOrEditData call wrote.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context
import com.google.gson.Gson
import com.calretix.app.weather.`object`.data.ResponseData

class StatusBarDataFromServer_SharedPreference(context: Context) {
    private val CLASS_NAME = "StatusBarDataFromServer_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val DATA = "DATA"

    fun getData(): ResponseData? {
        val dataJsonString = sharedPreference.getString(DATA, "")
        return Gson().fromJson(dataJsonString, ResponseData::class.java)
    }

    fun addOrEditData(responseData: ResponseData?) {
        // A null argument is serialized by Gson as the JSON text null and stored, so getData later
        // yields null instead of finding the key gone.
        editor.putString(DATA, Gson().toJson(responseData)).apply()
    }

    // 위젯 삭제
    fun deleteData(widgetId: Int) {
        editor.remove(widgetId.toString() + "").apply()
    }

    fun clear() {
        // Removes every key in this file, DATA included, whereas deleteData removes only the key
        // named by the widget id.
        editor.clear().apply()
    }

}
