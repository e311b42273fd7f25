/*
 * Converts a Resource to and from a JSON object with Moshi, where all six properties are lists of
 * strings handled by one shared list adapter. fromJson matches each key against a fixed options
 * table and keeps the last list seen for each key. It skips unknown keys and builds the Resource
 * only after the object is closed and all six keys were found. toJson writes the same six keys in
 * a fixed order.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Resource>() {
  /**
   * The order of these names sets the index that selectName returns in fromJson, so 0 is pdfs and
   * 5 is previewable; reordering them means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pdfs", "title",
      "tableOfContents", "thumbnails", "resourceType", "previewable")

  /**
   * One adapter serves all six properties because every one of them is a List<String>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pdfs")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Resource").append(')')
    }

  override fun fromJson(reader: JsonReader): Resource {
    var pdfs: List<String>? = null
    var title: List<String>? = null
    var tableOfContents: List<String>? = null
    var thumbnails: List<String>? = null
    var resourceType: List<String>? = null
    var previewable: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value, and an explicit JSON null for any
      // known key throws instead of leaving the property unset.
      when (reader.selectName(options)) {
        0 -> pdfs = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdfs",
            "pdfs", reader)
        1 -> title = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> tableOfContents = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tableOfContents", "tableOfContents", reader)
        3 -> thumbnails = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thumbnails", "thumbnails", reader)
        4 -> resourceType = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resourceType", "resourceType", reader)
        5 -> previewable = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("previewable", "previewable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required: a key that never appeared leaves its local null, and
    // missingProperty throws. For example, an object holding only pdfs and title fails at
    // tableOfContents, because the checks run in argument order.
    return Resource(
        pdfs = pdfs ?: throw Util.missingProperty("pdfs", "pdfs", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        tableOfContents = tableOfContents ?: throw Util.missingProperty("tableOfContents",
            "tableOfContents", reader),
        thumbnails = thumbnails ?: throw Util.missingProperty("thumbnails", "thumbnails", reader),
        resourceType = resourceType ?: throw Util.missingProperty("resourceType", "resourceType",
            reader),
        previewable = previewable ?: throw Util.missingProperty("previewable", "previewable",
            reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: Resource?) {
    // A null Resource cannot be written here; wrapping the adapter with nullSafe() makes it emit
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pdfs")
    listOfStringAdapter.toJson(writer, value_.pdfs)
    writer.name("title")
    listOfStringAdapter.toJson(writer, value_.title)
    writer.name("tableOfContents")
    listOfStringAdapter.toJson(writer, value_.tableOfContents)
    writer.name("thumbnails")
    listOfStringAdapter.toJson(writer, value_.thumbnails)
    writer.name("resourceType")
    listOfStringAdapter.toJson(writer, value_.resourceType)
    writer.name("previewable")
    listOfStringAdapter.toJson(writer, value_.previewable)
    writer.endObject()
  }
}
