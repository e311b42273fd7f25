/*
 * Carries an ordered list of Menu entries between Android components through a hand-written
 * Parcelable. writeToParcel writes the list size and then each Menu's own parcel data, and CREATOR
 * reads them back in that same order.
 */
package com.syvodex.pilottraining.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class TableOfContents(
    val menu: List<Menu>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TableOfContents> {
            override fun createFromParcel(parcel: Parcel): TableOfContents {
                val list = mutableListOf<Menu>()
                // The count comes first because writeToParcel writes it ahead of the entries, and
                // a count of zero gives an empty menu list.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    list.add(parcelableCreator<Menu>().createFromParcel(parcel))
                }
                return TableOfContents(list)
            }

            override fun newArray(size: Int): Array<TableOfContents?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(menu.size)
        menu.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
