/*
 * Pushes locally recorded training progress (tests, quiz answers, deleted quiz answers, completed
 * videos, interactive lessons and required documents) to SyvodexApiService using the wrapper's
 * user token. Each exchange method returns a new SyncDataWrapper for the same user: the test and
 * quiz paths pass the existing sync data through, and the other paths rebuild it from the server's
 * CourseProgress. exchangeSyncData chains all categories in one stream, and the other methods each
 * send a single category.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService
import com.syvodex.pilottraining.data.syvodex.model.Certificates
import com.syvodex.pilottraining.data.syvodex.model.CourseProgress
import com.syvodex.pilottraining.data.syvodex.model.SportyEntityMapper
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single

@Mockable
class SyncApi(val syvodexApi: SyvodexApiService) {
    /**
     * Tests, quiz progress and deleted quiz progress are sent in that order, each step starting
     * only after the previous one emits. Then each course with completed videos gets its own chain
     * of video, interactive lesson and document requests. A null token fails the first call with
     * IllegalArgumentException before any stream exists.
     */
    internal fun exchangeSyncData(wrapper: SyncDataWrapper): Single<SyncDataWrapper> {
        return syvodexApi.sendTestProgress(requireNotNull(wrapper.user.userToken), wrapper.syncData.tests)
            .toObservable().flatMap {
                syvodexApi.sendQuizProgress(requireNotNull(wrapper.user.userToken), wrapper.syncData.quizProgress)
                        .toSingle { Unit }.toObservable()
            }.flatMap {
                syvodexApi.sendQuizProgress(requireNotNull(wrapper.user.userToken), wrapper.syncData.deletedQuizProgress)
                        .toSingle { Unit }.toObservable()
            }.flatMap {
                // With no completed videos nothing is emitted here, so the later lastOrError fails
                // with NoSuchElementException.
                Observable.fromIterable(wrapper.getAllVideosCompleted())
            }.flatMap { courseId ->
                val completedVideos = wrapper.getVideosCompletedForCourse(courseId)
                // These id lists come from every synced lesson and document, not just those of
                // courseId, so each course receives the same lists.
                val completedLesson = InteractiveLessonCompleted(wrapper.syncData.interactiveLesson.syncLesson.map { it.id })
                val completedDocs = DocumentsCompleted(wrapper.syncData.trainingDocuments.syncedDocuments.map { it.id })
                // Only the progress returned by the document request reaches downstream, because
                // each flatMap replaces the earlier mapped result.
                syvodexApi.sendVideoProgress(requireNotNull(wrapper.user.userToken), courseId, completedVideos)
                        .map { SportyEntityMapper.responseToCourseProgress(it) }
                        .flatMap {
                            syvodexApi.sendInteractiveLessonProgress(requireNotNull(wrapper.user.userToken), courseId, completedLesson)
                                    .map { SportyEntityMapper.responseToCourseProgress(it) }
                        }
                        .flatMap {
                            syvodexApi.sendRequiredDocumentProgress(requireNotNull(wrapper.user.userToken), courseId, completedDocs)
                                    .map { SportyEntityMapper.responseToCourseProgress(it) }
                        }
                        .toObservable()
                        .onErrorReturn {
                            // A failed course chain becomes an empty CourseProgress, so one
                            // course's error doesn't abort the others.
                            CourseProgress(listOf(), listOf(), listOf(), listOf(), listOf(), "", listOf(), Certificates(null, null, null, null))
                        }
            }.lastOrError()
            .map {
                // flatMap can interleave course chains, so the result is built from whichever
                // course's progress is emitted last.
                SyncDataWrapper(wrapper.user, it.buildSyncData())
            }
    }

    internal fun exchangeSyncVideoData(wrapper: SyncDataWrapper): Single<SyncDataWrapper> {
        // The course id comes from the last completed video, and an empty videosCompleted list
        // throws NoSuchElementException here at call time.
        return syvodexApi.sendVideoProgress(requireNotNull(wrapper.user.userToken),
            wrapper.syncData.videos.videosCompleted.last().courseId,
            wrapper.getVideosCompletedForCourse(wrapper.syncData.videos.videosCompleted.last().courseId))
            .map { SportyEntityMapper.responseToCourseProgress(it) }
            .toObservable()
            .onErrorReturn {
                // Request errors are swallowed, and the resulting sync data is then rebuilt from
                // this empty progress.
                CourseProgress(listOf(), listOf(), listOf(), listOf(), listOf(), "", listOf(),
                    Certificates(null, null, null, null))
            }
            .lastOrError()
            .map {
                SyncDataWrapper(wrapper.user, it.buildSyncData())
            }
    }

    internal fun exchangeSyncTestData(wrapper: SyncDataWrapper): Single<SyncDataWrapper> {
        return syvodexApi.sendTestProgress(requireNotNull(wrapper.user.userToken),
            wrapper.syncData.tests).toObservable().lastOrError()
            .map {
                // The server response is discarded, and the wrapper keeps its original sync data.
                SyncDataWrapper(wrapper.user, wrapper.syncData)
            }
    }

    /**
     * The CompletableSource lambda creates the deleted-progress request only once the first
     * request has completed, so the two are never in flight together.
     */
    internal fun exchangeSyncQuizData(wrapper: SyncDataWrapper): Single<SyncDataWrapper> {
        return syvodexApi.sendQuizProgress(requireNotNull(wrapper.user.userToken), wrapper.syncData.quizProgress).andThen(
            CompletableSource { observer ->
                syvodexApi.sendQuizProgress(requireNotNull(wrapper.user.userToken), wrapper.syncData.deletedQuizProgress)
                    .subscribe(observer)
            }
        ).toSingle { SyncDataWrapper(wrapper.user, wrapper.syncData) }
    }

    internal fun exchangeSyncInteractiveLessonData(wrapper: SyncDataWrapper): Single<SyncDataWrapper> {
        // All synced lesson ids are sent under the course id of the last lesson, and an empty list
        // throws NoSuchElementException.
        return syvodexApi.sendInteractiveLessonProgress(requireNotNull(wrapper.user.userToken),
                wrapper.syncData.interactiveLesson.syncLesson.last().courseId,
                InteractiveLessonCompleted(wrapper.syncData.interactiveLesson.syncLesson.map { it.id })
            ).toObservable().lastOrError()
            .map {
                SportyEntityMapper.responseToCourseProgress(it)
            }
            .map { SyncDataWrapper(wrapper.user, it.buildSyncData()) }
    }

    internal fun exchangeSyncTrainingDocumentsData(wrapper: SyncDataWrapper): Single<SyncDataWrapper> {
        // This works like the interactive lesson exchange: every synced document id is sent under
        // the last document's course id.
        return syvodexApi.sendRequiredDocumentProgress(requireNotNull(wrapper.user.userToken),
                wrapper.syncData.trainingDocuments.syncedDocuments.last().courseId,
                DocumentsCompleted(wrapper.syncData.trainingDocuments.syncedDocuments.map { it.id })
            ).toObservable().lastOrError()
            .map {
                SportyEntityMapper.responseToCourseProgress(it)
            }
            .map { SyncDataWrapper(wrapper.user, it.buildSyncData()) }
    }
}
