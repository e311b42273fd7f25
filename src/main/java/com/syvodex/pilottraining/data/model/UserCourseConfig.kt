/*
 * Parcelable course setting holding only an order number, which defaults to 0.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCourseConfig(
        val orderNum: Int = 0
): Parcelable
