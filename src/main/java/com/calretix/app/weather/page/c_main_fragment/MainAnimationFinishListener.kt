/*
 * Single-callback interface signalling a finished animation; A_MainFragment implements it.
 */
package com.calretix.app.weather.page.c_main_fragment

interface MainAnimationFinishListener {
    fun onFinished()
}
