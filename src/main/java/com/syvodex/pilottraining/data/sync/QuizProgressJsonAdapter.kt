/*
 * Reads and writes a QuizProgress as a JSON object whose only key, testResultRequests, holds an
 * array of TestResultRequest. Element conversion goes to a list adapter that Moshi builds from the
 * parameterized List type. Each array entry is therefore handled by whatever adapter Moshi
 * resolves for TestResultRequest.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.TestResultRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QuizProgressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("testResultRequests")

  private val listOfTestResultRequestAdapter: JsonAdapter<List<TestResultRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TestResultRequest::class.java),
      emptySet(), "testResultRequests")

  /**
   * The capacity of 34 is the exact length: 21 for the prefix, 12 for QuizProgress and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuizProgress").append(')') }

  public override fun fromJson(reader: JsonReader): QuizProgress {
    var testResultRequests: List<TestResultRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for testResultRequests and -1 for any other key; for -1, both the
      // name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
            testResultRequests = listOfTestResultRequestAdapter.fromJson(reader)
            if (testResultRequests == null) {
                throw Util.unexpectedNull("testResultRequests", "testResultRequests", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted, but an absent key throws here.
    return QuizProgress(
        testResultRequests = testResultRequests ?: throw
        Util.missingProperty("testResultRequests", "testResultRequests", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuizProgress?) {
    // toJson does not accept null itself; callers that need to write null must use the nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testResultRequests")
    listOfTestResultRequestAdapter.toJson(writer, value.testResultRequests)
    writer.endObject()
  }
}
