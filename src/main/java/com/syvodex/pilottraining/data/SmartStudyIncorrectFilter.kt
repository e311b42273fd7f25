package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestion

/**
 * An empty set makes every question fail this test, since any finds nothing.
 */
private class SmartStudyIncorrectFilter(private val fullListOfIncorrectQuestions: Set<UserQuizQuestion>) : (UserQuizQuestion) -> Boolean {
    // True when the set holds any question whose uuid matches this one's
    override fun invoke(question: UserQuizQuestion): Boolean {
        return fullListOfIncorrectQuestions.any { question.uuid == it.uuid }
    }
}
