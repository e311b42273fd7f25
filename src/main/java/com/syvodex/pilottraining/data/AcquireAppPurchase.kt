/*
 * Sends the purchase's data through the user interactor's acquire call and re-emits the same
 * purchase once that completes; errors pass through.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.syvodex.model.PurchaseData
import io.reactivex.SingleSource

internal class AcquireAppPurchase(private val interactor: CourseInteractor) : (AppPurchase) -> SingleSource<out AppPurchase> by { tmp ->
    interactor.userInteractor.sendAcquire(PurchaseData.fromPurchaseItem(tmp)).toSingleDefault(tmp)
}
