/*
 * Converts Test objects to and from JSON with Moshi, mapping the courseType property to the
 * webAppId key in both directions. fromJson reads every key into nullable locals and tracks in a
 * bitmask whether isDeleted, the one defaulted field, was seen. After the closing brace it picks a
 * constructor: the plain one when isDeleted was present, or the defaults constructor, looked up
 * once by reflection and cached, when it was absent. toJson writes all ten keys in a fixed order.
 * Typed adapters are fetched from the Moshi instance once, at construction.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class Test(
 *     @Json(name = "uuid") val uuid: String,
 *     @Json(name = "webAppId") val courseType: String?,
 *     @Json(name = "testType") val testType: String,
 *     @Json(name = "beginTime") val beginTime: Long,
 *     @Json(name = "endTime") val endTime: Long?,
 *     @Json(name = "answered") val answered: Int?,
 *     @Json(name = "correct") val correct: Int?,
 *     @Json(name = "totalQuestions") val totalQuestions: Int?,
 *     @Json(name = "sessionType") val sessionType: String?,
 *     @Json(name = "isDeleted") val isDeleted: Boolean = false,
 * ) {
 * }
 * ```
 */
public class TestJsonAdapter(moshi: Moshi) : JsonAdapter<Test>() {
    /**
     * Caches the reflectively found defaults constructor. It is volatile so a lookup stored by one
     * thread is seen by others; concurrent first calls at worst each do the lookup and store
     * equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<Test>? = null

    /**
     * Position in this list is the branch number returned by selectName, so the keys and the when
     * branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
  "uuid",
  "webAppId",
  "testType",
  "beginTime",
  "endTime",
  "answered",
  "correct",
  "totalQuestions",
  "sessionType",
  "isDeleted"
)

    /**
     * Used for both required strings, uuid and testType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
  String::class.java,
  emptySet(),
  "uuid"
)


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
  String::class.java,
  emptySet(),
  "courseType"
)


    /**
     * Primitive long adapter for beginTime; a JSON null for this key ends in an error rather than
     * counting as absent.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
  Long::class.javaPrimitiveType,
  emptySet(),
  "beginTime"
)


    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
  Long::class.javaObjectType,
  emptySet(),
  "endTime"
)


    /**
     * Shared by answered, correct and totalQuestions.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
  Int::class.javaObjectType,
  emptySet(),
  "answered"
)


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isDeleted"
    )

    public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Test").append(')')
    }

    public override fun fromJson(reader: JsonReader): Test {
      // Starts at false so the reflective path has a value to pass; the constructor ignores it
      // there because bit 9 of the mask stays set.
      var isDeleted: Boolean? = false
      reader.beginObject()
      // Bit 9 is cleared once isDeleted has been read.
      var mask0 = -1
      var uuid: String? = null
      var courseType: String? = null
      var testType: String? = null
      var beginTime: Long? = null
      var endTime: Long? = null
      var answered: Int? = null
      var correct: Int? = null
      var totalQuestions: Int? = null
      var sessionType: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          1 -> courseType = nullableStringAdapter.fromJson(reader)
          2 -> testType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testType",
              "testType", reader)
          3 -> beginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime",
              "beginTime", reader)
          4 -> endTime = nullableLongAdapter.fromJson(reader)
          5 -> answered = nullableIntAdapter.fromJson(reader)
          6 -> correct = nullableIntAdapter.fromJson(reader)
          7 -> totalQuestions = nullableIntAdapter.fromJson(reader)
          8 -> sessionType = nullableStringAdapter.fromJson(reader)
          9 -> {
            isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
            // 0xfffffdff has every bit set except 0x200, which is bit 9, so mask0 goes from -1 to
            // exactly that value. Bit 9 is the position of isDeleted, the tenth constructor
            // parameter counted from zero.
            mask0 = mask0 and 0xfffffdff.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"uuid":"u","testType":"t","beginTime":5} leaves mask0 at -1 and takes the
      // reflective branch. Adding "isDeleted":true makes mask0 equal 0xfffffdff and takes the
      // direct branch. Required fields are checked in both branches.
      if (mask0 == 0xfffffdff.toInt()) {
        // Every defaulted parameter was read, so the primary constructor is called directly.
        return Test(
          uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          courseType = courseType,
          testType = testType ?: throw Util.missingProperty("testType", "testType", reader),
          beginTime = beginTime ?: throw Util.missingProperty("beginTime", "beginTime", reader),
          endTime = endTime,
          answered = answered,
          correct = correct,
          totalQuestions = totalQuestions,
          sessionType = sessionType,
          isDeleted = isDeleted as Boolean
        )
      } else {
        // Otherwise the synthetic defaults constructor is invoked reflectively.
        val localConstructor: Constructor<Test> = this.constructorRef ?: Test::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          Long::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Arguments follow the parameter list, then the mask, whose set bit 9 makes the
        // constructor use false for isDeleted. The last argument is null for the marker parameter,
        // which only distinguishes this constructor's signature.
        return localConstructor.newInstance(
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          courseType,
          testType ?: throw Util.missingProperty("testType", "testType", reader),
          beginTime ?: throw Util.missingProperty("beginTime", "beginTime", reader),
          endTime,
          answered,
          correct,
          totalQuestions,
          sessionType,
          isDeleted,
          mask0,
          null
        )
      }
    }

    /**
     * Writes keys in declaration order using the same adapters as reading, so output read back by
     * fromJson gives an equal Test. Null optional values go to the writer as JSON nulls, and a
     * null Test itself is rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: Test?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uuid")
      stringAdapter.toJson(writer, value_.uuid)
      writer.name("webAppId")
      nullableStringAdapter.toJson(writer, value_.courseType)
      writer.name("testType")
      stringAdapter.toJson(writer, value_.testType)
      writer.name("beginTime")
      longAdapter.toJson(writer, value_.beginTime)
      writer.name("endTime")
      nullableLongAdapter.toJson(writer, value_.endTime)
      writer.name("answered")
      nullableIntAdapter.toJson(writer, value_.answered)
      writer.name("correct")
      nullableIntAdapter.toJson(writer, value_.correct)
      writer.name("totalQuestions")
      nullableIntAdapter.toJson(writer, value_.totalQuestions)
      writer.name("sessionType")
      nullableStringAdapter.toJson(writer, value_.sessionType)
      writer.name("isDeleted")
      booleanAdapter.toJson(writer, value_.isDeleted)
      writer.endObject()
    }
}
