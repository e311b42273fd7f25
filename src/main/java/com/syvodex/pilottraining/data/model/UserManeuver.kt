/*
 * Holds a maneuver's title, content text, display position and video detail, and round-trips them
 * through an Android Parcel. writeToParcel and the private constructor follow the same sequence:
 * two strings, a long, a string, then the video detail written inline.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserManeuver(
    val uuid : String,
    val title : String,
    val displayOrder : Long,
    val content : String,
    val videoDetail : UserVideoDetail
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        UserVideoDetail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeLong(displayOrder)
        parcel.writeString(content)
        videoDetail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserManeuver> {
        override fun createFromParcel(parcel: Parcel): UserManeuver {
            return UserManeuver(parcel)
        }

        override fun newArray(size: Int): Array<UserManeuver?> {
            return arrayOfNulls(size)
        }
    }

}
