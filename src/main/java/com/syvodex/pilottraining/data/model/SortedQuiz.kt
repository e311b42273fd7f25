/*
 * Groups a named quiz, identified by id, with its ordered list of questions.
 */
package com.syvodex.pilottraining.data.model

data class SortedQuiz(
  val id: String,
  val name: String,
  val questions: List<QuizQuestion>
)
