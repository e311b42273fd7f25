package com.syvodex.pilottraining.monitoring

/**
 * App usage events. FirebaseAnalytics sends them to Firebase; NoAnalytics drops every call.
 */
interface Analytics {

    /**
     * Play video
     */
    fun playVideo(
        videoId: String,
        videoName: String,
        videoCC: Boolean
    )

    /**
     * Enter course
     */
    fun enterCourse(
        courseId: String
    )

    /**
     * Exit course
     */
    fun exitCourse(
        courseId: String
    )

    /**
     * Open app
     */
    fun openApp()
}
