package app.documentinfo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the document info: its id, title and value, and whether the user may edit it.
 */
open class DocumentInfoItem : Parcelable {
    val id: Int
    val title: String
    var value: String
    val isEditable: Boolean

    constructor(id: Int, title: String, value: String, isEditable: Boolean) {
        this.id = id
        this.title = title
        this.value = value
        this.isEditable = isEditable
    }

    constructor(parcel: Parcel) {
        id = parcel.readInt()
        title = parcel.readString() ?: ""
        value = parcel.readString() ?: ""
        isEditable = parcel.readInt() != 0
    }

    open fun getDisplayValue(context: Context): String = value

    /** An empty value is unset, and its row is hidden outside edit mode. */
    open fun isUnset(): Boolean = value.isEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeInt(if (isEditable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentInfoItem> = object : Parcelable.Creator<DocumentInfoItem> {
            override fun createFromParcel(parcel: Parcel): DocumentInfoItem = DocumentInfoItem(parcel)

            override fun newArray(size: Int): Array<DocumentInfoItem?> = arrayOfNulls(size)
        }
    }
}
