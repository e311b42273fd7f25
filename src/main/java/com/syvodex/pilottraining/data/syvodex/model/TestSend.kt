/*
 * Holds one test session in the shape Moshi sends out, with JSON key names set by @Json;
 * courseType is written as webAppId. fromTest builds one from a Test and fills in defaults.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.syvodex.pilottraining.data.model.QuizMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSend(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "webAppId") val courseType: String?,
    @Json(name = "testType") val testType: QuizMode,
    @Json(name = "beginTime") val beginTime: Long,
    @Json(name = "endTime") val endTime: Long?,
    @Json(name = "answered") val answered: Int?,
    @Json(name = "correct") val correct : Int?,
    @Json(name = "totalQuestions") val totalQuestions: Int,
    @Json(name = "sessionType") val sessionType: String?,
    @Json(name = "isDeleted") val isDeleted: Boolean
) {
    companion object {
        /**
         * testType is matched against QuizMode constant names exactly, case included; any value
         * that matches no name becomes LEARN. A null totalQuestions becomes 0.
         */
        fun fromTest(test: Test): TestSend {
            return with(test) {
                TestSend(
                    uuid,
                    courseType,
                    testType = QuizMode.values().firstOrNull { it.name == testType } ?: QuizMode.LEARN,
                    beginTime,
                    endTime,
                    answered,
                    correct,
                    totalQuestions ?: 0,
                    sessionType,
                    isDeleted
                )
            }
        }
    }
}
