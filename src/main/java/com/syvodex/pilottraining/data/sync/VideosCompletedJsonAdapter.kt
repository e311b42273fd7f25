/*
 * Maps VideosCompleted to a JSON object with one required "videosCompleted" key holding an array
 * of strings, using a List<String> adapter looked up from Moshi when this adapter is built. Both
 * directions touch only that key: reading ignores any other and writing emits nothing else.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideosCompletedJsonAdapter(moshi: Moshi) : JsonAdapter<VideosCompleted>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videosCompleted")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "videosCompleted")

  /**
   * 37 = 21-character prefix + 15-character type name + 1 closing paren.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideosCompleted").append(')')
    }

  override fun fromJson(reader: JsonReader): VideosCompleted {
    var videosCompleted: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws at once; a later duplicate key replaces an earlier list.
        0 -> videosCompleted = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videosCompleted", "videosCompleted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideosCompleted(
        videosCompleted = videosCompleted ?: throw Util.missingProperty("videosCompleted",
            "videosCompleted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideosCompleted?) {
    // Null input throws here; callers wanting null written as JSON null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videosCompleted")
    listOfStringAdapter.toJson(writer, value_.videosCompleted)
    writer.endObject()
  }
}
