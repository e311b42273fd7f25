/*
 * Describes a volume group by its code, name and display priority, and makes it Parcelable by
 * writing and reading its four fields in one fixed order.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class VolumeGroup(
    val code: String,
    val uuid: String,
    val name: String,
    val displayPriority: Int,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; each !! throws if a string comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeInt(displayPriority)
    }

    override fun describeContents(): Int = 0


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VolumeGroup> {
            override fun createFromParcel(parcel: Parcel): VolumeGroup = VolumeGroup(parcel)
            override fun newArray(size: Int): Array<VolumeGroup?> = arrayOfNulls(size)
        }
    }

}
