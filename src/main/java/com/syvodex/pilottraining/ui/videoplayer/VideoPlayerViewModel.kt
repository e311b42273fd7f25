/*
 * Drives the video player screen and keeps all screen data in a parcelable State, which is handed
 * to BaseViewModel together with STATE_KEY. Callers fill that State through initViewModel and then
 * call setupViewModel. That loads either a built-in checkride video, when the id is "none", or a
 * course video from CourseInteractor, and publishes it through data-binding properties.
 * getVideoSource picks casting, local or streamed playback from the casting flag, the download
 * status and the connectivity, starting at state.currentPosition. Player callbacks for progress,
 * completion, casting and orientation update State and push Navigation values into navigationEvent
 * for the view to act on.
 */
package com.syvodex.pilottraining.ui.videoplayer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import androidx.databinding.Bindable
import androidx.media3.cast.CastPlayer
import androidx.media3.exoplayer.ExoPlayer
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.Reference
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.UserVideoDetail
import com.syvodex.pilottraining.monitoring.Analytics
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.util.ConnectivityUtil
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * State() supplies the defaults until initViewModel runs. Most bindable properties below read and
 * write State rather than their own fields, so their values live wherever State lives.
 */
class VideoPlayerViewModel @Inject constructor(
    val app: Application,
    val analytics: Analytics,
    val crashReporter: CrashReporter,
    val courseInteractor: CourseInteractor
) :
    BaseViewModel<VideoPlayerViewModel.State>(app, STATE_KEY, State()) {

    /**
     * onCastingStateChanged reads this player's session availability and position. The setter
     * notifies bindings so views attach the new player.
     */
    @Bindable
    var castPlayer: CastPlayer? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.castPlayer)
        }

    /**
     * When casting starts, the local position is read from this player so the cast session can
     * pick up at the same point.
     */
    @Bindable
    var exoPlayer: ExoPlayer? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.exoPlayer)
        }

    private var reviewVisible = false

    /**
     * Set by checkShowToggleOnLandscape and cleared by its 5000 ms timer.
     */
    @Bindable
    var showToggleOnLandscape = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showToggleOnLandscape)
        }

    /**
     * Every screen change this class decides on is published by assigning a Navigation value here.
     */
    val navigationEvent = NavigationEvent<Navigation>()

    /**
     * Copies the arguments into State without notifying any bindings. It must run before
     * setupViewModel, because loadVideo reads videoId, courseId and isManeuver from State.
     */
    fun initViewModel(
        tablet: Boolean,
        isCourse: Boolean,
        courseId: String,
        videoId: String,
        isManeuver: Boolean,
        reviewQuiz: List<UserCategory>,
        hasSubtitles: Boolean,
        threeSixty: Boolean,
        courseName: String,
        volumeName: String,
        volumeId: String,
        audioOnly: Boolean
    ) {
        state.tablet = tablet
        state.isCourse = isCourse
        state.courseId = courseId
        state.videoId = videoId
        state.isManeuver = isManeuver
        state.reviewQuiz = reviewQuiz
        state.hasSubtitles = hasSubtitles
        state.threeSixty = threeSixty
        state.courseName = courseName
        state.volumeName = volumeName
        state.volumeId = volumeId
        state.audioOnly = audioOnly
    }

    override fun setupViewModel() {
        // Loading is skipped once State carries a video, so a second call does not refetch the
        // video or reset the playback position.
        if (state.userVideo == null) {
            loadVideo()
        }
    }

    private fun loadVideo() {
        // The id "none" selects the built-in checkride video instead of a course fetch.
        if (state.videoId == "none") {
            loadCheckrideVideo()
        } else {
            loadFullVideo(state.videoId)
        }
    }

    /**
     * This is public so another video can be loaded; videoId is stored first so later quiz events
     * carry the new id. firstOrError takes only the first emission, so if that emission is Loading
     * the branch below does nothing and no later item is consumed.
     */
    fun loadFullVideo(videoId: String) {
        state.videoId = videoId
        disposables.add(
            courseInteractor.getVideoByVideoId(state.courseId, videoId, state.isManeuver, false).firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is Loading -> {
                            }
                            is Content -> {
                                state.complete = it.content.videoDetail.isComplete
                                // A completed video restarts from 0. An unfinished one resumes,
                                // for example isComplete false with elapsedTime 90000 resumes at
                                // 90000.
                                state.currentPosition = if (state.complete) {
                                    0L
                                } else {
                                    it.content.videoDetail.elapsedTime
                                }
                                // The position is set before video, because this setter notifies
                                // videoSource and getVideoSource reads state.currentPosition at
                                // that moment.
                                video = it.content
                                // navigateToItem looks link codes up in these references to find
                                // PDF URLs.
                                state.references = video!!.references
                            }
                            is Error -> {
                                // An Error item and a stream failure are both only logged, and
                                // State stays as it was.
                                crashReporter.logException("Unable to load video", it.throwable)
                            }
                        }
                    },
                    {
                        crashReporter.logException("Unable to load video", it)
                    }
                )
        )
    }

    /**
     * Builds the video locally with no network call. It always starts at position 0 as not
     * complete, with empty lists for the trailing collections.
     */
    private fun loadCheckrideVideo() {
        state.complete = false
        state.currentPosition = 0L
        video = UserVideo(
            "none",
            UserVideoDetail(
                TIPS_TRICKS_TITLE,
                TIPS_TRICKS_URL,
                "",
                TIPS_TRICKS_THUMB,
                "7200000",
                7200000L,
                "none",
                "",
                "",
                0L,
                false,
                true,
                false,
                false,
                false,
                0,
                null,
                false
            ),
            "",
            1L,
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }

    /**
     * The setter also notifies videoSource, because the playback source is derived from this
     * video.
     */
    @get:Bindable
    var video: UserVideo?
        get() = state.userVideo
        set(value) {
            state.userVideo = value
            notifyPropertyChanged(BR.video)
            notifyPropertyChanged(BR.videoSource)
        }

    /**
     * This property and the similar ones below all proxy one State field each and notify their own
     * BR id, so the values survive with State and bound views refresh.
     */
    @get:Bindable
    var courseName: String
        get() = state.courseName
        set(value) {
            state.courseName = value
            notifyPropertyChanged(BR.courseName)
        }

    @get:Bindable
    var courseId: String
        get() = state.courseId
        set(value) {
            state.courseId = value
            notifyPropertyChanged(BR.courseId)
        }

    @get:Bindable
    var volumeName: String
        get() = state.volumeName
        set(value) {
            state.volumeName = value
            notifyPropertyChanged(BR.volumeName)
        }

    @get:Bindable
    var volumeId: String
        get() = state.volumeId
        set(value) {
            state.volumeId = value
            notifyPropertyChanged(BR.volumeId)
        }

    @get:Bindable
    var tabsLoaded: Boolean
        get() = state.tabsLoaded
        set(value) {
            state.tabsLoaded = value
            notifyPropertyChanged(BR.tabsLoaded)
        }

    @get:Bindable
    var fullscreen: Boolean
        get() = state.fullscreen
        set(value) {
            state.fullscreen = value
            notifyPropertyChanged(BR.fullscreen)
        }

    @get:Bindable
    var notesTab: Boolean
        get() = state.notesTab
        set(value) {
            state.notesTab = value
            notifyPropertyChanged(BR.notesTab)
        }

    @get:Bindable
    var transcriptTab: Boolean
        get() = state.transcriptTab
        set(value) {
            state.transcriptTab = value
            notifyPropertyChanged(BR.transcriptTab)
        }

    @get:Bindable
    var contentTab: Boolean
        get() = state.contentTab
        set(value) {
            state.contentTab = value
            notifyPropertyChanged(BR.contentTab)
        }

    @get:Bindable
    var screenLandscape: Boolean
        get() = state.screenLandscape
        set(value) {
            state.screenLandscape = value
            notifyPropertyChanged(BR.screenLandscape)
        }

    @get:Bindable
    var audioOnly: Boolean
        get() = state.audioOnly
        set(value) {
            state.audioOnly = value
            notifyPropertyChanged(BR.audioOnly)
        }

    @Bindable("video", "fullscreen")
    fun getVideoContent() = when {
        !state.isManeuver -> video?.videoDetail?.synopsis
        else -> video?.content
    }

    fun onTabChanged(tabTag: String) {
        // A known tag sets exactly one of the three flags to true; an unknown tag clears all
        // three.
        notesTab = tabTag == TAB_NOTES_TAG
        transcriptTab = tabTag == TAB_TRANSCRIPT_TAG
        contentTab = tabTag == TAB_CONTENT_TAG
    }

    @Bindable("video", "fullscreen")
    fun getVideoTranscript() = "\n${video?.videoDetail?.transcript}"

    @Bindable("video", "fullscreen")
    fun getRelatedContent(): List<RelatedContentModel> {
        val relatedContent = video?.relatedContent

        return when {
            relatedContent == null || relatedContent.isEmpty() -> emptyList()
            else -> relatedContent.sortedBy {
                it.id.toIntOrNull()
            }
        }
    }

    @Bindable("video")
    fun getShowRelatedContent() = when {
        // Same null-or-empty test as getRelatedContent, so the section shows only when that list
        // has items.
        video?.relatedContent == null || video?.relatedContent!!.isEmpty() -> false
        else -> true
    }

    @Bindable("video")
    fun getShowNotes() = if (!state.isManeuver) {
        !video?.videoDetail?.synopsis.isNullOrEmpty()
    } else {
        !video?.content.isNullOrEmpty()
    }

    @Bindable("video")
    fun getShowTranscript() = !video?.videoDetail?.transcript.isNullOrEmpty()

    @Bindable("video", "videoCasting")
    fun getVideoSource(): VideoSource? {
        val video = video ?: return null
        // The order decides priority. Casting wins even for downloaded videos, and a downloaded
        // video plays locally without a connectivity check. Only streaming needs a network.
        return when {
            isVideoCasting() -> VideoSource.Casting(video, state.currentPosition)
            video.videoDetail.isDownloaded -> VideoSource.Local(video, state.currentPosition)
            !ConnectivityUtil.isConnected(app) -> {
                // This getter has a side effect: every evaluation while offline emits
                // NoNetworkConnection and yields no source.
                navigationEvent.value = Navigation.NoNetworkConnection
                null
            }
            else -> VideoSource.Stream(video, state.currentPosition)
        }
    }

    @Bindable("videoCasting")
    fun isVideoCasting() = state.casting

    fun isThreeSixty() = state.threeSixty

    fun isManualChange(): Boolean {
        return state.explicitLandscapeOrientation
    }

    fun getScreenConfiguration(): ScreenConfiguration {
        // Because && binds tighter than ||, the second branch is "no notes, transcript or related
        // content" or fullscreen. It is checked before casting, so casting while fullscreen still
        // gives Explicit(true).
        return when {
            video == null -> ScreenConfiguration.Sensor
            !getShowNotes() && !getShowTranscript() && !getShowRelatedContent() || state.fullscreen -> {
                ScreenConfiguration.Explicit(true)
            }
            state.casting -> ScreenConfiguration.Explicit(false)
            else -> ScreenConfiguration.Sensor
        }
    }

    fun checkShowToggleOnLandscape() {
        // The timer starts only when the toggle is hidden and the screen is landscape, so repeated
        // calls within the 5 seconds don't stack timers.
        if (!showToggleOnLandscape && screenLandscape) {
            showToggleOnLandscape = true
            disposables.add(
                Completable
                    .timer(5000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        showToggleOnLandscape = false
                    }
            )
        }
    }

    fun hasSubtitles() = state.hasSubtitles

    fun onCastingStateChanged() {
        // A missing cast player counts as not casting. The stored position is kept as it was.
        state.casting = castPlayer?.isCastSessionAvailable ?: false
        notifyPropertyChanged(BR.videoSource)
        notifyPropertyChanged(BR.videoCasting)
    }

    fun onCastingStateChanged(casting: Boolean) {
        state.casting = casting
        // Leaving casting takes the position from the cast player; entering it takes the local
        // ExoPlayer's, with 0 when that player is missing. For example, ExoPlayer at 42000 yields
        // a Casting source with timestamp 42000.
        val currentPosition = if (!casting) {
            castPlayer?.currentPosition ?: 0L
        } else {
            exoPlayer?.currentPosition ?: 0L
        }
        state.currentPosition = currentPosition
        notifyPropertyChanged(BR.videoSource)
        notifyPropertyChanged(BR.videoCasting)
    }

    fun onDeviceOrientationChanged(landscape: Boolean, manualChange: Boolean) {
        // Landscape always means fullscreen. manualChange is recorded for onBackPressed and
        // isManualChange.
        fullscreen = landscape
        state.explicitLandscapeOrientation = manualChange
        screenLandscape = landscape
    }

    fun windowsFullscreen() {
        // Only enters fullscreen; the orientation flags stay unchanged.
        fullscreen = true
    }

    fun onBackPressed() {
        // Inside a course, the first back press leaves a manually chosen landscape by returning to
        // portrait, and only the next press navigates back. Outside a course, back always
        // navigates.
        if (state.isCourse) {
            if (state.explicitLandscapeOrientation) {
                state.explicitLandscapeOrientation = false
                onDeviceOrientationChanged(landscape = false, manualChange = false)
            } else {
                navigationEvent.value = Navigation.ForceGoBack
            }
        } else {
            navigationEvent.value = Navigation.ForceGoBack
        }
    }

    fun navigateToItem(url: String) {
        when {
            // mobile app is navigating to an image, render it as a pdf
            url.endsWith(".jpg") || url.endsWith(".pdf") || url.contains("fileType=pdf") -> {
                // Direct file links open at page 1, whereas reference links below default to page
                // 0.
                navigationEvent.value = Navigation.ToPdf(url, 1)
            }
            else -> {
                val uri = Uri.parse(url)
                // The last path segment is treated as a reference type code. A link with no path
                // segment opens as generic content.
                val code = uri.lastPathSegment
                when {
                    code.isNullOrEmpty() -> {
                        navigationEvent.value = Navigation.ToContent(url)
                    }
                    else -> {
                        val pdfUrl: String? =
                            state.references.firstOrNull { it.type == code }?.url
                        when {
                            pdfUrl.isNullOrEmpty() -> {
                                navigationEvent.value = Navigation.ToContent(url)
                            }
                            else -> {
                                val fragment = uri.fragment
                                // The page comes from the "page=" part of the fragment. Fragment
                                // "page=12" gives 12, "page=x" or no fragment gives 0. Since
                                // substringAfter returns the whole string when "page=" is absent,
                                // a fragment of "12" also gives 12.
                                val pageNumber = when {
                                    fragment == null -> 0
                                    else -> fragment.substringAfter("page=").toIntOrNull() ?: 0
                                }
                                navigationEvent.value = Navigation.ToPdf(pdfUrl, pageNumber)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onVideoCompleted() {
        // Marking the video complete makes later progress updates report the full runtime. With no
        // review categories the screen finishes; otherwise it prompts for the quiz.
        state.complete = true
        when {
            state.reviewQuiz.isEmpty() -> navigationEvent.value = Navigation.FinishedVideo
            else -> {
                navigationEvent.value = Navigation.PromptReviewQuiz(
                    QuizMode.VIDEO_QUIZ,
                    true,
                    state.courseId,
                    state.reviewQuiz,
                    state.videoId
                )
            }
        }
    }

    fun onVideoProgressUpdated(currentPosition: Long) {
        // The position is stored even when no video is loaded, but it is only sent once a video
        // exists.
        state.currentPosition = currentPosition
        video?.let {
            val completable = courseInteractor.updateVideoProgress(
                it.uuid,
                if (state.complete) it.videoDetail.runtimeMillis else state.currentPosition,
                state.complete,
                state.courseId
            ).observeOn(AndroidSchedulers.mainThread())

            // Success needs no action; failures are only logged, and the stored position stays
            // updated locally.
            completable.subscribe(
                {
                },
                {
                    crashReporter.logException("Error updating video progress.", it)
                }
            )
        }
    }

    fun onStartReviewQuiz() {
        // run reads courseId, reviewQuiz and videoId straight from State.
        state.run {
            navigationEvent.value = Navigation.StartQuiz(
                QuizMode.VIDEO_QUIZ,
                true,
                courseId,
                reviewQuiz,
                videoId
            )
        }
    }

    fun onVideoStart() {
        // No analytics event is sent without a video name; a missing uuid is reported as
        // "unknown".
        val videoName = video?.videoDetail?.name ?: return
        val videoUuid = video?.uuid ?: "unknown"

        analytics.playVideo(videoUuid, videoName, hasSubtitles())
    }

    fun setReviewVisible(isReviewVisible: Boolean) {
        reviewVisible = isReviewVisible
    }

    @Bindable("video")
    fun isReviewVisible(): Boolean {
        // The value comes from the loaded video's quiz list being non-empty; a missing video or
        // quiz gives false.
        return video?.quiz?.isNotEmpty() == true
    }

    @Bindable("video")
    fun isManeuver(): Boolean {
        return state.isManeuver
    }

    @Bindable("video")
    fun isCourse(): Boolean {
        return state.isCourse
    }

    @Bindable("video")
    fun getReviewQuiz(): List<UserCategory> {
        return state.reviewQuiz
    }

    /**
     * Sensor lets the device decide the rotation, while Explicit fixes it: landscape when true,
     * portrait when false.
     */
    sealed class ScreenConfiguration {
        object Sensor : ScreenConfiguration()
        data class Explicit(val landscape: Boolean) : ScreenConfiguration()
    }

    @Parcelize
    class State(
        var tablet: Boolean = false,
        var isCourse: Boolean = false,
        var videoId: String = "",
        var isManeuver: Boolean = false,
        var courseId: String = "",
        var volumeId: String = "",
        var reviewQuiz: List<UserCategory> = emptyList(),
        var userVideo: UserVideo? = null,
        var currentPosition: Long = 0L,
        var complete: Boolean = false,
        var explicitLandscapeOrientation: Boolean = false,
        var screenLandscape: Boolean = false,
        var fullscreen: Boolean = false,
        var casting: Boolean = false,
        var hasSubtitles: Boolean = false,
        var threeSixty: Boolean = false,
        var tabsLoaded: Boolean = false,
        var notesTab: Boolean = false,
        var transcriptTab: Boolean = false,
        var contentTab: Boolean = false,
        var audioOnly: Boolean = false,
        var courseName: String = "",
        var volumeName: String = "",
        var references: List<Reference> = emptyList(),
    ) : Parcelable

    /**
     * Each subclass passes its values up, so consumers can read video and timestamp from the base
     * type and branch on the subclass to pick the player.
     */
    sealed class VideoSource(
        val video: UserVideo,
        val timestamp: Long,
    ) {
        data class Casting(val v: UserVideo, val ts: Long) : VideoSource(v, ts)
        data class Local(val v: UserVideo, val ts: Long) : VideoSource(v, ts)
        data class Stream(val v: UserVideo, val ts: Long) : VideoSource(v, ts)
    }

    sealed class Navigation {
        object NoNetworkConnection : Navigation()
        object FinishedVideo : Navigation()
        object ForceGoBack : Navigation()
        data class ToContent(val url: String) : Navigation()
        data class ToPdf(val url: String, val pageNumber: Int) : Navigation()
        /**
         * PromptReviewQuiz asks the user first, while StartQuiz starts the quiz right away; both
         * carry the same payload.
         */
        data class PromptReviewQuiz(
            val mode: QuizMode,
            val premiumFeaturesEnabled: Boolean,
            val courseId: String,
            val categories: List<UserCategory>,
            val videoId: String
        ) : Navigation()

        data class StartQuiz(
            val mode: QuizMode,
            val premiumFeaturesEnabled: Boolean,
            val courseId: String,
            val categories: List<UserCategory>,
            val videoId: String
        ) : Navigation()
    }

    @get:Bindable("video")
    val thumbnailBitmap: Bitmap? get() = try {
        val imageUrl = video?.videoDetail?.thumbnailUrl
        URL(imageUrl).openStream().use { imageStream ->
            BitmapFactory.decodeStream(imageStream)
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        /**
         * onTabChanged compares incoming tab tags against these values.
         */
        private const val TAB_NOTES_TAG = "NOTES_TAG"
        private const val TAB_TRANSCRIPT_TAG = "TRANSCRIPT_TAG"
        private const val TAB_CONTENT_TAG = "CONTENT_TAG"

        /**
         * The key passed to BaseViewModel with the initial State.
         */
        private const val STATE_KEY = "VideoPlayerViewModelState"

        /**
         * These values are used only by loadCheckrideVideo to build the built-in video.
         */
        private const val TIPS_TRICKS_TITLE = "FAA Checkride Tips and Tricks"
        private const val TIPS_TRICKS_URL =
            "https://stream.media.example/onlinecourse/private/faacheckridetips.m3u8"
        private const val TIPS_TRICKS_THUMB =
            "https://dl.media.example/onlinecourse/images/docthumbs/checkridetips.png"
    }
}
