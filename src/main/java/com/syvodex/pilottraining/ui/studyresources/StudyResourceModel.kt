/*
 * Holds one study resource entry's display text and its PDF reference.
 */
package com.syvodex.pilottraining.ui.studyresources

data class StudyResourceModel(
    val title: String,
    val subTitle: String,
    val pdf: String
)
