/*
 * Holds the startup initializer for this variant. It passes the application, logger and data
 * stores unchanged to BaseApplicationInitializer and adds no startup steps of its own.
 */
package com.syvodex.pilottraining.app

import android.app.Application
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import timber.log.Timber

class MainApplicationInitializer(application: Application,
                                 logger: Timber.Tree,
                                 touchstoneStore: TouchstoneStore,
                                 courseInteractor: CourseInteractor,
                                 figuresRepository: FiguresRepository,
                                 syncInteractor: SyncInteractor,
                                 courseResourcesStore: CourseResourcesStore
) : BaseApplicationInitializer(application, logger, touchstoneStore, courseInteractor, figuresRepository, syncInteractor, courseResourcesStore) {

    /**
     * Only delegates to the base implementation. MainApplication calls it before the variant and
     * environment initializers.
     */
    override fun initialize() {
        super.initialize()

    }
}
