/*
 * Holds one course's progress as read from JSON and reshapes it into the SyncData object used for
 * syncing. buildSyncData pairs each watched video, completed interactive lesson and read document
 * with this course's id. It rebuilds each test as a TestResultRequest with no questions. The raw
 * test list goes out unchanged under tests, while the rebuilt requests go out twice: all tests
 * under quizProgress and only the deleted ones under deletedQuizProgress.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.syvodex.pilottraining.data.model.SyncLesson
import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.syvodex.pilottraining.data.model.TestResultRequest
import com.syvodex.pilottraining.data.sync.CompletedVideos
import com.syvodex.pilottraining.data.sync.QuizProgress
import com.syvodex.pilottraining.data.sync.SyncData
import com.syvodex.pilottraining.data.sync.SyncedLesson
import com.syvodex.pilottraining.data.sync.SyncedTrainingDocuments
import com.syvodex.pilottraining.data.sync.Tests
import com.syvodex.pilottraining.data.sync.Videos
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated code looks up this class's adapter by the name CourseProgressJsonAdapter in
 * the same package.
 */
@JsonClass(generateAdapter = true)
data class CourseProgress(
    @Json(name = "videosWatched")
    val videosWatched: List<String>,
    @Json(name = "tests")
    val tests: List<Test>,
    @Json(name = "interactiveLessonsCompleted")
    val interactiveLessonCompleted: List<String>,
    @Json(name = "quizzesTaken")
    val quizzesTaken: List<String>,
    @Json(name="documentsRead")
    val documentsRead: List<String>,
    @Json(name = "id")
    val id: String,
    @Json(name = "deletedTests")
    val deletedQuizzes: List<String>,
    @Json(name = "certificates")
    val certificates: Certificates
) {

    /**
     * Builds a new SyncData on each call from the current field values and leaves this object
     * unchanged.
     */
    fun buildSyncData() : SyncData {
        // Each video id becomes a CompletedVideos carrying this course's id next to it.
        val videos = videosWatched.map { videoId -> CompletedVideos(courseId = id, videoId = videoId) }
        val finalVideo = Videos(videosCompleted = videos)
        val finalTest = Tests(testResultRequests = tests)
        val finalLessons = SyncedLesson(syncLesson = interactiveLessonCompleted.map {
            SyncLesson(id = it, courseId = id)
        })

        // Every test is converted here, deleted or not. correct falls back to 0 and sessionType to
        // a blank string. totalTimeMillis stays null while endTime is null, otherwise it is
        // endTime minus beginTime, so begin 1000 and end 4500 give 3500.
        val t = tests.map {
            TestResultRequest(
                questions = emptyList(),
                uuid = it.uuid,
                beginTime = it.beginTime,
                endTime = it.endTime,
                testType = it.testType,
                courseType = it.courseType,
                correct = it.correct ?: 0,
                totalQuestions = it.totalQuestions,
                totalTimeMillis = it.endTime?.let {end -> end - it.beginTime},
                answered = it.answered,
                sessionType = it.sessionType ?: ""
            )
        }
        // Uses the same mapping as above but keeps only tests whose isDeleted is true, so a
        // deleted test appears both here and in the full list.
        val deletedTest = tests.filter { it.isDeleted }.map {
            TestResultRequest(
                questions = emptyList(),
                uuid = it.uuid,
                beginTime = it.beginTime,
                endTime = it.endTime,
                testType = it.testType,
                courseType = it.courseType,
                correct = it.correct ?: 0,
                totalQuestions = it.totalQuestions,
                totalTimeMillis = it.endTime?.let {end -> end - it.beginTime},
                answered = it.answered,
                sessionType = it.sessionType ?: ""
            )
        }

        val finalQuizs = QuizProgress(testResultRequests = t)
        val finalDeletedQuizs = QuizProgress(testResultRequests = deletedTest)
        // Read documents are paired with the course id the same way as videos and lessons.
        val finalTp = SyncedTrainingDocuments(documentsRead.map {
            SyncTrainingDocument(id = it,courseId = id)
        })

        return SyncData(
            videos = finalVideo,
            tests = finalTest,
            interactiveLesson = finalLessons,
            trainingDocuments = finalTp,
            quizProgress = finalQuizs,
            deletedQuizProgress = finalDeletedQuizs,
        )
    }
}
