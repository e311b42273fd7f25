/*
 * Converts CourseResources to and from JSON with Moshi. It reads the single courses key through a
 * list adapter, which passes each element to the adapter Moshi resolves for CourseResource, and it
 * skips all other keys.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseResourcesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseResources>() {
  private val options: JsonReader.Options = JsonReader.Options.of("courses")

  /**
   * Types.newParameterizedType builds the List<CourseResource> type at runtime so that Moshi
   * selects a collection adapter for it.
   */
  private val listOfCourseResourceAdapter: JsonAdapter<List<CourseResource>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseResource::class.java),
      emptySet(), "courses")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CourseResources").append(')')
  }

  override fun fromJson(reader: JsonReader): CourseResources {
    reader.beginObject()
    var courses: List<CourseResource>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> courses = listOfCourseResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "courses", "courses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a courses key throws missingProperty, while an empty array is accepted and
    // yields an empty list.
    return CourseResources(
        courses = courses ?: throw Util.missingProperty("courses", "courses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseResources?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courses")
    listOfCourseResourceAdapter.toJson(writer, value_.courses)
    writer.endObject()
  }
}
