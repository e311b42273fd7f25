/*
 * Converts CourseResource to and from JSON with Moshi. Parsing walks the object's keys once and
 * hands each value to a per-type delegate adapter fetched at construction. The object is built
 * only after the closing brace, so every key must have appeared with a non-null value. Writing
 * emits all six keys through the same delegates.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseResource>() {
  /**
   * Key positions here are the indexes selectName returns, and the when branches in fromJson
   * depend on this order, so reordering the list alone would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webAppId", "purchaseUrl",
      "resources", "helpGuide", "handbooks", "previewableRange")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "webAppId")

  private val resourceAdapter: JsonAdapter<Resource> = moshi.adapter(Resource::class.java,
      emptySet(), "resource")

  private val handbookAdapter: JsonAdapter<Handbook> = moshi.adapter(Handbook::class.java,
      emptySet(), "handbooks")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "previewableRange")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CourseResource").append(')')
  }

  /**
   * Each value is held in a nullable local until the whole object is read, so keys may arrive in
   * any order, and a repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): CourseResource {
    reader.beginObject()
    var webAppId: String? = null
    var purchaseUrl: String? = null
    var resource: Resource? = null
    var helpGuide: String? = null
    var handbooks: Handbook? = null
    var previewableRange: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key throws at once, naming both the Kotlin property
        // and the JSON key.
        0 -> webAppId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webAppId",
            "webAppId", reader)
        1 -> purchaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseUrl",
            "purchaseUrl", reader)
        2 -> resource = resourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
            "resources", reader)
        3 -> helpGuide = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("helpGuide",
            "helpGuide", reader)
        4 -> handbooks = handbookAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handbooks",
            "handbooks", reader)
        5 -> previewableRange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "previewableRange", "previewableRange", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input throws missingProperty here, with both names given because
    // they can differ: the property resource comes from the JSON key resources.
    return CourseResource(
        webAppId = webAppId ?: throw Util.missingProperty("webAppId", "webAppId", reader),
        purchaseUrl = purchaseUrl ?: throw Util.missingProperty("purchaseUrl", "purchaseUrl",
            reader),
        resource = resource ?: throw Util.missingProperty("resource", "resources", reader),
        helpGuide = helpGuide ?: throw Util.missingProperty("helpGuide", "helpGuide", reader),
        handbooks = handbooks ?: throw Util.missingProperty("handbooks", "handbooks", reader),
        previewableRange = previewableRange ?: throw Util.missingProperty("previewableRange",
            "previewableRange", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written every time, in the same order as the option list.
    writer.beginObject()
    writer.name("webAppId")
    stringAdapter.toJson(writer, value_.webAppId)
    writer.name("purchaseUrl")
    stringAdapter.toJson(writer, value_.purchaseUrl)
    writer.name("resources")
    resourceAdapter.toJson(writer, value_.resource)
    writer.name("helpGuide")
    stringAdapter.toJson(writer, value_.helpGuide)
    writer.name("handbooks")
    handbookAdapter.toJson(writer, value_.handbooks)
    writer.name("previewableRange")
    intAdapter.toJson(writer, value_.previewableRange)
    writer.endObject()
  }
}
