/*
 * Pairs a question text string with a remaining string for search use.
 */
package com.syvodex.pilottraining.data.model

data class SearchStrings(
  val questionTextString: String,
  val remainingString: String
)
