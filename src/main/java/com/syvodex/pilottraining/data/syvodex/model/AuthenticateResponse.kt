package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response to an authentication request: the user, the account's permissions, a token,
 * the progress of all courses and the licenses of the account.
 */
@JsonClass(generateAdapter = true)
data class AuthenticateResponse(
    /** The authenticated user. */
    @Json(name = "user") val user: SyvodexUser,
    /** Strings identifying what the account has access to. */
    @Json(name = "permissions") val permissions: List<String>,
    /** Authentication token. */
    @Json(name = "token") val token: String,
    /** List of all [CourseProgress]s of this account. Find the one you want by
     * [CourseProgress.courseId]. */
    @Json(name = "courseProgress") val allCourseProgress: List<CourseProgress>,
    /** Licenses applied to this account. */
    @Json(name = "licenses") val licenses: List<License>
)
