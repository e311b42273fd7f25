/*
 * A Parcelable pair of a reference url and title: writeToParcel writes url then title, and the
 * Parcel constructor reads them back in that order.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class QuizAnswerReference(
    val url: String,
    val title: String
) : Parcelable {
    /**
     * Both reads use !!, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuizAnswerReference> {
        override fun createFromParcel(parcel: Parcel): QuizAnswerReference = QuizAnswerReference(parcel)

        override fun newArray(size: Int): Array<QuizAnswerReference?> = arrayOfNulls(size)
    }
}
