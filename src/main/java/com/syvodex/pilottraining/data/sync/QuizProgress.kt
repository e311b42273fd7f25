/*
 * Wraps the list of test result requests exchanged during sync as one JSON object.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.TestResultRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizProgress(
  val testResultRequests: List<TestResultRequest>,
)
