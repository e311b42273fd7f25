/*
 * Parcelable detail of one video for the user: its links, runtime, text, progress and download
 * state. The private Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so both must change together. Booleans travel as ints, where nonzero means true, and
 * videoUri travels as its string form.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserVideoDetail(
    val name: String,
    val url: String,
    val downloadUrl: String,
    val thumbnailUrl: String,
    val runtime: String,
    val runtimeMillis: Long,
    val sectionId: String,
    val synopsis: String,
    val transcript: String,
    val elapsedTime: Long,
    val isPreviewable: Boolean,
    val isAccessible: Boolean,
    val isComplete: Boolean,
    val isDownloaded: Boolean,
    val isDownloading: Boolean,
    val downloadPercentage: Int,
    val videoUri: android.net.Uri?,
    val threeSixty: Boolean
) : Parcelable {

    /**
     * A video is locked only when it is neither accessible nor previewable; isNavigable is always
     * the opposite of this.
     */
    val isLocked: Boolean
        get() = !isAccessible && !isPreviewable

    val isNavigable: Boolean
        get() = isAccessible || isPreviewable

    /**
     * Each readString here except the last is asserted non-null, so a null in any of those slots
     * throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()?.let { android.net.Uri.parse(it) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(downloadUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(runtime)
        parcel.writeLong(runtimeMillis)
        parcel.writeString(sectionId)
        parcel.writeString(synopsis)
        parcel.writeString(transcript)
        parcel.writeLong(elapsedTime)
        // Order matters here: isPreviewable goes before isAccessible, matching the constructor's
        // eleventh and twelfth arguments.
        parcel.writeInt(if (isPreviewable) 1 else 0)
        parcel.writeInt(if (isAccessible) 1 else 0)
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeInt(if (isDownloading) 1 else 0)
        parcel.writeInt(downloadPercentage)
        // A null Uri is written as a null string, and the reader turns that back into null;
        // otherwise Uri.parse rebuilds it.
        parcel.writeString(videoUri?.toString())
        parcel.writeInt(if (threeSixty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android looks up to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserVideoDetail> {
        override fun createFromParcel(parcel: Parcel): UserVideoDetail {
            return UserVideoDetail(parcel)
        }

        override fun newArray(size: Int): Array<UserVideoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
