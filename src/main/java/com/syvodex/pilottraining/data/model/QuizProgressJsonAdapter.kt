/*
 * Converts a QuizProgress to and from a JSON object holding a single "testResultRequest" key,
 * delegating the nested value to a TestResultRequest adapter taken from the Moshi instance at
 * construction. fromJson skips unknown names and fails if the key is absent or null. toJson
 * rejects a null QuizProgress and always writes that one key.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// -----------------------------
// QuizProgressJsonAdapter
// -----------------------------
internal class QuizProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuizProgress>() {

  /**
   * selectName returns 0 for "testResultRequest" and -1 for any other name, matching the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testResultRequest")

  private val testResultRequestAdapter: JsonAdapter<TestResultRequest> =
    moshi.adapter(TestResultRequest::class.java, emptySet(), "testResultRequest")

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("QuizProgress").append(')')
  }

  override fun fromJson(reader: JsonReader): QuizProgress {
    var trr: TestResultRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          trr = testResultRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "testResultRequest",
            "testResultRequest",
            reader
          )
        }
        -1 -> {
          reader.skipName(); reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key repeats, the later value overwrites the earlier one; this check only fires when
    // the key never appeared.
    if (trr == null) throw Util.missingProperty("testResultRequest", "testResultRequest", reader)
    return QuizProgress(trr)
  }

  override fun toJson(writer: JsonWriter, value_: QuizProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testResultRequest")
    testResultRequestAdapter.toJson(writer, value_.testResultRequest)
    writer.endObject()
  }
}
