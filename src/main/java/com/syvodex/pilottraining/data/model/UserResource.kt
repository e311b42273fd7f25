/*
 * Carries one resource's five strings and a preview flag across Android Parcel boundaries, writing
 * them in declaration order and reading them back in that same order through the nested Creator
 * exposed as CREATOR.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserResource(
    val pdfs: String,
    val title: String,
    val tableOfContents: String,
    val thumbnails: String,
    val resoureType: String,
    val isPreviewable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdfs)
        parcel.writeString(title)
        parcel.writeString(tableOfContents)
        parcel.writeString(thumbnails)
        parcel.writeString(resoureType)
        // The flag is stored as an int, 1 or 0, and createFromParcel turns it back into a boolean
        // with a nonzero test.
        parcel.writeInt(if (isPreviewable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserResource> {
        override fun createFromParcel(parcel: Parcel): UserResource {
            // Reads must follow the write order exactly, and a null string at any position throws
            // from the !! assertion.
            return UserResource(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserResource> = Creator()
    }
}
