/*
 * Returns a UserQuizCategory's associatedQuestions as they are, so a category can be mapped
 * directly to its question list.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserQuizQuestion

private object SmartStudyQuizCategoryQuestions : (UserQuizCategory) -> List<UserQuizQuestion> {
    override fun invoke(it: UserQuizCategory): List<UserQuizQuestion> {
        return it.associatedQuestions
    }
}
