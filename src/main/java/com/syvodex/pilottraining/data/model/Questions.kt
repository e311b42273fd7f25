/*
 * Mirrors one question entry of a JSON payload, decoded through the Moshi-generated adapter, and
 * also passes it through an Android Parcel. Only question_number and question_uuid are required.
 * Because marked is a nullable Boolean, it needs a presence flag in the Parcel.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Questions(
        val answer_uuid: String?,
        val _class: String?,
        val marked: Boolean?,
        val question_number: Int,
        val question_uuid: String
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in write order,
     * including the marked flag followed by its optional value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer_uuid)
        parcel.writeString(_class)
        // A lone leading 0 means null; otherwise a 1 is followed by the value, so true writes 1,1
        // and false writes 1,0.
        parcel.writeInt(if (marked == null) 0 else 1)
        marked?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(question_number)
        parcel.writeString(question_uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions {
            return Questions(parcel)
        }

        override fun newArray(size: Int): Array<Questions?> {
            return arrayOfNulls(size)
        }
    }
}
