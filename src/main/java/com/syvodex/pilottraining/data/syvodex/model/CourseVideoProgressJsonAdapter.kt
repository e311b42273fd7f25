/*
 * Converts a CourseVideoProgress to and from a JSON object holding one required string-list
 * property, videoUUID. fromJson walks the object's names, hands the matching value to a Moshi
 * list-of-strings adapter and skips every other name; toJson writes that same single name back, so
 * its output reads back through fromJson.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseVideoProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseVideoProgress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "videoUUID")
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CourseVideoProgress").append(')') }
    public override fun fromJson(reader: JsonReader): CourseVideoProgress {
        var videoUUID: List<String>? = null
        reader.beginObject()
        // selectName returns 0 for the one name in options and -1 for any other; a repeated name
        // overwrites the earlier list.
        while(reader.hasNext()) when (reader.selectName(options)) {
            0 -> videoUUID =
                listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUUID", "",
                    reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A JSON null value throws unexpectedNull in the loop, while an absent name throws
        // missingProperty here, so neither case yields an empty list.
        return CourseVideoProgress(
            videoUUID = videoUUID ?: throw Util.missingProperty("videoUUID", "", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CourseVideoProgress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("")
        listOfStringAdapter.toJson(writer, value_.videoUUID)
        writer.endObject()
    }
}
