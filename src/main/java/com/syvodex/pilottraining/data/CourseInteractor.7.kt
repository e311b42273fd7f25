package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.UserInteractiveLesson
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.syvodex.TouchstoneException
import com.syvodex.pilottraining.data.syvodex.model.TestResults
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.sync.SyncType
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.Completable
import io.reactivex.Completable.defer
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.Function5
import javax.inject.Inject

class CourseInteractor @Inject constructor(
    private val crashReporter: CrashReporter,
    private val touchstoneStore: TouchstoneStore,
    private val courseProgressStore: CourseProgressStore,
    private val userInteractor: UserInteractor,
    private val syncInteractor: SyncInteractor,
    private val resetInteractor: ResetInteractor,
    private val videoDownloadInteractor: VideoDownloadInteractor,
    private val mapper: UserEntityMapper
) {

    companion object

    /**
     * Process test results and store them to the local store
     */
    private fun processTestResults(testResults: TestResults, courseId: String,
                           email: String, categories: List<UserQuizCategory>,
                           premiumFeaturesEnabled: Boolean): Completable {
        // Quizzes are saved before the deleted ids are recorded, so deletions are applied after
        // the save.
        return courseProgressStore.saveQuizzes(email,
                mapper.testResultAndUserCourseCategoriesToUserQuiz(
                testResults.testResults, courseId, categories, premiumFeaturesEnabled)
                        .map { mapper.userQuizToQuiz(it, email) })
                .andThen(courseProgressStore.setDeletedQuizzes(testResults.deletedQuizzes))
    }

    private fun suppressCategory(quiz: Quiz) = quiz.categories.size <= 1

    /** Save user progress for completing a quiz */
    fun saveQuiz(quiz: UserQuiz): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable { user ->
                courseProgressStore.saveQuiz(user.email, mapper.userQuizToQuiz(quiz, user.email))
            }

    fun gradeQuiz(quiz: UserQuiz): Completable =
            saveQuiz(quiz).andThen(defer {
                // defer builds the sync request only after the local save completes, so a failed
                // save never triggers a sync.
                syncInteractor.requestSync(SyncType.QUIZ)
            })

    /**
     * The quiz is only marked as deleted locally. The full sync that follows carries the deletion.
     */
    fun deleteQuiz(uuid: String): Completable =
            courseProgressStore.setDeletedQuizzes(listOf(uuid))
                    .andThen(defer { syncInteractor.requestSync(SyncType.ALL) })

    fun getVideoByVideoId(
            courseId: String,
            videoId: String,
            isManeuver: Boolean,
            isCheckride: Boolean
    ): Observable<Lce<UserVideo>> {
        // Yields the default progress when no user is signed in or no progress is stored, so the
        // combined stream still emits.
        val videoProgressObservable =
                getVideoProgress(videoId).defaultIfEmpty(VideoProgress.default(courseId, videoId)).toObservable()
        val videoDownloadObservable =
                getVideoDownload(videoId).defaultIfEmpty(VideoDownload.default(videoId))
        val videoObservable =
                if (!isManeuver)
                    // When isManeuver is true, videoId is looked up as a maneuver id.
                    touchstoneStore.getVideoByVideoId(videoId).toObservable()
                else
                    touchstoneStore.getVideoByManeuverId(videoId).toObservable()
        // Only the first signed-in user is used. If that stream ends without a user, firstOrError
        // fails and the error becomes an Lce error below.
        val markedQuestionsObservable = userInteractor.getSignedInUser().firstOrError().toObservable().flatMap {
            courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, it.email, isCheckride).toObservable()
        }

        // combineLatest emits nothing until every source has emitted once, which is why progress
        // and download fall back to defaults instead of staying empty.
        return Observable.combineLatest(videoProgressObservable,
                videoDownloadObservable,
                videoObservable,
                markedQuestionsObservable,
                touchstoneStore.getCourseById(courseId,
                        showQuizzes = false,
                        showVideos = true,
                        showInteractiveLesson = true,
                        showTrainingDocuments = false,
                        showReferences = true).toObservable(),
                Function5 { videoProgress, videoDownload, video, markedQuestions, course ->
                    mapper.videoToUserVideo(video, true,
                            true, videoProgress, videoDownload, markedQuestions, course.references)
                })
                .map<Lce<UserVideo>> { Lce.Content(it) }
                .onErrorReturn { error ->
                    crashReporter.logException("Error retrieving course with id $videoId", error)
                    // Any failure from any source ends the stream with a single Lce error item
                    // instead of an onError signal.
                    Lce.error(TouchstoneException(error))
                }
    }

    fun updateVideoProgress(videoId: String, duration: Long, isComplete: Boolean, courseId: String): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable {
                courseProgressStore.saveVideoProgress(it.email, videoId, duration, isComplete, courseId)
            }.andThen(defer {
                // Only completed videos trigger a sync. Partial progress is kept locally until a
                // later sync.
                if (isComplete) syncInteractor.requestSync(SyncType.VIDEO) else Completable.complete()
            })

    fun updateInteractiveLesson(isComplete: Boolean, lesson: UserInteractiveLesson, courseId: String): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable {
                // The user lookup only gates the save: it fails if no user is signed in, but its
                // value is not used.
                courseProgressStore.saveInteractiveLesson(lesson, courseId)
            }.andThen(defer {
                if (isComplete) syncInteractor.requestSync(SyncType.INTERACTIVE_LESSON)
                else Completable.complete()
            })

    fun updateRequiredTrainingDocuments(documentRead: Boolean, documents: UserTrainingDocuments, courseId: String): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable {
                // As above, this requires a signed-in user, and only a read document triggers a
                // sync.
                courseProgressStore.saveRequiredDocument(documents, courseId)
            }.andThen(defer {
                if (documentRead) syncInteractor.requestSync(SyncType.TRAINING_DOCUMENT)
                else Completable.complete()
            })

    fun resetVideoProgress(courseId: String): Completable =
            touchstoneStore.getCourseById(courseId, true, false, false, false, false).toObservable()
                    .map(::toVideoIds)
                    .flatMapCompletable {
                        // resetVideo runs only after the course stream completes and every
                        // deletion has finished.
                        courseProgressStore.deleteVideosProgress(it)
                    }.andThen(defer { resetInteractor.resetVideo(courseId) })

    /**
     * Empty when no user is signed in, as well as when no progress is stored.
     */
    internal fun getVideoProgress(videoId: String): Maybe<VideoProgress> =
            userInteractor.getSignedInUser().firstElement()
                    .flatMap {
                        courseProgressStore.findVideoByEmailAndVideoId(it.email, videoId)
                    }

    private fun getVideoDownload(videoId: String): Observable<VideoDownload> =
            videoDownloadInteractor.getVideoDownload(videoId)

    private fun getAllVideoDownloads(): Observable<List<VideoDownload>> =
            videoDownloadInteractor.getAllVideoDownloads()

    internal fun getAllVideoProgress(): Observable<List<VideoProgress>> =
            userInteractor.getSignedInUser().flatMap {
                courseProgressStore.findVideosByEmail(it.email).toObservable()
            }

    internal fun getAllLessonProgress(): Observable<List<LessonProgress>> =
            courseProgressStore.findLesson().toObservable()

    internal fun getReadDocuments(): Observable<List<SyncTrainingDocument>> =
            courseProgressStore.findReadTrainingDocuments().toObservable()

    fun getAllCompletedVideos(): Observable<List<VideoProgress>> =
            userInteractor.getSignedInUser().flatMap {
                courseProgressStore.findCompletedVideos(it.email).toObservable()
            }
}
