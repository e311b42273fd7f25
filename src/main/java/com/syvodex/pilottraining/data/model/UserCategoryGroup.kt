/*
 * Parcelable group of categories with a name, a percent value and a changeable checked flag.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCategoryGroup(
    val uuid: String,
    val name: String,
    val percent: Int,
    val associatedCategories: List<UserCategory>,
    var checked: Boolean
) : Parcelable
