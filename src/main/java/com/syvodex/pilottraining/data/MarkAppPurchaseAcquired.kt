/*
 * Flags the purchase as acquired in place and completes immediately, with no other work.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object MarkAppPurchaseAcquired : (AppPurchase) -> CompletableSource by {
    it.acquired = true
    Completable.complete()
}
