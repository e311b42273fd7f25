package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A store purchase kept for the signed-in email. synced tells whether it was sent to the server's
 * licenses.
 */
@Entity(tableName = "purchases")
data class RoomPurchase(
    @ColumnInfo(name = "order_id") val orderId: String,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "product_id") val productId: String,
    @ColumnInfo(name = "purchase_time") val purchaseTime: Long,
    @ColumnInfo(name = "purchase_state") val purchaseState: Int,
    @PrimaryKey @ColumnInfo(name = "purchase_token") val purchaseToken: String,
    val quantity: Int,
    val acknowledged: Boolean,
    @ColumnInfo(name = "is_synced_with_licenses") val synced: Boolean,
    val email: String,
    val acquired: Boolean,
)
