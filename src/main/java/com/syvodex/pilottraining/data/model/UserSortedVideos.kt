/*
 * Parcels one sorted video entry as the uuid, the required flag as 1 or 0, the sort order as a
 * long, then the embedded UserVideo written inline. The nested Creator reads these back in that
 * order.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserSortedVideos(
    val uuid: String,
    val required: Boolean,
    val sortOrder: Long,
    val videos: UserVideo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeLong(sortOrder)
        // The video is written last and read last, so the UserVideo creator starts exactly where
        // this object's own fields end.
        videos.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserSortedVideos> {
        override fun createFromParcel(parcel: Parcel): UserSortedVideos {
            return UserSortedVideos(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                UserVideo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserSortedVideos?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSortedVideos> = Creator()
    }
}
