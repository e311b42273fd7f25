/*
 * Converts TestSend objects to and from JSON by hand, using Moshi streaming calls. The JSON key
 * "webAppId" is read into and written from the courseType property. Every other key matches its
 * property name. On reading, uuid, testType, beginTime, totalQuestions and isDeleted are required,
 * and the rest may be absent or null. On writing, each key is written in a fixed order, and null
 * optional values are handled according to the writer's serializeNulls setting.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.syvodex.pilottraining.data.model.QuizMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestSendJsonAdapter(moshi: Moshi) : JsonAdapter<TestSend>() {
    /**
     * The index of each name here is its case number in the when of fromJson, so reordering this
     * list means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "webAppId", "testType", "beginTime", "endTime", "answered",
            "correct", "totalQuestions", "sessionType", "isDeleted")

    /**
     * Moshi uses the third argument in its error messages. This String adapter reads and writes
     * the required uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Shared by courseType and sessionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "courseType")

    private val quizModeAdapter: JsonAdapter<QuizMode> =
        moshi.adapter(QuizMode::class.java, emptySet(), "testType")

    /**
     * Primitive-typed adapters back the required numeric fields, and boxed ones back the optional
     * endTime, answered and correct.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(),
        "beginTime")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "endTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "answered")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(),
        "totalQuestions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDeleted")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TestSend").append(')')
    }

    /**
     * Collects each field into a nullable local while scanning the keys, and checks the required
     * ones only after the object ends. Keys may therefore come in any order, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TestSend? {
        reader.beginObject()
        var uuid: String? = null
        var courseType: String? = null
        var testType: QuizMode? = null
        var beginTime: Long? = null
        var endTime: Long? = null
        var answered: Int? = null
        var correct: Int? = null
        var totalQuestions: Int? = null
        var sessionType: String? = null
        var isDeleted: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the options index of the next name, or -1 when the name is not
            // listed. Unknown keys and their values are skipped, so extra fields do not fail the
            // parse.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // A required key that is present with a JSON null fails here with
                    // unexpectedNull. That is distinct from the missingProperty error raised below
                    // when the key never appears.
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                // Optional fields accept null and stay null when their key is absent.
                1 -> courseType = nullableStringAdapter.fromJson(reader)
                2 -> {
                    testType = quizModeAdapter.fromJson(reader)
                    if (testType == null) {
                        throw Util.unexpectedNull("testType", "testType", reader)
                    }
                }
                3 -> {
                    beginTime = longAdapter.fromJson(reader)
                    if (beginTime == null) {
                        throw Util.unexpectedNull("beginTime", "beginTime", reader)
                    }
                }
                4 -> endTime = nullableLongAdapter.fromJson(reader)
                5 -> answered = nullableIntAdapter.fromJson(reader)
                6 -> correct = nullableIntAdapter.fromJson(reader)
                7 -> {
                    totalQuestions = intAdapter.fromJson(reader)
                    if (totalQuestions == null) {
                        throw Util.unexpectedNull("totalQuestions", "totalQuestions", reader)
                    }
                }
                8 -> sessionType = nullableStringAdapter.fromJson(reader)
                9 -> {
                    isDeleted = booleanAdapter.fromJson(reader)
                    if (isDeleted == null) {
                        throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each required field still null because its key never appeared throws missingProperty.
        // For example, an object lacking beginTime fails here even though every other key parsed.
        return TestSend(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            courseType = courseType,
            testType = testType ?: throw Util.missingProperty("testType", "testType", reader),
            beginTime = beginTime ?: throw Util.missingProperty("beginTime", "beginTime", reader),
            endTime = endTime,
            answered = answered,
            correct = correct,
            totalQuestions = totalQuestions ?: throw Util.missingProperty("totalQuestions",
                "totalQuestions", reader),
            sessionType = sessionType,
            isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TestSend?) {
        // A null TestSend is rejected; callers that want null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        // courseType is written under webAppId, matching how fromJson reads it, so a round trip
        // keeps the value.
        writer.name("webAppId")
        nullableStringAdapter.toJson(writer, value.courseType)
        writer.name("testType")
        quizModeAdapter.toJson(writer, value.testType)
        writer.name("beginTime")
        longAdapter.toJson(writer, value.beginTime)
        writer.name("endTime")
        nullableLongAdapter.toJson(writer, value.endTime)
        writer.name("answered")
        nullableIntAdapter.toJson(writer, value.answered)
        writer.name("correct")
        nullableIntAdapter.toJson(writer, value.correct)
        writer.name("totalQuestions")
        intAdapter.toJson(writer, value.totalQuestions)
        writer.name("sessionType")
        nullableStringAdapter.toJson(writer, value.sessionType)
        writer.name("isDeleted")
        booleanAdapter.toJson(writer, value.isDeleted)
        writer.endObject()
    }
}
