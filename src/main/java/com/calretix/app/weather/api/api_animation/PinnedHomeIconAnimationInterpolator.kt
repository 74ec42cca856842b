/*
 * Eases an animation as a damped oscillation, 1 − e^(−t/amplitude)·cos(frequency·t), which gives 0
 * at t = 0 and then swings above and below 1 in shrinking waves as t grows.
 */
package com.calretix.app.weather.api.api_animation

import android.view.animation.Interpolator

class PinnedHomeIconAnimationInterpolator : Interpolator {
    private var mAmplitudeTmp = 1.0
    private var mFrequencyTmp = 10.0

    constructor(amplitude: Double, frequency: Double) {
        mAmplitudeTmp = amplitude
        mFrequencyTmp = frequency
    }

    override fun getInterpolation(time: Float): Float {
        return (-1.0 * Math.pow(
            Math.E,
            -time / mAmplitudeTmp
        ) * Math.cos(mFrequencyTmp * time) + 1).toFloat()
    }
}
