/*
 * Stores permission rows per email in Room. A single row is upserted by trying an ignored insert
 * and updating on conflict, lists are inserted with conflicts skipped, and rows are read or
 * deleted by email.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.syvodex.pilottraining.data.courseprogress.model.RoomPermission

import io.reactivex.Flowable

@Dao
interface PermissionDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPermission(permission: RoomPermission): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPermissions(permissions: List<RoomPermission>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePermission(permission: RoomPermission)

    @Transaction
    fun upsert(permission: RoomPermission) {
        if (insertPermission(permission).toInt() == -1) {
            updatePermission(permission)
        }
    }

    @Query("SELECT * FROM permission WHERE email = :email")
    fun findByEmail(email: String): Flowable<List<RoomPermission>>

    /**
     * Returns the number of rows removed, which is 0 when the email has none.
     */
    @Query("DELETE FROM permission WHERE (email = :email)")
    fun deletePermissionByEmail(email: String): Int
}
