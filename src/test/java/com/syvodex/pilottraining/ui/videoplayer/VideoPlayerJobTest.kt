/*
 * Exercises the video screen and its view model. One test runs a full playback through a real
 * ExoPlayerService: the screen is bound to a service instance built here. The test hands that
 * service the start Intents the screen sends and waits for the review-quiz dialog. It then reads
 * the saved progress back through the service's course interactor and checks the layout. The other
 * two tests drive VideoPlayerViewModel directly, for the thumbnail load and for reference-link
 * navigation.
 */
package com.syvodex.pilottraining.ui.videoplayer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.model.Reference
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.modules.AnalyticsModule
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import org.junit.After
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J9: a video opened on the video screen plays through the player service to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class VideoPlayerJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun videoPlayedToItsEndSavesProgressAndOffersTheReviewQuiz() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit writes synchronously, so autoplay is already on when the screen reads its
        // preferences. Mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("SyvodexPreferences", 0).edit().putBoolean("EXTRA_AUTOPLAY_VIDEO", true).commit()
        // the host's part: the service runs when the screen binds and starts it
        val service = Robolectric.buildService(ExoPlayerService::class.java).create().get()
        // The same service instance answers the bind, so the binder and courseInteractor used
        // below belong to the running service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ExoPlayerService::class.java), service.onBind(Intent()))
        // One review category is passed in the Intent; the prompt at the end of the video offers
        // this quiz.
        val review = listOf(UserCategory("quiz-review-1", "Lift and Drag Review", true, 1))
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, VideoPlayerActivity.buildIntent(
            app, "PRIVATE", "video-1", true, false, review, false, "Private Pilot", "Aerodynamics", "vol-1", false))
            .setup().get()

        // Cast to LocalBinder so the loaded video's id can be read.
        val binder = service.onBind(Intent()) as ExoPlayerService.LocalBinder
        app.idleUntil {
            // Robolectric does not deliver started-service Intents by itself, so each poll
            // forwards the next one to onStartCommand. nextStartedService removes it from the
            // queue, so each Intent is handled once.
            shadowOf(app).nextStartedService?.let { service.onStartCommand(it, 0, 1) }
            binder.videoId == "video-1"
        }
        // The review prompt is a DialogFragment added when playback reaches the end.
        app.idleUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }

        // single fails if no dialog, or more than one, is showing.
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals(app.getString(R.string.review_quiz_prompt), prompt.requireArguments().getString("message"))
        // The filter skips emissions that are not Content, and blockingFirst waits for the stored
        // video; the cast is unchecked.
        val saved = service.courseInteractor.getVideoByVideoId("PRIVATE", "video-1", false, false)
            .filter { it is Content }.blockingFirst() as Content<UserVideo>
        assertTrue(saved.content.videoDetail.isComplete)
        assertEquals(245000L, saved.content.videoDetail.elapsedTime)
        // the video's title and the Review quiz button stand below the video, not under it
        val (video, title, quizButton) = listOf(R.id.video_player, R.id.title, R.id.review_quiz_button).map { activity.findViewById<View>(it) }
        // getLocationInWindow fills [x, y], so index 1 is the view's top in window coordinates.
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        // video.height > 0 keeps an empty video view from passing the ordering checks.
        assertTrue(video.height > 0 && top(video) + video.height <= top(title) && top(title) < top(quizButton))
    }

    @Test
    fun theThumbnailIsTheLoadedVideos() {
        val injected = app.injected()
        // Built with the real injected crash reporter and course interactor, then initialised and
        // set up as the screen would do it.
        val viewModel = VideoPlayerViewModel(app, AnalyticsModule().provideAnalytics(), injected.crashReporter, injected.courseInteractor)
        viewModel.initViewModel(false, true, "PRIVATE", "video-1", false, emptyList(), false, false, "Private Pilot", "Aerodynamics", "vol-1", false)
        viewModel.setupViewModel()
        // The thumbnail is only requested once the video has loaded.
        app.idleUntil { viewModel.video != null }
        // read off the main thread, as a network read must be
        var thumbnail: Any? = null
        // join waits for the thread, so thumbnail is set before the assertion reads it.
        thread { thumbnail = viewModel.thumbnailBitmap }.join()
        assertNotNull(thumbnail)
    }

    @Test
    fun aReferenceLinkToASectionOpensTheReferenceAtItsStart() {
        val injected = app.injected()
        val viewModel = VideoPlayerViewModel(app, AnalyticsModule().provideAnalytics(), injected.crashReporter, injected.courseInteractor)
        // One reference whose key, HANDBOOK, maps to a PDF file path.
        viewModel.state.references = listOf(Reference(1, "files/weather-handbook.pdf", "HANDBOOK"))
        // The link's path ends in the reference key, and the fragment names a section. It resolves
        // to that reference's file at page 0, and the event is read straight after the call.
        viewModel.navigateToItem("https://library.example/HANDBOOK#fronts")
        assertEquals(VideoPlayerViewModel.Navigation.ToPdf("files/weather-handbook.pdf", 0), viewModel.navigationEvent.value)
    }
}
