/*
 * Carries the quiz mode, the premium flag, the course id, the user categories and the video id
 * together as one Parcelable value.
 */
package com.syvodex.pilottraining.ui.videoplayer

import android.os.Parcel
import android.os.Parcelable
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserCategory
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Because the companion object implements Parceler, the Parcelize plugin sends reading from and
 * writing to a Parcel through it instead of generating field-by-field code.
 */
@Parcelize
data class ReviewQuizWrapper(
    val quizMode: QuizMode,
    val premiumFeaturedEnabled: Boolean,
    val courseId: String,
    val categories: List<UserCategory>,
    val videoId: String,
) : Parcelable {
    // Parceling is not supported yet; both directions throw.
    private companion object : Parceler<ReviewQuizWrapper> {
        override fun create(parcel: Parcel): ReviewQuizWrapper {
            TODO("Not yet implemented")
        }

        override fun ReviewQuizWrapper.write(parcel: Parcel, flags: Int) {
            TODO("Not yet implemented")
        }
    }
}
