/*
 * Converts a StructuredHandbookNode to and from a JSON object, recursing through its children list
 * to cover a whole tree. One adapter per value type is built once in the constructor and reused by
 * every field of that type. fromJson collects keys in any order into nullable locals, then
 * requires every field except html. toJson writes the keys in a fixed order.
 */
package com.syvodex.pilottraining.data.structuredhandbook.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StructuredHandbookNodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StructuredHandbookNode>() {
  /**
   * The indices 0 to 7 returned by selectName follow this list and must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "labelLevel",
      "labelDescription", "courseFilters", "children", "html", "identifier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Shared by type, labelLevel, labelDescription and identifier; it rejects JSON null, which is
   * why those fields fail on null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "courseFilters")

  /**
   * The element type is StructuredHandbookNode, so Moshi decodes nested children recursively,
   * level by level.
   */
  private val mutableListOfStructuredHandbookNodeAdapter: JsonAdapter<MutableList<StructuredHandbookNode>>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      StructuredHandbookNode::class.java), emptySet(), "children")

  /**
   * Lets html be an explicit JSON null as well as absent; both cases leave it null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "html")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StructuredHandbookNode").append(')') }

  public override fun fromJson(reader: JsonReader): StructuredHandbookNode {
    var id: Int? = null
    var type: String? = null
    var labelLevel: String? = null
    var labelDescription: String? = null
    var courseFilters: List<String>? = null
    var children: MutableList<StructuredHandbookNode>? = null
    var html: String? = null
    var identifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with JSON null fails immediately, and a duplicate key overwrites the
          // value read earlier.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          labelLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelLevel",
              "labelLevel", reader)
        }
        3 -> {
          labelDescription = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("labelDescription", "labelDescription", reader)
        }
        4 -> {
          // An empty array is accepted; only null or a missing key fails.
          courseFilters = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("courseFilters", "courseFilters", reader)
        }
        5 -> {
          children = mutableListOfStructuredHandbookNodeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("children", "children", reader)
        }
        6 -> {
          html = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
              "identifier", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed so the loop stays aligned, e.g. an extra
          // "notes" object is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject; for example, JSON with every key but
    // identifier parses fully, then fails with a missing-property error naming identifier.
    return StructuredHandbookNode(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        labelLevel = labelLevel ?: throw Util.missingProperty("labelLevel", "labelLevel", reader),
        labelDescription = labelDescription ?: throw Util.missingProperty("labelDescription",
            "labelDescription", reader),
        courseFilters = courseFilters ?: throw Util.missingProperty("courseFilters", "courseFilters",
            reader),
        children = children ?: throw Util.missingProperty("children", "children", reader),
        html = html,
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StructuredHandbookNode?) {
    // Null is rejected instead of written; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("labelLevel")
    stringAdapter.toJson(writer, value.labelLevel)
    writer.name("labelDescription")
    stringAdapter.toJson(writer, value.labelDescription)
    writer.name("courseFilters")
    listOfStringAdapter.toJson(writer, value.courseFilters)
    writer.name("children")
    mutableListOfStructuredHandbookNodeAdapter.toJson(writer, value.children)
    // html goes through the nullable adapter, so a null html reaches the writer as a null value
    // rather than throwing.
    writer.name("html")
    nullableStringAdapter.toJson(writer, value.html)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.endObject()
  }
}
