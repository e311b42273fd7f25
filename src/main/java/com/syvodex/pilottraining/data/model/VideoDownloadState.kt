/*
 * Models a video download as not started, in progress with byte counts, or finished with a local
 * Uri.
 */
package com.syvodex.pilottraining.data.model

import android.net.Uri

sealed class VideoDownloadState {

    object NotDownloaded:VideoDownloadState()

    /**
     * Progress defaults to a truncated percentage: 250 of 1000 bytes gives 25.
     */
    data class VideoDownloading(val bytesDownloaded:Long,
                                val contentLength:Long,
                                val progress:Int = ((bytesDownloaded.toDouble()/contentLength.toDouble()) *100).toInt()):VideoDownloadState()

    data class VideoDownloaded(val videoUri:Uri):VideoDownloadState()


}
