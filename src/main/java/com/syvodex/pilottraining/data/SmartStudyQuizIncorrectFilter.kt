package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestion

/**
 * With an empty set, no question passes, because any over nothing is false.
 */
private class SmartStudyQuizIncorrectFilter(private val fullListOfIncorrectQuestions: Set<UserQuizQuestion>) : (UserQuizQuestion) -> Boolean {
    // True when the set holds a question whose uuid matches this one's
    override fun invoke(question: UserQuizQuestion): Boolean {
        return fullListOfIncorrectQuestions.any { question.uuid == it.uuid }
    }
}
