/*
 * Converts Room quiz question rows into domain Question objects through RoomEntityMapper, one for
 * one, keeping input order and applying no filter of its own.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.model.Question

internal object AllCorrectQuestionsFromQuizMapper :
    (List<RoomQuizQuestion>) -> List<Question> {
    override operator fun invoke(questions: List<RoomQuizQuestion>): List<Question> =
        questions.map(RoomEntityMapper::roomQuestionToQuestion)
}
