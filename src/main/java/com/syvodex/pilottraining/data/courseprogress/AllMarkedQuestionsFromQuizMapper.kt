/*
 * Maps every Room quiz question row to a Question through RoomEntityMapper, preserving order; any
 * narrowing of which questions appear must happen before this call.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.model.Question

internal object AllMarkedQuestionsFromQuizMapper :
    (List<RoomQuizQuestion>) -> List<Question> {
    override operator fun invoke(questions: List<RoomQuizQuestion>): List<Question> =
        questions.map(RoomEntityMapper::roomQuestionToQuestion)
}
