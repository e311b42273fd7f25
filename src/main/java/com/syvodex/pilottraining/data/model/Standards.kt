/*
 * Groups a named standard with its description and its list of UserStandardsContent entries.
 */
package com.syvodex.pilottraining.data.model

data class Standards(
  val name: String,
  val descriptionTxt: String,
  val standardContents: List<UserStandardsContent>
)
