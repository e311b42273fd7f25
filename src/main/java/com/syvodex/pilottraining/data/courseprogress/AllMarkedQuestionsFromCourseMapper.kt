/*
 * Converts Room quiz question rows to domain Question objects one by one, with no selection here,
 * so the output list mirrors the input's length and order.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.model.Question

internal object AllMarkedQuestionsFromCourseMapper :
    (List<RoomQuizQuestion>) -> List<Question> {
    override operator fun invoke(questions: List<RoomQuizQuestion>): List<Question> =
        questions.map(RoomEntityMapper::roomQuestionToQuestion)
}
