/*
 * Reads and writes SportyError as a JSON object holding a single "message" string, for use with
 * Moshi. fromJson checks each name in the object against a one-entry option table, keeps "message"
 * and skips everything else, then requires that the message was present and non-null. toJson
 * writes the same single field back.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportyErrorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SportyError>() {

    private val options: JsonReader.Options = JsonReader.Options
            .of("message")

    private val stringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): kotlin.String =
            StringBuilder(33).let {
                it.append(
                        "GeneratedJsonAdapter(SportyError)"
                )
                it.toString()
            }

    override fun fromJson(reader: JsonReader): SportyError {
        var message: kotlin.String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "message" and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                )

                -1 -> {
                    // Unknown fields are skipped, so {"message":"x","code":5} yields
                    // SportyError("x"). A repeated message key keeps the last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing message key throws through Util.missingProperty, while an explicit null was
        // already rejected by Util.unexpectedNull above.
        return SportyError(
                message = message ?: throw Util.missingProperty(
                        "message",
                        "message",
                        reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportyError?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(
                writer,
                value_.message
        )
        writer.endObject()
    }
}
