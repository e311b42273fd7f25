/*
 * Parses and writes ClaimClaimCode objects by matching four key names and passing each value to a
 * nullable Boolean or String delegate from Moshi. Because every property is nullable, parsing
 * never fails on missing keys or JSON nulls, and unknown keys are skipped. Writing emits all four
 * keys in the same order as the name table.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimClaimCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClaimClaimCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "secondaryMessage")

  /**
   * The boxed Boolean type is requested so that a JSON null or absent success reads as null
   * instead of an error.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(ClaimClaimCode)"

  override fun fromJson(reader: JsonReader): ClaimClaimCode {
    reader.beginObject()
    var success: Boolean? = null
    var message: String? = null
    var code: String? = null
    var secondaryMessage: String? = null
    // With duplicate keys the last occurrence wins, since each branch simply reassigns its
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example {"code":"X1","foo":2} selects 2 then -1, giving code "X1" and the other
        // three fields null.
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        3 -> secondaryMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared is passed as null; there is no required-field check here, unlike
    // success in CertificateResponseJsonAdapter.
    return ClaimClaimCode(
        success = success,
        message = message,
        code = code,
        secondaryMessage = secondaryMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClaimClaimCode?) {
    // A null value throws; callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go to the nullable delegates, so whether they appear as JSON nulls depends
    // on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("secondaryMessage")
    nullableStringAdapter.toJson(writer, value_.secondaryMessage)
    writer.endObject()
  }
}
