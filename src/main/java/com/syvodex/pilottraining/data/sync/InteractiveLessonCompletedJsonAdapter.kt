/*
 * Converts an InteractiveLessonCompleted to and from a JSON object with one key that holds a list
 * of strings. The list adapter is fetched from Moshi once, at construction, and is reused for both
 * reading and writing. Reading accepts the key at any position and ignores unknown keys. Writing
 * always emits exactly that one key.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InteractiveLessonCompletedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InteractiveLessonCompleted>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interactiveLessonsCompleted")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "interactiveLessonsCompleted")

  /**
   * The capacity of 48 is the exact length: 21 characters for the prefix, 26 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InteractiveLessonCompleted").append(')') }

  public override fun fromJson(reader: JsonReader): InteractiveLessonCompleted {
    var interactiveLessonsCompleted: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            interactiveLessonsCompleted = listOfStringAdapter.fromJson(reader)
            // An explicit JSON null throws here rather than being stored, so a key that is present
            // but null is rejected. If the key repeats, the last value wins.
            if (interactiveLessonsCompleted == null) {
                throw Util.unexpectedNull("interactiveLessonsCompleted",
                    "interactiveLessonsCompleted", reader)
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
    // Reaching this point without ever seeing the key throws a missing-property error, so an empty
    // object is rejected.
    return InteractiveLessonCompleted(
        interactiveLessonsCompleted = interactiveLessonsCompleted ?: throw
        Util.missingProperty("interactiveLessonsCompleted", "interactiveLessonsCompleted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InteractiveLessonCompleted?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interactiveLessonsCompleted")
    listOfStringAdapter.toJson(writer, value.interactiveLessonsCompleted)
    writer.endObject()
  }
}
