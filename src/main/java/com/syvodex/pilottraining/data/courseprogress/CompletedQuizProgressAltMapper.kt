/*
 * Builds QuizProgress values from Room quiz progress rows joined with their questions, drops
 * entries without questions, and returns the rest ordered by the test result's end time.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressAndQuestions
import com.syvodex.pilottraining.data.model.QuizProgress

internal object CompletedQuizProgressAltMapper :
    (List<RoomQuizProgressAndQuestions>) -> List<QuizProgress> {
    /**
     * Filtering runs before mapping, so roomQuizToQuizProgress never receives an empty question
     * list; sortedBy is stable, so entries with equal endTime keep their input order.
     */
    override operator fun invoke(quizProgress: List<RoomQuizProgressAndQuestions>): List<QuizProgress> =
        quizProgress.filter { it.questions.isNotEmpty() }.map { roomQuizProgressAndQuestions ->
            RoomEntityMapper.roomQuizToQuizProgress(
                roomQuizProgressAndQuestions.quiz,
                roomQuizProgressAndQuestions.questions
            )
        }.sortedBy { quizProgress -> quizProgress.testResultRequest.endTime }
}
