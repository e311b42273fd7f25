package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Sets the acknowledged flag of the acknowledgment's purchase to the acknowledgment result.
 */
internal object AcknowledgeGooglePlayPurchase :
  (SyvodexBillingClient.PurchaseAcknowledgment) -> CompletableSource by {
  /**
   * A failed acknowledgment clears the flag instead of signalling an error, so the returned
   * Completable always completes.
   */
  it.purchase.acknowledged = it.success
  Completable.complete()
}
