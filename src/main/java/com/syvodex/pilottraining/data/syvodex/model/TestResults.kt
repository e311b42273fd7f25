/*
 * Holds one page of parsed test results with paging counts; the keys page, data and deletedTests
 * fill pageNumber, testResults and deletedQuizzes.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestResults(
    @Json(name = "total") val total: Int,
    @Json(name = "length") val length: Int,
    @Json(name = "page") val pageNumber: Int,
    @Json(name = "data") val testResults: List<TestResultRequest>,
    @Json(name = "deletedTests") val deletedQuizzes: List<String>,
)
