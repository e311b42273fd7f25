/*
 * Converts ClaimCodeStatus to and from JSON using Moshi's streaming API. Unlike the ClaimCode
 * adapter, nothing is required: fields default to null, a missing or null key never throws, and
 * unknown keys are skipped. Writing passes the three fields in a fixed order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimCodeStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimCodeStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message",
        "token")

    /**
     * The boxed Boolean type is requested so that a JSON null can be held instead of failing as a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    public override fun fromJson(reader: JsonReader): ClaimCodeStatus {
        var success: Boolean? = null
        var message: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier one, even with null.
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClaimCodeStatus(
            success = success,
            message = message,
            token = token
        )
    }

    /**
     * Null fields are handed to the writer as nulls. Whether those keys appear in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ClaimCodeStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity of 37 is 21 prefix characters, plus 15 for ClaimCodeStatus, plus one
     * parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ClaimCodeStatus").append(')')
    }
}
