/*
 * Converts CompletedVideos to and from a JSON object with the string fields courseId and videoId.
 * Reading walks the object's names, ignores unknown ones, and needs both fields to be present and
 * non-null. Writing always emits both fields, in a fixed order.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompletedVideosJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompletedVideos>() {
    /**
     * The positions here, 0 for courseId and 1 for videoId, pick the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "courseId",
            "videoId",
        )
    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "courseId")

    override fun toString(): String = "GeneratedJsonAdapter(CompletedVideos)"

    override fun fromJson(reader: JsonReader): CompletedVideos {
        var courseId: String? = null
        var videoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, so that name and its value are
            // skipped and parsing goes on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    courseId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("courseId", "courseId", reader)

                1 ->
                    videoId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("videoId", "videoId", reader)
            }
        }
        // A field given twice keeps its last value; a missing one throws missingProperty only
        // after the object is closed.
        reader.endObject()
        return CompletedVideos(
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            videoId = videoId ?: throw Util.missingProperty("videoId", "videoId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CompletedVideos?,
    ) {
        // Null input is rejected here, so writing JSON null needs the adapter wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("videoId")
        stringAdapter.toJson(writer, value_.videoId)
        writer.endObject()
    }
}
