/*
 * Holds up to four optional certificates, each bound to an upper-case JSON key that differs from
 * its Kotlin property name.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Certificates(
        @Json(name = "COURSE_COMPLETION")
        val completionCertificate: Certificate?,
        @Json(name = "FAA_WINGS")
        val wingsCertificate: Certificate?,
        @Json(name = "EXAM_ENDORSEMENT")
        val examCertificate: Certificate?,
        @Json(name = "GROUND_TRAINING_ENDORSEMENT")
        val groundCertificate: Certificate?
) {
    /**
     * True as soon as any of the four is present, e.g. only wingsCertificate set gives true, all
     * four null gives false.
     */
    val isNotEmpty: Boolean
        get() = completionCertificate != null
                || wingsCertificate != null
                || examCertificate != null
                || groundCertificate != null
}
