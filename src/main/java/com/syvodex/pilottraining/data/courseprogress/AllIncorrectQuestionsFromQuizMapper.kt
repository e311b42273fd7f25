/*
 * Maps each Room quiz question row to a domain Question with no filtering, so output size and
 * order match the input, and empty input yields empty output.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizQuestion
import com.syvodex.pilottraining.data.model.Question

internal object AllIncorrectQuestionsFromQuizMapper :
    (List<RoomQuizQuestion>) -> List<Question> {
    override operator fun invoke(questions: List<RoomQuizQuestion>): List<Question> =
        questions.map(RoomEntityMapper::roomQuestionToQuestion)
}
