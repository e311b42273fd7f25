/*
 * Converts SyvodexUser objects to and from JSON objects with Moshi. Reading walks the object's
 * keys once and matches each against a fixed name list. It fills local variables through one
 * adapter for the required string and one for the nullable strings. The object is built only after
 * the closing brace is consumed. Writing emits all four keys in a fixed order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class SyvodexUser(
 *     @Json(name = "email") val email: String,
 *     @Json(name = "firstName") val firstName: String?,
 *     @Json(name = "lastName") val lastName: String?,
 *     @Json(name = "school") val school: String?,
 * ) {
 * }
 * ```
 */
public class SyvodexUserJsonAdapter(moshi: Moshi) : JsonAdapter<SyvodexUser>() {
    /**
     * The index of each name is the branch number in fromJson, so reordering this list means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
  "email",
  "firstName",
  "lastName",
  "school"
)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
  String::class.java,
  emptySet(),
  "email"
)


    /**
     * Shared by firstName, lastName and school; the last argument only labels the field in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
  String::class.java,
  emptySet(),
  "firstName"
)

    public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SyvodexUser").append(')')
    }

    public override fun fromJson(reader: JsonReader): SyvodexUser {
      reader.beginObject()
      var email: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var school: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A JSON null for email fails here at once, while a missing email key is caught only
          // after the loop.
          0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          1 -> firstName = nullableStringAdapter.fromJson(reader)
          2 -> lastName = nullableStringAdapter.fromJson(reader)
          3 -> school = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"email":"a@b","x":1} gives a user with null names and school, because the
      // unknown key x was skipped.
      return SyvodexUser(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName,
        lastName = lastName,
        school = school,
      )
    }

    public override fun toJson(writer: JsonWriter, value_: SyvodexUser?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("email")
      stringAdapter.toJson(writer, value_.email)
      writer.name("firstName")
      nullableStringAdapter.toJson(writer, value_.firstName)
      writer.name("lastName")
      nullableStringAdapter.toJson(writer, value_.lastName)
      writer.name("school")
      nullableStringAdapter.toJson(writer, value_.school)
      writer.endObject()
    }
}
