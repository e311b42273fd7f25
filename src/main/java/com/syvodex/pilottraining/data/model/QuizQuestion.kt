package com.syvodex.pilottraining.data.model

/**
 * A catalog question with its answers and figures, as TouchstoneMapper reads it from the catalog.
 */
data class QuizQuestion(
    val uuid: String,
    val text: String,
    val cleanerTable: String,
    val associatedAnswers: List<QuizAnswer>,
    val media: List<QuizFigure>,
    val lengthyExplanation: String
)
