/*
 * Converts TestResults to and from a JSON object with the keys total, length, page, data and
 * deletedTests. Three of those keys map to Kotlin properties with other names: page to pageNumber,
 * data to testResults, and deletedTests to deletedQuizzes. fromJson reads each key into a nullable
 * local and builds TestResults only after the whole object is consumed, so a missing or null key
 * throws. toJson writes all five keys in a fixed order. The delegate adapters are created once,
 * from the Moshi instance passed to the constructor.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TestResultsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TestResults>() {
    /**
     * Index order here must match the when branches in fromJson (0 is total, 4 is deletedTests);
     * reordering these names would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total",
            "length",
            "page",
            "data",
            "deletedTests")

    /**
     * This one Int adapter is shared by total, length and page; "total" is only the property name
     * passed to Moshi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "total")

    private val listOfTestResultRequestAdapter: JsonAdapter<List<TestResultRequest>> =
            moshi.adapter<List<TestResultRequest>>(Types.newParameterizedType(List::class.java,
            TestResultRequest::class.java), emptySet(), "testResults")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "deletedQuizzes")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TestResults").append(')')
    }

    override fun fromJson(reader: JsonReader): TestResults {
        var total: Int? = null
        var length: Int? = null
        var page: Int? = null
        var testResults: List<TestResultRequest>? = null
        var deletedQuizzes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so unknown keys and their values are
            // skipped rather than failing the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known key throws immediately; each error names the Kotlin
                // property first and the JSON key second.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
                2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber", "page", reader)
                3 -> testResults = listOfTestResultRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testResults", "data", reader)
                4 -> deletedQuizzes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletedQuizzes", "deletedTests", reader)
            }
        }
        // If a key appears twice, the later value wins because the local is simply reassigned.
        reader.endObject()
        return TestResults(
                total ?: throw Util.missingProperty("total", "total", reader),
                length ?: throw Util.missingProperty("length", "length", reader),
                page ?: throw Util.missingProperty("pageNumber", "page", reader),
                testResults ?: throw Util.missingProperty("testResults", "data", reader),
                deletedQuizzes ?: throw Util.missingProperty("deletedQuizzes", "deletedTests", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TestResults?) {
        // Null values are rejected here; callers that need a null written must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names that fromJson reads, so output from toJson parses
        // back into an equal TestResults.
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("page")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("data")
        listOfTestResultRequestAdapter.toJson(writer, value_.testResults)
        writer.name("deletedTests")
        listOfStringAdapter.toJson(writer, value_.deletedQuizzes)
        writer.endObject()
    }
}
