package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.CourseGroup
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserStandards
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.syvodex.TouchstoneException
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Joins course content from the touchstone store with per-user progress from the course progress
 * store. Each getter returns an Lce stream and turns failures into an error value instead of
 * ending with an error.
 */
class CourseInteractor(
    private val crashReporter: CrashReporter,
    private val touchstoneStore: TouchstoneStore,
    private val courseProgressStore: CourseProgressStore,
    private val userInteractor: UserInteractor,
    private val mapper: UserEntityMapper
) {

    fun getCourseGroupAndCourseByCourseId(
        courseId: String,
        populateAllCourses: Boolean,
        populateCourseVolumes: Boolean,
        populateCourseQuizCategories: Boolean,
        populateCourseQuizCategoryQuestions: Boolean,
        populateCourseQuizQuestions: Boolean,
        populateUserQuizHistory: Boolean,
        isCheckride: Boolean,
        populateCourseReferences: Boolean
    ): Observable<Lce<UserCourseGroup>> {
        val permissions = getAllUserPermissions()

        val courseGroup = touchstoneStore
            .getCourseGroupAndCourseByCourseId(
                courseId,
                populateAllCourses,
                populateCourseVolumes,
                populateCourseQuizCategories,
                populateCourseQuizCategoryQuestions,
                populateCourseQuizQuestions,
                populateCourseReferences
            )
            .toObservable()
        // combineLatest emits nothing until every source has emitted once, and nothing at all if
        // any source completes without emitting.
        val videoProgresses = getAllVideoProgress()
        val videoDownloads = getAllVideoDownloads()
        val licenses = getLicensedCourses()
        // Falls back to one default entry so an empty lesson progress source does not stop the
        // combined result.
        val lessonProgresses = getAllLessonProgress()
            .defaultIfEmpty(listOf(LessonProgress.default()))
        // Only the first signed-in user is used. If the user stream completes with no user,
        // firstOrError fails and the result becomes Lce.error.
        val markedQuestions = userInteractor
            .getSignedInUser()
            .firstOrError()
            .toObservable()
            .flatMap { user ->
                courseProgressStore
                    .findAllMarkedQuestionsFromCourse(
                        courseId,
                        user.email,
                        isCheckride
                    )
                    .toObservable()
            }
            .firstOrError()
            .toObservable()
        val quizzes = getAllQuizHistoryForCourse(populateUserQuizHistory, courseId)
        val appPurchases = getAllUnsyncedPurchases()
        val certificates = getAllCertificates()
        val readDocuments = getReadDocuments()

        // The mapper takes its arguments in a different order from the sources. Read documents
        // (index 10) are passed before marked questions (index 6), so check both lists when adding
        // a source.
        return Observable.combineLatest(
            arrayOf<ObservableSource<*>>(
                permissions,
                courseGroup,
                videoProgresses,
                videoDownloads,
                licenses,
                lessonProgresses,
                markedQuestions,
                quizzes,
                appPurchases,
                certificates,
                readDocuments
            )
        ) {
            // Indices follow the order of the sources above
            @Suppress("UNCHECKED_CAST")
            this.mapper.courseGroupToUserCourseGroup(
                it[1] as CourseGroup,
                it[0] as CourseProgressStore.Permissions,
                it[2] as List<VideoProgress>,
                it[3] as List<VideoDownload>,
                it[4] as List<License>,
                it[5] as List<LessonProgress>,
                it[10] as List<SyncTrainingDocument>,
                it[6] as List<Question>,
                it[7] as List<UserQuiz>,
                it[8] as List<AppPurchase>,
                it[9] as List<Certificate>
            )
        }
            .map { Lce.content(it) }
            .onErrorReturn {
                // A failure in any source ends the stream after this one error value.
                crashReporter.logException("Error retrieving course with id $courseId", it)
                Lce.error(TouchstoneException(it))
            }
    }

    fun getUserStandardsByCourseId(
        courseId: String,
        populateCourseVolumes: Boolean = false,
        populateCourseQuizCategories: Boolean = false,
        populateCourseQuizCategoryQuestions: Boolean = false,
        populateCourseQuizQuestions: Boolean = false,
        populateCourseReferences: Boolean = false
    ): Observable<Lce<List<UserStandards>>> {
        // The permissions value is not used, but combineLatest still waits for its first emission
        // and maps the course again each time it emits.
        return Observable
            .combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getCourseById(
                    courseId,
                    populateCourseVolumes,
                    populateCourseQuizCategories,
                    populateCourseQuizCategoryQuestions,
                    populateCourseQuizQuestions,
                    populateCourseReferences
                ).toObservable()
            ) { _, course ->
                this.mapper.courseToUserStandards(course)
            }
            .map { Lce.content(it) }
            .onErrorReturn {
                crashReporter.logException("Error retrieving course with id $courseId", it)
                Lce.error(TouchstoneException(it))
            }
    }

    fun getSavedQuiz(
        courseId: String,
        quizId: String,
        withAnswers: Boolean
    ): Observable<Lce<UserQuiz>> {
        // merge subscribes to loading first, and loading emits at once, so subscribers see the
        // loading state before any quiz result.
        val loading = Observable.just(Lce.loading<UserQuiz>())
        // The flags follow the populate order of getUserStandardsByCourseId: no volumes,
        // categories, no category questions, quiz questions, references.
        val quiz = Observable
            .combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable(),
                courseProgressStore.findQuiz(quizId).firstOrError().toObservable()
            ) { permissions, course, savedQuiz ->
                val categoryUuids = savedQuiz.categories.map { it.uuid }
                // The kept categories follow the course's order, not the saved quiz's order, and
                // repeated saved uuids do not duplicate them.
                val categories = course.categories.filter { categoryUuids.contains(it.uuid) }
                val userCategories = categories.map { this.mapper.userCategoryBuilder(it) }
                // If uuids repeat, the last question wins.
                val questionsByUuid = course.questions.associateBy { it.uuid }
                this.mapper.userQuizBuilder(
                    savedQuiz,
                    userCategories,
                    savedQuiz.questions.map { uq ->
                        if (withAnswers) {
                            // getValue throws if a saved question's uuid is not in the course.
                            // onErrorReturn turns that into Lce.error without a crash report,
                            // unlike the course getters above.
                            this.mapper.questionToUserQuizQuestion(
                                questionsByUuid.getValue(uq.uuid),
                                uq
                            )
                        } else {
                            // Without answers, only the bookmarked flag is carried over from the
                            // saved question.
                            this.mapper.quizQuestionToUserQuizQuestion(
                                questionsByUuid.getValue(uq.uuid),
                                uq.bookmarked
                            )
                        }
                    },
                    course,
                    permissions,
                    categories,
                    courseId
                )
            }
            .map { Lce.content(it) }
            .onErrorReturn { Lce.error(it) }
        return Observable.merge(loading, quiz)
    }

    fun getSavedCorrectQuiz(
        courseId: String,
        quizId: String,
        withAnswers: Boolean
    ): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())
        // This reads only the course's quiz questions and references, which is enough to look up
        // each saved question by uuid.
        val quiz = Observable
            .combineLatest(
                touchstoneStore.getCourseById(courseId, false, false, false, true, true).toObservable(),
                courseProgressStore.findAllCorrectQuestionsFromQuiz(quizId).firstOrError().toObservable()
            ) { course, questions ->
                course.questions
                    .associateBy { it.uuid }
                    .let { questionsByUuid ->
                        questions.map { q ->
                            if (withAnswers) {
                                // A saved uuid missing from the course makes getValue throw, and
                                // the result becomes Lce.error.
                                this.mapper.questionToUserQuizQuestion(
                                    questionsByUuid.getValue(q.uuid),
                                    q
                                )
                            } else {
                                this.mapper.quizQuestionToUserQuizQuestion(
                                    questionsByUuid.getValue(q.uuid),
                                    q.bookmarked
                                )
                            }
                        }
                    }
            }
            .map { Lce.content(it) }
            .onErrorReturn { Lce.error(it) }
        return Observable.merge(loading, quiz)
    }

    fun getSavedIncorrectQuiz(
        courseId: String,
        quizId: String,
        withAnswers: Boolean
    ): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())
        // This is the same lookup as getSavedCorrectQuiz, but it is fed the incorrect answers of
        // the quiz.
        val quiz = Observable
            .combineLatest(
                touchstoneStore.getCourseById(courseId, false, false, false, true, true).toObservable(),
                courseProgressStore.findAllIncorrectQuestionsFromQuiz(quizId).firstOrError().toObservable()
            ) { course, questions ->
                course.questions
                    .associateBy { it.uuid }
                    .let { questionsByUuid ->
                        questions.map { q ->
                            if (withAnswers) {
                                // A saved uuid missing from the course makes getValue throw, and
                                // the result becomes Lce.error.
                                this.mapper.questionToUserQuizQuestion(
                                    questionsByUuid.getValue(q.uuid),
                                    q
                                )
                            } else {
                                this.mapper.quizQuestionToUserQuizQuestion(
                                    questionsByUuid.getValue(q.uuid),
                                    q.bookmarked
                                )
                            }
                        }
                    }
            }
            .map { Lce.content(it) }
            .onErrorReturn { Lce.error(it) }
        return Observable.merge(loading, quiz)
    }

    companion object

}
