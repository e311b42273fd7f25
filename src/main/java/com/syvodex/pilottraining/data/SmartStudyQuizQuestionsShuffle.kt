/*
 * Returns a new list with the questions in random order and leaves the input list unchanged.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question

private object SmartStudyQuizQuestionsShuffle : (List<Question>) -> List<Question> {
    override fun invoke(questions: List<Question>): List<Question> {
        return questions
            .shuffled()
    }
}
