/*
 * Describes one page by title, a string-typed number and a subpage flag.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    val title: String,
    val number: String,
    val isSubPage: Boolean
) : Parcelable
