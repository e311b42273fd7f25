/*
 * Converts Room quiz question rows into Question objects one for one, in input order, without
 * filtering; an empty input list gives an empty result.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.model.Question

internal object AllMarkedQuestionsMapper :
    (List<RoomQuizQuestion>) -> List<Question> {
    override operator fun invoke(questions: List<RoomQuizQuestion>): List<Question> =
        questions.map(RoomEntityMapper::roomQuestionToQuestion)
}
