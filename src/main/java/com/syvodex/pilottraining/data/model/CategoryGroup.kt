/*
 * Groups quiz categories under one uuid and name with an integer percent.
 */
package com.syvodex.pilottraining.data.model

data class CategoryGroup(
    val uuid: String,
    val name: String,
    val percent: Int,
    val associatedCategories: List<QuizCategory>
)
