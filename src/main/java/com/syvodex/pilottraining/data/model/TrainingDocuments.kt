/*
 * Pairs a Documents value with its uuid, sort order and required flag.
 */
package com.syvodex.pilottraining.data.model

data class TrainingDocuments(
    val uuid: String,
    val sortOrder: Long,
    val required: Boolean,
    val trainingDocuments: Documents
)
