/*
 * Room relation result: one embedded quiz row plus every progress question whose quiz_id equals
 * its uuid.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.Embedded
import androidx.room.Relation

class RoomQuizProgressAndQuestions {
    @Embedded
    lateinit var quiz: RoomTestResultRequest

    @Relation(parentColumn = "uuid", entityColumn = "quiz_id")
    lateinit var questions: List<RoomQuizProgressQuestion>
}
