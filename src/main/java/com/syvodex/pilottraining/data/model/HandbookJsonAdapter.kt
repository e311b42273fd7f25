/*
 * Converts Handbook to and from a JSON object with the keys pdfs, titles and thumbnails, all
 * serialized by one shared list-of-strings adapter. Reading gathers each list into a local, skips
 * unknown keys and builds Handbook only once the object closes. It throws if any key is absent or
 * null. Writing emits the three keys in a fixed order and rejects a null Handbook.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Handbook].
 */
class HandbookJsonAdapter(moshi: Moshi) : JsonAdapter<Handbook>() {

    /**
     * selectName returns the position of a key in this list, so the 0, 1 and 2 branches in
     * fromJson must stay in this order.
     */
    private val options = JsonReader.Options.of("pdfs", "titles", "thumbnails")
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pdfs")


    override fun toJson(writer: JsonWriter, value_: Handbook?) {
        if (value_ == null) {
            // A null Handbook cannot be written directly; wrapping the adapter with nullSafe lets
            // a JSON null be written instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pdfs")
        listOfStringAdapter.toJson(writer, value_.pdfs)
        writer.name("titles")
        listOfStringAdapter.toJson(writer, value_.title)
        writer.name("thumbnails")
        listOfStringAdapter.toJson(writer, value_.thumbnails)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Handbook? {
        var pdfs: List<String>? = null
        var titles: List<String>? = null
        var thumbnails: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pdfs = listOfStringAdapter.fromJson(reader)
                    pdfs ?: throw Util.unexpectedNull("pdfs", "pdfs", reader)
                }
                1 -> {
                    titles = listOfStringAdapter.fromJson(reader)
                    // The error names the Kotlin property title together with the JSON key titles,
                    // because the two differ.
                    titles ?: throw Util.unexpectedNull("title", "titles", reader)
                }
                2 -> {
                    thumbnails = listOfStringAdapter.fromJson(reader)
                    thumbnails ?: throw Util.unexpectedNull("thumbnails", "thumbnails", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value discards an unknown key with its whole
                    // value, even a nested one.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen throws missingProperty here.
        return Handbook(
                pdfs = pdfs ?: throw Util.missingProperty("pdfs", "pdfs", reader),
                title = titles ?: throw Util.missingProperty("title", "titles", reader),
                thumbnails = thumbnails ?: throw Util.missingProperty("thumbnails", "thumbnails", reader)
        )
    }

    override fun toString(): String {
        return StringBuilder(30)
                .append("GeneratedJsonAdapter(").append("Handbook").append(')')
                .toString()
    }
}
