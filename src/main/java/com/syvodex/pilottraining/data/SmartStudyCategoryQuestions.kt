/*
 * Maps a UserQuizCategory to its associatedQuestions list and returns that list unchanged, with no
 * filtering.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserQuizQuestion

private object SmartStudyCategoryQuestions : (UserQuizCategory) -> List<UserQuizQuestion> {
    override fun invoke(it: UserQuizCategory): List<UserQuizQuestion> {
        return it.associatedQuestions
    }
}
