/*
 * Carries a lesson's identifying text plus its folder, file name and URLs, and converts them to
 * and from an Android Parcel. All seven fields are written as strings in declaration order and
 * read back in the same order. The private constructor asserts each read value with !!, so a null
 * string in the parcel throws a NullPointerException.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserLesson(
    val id : String,
    val subtitle : String,
    val name: String,
    val folder: String,
    val fileName: String,
    val url: String,
    val thumbnailUrl: String
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The constructor depends on this order. UserInteractiveLesson calls this method directly to
     * embed a lesson, so changing this layout also changes that parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subtitle)
        parcel.writeString(name)
        parcel.writeString(folder)
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLesson> {
        override fun createFromParcel(parcel: Parcel): UserLesson {
            return UserLesson(parcel)
        }

        override fun newArray(size: Int): Array<UserLesson?> {
            return arrayOfNulls(size)
        }
    }
}
