/*
 * Tracks video progress per email in Room. Single videos are upserted by an ignored insert that
 * falls back to an update. Batches can be replaced outright or saved as completed through
 * saveVideos, and the finders return Flowable lists or a single Maybe.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo

import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertVideo(video: RoomVideo): Long

    /**
     * REPLACE removes any row with a conflicting key and inserts the new one, so no earlier value
     * survives for that key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceVideos(vararg videos: RoomVideo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateVideo(video: RoomVideo)

    @Transaction
    fun upsertVideoProgress(video: RoomVideo) {
        if (insertVideo(video).toInt() == -1) {
            updateVideo(video)
        }
    }

    @Transaction
    private fun upsertVideo(video: RoomVideo) {
        if (insertVideo(video).toInt() == -1) {
            updateVideo(video)
        }
    }

    /**
     * Stores each id as completed with duration 0. An existing row is updated with these
     * values, which resets its saved time. All ids run in one transaction.
     */
    @Transaction
    fun saveVideos(courseId: String, email: String, videoId: List<String>) {
        videoId.forEach { video ->
            upsertVideo(
                RoomVideo(
                    email = email,
                    videoId = video,
                    duration = 0L,
                    isComplete = true,
                    courseId,
                ),
            )
        }
    }

    @Query("SELECT * FROM video WHERE email = :email")
    fun findByEmail(email: String): Flowable<List<RoomVideo>>

    @Query("SELECT * FROM video WHERE email  = :email AND completed = 1")
    fun findCompletedVideos(email: String): Flowable<List<RoomVideo>>

    /**
     * The videoId argument is compared with the uuid column; when no row matches, the Maybe
     * completes empty.
     */
    @Query("SELECT * FROM video WHERE email = :email AND uuid = :videoId")
    fun findByEmailAndId(email: String, videoId: String): Maybe<RoomVideo>

    @Query("DELETE FROM video WHERE uuid IN (:videoId)")
    fun deleteVideoProgress(videoId: List<String>)

    /**
     * There is no WHERE clause, so every video row in the table takes the new email.
     */
    @Query("UPDATE video SET email = :email")
    fun changeVideoOwner(email: String)
}
