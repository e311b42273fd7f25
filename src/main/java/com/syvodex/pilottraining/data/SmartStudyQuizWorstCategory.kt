/*
 * Takes a pair of a category and an Int and returns just the category, dropping the Int.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizCategory

private object SmartStudyQuizWorstCategory : (Pair<UserQuizCategory, Int>) -> UserQuizCategory {
    override fun invoke(it: Pair<UserQuizCategory, Int>): UserQuizCategory {
        return it.first
    }
}
