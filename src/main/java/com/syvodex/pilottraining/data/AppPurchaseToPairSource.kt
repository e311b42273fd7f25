/*
 * Pairs a purchase with a payment date taken from the first entry of a list.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair

internal class AppPurchaseToPairSource(private val appPurchase: AppPurchase) : (List<Long>) -> SingleSource<out Pair<AppPurchase, Long>> by {
    /**
     * An empty list gives -1.
     */
    val paymentDate = it.firstOrNull() ?: -1L
    // Unacknowledged purchases get -10 when no value was found, otherwise -5
    Single.just(appPurchase to if (appPurchase.acknowledged) paymentDate else if (paymentDate == -1L) -10L else -5L)
}
