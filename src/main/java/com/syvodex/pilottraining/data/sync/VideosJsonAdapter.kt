/*
 * Converts Videos to and from a JSON object with a required "videosCompleted" array whose items go
 * through a Moshi adapter for CompletedVideos. It uses the same JSON key as
 * VideosCompletedJsonAdapter but decodes the items as CompletedVideos rather than strings. Unknown
 * keys are skipped, and a null or missing array fails the read.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideosJsonAdapter(moshi: Moshi) : JsonAdapter<Videos>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videosCompleted")

  private val listOfCompletedVideosAdapter: JsonAdapter<List<CompletedVideos>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompletedVideos::class.java),
          emptySet(), "videosCompleted")

  /**
   * 28 = 21-character prefix + 6-character "Videos" + closing paren.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Videos").append(')')
    }

  override fun fromJson(reader: JsonReader): Videos {
    var videosCompleted: List<CompletedVideos>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videosCompleted = listOfCompletedVideosAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videosCompleted", "videosCompleted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before building the result; a missing key then throws through
    // missingProperty.
    reader.endObject()
    return Videos(
        videosCompleted = videosCompleted ?: throw Util.missingProperty("videosCompleted",
            "videosCompleted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Videos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key is written even for an empty list, so fromJson reading this output never reports it
    // missing.
    writer.beginObject()
    writer.name("videosCompleted")
    listOfCompletedVideosAdapter.toJson(writer, value_.videosCompleted)
    writer.endObject()
  }
}
