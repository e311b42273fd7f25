/*
 * Implements Analytics with empty bodies, so every event call is accepted and nothing is sent.
 */
package com.syvodex.pilottraining.monitoring

class NoAnalytics : Analytics {

    override fun playVideo(videoId: String, videoName: String, videoCC: Boolean) {

    }

    override fun enterCourse(courseId: String) {

    }

    override fun exitCourse(courseId: String) {

    }

    override fun openApp() {

    }
}
