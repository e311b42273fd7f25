/*
 * Holds one lesson entry of a user's course with its position, required flag, access flags and
 * completion flag, and flattens it into an Android Parcel. The private constructor reads fields in
 * exactly the order writeToParcel writes them. Booleans are stored as ints 1 or 0, and the nested
 * UserLesson is written inline between the access flags and the completion flag.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserInteractiveLesson(
    val uuid : String,
    val sortOrder : Int,
    val required : Boolean,
    val isPreviewable : Boolean,
    val isAccessible : Boolean,
    val interactiveLesson : UserLesson,
    val isCompleted: Boolean
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UserLesson.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    /**
     * True only when both access flags are false; previewable alone gives false. It is always the
     * negation of isNavigable.
     */
    fun isLocked(): Boolean {
        return !isAccessible && !isPreviewable
    }

    fun isNavigable(): Boolean {
        return isAccessible || isPreviewable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(sortOrder)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (isPreviewable) 1 else 0)
        parcel.writeInt(if (isAccessible) 1 else 0)
        interactiveLesson.writeToParcel(parcel, flags)
        parcel.writeInt(if (isCompleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static field of that name, which Android
     * looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserInteractiveLesson> {
        override fun createFromParcel(parcel: Parcel): UserInteractiveLesson {
            return UserInteractiveLesson(parcel)
        }

        override fun newArray(size: Int): Array<UserInteractiveLesson?> {
            return arrayOfNulls(size)
        }
    }

}
