/*
 * Pairs a video id with its download state; default gives the NotDownloaded starting state for
 * that id.
 */
package com.syvodex.pilottraining.data.model

data class VideoDownload(val videoId: String,
                         val downloadState: VideoDownloadState) {

    companion object {
        fun default(videoId: String) : VideoDownload{
            return VideoDownload(videoId, VideoDownloadState.NotDownloaded)
        }
    }
}
