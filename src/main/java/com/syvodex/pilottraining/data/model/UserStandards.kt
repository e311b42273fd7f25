/*
 * Moves a named standard, its description and a list of UserStandardsContent entries through a
 * Parcel. A size is written ahead of the entries so the nested Creator knows how many to read
 * back.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserStandards(
    val name: String,
    val descriptionText: String,
    val standardContent: List<UserStandardsContent>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(descriptionText)
        // A list of size 2 writes 2 here, followed by both entries' three strings each, so six
        // strings follow the count.
        parcel.writeInt(this@UserStandards.standardContent.size)
        standardContent.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserStandards> {
        override fun createFromParcel(parcel: Parcel): UserStandards {
            return UserStandards(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<UserStandardsContent>().apply {
                    // A count of zero produces an empty list. The count has to come before the
                    // entries for this read to line up.
                    val size = parcel.readInt()
                    repeat(size) {
                        val strdcontent = UserStandardsContent.CREATOR.createFromParcel(parcel)
                        add(strdcontent)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserStandards?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStandards> = Creator()
    }
}
