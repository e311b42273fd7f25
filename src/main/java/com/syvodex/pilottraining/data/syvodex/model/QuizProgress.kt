/*
 * Wraps the list of test results sent under the JSON key testResultRequests.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizProgress(@Json(name = "testResultRequests") val testResultRequest: List<TestResultRequest> )
