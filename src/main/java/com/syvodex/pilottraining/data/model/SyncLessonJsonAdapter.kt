/*
 * Moshi adapter for SyncLesson as a JSON object of two strings, id and courseId. fromJson matches
 * names by their index in options and skips any other name together with its value. It throws if
 * either field is null, or still missing once the object ends. toJson writes id then courseId and
 * rejects a null value.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncLessonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncLesson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "courseId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SyncLesson").append(')') }

  override fun fromJson(reader: JsonReader): SyncLesson {
    var id: String? = null
    var courseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated names overwrite, so with two id entries the last one wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
            "courseId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SyncLesson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader)
    )
  }

  /**
   * Null is refused here; a nullable field needs the nullSafe wrapper that the message names.
   */
  override fun toJson(writer: JsonWriter, value_: SyncLesson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("courseId")
    stringAdapter.toJson(writer, value_.courseId)
    writer.endObject()
  }
}
