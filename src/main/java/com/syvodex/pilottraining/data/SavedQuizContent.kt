/*
 * Wraps a loaded UserQuiz as the content state of an Lce result.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz

private object SavedQuizContent : (UserQuiz) -> Lce<UserQuiz> {
    override fun invoke(it: UserQuiz): Lce<UserQuiz> {
        return Lce.content(it)
    }
}
