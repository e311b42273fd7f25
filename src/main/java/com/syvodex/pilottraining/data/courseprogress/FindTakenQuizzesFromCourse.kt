/*
 * Performs the same mapping as FindTakenQuizzes: each stored quiz and its questions become a Quiz,
 * with an empty category list passed to the mapper.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions
import com.syvodex.pilottraining.data.model.Quiz

object FindTakenQuizzesFromCourse : (List<RoomQuizAndQuestions>) -> List<Quiz> {
    override fun invoke(quizzes: List<RoomQuizAndQuestions>): List<Quiz> =
        quizzes.map { RoomEntityMapper.roomQuizToQuiz(it.quiz, emptyList(), it.questions) }
}
