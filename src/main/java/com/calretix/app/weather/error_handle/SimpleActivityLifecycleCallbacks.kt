/*
 * Implements every ActivityLifecycleCallbacks method with an empty body, so a subclass registered
 * with an Application overrides only the callbacks it reacts to and inherits no-ops for the rest.
 */
package com.calretix.app.weather.error_handle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * No-op base class so subclasses only override the lifecycle callbacks they need.
 */
abstract class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * outState is declared nullable here, so overrides must keep the Bundle? parameter type.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
}
