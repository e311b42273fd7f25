/*
 * Wraps one Play Billing purchase so it can travel through an Android Parcel. It adds two mutable
 * flags, acknowledged and acquired, which the Purchase-based constructor defaults to false.
 */
package com.syvodex.pilottraining.data.purchases.model

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.Purchase

data class AppPurchase(
        val orderId: String,
        val packageName: String,
        val productId: String,
        val purchaseTime: Long,
        val purchaseState: Int,
        val purchaseToken: String,
        val quantity: Int,
        var acknowledged: Boolean,
        var acquired: Boolean = false) : Parcelable {

    /**
     * Copies only the first SKU, so a purchase holding several keeps one productId, and an empty
     * skus list throws IndexOutOfBoundsException.
     */
    constructor(purchase: Purchase,
                acknowledged: Boolean = false,
                acquired: Boolean = false) : this(
            purchase.orderId.toString(),
            purchase.packageName, purchase.skus[0], purchase.purchaseTime, purchase.purchaseState,
            purchase.purchaseToken, purchase.quantity, acknowledged, acquired)

    /**
     * Field order here must match the reads in createFromParcel, and booleans are written as an
     * Int of 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(orderId)
            writeString(packageName)
            writeString(productId)
            writeLong(purchaseTime)
            writeInt(purchaseState)
            writeString(purchaseToken)
            writeInt(quantity)
            writeInt(if (acknowledged) 1 else 0)
            writeInt(if (acquired) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares purchaseToken alone, matching hashCode, so records that differ only in flags or
     * quantity are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is AppPurchase) false else (other as AppPurchase?)!!.purchaseToken == purchaseToken
    }

    override fun hashCode(): Int {
        return purchaseToken.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<AppPurchase> {
        override fun createFromParcel(parcel: Parcel): AppPurchase {
            return parcel.run {
                // Reads fields in the write order, and a null string throws from !!.
                AppPurchase(readString()!!, readString()!!, readString()!!, readLong(), readInt(),
                        readString()!!, readInt(), readInt() != 0, readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<AppPurchase?> {
            return arrayOfNulls(size)
        }
    }
}
