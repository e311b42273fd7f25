package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.Observable
import io.reactivex.Single

class CourseInteractor(
    private val inMemoryDb: InMemoryDb,
    private val coursesDb: CoursesDb,
    private val purchasesDb: PurchasesDb,
    private val quizDb: QuizDb,
    private val networkInteractor: NetworkInteractor,
    private val purchasesInteractor: PurchasesInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val currentLocalDateTime: () -> LocalDateTime
) {

    // wraps all sync data needed to resync an app purchase
    private data class PurchaseSyncData(
        val currentPurchases: List<AppPurchase>,
        val refundedPurchases: List<AppPurchase>
    )

    private fun syncAppPurchaseData(
        purchaseSyncData: Single<PurchaseSyncData>
    ): Single<List<Long>> {
        /**
         * Steps run in order, each passing the same data on: a failed backend sync stops the
         * Google Play acknowledgement and local update.
         */
        return purchaseSyncData
            // resync purchase data with the backend, which includes refunded purchases
            .flatMap { syncPurchaseDataWithSyvodex(it).toSingleDefault(it) }
            // acknowledge all purchases with Google Play
            .flatMap { acknowledgeAllGooglePlayPurchases(it).toSingleDefault(it) }
            // update the local purchases
            .flatMap { updateLocalPurchases(it) }
    }

    // performs all steps necessary to sync an app purchase with the backend
    fun syncAppPurchase(appPurchase: AppPurchase): Observable<Pair<AppPurchase, Long>> {
        val purchaseSyncData = Single.just(PurchaseSyncData(listOf(appPurchase), listOf()))
        // first() takes the id of the one purchase passed in; an empty id list fails the stream
        // with NoSuchElementException.
        return syncAppPurchaseData(purchaseSyncData)
            .flatMap { ids -> Single.just(Pair(appPurchase, ids.first())) }
            .toObservable()
    }

    // syncs all current purchase data from the device with the backend
    fun syncAppPurchaseData(): Single<List<Long>> =
        syncAppPurchaseData(findCurrentPurchases())

    // syncs each of the given purchases with the backend
    fun syncAppPurchases(appPurchases: List<AppPurchase>): Observable<Pair<AppPurchase, Long>> {
        // flatMap may emit results out of input order, so each pair carries its purchase. An empty
        // list completes without emitting.
        return Observable.fromIterable(appPurchases)
            .flatMap(::syncAppPurchase)
    }

    companion object

}
