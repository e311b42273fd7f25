/*
 * Declares Dagger bindings for app-level helpers that are built fresh on every request, since none
 * of these methods has a scope annotation. The main initializer takes its store, interactor and
 * repository dependencies from other modules of the component. The loading delay is exposed as a
 * named Long, so consumers must ask for it with the matching qualifier.
 */
package com.syvodex.pilottraining.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context

import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore

import dagger.Module
import dagger.Provides

import javax.inject.Named

import timber.log.Timber

@Module
open class AppModule @JvmOverloads constructor(
    private val loadingDelayMs: Long = LOADING_DELAY_MS
) {

    companion object {
        private const val LOADING_DELAY_MS = 500L
    }

    @Provides
    open fun provideMainApplicationInitializer(
        application: Application,
        logger: Timber.Tree,
        touchstoneStore: TouchstoneStore,
        courseInteractor: CourseInteractor,
        figuresRepository: FiguresRepository,
        syncInteractor: SyncInteractor,
        courseResourcesStore: CourseResourcesStore
    ): MainApplicationInitializer {
        return MainApplicationInitializer(
            application,
            logger,
            touchstoneStore,
            courseInteractor,
            figuresRepository,
            syncInteractor,
            courseResourcesStore
        )
    }

    @Provides
    open fun provideApplicationVariantInitializer(): ApplicationVariantInitializer {
        return ApplicationVariantInitializer()
    }

    @Provides
    open fun provideEnvironmentApplicationInitializer(): EnvironmentApplicationInitializer {
        return EnvironmentApplicationInitializer()
    }

    @Provides
    open fun provideSettings(context: Context): Settings {
        return Settings(context)
    }

    @Provides
    open fun provideNotificationInteractor(
        app: Application,
        notificationManager: NotificationManager
    ): NotificationInteractor {
        return NotificationInteractor(app, notificationManager)
    }

    /**
     * Without this qualifier the binding would be an unqualified Long, and it would clash with any
     * other plain Long binding in the component.
     */
    @Provides
    @Named("loading_delay_ms")
    open fun loadingDelayMs(): Long = loadingDelayMs
}
