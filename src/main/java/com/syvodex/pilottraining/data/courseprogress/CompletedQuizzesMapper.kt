/*
 * Maps each Room quiz and its questions to a Quiz through RoomEntityMapper.roomQuizToQuiz,
 * preserving list order and size.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions
import com.syvodex.pilottraining.data.model.Quiz

internal object CompletedQuizzesMapper :
    (List<RoomQuizAndQuestions>) -> List<Quiz> {
    /**
     * An empty list is always passed as the second argument, so only the quiz row and its joined
     * questions feed each resulting Quiz.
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
