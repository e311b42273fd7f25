/*
 * Turns a list of Room quiz question rows into Question objects with
 * RoomEntityMapper.roomQuestionToQuestion, one result per row, in the same order.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.model.Question

internal object AllIncorrectQuestionsMapper :
    (List<RoomQuizQuestion>) -> List<Question> {
    override operator fun invoke(questions: List<RoomQuizQuestion>): List<Question> = questions
        .map(RoomEntityMapper::roomQuestionToQuestion)
}
