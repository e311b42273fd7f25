package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizFigure
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserQuizQuestionPair
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Builds reactive streams of quiz data for the signed-in user by joining course and volume content
 * from the touchstone store with that user's stored progress.
 */
class CourseInteractor(
        private val touchstoneStore: TouchstoneStore,
        internal val courseProgressStore: CourseProgressStore,
        internal val userInteractor: UserInteractor,
        internal val mapper: UserEntityMapper) {

    fun getAllVolumeQuizQuestions(volumeId: String): Observable<Lce<UserQuiz>> {
        val loading = Observable.just(Lce.loading<UserQuiz>())

        // combineLatest waits for both sources to emit, then recombines whenever either emits
        // again. The permissions value itself is ignored, so it only gates and retriggers the
        // mapping.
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

                            // Every question starts unanswered and unbookmarked, since this quiz
                            // is built from volume content rather than stored progress.
                            val userQuizQuestions = quizQuestionDaoList.map { quizQuestion ->
                                val userQuizFigures = quizQuestion.figures
                                        .map { figure -> UserQuizFigure(figure.figureNumber, figure.url) }

                                val correctAnswer = quizQuestion.answers
                                        .firstOrNull { answer -> answer.uuid == "" }

                                UserQuizQuestion(
                                        uuid = quizQuestion.uuid,
                                        text = quizQuestion.text,
                                        cleanTable = quizQuestion.cleanerTable,
                                        figures = userQuizFigures,
                                        answerChoices = quizQuestion.answers,
                                        correctAnswer = correctAnswer,
                                        lengthyExplanation = quizQuestion.lengthyExplanation,
                                        selectedAnswerUuid = "",
                                        isBookmarked = false
                                )
                            }

                            // The first volume quiz's uuid is preferred. Otherwise the id falls
                            // back to the first question's uuid.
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
                .map { quiz -> Lce.data<UserQuiz>(quiz) }

        // Subscribing to merge emits the loading state first. Any failure upstream, including an
        // exception thrown inside the mapping, becomes a single error Lce and the stream then
        // completes; the original exception is dropped.
        return Observable.merge(
                loading,
                userQuizObservable.onErrorReturn {
                    Lce.error<UserQuiz>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    /**
     * Emits loading, then the user's incorrectly answered questions for the course, deduplicated,
     * shuffled and optionally limited.
     */
    fun getIncorrectQuestionsForCourse(
            courseId: String,
            numberOfQuestions: Int?,
            isCheckride: Boolean): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())

        val courseObservable = touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable()

        // firstOrError reads only the user signed in at subscription time. A later user change
        // does not re-query, and a source that completes without a user fails with
        // NoSuchElementException, which is reported as the error Lce.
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

                            // getValue throws if a stored question's uuid is no longer among the
                            // course's questions. That failure surfaces as
                            // ERROR_ACTION_CAN_NOT_MAP_DATA, not as a silently shorter list.
                            databaseQuestions.map { question ->
                                mapper.quizQuestionToUserQuizQuestion(
                                        question = allCourseQuestions.getValue(question.uuid),
                                        isBookmarked = question.bookmarked)
                            }
                                    .toSet()
                                    .shuffled()
                                    .run {
                                        // This caps the shuffled list. For example, 12 distinct
                                        // questions with a limit of 20 give all 12, and a limit of
                                        // 5 gives a random 5. A null limit keeps them all, and a
                                        // negative limit makes subList throw, which also becomes
                                        // the error Lce.
                                        if (numberOfQuestions != null) subList(0, minOf(size, numberOfQuestions))
                                        else this
                                    }
                        })
                .map { quiz -> Lce.data<List<UserQuizQuestion>>(quiz) }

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

                            // Mapped questions that are equal collapse in toSet before shuffling,
                            // so the count can be lower than the number of stored rows.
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

                            // The course references are passed through whole; the question limit
                            // applies only to the questions.
                            UserQuizQuestionPair(filteredQuestions, course.references)
                        })
                .map { quiz -> Lce.data<UserQuizQuestionPair>(quiz) }

        return Observable.merge(
                loading,
                getQuestionsWithLengthyExplanation.onErrorReturn {
                    Lce.error<UserQuizQuestionPair>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    /**
     * Unlike the Lce-returning methods, the count methods emit no loading state and have no error
     * mapping, so failures reach the subscriber as stream errors.
     */
    fun getCountAllMarkedQuestionsFromCourse(courseId: String, isCheckride: Boolean): Observable<Int> {
        return userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user -> courseProgressStore.countAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride).toObservable() }
    }

    fun getCountAllIncorrectQuestionsFromCourse(courseId: String, isCheckride: Boolean): Observable<Int> {
        return userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user -> courseProgressStore.countAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable() }
    }

    fun getCountAllTakenQuizzesFromCourse(courseId: String) : Observable<Int> {
        return userInteractor.getSignedInUser()
                .firstOrError()
                .toObservable()
                .flatMap { user -> courseProgressStore.countAllTakenQuizzesFromCourse(courseId, user.email).toObservable() }
    }

    /**
     * Same pipeline as getIncorrectQuestionsForCourse, but the source is the user's marked
     * questions.
     */
    fun getMarkedQuestionsForCourse(
            courseId: String,
            numberOfQuestions: Int?,
            isCheckride: Boolean): Observable<Lce<List<UserQuizQuestion>>> {
        val loading = Observable.just(Lce.loading<List<UserQuizQuestion>>())

        val courseObservable = touchstoneStore.getCourseById(courseId, false, true, false, true, true).toObservable()

        // The store already yields a List here, so no toList conversion is needed before
        // combineLatest.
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
                .map { quiz -> Lce.data<List<UserQuizQuestion>>(quiz) }

        return Observable.merge(
                loading,
                getQuestionsWithLengthyExplanation.onErrorReturn {
                    Lce.error<List<UserQuizQuestion>>(Lce.ERROR_ACTION_CAN_NOT_MAP_DATA)
                })
    }

    companion object

}
