/*
 * Wraps a WorkManager worker result so sync code can throw it.
 */
package com.syvodex.pilottraining.data.sync

import androidx.work.ListenableWorker

class SyncError(val workerResult: ListenableWorker.Result) : Exception()
