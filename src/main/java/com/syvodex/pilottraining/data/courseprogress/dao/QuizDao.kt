/*
 * Persists quizzes, their questions and their categories in Room, and answers progress queries per
 * course and per email. Writes go through transactional save methods that upsert each row by
 * trying an ignored insert and updating on conflict. Each question carries two flags, verified and
 * metadata, and the finders use their combinations to pick marked, incorrect and correct
 * questions. The checkride path is chosen by the course id 'dbasics' in the course-wide quiz
 * queries and by is_checkride in the question queries, and all Flowable reads re-emit when the
 * tables change.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.syvodex.pilottraining.data.courseprogress.model.EntireRoomQuiz
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuiz
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizCategory
import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion

import io.reactivex.Flowable

@Dao
interface QuizDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertQuiz(quiz: RoomQuiz): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertQuestion(question: RoomQuizQuestion): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertQuestions(questions: List<RoomQuizQuestion>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCategory(category: RoomQuizCategory): Long

    /**
     * This is a soft delete: it sets the deleted flag and keeps the row.
     */
    @Query("UPDATE quiz SET deleted = 1 WHERE uuid = :uuid")
    fun updateDeletedQuiz(uuid: String)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateQuestion(question: RoomQuizQuestion)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategory(category: RoomQuizCategory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateQuiz(quiz: RoomQuiz)

    /**
     * The bookmark value is written into the metadata column, which the finders below test as 1 or
     * 0.
     */
    @Query("UPDATE quiz_question SET metadata = :bookmarked WHERE uuid = :uuid")
    fun updateBookmarked(uuid: String, bookmarked: Boolean)

    @Transaction
    fun updateDeletedQuizzes(uuids: List<String>) {
        // Each uuid runs its own UPDATE, but @Transaction commits the whole list together; an
        // empty list writes nothing.
        uuids.forEach { uuid ->
            updateDeletedQuiz(uuid)
        }
    }

    @Transaction
    fun saveQuestions(questions: List<RoomQuizQuestion>) {
        // When bookmarked is non-null, metadata is set by uuid first and the row is upserted after
        // that. A new question has no row yet, so that UPDATE matches nothing and the insert does
        // the work; a null value skips the first step.
        questions.forEach { question ->
            question.bookmarked?.let { bookmarked ->
                updateBookmarked(question.uuid, bookmarked)
            }
            upsertQuestion(question)
        }
    }

    @Transaction
    fun saveCategories(questions: List<RoomQuizCategory>) {
        questions.forEach { category ->
            upsertCategory(category)
        }
    }

    @Transaction
    fun saveQuiz(quiz: RoomQuiz): String {
        return upsertQuiz(quiz)
    }

    /**
     * The inner join gives one row per pair of completed quiz and question, so a quiz with no
     * questions is left out of the result.
     */
    @Query("SELECT * FROM quiz " +
        "INNER JOIN quiz_question " +
        "ON quiz.uuid = quiz_question.quiz_uuid " +
        "WHERE quiz.completed = 1 " +
        "AND email = :email",
    )
    fun findAllTakenQuizzesWithQuestions(email: String): Flowable<List<RoomQuizAndQuestions>>

    /**
     * Marked questions are those with verified = 0 and metadata = 1, limited to one course, one
     * email and one checkride flag.
     */
    @Query("SELECT * FROM quiz_question WHERE course_webapp_id = :course_webapp_id AND verified = 0 AND metadata = 1 " +
        "AND email = :email AND is_checkride = :isCheckride",
    )
    fun findAllMarkedQuestionsFromCourse(course_webapp_id: String, email: String, isCheckride: Boolean): Flowable<List<RoomQuizQuestion>>

    /**
     * Incorrect questions are those with verified = 1 and metadata = 0.
     */
    @Query("SELECT * FROM quiz_question WHERE course_webapp_id = :course_webapp_id AND verified = 1 AND metadata = 0 " +
        "AND email = :email AND is_checkride = :isCheckride",
    )
    fun findAllIncorrectQuestionsFromCourse(course_webapp_id: String, email: String, isCheckride: Boolean): Flowable<List<RoomQuizQuestion>>

    /**
     * Returns quizzes for a specific course for the given user.
     *
     * Use `description = "dbasics"` when interested in checkride results.
     */
    @Query(
        """
        SELECT
            q.*,
            qq.*
        FROM quiz AS q
        JOIN quiz_question AS qq
                ON q.uuid = qq.quiz_uuid
        WHERE q.description = :course_webapp_id
          AND q.email      = :email
          AND (
                -- only when course = dbasics, return checkride-related quizzes
                (
                        :course_webapp_id = 'dbasics'
                    AND qq.is_checkride = 1
                    AND q.category IN ('Cumulative Quiz', 'Checkride')
                )
                -- otherwise, return normal course quizzes
                OR (
                        :course_webapp_id <> 'dbasics'
                    AND qq.is_checkride = 0
                    AND q.category <> 'Checkride'
                    AND (  -- only count complete quizzes
                            (
                                q.format = 'Multiple-Choice'
                            AND q.category IN ('Course Quiz', 'Final Exam', 'Sample Practice Exam')
                        )
                    OR (
                            q.format <> 'Multiple-Choice'
                        AND (
                            (
                                    ( q.category IN ('Course Quiz', 'Final Exam', 'Sample Practice Exam')
                            AND q.question_count = 20
                        )
             OR q.question_count > 1
               )
        )
    )
                    )))
            
            """,
    )
    /**
     * For a course other than 'dbasics', a quiz is kept when it is not a Checkride and one of two
     * things holds. Either it is Multiple-Choice in one of the three listed categories, or it has
     * another format and either sits in a listed category with exactly 20 questions or has more
     * than one question. For example, a 'True-False' quiz in category 'Practice' with 5 questions
     * is kept, and the same quiz with 1 question is dropped.
     */
    fun findAllTakenCourseQuizzesWithQuestions(course_webapp_id: String, email: String): Flowable<List<RoomQuizAndQuestions>>

    /**
     * Counts the quizzes for a specific course for the given user.
     *
     * Use the course id `dbasics` when interested in checkride results.
     */
    @Query(
        """
        SELECT COUNT(DISTINCT quiz_uuid)
        FROM quiz_question
        WHERE course_webapp_id = :course_webapp_id AND email = :email AND
        (
                -- only when course = dbasics, return checkride‐related quizzes
                (
                        :course_webapp_id = 'dbasics'
                    AND is_checkride = 1
                    AND quiz_uuid IN (SELECT uuid FROM quiz WHERE category IN ('Cumulative Quiz', 'Checkride'))
                )
                -- otherwise, return normal course quizzes
                OR (
                        :course_webapp_id <> 'dbasics'
                    AND is_checkride = 0
                    AND quiz_uuid NOT IN (SELECT uuid FROM quiz WHERE category = 'Checkride')
                )
                )
        
        """,
    )
    /**
     * Unlike the list query above, this one filters on quiz_question.course_webapp_id and applies
     * only the checkride and category test, with no format or question_count check. It counts each
     * quiz uuid once, however many questions the quiz has.
     */
    fun countAllTakenCourseQuizzesWithQuestions(course_webapp_id: String, email: String): Flowable<Int>

    /**
     * Returns marked questions for one email across all courses and both checkride states.
     */
    @Query("SELECT * FROM quiz_question WHERE verified = 0 AND metadata = 1 AND email = :email")
    fun findAllMarkedQuestions(email: String): Flowable<List<RoomQuizQuestion>>

    @Query("SELECT * FROM quiz_question WHERE quiz_uuid = :quizId AND verified = 0 AND metadata = 1")
    fun findAllMarkedQuestionsFromQuiz(quizId: String): Flowable<List<RoomQuizQuestion>>

    @Query("SELECT * FROM quiz_question WHERE quiz_uuid = :quizId AND verified = 1 AND metadata = 0")
    fun findAllIncorrectQuestionsFromQuiz(quizId: String): Flowable<List<RoomQuizQuestion>>

    /**
     * Correct questions are those with verified = 1 and metadata = 1.
     */
    @Query("SELECT * FROM quiz_question WHERE quiz_uuid = :quizId AND verified = 1 AND metadata = 1")
    fun findAllCorrectQuestionsFromQuiz(quizId: String): Flowable<List<RoomQuizQuestion>>

    /**
     * Counts the incorrectly answered questions for a specific course for the given user.
     */
    @Query(
        """
        SELECT COUNT(*)
        FROM quiz_question
        WHERE
            course_webapp_id = :course_webapp_id
            AND verified = 1
            AND metadata = false
            AND is_checkride = :isCheckride
            AND email = :email
        """,
    )
    /**
     * This uses the same flag pair as findAllIncorrectQuestionsFromCourse, with metadata written
     * as false instead of 0.
     */
    fun countAllIncorrectQuestionsFromCourse(course_webapp_id: String, email: String, isCheckride: Boolean): Flowable<Int>

    /**
     * Counts the marked questions for a specific course for the given user.
     */
    @Query(
        """
            SELECT COUNT(*)
            FROM quiz_question
            WHERE
                course_webapp_id = :course_webapp_id
                AND verified = 0
                AND metadata = true
                AND is_checkride = :isCheckride
                AND email = :email
            """,
    )
    fun countAllMarkedQuestionsFromCourse(course_webapp_id: String, email: String, isCheckride: Boolean): Flowable<Int>

    /**
     * Here the course is matched on quiz.description, not on the questions' course_webapp_id.
     */
    @Query("SELECT * FROM quiz JOIN quiz_question ON quiz.uuid = quiz_question.quiz_uuid WHERE quiz.completed = 1 " +
        "AND quiz.description = :courseId AND email = :email",
    )
    fun findCompletedQuizzesFromCourseWithQuestions(email: String, courseId: String): Flowable<List<RoomQuizAndQuestions>>

    @Query("SELECT * FROM quiz " +
        "INNER JOIN quiz_question " +
        "ON quiz.uuid = quiz_question.quiz_uuid " +
        "WHERE quiz.completed = 1 " +
        "AND email = :email",
    )
    fun findCompletedQuizzesWithQuestions(email: String): Flowable<List<RoomQuizAndQuestions>>

    @Query("SELECT * FROM quiz WHERE uuid = :quizId")
    fun findQuizById(quizId: String): Flowable<EntireRoomQuiz>

    @Transaction
    private fun upsertQuiz(quiz: RoomQuiz): String {
        // The returned uuid comes from the passed quiz, so it is the same whether the insert or
        // the update branch ran.
        if (insertQuiz(quiz).toInt() == -1) {
            updateQuiz(quiz)
        }
        return quiz.uuid
    }

    @Transaction
    private fun upsertQuestion(question: RoomQuizQuestion) {
        if (insertQuestion(question).toInt() == -1) {
            updateQuestion(question)
        }
    }

    @Transaction
    private fun upsertCategory(category: RoomQuizCategory) {
        if (insertCategory(category).toInt() == -1) {
            updateCategory(category)
        }
    }

    /**
     * There is no WHERE clause, so every quiz row is reassigned to the given email; the questions'
     * email column is not changed here.
     */
    @Query("UPDATE quiz SET email = :email")
    fun changeQuizOwner(email: String)
}
