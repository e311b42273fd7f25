/*
 * Backs a screen for one volume of a course: initViewModel copies caller flags into a parcelable
 * State, and setupViewModel or changeCourseAndVolume loads the course group through
 * CourseInteractor. Setting courseGroup picks the volume whose uuid matches state.volumeId, and
 * the bindable volume drives displayedVolumes, the list the adapter shows. User taps turn into
 * Navigation events or snackbar messages, and non-navigable items fall back to a preview modal.
 * Downloads go through VideoDownloadInteractor and deletes through VideoDownloadRepository.
 * Purchase acknowledgement runs through the billing client and is retried until it produces a
 * result.
 */
package com.syvodex.pilottraining.ui.volume

import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import androidx.databinding.Bindable

import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserInteractiveLesson
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.model.UserVolumeQuiz
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.component.AdapterModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * All collaborators are constructor-injected; a fresh State() is handed to BaseViewModel along
 * with STATE_KEY as the starting state.
 */
class VolumeViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val courseInteractor: CourseInteractor,
    val videoDownloadInteractor: VideoDownloadInteractor,
    val videoDownloadRepository: VideoDownloadRepository,
    val billingClient: SyvodexBillingClient
) : BaseViewModel<VolumeViewModel.State>(app, STATE_KEY, State()) {

    companion object {
        private const val STATE_KEY = "VolumeViewModelState"
        /**
         * Negative markers paired with a purchase in attemptAcknowledge; success uses 0L, and the
         * subscriber treats any value below zero as needing a retry prompt.
         */
        private const val NOT_ACKNOWLEDGED: Long = -5
        private const val NOT_ACKNOWLEDGED_OR_SAVED: Long = -10
    }

    /**
     * Error text and the purchase confirmation are pushed here for the UI to show.
     */
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    /**
     * Every user-driven screen change is emitted as a Navigation value on this event.
     */
    val navigation = NavigationEvent<Navigation>()

    var courseGroup: UserCourseGroup? = null
        set(value) {
            field = value
            volume = value?.getFirstCourse()?.volumes?.find { volume ->
                volume.uuid == state.volumeId
            }
        }

    @get:Bindable
    var volume: UserVolume? = null
        set(value) {
            // Notifying BR.volume also refreshes displayedVolumes, which is declared bindable on
            // "volume".
            field = value
            notifyPropertyChanged(BR.volume)
        }

    @get:Bindable
    var videoPlaying = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.videoPlaying)
        }

    fun hasVolumeQuiz(): Boolean = state.hasVolumeQuiz

    /**
     * Only copies values into state and starts no loading; call it before setupViewModel so the
     * course id used by the load is the intended one.
     */
    fun initViewModel(
        isCourse: Boolean, hasQuiz: Boolean,
        courseId: String, volumeId: String, hasVolumeQuiz: Boolean, isQuizEmpty: Boolean, isVideoEmpty: Boolean,
        hasTrainingDocuments: Boolean, hasQuizzes: Boolean,
        hasInteractiveLesson: Boolean, hasManeuver: Boolean, hasHandbooks: Boolean, hasVideos: Boolean, courseName: String
    ) {
        state.isCourse = isCourse
        state.hasQuiz = hasQuiz
        state.courseId = courseId
        state.volumeId = volumeId
        state.hasVolumeQuiz = hasVolumeQuiz
        state.isQuizEmpty = isQuizEmpty
        state.isVideoEmpty = isVideoEmpty
        state.hasTrainingDocuments = hasTrainingDocuments
        state.hasQuizzes = hasQuizzes
        state.hasInteractiveLesson = hasInteractiveLesson
        state.hasManeuver = hasManeuver
        state.hasHandbooks = hasHandbooks
        state.hasVideos = hasVideos
        state.courseName = courseName
    }

    /**
     * Returns false until a volume has been loaded.
     */
    fun isDownloadAllVisible(): Boolean = volume?.isAccessible ?: false

    override fun setupViewModel() {
        getCourseGroupAndCourseByCourseId()
    }

    fun changeCourseAndVolume(courseId: String, volumeId: String) {
        // A call with the same course and volume ids is a no-op; changing either one triggers a
        // fresh load.
        if (courseId != state.courseId || state.volumeId != volumeId) {
            state.courseId = courseId
            state.volumeId = volumeId
            getCourseGroupAndCourseByCourseId()
        }
    }

    private fun getCourseGroupAndCourseByCourseId() {
        disposables.add(courseInteractor.getCourseGroupAndCourseByCourseId(requireNotNull(state.courseId), false, true, false, false, false, true, false, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading and Error reassign the current group, which re-runs the setter and so
                // re-picks volume from the same group; only Content replaces it.
                courseGroup = when (it) {
                    Loading -> courseGroup
                    is Content -> it.content
                    is Error -> {
                        handleError(it.throwable)
                        courseGroup
                    }
                    else -> courseGroup
                }
            }, { throwable -> handleError(throwable) }))
    }

    private fun handleError(throwable: Throwable) {
        // Falls back to the generic server error text when the throwable has no message.
        val errorMessage = throwable.message ?: app.getString(R.string.server_error_message)
        dialogSnackbarMessage.value = errorMessage
    }

    fun navigateToItem(video: UserSortedVideos) {
        // Non-navigable items of every kind lead to the preview modal instead.
        if (video.videos.videoDetail.isNavigable) {
            navigateToVideo(video)
        } else {
            navigateToPreview()
        }
    }

    fun navigateToItem(trainingDocuments: UserTrainingDocuments) {
        if (trainingDocuments.isNavigable) {
            // Both values are force-unwrapped, so a navigable document with a null url or title
            // throws here.
            val url = trainingDocuments.trainingDocuments.url!!
            val title = trainingDocuments.trainingDocuments.title!!
            val firstPage = trainingDocuments.trainingDocuments.firstPage
            // The progress update is fire-and-forget: navigation fires at once without waiting,
            // and a failure is only logged.
            courseInteractor.updateRequiredTrainingDocuments(true, trainingDocuments, state.courseId).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                {},
                { crashReporter.logException("Error updating lesson progress.", it) }
            )
            navigation.value = Navigation.ToPDFReader(url, title, firstPage)
        } else {
            navigateToPreview()
        }
    }

    fun navigateToItem(interactiveLesson: UserInteractiveLesson) {
        if (interactiveLesson.isNavigable()) {
            // As with documents, progress is recorded in the background and the web view opens
            // right away.
            courseInteractor.updateInteractiveLesson(true, interactiveLesson, state.courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {},
                { crashReporter.logException("Error updating lesson progress.", it) }
            )
            navigation.value = Navigation.ToWebView(interactiveLesson.interactiveLesson.url)
        } else {
            navigateToPreview()
        }
    }

    private fun navigateToVideo(video: UserSortedVideos) {
        // Each quiz attached to the video becomes a category carrying its question count; the list
        // is ordered by title.
        val reviewQuiz = video.videos.quiz.map {
            UserCategory(it.uuid, it.title, true, it.associatedQuestions.size)
        }.sortedBy { it.title }
        val videoId = video.uuid
        // Throws if the group is not loaded yet or has no courses, because first() and !! do not
        // tolerate either case.
        val isCourse = courseGroup?.courses?.first()?.courseType!!
        // The video counts as a maneuver when its uuid appears among the first course's maneuvers.
        val isManeuver = courseGroup?.courses?.first()?.maneuvers!!.any { it.uuid == video.uuid }
        val courseId = state.courseId
        val threeSixty = video.videos.videoDetail.threeSixty
        val courseName = state.courseName
        // Empty strings are passed when no volume is loaded.
        val volumeName = volume?.volumeDescription ?: ""
        val volumeId = volume?.uuid ?: ""
        navigation.value = Navigation.ToVideoPlayer(videoId, isCourse, isManeuver, courseId, reviewQuiz, threeSixty, courseName, volumeName, volumeId)
    }

    private fun navigateToPreview() {
        // Nothing is emitted while the course group is still null.
        courseGroup?.run {
            navigation.value = Navigation.ToPreviewModal(
                name,
                state.isCourse,
                state.hasQuiz,
                state.hasManeuver,
                state.hasHandbooks,
                state.hasVideos
            )
        }
    }

    fun navigateToItem(volumeQuiz: UserVolumeQuiz) {
        if (volumeQuiz.isNavigable) {
            navigation.value = Navigation.ToVolumeQuiz(state.volumeId, volumeQuiz.uuid)
        } else {
            navigateToPreview()
        }
    }

    fun navigateToReviewQuiz() {
        // Throws if called before a volume is loaded.
        if (volume!!.isAccessible) {
            navigation.value = Navigation.ToEndOfVolumeQuiz(state.volumeId)
        } else {
            navigateToPreview()
        }
    }

    fun downloadVideo(video: UserSortedVideos) {
        downloadVideos(video)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun downloadAllVideos() = volume?.run {
        val sortedVideos =
            if (sortedVideos.isEmpty())
                (videos).map {
                    UserSortedVideos(
                        it.uuid,
                        false,
                        1,
                        UserVideo(
                            it.uuid,
                            it.videoDetail,
                            it.content,
                            it.displayOrder,
                            emptyList(),
                            it.relatedContent,
                            emptyList()
                        )
                    )
                }
            else sortedVideos
        downloadVideos(*sortedVideos.toTypedArray())
    }

    /**
     * Deletes each of the volume's plain videos by uuid; a null volume makes this a no-op.
     */
    fun deleteAllVideos() = volume?.run {
        deleteVideos(*videos.toTypedArray())
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun downloadVideos(vararg videos: UserSortedVideos) {
        // Videos are queued first; the callback reports a missing connection as a
        // NoNetworkConnection event.
        videoDownloadInteractor.addVideosToDownloadQueue(object : VideoDownloadInteractor.DownloadVideosCallback {
            override fun handleNotConnected() {
                promptNoNetworkConnection()
            }
        }, *videos)
        // With no videos there is no first uuid to watch, so the progress lookup is skipped.
        if (videos.isEmpty()) return
        // Only the first video's download percentage is read back into the volume.
        disposables.add(courseInteractor.getVideoByVideoId(state.courseId, videos.first().uuid, false, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { lce ->
                    when (lce) {
                        is Loading -> {}
                        is Content -> {
                            // Rebuilds volume with only the watched video's download percentage
                            // replaced. For example, if the lookup reports 40 for video A, A's
                            // videoDetail gets 40 and every other video is kept as is; assigning
                            // volume then refreshes the bound list.
                            volume = volume?.copy(videos = volume?.videos?.map { video ->
                                when {
                                    video.uuid == videos.first().uuid -> video.copy(videoDetail = video.videoDetail.copy(downloadPercentage = lce.content.videoDetail.downloadPercentage))
                                    else -> video
                                }
                            } ?: listOf())
                        }
                        is Error -> throw lce.throwable
                    }
                },
                {
                    // Stream errors are logged here, and so are Error results, because the throw
                    // inside onNext is routed to this handler.
                    crashReporter.logException("Unable to load video", it)
                }
            ))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun deleteVideos(vararg video: UserVideo) {
        video.forEach {
            // Removal goes straight to the repository, bypassing the download interactor.
            videoDownloadRepository.deleteVideo(it.uuid)
        }
    }

    fun pauseVideoDownload(video: UserSortedVideos) {
        // Only pauses; queued state and files are managed by the interactor.
        videoDownloadInteractor.pauseVideoDownload(video)
    }

    fun deleteVideo(video: String) {
        // Takes a raw video id, for example the one carried by PromptVideoDelete.
        videoDownloadRepository.deleteVideo(video)
    }

    fun promptDeleteVideo(video: UserSortedVideos) {
        // Only asks the UI to confirm; nothing is deleted here.
        navigation.value = Navigation.PromptVideoDelete(video.uuid)
    }

    private fun promptNoNetworkConnection() {
        navigation.value = Navigation.NoNetworkConnection
    }

    fun isCourse(): Boolean = state.isCourse

    fun attemptAcknowledge(data: Bundle?) {
        // The cast throws when the bundle is null or holds no AppPurchase under "purchaseInfo".
        val purchase = data?.get("purchaseInfo") as AppPurchase
        disposables.add(billingClient.acknowledgePurchase(purchase)
            .flatMap { acknowledged ->
                if (acknowledged) {
                    // An acknowledged purchase then saves premium access: success pairs the
                    // purchase with 0L, while a save failure becomes NOT_ACKNOWLEDGED_OR_SAVED
                    // instead of an error. An unacknowledged one pairs with NOT_ACKNOWLEDGED.
                    courseInteractor.updatePremiumAccess(true)
                        .toSingleDefault(purchase to 0L)
                        .onErrorReturnItem(purchase to NOT_ACKNOWLEDGED_OR_SAVED)
                } else {
                    Single.just(purchase to NOT_ACKNOWLEDGED)
                }
            }.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen {
                // Any error from upstream, such as a failing acknowledgePurchase, resubscribes the
                // whole chain after 4000 ms, with no limit on attempts. This calls the billing
                // client again each time.
                it.flatMap { throwable ->
                    Observable.timer(4000, TimeUnit.MILLISECONDS)
                }
            }
            .subscribe(
                {
                    // A negative result means the purchase was not acknowledged or not saved
                    if (it.second < 0) {
                        // For example, a pair of (purchase, -5) or (purchase, -10) asks the UI to
                        // offer confirmation again for that purchase.
                        navigation.value = Navigation.RetryConfirmPurchase(it.first)
                    } else {
                        dialogSnackbarMessage.value = "Purchase confirmed. Thank you!"
                    }
                },
                {
                    // Reached only if the retry stream itself errors; it also asks for a retry.
                    navigation.value = Navigation.RetryConfirmPurchase(purchase)
                }
            ))
    }

    /**
     * The state is parcelable so it can be written to a Bundle; its fields are mutable and are set
     * by initViewModel and changeCourseAndVolume.
     */
    @Parcelize
    class State(
        var courseId: String = "",
        var volumeId: String = "",
        var isCourse: Boolean = false,
        var hasQuiz: Boolean = true,
        var hasVolumeQuiz: Boolean = false,
        var isQuizEmpty: Boolean = false,
        var isVideoEmpty: Boolean = false,
        var hasTrainingDocuments: Boolean = false,
        var hasQuizzes: Boolean = false,
        var hasInteractiveLesson: Boolean = false,
        var hasManeuver: Boolean = false,
        var hasHandbooks: Boolean = false,
        var hasVideos: Boolean = false,
        var courseName: String = "",
        var downloadPercentage: Int = 0
    ) : Parcelable

    /**
     * Because the class is sealed, a when over these events in the UI can be exhaustive.
     */
    sealed class Navigation {
        data class ToVideoPlayer(
            val videoId: String,
            val isCourse: Boolean,
            val isManeuver: Boolean,
            val courseId: String,
            val reviewQuiz: List<UserCategory>,
            val threeSixty: Boolean,
            val courseName: String,
            val volumeName: String,
            val volumeId: String
        ) : Navigation()

        data class ToWebView(val url: String) : Navigation()
        data class ToPreviewModal(val name: String, val isCourse: Boolean, val hasQuiz: Boolean, val hasManeuver: Boolean, val hasHandbooks: Boolean, val hasVideos: Boolean) : Navigation()
        data class ToVolumeQuiz(val volumeId: String, val volumeQuizId: String) : Navigation()
        data class ToEndOfVolumeQuiz(val volumeId: String) : Navigation()
        data class PromptVideoDelete(val videoId: String) : Navigation()
        data class ToPDFReader(val pdf: String, val title: String, val firstPage: Int) : Navigation()
        object NoNetworkConnection : Navigation()
        data class RetryConfirmPurchase(val purchaseInfo: AppPurchase) : Navigation()
    }

    /**
     * Declared dependent on volume, so any notifyPropertyChanged(BR.volume) makes bindings re-read
     * this list.
     */
    @get:Bindable("volume")
    val displayedVolumes: List<AdapterModel>
        get() {
            // Indexes given to video items are positions within whichever video list is used.
            val sortedVideos = volume?.sortedVideos ?: emptyList()
            // The volume's sorted videos take precedence over its plain videos when present
            val videoItems: List<AdapterModel> = if (sortedVideos.isNotEmpty()) {
                sortedVideos.mapIndexed { index, video ->
                    AdapterModel.Video(video, index)
                }
            } else {
                // Plain videos are wrapped with the same false and 1 arguments that
                // downloadAllVideos uses.
                volume?.videos?.mapIndexed { index, video ->
                    AdapterModel.Video(UserSortedVideos(video.uuid, false, 1, video), index)
                } ?: emptyList()
            }

            // The first matching branch wins. For example, hasVolumeQuiz true, isQuizEmpty false,
            // hasTrainingDocuments true and hasInteractiveLesson false reaches the third branch:
            // videos plus quizzes plus interactive lessons. With every flag false, the fourth
            // branch applies and gives videos plus training documents. Each combined list is
            // ordered by the sortOrder of its display model.
            val items: List<AdapterModel> = if (state.hasVolumeQuiz &&
                state.isQuizEmpty &&
                !state.hasTrainingDocuments &&
                !state.hasInteractiveLesson) {
                (videoItems + volume?.quizzes?.map { list ->
                    AdapterModel.VideoQuiz(list)
                }.orEmpty() + volume?.trainingDocuments?.map { documents ->
                    AdapterModel.TrainingDocuments(documents)
                }.orEmpty() + volume?.interactiveLesson?.map { lesson ->
                    AdapterModel.InteractiveLesson(lesson)
                }.orEmpty()).sortedBy { adapterModel ->
                    adapterModel.toModel(app).sortOrder
                }
            } else if (state.hasVolumeQuiz && !state.hasTrainingDocuments) {
                (videoItems + volume?.quizzes?.map { list ->
                    AdapterModel.VideoQuiz(list)
                }.orEmpty() + volume?.trainingDocuments?.map { documents ->
                    AdapterModel.TrainingDocuments(documents)
                }.orEmpty()).sortedBy { adapterModel ->
                    adapterModel.toModel(app).sortOrder
                }
            } else if (state.hasVolumeQuiz && !state.hasInteractiveLesson) {
                (videoItems + volume?.quizzes?.map { list ->
                    AdapterModel.VideoQuiz(list)
                }.orEmpty() + volume?.interactiveLesson?.map { lesson ->
                    AdapterModel.InteractiveLesson(lesson)
                }.orEmpty()).sortedBy { adapterModel ->
                    adapterModel.toModel(app).sortOrder
                }
            } else if (!state.hasTrainingDocuments) {
                (videoItems + volume?.trainingDocuments?.map { documents ->
                    AdapterModel.TrainingDocuments(documents)
                }.orEmpty()).sortedBy { adapterModel ->
                    adapterModel.toModel(app).sortOrder
                }
            } else if (!state.hasInteractiveLesson) {
                (videoItems + volume?.interactiveLesson?.map { lesson ->
                    AdapterModel.InteractiveLesson(lesson)
                }.orEmpty()).sortedBy { adapterModel ->
                    adapterModel.toModel(app).sortOrder
                }
            } else if (state.hasVolumeQuiz) {
                (videoItems + volume?.quizzes?.map { list ->
                    AdapterModel.VideoQuiz(list)
                }.orEmpty()).sortedBy { adapterModel ->
                    adapterModel.toModel(app).sortOrder
                }
            } else if (!state.isVideoEmpty) {
                // Reached only when training documents and interactive lessons are both flagged
                // and there is no volume quiz; these videos stay unsorted.
                videoItems
            } else listOf()

            // The end-of-volume quiz is added last, after sorting, when any video has a quiz. It
            // is marked locked if any volume of the first course is locked, and volume is non-null
            // here because the check above found one of its videos.
            return if (volume?.videos?.firstOrNull { it.quiz.isNotEmpty() } != null)
                items + AdapterModel.EndOfVolumeQuiz(courseGroup?.getFirstCourse()?.volumes?.any { it.isLocked } == true, volume!!)
            else items
        }

}
