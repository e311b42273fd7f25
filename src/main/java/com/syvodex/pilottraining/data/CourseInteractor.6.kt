package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserQuizQuestionPair
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import io.reactivex.Observable
import kotlin.math.min

class CourseInteractor(private val touchstoneStore: TouchstoneStore,
                       private val courseProgressStore: CourseProgressStore,
                       private val userInteractor: UserInteractor,
                       private val mapper: UserEntityMapper) {
    fun getSmartStudyQuizQuestionsPair(courseId: String, numberOfQuestions: Int?, isCheckride: Boolean): Observable<Lce<UserQuizQuestionPair>> {
        val loading = Observable.just(
            Lce.loading<UserQuizQuestionPair>())

        val courseStream = touchstoneStore.getCourseById(courseId, false,
            true, true, false, true).toObservable()
        // firstOrError uses the user signed in at subscription time and errors if that stream
        // completes empty. Later sign-ins do not re-query.
        val incorrectQuestions = userInteractor.getSignedInUser()
            .firstOrError().toObservable().flatMap { user ->
                courseProgressStore.findAllIncorrectQuestions(courseId, user.email, isCheckride).toObservable()
            }.map { it.toList() }

        val alreadyAnsweredStream = userInteractor.getSignedInUser().firstOrError().toObservable()
            .flatMap { user ->
                courseProgressStore.findTakenQuizzesFromCourse(courseId, user.email).toObservable() }
            .map { quizzes ->
                quizzes.flatMap { it.questions } }
        val markedQuestionsStream = userInteractor.getSignedInUser().firstOrError().toObservable()
            .flatMap { user ->
                courseProgressStore.findAllMarkedQuestionsFromCourse(courseId, user.email, isCheckride)
                    .toObservable() }

        // merge emits loading first. combineLatest emits content only after all four streams have
        // emitted, and again on each later emission. Any error becomes Lce.error and ends the
        // stream.
        return Observable.merge(loading, Observable.combineLatest(courseStream, incorrectQuestions,
            alreadyAnsweredStream, markedQuestionsStream.map { it.toList() },
            { course: Course, allIncorrectQuestions: List<Question>, allAnsweredQuestions: List<Question>, markedQuestions: List<Question> ->
                val userCategories = course.categories.map {
                    mapper.quizCategoryToUserQuizCategory(it, markedQuestions)
                }
                val allUserQuestions = userCategories.flatMap { it.associatedQuestions }
                val allUserQuestionsStreamHashMap = allUserQuestions.map { it.uuid to it }.toMap()

                // Get 50% of the incorrect answers or less if there are not 50% available
                val incorrectQuestionsToUse = allIncorrectQuestions.shuffled().take(
                    numberOfQuestions?.let { min(it / 2, allIncorrectQuestions.size) } ?: allIncorrectQuestions.size)
                // getValue throws when an incorrect question's uuid is not among the course
                // categories' questions. The error reaches the caller as Lce.error.
                val incorrectQuestionsStream = incorrectQuestionsToUse.map {
                    allUserQuestionsStreamHashMap.getValue(it.uuid) }.toSet()

                // Score each category from the answered questions; categories without answered
                // questions score 100. The lowest scores come first.
                val allAnsweredQuestionsHashMap = HashMap<UserQuizCategory, Int>()
                for (category in userCategories) {
                    val currentCategoryUserQuestions = category.associatedQuestions.map { it.uuid }
                    val filterUserQuestions = allAnsweredQuestions.filter { currentCategoryUserQuestions.contains(it.uuid) }
                    val filterCorrectUserQuestions = allAnsweredQuestions.filter { it.correctAnswer }
                    // This is integer division, so the score is a whole number. For example, 3 / 4
                    // gives 0 and 8 / 4 gives 2.
                    allAnsweredQuestionsHashMap[category] = if (filterUserQuestions.isEmpty()) 100 else filterCorrectUserQuestions.size / filterUserQuestions.size
                }
                // Shuffling before the stable sort puts categories with equal scores in random
                // order. Without it, ties would keep the map's iteration order.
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
                        incorrectQuestionsStream.any { question.uuid != it.uuid } }
                    .shuffled()
                // Strong questions fill the rounded-up half. For example, 21 requested gives 11. A
                // null count adds no strong questions.
                val strongQuestionsToUse = numberOfQuestions?.let {
                    strongQuestions.take(it - it / 2) } ?: emptyList()

                // Collate all questions into one set
                val weakAndStrongQuestions = weakQuestions.union(strongQuestionsToUse)
                // Incorrect questions always stay. The rest is topped up to the requested count.
                // For example, 20 requested with 10 incorrect adds 10 more. Union drops equal
                // elements, so the result can be shorter than requested.
                val questionsToUse = incorrectQuestionsStream.union(
                    numberOfQuestions?.let {
                        weakAndStrongQuestions.take(it - min(it / 2, incorrectQuestionsStream.size))
                    } ?: weakAndStrongQuestions
                ).toList().shuffled()

                UserQuizQuestionPair(questionsToUse, course.references)
            }).map { Lce.content(it) }.onErrorReturn { Lce.error(it) })
    }

    fun getAllQuizHistoryForCourse(isUserPremium: Boolean, courseId: String): Observable<List<UserQuiz>> {
        return if (isUserPremium) {
            // Only the category uuid and title and each question's quizId carry over. The other
            // fields are blank placeholders.
            val courseStream = userInteractor.getSignedInUser().firstOrError().toObservable().flatMap { user ->
                courseProgressStore.findTakenQuizzesFromCourse(courseId, user.email).toObservable()
            }.map { it.map { quiz ->
                mapper.quizToUserQuiz(quiz, suppressCategory(quiz),
                    quiz.categories.map {
                        UserCategory(it.uuid, it.title, false, 0)
                    }, quiz.questions.map {
                        UserQuizQuestion(it.quizId, "", "", false, emptyList(),
                            emptyList(), QuizAnswer("", "", false, "", emptyList()), "", "")
                    }, 0, 0L)
            }}
            courseStream.map { it.toList() }
        } else {
            // Non-premium users get an empty history, and the stores are never queried.
            Observable.just(listOf())
        }
    }

    fun getQuizHistoryAndQuizProgressForCourse(courseId: String, userCourse: UserCourse?, premiumFeaturesEnabled: Boolean): Observable<List<UserQuiz>> {
        // Without firstOrError, every new emission of the signed-in user runs the whole lookup
        // again.
        return userInteractor.getSignedInUser().flatMap { user ->
            userInteractor.getAllUserQuizAndQuizProgressToQuizHistory(courseId, user.userToken, premiumFeaturesEnabled)
                .toObservable().flatMap { (inProgressQuizzes, takenQuizzes) ->
                    courseProgressStore.findAllOutstandingQuizzesFromCourse(courseId, user.email).toObservable()
                        .map { outstandingQuizzes ->
                            var finalQuizList = takenQuizzes.map { u ->
                                u.outstandingQuestions = ""
                                u.outstanding = true
                                u.dateTaken = ""
                                u.hoursSet = 0
                                u
                            }
                            // The list order is taken quizzes, then in-progress, then outstanding.
                            // The later sort by outstanding is stable, so it keeps this order
                            // inside each group.
                            finalQuizList = finalQuizList.plus(inProgressQuizzes)
                            finalQuizList = finalQuizList.plus(outstandingQuizzes.map { mapper.quizToUserQuiz(it, suppressCategory(it),
                                it.categories.map {  UserCategory(it.uuid, it.title, false, 0) },
                                it.questions.map {
                                    // A null userCourse yields no sub-questions, so suggestions
                                    // are false.
                                    val availableSubQuestions = it.relatedQuestions.filter {
                                        val q = userCourse?.getUserQuestion(it.uuid)
                                        // Get all currently outstanding questions
                                        q?.outstanding == true
                                                // Include only user attempted sub-questions
                                                && q?.answered == true
                                    }
                                    val availableSuggestions = availableSubQuestions.isNotEmpty()

                                    UserQuizQuestion(it.quizId, it.description, it.questionCategory.uuid, availableSuggestions, it.relatedQuestions.map { it.uuid },
                                        emptyList(), QuizAnswer("", "", true, "", emptyList()), it.uuid, it.areaOfOperationUUID) }, 0, 0L) })
                            // Without premium features, outstanding quizzes are listed last
                            if (premiumFeaturesEnabled) finalQuizList else finalQuizList.sortedBy { quiz -> quiz.outstanding }
                        }
                }
        }
    }

    companion object
}
