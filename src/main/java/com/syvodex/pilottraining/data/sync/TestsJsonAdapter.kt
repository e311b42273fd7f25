/*
 * Reads and writes Tests as a JSON object whose only required key, "testResultRequests", carries
 * an array of Test values decoded by a list adapter obtained from Moshi once. fromJson walks the
 * object's keys, keeps the list, drops unknown keys and fails if the list is null or absent;
 * toJson refuses a null Tests.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.syvodex.model.Test
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TestsJsonAdapter(moshi: Moshi) : JsonAdapter<Tests>() {
  private val options: JsonReader.Options = JsonReader.Options.of("testResultRequests")

  private val listOfTestAdapter: JsonAdapter<List<Test>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Test::class.java), emptySet(),
          "testResultRequests")

  /**
   * 27 = 21-character prefix + 5-character "Tests" + closing paren.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Tests").append(')')
    }

  override fun fromJson(reader: JsonReader): Tests {
    var testResultRequests: List<Test>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> testResultRequests = listOfTestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testResultRequests", "testResultRequests", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the unknown key's value unread; skipValue consumes it so the
          // next hasNext sees a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tests(
        testResultRequests = testResultRequests ?: throw
            Util.missingProperty("testResultRequests", "testResultRequests", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tests?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testResultRequests")
    listOfTestAdapter.toJson(writer, value_.testResultRequests)
    writer.endObject()
  }
}
