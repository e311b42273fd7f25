/*
 * Converts QuizViewModel.StatefulQuestion to and from a four-key JSON object, each key handled by
 * an adapter built once from the Moshi instance. questionId and bookmarkSet are required, so a
 * JSON null or a missing key throws. answerId and correct stay null when absent or null. Unknown
 * keys are skipped, and a repeated key keeps its last value. toJson writes the keys in a fixed
 * order and refuses a null question.
 */
package com.syvodex.pilottraining.ui.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// -----------------------------
// StatefulQuestionJsonAdapter
// -----------------------------
internal class QuizViewModel_StatefulQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuizViewModel.StatefulQuestion>() {

  /**
   * Indices 0 to 3 here must line up with the when branches in fromJson; reordering one without
   * the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "questionId", "answerId", "correct", "bookmarkSet"
  )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "questionId")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "answerId")

  /**
   * javaObjectType requests the boxed Boolean, unlike the primitive Boolean class used for
   * bookmarkSet below.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "correct")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "bookmarkSet")

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("QuizViewModel.StatefulQuestion").append(')')
  }

  override fun fromJson(reader: JsonReader): QuizViewModel.StatefulQuestion {
    var questionId: String? = null
    var answerId: String? = null
    var correct: Boolean? = null
    var bookmarkSet: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "questionId",
          "questionId",
          reader
        )
        1 -> answerId = nullableStringAdapter.fromJson(reader)
        2 -> correct = nullableBooleanAdapter.fromJson(reader)
        3 -> bookmarkSet = booleanAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("bookmarkSet", "bookmarkSet", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName(); reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Required fields are checked only after the whole object is consumed; for example,
    // {"questionId":"q1"} reads fine but then throws missingProperty for bookmarkSet.
    return QuizViewModel.StatefulQuestion(
      questionId = questionId
        ?: throw Util.missingProperty("questionId", "questionId", reader),
      answerId = answerId,
      correct = correct,
      bookmarkSet = bookmarkSet
        ?: throw Util.missingProperty("bookmarkSet", "bookmarkSet", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuizViewModel.StatefulQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId"); stringAdapter.toJson(writer, value_.questionId)
    writer.name("answerId"); nullableStringAdapter.toJson(writer, value_.answerId)
    writer.name("correct"); nullableBooleanAdapter.toJson(writer, value_.correct)
    writer.name("bookmarkSet"); booleanAdapter.toJson(writer, value_.bookmarkSet)
    writer.endObject()
  }
}
