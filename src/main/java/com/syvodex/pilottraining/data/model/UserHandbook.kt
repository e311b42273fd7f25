/*
 * Holds a handbook's url, title, thumbnail and type, and passes it through a Parcel. The four
 * strings are written and read in the same order.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserHandbook(
    val url: String,
    val title: String,
    val thumbnail: String,
    val handbookType: String
) : Parcelable {
    /**
     * Every field is asserted non-null, so a null string written for any of them makes the read
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    companion object CREATOR : Parcelable.Creator<UserHandbook> {
        override fun createFromParcel(parcel: Parcel): UserHandbook {
            return UserHandbook(parcel)
        }

        override fun newArray(size: Int): Array<UserHandbook?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's read order: url, title, thumbnail, then
     * handbookType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeString(handbookType)
    }
}
