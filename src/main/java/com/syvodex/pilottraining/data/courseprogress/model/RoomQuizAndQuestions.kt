/*
 * Pairs a quiz row with every question whose quiz_id equals that quiz's uuid, both loaded by Room.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.Embedded
import androidx.room.Relation

class RoomQuizAndQuestions {
    @Embedded
    lateinit var quiz: RoomQuiz

    @Relation(parentColumn = "uuid", entityColumn = "quiz_id")
    lateinit var questions: List<RoomQuizQuestion>
}
