/*
 * Reads and writes QuizProgressQuestion as a JSON object whose keys are answer_uuid, class,
 * marked, question_number and question_uuid. fromJson stores each key in a nullable local and
 * skips unknown ones. After endObject it checks that marked, question_number and question_uuid
 * were present. answer_uuid and class may be absent or null, and then they stay null. toJson
 * passes all five fields to the writer in a fixed order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuizProgressQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuizProgressQuestion>() {
  /**
   * The positions 0 to 4 in this list match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer_uuid", "class", "marked",
      "question_number", "question_uuid")

  /**
   * This adapter is shared by answer_uuid and class. It passes a JSON null through as a Kotlin
   * null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "answerUUID")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "marked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionUUID")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QuizProgressQuestion").append(')') }

  public override fun fromJson(reader: JsonReader): QuizProgressQuestion {
    reader.beginObject()
    var answerUUID: String? = null
    var _class: String? = null
    var marked: Boolean? = null
    var questionNumber: Int? = null
    var questionUUID: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no elvis here, so a JSON null and a missing key both leave answerUUID null. The
        // two cases cannot be told apart afterwards.
        0 -> answerUUID = nullableStringAdapter.fromJson(reader)
        1 -> _class = nullableStringAdapter.fromJson(reader)
        // marked has no default value. A null value fails while reading, and an object without the
        // key fails after endObject.
        2 -> marked = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("marked", "marked", reader)
        3 -> questionNumber = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("questionNumber", "question_number", reader)
        4 -> questionUUID = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("questionUUID", "question_uuid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuizProgressQuestion(
        answerUUID = answerUUID,
        _class = _class,
        marked = marked ?: throw Util.missingProperty("marked", "marked", reader),
        questionNumber = questionNumber ?: throw Util.missingProperty("questionNumber",
        "question_number", reader),
        questionUUID = questionUUID ?: throw Util.missingProperty("questionUUID",
        "question_uuid", reader),
      )
  }

  public override fun toJson(writer: JsonWriter, value_: QuizProgressQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer_uuid")
    nullableStringAdapter.toJson(writer, value_.answerUUID)
    writer.name("class")
    nullableStringAdapter.toJson(writer, value_._class)
    writer.name("marked")
    booleanAdapter.toJson(writer, value_.marked)
    writer.name("question_number")
    intAdapter.toJson(writer, value_.questionNumber)
    writer.name("question_uuid")
    stringAdapter.toJson(writer, value_.questionUUID)
    writer.endObject()
  }
}
