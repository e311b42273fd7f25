package com.syvodex.pilottraining.ui.course

import android.app.Application
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserManeuver
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.syvodex.model.Test
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.component.AdapterModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CourseViewModel(
    private val app: Application,
    private val userInteractor: UserInteractor,
    private val courseInteractor: CourseInteractor,
    private val maxQuestionCount: Int
) : BaseViewModel<CourseViewModel.State>() {

    @Bindable
    var course: UserCourse? = null
    @Bindable
    var volume: UserVolume? = null
    @Bindable
    var quizHistory: List<UserQuiz> = listOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.quizHistory)
        }
    @Bindable
    var takenQuizzesCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.takenQuizzesCount)
        }
    @Bindable
    var markedQuestionCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.markedQuestionCount)
        }
    @Bindable
    var incorrectQuestionCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.incorrectQuestionCount)
        }

    /**
     * Prefers the volume's sorted videos and falls back to its plain videos
     * when there are none.
     */
    private fun sortVolumeVideos(volume: UserVolume): List<UserSortedVideos> {
        val sortedVideos = ArrayList(volume.sortedVideos)

        val volumeVideos = volume.videos.map {
            UserSortedVideos(
                it.uuid,
                false,
                1,
                it
            )
        }
        // The plain videos are used only when the sorted list is empty; each is wrapped with
        // displayOrder 1, so they keep the order of volume.videos.
        return sortedVideos.ifEmpty { volumeVideos }
    }

    /**
     * The wrapper gets displayOrder 1, while the inner video keeps the maneuver's own
     * displayOrder; goals, key points and quiz are empty because a maneuver has none to carry
     * over.
     */
    private fun userManeuverToUserVideo(userManeuver: UserManeuver): UserSortedVideos {
        return UserSortedVideos(
            userManeuver.uuid,
            false,
            displayOrder = 1,
            UserVideo(
                uuid = userManeuver.uuid,
                videoDetail = userManeuver.videoDetail,
                content = userManeuver.content,
                displayOrder = userManeuver.displayOrder,
                learningGoals = emptyList(),
                keyPoints = emptyList(),
                quiz = emptyList()
            )
        )
    }

    fun sortVolumes(volumeGroup: String): List<AdapterModel> {
        // With no course loaded there is nothing to group, so an empty list is returned.
        return if (course != null) {
            val volumes = course?.volumes!!

            val filteredVolumes = volumes.filter {
                it.volumeGroup.name.equals(
                    volumeGroup,
                    ignoreCase = true
                )
            }
            // Exactly one matching volume is expanded into its contents; zero matches give an
            // empty list, and two or more are listed as volume entries.
            if (filteredVolumes.size == 1) {
                val volume = filteredVolumes.first()
                val trainingDocuments = volume.trainingDocuments.map {
                    AdapterModel.TrainingDocuments(it)
                }

                // The group name is compared ignoring case, and this group returns only its
                // training documents.
                if (volumeGroup.equals("digital manual", ignoreCase = true))
                    return trainingDocuments

                val interactiveLessons = volume.interactiveLesson
                val videos = sortVolumeVideos(volume)

                val interactiveLessonAdapterModels = interactiveLessons.map {
                    AdapterModel.InteractiveLesson(it)
                }

                // The index is the video's position after the sorted-or-plain choice above.
                val videoAdapterModels = videos.mapIndexed { index, video ->
                    AdapterModel.Video(video, index)
                }

                // The sorted merges are computed, but only the video models are returned.
                (videoAdapterModels + trainingDocuments).sortedWith(compareBy { it.toModel(app).sortOrder })
                (videoAdapterModels + interactiveLessonAdapterModels).sortedWith(compareBy { it.toModel(app).sortOrder })

                return videoAdapterModels
            } else {
                filteredVolumes.map { AdapterModel.Volume(it) }
            }
        } else {
            listOf()
        }
    }

    override fun setupViewModel() {
        getCourseGroupAndCourseById()
    }

    fun changeCourse(courseId: String) {
        disposables.clear()
        // The course is reloaded only when the id actually changes, but the subscriptions above
        // are cleared on every call.
        if (state.courseId != courseId) {
            state.courseId = courseId
            getCourseGroupAndCourseById()
        }
    }

    @Bindable
    var courseGroup: UserCourseGroup? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.courseGroup)
        }
    @Bindable
    var courseProgress: List<Test> = listOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.courseProgress)
        }

    private fun getCourseGroupAndCourseById() {
        // requireNotNull throws IllegalArgumentException when no course id has been set, so
        // state.courseId must be assigned before setup or changeCourse.
        disposables.add(
            courseInteractor.getCourseGroupAndCourseByCourseId(requireNotNull(state.courseId), false, getVolumes = true, getInteractiveLessons = true, getManeuvers = true, getVideoDetails = false, getQuestions = true, state.isCheckrideQuizSession, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    courseGroup = when (result) {
                        is Content -> result.content
                        is Error -> {
                            handleError(result.throwable)
                            // Error and Loading keep the last course group, so a failed or pending
                            // refresh does not clear what the view already shows.
                            courseGroup
                        }
                        Loading -> {
                            courseGroup
                        }
                    }
                }, { this@CourseViewModel.handleError(it) }))

        disposables.add(
            userInteractor.getCourseProgress(state.courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    courseProgress = it
                }
        )
        disposables.add(courseInteractor.getCountAllMarkedQuestionsFromCourse(
            requireNotNull(state.courseId), state.isCheckrideQuizSession).observeOn(AndroidSchedulers.mainThread()).subscribe {
                markedQuestionCount = it
            })
        disposables.add(courseInteractor.getCountAllIncorrectQuestionsFromCourse(
            requireNotNull(state.courseId), state.isCheckrideQuizSession).observeOn(AndroidSchedulers.mainThread()).subscribe {
            incorrectQuestionCount = it
        })

        disposables.add(courseInteractor.getCountAllTakenQuizzesFromCourse(requireNotNull(state.courseId)).observeOn(AndroidSchedulers.mainThread()).subscribe {
            takenQuizzesCount = it
        })
        disposables.add(userInteractor.getVideoProgress(state.courseId).observeOn(AndroidSchedulers.mainThread()).subscribe())
    }

    @Bindable
    var newSessionNextEnabled = false

    private fun getLearningHistory() {
        setLoading(true)
        disposables.add(
            courseInteractor.getQuizHistoryAndQuizProgressForCourse(
                requireNotNull(state.courseId),
                course,
                isPremiumFeatureAccessible
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                setLoading(false)
                // An empty result leaves the current history in place instead of replacing it with
                // an empty list.
                if (it.isNotEmpty()) {
                    quizHistory = it
                }
            }, { handleError(it) })
        )
    }

    fun deleteQuiz(quizUUID: String) {
        // The quiz is removed from the shown list right away, without waiting for the delete to
        // finish.
        quizHistory = quizHistory.filter { it.uuid != quizUUID }
        disposables.add(
            courseInteractor.deleteQuiz(quizUUID)
                .observeOn(Schedulers.io())
                .subscribe()
        )
    }
    private fun handleError(it: Throwable) {
        // A throwable with no message falls back to the generic server error string.
        dialogSnackbarMessage.value = it.message ?: app.getString(R.string.server_error_message)
    }



    private val snackbarMessage = SimpleSnackbarMessage()
    private val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    var sessionTypeSelected: SessionType? = null

    private var studySessionTypeItemSelected: StudySessionTypeItem? = null
    /**
     * The item does not notify bindings itself; selection changes are raised through the listener
     * with BR.selected.
     */
    class StudySessionTypeItem(val type: SessionType, private val mListener: Listener) {
        @Bindable
        var selected = false

        fun onSelected(selected: Boolean) {
            this.selected = selected
            mListener.notifyPropertyChanged(BR.selected)
        }

        fun onClicked() {
            mListener.onStudySessionTypeClicked(this)
        }

        interface Listener {
            fun onStudySessionTypeClicked(item: StudySessionTypeItem)
            fun notifyPropertyChanged(fieldId: Int)
        }
    }

    fun studySessionTypeClicked(item: StudySessionTypeItem) {
        val questionCount: Int = when (item.type) {
            SessionType.SMART_SESSION -> {
                // A smart session draws on incorrect, marked and taken-quiz counts together, so it
                // stays selectable while any one is non-zero; for example 0 + 0 + 3 = 3.
                incorrectQuestionCount + markedQuestionCount + takenQuizzesCount
            }
            SessionType.REVIEW_MARKED -> {
                markedQuestionCount
            }
            SessionType.REVIEW_INCORRECT -> {
                incorrectQuestionCount
            }
            else -> {
                // Every other session type is gated only by the configured maximum, so a maximum
                // of 0 makes those types unselectable.
                maxQuestionCount
            }
        }
        when {
            // A zero count shows a message and leaves the previous selection and
            // newSessionNextEnabled unchanged.
            questionCount == 0 -> {
                snackbarMessage.value = "No questions found."
            }
            else -> {
                newSessionNextEnabled = true
                // The old item is deselected before the new one is stored, so at most one item
                // shows as selected.
                this.studySessionTypeItemSelected?.onSelected(false)
                this.studySessionTypeItemSelected = item
                item.onSelected(true)
                this.sessionTypeSelected = item.type
            }
        }
    }

}
