/*
 * Holds one named content entry with a description text and a content string.
 */
package com.syvodex.pilottraining.data.model

data class StadardsContent(
  val name: String,
  val descriptionText: String,
  val content: String
)
