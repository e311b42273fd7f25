/*
 * Pairs a user with synced data and reads its completed-video records, by course, into video ids
 * or course ids.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.User

data class SyncDataWrapper(
    val user: User,
    val syncData: SyncData
) {
    fun getVideosCompletedForCourse(courseId: String): VideosCompleted {
        val videosCompleted = syncData.videos.videosCompleted
            .filter { it.courseId == courseId }
            .map { it.videoId }

        return VideosCompleted(videosCompleted)
    }

    fun getAllVideosCompleted(): List<String> {
        // Yields course ids, not video ids, each once in first-seen order.
        return syncData.videos.videosCompleted
            .filter { it.courseId != "" }
            .map { it.courseId }
            .distinct()
    }
}
