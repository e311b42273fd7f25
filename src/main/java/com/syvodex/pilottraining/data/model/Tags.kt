/*
 * Plain data holder for a single tags string, and it is not Parcelable.
 */
package com.syvodex.pilottraining.data.model

data class Tags(
    val tags: String
)
