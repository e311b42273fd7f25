/*
 * Drives the download service through a full download inside Robolectric. Each test takes the
 * weather volume's videos from the course interactor and queues them through the service's own
 * interactor. It then hands the start commands, which the shadow application only records, to the
 * service by hand. Most tests poll the interactor's download list until the expected states
 * appear. They then check the mp4 files in the files directories, the queue and whether the
 * service stopped itself. Every test gets a new service, and tearDown clears RxJava hooks so a
 * scheduler installed by one test never reaches another.
 */
package com.syvodex.pilottraining.data.download

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.VideoDownloadState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J10: the videos of a volume downloaded through the download service from the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class DownloadJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()
    /**
     * Built and created, but never started by the framework: every command reaches it through
     * onStartCommand calls made by the tests.
     */
    private val service = Robolectric.buildService(DownloadService::class.java).create().get()
    /**
     * Fails the test if the interactor reports no connection, since every download here is
     * expected to reach the server.
     */
    private val notConnected = object : VideoDownloadInteractor.DownloadVideosCallback {
        override fun handleNotConnected() = throw AssertionError("offline")
    }

    @After
    fun tearDown() {
        // Clears the io scheduler handler that cancelBeforeTheDownloadRunsLeavesNoVideo installs,
        // before the application is stopped.
        RxJavaPlugins.reset()
        app.stop()
    }

    /** The weather volume's videos, as the volume screen queues them (it has no sorted videos). */
    private fun weatherVideos(): List<UserSortedVideos> {
        // The course arrives as a stream of states; only the first Content one is taken, blocking
        // until it is emitted.
        val course = app.injected().courseInteractor.getCourseById("PRIVATE", true)
            .filter { it is Content }.blockingFirst() as Content<UserCourse>
        // single fails the test if vol-2 is missing or appears twice; each of its videos is
        // wrapped with its own uuid.
        return course.content.volumes.single { it.uuid == "vol-2" }.videos.map { UserSortedVideos(it.uuid, false, 1, it) }
    }

    /**
     * getExternalFilesDirs can hold null for unavailable storage, and listFiles is null for a
     * missing folder, so both are dropped. Names are sorted so comparisons don't depend on
     * directory order.
     */
    private fun videoFiles() = (app.getExternalFilesDirs(null).toList() + app.filesDir).filterNotNull()
        .flatMap { it.listFiles()?.toList() ?: emptyList() }.filter { it.extension == "mp4" }.map(File::getName).sorted()

    private fun deliverStartedCommands() {
        // Queueing only records start intents; generateSequence ends at the first null, so every
        // pending intent is delivered in the order it was sent.
        generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }
    }

    @Test
    fun twoVideosDownloadedLandInFilesStorage() {
        // The permission is granted so the service can post its foreground notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val videos = weatherVideos()
        service.videoDownloadInteractor.addVideosToDownloadQueue(notConnected, *videos.toTypedArray())
        deliverStartedCommands()
        // The same stream is reread on each poll with blockingFirst, so every read sees the latest
        // states.
        val downloads = service.videoDownloadInteractor.getAllVideoDownloads()
        // Waits for both conditions: two finished downloads alone could be seen before the service
        // has stopped itself.
        app.idleUntil {
            downloads.blockingFirst().count { it.downloadState is VideoDownloadState.VideoDownloaded } == 2 &&
                shadowOf(service).isStoppedBySelf
        }

        assertEquals(listOf("video-3.mp4", "video-4.mp4"), videoFiles())
        // The downloaded file has the same length as the asset the server sends, so the whole
        // video was written.
        assertEquals(File("src/main/assets/resourceFiles/video.mp4").length(),
            File((downloads.blockingFirst().first().downloadState as VideoDownloadState.VideoDownloaded).videoUri.path!!).length())
        // out of work, the service leaves the foreground and stops
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun anotherVideosPartialDownloadIsNotResumedFrom() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a partial download of video-30, whose id starts with video-3
        File(app.cacheDir, "video-30.mp4.part").writeBytes(ByteArray(600))
        // Only video-3 is queued, so the part file of video-30 is never its own.
        service.videoDownloadInteractor.addVideosToDownloadQueue(notConnected, weatherVideos().first { it.uuid == "video-3" })
        deliverStartedCommands()
        val downloads = service.videoDownloadInteractor.getAllVideoDownloads()
        app.idleUntil { downloads.blockingFirst().any { it.downloadState is VideoDownloadState.VideoDownloaded } }

        val video = downloads.blockingFirst().first { it.downloadState is VideoDownloadState.VideoDownloaded }
        // A resume from video-30's 600-byte part would leave a file longer than the asset, so
        // equal length shows the download started from nothing.
        assertEquals(File("src/main/assets/resourceFiles/video.mp4").length(),
            File((video.downloadState as VideoDownloadState.VideoDownloaded).videoUri.path!!).length())
    }

    @Test
    fun pauseWithoutNotificationPermissionStopsTheIdleService() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The first queued entry's video, turned into the download info that the pause intent
        // carries.
        val video = weatherVideos().first().videos.toDownloadInfo()
        // The pause arrives while nothing is queued or running, and the service has never been in
        // the foreground.
        service.onStartCommand(DownloadService.buildPauseDownloadIntent(app, listOf(video)), 0, 1)

        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun cancelBeforeTheDownloadRunsLeavesNoVideo() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val videos = weatherVideos()
        // the download chain waits on io until the cancel has been handled
        val io = TestScheduler()
        // From here every io scheduler lookup returns the TestScheduler, so the download work
        // waits until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler { io }
        service.videoDownloadInteractor.addVideosToDownloadQueue(notConnected, *videos.toTypedArray())
        deliverStartedCommands()
        // The cancel is handled before any queued io work has run.
        service.onStartCommand(DownloadService.buildCancelDownloadIntent(app), 0, 2)
        // The held download work runs only now, after the cancel.
        io.triggerActions()
        // Runs whatever the io work posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), videoFiles())
        // Both videos have left the queue after the cancel.
        assertFalse(service.videoDownloadInteractor.isVideoQueued("video-3"))
        assertFalse(service.videoDownloadInteractor.isVideoQueued("video-4"))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
