/*
 * Bundles a list of quiz questions with a list of references so both can cross an Android Parcel
 * together. Each list is written as its size followed by its items, questions first, and the
 * secondary constructor reads them back in that same order using each element type's creator.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserQuizQuestionPair(
    val quizQuestions: List<UserQuizQuestion>,
    val quizReferences: List<Reference>,
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            List(size) { UserQuizQuestion.createFromParcel(parcel) }
        },
        parcel.readInt().let { size ->
            List(size) { Reference.createFromParcel(parcel) }
        }
    )

    /**
     * Swapping these two blocks without matching the constructor would make it decode references
     * as questions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quizQuestions.size)
        quizQuestions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(quizReferences.size)
        quizReferences.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserQuizQuestionPair> {
        override fun createFromParcel(parcel: Parcel): UserQuizQuestionPair {
            return UserQuizQuestionPair(parcel)
        }

        override fun newArray(size: Int): Array<UserQuizQuestionPair?> {
            return arrayOfNulls(size)
        }
    }
}
