/*
 * Converts one stored video row into a VideoProgress via RoomEntityMapper; it is the single-item
 * counterpart of FindVideosByEmail, which uses the same mapper.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.model.VideoProgress

object FindVideoByEmailAndVideoId : (RoomVideo) -> VideoProgress {
    override fun invoke(roomVideo: RoomVideo): VideoProgress {
        return RoomEntityMapper.roomVideoToVideoProgress(roomVideo)
    }

}
