/*
 * Extracts the UserQuizCategory from a pair with an Int and ignores the Int value.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizCategory

private object SmartStudyWorstCategory : (Pair<UserQuizCategory, Int>) -> UserQuizCategory {
    override fun invoke(it: Pair<UserQuizCategory, Int>): UserQuizCategory {
        return it.first
    }
}
