/*
 * Wraps the Test list carried under the JSON key "testResultRequests".
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.syvodex.model.Test
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tests(
    val testResultRequests: List<Test>
)
