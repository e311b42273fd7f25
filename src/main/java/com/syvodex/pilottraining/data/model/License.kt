/*
 * Holds one license's course dates, status flags, product and uuid, plus its exams, which default
 * to an empty list.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every field, including each Quiz in exams, must
 * itself be parcelable.
 */
@Parcelize
data class License(
    val courseType: String,
    val beginDate: Long,
    val endDate: Long,
    val courseStatus: String,
    val isLicenseActive: Boolean,
    val isLicenseExpired: Boolean,
    val isPaused: Boolean,
    val isRecent: Boolean,
    val isWrittenExamEligible: Boolean,
    val isWrittenExamRequested: Boolean,
    val productId: String,
    val uuid: String,
    val exams: List<Quiz> = emptyList()
) : Parcelable
