/*
 * Converts a StructuredHandbook to and from a JSON object whose keys "/title-14" and "/title-49"
 * each hold one StructuredHandbookNode. Both keys are read and written through one shared node
 * adapter. fromJson accepts the keys in any order and skips unknown ones. It builds the object
 * only after the closing brace.
 */
package com.syvodex.pilottraining.data.structuredhandbook.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StructuredHandbookJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StructuredHandbook>() {
  /**
   * Order matters: selectName returns the index in this list, so 0 maps to book1 and 1 to book2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("/title-14",
      "/title-49")

  private val structuredHandbookNodeAdapter: JsonAdapter<StructuredHandbookNode> =
      moshi.adapter(StructuredHandbookNode::class.java, emptySet(), "book1")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StructuredHandbook").append(')') }

  public override fun fromJson(reader: JsonReader): StructuredHandbook {
    var book1: StructuredHandbookNode? = null
    var book2: StructuredHandbookNode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null fails here rather than later, and a repeated key simply
          // overwrites the earlier value.
          book1 = structuredHandbookNodeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("book1", "/title-14", reader)
        }
        1 -> {
          book2 = structuredHandbookNodeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("book2", "/title-49", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; a key never seen leaves its variable null
    // and fails with a missing-property error.
    return StructuredHandbook(
        book1 = book1 ?: throw Util.missingProperty("book1", "/title-14", reader),
        book2 = book2 ?: throw Util.missingProperty("book2", "/title-49", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StructuredHandbook?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("/title-14")
    structuredHandbookNodeAdapter.toJson(writer, value.book1)
    writer.name("/title-49")
    structuredHandbookNodeAdapter.toJson(writer, value.book2)
    writer.endObject()
  }
}
