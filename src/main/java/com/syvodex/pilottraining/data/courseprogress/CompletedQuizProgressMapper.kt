/*
 * Turns Room quiz progress rows paired with their questions into QuizProgress objects, skipping
 * pairs with no questions and sorting the outcome by ascending end time.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressAndQuestions
import com.syvodex.pilottraining.data.model.QuizProgress

internal object CompletedQuizProgressMapper :
    (List<RoomQuizProgressAndQuestions>) -> List<QuizProgress> {
    /**
     * The end time is read from the mapped QuizProgress, so sorting happens after conversion; e.g.
     * end times 30, 10 give order 10, 30, and stable sorting keeps ties in their original order.
     */
    override operator fun invoke(quizProgress: List<RoomQuizProgressAndQuestions>): List<QuizProgress> =
        quizProgress.filter { it.questions.isNotEmpty() }.map { roomQuizProgressAndQuestions ->
            RoomEntityMapper.roomQuizToQuizProgress(
                roomQuizProgressAndQuestions.quiz,
                roomQuizProgressAndQuestions.questions
            )
        }.sortedBy { quizProgress -> quizProgress.testResultRequest.endTime }
}
