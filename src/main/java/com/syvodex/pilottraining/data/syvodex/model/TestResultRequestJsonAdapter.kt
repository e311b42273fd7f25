/*
 * Converts TestResultRequest to and from JSON with Moshi, field by field. Reading matches each key
 * against a fixed name table and hands the value to a delegate adapter for its type. Each value is
 * held in a local until the object closes; only then is the data class built and the required
 * fields checked. Writing emits all twelve keys in a fixed order through the same delegates. The
 * delegates are looked up once from the Moshi instance given to the constructor and reused on
 * every call.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TestResultRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TestResultRequest>() {

    /**
     * The position of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name without renumbering those branches would store values in the wrong field.
     * The key "questions" is the one that fills quizProgressQuestions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "beginTime",
        "endTime",
        "testType",
        "courseType",
        "correct",
        "totalQuestions",
        "totalTimeMillis",
        "answered",
        "sessionType",
        "questions",
        "remainingTimeMillis"
    )

    /**
     * The last argument is the property name Moshi puts in error messages. This adapter and
     * stringNullableAdapter are both looked up for String.class; non-null is enforced only by the
     * throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endTime")
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "correct")
    /**
     * javaPrimitiveType gives int, while javaObjectType above gives Integer, so the two int
     * delegates are resolved under different Java types.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalQuestions")
    private val listOfQuizProgressQuestionNullableAdapter: JsonAdapter<List<QuizProgressQuestion>?> = moshi.adapter(Types.newParameterizedType(List::class.java, QuizProgressQuestion::class.java), emptySet(), "quizProgressQuestions")

    /**
     * Locals start null, so after the loop a null means the key never appeared or, for optional
     * fields, was JSON null. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TestResultRequest {
        var uuidVal: String? = null
        var beginTimeVal: String? = null
        var endTimeVal: String? = null
        var testTypeVal: String? = null
        var courseTypeVal: String? = null
        var correctVal: Int? = null
        var totalQuestionsVal: Int? = null
        var totalTimeMillisVal: String? = null
        var answeredVal: Int? = null
        var sessionTypeVal: String? = null
        var questionsVal: List<QuizProgressQuestion>? = null
        var remainingTimeMillisVal: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields reject an explicit JSON null at once, reporting the reader's
                    // path; a key that is absent is caught only after endObject.
                    uuidVal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }
                1 -> {
                    beginTimeVal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime", "beginTime", reader)
                }
                2 -> {
                    // Optional fields accept null, so {"endTime":null} and an object without
                    // endTime both end with endTime = null.
                    endTimeVal = stringNullableAdapter.fromJson(reader)
                }
                3 -> {
                    testTypeVal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testType", "testType", reader)
                }
                4 -> {
                    courseTypeVal = stringNullableAdapter.fromJson(reader)
                }
                5 -> {
                    correctVal = intNullableAdapter.fromJson(reader)
                }
                6 -> {
                    totalQuestionsVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalQuestions", "totalQuestions", reader)
                }
                7 -> {
                    totalTimeMillisVal = stringNullableAdapter.fromJson(reader)
                }
                8 -> {
                    answeredVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answered", "answered", reader)
                }
                9 -> {
                    sessionTypeVal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionType", "sessionType", reader)
                }
                10 -> {
                    questionsVal = listOfQuizProgressQuestionNullableAdapter.fromJson(reader)
                }
                11 -> {
                    remainingTimeMillisVal = stringNullableAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value are skipped; an extra "score": 5, for example, is ignored
                    // rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required field missing from the input throws missingProperty here. Checks run in
        // argument order, so with both uuid and answered absent, the error names uuid.
        return TestResultRequest(
            uuid = uuidVal ?: throw Util.missingProperty("uuid", "uuid", reader),
            beginTime = beginTimeVal ?: throw Util.missingProperty("beginTime", "beginTime", reader),
            endTime = endTimeVal,
            testType = testTypeVal ?: throw Util.missingProperty("testType", "testType", reader),
            courseType = courseTypeVal,
            correct = correctVal,
            totalQuestions = totalQuestionsVal ?: throw Util.missingProperty("totalQuestions", "totalQuestions", reader),
            totalTimeMillis = totalTimeMillisVal,
            answered = answeredVal ?: throw Util.missingProperty("answered", "answered", reader),
            sessionType = sessionTypeVal ?: throw Util.missingProperty("sessionType", "sessionType", reader),
            quizProgressQuestions = questionsVal,
            remainingTimeMillis = remainingTimeMillisVal
        )
    }

    /**
     * Passing null throws instead of writing JSON null; callers needing null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TestResultRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("beginTime")
        stringAdapter.toJson(writer, value_.beginTime)
        // A null here goes to the writer as a JSON null, and whether the endTime key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("endTime")
        stringNullableAdapter.toJson(writer, value_.endTime)
        writer.name("testType")
        stringAdapter.toJson(writer, value_.testType)
        writer.name("courseType")
        stringNullableAdapter.toJson(writer, value_.courseType)
        writer.name("correct")
        intNullableAdapter.toJson(writer, value_.correct)
        writer.name("totalQuestions")
        intAdapter.toJson(writer, value_.totalQuestions)
        writer.name("totalTimeMillis")
        stringNullableAdapter.toJson(writer, value_.totalTimeMillis)
        writer.name("answered")
        intAdapter.toJson(writer, value_.answered)
        writer.name("sessionType")
        stringAdapter.toJson(writer, value_.sessionType)
        // Written under the key questions, the same key fromJson reads into quizProgressQuestions.
        writer.name("questions")
        listOfQuizProgressQuestionNullableAdapter.toJson(writer, value_.quizProgressQuestions)
        writer.name("remainingTimeMillis")
        stringNullableAdapter.toJson(writer, value_.remainingTimeMillis)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is only the builder's initial capacity; the result is always the fixed text
        // GeneratedJsonAdapter(TestResultRequest).
        return buildString(39) {
            append("GeneratedJsonAdapter").append("(").append("TestResultRequest").append(')')
        }
    }
}
