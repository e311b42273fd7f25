/*
 * Converts Room quiz rows paired with their questions into domain Quiz objects, one per pair, in
 * the same order and with no filtering.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions
import com.syvodex.pilottraining.data.model.Quiz

internal object CompletedQuizzesFromCourseMapper :
    (List<RoomQuizAndQuestions>) -> List<Quiz> {
    /**
     * The middle argument of roomQuizToQuiz is always an empty list here, so each Quiz is built
     * from only the quiz row and its question rows.
     */
    override operator fun invoke(quizzes: List<RoomQuizAndQuestions>): List<Quiz> =
        quizzes.map { roomQuizAndQuestions ->
            RoomEntityMapper.roomQuizToQuiz(
                roomQuizAndQuestions.quiz,
                emptyList(),
                roomQuizAndQuestions.questions
            )
        }
}
