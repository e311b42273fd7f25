/*
 * Holds one training document entry for a user, with its access flags, and lets it travel through
 * an Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Each Boolean is stored as an Int of 1 or 0, and the nested UserDocuments is read and
 * written through its own CREATOR and writeToParcel.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserTrainingDocuments(
    val uuid: String,
    val sortOrder: Long,
    val required: Boolean,
    val isPreviewable: Boolean,
    val isAccessible: Boolean,
    val hasBeenRead: Boolean,
    val trainingDocuments: UserDocuments
) : Parcelable {

    /**
     * Locked only when neither flag is set, so isLocked is always the negation of isNavigable; for
     * example, previewable but not accessible gives false here and true there.
     */
    val isLocked: Boolean
        get() = !isAccessible && !isPreviewable

    val isNavigable : Boolean
        get() = isAccessible || isPreviewable

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UserDocuments.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeLong(sortOrder)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (isPreviewable) 1 else 0)
        parcel.writeInt(if (isAccessible) 1 else 0)
        parcel.writeInt(if (hasBeenRead) 1 else 0)
        trainingDocuments.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTrainingDocuments> {
        override fun createFromParcel(parcel: Parcel): UserTrainingDocuments {
            return UserTrainingDocuments(parcel)
        }

        override fun newArray(size: Int): Array<UserTrainingDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
