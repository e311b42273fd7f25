package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.sync.CompletedVideos

internal class MarkVideosCompleteLambda(
    private val completedVideos: List<CompletedVideos>,
    private val email: String
) : (List<RoomVideo>) -> List<RoomVideo> {
    /**
     * Returns roomVideos unchanged, followed by one completed RoomVideo per completedVideos entry,
     * owned by email and using that entry's course id.
     */
    override fun invoke(roomVideos: List<RoomVideo>): List<RoomVideo> {
        completedVideos.subtract(roomVideos.map { it.videoId })
        return roomVideos + completedVideos.map {
            RoomVideo(email, it.videoId, 0L, true, it.courseId)
        }
    }
}
