/*
 * Takes the question list from the UserQuiz held in a Content; any other Lce makes the cast throw,
 * so callers must pass only Content values.
 */
package com.syvodex.pilottraining.ui.quiz

import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizQuestion

internal object RebuildVolumeQuestions : (Lce<UserQuiz>) -> List<UserQuizQuestion> {
    override fun invoke(it: Lce<UserQuiz>): List<UserQuizQuestion> = (it as Content<UserQuiz>).content.questions
}
