/*
 * Carries a user's video with its details, quiz categories, related content and references, and
 * flattens it into an Android Parcel. writeToParcel writes the scalar fields and the nested detail
 * first, then each list as an Int count followed by its items. The Parcel constructor reads
 * everything back in the same order, so a change to either side must be made to both.
 */
package com.syvodex.pilottraining.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel

data class UserVideo(
    val uuid: String,
    val videoDetail: UserVideoDetail,
    val content: String,
    val displayOrder: Long,
    val quiz: List<UserQuizCategory>,
    val relatedContent: List<RelatedContentModel>,
    val references: List<Reference>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        UserVideoDetail.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong(),
        mutableListOf<UserQuizCategory>().apply {
            // The count written by writeToParcel says how many items follow; with a count of zero
            // the loop reads nothing and the list stays empty.
            val customQuizCount = parcel.readInt()
            for (i in 0 until customQuizCount) {
                add(UserQuizCategory.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RelatedContentModel>().apply {
            val customRelatedCount = parcel.readInt()
            for (i in 0 until customRelatedCount) {
                // RelatedContentModel is read with the creator obtained from kotlinx.parcelize
                // instead of a hand-written CREATOR.
                add(parcelableCreator<RelatedContentModel>().createFromParcel(parcel))
            }
        },
        mutableListOf<Reference>().apply {
            val readReferenceCount = parcel.readInt()
            for (i in 0 until readReferenceCount) {
                add(Reference.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        videoDetail.writeToParcel(parcel, flags)
        parcel.writeString(content)
        parcel.writeLong(displayOrder)
        val quizListSize = quiz.size
        parcel.writeInt(quizListSize)
        quiz.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Same count-then-items layout as the quiz list, matching the reads in the constructor.
        parcel.writeInt(relatedContent.size)
        relatedContent.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(references.size)
        references.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVideo> {
        override fun createFromParcel(parcel: Parcel): UserVideo {
            return UserVideo(parcel)
        }

        override fun newArray(size: Int): Array<UserVideo?> {
            return arrayOfNulls(size)
        }
    }
}
