/*
 * Models one quiz question with its figures, answers and the user's chosen answer, and moves it
 * through an Android Parcel field by field. Writing and reading share one order: three strings, a
 * bookmark int, the counted figure and answer lists, a presence flag with an optional selected
 * answer, then two strings. selectAnswer returns an updated copy rather than changing the
 * instance.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserQuizQuestion constructor(
    val uuid: String,
    val text: String,
    val cleanerTable: String,
    val bookmarked: Boolean,
    val figures: List<UserQuizFigure>,
    val answers: List<QuizAnswer>,
    val selectedAnswer: QuizAnswer?,
    val category: String,
    val lengthyExplanation: String,
): Parcelable {
    val shortUUID: String
        get() = uuid.toShortString()

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            List(size) { UserQuizFigure.createFromParcel(parcel) }
        },
        parcel.readInt().let { size ->
            List(size) { QuizAnswer.createFromParcel(parcel) }
        },
        parcel.readInt().let { exists ->
            if (exists == 0) {
                null
            } else {
                QuizAnswer.createFromParcel(parcel)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Matches answerId against each answer's uuid. A null id, or an id matching no answer, clears
     * the selection: selectAnswer("x") with no answer "x" gives a copy whose selectedAnswer is
     * null.
     */
    fun selectAnswer(answerId: String?): UserQuizQuestion {
        val answer = answerId?.let {
            answers.find { it.uuid == answerId }
        }

        return copy(selectedAnswer = answer)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(text)
        parcel.writeString(cleanerTable)
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeInt(figures.size)
        figures.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel, flags) }
        // A 0 flag marks an absent selected answer so the reader skips decoding one, while a 1 is
        // followed by the answer's own encoding.
        if (selectedAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedAnswer.writeToParcel(parcel, flags)
        }
        parcel.writeString(category)
        parcel.writeString(lengthyExplanation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserQuizQuestion> {
        override fun createFromParcel(parcel: Parcel): UserQuizQuestion {
            return UserQuizQuestion(parcel)
        }

        override fun newArray(size: Int): Array<UserQuizQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
