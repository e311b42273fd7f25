/*
 * Rebuilds PageBindingItem objects from a Parcel through its parcel constructor and creates
 * nullable arrays for them.
 */
package app.documentinfo

import android.os.Parcel
import android.os.Parcelable

class PageBindingItemCreator : Parcelable.Creator<PageBindingItem?> {
    override fun createFromParcel(parcel: Parcel): PageBindingItem {
        return PageBindingItem(parcel)
    }

    override fun newArray(size: Int): Array<PageBindingItem?> {
        return arrayOfNulls(size)
    }
}
