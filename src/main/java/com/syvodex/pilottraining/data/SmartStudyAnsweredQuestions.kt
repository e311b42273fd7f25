/*
 * Flattens the given quizzes into one list of the questions that have been answered.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz

private object SmartStudyAnsweredQuestions : (List<Quiz>) -> List<Question> {
    override fun invoke(quizzes: List<Quiz>): List<Question> {
        // Skips quizzes whose totalQuestions is 0. Keeps questions whose selectedAnswerId is not
        // null, in input order.
        return quizzes
            .filterNot { it.totalQuestions == 0 }
            .map { it.questions }
            .flatten()
            .filter { it.selectedAnswerId != null }
    }
}
