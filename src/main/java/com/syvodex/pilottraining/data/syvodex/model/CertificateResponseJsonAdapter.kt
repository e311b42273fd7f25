/*
 * Reads and writes a CertificateResponse as a JSON object with eleven keys, matching each incoming
 * name against a fixed table and handing the value to a type-specific delegate adapter obtained
 * from Moshi. Parsing builds up local values, ignores unknown keys and constructs the response
 * only after the closing brace; every field except success may stay null. Writing emits all eleven
 * keys in the same table order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertificateResponse>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson; note that the JSON key "class" fills the classIdentity property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("class", "code",
      "entityCreateDate", "entityId", "jpgUrl", "message", "messageBody", "pdfUrl",
      "secondaryMessage", "success", "uuid")

  /**
   * A single nullable string delegate serves all eight string fields, for both reading and
   * writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "classIdentity")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "entityCreateDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "entityId")

  /**
   * Unlike the other delegates this one is typed non-null, because success is the one property the
   * response cannot be built without.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(CertificateResponse)"

  override fun fromJson(reader: JsonReader): CertificateResponse {
    reader.beginObject()
    var classIdentity: String? = null
    var code: String? = null
    var entityCreateDate: Long? = null
    var entityId: Int? = null
    var jpgUrl: String? = null
    var message: String? = null
    var messageBody: String? = null
    var pdfUrl: String? = null
    var secondaryMessage: String? = null
    var success: Boolean? = null
    var uuid: String? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // For example {"class":"A","success":true,"extra":1} selects 0, then 9, then -1 for the
      // unrecognised key.
      when (reader.selectName(options)) {
        0 -> classIdentity = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> entityCreateDate = nullableLongAdapter.fromJson(reader)
        3 -> entityId = nullableIntAdapter.fromJson(reader)
        4 -> jpgUrl = nullableStringAdapter.fromJson(reader)
        5 -> message = nullableStringAdapter.fromJson(reader)
        6 -> messageBody = nullableStringAdapter.fromJson(reader)
        7 -> pdfUrl = nullableStringAdapter.fromJson(reader)
        8 -> secondaryMessage = nullableStringAdapter.fromJson(reader)
        9 -> {
          success = booleanAdapter.fromJson(reader)
          // An explicit JSON null for success fails here rather than falling back to a default.
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        10 -> uuid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, even a nested object or array, must be consumed so
          // the reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body that never mentions success reaches this point with it still null and fails with a
    // missing-property error; every other absent key simply yields null.
    return CertificateResponse(
        classIdentity = classIdentity,
        code = code,
        entityCreateDate = entityCreateDate,
        entityId = entityId,
        jpgUrl = jpgUrl,
        message = message,
        messageBody = messageBody,
        pdfUrl = pdfUrl,
        secondaryMessage = secondaryMessage,
        success = success ?: throw Util.missingProperty("success", "success", reader),
        uuid = uuid
    )
  }

  override fun toJson(writer: JsonWriter, value_: CertificateResponse?) {
    // Null cannot be written by this adapter itself; callers needing that wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed straight to the nullable delegates, so whether they appear as JSON
    // nulls is up to the writer's null-serialization setting.
    writer.beginObject()
    writer.name("class")
    nullableStringAdapter.toJson(writer, value_.classIdentity)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("entityCreateDate")
    nullableLongAdapter.toJson(writer, value_.entityCreateDate)
    writer.name("entityId")
    nullableIntAdapter.toJson(writer, value_.entityId)
    writer.name("jpgUrl")
    nullableStringAdapter.toJson(writer, value_.jpgUrl)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("messageBody")
    nullableStringAdapter.toJson(writer, value_.messageBody)
    writer.name("pdfUrl")
    nullableStringAdapter.toJson(writer, value_.pdfUrl)
    writer.name("secondaryMessage")
    nullableStringAdapter.toJson(writer, value_.secondaryMessage)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
