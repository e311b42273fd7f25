/*
 * Maps each stored quiz and its questions to a Quiz in input order, always passing an empty
 * category list to RoomEntityMapper.roomQuizToQuiz.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomQuizAndQuestions
import com.syvodex.pilottraining.data.model.Quiz

object FindTakenQuizzes : (List<RoomQuizAndQuestions>) -> List<Quiz> {
    override fun invoke(quizzes: List<RoomQuizAndQuestions>): List<Quiz> =
        quizzes.map { RoomEntityMapper.roomQuizToQuiz(it.quiz, emptyList(), it.questions) }
}
