package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonClass

/**
 * One quiz's progress as the sync sends it: the test result request of that quiz.
 */
@JsonClass(generateAdapter = true)
data class QuizProgress(
    val testResultRequest: TestResultRequest
)
