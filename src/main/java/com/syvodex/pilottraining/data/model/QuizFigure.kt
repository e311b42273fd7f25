package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A figure of the catalog: its code (the figure number questions name) and the url of its file.
 */
data class QuizFigure(
    val code: String,
    val url: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuizFigure> {
        override fun createFromParcel(parcel: Parcel): QuizFigure {
            return QuizFigure(parcel)
        }

        override fun newArray(size: Int): Array<QuizFigure?> {
            return arrayOfNulls(size)
        }
    }
}
