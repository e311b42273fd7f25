/*
 * Wraps one mutable Int as a Parcelable that writes only that int to the parcel; the no-argument
 * constructor starts it at 0.
 */
package app.lorlatia

import android.os.Parcel
import android.os.Parcelable

class IntParcelable(var value: Int) : Parcelable {
    constructor() : this(0) {}

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: IntParcelableCreator = IntParcelableCreator()
    }
}
