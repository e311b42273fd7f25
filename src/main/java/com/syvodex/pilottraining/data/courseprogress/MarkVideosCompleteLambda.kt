package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.sync.CompletedVideos

internal class MarkVideosCompleteLambda(
    private val completedVideos: List<CompletedVideos>,
    private val email: String
) : (List<RoomVideo>) -> List<RoomVideo> {
    /**
     * Returns roomVideos with those named in completedVideos marked complete, followed by one
     * completed RoomVideo per completed video id not stored yet, owned by email and using that
     * entry's course id.
     */
    override fun invoke(roomVideos: List<RoomVideo>): List<RoomVideo> {
        val newVideoIds = completedVideos.map { it.videoId }
            .subtract(roomVideos.map { it.videoId }.toSet())
        return roomVideos.map { video ->
            if (completedVideos.any { it.videoId == video.videoId }) video.copy(isComplete = true) else video
        } + newVideoIds.map { videoId ->
            RoomVideo(email, videoId, 0L, true, completedVideos.first { it.videoId == videoId }.courseId)
        }
    }
}
