package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizProgressAndQuestions
import com.syvodex.pilottraining.data.model.QuizProgress

object FindDeletedQuizProgress :
    (List<RoomQuizProgressAndQuestions>) -> List<QuizProgress> {
    /**
     * Quizzes with an empty question list are dropped before mapping, and the result is ordered by
     * DeletedQuizProgressEndTimeComparator, not input order.
     */
    override fun invoke(quizProgress: List<RoomQuizProgressAndQuestions>): List<QuizProgress> =
        quizProgress.filter { it.questions.isNotEmpty() }.map { questions ->
            RoomEntityMapper.roomQuizToQuizProgress(
                questions.quiz,
                questions.questions
            )
        }.sortedWith(DeletedQuizProgressEndTimeComparator<QuizProgress>())
}
