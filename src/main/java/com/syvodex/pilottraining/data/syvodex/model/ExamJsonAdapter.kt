/*
 * Converts Exam objects to and from JSON objects with ten named members. fromJson collects each
 * member into a nullable local, picking the branch by its index in options, then builds the Exam
 * and throws for any required member that was absent. toJson writes all ten names in options
 * order. One Moshi adapter per value type is built in the constructor and reused on every call,
 * shared by all members of that type.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Exam>() {
    /**
     * Each name's position is its branch number in fromJson, for example "pass" is index 5; adding
     * or reordering names must keep the when branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answered", "_class",
            "complete_date", "correct", "incorrect", "pass", "questions", "source", "start_date",
            "uuid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "answered")

    /**
     * The nullable adapters accept a JSON null and return null; they serve only _class and
     * complete_date, the two properties Exam lets be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_class")

    /**
     * javaObjectType asks for the boxed Long adapter so that null can be carried; longAdapter
     * below uses the primitive class and rejects null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "completeDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pass")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "source")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "start_date")

    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Exam").append(')') }

    public override fun fromJson(reader: JsonReader): Exam {
        // Required members start as null so that an absent one can be detected after the loop;
        // _class and completeDate simply stay null when absent, which is legal for them.
        var answered: Int? = null
        var correct: Int? = null
        var incorrect: Int? = null
        var pass: Boolean? = null
        var numberOfQuestions: Int? = null
        var source: String? = null
        var start_date: Long? = null
        var uuid: String? = null
        var _class: String? = null
        var completeDate: Long? = null
        reader.beginObject()
        // Index -1 covers names not in options, and the name and its whole value, even a nested
        // object, are skipped; a repeated name overwrites the earlier value.
        while(reader.hasNext()) when (reader.selectName(options)) {
                0 -> answered =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answered", "answered",
                        reader)
                // With no null check, a JSON null and a missing _class both leave the property
                // null.
                1 -> _class = nullableStringAdapter.fromJson(reader)
                2 -> completeDate = nullableLongAdapter.fromJson(reader)
                3 -> correct =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct", "correct",
                        reader)
                4 -> incorrect =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrect",
                            "incorrect", reader)
                5 -> pass =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pass", "pass",
                        reader)
                // The error names both numberOfQuestions, the Kotlin property, and questions, the
                // JSON member, because the two differ.
                6 -> numberOfQuestions =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfQuestions",
                            "questions", reader)
                7 -> source =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                        reader)
                8 -> start_date =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_date",
                            "start_date", reader)
                9 -> uuid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        // Each required member is checked here; for example an object lacking "uuid" parses fully
        // and then throws missingProperty naming uuid.
        return Exam(
            answered = answered ?: throw Util.missingProperty("answered", "answered", reader),
        _class = _class,
        completeDate = completeDate,
        correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
        incorrect = incorrect ?: throw Util.missingProperty("incorrect", "incorrect", reader),
        pass = pass ?: throw Util.missingProperty("pass", "pass", reader),
        numberOfQuestions = numberOfQuestions ?: throw Util.missingProperty("numberOfQuestions",
                "questions", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        start_date = start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Exam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answered")
        intAdapter.toJson(writer, value_.answered)
        // A null _class or completeDate is written through nullValue, which drops the member
        // unless the writer has serializeNulls turned on.
        writer.name("_class")
        nullableStringAdapter.toJson(writer, value_._class)
        writer.name("complete_date")
        nullableLongAdapter.toJson(writer, value_.completeDate)
        writer.name("correct")
        intAdapter.toJson(writer, value_.correct)
        writer.name("incorrect")
        intAdapter.toJson(writer, value_.incorrect)
        writer.name("pass")
        booleanAdapter.toJson(writer, value_.pass)
        writer.name("questions")
        intAdapter.toJson(writer, value_.numberOfQuestions)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("start_date")
        longAdapter.toJson(writer, value_.start_date)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
