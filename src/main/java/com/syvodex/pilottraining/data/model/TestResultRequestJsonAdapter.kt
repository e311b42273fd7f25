/*
 * Reads and writes TestResultRequest JSON objects through Moshi adapters fetched once per adapter
 * instance. fromJson matches keys by index against a fixed name table and rejects required fields
 * that are null or absent. It also records in a bit mask which defaulted constructor parameters
 * appeared. It then either calls the primary constructor or, when a default is needed, a
 * reflective defaults constructor cached across calls. toJson writes every property under the same
 * names and in the same order.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestResultRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TestResultRequest>() {
    /**
     * The indices of these names drive the when branches in fromJson, with uuid at 0 and isDeleted
     * at 11, so reordering names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "uuid","beginTime", "endTime", "testType", "courseType", "correct", "totalQuestions",
        "totalTimeMillis", "answered", "sessionType", "questions", "isDeleted"
    )

    /**
     * Shared by uuid, testType and sessionType, which must all be non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uuid")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "beginTime")
    /**
     * Uses the boxed Long type so JSON null is accepted; shared by endTime and totalTimeMillis.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "endTime")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "courseType")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "correct")
    /**
     * Shared by totalQuestions and answered, both of which accept null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalQuestions")
    private val nullableListOfQuestionsAdapter = moshi.adapter<List<Questions>?>(
        Types.newParameterizedType(List::class.java, Questions::class.java), emptySet(), "questions")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDeleted")


    /**
     * The defaults constructor is looked up by reflection the first time it is needed, then stored
     * here and reused; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TestResultRequest>? = null

    /**
     * A capacity of 39 fits the result exactly: 21 characters for the prefix and parenthesis, 17
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TestResultRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TestResultRequest {
        var id: String? = null
        var beginTime: Long? = null
        var endTime: Long? = null
        var testType: String? = null
        var courseType: String? = null
        // The starting values 0 and false only matter on the reflective path, where a still-set
        // mask bit makes the constructor use its declared default instead.
        var correct: Int? = 0
        var totalQuestions: Int?= null
        var totalTimeMillis: Long?= null
        var answered: Int?= null
        var sessionType: String? = null
        var questions: List<Questions>?= null
        var isDeleted: Boolean? = false

        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask0 = -1
        // Bit 5 stands for correct and bit 11 for isDeleted, matching their parameter positions;
        // every other bit stays set.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and those keys and their values are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null for a required field fails here with unexpectedNull, while an
                // absent field is caught after the loop with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> beginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime", "beginTime", reader)
                2 -> endTime = nullableLongAdapter.fromJson(reader)
                3 -> testType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testType", "testType", reader)
                4 -> courseType = nullableStringAdapter.fromJson(reader)
                // Clearing bit 5 (0x20) records that correct was supplied.
                5 -> { correct = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct", "correct", reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { totalQuestions = nullableIntAdapter.fromJson(reader) }
                7 -> totalTimeMillis = nullableLongAdapter.fromJson(reader)
                8 -> answered = nullableIntAdapter.fromJson(reader)
                9 -> sessionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionType", "sessionType", reader)
                10 -> questions = nullableListOfQuestionsAdapter.fromJson(reader)
                // Clearing bit 11 (0x800) records that isDeleted was supplied.
                11 -> { isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader); mask0 = mask0 and 0xfffff7ff.toInt() }
            }
        }
        reader.endObject()
        // Only when both fields were present does mask0 equal 0xfffff7df, and only then is the
        // primary constructor used. For example, JSON with correct but no isDeleted leaves
        // 0xffffffdf, so the reflective path runs and isDeleted gets its default.
        if (mask0 == 0xfffff7df.toInt()) return TestResultRequest(id ?: throw Util.missingProperty("uuid", "uuid", reader), beginTime ?: throw Util.missingProperty("beginTime", "beginTime", reader), endTime, testType ?: throw Util.missingProperty("testType", "testType", reader), courseType, correct!!, totalQuestions, totalTimeMillis, answered, sessionType ?: throw Util.missingProperty("sessionType", "sessionType", reader), questions, isDeleted!!)
        // The trailing Int mask and marker parameter types select Kotlin's synthetic defaults
        // constructor, and the marker argument passed is null.
        return (this.constructorRef ?: TestResultRequest::class.java.getDeclaredConstructor(String::class.java, Long::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, List::class.java, Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            .newInstance(id ?: throw Util.missingProperty("uuid", "uuid", reader), beginTime ?: throw Util.missingProperty("beginTime", "beginTime", reader), endTime, testType ?: throw Util.missingProperty("testType", "testType", reader), courseType, correct, totalQuestions, totalTimeMillis, answered, sessionType ?: throw Util.missingProperty("sessionType", "sessionType", reader), questions, isDeleted, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TestResultRequest?) {
        // Null values are rejected here; callers who need them wrap the adapter with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Because correct and isDeleted are always written, output read back by fromJson clears
        // both mask bits and takes the primary-constructor path.
        writer.name("uuid"); stringAdapter.toJson(writer, value_.uuid)
        writer.name("beginTime"); longAdapter.toJson(writer, value_.beginTime)
        writer.name("endTime"); nullableLongAdapter.toJson(writer, value_.endTime)
        writer.name("testType"); stringAdapter.toJson(writer, value_.testType)
        writer.name("courseType"); nullableStringAdapter.toJson(writer, value_.courseType)
        writer.name("correct"); intAdapter.toJson(writer, value_.correct)
        writer.name("totalQuestions"); nullableIntAdapter.toJson(writer, value_.totalQuestions)
        writer.name("totalTimeMillis"); nullableLongAdapter.toJson(writer, value_.totalTimeMillis)
        writer.name("answered"); nullableIntAdapter.toJson(writer, value_.answered)
        writer.name("sessionType"); stringAdapter.toJson(writer, value_.sessionType)
        writer.name("questions"); nullableListOfQuestionsAdapter.toJson(writer, value_.questions)
        writer.name("isDeleted"); booleanAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
