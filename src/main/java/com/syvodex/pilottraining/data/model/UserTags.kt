/*
 * Wraps a single tags string for passing through a Parcel, writing it once and reading it back
 * through the nested Creator.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserTags(
    val tags: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserTags> {
        override fun createFromParcel(parcel: Parcel): UserTags {
            return UserTags(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserTags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTags> = Creator()
    }
}
