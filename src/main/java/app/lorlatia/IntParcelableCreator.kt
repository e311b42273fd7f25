package app.lorlatia

import android.os.Parcel
import android.os.Parcelable

/** Reads back the one int that [IntParcelable.writeToParcel] writes. */
class IntParcelableCreator : Parcelable.Creator<IntParcelable> {
    override fun createFromParcel(parcel: Parcel): IntParcelable = IntParcelable(parcel.readInt())

    override fun newArray(size: Int): Array<IntParcelable?> = arrayOfNulls(size)
}
