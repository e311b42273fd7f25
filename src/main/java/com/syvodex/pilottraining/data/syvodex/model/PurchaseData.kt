/*
 * Holds one purchase as the three strings sent in JSON. fromPurchaseItem builds it from an
 * AppPurchase by copying the product and order ids and turning the purchase time into an ISO 8601
 * date string.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.util.TimeUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseData(
    @Json(name = "productCode")
    val productCode: String,
    @Json(name = "purchaseId")
    val purchaseId: String,
    @Json(name = "purchaseDate")
    val purchaseDate: String
) {
    companion object {
        fun fromPurchaseItem(purchaseItem: AppPurchase): PurchaseData {
            // purchaseTime is passed to TimeUtils as its decimal text, not as a number.
            val purchaseDate =
                TimeUtils.millisecondsToISO8601(purchaseItem.purchaseTime.toString())
            return PurchaseData(
                productCode = purchaseItem.productId,
                purchaseId = purchaseItem.orderId,
                purchaseDate = purchaseDate,
            )
        }
    }
}
