/*
 * Reads and writes a Credential as a JSON object with two required string members, username and
 * password. fromJson matches names against options by index and decodes both through one shared
 * Moshi String adapter built once in the constructor; toJson emits them in the same order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credential>() {
    /**
     * Each name's index is its branch in fromJson: 0 is username and 1 is password, so reordering
     * this list means changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "username")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Credential").append(')') }

    public override fun fromJson(reader: JsonReader): Credential {
        var username: String? = null
        var password: String? = null
        reader.beginObject()
        // Unknown names are skipped together with their values, and a duplicate name keeps the
        // last value read.
        while(reader.hasNext()) when (reader.selectName(options)) {
            0 -> username =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
                    reader)
            1 -> password =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                    reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Both fields must appear with non-null values; for example {"username":"a"} gets through
        // the loop but throws missingProperty for password here.
        return Credential(
            username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Credential?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
