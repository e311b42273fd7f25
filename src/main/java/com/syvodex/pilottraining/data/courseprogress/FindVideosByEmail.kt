/*
 * Maps a list of stored video rows to VideoProgress values with the same mapper as
 * FindVideoByEmailAndVideoId, keeping input order.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.model.VideoProgress

object FindVideosByEmail : (List<RoomVideo>) -> List<VideoProgress> {
    override fun invoke(roomVideos: List<RoomVideo>): List<VideoProgress> {
        return roomVideos.map { RoomEntityMapper.roomVideoToVideoProgress(it) }
    }
}
