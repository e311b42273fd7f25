/*
 * Wraps a volume quiz result as an Lce content state.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz

internal object VolumeQuizToLce : (UserQuiz) -> Lce<UserQuiz> by { Lce.content(it) }
