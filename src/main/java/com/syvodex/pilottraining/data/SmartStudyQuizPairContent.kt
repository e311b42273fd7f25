/*
 * Wraps a UserQuizQuestionPair unchanged as the content state of an Lce result.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestionPair

private object SmartStudyQuizPairContent : (UserQuizQuestionPair) -> Lce<UserQuizQuestionPair> {
    override fun invoke(it: UserQuizQuestionPair): Lce<UserQuizQuestionPair> {
        return Lce.content(it)
    }
}
