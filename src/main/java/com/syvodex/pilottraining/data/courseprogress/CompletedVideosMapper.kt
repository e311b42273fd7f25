/*
 * Converts Room video rows into VideoProgress values with
 * RoomEntityMapper.roomVideoToVideoProgress, one result per row, in input order, with no
 * filtering.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.model.VideoProgress

internal object CompletedVideosMapper : (List<RoomVideo>) -> List<VideoProgress> {
    override operator fun invoke(roomVideos: List<RoomVideo>): List<VideoProgress> =
        roomVideos.map { video -> RoomEntityMapper.roomVideoToVideoProgress(video) }
}
