/*
 * Holds a figure's number and URL and flattens them into a Parcel as two strings, figureNumber
 * first, which the secondary constructor reads back in that order.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserQuizFigure(
    val figureNumber: String,
    val url: String,
) : Parcelable {
    /**
     * Each read uses !!, so a null string at either position throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(figureNumber)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserQuizFigure> {
        override fun createFromParcel(parcel: Parcel): UserQuizFigure {
            return UserQuizFigure(parcel)
        }

        override fun newArray(size: Int): Array<UserQuizFigure?> {
            return arrayOfNulls(size)
        }
    }
}
