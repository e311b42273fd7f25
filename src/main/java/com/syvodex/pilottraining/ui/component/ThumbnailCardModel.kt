/*
 * Holds everything one thumbnail card displays: title, image url, chip, lock and download-state
 * flags, progress percentages, a color-int background and image alpha. As a data class, its
 * equality compares every field.
 */
package com.syvodex.pilottraining.ui.component

import androidx.annotation.ColorInt

data class ThumbnailCardModel(
    val title: String,
    val url: String?,
    val chipLabel: String?,
    val isChipVisible: Boolean,
    val isLockVisible: Boolean,
    val isDownloadVisible: Boolean,
    val isDownloadingVisible: Boolean,
    val isDownloadedVisible: Boolean,
    val downloadPercentage: Int,
    val isProgressBarVisible: Boolean,
    val isDurationVisible: Boolean,
    val durationLabel: String?,
    val progressPercentage: Int,
    @ColorInt
    val backgroundColor: Int,
    val imageAlpha: Float,
    val isVolumeQuiz: Boolean,
    val sortOrder: Long,
    val isReviewQuiz: Boolean = false
)
