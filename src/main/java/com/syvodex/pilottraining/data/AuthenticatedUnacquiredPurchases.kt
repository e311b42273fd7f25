/*
 * For an authenticated user, emits the current purchases whose state is 1 and that are not yet
 * acquired; otherwise emits an empty list.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.Single
import io.reactivex.SingleSource

internal class AuthenticatedUnacquiredPurchases(private val purchaseSyncData: CourseInteractor.PurchaseSyncData) : (User) -> SingleSource<out List<AppPurchase>> by {
    if (it.isAuthenticated) Single.just(purchaseSyncData.currentPurchases.filter { item -> item.purchaseState == 1 && !item.acquired }) else Single.just(
        emptyList()
    )
}
