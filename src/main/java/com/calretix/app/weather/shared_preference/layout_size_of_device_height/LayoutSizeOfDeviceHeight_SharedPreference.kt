/*
 * Stores float layout sizes under caller-chosen keys in a private preferences file named after the
 * class. hasLayoutSize lets a caller tell a missing key from a stored zero, because getLayoutSize
 * returns 0f in both cases.
 */
package com.calretix.app.weather.shared_preference.layout_size_of_device_height

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class LayoutSizeOfDeviceHeight_SharedPreference {

    companion object {
        private var CLASS_NAME = "LayoutSizeOfDeviceHeight_SharedPreference"
        /**
         * This getter reads the preferences again on every access, so each setLayoutSize call gets
         * a fresh editor.
         */
        private val sharedPreference: SharedPreferences get() = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        private val editor: SharedPreferences.Editor get() = sharedPreference.edit()

        fun getLayoutSize(keyName : String) : Float{
            return sharedPreference.getFloat(keyName, 0f)
        }

        fun hasLayoutSize(keyName : String) : Boolean{
            return sharedPreference.all.containsKey(keyName)
        }

        fun setLayoutSize(keyName : String, layoutSize : Float){
            editor.putFloat(keyName, layoutSize).apply()
        }

    }

}
