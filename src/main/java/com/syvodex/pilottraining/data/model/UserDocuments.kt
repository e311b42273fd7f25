/*
 * Holds a document's id, titles, url, thumbnail and page range, and passes it through a Parcel.
 * The constructor reads the fields in the order writeToParcel writes them, and the two must stay
 * in step.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserDocuments(
    val id: String,
    val subtitle: String?,
    val url: String?,
    val firstPage: Int,
    val lastPage: Int,
    val title: String?,
    val thumbnailUrl: String?
) : Parcelable {
    /**
     * Only id is asserted non-null, so a null id throws; the other strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Because the companion object is named CREATOR, Android finds it when it rebuilds
     * UserDocuments from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserDocuments> {
        override fun createFromParcel(parcel: Parcel): UserDocuments {
            return UserDocuments(parcel)
        }

        override fun newArray(size: Int): Array<UserDocuments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subtitle)
        parcel.writeString(url)
        // The page bounds are written as-is; nothing here checks that firstPage is at most
        // lastPage.
        parcel.writeInt(firstPage)
        parcel.writeInt(lastPage)
        parcel.writeString(title)
        parcel.writeString(thumbnailUrl)
    }
}
