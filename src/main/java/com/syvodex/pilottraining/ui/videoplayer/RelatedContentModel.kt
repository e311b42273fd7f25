/*
 * Parcelable value holding the id, title, subtitle, image URL and link URL of one related content
 * item.
 */
package com.syvodex.pilottraining.ui.videoplayer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelatedContentModel(
    val id: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val linkUrl : String
) : Parcelable
