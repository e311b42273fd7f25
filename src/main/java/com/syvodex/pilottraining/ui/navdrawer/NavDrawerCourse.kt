/*
 * Holds one course row for the navigation drawer, including whether it is selected.
 */
package com.syvodex.pilottraining.ui.navdrawer

data class NavDrawerCourse(
    val courseId: String,
    val thumbnailUrl: String?,
    val title: String,
    val isSelected: Boolean
)
