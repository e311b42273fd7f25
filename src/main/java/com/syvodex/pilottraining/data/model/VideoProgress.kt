/*
 * Records playback progress for one video in one course: the elapsed time and whether the video is
 * complete.
 */
package com.syvodex.pilottraining.data.model

data class VideoProgress(
    val courseId: String,
    val videoId: String,
    val elapsedTime: Long,
    val isComplete: Boolean,
) {
    companion object {
        /**
         * Starting state before any playback, with zero elapsed time and not complete.
         */
        fun default(
            courseId: String,
            videoId: String,
        ): VideoProgress = VideoProgress(
            courseId = courseId,
            videoId = videoId,
            elapsedTime = 0L,
            isComplete = false,
        )
    }
}
