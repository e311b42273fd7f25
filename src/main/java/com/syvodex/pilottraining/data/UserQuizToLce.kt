package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz

/**
 * Wraps the [UserQuiz] into [Content].
 */
internal object UserQuizToLce : (UserQuiz) -> Lce<UserQuiz> by Lce.Companion::content
