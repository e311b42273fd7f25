package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonClass

/**
 * The resources of a course in courses.json: parallel lists, one entry per resource.
 */
@JsonClass(generateAdapter = true)
data class Resource(
    val pdfs: List<String>,
    val title: List<String>,
    val tableOfContents: List<String>,
    val thumbnails: List<String>,
    val resourceType: List<String>,
    val previewable: List<String>
)
