/*
 * Converts QuizProgress to and from a JSON object whose single key, testResultRequests, holds an
 * array. Each array element is handled by the TestResultRequest adapter that Moshi supplies for
 * the list type. This class only opens the object, finds the key and checks that it is present.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QuizProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuizProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("testResultRequests")

  /**
   * Built from the parameterized type List<TestResultRequest> so that Moshi resolves the element
   * adapter. The last argument is the property name used in error messages.
   */
  private val listOfTestResultRequestAdapter: JsonAdapter<List<TestResultRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TestResultRequest::class.java),
      emptySet(), "testResultRequest")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuizProgress").append(')') }

  public override fun fromJson(reader: JsonReader): QuizProgress {
    reader.beginObject()
    var testResultRequest: List<TestResultRequest>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array fails here at once, and an absent key fails after endObject. An empty array
        // is accepted and gives an empty list.
        0 -> testResultRequest = listOfTestResultRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("testResultRequest", "testResultRequests", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuizProgress(
        testResultRequest = testResultRequest ?: throw Util.missingProperty("testResultRequest",
        "testResultRequests", reader),
      )
  }

  public override fun toJson(writer: JsonWriter, value_: QuizProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testResultRequests")
    listOfTestResultRequestAdapter.toJson(writer, value_.testResultRequest)
    writer.endObject()
  }
}
