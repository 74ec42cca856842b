/*
 * Stores the application context in a static field during onCreate, for code that has no Context.
 * It also owns one RxBus, whose PublishSubject passes any event object to whoever is subscribed at
 * that moment.
 */
package com.calretix.app.weather.application

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's Application. It keeps the application context for the SharedPreference helpers and an
 * app-wide event bus that screens send to and observe.
 */
class BaseApplication : Application() {

    private val bus = RxBus()

    override fun onCreate() {
        super.onCreate()
        // This is set first in onCreate; calling getAppContext before then throws
        // UninitializedPropertyAccessException.
        appContext = applicationContext
        // Firebase reads its settings from the app's resources (values/ads.xml); no-op when its
        // start-up provider already did this.
        FirebaseApp.initializeApp(this)
    }

    fun bus(): RxBus = bus

    class RxBus {
        /**
         * A PublishSubject keeps no past events, so an observer receives only what is sent after
         * it subscribes.
         */
        private val subject = PublishSubject.create<Any>()

        fun send(event: Any) {
            subject.onNext(event)
        }

        fun toObservable(): Observable<Any> = subject
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
