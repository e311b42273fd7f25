/*
 * Reads and writes SyncedLesson as a JSON object whose single key holds a lesson list, and hands
 * the list itself to an adapter obtained from Moshi.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.SyncLesson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SyncedLessonJsonAdapter(moshi: Moshi) : JsonAdapter<SyncedLesson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("syncLesson")

  private val listOfSyncLessonAdapter: JsonAdapter<List<SyncLesson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SyncLesson::class.java),
      emptySet(), "syncLesson")

  override fun toString(): String = "GeneratedJsonAdapter(SyncedLesson)"

  override fun fromJson(reader: JsonReader): SyncedLesson? {
    reader.beginObject()
    var syncLesson: List<SyncLesson>? = null
    while (reader.hasNext()) {
      // selectName returns 0 for the one known key and -1 for any other name. If the key appears
      // more than once, the last value wins.
      when (reader.selectName(options)) {
        0 -> syncLesson = listOfSyncLessonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("syncLesson", "syncLesson", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A list that is present but null fails at the read above, while an absent key fails here, so
    // a parsed SyncedLesson always has a list.
    return SyncedLesson(
        syncLesson = syncLesson ?: throw Util.missingProperty("syncLesson", "syncLesson", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncedLesson?) {
    // Null values are rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("syncLesson")
    listOfSyncLessonAdapter.toJson(writer, value_.syncLesson)
    writer.endObject()
  }
}
