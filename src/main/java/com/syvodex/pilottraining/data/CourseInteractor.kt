/*
 * Assembles course, quiz, video and purchase data for the signed-in user by joining course content
 * from touchstoneStore with local progress from courseProgressStore, and writes progress and
 * purchase changes back. Most read methods build an RxJava combineLatest over several sources, so
 * nothing is emitted until every source has emitted at least once, and the result is rebuilt
 * whenever any source emits again. Results pass through UserEntityMapper into user-facing models
 * wrapped in Lce, usually after a leading loading state, and failures become error states instead
 * of terminating the stream. Write methods save locally first and only then, through deferred
 * calls, ask syncInteractor for a sync. Purchase syncing runs in a fixed order: compare Google
 * Play with local purchases, sync with the backend, acknowledge with Google Play, then update the
 * local store.
 */
package com.syvodex.pilottraining.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.courseprogress.RoomEntityMapper
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.CourseGroup
import com.syvodex.pilottraining.data.model.LessonProgress
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.QuizQuestion
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserInteractiveLesson
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserQuizFigure
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserQuizQuestionPair
import com.syvodex.pilottraining.data.model.UserStandards
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.sync.SyncType
import com.syvodex.pilottraining.data.syvodex.TouchstoneException
import com.syvodex.pilottraining.data.syvodex.model.TestResults
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.Completable
import io.reactivex.Completable.defer
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function9
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlin.math.min

/**
 * These function values wrap a stream's content or error in the specific Lce type a quiz or course
 * stream emits; they are passed directly to map and onErrorReturn in the methods below.
 */
private val savedMarkedQuizToLce = { questions: List<UserQuizQuestion> ->
    SavedMarkedQuizContent(questions)
}

private val savedMarkedQuizToLceError = { t: Throwable ->
    SavedMarkedQuizError(t)
}

private val courseTestToLce = { course: UserCourse ->
    UserCourseToLce(course)
}

private val courseTestToLceError = { t: Throwable ->
    ThrowableToCourseLceError(t)
}

/**
 * A curried filter: given the chosen category uuids it returns a mapper from Course to Course that
 * leaves exactly one category holding the kept questions. Example: with filter ["a"] and
 * categories a(q1,q2), b(q3) and an uncategorized one (q4), the result is a copy of category a
 * holding q1 and q2. With an empty filter only uncategorized questions are kept, and since no
 * category matches the empty filter, they are placed in a copy of the course's first category.
 */
private val courseFilterByCategories = { categories: List<String> ->
    { course: Course ->
        val filteredQuestions = ArrayList<QuizQuestion>()
        for (category in course.categories) {
            // NOTE: should never have more than 1 quiz with no category, but in case case, all of them are filtered out if categoryFilter is not empty.
            if (category.uuid.isNotEmpty() && categories.contains(category.uuid) || category.uuid.isEmpty() && categories.isEmpty()) {
                filteredQuestions.addAll(category.associatedQuestions)
            }
        }
        // Throws NoSuchElementException when the course has no quizzes, which ends as an error
        // Lce. All kept questions are merged into a copy of the first chosen category (else the
        // first one), so its group (exam or checkride) and other fields stand for the whole set.
        course.copy(categories = listOf((course.categories.firstOrNull { categories.contains(it.uuid) }
            ?: course.categories.first()).copy(associatedQuestions = filteredQuestions)))
    }
}

private val videoQuizToLce = { quiz: UserQuiz ->
    VideoQuizToLce(quiz)
}

private val videoQuizToLceError = { t: Throwable ->
    VideoQuizErrorToLce(t)
}

private val volumeQuizToLce = { volumeQuiz: UserQuiz ->
    VolumeQuizToLce(volumeQuiz)
}

private val volumeQuizToLceError = { t: Throwable ->
    VolumeQuizErrorToLce(t)
}

class CourseInteractor(private val crashReporter: CrashReporter,
                       private val touchstoneStore: TouchstoneStore,
                       internal val courseProgressStore: CourseProgressStore,
                       internal val userInteractor: UserInteractor,
                       private val syncInteractor: SyncInteractor,
                       private val resetInteractor: ResetInteractor,
                       private val videoDownloadInteractor: VideoDownloadInteractor,
                       private val billingClient: SyvodexBillingClient) {
    /**
     * One mapper instance is shared by every conversion in this class; it is internal, so it is
     * visible across the module.
     */
    internal val mapper = UserEntityMapper()

    companion object {
        const val NOT_ACKNOWLEDGED = -5L
        const val NOT_ACKNOWLEDGED_OR_SAVED = -10L
    }

    /**
     * Emits a loading state, then one content state built from the course groups, because the
     * store's result is turned into a single-value stream. A failure is logged and replaced by an
     * error state that wraps a TouchstoneException, so subscribers never receive onError from this
     * stream.
     */
    fun getAllCourseGroups(): Observable<Lce<List<CourseGroup>>> {
        val initialState = Observable.just(Lce.loading<List<CourseGroup>>())
        val courseGroups = touchstoneStore.getAllCourseGroups()
                .toObservable()
                .map { CourseGroupListToLce(it) }

        return Observable.merge(
                initialState,
                courseGroups.onErrorReturn {
                    crashReporter.logException("Error retrieving course groups from Touchstone", it)
                    Lce.error(TouchstoneException(it))
                })
    }

    /**
     * Joins each course group with the user's permissions, progress, licenses, marked questions,
     * unsynced purchases, certificates and read documents. Because this is combineLatest, content
     * appears only after all nine sources have emitted, and a new permission, progress or purchase
     * emission rebuilds the whole list. The marked-question source is the exception: it takes the
     * first signed-in user and the first lookup result only, so later changes to marked questions
     * are not reflected. If that source has no user to read, it errors, and the whole stream turns
     * into an error state.
     */
    fun getAllUserCourseGroups(): Observable<Lce<List<UserCourseGroup>>> {
        val initialState = Observable.just(Lce.loading<List<UserCourseGroup>>())
        val courseGroups = Observable.combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getAllCourseGroups().toObservable(),
                getAllVideoProgress(),
                getLicensedCourses(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser()
                        .firstOrError()
                        .toObservable()
                        .flatMap { user ->
                            this.courseProgressStore
                                    .findAllMarkedQuestions(user.email)
                                    .toObservable()
                        }
                        .firstOrError()
                        .toObservable(),
                getAllUnsyncedPurchases(),
                getAllCertificates(),
                getReadDocuments(),
                Function9<CourseProgressStore.Permissions,
                        List<CourseGroup>,
                        List<VideoProgress>,
                        List<License>,
                        List<LessonProgress>,
                        List<Question>,
                        List<AppPurchase>,
                        List<Certificate>,
                        List<SyncTrainingDocument>,
                        List<UserCourseGroup>> { permissions, courseGroups, videoProgress, licenses, lessonProgress, markedQuestion, unsyncedPurchases, certificates, readDocuments ->
                    courseGroups.map {
                        // The two empty lists fill the video-download and quiz-history slots of
                        // the mapper; getCourseGroupAndCourseByCourseId passes real data in those
                        // same positions.
                        mapper.courseGroupToUserCourseGroup(
                                it,
                                permissions,
                                videoProgress,
                                emptyList(),
                                licenses,
                                lessonProgress,
                                readDocuments,
                                markedQuestion,
                                emptyList(),
                                unsyncedPurchases,
                                certificates)
                    }
                })
                .map { UserCourseGroupListToLce(it) }

        return Observable.merge(
                initialState,
                courseGroups.onErrorReturn {
                    crashReporter.logException("Error retrieving user course groups", it)
                    Lce.error(TouchstoneException(it))
                })
    }

    /**
     * Same join as getAllUserCourseGroups but for a single group looked up by name. This stream
     * starts without a loading state, so a subscriber sees nothing until every source has produced
     * a value or one has failed.
     */
    fun getCourseGroupByName(name: String): Observable<Lce<UserCourseGroup>> {
        val courseGroup = Observable.combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getCourseGroupByName(name).toObservable(),
                getAllVideoProgress(),
                getLicensedCourses(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser()
                        .firstOrError()
                        .toObservable()
                        .flatMap { user ->
                            this.courseProgressStore
                                    .findAllMarkedQuestions(user.email)
                                    .toObservable()
                        }
                        .firstOrError()
                        .toObservable(),
                getAllUnsyncedPurchases(),
                getAllCertificates(),
                getReadDocuments(),
                Function9<CourseProgressStore.Permissions,
                        CourseGroup,
                        List<VideoProgress>,
                        List<License>,
                        List<LessonProgress>,
                        List<Question>,
                        List<AppPurchase>,
                        List<Certificate>,
                        List<SyncTrainingDocument>,
                        UserCourseGroup> { permissions, courseGroup, videoProgress, licenses, lessonProgress, markedQuestion, unsyncedPurchases, certificates, readDocuments ->
                    mapper.courseGroupToUserCourseGroup(
                        courseGroup,
                        permissions,
                        videoProgress,
                        emptyList(),
                        licenses,
                        lessonProgress,
                        readDocuments,
                        markedQuestion,
                        emptyList(),
                        unsyncedPurchases,
                        certificates
                    )
                }
        )
                .map { CourseGroupByNameToLce(it) }
        return courseGroup.onErrorReturn {
            crashReporter.logException("Error retrieving course group $name", it)
            Lce.error(TouchstoneException(it))
        }
    }

    /**
     * Each emission of the signed-in user triggers a fresh permissions lookup by email.
     * distinctUntilChanged drops lookups equal to the previous one, so the combineLatest callers
     * are not rebuilt for an unchanged permission set.
     */
    fun getAllUserPermissions(): Observable<CourseProgressStore.Permissions> {
        return userInteractor.getSignedInUser()
                .flatMap { courseProgressStore.findUserPermissions(it.email).toObservable() }
                .distinctUntilChanged()
    }

    /**
     * Licenses are read without any user key; the store decides which ones belong to the current
     * user.
     */
    private fun getLicensedCourses(): Observable<List<License>> {
        return courseProgressStore.findLicenses().toObservable()
    }

    /**
     * isCheckride, false unless given, only narrows the marked-question lookup.
     */
    fun getCourseById(courseId: String,
                      populateCourseVolumes: Boolean = false,
                      populateCourseQuizCategories: Boolean = false,
                      populateCourseQuizCategoryQuestions: Boolean = false,
                      populateCourseQuizQuestions: Boolean = false,
                      populateUserQuizHistory: Boolean = false,
                      isCheckride: Boolean = false,
                      populateCourseReferences: Boolean = false): Observable<Lce<UserCourse>> {

        // The order of this array fixes the indices read in the combiner below: 0 permissions, 1
        // course, 2 video progress, 3 downloads, 4 lesson progress, 5 marked questions, 6 quiz
        // history, 7 unsynced purchases, 8 certificates for this course, 9 read documents.
        val observables: Array<Observable<out Any>> = arrayOf(
                getAllUserPermissions(),
                touchstoneStore.getCourseById(courseId,
                        populateCourseVolumes,
                        populateCourseQuizCategories,
                        populateCourseQuizCategoryQuestions,
                        populateCourseQuizQuestions,
                        populateCourseReferences).toObservable(),
                getAllVideoProgress(),
                getAllVideoDownloads(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser()
                        .firstOrError()
                        .toObservable()
                        .flatMap { user ->
                            this.courseProgressStore
                                    .findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride)
                                    .toObservable()
                        }
                        .firstOrError()
                        .toObservable(),
                getAllQuizHistoryForCourse(populateUserQuizHistory, courseId),
                getAllUnsyncedPurchases(),
                getCourseCertificates(courseId),
                getReadDocuments()
        )
        // The array form of combineLatest hands the combiner an untyped array, so each entry is
        // cast back. The safe casts fall back to an empty list (or null for marked questions,
        // quizzes, purchases and certificates), while the course and permissions use hard casts
        // and any mismatch becomes an error state. Read documents (index 9) are passed before
        // marked questions because of the mapper's parameter order, not the array's.
        val course = Observable.combineLatest(
                observables,
                { list ->
                    mapper.courseToUserCourse(
                            list[1] as Course,
                            list[0] as CourseProgressStore.Permissions,
                            list[2] as? List<VideoProgress> ?: emptyList(),
                            list[3] as? List<VideoDownload> ?: emptyList(),
                            emptyList(),
                            list[4] as? List<LessonProgress> ?: emptyList(),
                            list[9] as? List<SyncTrainingDocument> ?: emptyList(),
                            list[5] as? List<Question>,
                            list[6] as? List<UserQuiz>,
                            list[7] as? List<AppPurchase>,
                            list[8] as? List<Certificate>)
                })
                .map { CourseByIdToLce(it) }

        // Any failure, including a failed cast or a missing user, is logged with the course id and
        // converted into an error state, ending the stream with that one value.
        return course.onErrorReturn {
            crashReporter.logException("Error retrieving course with id $courseId", it)
            Lce.error(TouchstoneException(it))
        }
    }

    /**
     * Loads the course together with its whole group and converts the group, unlike getCourseById
     * which converts a single course. It uses certificates for every course rather than just this
     * one, and it emits no loading state; the first value is content or an error.
     */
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
        val videoProgresses = getAllVideoProgress()
        val videoDownloads = getAllVideoDownloads()
        val licenses = getLicensedCourses()
        // defaultIfEmpty only acts when the lesson-progress stream completes without emitting; it
        // then supplies one default entry so combineLatest can still produce a result instead of
        // ending silently.
        val lessonProgresses = getAllLessonProgress()
            .defaultIfEmpty(listOf(LessonProgress.default()))
        // Only the first signed-in user and the first lookup result are used, so this source emits
        // once; a later change to marked questions does not rebuild the group. With no signed-in
        // user, firstOrError fails and the whole stream becomes an error state.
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
        // When populateUserQuizHistory is false this emits one empty list at once, which keeps
        // combineLatest from waiting on a history that was not requested.
        val quizzes = getAllQuizHistoryForCourse(populateUserQuizHistory, courseId)
        val appPurchases = getAllUnsyncedPurchases()
        val certificates = getAllCertificates()
        val readDocuments = getReadDocuments()

        // Eleven sources feed the combiner, and the indices below must stay in step with this
        // array; inserting a source shifts every later index. The unchecked casts fail at the
        // first use of an element if a source's type changes, and that failure ends in the error
        // state below.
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
                crashReporter.logException("Error retrieving course with id $courseId", it)
                Lce.error(TouchstoneException(it))
            }
    }

    /**
     * Builds the standards list from the course alone. Permissions are combined only as a trigger:
     * their value is ignored, but a new permission emission rebuilds the standards. There is no
     * loading state.
     */
    fun getUserStandardsByCourseId(
        courseId: String,
        populateCourseVolumes: Boolean = false,
        populateCourseQuizCategories: Boolean = false,
        populateCourseQuizCategoryQuestions: Boolean = false,
        populateCourseQuizQuestions: Boolean = false,
        populateCourseReferences: Boolean = false
    ): Observable<Lce<List<UserStandards>>> {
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

    /**
     * Rebuilds a saved quiz from the local record and the course content. The course is loaded
     * with quiz categories, flat questions and references, but without volumes or per-category
     * questions, which is enough to look up each saved question by uuid. Only the first stored
     * version of the quiz is used.
     */
    fun getSavedQuiz(
        courseId: String,
        quizId: String,
        withAnswers: Boolean
    ): Observable<Lce<UserQuiz>> {
        val loading = Observable.just(Lce.loading<UserQuiz>())
        val quiz = Observable
            .combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable(),
                courseProgressStore.findQuiz(quizId).firstOrError().toObservable()
            ) { permissions, course, savedQuiz ->
                val categoryUuids = savedQuiz.categories.map { it.uuid }
                // Keeps only the course categories that the saved quiz recorded, in course order;
                // a recorded uuid the course no longer has is skipped without error.
                val categories = course.categories.filter { categoryUuids.contains(it.uuid) }
                val userCategories = categories.map { this.mapper.userCategoryBuilder(it) }
                // getValue throws NoSuchElementException when a saved question's uuid is missing
                // from the course, and that turns the whole result into an error state, which is
                // not logged.
                val questionsByUuid = course.questions.associateBy { it.uuid }
                this.mapper.userQuizBuilder(
                    savedQuiz,
                    userCategories,
                    savedQuiz.questions.map { uq ->
                        if (withAnswers) {
                            this.mapper.questionToUserQuizQuestion(
                                questionsByUuid.getValue(uq.uuid),
                                uq
                            )
                        } else {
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
        // The loading state is emitted first, because the just source emits as soon as merge
        // subscribes to it, before the slower combined source.
        return Observable.merge(loading, quiz)
    }

    /**
     * Returns the questions of a saved quiz that the store records as answered correctly, mapped
     * onto the current course content. As in getSavedQuiz, a stored uuid that the course lacks
     * makes the whole result an error state.
     */
    fun getSavedCorrectQuiz(
        courseId: String,
        quizId: String,
        withAnswers: Boolean
    ): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())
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

    /**
     * Mirror of getSavedCorrectQuiz for the questions the store records as answered incorrectly;
     * only the store query differs.
     */
    fun getSavedIncorrectQuiz(
        courseId: String,
        quizId: String,
        withAnswers: Boolean
    ): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())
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

    /**
     * Returns the marked questions of one saved quiz. Both sources emit once, so the result is a
     * loading state followed by one content or error state.
     */
    fun getSavedMarkedQuiz(
        courseId: String, quizId: String, withAnswers: Boolean
    ): Observable<Lce<List<UserQuizQuestion>>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                touchstoneStore.getCourseById(
                    courseId, false, false, false, true, true
                ).toObservable(),
                courseProgressStore.findAllMarkedQuestionsFromQuiz(quizId).firstOrError()
                    .toObservable()
            ) { course, questions ->
                questions.map { question ->
                    val questionMap = course.questions.associateBy { it.uuid }
                    // The uuid map is rebuilt for each question here; the result is the same as
                    // building it once, as the sibling methods do.
                    if (withAnswers) {
                        mapper.questionToUserQuizQuestion(questionMap.getValue(question.uuid), question)
                    } else {
                        mapper.quizQuestionToUserQuizQuestion(
                            questionMap.getValue(question.uuid), question.bookmarked
                        )
                    }
                }
            }.map(savedMarkedQuizToLce).onErrorReturn(savedMarkedQuizToLceError)
        )
    }

    /**
     * Builds a course limited to the chosen categories for a test. The course is loaded with
     * categories and their questions but without the flat question list, then reduced by
     * courseFilterByCategories to one category holding the selected questions. Video progress,
     * downloads and quiz history are passed as empty lists. A course with no categories makes the
     * filter throw, and that surfaces as an error state.
     */
    fun getCourseTest(
        courseId: String, categoryFilter: List<String>, isCheckride: Boolean
    ): Observable<Lce<UserCourse>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                getAllUserPermissions(),
                touchstoneStore.getCourseById(courseId, false, true, true, false, true)
                    .map(courseFilterByCategories(categoryFilter))
                    .toObservable(),
                getAllLessonProgress(),
                userInteractor.getSignedInUser().firstOrError().toObservable().flatMap {
                    // Marked questions are narrowed to checkride or non-checkride as requested,
                    // and only the first user and first result are read.
                    courseProgressStore.findAllMarkedQuestionsFromCourse(
                        courseId,
                        it.email,
                        isCheckride
                    ).toObservable()
                }.firstOrError().toObservable(),
                getAllUnsyncedPurchases(),
                getCourseCertificates(courseId),
                getReadDocuments()
            ) { permissions, course, courseProgressList, markedQuestions, aitdPurchases, certificateList, certificateDocuments ->
                mapper.courseToUserCourse(
                    course,
                    permissions,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    courseProgressList,
                    certificateDocuments,
                    markedQuestions,
                    emptyList(),
                    aitdPurchases,
                    certificateList
                )
            }.map(courseTestToLce).onErrorReturn(courseTestToLceError)
        )
    }

    /**
     * Turns every quiz attached to a video into one learn-mode UserQuiz. Permissions only trigger
     * a rebuild and are otherwise unused. A video with no quizzes makes first() throw below, and
     * the stream emits an error state.
     */
    fun getVideoQuiz(videoId: String): Observable<Lce<UserQuiz>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                getAllUserPermissions(), touchstoneStore.getVideoByVideoId(videoId).toObservable()
            ) { _, video ->
                val categories = video.quiz.map { mapper.userCategoryBuilder(it) }
                // Index of every question across the video's quizzes by uuid; if two quizzes share
                // a uuid, toMap keeps the later one, and that version is used for both
                // occurrences.
                val questionsMap = video.quiz.map { quiz ->
                    quiz.associatedQuestions.map { question ->
                        val questionFull = question
                        questionFull.uuid to questionFull
                    }
                }.flatten().toMap()

                // Questions are kept in quiz order and flattened into one list, each built with no
                // bookmark and no category, and with its selected answer taken from the question's
                // own answer list.
                val quiz = video.quiz.map { quiz ->
                    quiz.associatedQuestions.map { question ->
                        val questionFull = questionsMap.getValue(question.uuid)
                        val figures =
                            questionFull.media.map { UserQuizFigure(it.code, it.url) }
                        val answers = questionFull.associatedAnswers
                        val correctAnswer = answers.find { it.uuid == "" }
                        UserQuizQuestion(
                            uuid = questionFull.uuid,
                            text = questionFull.text,
                            cleanerTable = questionFull.cleanerTable,
                            bookmarked = false,
                            figures = figures,
                            answers = answers,
                            selectedAnswer = correctAnswer,
                            category = "",
                            lengthyExplanation = questionFull.lengthyExplanation
                        )
                    }

                }.flatten()

                // The quiz takes the first quiz's uuid, and it suppresses category display when
                // there is at most one category. Its question count comes from the first quiz
                // only, while the question list covers every quiz.
                UserQuiz(
                    video.quiz.first().uuid,
                    categories.size <= 1,
                    categories,
                    quiz,
                    QuizMode.LEARN,
                    true,
                    "",
                    0,
                    0,
                    0,
                    true,
                    0,
                    0,
                    video.quiz.first().associatedQuestions.size,
                    80,
                    0,
                    "",
                    false,
                    emptyList()
                )
            }.map(videoQuizToLce).onErrorReturn(videoQuizToLceError)
        )

    }

    /**
     * Builds a learn-mode quiz from one quiz inside a volume, chosen by volumeQuizId. If no quiz
     * matches, the question list is empty and the quiz is still emitted, not an error.
     */
    fun getVolumeQuiz(volumeId: String, volumeQuizId: String): Observable<Lce<UserQuiz>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                getAllUserPermissions(), touchstoneStore.getVolumeByVolumeId(volumeId).toObservable()
            ) { _, volume ->
                val questions =
                    volume.quizzes.filter { it.uuid == volumeQuizId }.flatMap { it.quiz.questions }
                // The lookup covers every quiz in the volume, while the question list above comes
                // only from the chosen quiz; each chosen question is then resolved through this
                // map.
                val questionsMap = volume.quizzes.map { quizz ->
                    quizz.quiz.questions.map { question ->
                        val questionFull = question
                        questionFull.uuid to questionFull
                    }
                }.flatten().toMap()

                val quiz = questions.map { question ->
                    val questionFull = questionsMap.getValue(question.uuid)
                    val figures = questionFull.media.map { UserQuizFigure(it.code, it.url) }
                    val answers = questionFull.associatedAnswers
                    val correctAnswer = answers.find { it.uuid == "" }
                    UserQuizQuestion(
                        uuid = questionFull.uuid,
                        text = questionFull.text,
                        cleanerTable = questionFull.cleanerTable,
                        bookmarked = false,
                        figures = figures,
                        answers = answers,
                        selectedAnswer = correctAnswer,
                        category = "",
                        lengthyExplanation = questionFull.lengthyExplanation
                    )
                }

                // The quiz id is taken from the volume's first quiz, or is blank when the volume
                // has none; it is not taken from volumeQuizId.
                UserQuiz(
                    volume.quizzes.firstOrNull()?.uuid ?: "",
                    true,
                    emptyList(),
                    quiz,
                    QuizMode.LEARN,
                    true,
                    "",
                    0,
                    0,
                    0,
                    true,
                    0,
                    0,
                    questions.size,
                    80,
                    0,
                    "",
                    false,
                    emptyList()
                )
            }.map(volumeQuizToLce).onErrorReturn(volumeQuizToLceError)
        )
    }

    /**
     * Collects every question from every quiz of every video in the volume into one
     * volume-quiz-mode quiz. Unlike the other quiz builders, this one reads questions straight
     * from the videos and has no lookup map, so duplicate questions stay in the list.
     */
    fun getAllVolumeQuizQuestions(volumeId: String): Observable<Lce<UserQuiz>> {
        val loading = Observable.just(Lce.loading<UserQuiz>())

        val userQuizObservable = Observable
                .combineLatest(
                        getAllUserPermissions(),
                        touchstoneStore.getVolumeByVolumeId(volumeId).toObservable(),
                        BiFunction { _, volume ->
                            val quizQuestionDaoList = volume
                                    .videos
                                    .map { video -> video.quiz }
                                    .flatMap { quizzes -> quizzes }
                                    .flatMap { quiz -> quiz.associatedQuestions }

                            // Each question becomes an unbookmarked UserQuizQuestion with its
                            // figures and answers copied over; firstOrNull leaves the selected
                            // answer null when nothing matches, where the video and volume
                            // builders use find with the same result.
                            val userQuizQuestions = quizQuestionDaoList.map { quizQuestion ->
                                val userQuizFigures = quizQuestion.media
                                        .map { figure -> UserQuizFigure(figure.code, figure.url) }

                                val correctAnswer = quizQuestion.associatedAnswers
                                        .firstOrNull { answer -> answer.uuid == "" }

                                UserQuizQuestion(
                                        uuid = quizQuestion.uuid,
                                        text = quizQuestion.text,
                                        cleanerTable = quizQuestion.cleanerTable,
                                        figures = userQuizFigures,
                                        answers = quizQuestion.associatedAnswers,
                                        selectedAnswer = correctAnswer,
                                        lengthyExplanation = quizQuestion.lengthyExplanation,
                                        category = "",
                                        bookmarked = false
                                )
                            }

                            // The quiz id falls back from the volume's first quiz to the first
                            // question's uuid, and is blank when both are absent.
                            val quizId = volume
                                    .quizzes
                                    .firstOrNull()
                                    ?.uuid
                                    ?: userQuizQuestions.firstOrNull()?.uuid
                                    ?: ""

                            UserQuiz(
                                    quizId,
                                    true,
                                    emptyList(),
                                    userQuizQuestions,
                                    QuizMode.VOLUME_QUIZ,
                                    true,
                                    "",
                                    0L,
                                    0L,
                                    0L,
                                    true,
                                    0,
                                    0,
                                    userQuizQuestions.size,
                                    80,
                                    0L,
                                    "",
                                    references = emptyList()
                            )
                        })
                .map { quiz -> Lce.content<UserQuiz>(quiz) }

        // On failure the original throwable is neither logged nor kept; subscribers receive the
        // fixed error action, which maps every cause to the same error state.
        return Observable.merge(
                loading,
                userQuizObservable.onErrorReturn {
                    Lce.error<UserQuiz>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    /**
     * Returns the user's incorrectly answered questions for a course, shuffled and optionally
     * capped. Unlike the marked-question readers, this source follows every emission of the
     * signed-in user and of the store, so it can emit more than once.
     */
    fun getIncorrectQuestionsForCourse(
            courseId: String,
            numberOfQuestions: Int?,
            isCheckride: Boolean): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())

        val courseObservable = touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable()

        // The store returns a collection, which is copied to a list for the typed combiner.
        val questionsObservable = userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user ->
                    courseProgressStore.findAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable()
                }
                .map { questionsSet -> questionsSet.toList() }

        val getQuestionsWithLengthyExplanation = Observable
                .combineLatest(
                        courseObservable,
                        questionsObservable,
                        BiFunction<Course, List<Question>, List<UserQuizQuestion>> { course, databaseQuestions ->

                            val allCourseQuestions = course.questions
                                    .map { courseQuestion -> courseQuestion.uuid to courseQuestion }
                                    .toMap()

                            // Each stored question is resolved to its course version; getValue
                            // throws on an unknown uuid and the stream becomes the fixed error
                            // state. toSet removes equal results, so one question answered
                            // incorrectly several times appears once.
                            databaseQuestions.map { question ->
                                mapper.quizQuestionToUserQuizQuestion(
                                        question = allCourseQuestions.getValue(question.uuid),
                                        isBookmarked = question.bookmarked)
                            }
                                    .toSet()
                                    .shuffled()
                                    .run {
                                        // Example: with 12 distinct questions, a cap of 10 keeps
                                        // the first 10 of the shuffled list, a cap of 20 keeps all
                                        // 12, and a null cap keeps everything.
                                        if (numberOfQuestions != null) subList(0, minOf(size, numberOfQuestions))
                                        else this
                                    }
                        })
                .map { quiz -> Lce.content<List<UserQuizQuestion>>(quiz) }

        // As in getAllVolumeQuizQuestions, any error maps to the fixed error action without
        // logging the cause.
        return Observable.merge(
                loading,
                getQuestionsWithLengthyExplanation.onErrorReturn {
                    Lce.error<List<UserQuizQuestion>>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    /**
     * Returns pair with incorrect questions and bibliographic references. Will limit
     * number of returned questions if numberOfQuestions is not null
     */
    fun getIncorrectUserQuestionsPairForCourse(
            courseId: String,
            numberOfQuestions: Int?,
            isCheckride: Boolean): Observable<Lce<UserQuizQuestionPair>> {
        // Same selection as getIncorrectQuestionsForCourse, but the course references are paired
        // with the questions.
        val loading = Observable.just(Lce.loading<UserQuizQuestionPair>())

        val courseObservable = touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable()

        val questionsObservable = userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user ->
                    courseProgressStore.findAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable()
                }
                .map { questionsSet -> questionsSet.toList() }

        val getQuestionsWithLengthyExplanation = Observable
                .combineLatest(
                        courseObservable,
                        questionsObservable,
                        BiFunction<Course, List<Question>, UserQuizQuestionPair> { course, databaseQuestions ->

                            val allCourseQuestions = course.questions
                                    .map { courseQuestion -> courseQuestion.uuid to courseQuestion }
                                    .toMap()

                            // toSet runs before shuffled, so duplicates are removed before the cap
                            // is applied, and the cap counts distinct questions only.
                            val filteredQuestions = databaseQuestions.map { question ->
                                mapper.quizQuestionToUserQuizQuestion(
                                        question = allCourseQuestions.getValue(question.uuid),
                                        isBookmarked = question.bookmarked)
                            }
                                    .toSet()
                                    .shuffled()
                                    .run {
                                        if (numberOfQuestions != null) subList(0, minOf(size, numberOfQuestions))
                                        else this
                                    }

                            // References come from the same course emission as the questions, so
                            // the two always match.
                            UserQuizQuestionPair(filteredQuestions, course.references)
                        })
                .map { quiz -> Lce.content<UserQuizQuestionPair>(quiz) }

        return Observable.merge(
                loading,
                getQuestionsWithLengthyExplanation.onErrorReturn {
                    Lce.error<UserQuizQuestionPair>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    /**
     * Counts use only the first signed-in user; the count stream itself can keep emitting if the
     * store re-emits.
     */
    fun getCountAllMarkedQuestionsFromCourse(courseId: String, isCheckride: Boolean): Observable<Int> {
        return userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user -> courseProgressStore.countAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride).toObservable() }
    }

    /**
     * Count of questions the store records as incorrect for the course, with the checkride flag
     * passed to the store query.
     */
    fun getCountAllIncorrectQuestionsFromCourse(courseId: String, isCheckride: Boolean): Observable<Int> {
        return userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user -> courseProgressStore.countAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable() }
    }

    /**
     * Counts quizzes taken in the course by the first signed-in user; the count has no checkride
     * filter.
     */
    fun getCountAllTakenQuizzesFromCourse(courseId: String) : Observable<Int> {
        return userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user -> courseProgressStore.countAllTakenQuizzesFromCourse(courseId, user.email).toObservable() }
    }

    /**
     * Same shuffle-and-cap pipeline as getIncorrectQuestionsForCourse, reading marked questions
     * instead of incorrect ones.
     */
    fun getMarkedQuestionsForCourse(
            courseId: String,
            numberOfQuestions: Int?,
            isCheckride: Boolean): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())

        val courseObservable = touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable()

        // The store result is already a list here, so no conversion follows, unlike the
        // incorrect-question readers.
        val questionsObservable = userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user ->
                    courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride).toObservable()
                }

        val getQuestionsWithLengthyExplanation = Observable
                .combineLatest(
                        courseObservable,
                        questionsObservable,
                        BiFunction<Course, List<Question>, List<UserQuizQuestion>> { course, databaseQuestions ->

                            val allCourseQuestions = course.questions
                                    .map { courseQuestion -> courseQuestion.uuid to courseQuestion }
                                    .toMap()

                            databaseQuestions.map { question ->
                                mapper.quizQuestionToUserQuizQuestion(
                                        question = allCourseQuestions.getValue(question.uuid),
                                        isBookmarked = question.bookmarked)
                            }
                                    .toSet()
                                    .shuffled()
                                    .run {
                                        if (numberOfQuestions != null) subList(0, minOf(size, numberOfQuestions))
                                        else this
                                    }
                        })
                .map { quiz -> Lce.content<List<UserQuizQuestion>>(quiz) }

        return Observable.merge(
                loading,
                getQuestionsWithLengthyExplanation.onErrorReturn {
                    Lce.error<List<UserQuizQuestion>>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    /**
     * Marked questions paired with course references; errors keep their own throwable here instead
     * of the fixed error action.
     */
    fun getMarkedQuizQuestionsPairForCourse(courseId: String, numberOfQuestions: Int?, isCheckride: Boolean): Observable<Lce<UserQuizQuestionPair>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable(),
                userInteractor.getSignedInUser().firstOrError().toObservable()
                    .flatMap { user ->
                        courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride).toObservable()
                    },
                BiFunction<Course, List<Question>, UserQuizQuestionPair> { course, questions ->
                    getMarkedQuizQuestionsPairResult(numberOfQuestions, course, questions)
                })
                .map { Lce.content(it) }
                .onErrorReturn { e -> Lce.error(e) })
    }


    /**
     * Resolves each stored question to its course version by uuid, removes duplicates, shuffles,
     * and when numberOfQuestions is set keeps at most that many. An unknown uuid throws, and the
     * caller turns that into an error state.
     */
    private fun getMarkedQuizQuestionsPairResult(numberOfQuestions: Int?, course: Course, questions: List<Question>): UserQuizQuestionPair {
        val questionMap = course.questions.associateBy { it.uuid }
        val userQuestions = questions.map { mapper.quizQuestionToUserQuizQuestion(questionMap.getValue(it.uuid), it.bookmarked) }.toSet().shuffled()
        return if (numberOfQuestions != null) {
            val max = minOf(userQuestions.size, numberOfQuestions)
            UserQuizQuestionPair(userQuestions.subList(0, max), course.references)
        } else UserQuizQuestionPair(userQuestions, course.references)
    }

    /**
     * Builds a study set that mixes previous mistakes with questions from the user's weakest
     * categories. The course is loaded with categories and their questions, which is what the
     * scoring below walks. The incorrect list is de-duplicated by uuid, the answered list flattens
     * every taken quiz's questions, skipping quizzes whose question list is null, and the marked
     * list is passed through unchanged.
     */
    fun getSmartStudyQuestions(courseId: String, numberOfQuestions: Int?, isCheckride: Boolean): Observable<Lce<List<UserQuizQuestion>>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                touchstoneStore.getCourseById(courseId, false, true, true, false, true).toObservable(),
                userInteractor.getSignedInUser().firstOrError().toObservable()
                    .flatMap { user ->
                        courseProgressStore.findAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable()
                            .map { incorrectQuestions ->
                                incorrectQuestions.distinctBy { it.uuid }
                            }
                    },
                userInteractor.getSignedInUser().firstOrError().toObservable()
                    .flatMap { user ->
                        courseProgressStore.findTakenQuizzesFromCourse(courseId, user.email).toObservable()
                            .map { quizzes ->
                                quizzes.mapNotNull { quiz -> quiz.questions }.flatten()
                            }
                    },
                userInteractor.getSignedInUser().firstOrError().toObservable()
                    .flatMap { user ->
                        courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride).toObservable()
                            .map { questions ->
                                questions.map { question -> question }
                            }
                    },
                Function4<Course, List<Question>, List<Question>, List<Question>, List<UserQuizQuestion>> { course, allIncorrectQuestions, allAnsweredQuestions, markedQuestions ->
                    getSmartStudyQuestionsResult(numberOfQuestions, course, allIncorrectQuestions, allAnsweredQuestions, markedQuestions)
                })
                .map { Lce.content(it) }
                .onErrorReturn { e -> Lce.error(e) })
    }

    /**
     * numberOfQuestions null means no cap on the incorrect selection, and the weakest categories
     * are added without any medium ones; otherwise about half the set comes from past mistakes and
     * the rest from low-scoring categories.
     */
    private fun getSmartStudyQuestionsResult(
        numberOfQuestions: Int?,
        course: Course,
        allInCorrectQuestions: List<Question>,
        allAnsweredQuestions: List<Question>,
        markedQuestions: List<Question>
    ): List<UserQuizQuestion> {
        // Converting categories with the marked list makes every candidate question carry its
        // mark; the uuid map below then resolves incorrect questions to these versions.
        val courseQuestionsWithMarks = course.categories.map { category -> mapper.quizCategoryToUserQuizCategory(category, markedQuestions) }
        // Every incorrect question must appear in some category, or getValue throws and the caller
        // emits an error state.
        val quizQuestionMap = courseQuestionsWithMarks.flatMap { category -> category.associatedQuestions }.associateBy { it.uuid }

        // Up to half of the requested questions come from previously incorrect answers
        val incorrectQuestionsSelection = allInCorrectQuestions.shuffled().take(numberOfQuestions?.let { Math.min(it / 2, allInCorrectQuestions.size) } ?: allInCorrectQuestions.size).map { quizQuestionMap.getValue(it.uuid) }.toSet()

        // Each category's score is its correctly answered count divided by its answered count,
        // using integer division. A category with no answered questions scores 100, which puts it
        // after every answered category in the ascending sort below.
        val categoryScores = mutableMapOf<UserQuizCategory, Int>()
        for (category in courseQuestionsWithMarks) {
            val answeredQuestionsForCategory = allAnsweredQuestions.filter { question ->
                category.associatedQuestions
                    .map { it.uuid }
                    .contains(question.uuid)
            }
            val totalCorrect = answeredQuestionsForCategory.count { it.correctAnswer }

            val score = if (answeredQuestionsForCategory.isNotEmpty() == true) totalCorrect / answeredQuestionsForCategory.size else 100
            categoryScores[category] = score
        }
        // Shuffled before sorting so categories with equal scores come in random order
        val sortedCategories = categoryScores.toList().shuffled().sortedBy { it.second }

        // The four lowest-scoring categories supply the worst questions, leaving out any question
        // already picked from the incorrect selection.
        val worstQuestions = sortedCategories.asSequence().take(4)
            .map { it.first }
            .map { it.associatedQuestions }.flatten()
            .filter { q -> incorrectQuestionsSelection.none { iq -> iq.uuid == q.uuid } }
            .toList().shuffled()

        // Categories after the first four are the medium group. Example: with 6 categories the
        // medium group is the last 2; with 3 categories it is empty, because the count is held at
        // zero.
        val mediumQuestions = sortedCategories.takeLast((sortedCategories.size - 4).coerceAtLeast(0))
            .map { it.first }
            .map { it.associatedQuestions }.flatten()
            .filter { q -> incorrectQuestionsSelection.none { iq -> iq.uuid == q.uuid } }
            .shuffled()


        // union keeps the worst questions first, then the medium ones, so a later take(n) prefers
        // worst questions. With a cap n, at most n minus n/2 medium questions are offered; for n =
        // 10 that is 5.
        val worstAndMediumQuestions = worstQuestions.union(numberOfQuestions?.let { mediumQuestions.take(it - it / 2) } ?: emptyList())
        // Incorrect questions come first, then the rest of the set is filled up to the cap.
        // Example: n = 10 with 3 incorrect available gives min(5, 3) = 3 incorrect, then 10 - 3 =
        // 7 from worst and medium, 10 in all if enough exist; with 8 incorrect available, 5 are
        // incorrect and 5 come from the others.
        val takeHalfQuestions = incorrectQuestionsSelection
            .union(numberOfQuestions?.let { worstAndMediumQuestions.take(it - Math.min(it / 2, incorrectQuestionsSelection.size)) } ?: worstAndMediumQuestions)
        // The final shuffle mixes incorrect and category questions, so the order the set was
        // assembled in does not show in the result.
        return takeHalfQuestions.toList().shuffled()
    }

    /**
     * Same selection rules as getSmartStudyQuestions, returned together with the course
     * references.
     */
    fun getSmartStudyQuizQuestionsPair(courseId: String, numberOfQuestions: Int?, isCheckride: Boolean): Observable<Lce<UserQuizQuestionPair>> {
        val loading = Observable.just(
            Lce.loading<UserQuizQuestionPair>())

        val courseStream = touchstoneStore.getCourseById(courseId, false,
            true, true, false, true).toObservable()
        // Unlike getSmartStudyQuestions, these incorrect questions are not de-duplicated by uuid
        // before sampling; toSet below removes equal mapped results afterwards.
        val incorrectQuestions = userInteractor.getSignedInUser()
            .firstOrError().toObservable().flatMap { user ->
                courseProgressStore.findAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable()
            }.map { it.toList() }

        // Every question of every taken quiz in the course counts as answered, whatever its
        // category.
        val alreadyAnsweredStream = userInteractor.getSignedInUser().firstOrError().toObservable()
            .flatMap { user ->
                courseProgressStore.findTakenQuizzesFromCourse(courseId, user.email).toObservable() }
            .map { quizzes ->
                quizzes.flatMap { it.questions } }
        val markedQuestionsStream = userInteractor.getSignedInUser().firstOrError().toObservable()
            .flatMap { user ->
                courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride)
                    .toObservable() }

        return Observable.merge(loading, Observable.combineLatest(courseStream, incorrectQuestions,
            alreadyAnsweredStream, markedQuestionsStream.map { it.toList() },
            { course: Course, allIncorrectQuestions: List<Question>, allAnsweredQuestions: List<Question>, markedQuestions: List<Question> ->
                val userCategories = course.categories.map {
                    mapper.quizCategoryToUserQuizCategory(it, markedQuestions)
                }
                // Every question in every category, resolved with its mark, keyed by uuid; an
                // incorrect question outside these categories makes getValue throw and the result
                // an error state.
                val allUserQuestions = userCategories.flatMap { it.associatedQuestions }
                val allUserQuestionsStreamHashMap = allUserQuestions.map { it.uuid to it }.toMap()

                // Get 50% of the incorrect answers or less if there are not 50% available
                val incorrectQuestionsToUse = allIncorrectQuestions.shuffled().take(
                    numberOfQuestions?.let { min(it / 2, allIncorrectQuestions.size) } ?: allIncorrectQuestions.size)
                // Example: numberOfQuestions = 10 and 7 incorrect questions gives min(5, 7) = 5
                // sampled; with null, all 7 are used.
                val incorrectQuestionsStream = incorrectQuestionsToUse.map {
                    allUserQuestionsStreamHashMap.getValue(it.uuid) }.toSet()

                // Score each category from the answered questions; categories without answered
                // questions score 100. The lowest scores come first.
                val allAnsweredQuestionsHashMap = HashMap<UserQuizCategory, Int>()
                for (category in userCategories) {
                    val currentCategoryUserQuestions = category.associatedQuestions.map { it.uuid }
                    val filterUserQuestions = allAnsweredQuestions.filter { currentCategoryUserQuestions.contains(it.uuid) }
                    val filterCorrectUserQuestions = filterUserQuestions.filter { it.correctAnswer }
                    // Integer division again gives the answered categories a score no higher than
                    // any unanswered one, which scores 100.
                    allAnsweredQuestionsHashMap[category] = if (filterUserQuestions.isEmpty()) 100 else filterCorrectUserQuestions.size / filterUserQuestions.size
                }
                // Shuffling before the stable sort randomizes the order among categories with
                // equal scores.
                val sortedCategories = allAnsweredQuestionsHashMap.toList().shuffled().asSequence()
                    .sortedBy { it.second }
                    .toList()

                // Questions from the weakest 4 categories
                val weakQuestions = sortedCategories.asSequence()
                    .take(4)
                    .map { it.first }
                    .map { it.associatedQuestions.shuffled() }
                    .flatten()
                    .filter { question -> !incorrectQuestionsStream.contains(question) }
                    .toList()
                    .shuffled()

                // Questions from the remaining, stronger categories
                val strongQuestions = sortedCategories.toList()
                    .takeLast((sortedCategories.size - 4).coerceAtLeast(0))
                    .map { it.first }
                    .flatMap { it.associatedQuestions }.filter { question ->
                        incorrectQuestionsStream.none { question.uuid == it.uuid } }
                    .shuffled()
                // Without a cap, no questions from the stronger categories are used at all.
                val strongQuestionsToUse = numberOfQuestions?.let {
                    strongQuestions.take(it - it / 2) } ?: emptyList()

                // Collate all questions into one set
                val weakAndStrongQuestions = weakQuestions.union(strongQuestionsToUse)
                // The incorrect selection leads; the remaining slots, the cap minus the incorrect
                // share, are filled from weak questions first, then strong ones. Example: n = 8
                // with 2 incorrect gives 2 + 6 questions.
                val questionsToUse = incorrectQuestionsStream.union(
                    numberOfQuestions?.let {
                        weakAndStrongQuestions.take(it - min(it / 2, incorrectQuestionsStream.size))
                    } ?: weakAndStrongQuestions
                ).toList().shuffled()

                UserQuizQuestionPair(questionsToUse, course.references)
            }).map { Lce.content(it) }.onErrorReturn { Lce.error(it) })
    }

    /**
     * Reads the user's taken quizzes for a course only when isUserPremium is true; otherwise it
     * emits a single empty list at once, which lets combineLatest callers proceed.
     */
    fun getAllQuizHistoryForCourse(isUserPremium: Boolean, courseId: String): Observable<List<UserQuiz>> {
        return if (isUserPremium) {
            // Only the first signed-in user is used, and each store emission maps every quiz to a
            // UserQuiz; category display is suppressed for quizzes with at most one category.
            val courseStream = userInteractor.getSignedInUser().firstOrError().toObservable().flatMap { user ->
                courseProgressStore.findTakenQuizzesFromCourse(courseId, user.email).toObservable()
            }.map { it.map { quiz ->
                mapper.quizToUserQuiz(quiz, suppressCategory(quiz),
                    quiz.categories.map {
                        // Categories keep their uuid and title only, marked as not selected with a
                        // zero count.
                        UserCategory(it.uuid, it.title, false, 0)
                    }, quiz.questions.map {
                        // Each stored question becomes a UserQuizQuestion that carries only its
                        // quizId value in the first slot, with blank text and no figures or
                        // answers; the history keeps how many questions a quiz had, but not their
                        // content.
                        UserQuizQuestion(it.quizId, "", "", false, emptyList(),
                            emptyList(), QuizAnswer("", "", false, "", emptyList()), "", "")
                    }, 0, 0L)
            }}
            // The mapped result is copied into a new list before it is emitted.
            courseStream.map { it.toList() }
        } else {
            Observable.just(listOf())
        }
    }

    /**
     * Each emission of the signed-in user starts a history lookup keyed by the user's token. The
     * result of that lookup passes through QuizHistoryAndProgressForCourse, which receives this
     * interactor along with the course, user and flags.
     */
    fun getQuizHistoryAndQuizProgressForCourse(courseId: String, userCourse: UserCourse?, premiumFeaturesEnabled: Boolean): Observable<List<UserQuiz>> {
        return userInteractor.getSignedInUser().flatMap { user ->
            userInteractor.getAllUserQuizAndQuizProgressToQuizHistory(courseId, user.userToken, premiumFeaturesEnabled)
                .toObservable()
                .flatMap(QuizHistoryAndProgressForCourse(this, courseId, user, userCourse, premiumFeaturesEnabled))
        }
    }

    /**
     * Process test results and store them to the local store
     */
    internal fun processTestResults(testResults: TestResults, courseId: String,
                           email: String, categories: List<UserQuizCategory>?,
                           premiumFeaturesEnabled: Boolean): Completable {
        // The test results are converted twice, first into user quizzes with the course categories
        // and then into stored quizzes for the email, and saved. Quizzes listed as deleted are
        // flagged only after the save completes, so a quiz that appears in both lists ends up
        // flagged as deleted.
        return courseProgressStore.saveQuizzes(email,
                mapper.testResultAndUserCourseCategoriesToUserQuiz(
                testResults.testResults, courseId, categories, premiumFeaturesEnabled)
                        .map { mapper.userQuizToQuiz(it, email) })
                .andThen(courseProgressStore.setDeletedQuizzes(testResults.deletedQuizzes))
    }

    /**
     * True when the quiz has zero or one category, and category information is then hidden in
     * history.
     */
    private fun suppressCategory(quiz: Quiz) = quiz.categories.size <= 1

    /** Save user progress for completing a quiz */
    fun saveQuiz(quiz: UserQuiz): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable { user ->
                courseProgressStore.saveQuiz(user.email, mapper.userQuizToQuiz(quiz, user.email))
            }

    /**
     * defer delays the sync request until the save has completed; calling requestSync directly
     * would run it when the chain is built, before anything is saved. A failed save skips the
     * sync.
     */
    fun gradeQuiz(quiz: UserQuiz): Completable =
            saveQuiz(quiz).andThen(defer {
                syncInteractor.requestSync(SyncType.QUIZ)
            })

    /**
     * The quiz is flagged as deleted rather than removed, and a full sync is requested only after
     * the flag is written.
     */
    fun deleteQuiz(uuid: String): Completable =
            courseProgressStore.setDeletedQuizzes(listOf(uuid))
                    .andThen(defer { syncInteractor.requestSync(SyncType.ALL) })

    /**
     * Joins a video, or a maneuver's video when isManeuver is set, with the user's progress,
     * download state, marked questions and course references. The course is loaded with quiz
     * categories, their questions and references.
     */
    fun getVideoByVideoId(
            courseId: String,
            videoId: String,
            isManeuver: Boolean,
            isCheckride: Boolean
    ): Observable<Lce<UserVideo>> {
        // A video never watched has no stored progress; defaultIfEmpty supplies a default for this
        // course and video so combineLatest does not end without a value.
        val videoProgressObservable =
                getVideoProgress(videoId).defaultIfEmpty(VideoProgress.default(courseId, videoId)).toObservable()
        // The default download record is used only if the download stream completes without
        // emitting.
        val videoDownloadObservable =
                getVideoDownload(videoId).defaultIfEmpty(VideoDownload.default(videoId))
        val videoObservable =
                if (!isManeuver)
                    touchstoneStore.getVideoByVideoId(videoId).toObservable()
                else
                    touchstoneStore.getVideoByManeuverId(videoId).toObservable()
        // Unlike the other marked-question readers, this one keeps following the store after its
        // first result, so a newly marked question rebuilds the video.
        val markedQuestionsObservable = userInteractor.getSignedInUser().firstOrError().toObservable().flatMap {
            courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, it.email, isCheckride).toObservable()
        }

        // Both boolean flags are passed to the mapper as true. Failures are logged and wrapped in
        // TouchstoneException; the log message names the video id.
        return Observable.combineLatest(videoProgressObservable,
                videoDownloadObservable,
                videoObservable,
                markedQuestionsObservable,
                touchstoneStore.getCourseById(courseId,
                        populateCourseVolumes = false,
                        populateCourseQuizCategories = true,
                        populateCourseQuizCategoryQuestions = true,
                        populateCourseQuizQuestions = false,
                        populateCourseReferences = true).toObservable(),
                Function5 { videoProgress, videoDownload, video, markedQuestions, course ->
                    mapper.videoToUserVideo(video, true,
                            true, videoProgress, videoDownload, markedQuestions, course.references)
                })
                .map<Lce<UserVideo>> { Content(it) }
                .onErrorReturn { error ->
                    crashReporter.logException("Error retrieving course with id $videoId", error)
                    Lce.error(TouchstoneException(error))
                }
    }

    /**
     * Saves progress for the first signed-in user; a sync is requested only after the save
     * succeeds and only when the video is complete, so partial progress stays local until a later
     * sync.
     */
    fun updateVideoProgress(videoId: String, duration: Long, isComplete: Boolean, courseId: String): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable {
                courseProgressStore.saveVideoProgress(it.email, videoId, duration, isComplete, courseId)
            }.andThen(defer {
                if (isComplete) syncInteractor.requestSync(SyncType.VIDEO) else Completable.complete()
            })

    /**
     * The signed-in user is only awaited here, and the lesson is saved by course without the
     * user's email; a missing user fails the save. A sync is requested only for completed lessons.
     */
    fun updateInteractiveLesson(isComplete: Boolean, lesson: UserInteractiveLesson, courseId: String): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable {
                courseProgressStore.saveInteractiveLesson(lesson, courseId)
            }.andThen(defer {
                if (isComplete) syncInteractor.requestSync(SyncType.INTERACTIVE_LESSON)
                else Completable.complete()
            })

    /**
     * Same pattern as updateInteractiveLesson: the documents are saved, and a sync is requested
     * only when documentRead is true.
     */
    fun updateRequiredTrainingDocuments(documentRead: Boolean, documents: UserTrainingDocuments, courseId: String): Completable =
            userInteractor.getSignedInUser().firstOrError().flatMapCompletable {
                courseProgressStore.saveRequiredDocument(documents, courseId)
            }.andThen(defer {
                if (documentRead) syncInteractor.requestSync(SyncType.TRAINING_DOCUMENT)
                else Completable.complete()
            })

    /**
     * Loads the course with volumes only, passes it through VolumeVideoUuids and deletes the
     * progress for the result, then runs the reset for the course, deferred so it starts only
     * after the deletion completes.
     */
    fun resetVideoProgress(courseId: String): Completable =
            touchstoneStore.getCourseById(courseId, true, false, false, false, false).toObservable()
                    .map(VolumeVideoUuids)
                    .flatMapCompletable {
                        courseProgressStore.deleteVideosProgress(it)
                    }.andThen(defer { resetInteractor.resetVideo(courseId) })

    /**
     * Empty when there is no signed-in user or no stored progress for this video;
     * getVideoByVideoId turns the empty case into a default.
     */
    internal fun getVideoProgress(videoId: String): Maybe<VideoProgress> =
            userInteractor.getSignedInUser().firstElement()
                    .flatMap {
                        courseProgressStore.findVideoByEmailAndVideoId(it.email, videoId)
                    }

    /**
     * Both download readers pass straight through to the download interactor.
     */
    private fun getVideoDownload(videoId: String): Observable<VideoDownload> =
            videoDownloadInteractor.getVideoDownload(videoId)

    private fun getAllVideoDownloads(): Observable<List<VideoDownload>> =
            videoDownloadInteractor.getAllVideoDownloads()

    /**
     * Follows every signed-in user emission, so a new user switches the progress data that callers
     * combine with.
     */
    internal fun getAllVideoProgress(): Observable<List<VideoProgress>> =
            userInteractor.getSignedInUser().flatMap {
                courseProgressStore.findVideosByEmail(it.email).toObservable()
            }

    /**
     * Lesson progress and read documents are read without a user key.
     */
    internal fun getAllLessonProgress(): Observable<List<LessonProgress>> =
            courseProgressStore.findLesson().toObservable()

    internal fun getReadDocuments(): Observable<List<SyncTrainingDocument>> =
            courseProgressStore.findReadTrainingDocuments().toObservable()

    /**
     * Completed videos for each signed-in user emission, read by email.
     */
    fun getAllCompletedVideos(): Observable<List<VideoProgress>> =
            userInteractor.getSignedInUser().flatMap {
                courseProgressStore.findCompletedVideos(it.email).toObservable()
            }

    /**
     * Finds course groups with a recent license that has not been purged yet, purges the user's
     * progress for each, then requests a full sync. The subscription is started here and not
     * returned, so callers cannot cancel it or see its errors.
     */
    fun checkLicenses() {
        // The purged ids are read once, when the call starts, and groups that later emissions
        // bring in are checked against this same snapshot.
        val purgedLicenseIds = userInteractor.getPurgedLicenseIds()
        // Only content states pass; loading and error states from the group stream are dropped.
        // Because flatMapCompletable waits for the group stream to complete, the sync that follows
        // it starts only if that stream ends.
        getAllUserCourseGroups()
            .filter { it is Content }
            .map { (it as Content<List<UserCourseGroup>>).content }
            .flatMap { userCourseGroups -> Observable.fromIterable(userCourseGroups) }
            .filter {
                // A group qualifies when any of its licenses is both recent and not already
                // purged.
                it.license.any { license -> license.isRecent && !purgedLicenseIds.contains(license.uuid) }
            }
            .flatMapCompletable { userCourseGroup ->
                val license =
                    userCourseGroup.license.first { license -> license.isRecent }
                // The first recent license is used for the purge, which can differ from the
                // license that let the group through the filter when several are recent.
                return@flatMapCompletable userInteractor.purgeCourseProgress(
                    userCourseGroup,
                    license
                )
            }
            // This source never signals completion; it only requests the sync.
            .andThen(CompletableSource {
                syncInteractor.requestSync(SyncType.ALL)
            })
            .subscribe()
    }

    /**
     * Certificates for one course; getAllCertificates below reads those of every course.
     */
    private fun getCourseCertificates(courseId: String): Observable<List<Certificate>> {
        return courseProgressStore.getCourseCertificates(courseId).toObservable()
    }

    private fun getAllCertificates(): Observable<List<Certificate>> {
        return courseProgressStore.getAllCertificates().toObservable()
    }

    /**
     * Passes the certificates to the store and returns its stream of row ids.
     */
    fun saveCertificates(certificates: List<Certificate>): Observable<List<Long>> {
        return courseProgressStore.saveCertificates(certificates)
    }

    /**
     * If the user stream completes without emitting, first() falls back to a User built from empty
     * fields, so the save still runs with that user's email.
     */
    fun savePurchase(purchase: AppPurchase, synced: Boolean): Single<Long> {
        return userInteractor.getSignedInUser().first(User("", "", "", "", "")).flatMap {
            courseProgressStore.savePurchase(purchase, synced, it.email)
        }
    }

    /**
     * Follows every signed-in user emission, so the same purchases are saved again for each new
     * user value.
     */
    private fun savePurchases(purchases: List<AppPurchase>, synced: Boolean): Observable<List<Long>> {
        return userInteractor.getSignedInUser().flatMap {
            courseProgressStore.savePurchases(purchases, synced = synced, it.email)
        }
    }

    /**
     * Each emission of stored purchase rows is converted row by row into AppPurchase, and the
     * converted list is collected before it is emitted.
     */
    private val allPurchases: Observable<List<AppPurchase>>
        get() = userInteractor.getSignedInUser().flatMap {
            courseProgressStore.findAllPurchases(it.email)
                .flatMapSingle {
                    purchases ->
                    Observable.fromIterable(purchases).map { purchase -> RoomEntityMapper.roomPurchaseToAppPurchase(purchase) }.toList()
                }
                .toObservable()
        }

    /**
     * Runs synchronously and returns the store's result; updateLocalPurchases wraps it in
     * fromCallable to run it inside the stream.
     */
    private fun deletePurchase(purchaseToken: String): Int {
        return courseProgressStore.deletePurchase(purchaseToken)
    }

    /**
     * Same conversion as allPurchases, restricted to purchases not yet synced for the signed-in
     * user.
     */
    private fun getAllUnsyncedPurchases(): Observable<List<AppPurchase>> = userInteractor.getSignedInUser().flatMap {
        courseProgressStore.findUnsyncedPurchases(it.email)
            .flatMapSingle { entities ->
                Observable.fromIterable(entities).map { entity -> RoomEntityMapper.roomPurchaseToAppPurchase(entity) }.toList()
            }
            .toObservable()
    }

    /**
     * zip waits for both the Google Play query and the local read; if either fails, the comparison
     * never runs and the error propagates.
     */
    private fun findCurrentPurchases(): Single<PurchaseSyncData> =
        Singles.zip(
            findAllAppPurchasesFromPlayBilling(),
            findAllLocalAppPurchases()
        ) { remote, local -> determineCurrentPurchases(remote, local) }

    /**
     * Copies the local acquired and acknowledged flags onto each matching Google Play purchase,
     * matched by purchase token, before taking set differences by AppPurchase equality. Example:
     * remote {A, B} and local {B, C} give current = [A] and refunded = [C]. A remote purchase with
     * no local match gets both flags set to false.
     */
    private fun determineCurrentPurchases(remote: List<AppPurchase>, local: List<AppPurchase>): PurchaseSyncData {
        remote.forEach { purchase ->
            val localPurchase = local.firstOrNull { it.purchaseToken == purchase.purchaseToken }
            // The flags are written onto the remote objects themselves, and any equality that
            // includes them sees the local values in the subtraction below.
            purchase.acquired = localPurchase?.acquired ?: false
            purchase.acknowledged = localPurchase?.acknowledged ?: false
        }
        return PurchaseSyncData(
            currentPurchases = remote.subtract(local.toSet()).toList(),
            refundedPurchases = local.subtract(remote.toSet()).toList(),
        )
    }

    /**
     * Wraps the callback-based purchase query in a Single; a non-OK response code becomes an
     * error, and only purchases in the PURCHASED state are kept, so pending ones are dropped.
     */
    private fun findAllAppPurchasesFromPlayBilling(): Single<List<AppPurchase>> {
        return Single.create<List<AppPurchase>> {
            // Query purchases from Google Play Billing Library
            billingClient.queryPurchases { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Each Google Play purchase is wrapped with its own acknowledged flag and a
                    // false third argument.
                    it.onSuccess(
                        purchases
                            .filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
                            .map { purchase -> AppPurchase(purchase, purchase.isAcknowledged, false) }
                    )
                } else {
                    // The error carries no billing details; the response code is not included in
                    // the message.
                    it.onError(IllegalStateException("Received invalid billing results from Google Play Billing Library!"))
                }
            }
        }.observeOn(Schedulers.io())
    }

    /**
     * If the purchase stream ends without emitting, the local list is taken as empty, so every
     * Play purchase counts as current.
     */
    private fun findAllLocalAppPurchases(): Single<List<AppPurchase>> {
        return allPurchases.first(listOf())
    }

    /**
     * Uses the first signed-in user, or User.DEFAULT when none is emitted, to pick purchases
     * through AuthenticatedUnacquiredPurchases. Each picked purchase then goes through
     * AcquireAppPurchase and then MarkAppPurchaseAcquired; the first failure fails the whole sync.
     */
    private fun syncPurchaseDataWithSyvodex(purchaseSyncData: PurchaseSyncData): Completable {
        return userInteractor.getSignedInUser().first(User.DEFAULT)
            .flatMap(AuthenticatedUnacquiredPurchases(purchaseSyncData))
            .flatMapCompletable { purchases ->
                Observable.fromIterable(purchases)
                    .flatMapSingle(AcquireAppPurchase(this))
                    .flatMapCompletable(MarkAppPurchaseAcquired)
            }
    }

    /**
     * Acknowledge all purchases in the sync data with Google Play if they haven't already.
     */
    private fun acknowledgeAllGooglePlayPurchases(purchaseSyncData: PurchaseSyncData): Completable {
        // Acknowledges only current purchases not marked as acknowledged. The result of each
        // attempt is discarded, but an error from any attempt fails the Completable.
        return Observable.fromIterable(purchaseSyncData.currentPurchases.filter { !it.acknowledged })
            .flatMapSingle(billingClient::tryAcknowledgingPurchase)
            .flatMapCompletable { Completable.complete() }
    }

    /**
     * Take each refunded purchase and delete it from the local database, then save the current purchases
     * as unsynced purchases, if there are any.
     */
    private fun updateLocalPurchases(purchaseSyncData: PurchaseSyncData): Single<List<Long>> {
        // Refunded purchases are deleted by purchase token first; the current purchases are
        // carried on only after every deletion completes.
        return Observable.fromIterable(purchaseSyncData.refundedPurchases)
            .flatMapCompletable { refundedPurchase ->
                Completable.fromCallable { deletePurchase(refundedPurchase.purchaseToken) }
            }
            .toSingleDefault(purchaseSyncData.currentPurchases)
            .flatMap { unsyncedPurchases ->
                if (unsyncedPurchases.isEmpty()) {
                    // With no current purchases the store is not called, and an empty id list is
                    // returned.
                    Single.just(emptyList<Long>())
                } else {
                    // Current purchases are saved as unsynced; only the first batch of ids from
                    // the store stream is taken, or an empty list if it emits none.
                    savePurchases(unsyncedPurchases, synced = false)
                        .first(listOf())
                }
            }
    }

    // wraps all sync data needed to resync an app purchase
    internal data class PurchaseSyncData(
        val currentPurchases: List<AppPurchase>,
        val refundedPurchases: List<AppPurchase>
    )

    /**
     * Runs the three steps strictly in order, backend sync, then Google Play acknowledgement, then
     * the local update, passing the same sync data along; a failure at any step stops the later
     * ones.
     */
    private fun syncAppPurchaseData(
        purchaseSyncData: Single<PurchaseSyncData>
    ): Single<List<Long>> {
        return purchaseSyncData
            // resync purchase data with the backend, which includes refunded purchases
            .flatMap { syncPurchaseDataWithSyvodex(it).toSingleDefault(it) }
            // acknowledge all purchases with Google Play
            .flatMap { acknowledgeAllGooglePlayPurchases(it).toSingleDefault(it) }
            // update the local purchases
            .flatMap { updateLocalPurchases(it) }
    }

    // performs all steps necessary to sync an app purchase with the backend
    fun syncAppPurchase(appPurchase: AppPurchase): Observable<Pair<AppPurchase, Long>> {
        // A single purchase is treated as the only current purchase with nothing refunded, so no
        // local purchase is deleted.
        val purchaseSyncData = Single.just(PurchaseSyncData(listOf(appPurchase), listOf()))
        // The purchase is paired with the first id returned by the local save.
        return syncAppPurchaseData(purchaseSyncData)
            .flatMap { ids -> Single.just(Pair(appPurchase, ids.first())) }
            .toObservable()
    }

    // syncs all current purchase data from the device with the backend
    fun syncAppPurchaseData(): Single<List<Long>> =
        syncAppPurchaseData(findCurrentPurchases())

    // after an acknowledged purchase, brings the local purchases that open the courses up to date with Google
    // Play; false leaves them as they are
    fun updatePremiumAccess(purchased: Boolean): Completable =
        if (purchased) syncAppPurchaseData().ignoreElement() else Completable.complete()

    // syncs each of the given purchases with the backend
    fun syncAppPurchases(appPurchases: List<AppPurchase>): Observable<Pair<AppPurchase, Long>> {
        // flatMap subscribes to every purchase's sync at once, so the pairs arrive as each sync
        // finishes, not necessarily in list order.
        return Observable.fromIterable(appPurchases)
            .flatMap(::syncAppPurchase)
    }
}
