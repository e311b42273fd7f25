/*
 * Records purchase rows per email and purchase token, and answers which of them are synced,
 * acknowledged or active. The merged-access query also reads the permission table, so it joins
 * both sources into one list.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase

import io.reactivex.Flowable

@Dao
interface PurchaseDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPurchase(purchase: RoomPurchase): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPurchases(purchases: List<RoomPurchase>): List<Long>

    @Query("DELETE FROM purchase WHERE email = :email")
    fun deleteAllPurchases(email: String): Int

    @Query("DELETE FROM purchase WHERE purchase_token = :purchaseToken")
    fun deletePurchase(purchaseToken: String): Int

    /**
     * The query yields 1 or 0, which Room maps to true or false, without loading the row.
     */
    @Query("SELECT CASE WHEN EXISTS (SELECT 1 FROM purchase WHERE purchase_token = :token) THEN 1 ELSE 0 END")
    fun doesPurchaseExist(token: String): Boolean

    @Query("SELECT * FROM purchase WHERE email = :email ")
    fun getAllPurchases(email: String): Flowable<List<RoomPurchase>>

    /**
     * Rows with entitlement 'Online' sort before all others, then by ascending time, and only one
     * row is kept. For example, a non-Online row at time 5 and an Online row at time 9 yield just
     * the Online row; an email with no purchases gives an empty list.
     */
    @Query(
        "SELECT * FROM purchase " +
            "WHERE email = :email " +
            "ORDER BY CASE WHEN entitlement = 'Online' THEN 0 ELSE 1 END, " +
            "         time " +
            "LIMIT 1;"
    )
    fun getActivePurchases(email: String): Flowable<List<RoomPurchase>>

    @Query("SELECT * FROM purchase where server_id IS NULL AND email = :email")
    fun getUnsyncedPurchases(email: String): Flowable<List<RoomPurchase>>

    @Query("SELECT * FROM purchase where acknowledged = 0 AND email = :email")
    fun getUnacknowledgedPurchases(email: String): Flowable<List<RoomPurchase>>

    /**
     * UNION drops duplicate rows, and each branch skips null, empty and whitespace-only ids.
     * Purchase tokens count only when entitlement is null, while server ids count for any
     * entitlement.
     */
    @Query(
        """
        SELECT 'pilottraining' AS source, license_id AS value
            FROM permission
            WHERE email = :email
              AND license_id IS NOT NULL
              AND license_id != ""
              AND trim(license_id) != ""
        UNION
        SELECT 'purchase' AS source, purchase_token AS value
            FROM purchase
            WHERE email = :email
              AND entitlement IS NULL
              AND (purchase_token IS NOT NULL AND purchase_token != "" AND trim(purchase_token) != "")
        UNION
        SELECT 'purchase' AS source, server_id AS value
            FROM purchase
            WHERE email = :email
              AND (server_id IS NOT NULL AND server_id != "" AND trim(server_id) != "")
    """
    )
    fun getPurchaseAndLicenseMergedAccess(email: String): Flowable<List<String>>
}
