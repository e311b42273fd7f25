/*
 * Records a finished test's results, then reads the user's taken quizzes for one course, maps them
 * to user quizzes and returns at most the fifty most recent. The constructor fixes the course, the
 * user, the optional user course and the premium flag, and each call passes these same values both
 * to result processing and to mapping, all through the interactor.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.syvodex.model.TestResults

import io.reactivex.ObservableSource

/**
 * userCourse may be null, and its categories then pass as null to both processing and mapping.
 */
internal class QuizHistoryAndProgressForCourse(private val interactor: CourseInteractor,
                                               private val courseId: String,
                                               private val user: User,
                                               private val userCourse: UserCourse?,
                                               private val premiumFeaturesEnabled: Boolean)

    : Function1<TestResults, ObservableSource<out List<UserQuiz>>> {

    /**
     * andThen chains the quiz query after processTestResults, so an error there ends the stream
     * and the history is never read.
     */
    override fun invoke(results: TestResults): ObservableSource<out List<UserQuiz>> {
        return interactor.processTestResults(results,
                        courseId,
                        user.email,
                        userCourse?.categories,
                        premiumFeaturesEnabled)
                .andThen(
                        interactor.courseProgressStore
                                .findTakenQuizzesFromCourse(courseId, user.email)
                                .toObservable()
                                .map { quizzes ->
                                    interactor.mapper
                                            .quizAndUserCourseCategoriesToUserQuiz(
                                                    quizzes,
                                                    courseId,
                                                    userCourse?.categories,
                                                    premiumFeaturesEnabled)
                                }
                                .map { quizzes ->
                                    // limit the number of history quizzes retrieved
                                    quizzes
                                            .sortedByDescending {
                                                // A quiz without an end time sorts by its begin
                                                // time, so one that ended at 500 comes after one
                                                // that began at 700.
                                                it.endTimeMs ?: it.beginTimeMs
                                            }
                                            .take(50)
                                }
                )
    }
}
