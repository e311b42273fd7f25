/*
 * Converts a SyncData payload to and from a JSON object with six required keys, each handled by a
 * nested adapter fetched from Moshi once, at construction. fromJson stores each field in a
 * nullable local as its key appears, in any order. It builds SyncData only after the object closes
 * and throws if any key was absent. toJson writes the six keys in a fixed order. The two quiz
 * progress fields share one adapter because they have the same type.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SyncDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SyncData>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is videos, through 5 for
   * deletedQuizProgress.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videos", "tests",
      "interactiveLesson", "trainingDocuments", "quizProgress", "deletedQuizProgress")

  private val videosAdapter: JsonAdapter<Videos> = moshi.adapter(Videos::class.java, emptySet(),
      "videos")

  private val testsAdapter: JsonAdapter<Tests> = moshi.adapter(Tests::class.java, emptySet(),
      "tests")

  private val syncedLessonAdapter: JsonAdapter<SyncedLesson> = moshi.adapter(SyncedLesson::class.java,
      emptySet(), "interactiveLesson")

  private val syncedTrainingDocumentsAdapter: JsonAdapter<SyncedTrainingDocuments> =
      moshi.adapter(SyncedTrainingDocuments::class.java, emptySet(), "trainingDocuments")

  /**
   * This adapter serves both quizProgress and deletedQuizProgress; the trailing name argument only
   * labels Moshi lookup errors.
   */
  private val quizProgressAdapter: JsonAdapter<QuizProgress> = moshi.adapter(QuizProgress::class.java,
      emptySet(), "quizProgress")

  /**
   * The capacity of 30 is 21 for the prefix, 8 for SyncData and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("SyncData").append(')') }

  public override fun fromJson(reader: JsonReader): SyncData {
    // Each local stays null until its key is read, which is how a missing key is detected after
    // the loop.
    var videos: Videos? = null
    var tests: Tests? = null
    var interactiveLesson: SyncedLesson? = null
    var trainingDocuments: SyncedTrainingDocuments? = null
    var quizProgress: QuizProgress? = null
    var deletedQuizProgress: QuizProgress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            videos = videosAdapter.fromJson(reader)
            if (videos == null) {
                throw Util.unexpectedNull("videos", "videos", reader)
            }
        }
        1 -> {
            tests = testsAdapter.fromJson(reader)
            if (tests == null) {
                throw Util.unexpectedNull("tests", "tests", reader)
            }
        }
        2 -> {
            interactiveLesson = syncedLessonAdapter.fromJson(reader)
            if (interactiveLesson == null) {
                throw Util.unexpectedNull("interactiveLesson", "interactiveLesson", reader)
            }
        }
        3 -> {
            trainingDocuments = syncedTrainingDocumentsAdapter.fromJson(reader)
            if (trainingDocuments == null) {
                throw Util.unexpectedNull("trainingDocuments", "trainingDocuments", reader)
            }
        }
        4 -> {
            quizProgress = quizProgressAdapter.fromJson(reader)
            if (quizProgress == null) {
                throw Util.unexpectedNull("quizProgress", "quizProgress", reader)
            }
        }
        5 -> {
            // deletedQuizProgress reuses the adapter from index 4, so it must have the same shape
            // as quizProgress.
            deletedQuizProgress = quizProgressAdapter.fromJson(reader)
            if (deletedQuizProgress == null) {
                throw Util.unexpectedNull("deletedQuizProgress", "deletedQuizProgress", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any unrecognized key is dropped together with its entire value, even when that value
          // is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null checks run in declaration order. When several keys are missing, the error names the
    // first one. For example, an object holding only tests fails on videos.
    return SyncData(
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
        tests = tests ?: throw Util.missingProperty("tests", "tests", reader),
        interactiveLesson = interactiveLesson ?: throw Util.missingProperty("interactiveLesson",
            "interactiveLesson", reader),
        trainingDocuments = trainingDocuments ?: throw Util.missingProperty("trainingDocuments",
            "trainingDocuments", reader),
        quizProgress = quizProgress ?: throw Util.missingProperty("quizProgress", "quizProgress",
            reader),
        deletedQuizProgress = deletedQuizProgress ?: throw Util.missingProperty("deletedQuizProgress",
            "deletedQuizProgress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SyncData?) {
    // Null is refused here; wrapping the adapter with nullSafe writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written, in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("videos")
    videosAdapter.toJson(writer, value.videos)
    writer.name("tests")
    testsAdapter.toJson(writer, value.tests)
    writer.name("interactiveLesson")
    syncedLessonAdapter.toJson(writer, value.interactiveLesson)
    writer.name("trainingDocuments")
    syncedTrainingDocumentsAdapter.toJson(writer, value.trainingDocuments)
    writer.name("quizProgress")
    quizProgressAdapter.toJson(writer, value.quizProgress)
    writer.name("deletedQuizProgress")
    quizProgressAdapter.toJson(writer, value.deletedQuizProgress)
    writer.endObject()
  }
}
