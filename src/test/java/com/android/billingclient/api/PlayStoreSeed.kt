package com.android.billingclient.api

/** Test code only: the device's Play account buys a product, or is refunded, in the billing stand-in. */
object PlayStoreSeed {

    fun buy(sku: String, token: String) {
        PlayStore.OWNED.add(Purchase("GPA.$token", "com.syvodex.pilottraining", sku, 1_700_000_000_000,
            Purchase.PurchaseState.PURCHASED, token, 1, false))
    }

    fun refund(token: String) {
        PlayStore.OWNED.removeIf { it.purchaseToken == token }
    }

    fun clear() = PlayStore.OWNED.clear()
}
