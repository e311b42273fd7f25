package com.syvodex.pilottraining.ui.course

import android.app.Application
import androidx.databinding.Bindable
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserHandbook
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserResource
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.UserVideoDetail
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel
import java.util.NoSuchElementException

class CourseViewModel : BaseViewModel<CourseViewModel.State>() {

    private val app: Application

    private val courseInteractor: CourseInteractor
    private val videoDownloadInteractor: VideoDownloadInteractor
    private val videoDownloadRepository: VideoDownloadRepository
    private val navigation: NavigationEvent<Navigation>

    @Bindable
    private var volume: UserVolume? = null
    @Bindable
    private var course: UserCourse? = null
    private var courseGroup: UserCourseGroup? = null

    fun onMarkedQuestionsSelected(userQuiz: UserQuiz) {
        // Opens a review session only when at least one question is bookmarked; otherwise it shows
        // the no-bookmarks message.
        if (userQuiz.questions.any { userQuiz -> userQuiz.bookmarked }) {
            navigation.value = Navigation.NewQuizSession(
                mode = userQuiz.mode,
                courseUuid = userQuiz.uuid,
                eventId = userQuiz.courseWebAppId,
                sessionType = SessionType.REVIEW_MARKED,
                courseType = requireNotNull(course).courseType,
                premiumFeaturesEnabled = userQuiz.premiumFeaturesEnabled,
                slideMode = false,
                checkrideQuizSession = state.isCheckrideQuizSession
            )
        } else {
            navigation.value =
                Navigation.NoQuestions(app.getString(R.string.no_bookmarked_questions))
        }
    }

    fun onCategoryChanged(uuid: String) {
        // The list is replaced rather than mutated, toggling only the matching uuid. An unknown
        // uuid leaves every entry unchanged.
        displayedCategories = displayedCategories.map { category ->
            if (category.uuid == uuid) {
                category.copy(checked = !category.checked)
            } else {
                category
            }
        }
        // Category state is recomputed after every toggle so that it matches the new checked
        // flags.
        processCategoriesState()
    }

    fun onCategoryGroupChanged(uuid: String) {
        displayedCategoryGroups = displayedCategoryGroups.map { categoryGroup ->
            if (categoryGroup.uuid == uuid) {
                categoryGroup.copy(checked = !categoryGroup.checked)
            } else {
                categoryGroup
            }
        }
    }

    fun isCategoryChecked(uuid: String): Boolean {
        // A uuid not in the list reads as unchecked.
        return displayedCategories.find { it.uuid == uuid }?.checked ?: false
    }

    fun isCategoryGroupChecked(uuid: String): Boolean {
        return displayedCategoryGroups.find { it.uuid == uuid }?.checked ?: false
    }

    private fun promptToGoBack() {
        navigation.value = Navigation.PromptToGoBack
    }

    fun navigateToItem(volume: UserVolume) {
        // Items that are not navigable open the course-group preview instead.
        if (volume.isNavigable) {
            navigateToVolume(volume)
        } else {
            navigateToPreview()
        }
    }

    private fun navigateToVolume(volume: UserVolume) {
        // course is required here; each !! throws if it was never set.
        navigation.value = Navigation.ToVolume(
            courseWebAppId = course!!.webAppId,
            volumeUuid = volume.uuid,
            course = state.isCourse,
            hasQuiz = state.hasQuiz,
            hasVolumeQuiz = volume.hasVolumeQuiz,
            quizEmpty = volume.isQuizEmpty,
            isVideoEmpty = volume.isVideoEmpty,
            hasTrainingDocuments = volume.hasTrainingDocuments(),
            hasQuizzes = volume.hasQuizzes(),
            hasInteractiveLesson = volume.hasInteractiveLesson(),
            hasManeuvers = course!!.maneuvers.isNotEmpty(),
            hasHandbook = course!!.handbook.isNotEmpty(),
            hasVolumes = course!!.volumes.isNotEmpty(),
            courseTitle = course!!.shortName
        )
    }

    fun navigateToItem(video: UserSortedVideos) {
        if (video.videos.videoDetail.isNavigable) {
            // This must run before navigateToVideo, which reads volume for its description and
            // uuid. get(0) throws when the course has no volumes; with no course loaded, null is
            // set.
            setVolume(course?.volumes?.get(0))
            navigateToVideo(video)
        } else {
            navigateToPreview()
        }
    }

    fun navigateToItem(trainingDocuments: UserTrainingDocuments) {
        if (trainingDocuments.isNavigable) {
            // Both url and title must be non-null; the !! throws otherwise.
            navigation.value = Navigation.ToPDFReader(
                trainingDocuments.trainingDocuments.url!!,
                trainingDocuments.trainingDocuments.title!!,
                trainingDocuments.trainingDocuments.firstPage
            )
        } else {
            navigateToPreview()
        }
    }

    fun navigateToItem(resource: UserResource, isAccessible: Boolean) {
        // Standards are flattened across all standards, and only the first name and content are
        // sent. With no course or standards the values are "", but an empty flattened list makes
        // first() throw.
        val standardContantNames =
            course?.standards?.flatMap { standard -> standard.standardContent }?.map { it.content }
        val standardNames =
            course?.standards?.map { standard -> standard.standardContent.map { it.name } }
                ?.flatten()
        when (resource.resoureType) {
            "html" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToWebView(resource.pdfs, resource.title)
                } else {
                    navigateToPreview()
                }
            }
            "standards" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToStandards(
                            resource.title,
                            standardNames?.first() ?: "",
                            standardContantNames?.first() ?: "",
                            course?.webAppId ?: ""
                        )
                } else {
                    navigateToPreview()
                }
            }
            "quiz" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ShowNewStudySession(
                            state.courseId,
                            state.isCourse,
                            state.hasQuiz,
                            state.hasManeuver,
                            state.hasHandbooks,
                            state.hasVideos,
                            true,
                            state.hasBonusFootage,
                            state.hasDigitalManual
                        )
                } else {
                    navigateToPreview()
                }
            }
            "web" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToBrowser(resource.pdfs)
                } else {
                    navigateToPreview()
                }
            }
            "video" -> {
                // Unlike the other resource types, a video opens only when accessible;
                // isPreviewable alone falls through to the preview.
                if (isAccessible) {
                    // Plays the resource as a standalone video that belongs to no volume
                    setVolume(null)
                    // The resource is wrapped as a one-off video with uuid "none", so
                    // navigateToVideo finds no matching maneuver and passes an empty volume uuid.
                    // millisecondsDuration 7_200_000 is two hours (7,200 s), and duration carries
                    // the same value as a string.
                    navigateToVideo(
                        UserSortedVideos(
                            uuid = "none",
                            hasSeenVideo = false,
                            position = 1,
                            videos = UserVideo(
                                uuid = "none",
                                videoDetail = UserVideoDetail(
                                    title = resource.title,
                                    url = resource.pdfs,
                                    thumbnailUrl = "",
                                    file = resource.thumbnails,
                                    duration = "7200000",
                                    millisecondsDuration = 7_200_000,
                                    published = "none",
                                    summary = "",
                                    thumbnail = "",
                                    progress = 0,
                                    hasSeenVideo = false,
                                    downloadable = true,
                                    isDownloaded = false,
                                    isDownloading = false,
                                    isQueued = false,
                                    queuePosition = 0,
                                    error = null,
                                    isPreviewable = false
                                ),
                                resource = "",
                                position = 1,
                                questions = emptyList(),
                                maneuverIds = emptyList(),
                                tags = emptyList()
                            )
                        )
                    )
                } else {
                    navigateToPreview()
                }
            }
            else -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToResourceReader(resource.pdfs, resource.tableOfContents, resource.title)
                } else {
                    navigateToPreview()
                }
            }
        }
    }

    fun navigateToItem(handbook: UserHandbook) {
        // Only the exact "HREF" type opens the structured handbook; any other value, including a
        // different case, uses the plain handbook viewer.
        if (handbook.handbookType == "HREF") {
            navigation.value =
                Navigation.ToStructuredHandbook(handbook.url, handbook.title)
        } else {
            navigation.value =
                Navigation.ToHandbook(handbook.url, handbook.title)
        }
    }

    fun navigateToItem(resource: StudyResourceModel) {
        navigation.value =
            Navigation.ToResourceReader(resource.pdf, "", resource.title)
    }

    private fun navigateToVideo(video: UserSortedVideos) {
        // A loaded course is required: the !! throws if course is null, here and for courseType
        // below.
        val isManeuver =
            course?.maneuvers!!.any { userManeuver -> userManeuver.uuid == video.uuid }
        navigation.value = Navigation.ToVideoPlayer(
            videoUuid = video.uuid,
            isCoursePlan = course?.courseType!!,
            isManeuver = isManeuver,
            eventId = state.courseId,
            videoId = video.videos.videoDetail.threeSixty,
            courseTitle = course?.shortName ?: "",
            volumeDescription = volume?.volumeDescription ?: "",
            volumeUuid = volume?.uuid ?: ""
        )
    }

    private fun navigateToPreview() {
        // With no course group, no preview is shown and the tap has no effect.
        if (courseGroup != null) {
            navigation.value = Navigation.ToPreviewModal(
                courseGroup!!.name,
                state.isCourse,
                state.hasQuiz,
                state.hasManeuver,
                state.hasHandbooks,
                state.hasVideos
            )
        }
    }

    fun downloadVideo(video: UserSortedVideos) {
        // Only a missing connection is reported back, as the no-network prompt.
        videoDownloadInteractor.addVideosToDownloadQueue(object :
            VideoDownloadInteractor.DownloadVideosCallback {
            override fun handleNotConnected() {
                promptNoNetworkConnection()
            }

        }, video)
    }

    fun pauseVideoDownload(video: UserSortedVideos) {
        videoDownloadInteractor.pauseVideoDownload(video)
    }

    fun deleteVideo(video: String) {
        videoDownloadRepository.deleteVideo(video)
    }

    fun resetVideoProgress() {
        // The subscription is held in disposables so it can be disposed with the view model; the
        // result itself is ignored.
        disposables.add(
            courseInteractor.resetVideoProgress(course!!.webAppId)
                .subscribe()
        )
    }

    fun promptDeleteVideo(video: UserSortedVideos) {
        navigation.value = Navigation.PromptVideoDelete(video.uuid)
    }

    private fun promptNoNetworkConnection() {
        navigation.value = Navigation.NoNetworkConnection
    }

    fun onQuizHistoryAction(quiz: UserQuiz) {
        navigation.value = Navigation.ReopenQuiz(
            quiz.mode,
            quiz.uuid,
            quiz.courseWebAppId, try {
                // first() throws NoSuchElementException when no SessionType name matches the
                // stored string, so an unknown or renamed session type reopens as LEARN_CATEGORIES
                // instead of crashing.
                SessionType.values().first { it.name == quiz.sessionType }
            } catch (e: NoSuchElementException) {
                SessionType.LEARN_CATEGORIES
            }, isCourseType(quiz)
        )
    }
}
