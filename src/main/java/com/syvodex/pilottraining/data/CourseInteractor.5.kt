package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.UserQuizCategory
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserQuizQuestionPair
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

class CourseInteractor(
  private val touchstoneStore: TouchstoneStore,
  private val courseProgressStore: CourseProgressStore,
  private val userInteractor: UserInteractor,
  private val mapper: UserEntityMapper
) {
  companion object

  /**
   * Emits loading first, then one content item once the course and the marked questions have both
   * arrived. Errors become an Lce.error item instead of ending the stream. The signed-in user is
   * read only once, so a later sign-in change does not re-run the query.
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


  private fun getMarkedQuizQuestionsPairResult(numberOfQuestions: Int?, course: Course, questions: List<Question>): UserQuizQuestionPair {
    val questionMap = course.questions.associateBy { it.uuid }
    // getValue throws if a marked question's uuid is not in the course, and that surfaces as
    // Lce.error. toSet drops equal entries, so the list may be shorter than questions.
    val userQuestions = questions.map { mapper.quizQuestionToUserQuizQuestion(questionMap.getValue(it.uuid), it.bookmarked) }.toSet().shuffled()
    return if (numberOfQuestions != null) {
      // numberOfQuestions must be non-negative or subList throws. With 10 requested and 6
      // available, all 6 are returned.
      val max = minOf(userQuestions.size, numberOfQuestions)
      UserQuizQuestionPair(userQuestions.subList(0, max), course.references)
    } else UserQuizQuestionPair(userQuestions, course.references)
  }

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

  private fun getSmartStudyQuestionsResult(
    numberOfQuestions: Int?,
    course: Course,
    allInCorrectQuestions: List<Question>,
    allAnsweredQuestions: List<Question>,
    markedQuestions: List<Question>
  ): List<UserQuizQuestion> {
    val courseQuestionsWithMarks = course.categories.map { category -> mapper.quizCategoryToUserQuizCategory(category, markedQuestions) }
    val quizQuestionMap = courseQuestionsWithMarks.flatMap { category -> category.associatedQuestions }.associateBy { it.uuid }

    // Up to half of the requested questions come from previously incorrect answers
    val incorrectQuestionsSelection = allInCorrectQuestions.shuffled().take(numberOfQuestions?.let { Math.min(it / 2, allInCorrectQuestions.size) } ?: allInCorrectQuestions.size).map { quizQuestionMap.getValue(it.uuid) }.toSet()

    val categoryScores = mutableMapOf<UserQuizCategory, Int>()
    for (category in courseQuestionsWithMarks) {
      val answeredQuestionsForCategory = allAnsweredQuestions.filter { question ->
        category.associatedQuestions
          .map { it.uuid }
          .contains(question.uuid)
      }
      val totalCorrect = allAnsweredQuestions.count { it.correctAnswer }

      val score = if (answeredQuestionsForCategory.isNotEmpty() == true) totalCorrect / answeredQuestionsForCategory.size else 100
      categoryScores[category] = score
    }
    // Shuffled before sorting so categories with equal scores come in random order
    val sortedCategories = categoryScores.toList().shuffled().sortedBy { it.second }

    // The four lowest-scoring categories, skipping questions already picked from incorrect
    // answers.
    val worstQuestions = sortedCategories.asSequence().take(4)
      .map { it.first }
      .map { it.associatedQuestions }.flatten()
      .filter { q -> incorrectQuestionsSelection.none { iq -> iq.uuid == q.uuid } }
      .toList().shuffled()

    val mediumQuestions = sortedCategories.takeLast(sortedCategories.size - 4)
      .map { it.first }
      .map { it.associatedQuestions }.flatten()
      .filter { q -> incorrectQuestionsSelection.any { iq -> iq.uuid != q.uuid } }
      .shuffled()


    // union removes duplicates and keeps worst questions first. With null, medium questions are
    // left out entirely. With 10 requested, at most 5 medium questions are added.
    val worstAndMediumQuestions = worstQuestions.union(numberOfQuestions?.let { mediumQuestions.take(it - it / 2) } ?: emptyList())
    // Fills the remaining slots. With 10 requested and 3 incorrect, up to 7 come from worst and
    // medium, for at most 10 in total.
    val takeHalfQuestions = incorrectQuestionsSelection
      .union(numberOfQuestions?.let { worstAndMediumQuestions.take(it - Math.min(it / 2, incorrectQuestionsSelection.size)) } ?: worstAndMediumQuestions)
    return takeHalfQuestions.toList().shuffled()
  }

}
