/*
 * Describes an issued certificate and makes it Parcelable: writeToParcel writes all nine fields in
 * a fixed order, and Creator reads them back in that same order to rebuild the object.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class Certificate(
    val classIdentity: String?,
    val createdTime: Long,
    val entityId: String,
    val jpgUrl: String?,
    val pdfUrl: String?,
    val message: String,
    val uuid: String,
    val certificateType: String,
    val courseId: String
) : Parcelable {

    /**
     * This order must match createFromParcel exactly; reordering or adding a field on only one
     * side shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classIdentity)
        parcel.writeLong(createdTime)
        parcel.writeString(entityId)
        parcel.writeString(jpgUrl)
        parcel.writeString(pdfUrl)
        parcel.writeString(message)
        parcel.writeString(uuid)
        parcel.writeString(certificateType)
        parcel.writeString(courseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Certificate> {
        override fun createFromParcel(parcel: Parcel): Certificate {
            // Only classIdentity, jpgUrl and pdfUrl may come back null; the other five strings are
            // forced non-null and throw NullPointerException if the parcel holds null.
            return Certificate(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Certificate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Certificate> = Creator()
    }
}
