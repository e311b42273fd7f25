/*
 * Moshi model of a JSON object holding three string lists; HandbookJsonAdapter reads and writes
 * it.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Handbook (

    @Json(name = "pdfs")
    val pdfs:List<String>,

    @Json(name = "titles")
    val title:List<String>,

    @Json(name = "thumbnails")
    val thumbnails:List<String>    )
