/*
 * Gives the questions back in random order as a new list and leaves the input untouched.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question

private object SmartStudyShuffle : (List<Question>) -> List<Question> {
    override fun invoke(questions: List<Question>): List<Question> {
        return questions
            .shuffled()
    }
}
