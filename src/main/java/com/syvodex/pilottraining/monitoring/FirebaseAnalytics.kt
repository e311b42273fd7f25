/*
 * Sends each Analytics call to Firebase Analytics as a named event, with per-call parameters plus
 * the device fields that commonParameters appends inside every logEvent builder.
 */
package com.syvodex.pilottraining.monitoring

import android.os.Build

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class FirebaseAnalytics : Analytics {

    override fun playVideo(videoId: String, videoName: String, videoCC: Boolean) {
        // Firebase gets the caption flag as text: true becomes "on" and false becomes "off".
        val cc = if (videoCC) "on" else "off"
        Firebase.analytics.logEvent("play_video") {
            param("video_id", videoId)
            param("video_name", videoName)
            param("video_cc", cc)
            commonParameters()
        }
    }

    override fun enterCourse(courseId: String) {
        Firebase.analytics.logEvent("enter_course") {
            param("id", courseId)
            commonParameters()
        }
    }

    override fun exitCourse(courseId: String) {
        Firebase.analytics.logEvent("exit_course") {
            param("id", courseId)
            commonParameters()
        }
    }

    override fun openApp() {
        Firebase.analytics.logEvent("open_app") {
            commonParameters()
        }
    }

    /**
     * Runs only on a logEvent parameter builder; device_type is always MOBILE, and device_model is
     * Build.MODEL.
     */
    fun ParametersBuilder.commonParameters() {
        param("device_type", "MOBILE")
        param("device_model", Build.MODEL)
    }
}
