/*
 * Converts between JSON objects and Questions using Moshi. fromJson accepts names in any order,
 * matches each one against options by index and hands its value to a per-type adapter; unknown
 * names are skipped. Required fields fail both on null and when absent, while the three optional
 * fields may stay null. toJson writes all five fields back in a fixed order.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class QuestionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Questions>() {
    /**
     * Indexes 0 to 4 here are the branch numbers in fromJson's when, so reordering one without the
     * other mixes fields up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer_uuid", "_class",
            "marked", "question_number", "question_uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "answer_uuid")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "marked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "question_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "question_uuid")

    override fun toString(): String {
        val s = StringBuilder(31)
                .append("GeneratedJsonAdapter(Questions)")
                .toString()
        return s
    }

    override fun fromJson(reader: JsonReader): Questions {
        reader.beginObject()

        // All locals start as null so that a key never seen can be told apart after the loop.
        var answerUuid: String? = null
        var _class: String? = null
        var marked: Boolean? = null
        var questionNumber: Int? = null
        var questionUuid: String? = null
        // A repeated key overwrites the earlier value, since each branch simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> answerUuid = nullableStringAdapter.fromJson(reader)
                1 -> _class = nullableStringAdapter.fromJson(reader)
                2 -> marked = nullableBooleanAdapter.fromJson(reader)
                // If the adapter yields null for a required field, unexpectedNull is thrown at
                // once; a field that is missing entirely is caught during construction with
                // missingProperty.
                3 -> questionNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("question_number", "question_number", reader)
                4 -> questionUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("question_uuid", "question_uuid", reader)
            }
        }
        reader.endObject()

        val result = Questions(
                answer_uuid = answerUuid,
                _class = _class,
                marked = marked,
                question_number = questionNumber ?: throw Util.missingProperty("question_number", "question_number", reader),
                question_uuid = questionUuid ?: throw Util.missingProperty("question_uuid", "question_uuid", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: Questions?) {
        // Null values are refused, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable fields are passed to their adapters even when null, so their output follows the
        // writer's own null handling.
        writer.beginObject()
        writer.name("answer_uuid")
        nullableStringAdapter.toJson(writer, value.answer_uuid)

        writer.name("_class")
        nullableStringAdapter.toJson(writer, value._class)

        writer.name("marked")
        nullableBooleanAdapter.toJson(writer, value.marked)

        writer.name("question_number")
        intAdapter.toJson(writer, value.question_number)

        writer.name("question_uuid")
        stringAdapter.toJson(writer, value.question_uuid)

        writer.endObject()
    }
}
