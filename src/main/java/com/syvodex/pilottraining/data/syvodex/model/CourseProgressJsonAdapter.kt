/*
 * Reads and writes CourseProgress as a JSON object through Moshi, handing lists, strings and
 * Certificates to adapters obtained once at construction. fromJson matches each key against a
 * fixed Options table and keeps the value in a local. It skips unknown keys and checks after the
 * object closes that all eight fields were present. An explicit JSON null fails at once with an
 * unexpected-null error, and an absent key fails with a missing-property error. toJson writes the
 * eight keys in a fixed order and rejects a null value.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseProgress>() {
  /**
   * Positions here must match the when branches in fromJson, from 0 for videosWatched to 7 for
   * certificates. Reordering one without the other routes values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videosWatched", "tests",
      "interactiveLessonsCompleted", "quizzesTaken", "documentsRead", "id", "deletedTests",
      "certificates")

  /**
   * This one adapter serves all five List<String> fields, although it is created under the
   * videosWatched name.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "videosWatched")

  private val listOfTestAdapter: JsonAdapter<List<Test>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Test::class.java), emptySet(),
      "tests")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val certificatesAdapter: JsonAdapter<Certificates> =
      moshi.adapter(Certificates::class.java, emptySet(), "certificates")

  /**
   * 36 only sizes the builder; the result reads GeneratedJsonAdapter(CourseProgress).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CourseProgress").append(')')
  }

  override fun fromJson(reader: JsonReader): CourseProgress {
    // Each local stays null until its key is read, which lets the final check tell a missing key
    // from a present one. A repeated key overwrites the earlier value.
    var videosWatched: List<String>? = null
    var tests: List<Test>? = null
    var interactiveLessonCompleted: List<String>? = null
    var quizzesTaken: List<String>? = null
    var documentsRead: List<String>? = null
    var id: String? = null
    var deletedQuizzes: List<String>? = null
    var certificates: Certificates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> videosWatched = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videosWatched", "videosWatched", reader)
        1 -> tests = listOfTestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tests",
            "tests", reader)
        2 -> interactiveLessonCompleted = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("interactiveLessonCompleted", "interactiveLessonsCompleted",
                reader)
        3 -> quizzesTaken = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quizzesTaken", "quizzesTaken", reader)
          4 -> documentsRead  = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("documentsRead", "documentsRead", reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> deletedQuizzes = listOfStringAdapter.fromJson(reader) ?: throw
            // The error names both the Kotlin property and its JSON key, which differ for this
            // field.
            Util.unexpectedNull("deletedQuizzes", "deletedTests", reader)
        7 -> certificates = certificatesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("certificates", "certificates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its value leaves the reader at the next key, so extra
          // server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in field order, so when several keys are missing only the first one,
    // videosWatched before tests and so on, is reported.
    return CourseProgress(
        videosWatched = videosWatched ?: throw Util.missingProperty("videosWatched",
            "videosWatched", reader),
        tests = tests ?: throw Util.missingProperty("tests", "tests", reader),
        interactiveLessonCompleted = interactiveLessonCompleted ?: throw
            Util.missingProperty("interactiveLessonCompleted", "interactiveLessonsCompleted",
                reader),
        quizzesTaken = quizzesTaken ?: throw Util.missingProperty("quizzesTaken", "quizzesTaken",
            reader),
        documentsRead = documentsRead ?: throw Util.missingProperty(  "documentsRead",  "documentsRead",
          reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        deletedQuizzes = deletedQuizzes ?: throw Util.missingProperty("deletedQuizzes",
            "deletedTests", reader),
        certificates = certificates ?: throw Util.missingProperty("certificates",
            "certificates", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseProgress?) {
    // Throwing keeps this adapter non-nullable; a nullSafe wrapper writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videosWatched")
    listOfStringAdapter.toJson(writer, value_.videosWatched)
    writer.name("tests")
    listOfTestAdapter.toJson(writer, value_.tests)
    writer.name("interactiveLessonsCompleted")
    listOfStringAdapter.toJson(writer, value_.interactiveLessonCompleted)
    writer.name("quizzesTaken")
    listOfStringAdapter.toJson(writer, value_.quizzesTaken)
    writer.name("documentsRead")
    listOfStringAdapter.toJson(writer, value_.documentsRead)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // deletedQuizzes is written under deletedTests, the same key fromJson reads, so a write
    // followed by a read keeps the field.
    writer.name("deletedTests")
    listOfStringAdapter.toJson(writer, value_.deletedQuizzes)
    writer.name("certificates")
    certificatesAdapter.toJson(writer, value_.certificates)
    writer.endObject()
  }
}
