/*
 * Gathers a user's locally stored course progress into one SyncDataWrapper and writes a received
 * wrapper back into the same CourseProgressStore. loadSyncData combines six store queries,
 * converts each list into its sync wrapper type and keeps just the first combined result.
 * storeSyncData goes the other way: it maps tests back to quizzes and saves quizzes, videos,
 * lessons and documents one after another. The store held in courseProgressStore is the only state
 * the two methods share.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.SyncLesson
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.VideoProgress
import com.syvodex.pilottraining.data.model.QuizProgress as SparQuizProgress
import com.syvodex.pilottraining.data.syvodex.model.SportyEntityMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function6

@Mockable
open class SyncRepository(val courseProgressStore: CourseProgressStore) {

    open fun loadSyncData(syvodexUser: User): Single<SyncDataWrapper> {
        // Captured once so every quiz is aged against the same instant. A quiz with no endTimeMs
        // is aged from its beginTimeMs. For example, with now at 10000, quizzes ending at 1000 and
        // 5000 get ages 9000 and 5000, so the one ending at 5000 sorts first.
        val todayTimeMs = System.currentTimeMillis()
        // Most recent quizzes first, limited to 50
        val takenQuizzes: Flowable<List<Quiz>> = courseProgressStore.findTakenQuizzes(syvodexUser.email)
            .map { list ->
                list.sortedBy { todayTimeMs - (it.endTimeMs ?: it.beginTimeMs) }
                    .take(50)
            }
        val completedVideos: Flowable<List<VideoProgress>> =
            courseProgressStore.findCompletedVideos(syvodexUser.email)
        val completedInteractiveLesson: Flowable<List<SyncLesson>> =
            courseProgressStore.findCompletedInteractiveLessons()
        val readDocuments: Flowable<List<SyncTrainingDocument>> = courseProgressStore.findReadTrainingDocuments()
        val sparQuizProgress: Flowable<List<SparQuizProgress>> =
            courseProgressStore.findCompletedQuizProgress()
        val deletedQuizProgress: Flowable<List<SparQuizProgress>> =
            courseProgressStore.findDeletedQuizProgress()
        // combineLatest emits only after each of the six sources has emitted at least once, and
        // firstOrError keeps that first combination. If any source completes without emitting, the
        // Single fails with NoSuchElementException.
        return Flowable.combineLatest(
                takenQuizzes,
                completedVideos,
                completedInteractiveLesson,
                readDocuments,
                sparQuizProgress,
                deletedQuizProgress,
                Function6 {
                    quizzes: List<Quiz>,
                    videos: List<VideoProgress>,
                    completedLessons: List<SyncLesson>,
                    readDocuments: List<SyncTrainingDocument>,
                    sparProgress: List<SparQuizProgress>,
                    deletedProgress: List<SparQuizProgress>
                    ->
                    val videos =
                        Videos(videos.map {
                            CompletedVideos(it.courseId, it.videoId)
                        })
                    // Each stored quiz becomes a test entry through SportyEntityMapper.quizToTest,
                    // and storeSyncData reverses this with testToQuiz.
                    val localTests =
                        Tests(quizzes.map { SportyEntityMapper.quizToTest(it) })
                    val syncedLessons = SyncedLesson(completedLessons)
                    val syncedDocuments = SyncedTrainingDocuments(readDocuments)
                    // Completed and deleted progress both keep only their testResultRequest, each
                    // wrapped in its own QuizProgress value.
                    val quizProgress =
                        QuizProgress(sparProgress.map { it.testResultRequest })
                    val deletedQuizProgress =
                        QuizProgress(deletedProgress.map { it.testResultRequest })
                    val syncData =
                        SyncData(
                            videos,
                            localTests,
                            syncedLessons,
                            syncedDocuments,
                            quizProgress,
                            deletedQuizProgress
                        )
                    SyncDataWrapper(syvodexUser, syncData)
                }
            )
            .firstOrError()
    }

    /**
     * Each andThen step is subscribed only after the previous save completes, so an error stops
     * the remaining writes. Quizzes and videos are keyed by the user's email, while lesson and
     * document ids are passed on their own.
     */
    open fun storeSyncData(wrapper: SyncDataWrapper): Completable {
        val quizzes = wrapper.syncData.tests.testResultRequests.map {
            SportyEntityMapper.testToQuiz(it, wrapper.user.email)
        }
        return courseProgressStore.saveQuizzes(wrapper.user.email, quizzes)
            .andThen(
                courseProgressStore.markVideosComplete(
                    wrapper.user.email,
                    wrapper.syncData.videos.videosCompleted.map { it }
                )
            )
            .andThen(
                courseProgressStore.markInteractiveLessonsComplete(
                    wrapper.syncData.interactiveLesson.syncLesson.map { it.id }
                )
            )
            .andThen(
                courseProgressStore.markTrainingDocumentsRead(
                    wrapper.syncData.trainingDocuments.syncedDocuments.map { it.id }
                )
            )
    }
}
