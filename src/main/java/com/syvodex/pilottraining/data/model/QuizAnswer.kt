/*
 * An answer option with its correctness flag, explanation and reference links, passed as a
 * Parcelable by writing and reading its fields in one shared order.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class QuizAnswer(
    val uuid: String,
    val text: String,
    val isCorrect: Boolean,
    val explanation: String,
    val references: List<QuizAnswerReference>
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, and each readString()!! throws if a null string was
     * stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        ArrayList<QuizAnswerReference>().apply {
            repeat(parcel.readInt()) {
                add(QuizAnswerReference.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(text)
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeString(explanation)
        // The count goes before the references so the reader knows how many to rebuild, and an
        // empty list writes only 0.
        parcel.writeInt(references.size)
        references.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuizAnswer> {
        override fun createFromParcel(parcel: Parcel): QuizAnswer = QuizAnswer(parcel)

        override fun newArray(size: Int): Array<QuizAnswer?> = arrayOfNulls(size)
    }
}
