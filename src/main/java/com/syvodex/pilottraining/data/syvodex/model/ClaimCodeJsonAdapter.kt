/*
 * Converts ClaimCode to and from JSON using Moshi's streaming reader and writer, with one shared
 * string adapter for all five fields. Reading stores each matched key in a local and skips unknown
 * keys. It builds the object only after the whole JSON object is consumed, and fails if any field
 * was absent or null. Writing emits all five keys in a fixed order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimCode>() {
    /**
     * The key order here fixes the indices that selectName returns below: code is 0 and id is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "qrUrl", "webFormUrl", "webClaimUrl",
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    public override fun fromJson(reader: JsonReader): ClaimCode {
        var code: String? = null
        var qrUrl: String? = null
        var webFormUrl: String? = null
        var webClaimUrl: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The string adapter yields null for a JSON null. That null is turned into a
                    // JsonDataException naming the field rather than stored.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                }
                1 -> {
                    qrUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrUrl",
                        "qrUrl", reader)
                }
                2 -> {
                    webFormUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webFormUrl",
                        "webFormUrl", reader)
                }
                3 -> {
                    webClaimUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webClaimUrl",
                        "webClaimUrl", reader)
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader lands on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws instead of
        // producing a partial ClaimCode.
        return ClaimCode(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            qrUrl = qrUrl ?: throw Util.missingProperty("qrUrl", "qrUrl", reader),
            webFormUrl = webFormUrl ?: throw Util.missingProperty("webFormUrl", "webFormUrl",
                reader),
            webClaimUrl = webClaimUrl ?: throw Util.missingProperty("webClaimUrl", "webClaimUrl",
                reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ClaimCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("qrUrl")
        stringAdapter.toJson(writer, value_.qrUrl)
        writer.name("webFormUrl")
        stringAdapter.toJson(writer, value_.webFormUrl)
        writer.name("webClaimUrl")
        stringAdapter.toJson(writer, value_.webClaimUrl)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length: 21 characters of prefix, 9 for ClaimCode and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ClaimCode").append(')')
    }
}
