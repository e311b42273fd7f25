/*
 * Converts DocumentsCompleted to and from a JSON object whose single field, documentsRead, is an
 * array of strings. Reading skips unknown names and throws when documentsRead is absent or null.
 * Writing emits only that field.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DocumentsCompletedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentsCompleted>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "documentsRead",
        )
    /**
     * The parameterized List<String> type makes Moshi give an adapter for a list of strings rather
     * than for a raw list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "documentsRead",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DocumentsCompleted)"

    override fun fromJson(reader: JsonReader): DocumentsCompleted {
        var documentsRead: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is documentsRead, and -1 marks any other name, whose name and value are
            // skipped so that extra fields don't fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null array is rejected here, while an empty array gives an empty list.
                0 ->
                    documentsRead =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "documentsRead",
                                "documentsRead",
                                reader,
                            )
            }
        }
        // The missing-field check runs only after the object closes, so {"other":1} is consumed
        // fully and then throws missingProperty.
        reader.endObject()
        return DocumentsCompleted(
            documentsRead =
                documentsRead ?: throw Util.missingProperty(
                    "documentsRead",
                    "documentsRead",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DocumentsCompleted?,
    ) {
        // Null input throws, so the adapter must be wrapped with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentsRead")
        listOfStringAdapter.toJson(writer, value_.documentsRead)
        writer.endObject()
    }
}
