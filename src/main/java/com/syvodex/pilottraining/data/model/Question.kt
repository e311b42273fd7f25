/*
 * Holds a question's quiz state and moves it through an Android Parcel; writeToParcel and the
 * Parcel constructor must handle the six fields in one shared order, with the Booleans stored as
 * Ints.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class Question(
        val uuid: String,
        val quizId: String,
        val selectedAnswerId: String?,
        val correctAnswer: Boolean,
        val bookmarked: Boolean,
        val isCheckride: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in write order; the !! throws if either id comes back null, while
     * selectedAnswerId may legitimately be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(quizId)
        parcel.writeString(selectedAnswerId)
        // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (correctAnswer) 1 else 0)
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeInt(if (isCheckride) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
