/*
 * Room relation holder that loads a RoomQuiz row plus every category and question row whose
 * quiz_id matches the quiz's uuid.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.Embedded
import androidx.room.Relation

class EntireRoomQuiz {
    @Embedded
    lateinit var quiz: RoomQuiz
    @Relation(parentColumn = "uuid", entityColumn = "quiz_id")
    lateinit var categories: List<RoomQuizCategory>
    @Relation(parentColumn = "uuid", entityColumn = "quiz_id")
    lateinit var questions: List<RoomQuizQuestion>
    /**
     * Compares quiz, categories and questions; reading any of these lateinit fields before Room
     * sets them throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EntireRoomQuiz
        if (quiz != other.quiz) return false
        if (categories != other.categories) return false
        if (questions != other.questions) return false
        return true
    }
    /**
     * Combines the same three fields with multiplier 31, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = quiz.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + questions.hashCode()
        return result
    }
}
