/*
 * Parses a course progress JSON with Moshi and turns it into the sync payload with buildSyncData.
 * It checks how watched videos, lessons, documents and tests are mapped, including nulls in an
 * unfinished test. It then sends the payload through the SyncData adapter and back, expecting an
 * equal object. A second test removes the course id and expects parsing to fail.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.syvodex.pilottraining.data.syvodex.model.CourseProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sync payload is built from the progress the server returns and sent back through the adapters. */
class SyncPayloadTest {
    private val moshi = Moshi.Builder().build()

    /**
     * t1 is a finished test. t2 is unfinished, with null end time, correct count and session type,
     * and is also listed as deleted. The extra key "unknown" is parsed without error.
     */
    private val progressJson = """
        {"videosWatched":["v1","v2"],
         "tests":[{"uuid":"t1","webAppId":"PRIVATE","testType":"TEST","beginTime":1000,"endTime":61000,
                   "answered":10,"correct":8,"totalQuestions":10,"sessionType":"PRACTICE_TEST","isDeleted":false},
                  {"uuid":"t2","webAppId":"PRIVATE","testType":"LEARN","beginTime":5000,"endTime":null,
                   "answered":2,"correct":null,"totalQuestions":20,"sessionType":null,"isDeleted":true}],
         "interactiveLessonsCompleted":["l1"],"quizzesTaken":[],"documentsRead":["d1"],
         "id":"course-1","deletedTests":["t2"],"certificates":{},"unknown":1}
    """

    @Test
    fun courseProgressBecomesSyncDataAndRoundTrips() {
        val progress = moshi.adapter(CourseProgress::class.java).fromJson(progressJson)!!
        val syncData = progress.buildSyncData()

        // Each watched video is paired with the progress id, course-1.
        assertEquals(listOf("course-1:v1", "course-1:v2"),
            syncData.videos.videosCompleted.map { "${it.courseId}:${it.videoId}" })
        assertEquals(listOf("l1"), syncData.interactiveLesson.syncLesson.map { it.id })
        assertEquals("course-1", syncData.trainingDocuments.syncedDocuments.single().courseId)
        val sent = syncData.quizProgress.testResultRequests
        // Deleted test t2 is still sent among the results.
        assertEquals(listOf("t1", "t2"), sent.map { it.uuid })
        // 61000 end minus 1000 begin gives 60000.
        assertEquals(60000L, sent[0].totalTimeMillis)
        // an open test has no duration, a missing correct count is 0 and a missing session type is ""
        assertEquals(null, sent[1].totalTimeMillis)
        assertEquals(0, sent[1].correct)
        assertEquals("", sent[1].sessionType)
        // t2 is also listed separately as a deletion.
        assertEquals(listOf("t2"), syncData.deletedQuizProgress.testResultRequests.map { it.uuid })

        val adapter = moshi.adapter(SyncData::class.java)
        // A round trip through JSON must give back a payload equal to the one built.
        assertEquals(syncData, adapter.fromJson(adapter.toJson(syncData)))
    }

    @Test
    fun progressWithoutCourseIdIsRejected() {
        // Only the id key is removed; everything else in the JSON is unchanged.
        val broken = progressJson.replace("\"id\":\"course-1\",", "")
        val error = runCatching { moshi.adapter(CourseProgress::class.java).fromJson(broken) }.exceptionOrNull()
        // Missing course id surfaces as Moshi's JsonDataException, not as a null result.
        assertTrue(error is JsonDataException)
    }
}
