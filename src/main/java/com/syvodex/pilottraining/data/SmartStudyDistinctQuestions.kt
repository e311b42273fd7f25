/*
 * Drops duplicate questions via toSet, judged by Question equality. First occurrences keep their
 * input order.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question

private object SmartStudyDistinctQuestions : (List<Question>) -> List<Question> {
    override fun invoke(questions: List<Question>): List<Question> {
        return questions
            .toSet()
            .toList()
    }
}
