package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizFigure
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import io.reactivex.Observable

private val savedMarkedQuizToLce = { questions: List<UserQuizQuestion> ->
    Lce(questions, false)
}

private val savedMarkedQuizToLceError = { t: Throwable ->
    Lce(emptyList<UserQuizQuestion>(), true, error = Error(t))
}

private val courseTestToLce = { course: UserCourse ->
    Lce(
        course, false
    )
}

private val courseTestToLceError = { t: Throwable ->
    Lce<UserCourse>(null, true, error = Error(t))
}

private val courseFilterByCategories = { categories: List<String> ->
    { course: Course ->
        val filteredQuestions = ArrayList<Question>()
        for (category in course.quizzes) {
            // NOTE: should never have more than 1 quiz with no category, but in case case, all of them are filtered out if categoryFilter is not empty.
            if (category.category.isNotEmpty() && categories.contains(category.category) || category.category.isEmpty() && categories.isEmpty()) {
                filteredQuestions.addAll(category.associatedQuestions)
            }
        }
        // Throws NoSuchElementException when the course has no quizzes, which ends as an error
        // Lce. All kept questions are merged into a copy of the first quiz, so that quiz's other
        // fields stand for the whole filtered set.
        course.copy(quizzes = listOf(course.quizzes.first().copy(associatedQuestions = filteredQuestions)))
    }
}

private val videoQuizToLce = { quiz: UserQuiz ->
    Lce(quiz, false)
}

private val videoQuizToLceError = { t: Throwable ->
    Lce<UserQuiz>(null, true, error = Error(t))
}

private val volumeQuizToLce = { volumeQuiz: UserQuiz ->
    Lce(volumeQuiz, false)
}

private val volumeQuizToLceError = { t: Throwable ->
    Lce<UserQuiz>(null, true, error = Error(t))
}

class CourseInteractor(
    private val touchstoneStore: TouchstoneStore,
    private val courseProgressStore: CourseProgressStore,
    private val userInteractor: UserInteractor,
    private val mapper: UserEntityMapper,
) {
    companion object

    fun getSavedMarkedQuiz(
        courseId: String, quizId: String, withAnswers: Boolean
    ): Observable<Lce<List<UserQuizQuestion>>> {
        // Lce.loading() is emitted first. onErrorReturn turns any failure into one error Lce and
        // ends the stream, so later data never arrives.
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
                    if (withAnswers) {
                        // getValue throws if a marked question's uuid is missing from the course,
                        // and then the whole list is replaced by the error Lce.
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

    fun getVideoQuiz(videoId: String): Observable<Lce<UserQuiz>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                getAllUserPermissions(), touchstoneStore.getVideoByVideoId(videoId).toObservable()
            ) { _, video ->
                val categories = video.quiz.map { mapper.userCategoryBuilder(it) }
                // The map is built from the same questions it is looked up with, so getValue
                // cannot miss here. For duplicate uuids, toMap keeps the last one.
                val questionsMap = video.quiz.map { quiz ->
                    quiz.associatedQuestions.map { question ->
                        val questionFull = question
                        questionFull.uuid to questionFull
                    }
                }.flatten().toMap()

                val quiz = video.quiz.map { quiz ->
                    quiz.associatedQuestions.map { question ->
                        val questionFull = questionsMap.getValue(question.uuid)
                        val figures =
                            questionFull.figures.map { UserQuizFigure(it.figureNumber, it.url) }
                        val answers = questionFull.answers
                        val correctAnswer = answers.find { it.uuid == "" }
                        UserQuizQuestion(
                            uuid = questionFull.uuid,
                            text = questionFull.text,
                            cleanerText = questionFull.cleanerTable,
                            bookmarked = false,
                            figures = figures,
                            responses = answers,
                            correctAnswer = correctAnswer,
                            studentResponse = "",
                            explanation = questionFull.lengthyExplanation
                        )
                    }

                }.flatten()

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

    fun getVolumeQuiz(volumeId: String, volumeQuizId: String): Observable<Lce<UserQuiz>> {
        return Observable.merge(
            Observable.just(Lce.loading()),
            Observable.combineLatest(
                getAllUserPermissions(), touchstoneStore.getVolumeByVolumeId(volumeId).toObservable()
            ) { _, volume ->
                val questions =
                    volume.quizzes.filter { it.uuid == volumeQuizId }.flatMap { it.quiz.questions }
                // The map spans every quiz in the volume, not only the selected one. For duplicate
                // uuids, the last one wins.
                val questionsMap = volume.quizzes.map { quizz ->
                    quizz.quiz.questions.map { question ->
                        val questionFull = question
                        questionFull.uuid to questionFull
                    }
                }.flatten().toMap()

                val quiz = questions.map { question ->
                    val questionFull = questionsMap.getValue(question.uuid)
                    val figures = questionFull.figures.map { UserQuizFigure(it.figureNumber, it.url) }
                    val answers = questionFull.answers
                    val correctAnswer = answers.find { it.uuid == "" }
                    UserQuizQuestion(
                        uuid = questionFull.uuid,
                        text = questionFull.text,
                        cleanerText = questionFull.cleanerTable,
                        bookmarked = false,
                        figures = figures,
                        responses = answers,
                        correctAnswer = correctAnswer,
                        studentResponse = "",
                        explanation = questionFull.lengthyExplanation
                    )
                }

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

}
