/*
 * Collects the answered questions of all the given quizzes into a single flat list.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz

private object SmartStudyQuizAnsweredQuestions : (List<Quiz>) -> List<Question> {
    override fun invoke(quizzes: List<Quiz>): List<Question> {
        // Quizzes whose totalQuestions is 0 are skipped. A question with a null selectedAnswerId
        // counts as unanswered.
        return quizzes
            .filterNot { it.totalQuestions == 0 }
            .map { it.questions }
            .flatten()
            .filter { it.selectedAnswerId != null }
    }
}
