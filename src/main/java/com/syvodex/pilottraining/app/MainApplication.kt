/*
 * Android application entry point. On creation it builds the Dagger component, injects its own
 * fields, runs the startup initializers, starts user authorization in the background and records
 * an app-open event. The lateinit fields are usable only after component.inject(this).
 * Authorization failures go to the crash reporter and are not rethrown.
 */
package com.syvodex.pilottraining.app

import android.app.Application
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.monitoring.Analytics
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

open class MainApplication : Application() {

    @Inject
    lateinit var environmentApplicationInitializer: EnvironmentApplicationInitializer

    @Inject
    lateinit var applicationVariantInitializer: ApplicationVariantInitializer

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var initializer: MainApplicationInitializer

    lateinit var component: ApplicationComponent

    override fun onCreate() {
        super.onCreate()

        // This must come first: every injected field below stays uninitialized until inject runs.
        component = DaggerApplicationComponent.builder()
                .androidModule(AndroidModule(this))
                .build()
        component.inject(this)

        initializeApplication()

        // Success does nothing, and the callbacks run on the main thread.
        userInteractor.authorize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    handleError(it)
                })

        analytics.openApp()

    }

    /**
     * Runs the main initializer, then the variant initializer, then the environment initializer.
     * It is open so a subclass can replace the startup steps.
     */
    protected open fun initializeApplication() {
        initializer.initialize()
        applicationVariantInitializer.initialize(this)
        environmentApplicationInitializer.initialize(this)
    }

    private fun handleError(throwable: Throwable) {
        crashReporter.logException("Error authorizing the user at startup", throwable)
    }

    /**
     * This always returns false; subclasses may override it.
     */
    open fun isTesting(): Boolean {
        return false
    }
}
