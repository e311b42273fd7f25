/*
 * Parcelable table-of-contents entry made of a parent title with lists of child titles and content
 * strings. writeToParcel and createFromParcel must keep the same field order.
 */
package com.syvodex.pilottraining.ui.standards

import android.os.Parcel
import android.os.Parcelable

data class StandardsTOC(
    val parentTitle: String,
    val childTitle: List<String>,
    val content: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentTitle)
        parcel.writeStringList(childTitle)
        parcel.writeStringList(content)
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StandardsTOC> {
        override fun createFromParcel(parcel: Parcel): StandardsTOC {
            // Fields are read in the order they were written: the title first, then the child
            // titles, then the content.
            return StandardsTOC(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<StandardsTOC?> {
            return arrayOfNulls(size)
        }
    }
}
