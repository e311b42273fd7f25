/*
 * Keeps per-lesson completion rows in the sorted_lesson table through Room, and exposes reads as
 * Flowable lists that re-emit when the table changes. Writes either replace whole rows, or go
 * through upsertInteractiveLesson, which inserts first and falls back to a progress update.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson

import io.reactivex.Flowable

@Dao
interface InteractiveLessonDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInteractiveLesson(lesson: RoomSortedLesson): Long

    @Query("UPDATE sorted_lesson SET completed = :complete, isDirty = true WHERE uuid = :uuid")
    fun updateLessonProgress(complete: Boolean, uuid: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceInteractiveLesson(vararg lesson: RoomSortedLesson)

    @Query("SELECT * FROM sorted_lesson WHERE completed = 1")
    fun findCompletedLesson(): Flowable<List<RoomSortedLesson>>

    @Query("SELECT * FROM sorted_lesson WHERE email = :id")
    fun findById(id: String): Flowable<List<RoomSortedLesson>>

    @Query("SELECT * FROM sorted_lesson")
    fun getAllLessons(): Flowable<List<RoomSortedLesson>>

    @Transaction
    fun upsertInteractiveLesson(sortedLesson: RoomSortedLesson) {
        // Room returns -1 from an IGNORE insert when a row with the same key already exists. Only
        // in that case is the existing row set to completed and dirty, so no other field of the
        // passed lesson is stored for it.
        if (insertInteractiveLesson(sortedLesson).toInt() == -1) {
            updateLessonProgress(true, sortedLesson.uuid)
        }
    }

    @Query("DELETE FROM sorted_lesson WHERE uuid IN (:id)")
    fun deletedInteractiveLess(id: List<String>)

    /**
     * There is no WHERE clause, so every lesson row gets the new email.
     */
    @Query("UPDATE sorted_lesson SET email = :id")
    fun changeLessonOwner(id: String)
}
