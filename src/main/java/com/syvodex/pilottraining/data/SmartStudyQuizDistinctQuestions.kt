/*
 * Removes repeated questions through toSet, using Question equality. The result keeps first
 * occurrences in input order.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question

private object SmartStudyQuizDistinctQuestions : (List<Question>) -> List<Question> {
    override fun invoke(questions: List<Question>): List<Question> {
        return questions
            .toSet()
            .toList()
    }
}
