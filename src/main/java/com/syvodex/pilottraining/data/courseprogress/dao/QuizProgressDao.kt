/*
 * Stores quiz progress records and their questions in Room. Transactional save methods upsert each
 * row by an ignored insert followed by an update on conflict. Deletion works through flags: rows
 * with deleted = 1 are hidden from the normal finders. Setting batch_update through
 * updateDeletedQuizzes removes a deleted row from the list that findAllDeletedQuizProgress
 * returns.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressAndQuestions
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressQuestion
import com.syvodex.pilottraining.data.courseprogress.model.RoomTestResultRequest

import io.reactivex.Flowable

@Dao
interface QuizProgressDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertQuizProgress(quiz: RoomTestResultRequest): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertQuestion(question: RoomQuizProgressQuestion): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertQuestions(question: List<RoomQuizProgressQuestion>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateQuestion(question: RoomQuizProgressQuestion)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateQuizProgress(quiz: RoomTestResultRequest)

    /**
     * Only a row whose dirty flag is true gets batch_update. A clean row keeps batch_update unset,
     * so if it is deleted it stays in findAllDeletedQuizProgress.
     */
    @Query("Update quiz_progress SET batch_update = true WHERE uuid = :uuid AND dirty = true")
    fun updateDeletedQuiz(uuid: String)

    @Transaction
    fun updateDeletedQuizzes(uuids: List<String>) {
        uuids.forEach { uuid ->
            updateDeletedQuiz(uuid)
        }
    }

    @Transaction
    fun saveQuestions(questions: List<RoomQuizProgressQuestion>) {
        questions.forEach { question ->
            upsertQuizProgressQuestions(question)
        }
    }

    @Transaction
    fun saveQuiz(quiz: RoomTestResultRequest): String {
        return upsertQuiz(quiz)
    }

    /**
     * Because of the inner join, a progress record with no questions is not returned. The result
     * holds one row per pair of record and question, filtered by testType.
     */
    @Query("SELECT * FROM quiz_progress " +
        "INNER JOIN quiz_progress_question " +
        "ON quiz_progress.uuid = quiz_progress_question.quiz_progress_uuid WHERE quiz_progress.deleted = 0 AND testType = :courseType",
    )
    fun findQuizProgress(courseType: String): Flowable<List<RoomQuizProgressAndQuestions>>

    @Query("SELECT * FROM quiz_progress " +
        "INNER JOIN quiz_progress_question " +
        "ON quiz_progress.uuid = quiz_progress_question.quiz_progress_uuid WHERE quiz_progress.deleted = 0",
    )
    fun findAllQuizProgress(): Flowable<List<RoomQuizProgressAndQuestions>>

    @Query("SELECT * FROM quiz_progress " +
        "INNER JOIN quiz_progress_question " +
        "ON quiz_progress.uuid = quiz_progress_question.quiz_progress_uuid WHERE deleted = 1 AND batch_update = 0",
    )
    fun findAllDeletedQuizProgress(): Flowable<List<RoomQuizProgressAndQuestions>>

    @Transaction
    private fun upsertQuiz(quiz: RoomTestResultRequest): String {
        if (insertQuizProgress(quiz).toInt() == -1) {
            updateQuizProgress(quiz)
        }
        // Returns the uuid of the passed record, which is the same for insert and update.
        return quiz.uuid
    }

    @Transaction
    private fun upsertQuizProgressQuestions(question: RoomQuizProgressQuestion) {
        if (insertQuestion(question).toInt() == -1) {
            updateQuestion(question)
        }
    }
}
