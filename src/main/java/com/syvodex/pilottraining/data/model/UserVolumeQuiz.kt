/*
 * Carries one quiz entry in a volume, with its pass mark and access flags, through Android
 * Parcels. Booleans are written as 1 or 0, and the nested quiz goes last through its own parcel
 * methods.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserVolumeQuiz(
    val uuid: String,
    val sortOrder: Int,
    val require: Boolean,
    val percentPass: Int,
    val isPreviewable: Boolean,
    val isAccessible: Boolean,
    val quiz: UserSortedQuiz
) :Parcelable{
    /**
     * isLocked is true exactly when neither flag is set, so it is always the opposite of
     * isNavigable.
     */
    val isLocked: Boolean
        get () = !isAccessible && ! isPreviewable
    val isNavigable: Boolean
        get() = isAccessible || isPreviewable

    /**
     * Reads the fields in the same order writeToParcel writes them. If one order changes without
     * the other, every later field is read wrongly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UserSortedQuiz.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(sortOrder)
        parcel.writeInt(if (require) 1 else 0)
        parcel.writeInt(percentPass)
        parcel.writeInt(if (isPreviewable) 1 else 0)
        parcel.writeInt(if (isAccessible) 1 else 0)
        quiz.writeToParcel(parcel,flags)
    }
    companion object CREATOR : Parcelable.Creator<UserVolumeQuiz> {
        override fun createFromParcel(parcel: Parcel): UserVolumeQuiz { return UserVolumeQuiz(parcel) }
        override fun newArray(size: Int): Array<UserVolumeQuiz?> { return arrayOfNulls(size) }
    }
}
