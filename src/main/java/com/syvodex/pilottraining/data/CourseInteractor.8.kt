package com.syvodex.pilottraining.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.sync.SyncType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CourseInteractor @Inject constructor(
    private val courseProgressStore: CourseProgressStore,
    private val userInteractor: UserInteractor,
    private val syncInteractor: SyncInteractor,
    private val billingClient: SyvodexBillingClient
) {

    fun checkLicenses() {
        val purgedLicenseIds = userInteractor.purgedLicenseIds
        // Loading and error states are dropped, so only Content emissions reach the license check.
        getAllUserCourseGroups()
            .filter { it is Lce.Content }
            .map { (it as Lce.Content<List<UserCourseGroup>>).data }
            .flatMap { userCourseGroups -> Observable.fromIterable(userCourseGroups) }
            .filter {
                it.license.any { license -> license.isRecent() && !purgedLicenseIds.contains(license.licenseId) }
            }
            .flatMapCompletable { userCourseGroup ->
                val license =
                    userCourseGroup.license.first { license -> license.isRecent() }
                return@flatMapCompletable userInteractor.purgeCourseProgress(
                    userCourseGroup,
                    license
                )
            }
            // This source never signals completion; it only requests the sync.
            .andThen(CompletableSource {
                syncInteractor.requestSync(SyncType.ALL)
            })
            .subscribe()
    }

    private fun getCourseCertificates(courseId: String): Observable<List<Certificate>> {
        return courseProgressStore.getCourseCertificates(courseId).toObservable()
    }

    private fun getAllCertificates(): Observable<List<Certificate>> {
        return courseProgressStore.allCertificates.toObservable()
    }

    fun saveCertificates(certificates: List<Certificate>): Observable<List<Long>> {
        return courseProgressStore.saveCertificates(certificates)
    }

    fun savePurchase(purchase: AppPurchase, synced: Boolean): Single<Long> {
        // A placeholder user is used when the stream completes without a signed-in user, so this
        // Single still emits.
        return userInteractor.signedInUser.first(User("", "", "", "", "")).flatMap {
            courseProgressStore.savePurchase(purchase, synced, it.email)
        }
    }

    private fun savePurchases(purchases: List<AppPurchase>, synced: Boolean): Observable<List<Long>> {
        return userInteractor.signedInUser.flatMap {
            courseProgressStore.savePurchases(purchases, synced = synced, it.email)
        }
    }

    private val allPurchases: Observable<List<AppPurchase>>
        get() = userInteractor.signedInUser.flatMap {
            courseProgressStore.findAllPurchases(it.email)
                .flatMapSingle {
                    purchases ->
                    Observable.fromIterable(purchases).map { purchase -> AppPurchase(purchase) }.toList()
                }
                .toObservable()
        }

    private fun deletePurchase(purchaseToken: String): Int {
        return courseProgressStore.deletePurchase(purchaseToken)
    }

    private fun getAllUnsyncedPurchases(): Observable<List<AppPurchase>> = userInteractor.signedInUser.flatMap {
        courseProgressStore.findUnsyncedPurchases(it.email)
            .flatMapSingle { entities ->
                Observable.fromIterable(entities).map { entity -> AppPurchase(entity) }.toList()
            }
            .toObservable()
    }

    /**
     * The zip emits only after both the Play query and the local lookup succeed. An error from
     * either one fails the result.
     */
    private fun findCurrentPurchases(): Single<PurchaseSyncData> =
        Singles.zip(
            findAllAppPurchasesFromPlayBilling(),
            findAllLocalAppPurchases()
        ) { remote, local -> determineCurrentPurchases(remote, local) }

    private fun determineCurrentPurchases(remote: List<AppPurchase>, local: List<AppPurchase>): PurchaseSyncData {
        // Each remote purchase copies the acquired and acknowledged flags from the local row with
        // the same token. When no local row matches, both flags become false.
        remote.forEach { purchase ->
            val localPurchase = local.firstOrNull { it.purchaseToken == purchase.purchaseToken }
            purchase.acquired = localPurchase?.acquired ?: false
            purchase.acknowledged = localPurchase?.acknowledged ?: false
        }
        // Sets are compared by AppPurchase equality. For example, remote {A, B} and local {B, C}
        // give current [A] and refunded [C].
        return PurchaseSyncData(
            currentPurchases = remote.subtract(local.toSet()).toList(),
            refundedPurchases = local.subtract(remote.toSet()).toList(),
        )
    }

    private fun findAllAppPurchasesFromPlayBilling(): Single<List<AppPurchase>> {
        return Single.create<List<AppPurchase>> {
            // Query purchases from Google Play Billing Library
            billingClient.queryPurchases { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    it.onSuccess(
                        purchases
                            .filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
                            .map { purchase -> AppPurchase(purchase, purchase.isAcknowledged, false) }
                    )
                } else {
                    // Any response code other than OK fails this Single, which also fails the zip
                    // in findCurrentPurchases.
                    it.onError(IllegalStateException("Received invalid billing results from Google Play Billing Library!"))
                }
            }
        }.observeOn(Schedulers.io())
    }

    private fun findAllLocalAppPurchases(): Single<List<AppPurchase>> {
        // An empty list is emitted if the purchase stream completes without emitting.
        return allPurchases.first(listOf())
    }

    private fun syncPurchaseDataWithSyvodex(purchaseSyncData: PurchaseSyncData): Completable {
        return userInteractor.signedInUser.first(User.DEFAULT)
            .flatMap { Single.just(purchaseSyncData.currentPurchases) }
            .flatMapCompletable { purchases ->
                Observable.fromIterable(purchases)
                    .flatMapSingle { purchase -> savePurchase(purchase, true) }
                    .flatMapCompletable { Completable.complete() }
            }
    }

    /**
     * Acknowledge all purchases in the sync data with Google Play if they haven't already.
     */
    private fun acknowledgeAllGooglePlayPurchases(purchaseSyncData: PurchaseSyncData): Completable {
        // Purchases that are already acknowledged are skipped. Results from the billing client are
        // discarded.
        return Observable.fromIterable(purchaseSyncData.currentPurchases.filter { !it.acknowledged })
            .flatMapSingle(billingClient::tryAcknowledgingPurchase)
            .flatMapCompletable { Completable.complete() }
    }

    /**
     * Take each refunded purchase and delete it from the local database, then save the current purchases
     * as unsynced purchases, if there are any.
     */
    private fun updateLocalPurchases(purchaseSyncData: PurchaseSyncData): Single<List<Long>> {
        // Every deletion must complete before toSingleDefault emits. Refunded rows are therefore
        // removed before the current purchases are saved.
        return Observable.fromIterable(purchaseSyncData.refundedPurchases)
            .flatMapCompletable { refundedPurchase ->
                Completable.fromCallable { deletePurchase(refundedPurchase.purchaseToken) }
            }
            .toSingleDefault(purchaseSyncData.currentPurchases)
            .flatMap { unsyncedPurchases ->
                if (unsyncedPurchases.isEmpty()) {
                    // An empty list skips the store write entirely.
                    Single.just(emptyList<Long>())
                } else {
                    savePurchases(unsyncedPurchases, synced = false)
                        .first(listOf())
                }
            }
    }

    companion object
}
