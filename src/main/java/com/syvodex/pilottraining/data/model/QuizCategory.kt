/*
 * A plain holder grouping questions under a titled category, not Parcelable.
 */
package com.syvodex.pilottraining.data.model

data class QuizCategory(
    val uuid: String,
    val title: String,
    val group: String,
    val associatedQuestions: List<QuizQuestion>
)
