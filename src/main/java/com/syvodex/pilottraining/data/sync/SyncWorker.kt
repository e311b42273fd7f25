package com.syvodex.pilottraining.data.sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvodex.pilottraining.app.MainApplication
import javax.inject.Inject

/**
 * This Worker runs the sync through [SyncInteractor].
 */
class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Set by the application component inside doWork, so it is uninitialised before doWork runs.
     */
    @Inject
    lateinit var syncInteractor: SyncInteractor

    /**
     * Entry point of the work.
     */
    override fun doWork(): ListenableWorker.Result {
        // Inject through the application component
        (applicationContext as MainApplication).component.inject(this)
        // The worker's result is whatever performSync returns.
        return syncInteractor.performSync(this)
    }
}
