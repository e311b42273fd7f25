/*
 * Schedules a background sync as WorkManager work and runs that sync when the worker executes.
 * requestSync defers enqueueSyncWork, which builds a one-time request that needs a network
 * connection and carries the sync type string as input. performSync, called with a SyncWorker,
 * waits for an authenticated user, loads local sync data, exchanges it with the endpoint for that
 * type and stores the reply. Each stage turns its own errors into a SyncError that holds the
 * worker result to report.
 */
package com.syvodex.pilottraining.data.sync

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result.failure
import androidx.work.ListenableWorker.Result.retry
import androidx.work.ListenableWorker.Result.success
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.UserInteractor
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit

@Mockable
class SyncInteractor(
    private val userInteractor: UserInteractor,
    private val syncRepository: SyncRepository,
    private val syncApi: SyncApi
) {

    fun requestSync(syncType: SyncType): Completable {
        // fromCallable enqueues only when the Completable is subscribed, and the request id is
        // dropped.
        return Completable.fromCallable { enqueueSyncWork(syncType) }
    }

    internal fun enqueueSyncWork(syncType: SyncType): UUID {
        // The unique work name is the type string, so a new request cancels pending work of the
        // same type while other types keep running.
        val policy = ExistingWorkPolicy.REPLACE
        val inputData = Data.Builder()
            .putString("SYNC_TYPE", syncType.type)
            .build()

        val syncWorkRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setInputData(inputData)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        WorkManager.getInstance()
            .beginUniqueWork(syncType.type, policy, syncWorkRequest)
            .enqueue()
        return syncWorkRequest.id
    }

    /**
     * blockingGet holds the calling thread until the whole chain has finished.
     */
    internal fun performSync(worker: SyncWorker): ListenableWorker.Result {
        // Only users emitted within one second count, so a slow or unauthenticated sign-in state
        // makes firstOrError fail, which becomes success below.
        return userInteractor.getSignedInUser()
            .take(1, TimeUnit.SECONDS)
            .filter { it.isAuthenticated }
            .firstOrError()
            // Without an authenticated user there is nothing to sync, so the work still succeeds
            .onErrorResumeNext { Single.error(SyncError(success())) }
            .flatMap { syncRepository.loadSyncData(it).onErrorResumeNext { Single.error(SyncError(failure())) } }
            .flatMap {
                // A missing or unknown type string falls back to the full exchange.
                when (worker.inputData.getString("SYNC_TYPE")) {
                    // Server exchange errors yield retry, while load and store errors yield
                    // failure.
                    SyncType.ALL.type -> syncApi.exchangeSyncData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                    SyncType.VIDEO.type -> syncApi.exchangeSyncVideoData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                    SyncType.QUIZ.type -> syncApi.exchangeSyncQuizData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                    SyncType.TEST.type -> syncApi.exchangeSyncTestData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                    SyncType.INTERACTIVE_LESSON.type -> syncApi.exchangeSyncInteractiveLessonData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                    SyncType.TRAINING_DOCUMENT.type -> syncApi.exchangeSyncTrainingDocumentsData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                    else -> syncApi.exchangeSyncData(it).onErrorResumeNext { Single.error(SyncError(retry())) }
                }
            }
            .flatMapCompletable {
                // A stopped worker skips storing the reply but still reports success.
                when (worker.isStopped) {
                    true -> Completable.complete()
                    false -> syncRepository.storeSyncData(it).onErrorResumeNext { Completable.error(SyncError(failure()))  }
                }
            }
            .andThen(Single.just(success()))
            .onErrorReturn { if (it is SyncError) it.workerResult else failure() }
            .blockingGet()
    }

    companion object {
        const val SYNC_WORK_NAME = "sync_work"
    }
}
