/*
 * Saves a user with an insert that is ignored on a key conflict and then falls back to a full
 * update, and looks up one user by id.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.syvodex.pilottraining.data.courseprogress.model.RoomUser

import io.reactivex.Maybe

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUser(user: RoomUser): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(user: RoomUser)

    @Transaction
    fun upsert(user: RoomUser) {
        if (insertUser(user).toInt() == -1) {
            updateUser(user)
        }
    }

    /**
     * The email argument is compared with user_id; when nothing matches, the Maybe completes
     * without a value.
     */
    @Query("SELECT * FROM user WHERE user_id = :email LIMIT 1")
    fun findByEmail(email: String): Maybe<RoomUser>
}
