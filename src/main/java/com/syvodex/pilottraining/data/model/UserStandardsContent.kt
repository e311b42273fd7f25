/*
 * Parcels three strings (name, description and content) and restores them in the same order
 * through the nested Creator, which UserStandards calls once for each list entry.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserStandardsContent(
    val name: String,
    val descriptionText: String,
    val content: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(descriptionText)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserStandardsContent> {
        override fun createFromParcel(parcel: Parcel): UserStandardsContent {
            // A null read at any position throws from the !! assertion instead of building a
            // partial object.
            return UserStandardsContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserStandardsContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStandardsContent> = Creator()
    }
}
