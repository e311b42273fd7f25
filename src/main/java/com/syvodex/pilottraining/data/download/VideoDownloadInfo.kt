/*
 * Carries a video's id and download URL across Android Parcel boundaries through a hand-written
 * Parcelable. writeToParcel writes the two strings, and Creator reads them back in the same order.
 */
package com.syvodex.pilottraining.data.download

import android.os.Parcel
import android.os.Parcelable

data class VideoDownloadInfo(
    val videoId: String,
    val downloadUrl: String,
) : Parcelable {

    override fun describeContents(): Int =
        0

    /**
     * The write order must match createFromParcel; swapping either side would swap the id and the
     * URL.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoId)
        out.writeString(downloadUrl)
    }

    class Creator : Parcelable.Creator<VideoDownloadInfo> {

        /**
         * The non-null assertions throw if either string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): VideoDownloadInfo =
            VideoDownloadInfo(
                videoId = parcel.readString()!!,
                downloadUrl = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<out VideoDownloadInfo?> =
            arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDownloadInfo> = Creator()

    }

}
