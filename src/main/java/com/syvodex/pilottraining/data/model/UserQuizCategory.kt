/*
 * Carries a titled, grouped set of quiz questions through an Android Parcel, writing its fields in
 * a fixed order that the secondary constructor reads back in the same order. The questions are
 * stored as a count followed by each question's own encoding, which is decoded through
 * UserQuizQuestion's creator.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserQuizCategory(
    val uuid: String,
    val title: String,
    val group: String,
    val associatedQuestions: List<UserQuizQuestion>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            List(size) { UserQuizQuestion.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(group)
        // The count must come before the items so the reading constructor knows how many questions
        // to decode; an empty list writes only 0.
        parcel.writeInt(associatedQuestions.size)
        associatedQuestions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserQuizCategory> {
        override fun createFromParcel(parcel: Parcel): UserQuizCategory {
            return UserQuizCategory(parcel)
        }

        override fun newArray(size: Int): Array<UserQuizCategory?> {
            return arrayOfNulls(size)
        }
    }
}
