/*
 * Attaches a quiz to a volume with its sort order, required flag and pass percentage.
 */
package com.syvodex.pilottraining.data.model

data class VolumeQuiz(
    val uuid: String,
    val sortOrder: Int,
    val require: Boolean,
    val percentPass: Int,
    val quiz: SortedQuiz
)
