/*
 * Reads and writes UserCategory as a JSON object with the keys uuid, title, checked and questions.
 * fromJson puts each matched field into a nullable local and builds the object only after the
 * loop, so key order does not matter. toJson writes the fields in a fixed order.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<UserCategory>() {

  /**
   * Each name's position in this list is the index selectName returns in fromJson, so reordering
   * it breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "checked",
      "questions")

  /**
   * Fields of the same type share one adapter; the last argument only names a field for error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "checked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questions")

  override fun toString(): String {
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("UserCategory").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): UserCategory {
    reader.beginObject()
    var uuid: String? = null
    var title: String? = null
    var checked: Boolean? = null
    var questions: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once instead of being treated as absent.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
            "checked", reader)
        3 -> questions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
            "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws here, while a duplicate key just overwrites the earlier
    // value.
    return UserCategory(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserCategory?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.name("questions")
    intAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
