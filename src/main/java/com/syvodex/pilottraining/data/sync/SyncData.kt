/*
 * Groups the synced videos, tests, lesson, training documents, and both current and deleted quiz
 * progress into one payload.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncData(
  val videos: Videos,
  val tests: Tests,
  val interactiveLesson: SyncedLesson,
  val trainingDocuments: SyncedTrainingDocuments,
  val quizProgress: QuizProgress,
  val deletedQuizProgress: QuizProgress,
)
