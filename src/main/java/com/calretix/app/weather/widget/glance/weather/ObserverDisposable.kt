/*
 * Removes the given observer from its owner's lifecycle when the Compose effect that returned this
 * object is disposed, so no further lifecycle events reach it.
 */
package com.calretix.app.weather.widget.glance.weather

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
