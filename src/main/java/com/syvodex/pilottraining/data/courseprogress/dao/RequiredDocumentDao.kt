/*
 * Stores training documents in Room with REPLACE inserts, so writing a document whose key already
 * exists swaps in the new row. Reads return either all documents or only those marked viewed, as
 * Flowable lists.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument

import io.reactivex.Flowable

@Dao
interface RequiredDocumentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRequiredDocument(lesson: RoomTrainingDocument): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceTrainingDocuments(vararg document: RoomTrainingDocument)

    @Query("SELECT * FROM training_document")
    fun getAllTrainingDocuments(): Flowable<List<RoomTrainingDocument>>

    @Query("SELECT * FROM training_document WHERE viewed = 1")
    fun findReadDocuments(): Flowable<List<RoomTrainingDocument>>
}
