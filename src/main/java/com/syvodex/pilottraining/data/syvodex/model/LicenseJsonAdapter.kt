/*
 * Converts License objects to and from the JSON keys named in License, such as webAppId and
 * examsTaken. fromJson matches each key against a fixed option table and decodes its value with a
 * shared per-type delegate adapter. It keeps each value in a nullable local and builds the License
 * only after the object closes, so absent keys can be reported. toJson writes the same thirteen
 * keys with the same delegates, so its output reads back through fromJson.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only to look up the delegate adapters in the property initializers, and no
 * reference to it is kept.
 */
class LicenseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<License>() {
  /**
   * selectName returns a key's position in this list, so this order must match the indexes 0 to 12
   * in fromJson; reordering one without the other stores values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webAppId",
      "beginDate", "endDate", "courseStatus", "activeLicense", "expiredLicense", "paused",
      "recentLicense", "writtenExamEligible", "writtenExamRequested", "productId", "uuid",
      "examsTaken")

  /**
   * One String delegate serves courseType, courseStatus and productId; the last argument only
   * names a property for Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "beginTime")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isLicenseActive")

  /**
   * uuid has its own nullable delegate, so a JSON null there is kept instead of being treated as
   * an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  private val listOfExamAdapter: JsonAdapter<List<Exam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Exam::class.java), emptySet(),
      "exams")

  /**
   * Capacity 29 equals the finished text: 21 characters for "GeneratedJsonAdapter(", 7 for License
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("License").append(')') }

  override fun fromJson(reader: JsonReader): License? {
    // Even the Long and Boolean locals start as null, so null after the loop means the key never
    // appeared; this tells a missing key apart from 0 or false.
    var courseType: String? = null
    var beginTime: Long? = null
    var endTime: Long? = null
    var isLicenseActive: Boolean? = null
    var isLicenseExpired: Boolean? = null
    var isPaused: Boolean? = null
    var isRecentLicense: Boolean? = null
    var isWrittenExamEligible: Boolean? = null
    var isWrittenExamRequested: Boolean? = null
    var courseStatus: String? = null
    var productId: String? = null
    var uuid: String? = null
    var exams: List<Exam>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped, and a repeated key overwrites its earlier value.
      when (reader.selectName(options)) {
        // A JSON null for a non-null property throws at once, naming both the property and the
        // key, for example courseType and webAppId.
        0 -> courseType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("courseType", "webAppId", reader)
        1 -> beginTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("beginTime", "beginDate", reader)
        2 -> endTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endTime", "endDate", reader)
        3 -> courseStatus = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("courseStatus", "courseStatus", reader)
        4 -> isLicenseActive = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isLicenseActive", "activeLicense", reader)
        5 -> isLicenseExpired = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isLicenseExpired", "expiredLicense", reader)
        6 -> isPaused = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPaused", "paused", reader)
        7 -> isRecentLicense = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isRecentLicense", "recentLicense", reader)
        8 -> isWrittenExamEligible = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isWrittenExamEligible", "writtenExamEligible", reader)
        9 -> isWrittenExamRequested = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isWrittenExamRequested", "writtenExamRequested", reader)
        10 -> productId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productId", "productId", reader)
        // uuid has no null check, so an explicit null and an absent key both leave it null.
        11 -> uuid = nullableStringAdapter.fromJson(reader)
        12 -> exams = listOfExamAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("exams", "examsTaken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so reading
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any non-null property still null here was absent and raises a missing-property error, so
    // JSON lacking examsTaken fails on exams even when every other key is present.
    return License(
        courseType = courseType ?: throw Util.missingProperty("courseType", "webAppId",
            reader),
        beginTime = beginTime ?: throw Util.missingProperty("beginTime", "beginDate",
            reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endDate",
            reader),
        courseStatus = courseStatus ?: throw Util.missingProperty("courseStatus",
            "courseStatus", reader),
        isLicenseActive = isLicenseActive ?: throw
            Util.missingProperty("isLicenseActive", "activeLicense", reader),
        isLicenseExpired = isLicenseExpired ?: throw
            Util.missingProperty("isLicenseExpired", "expiredLicense", reader),
        isPaused = isPaused ?: throw Util.missingProperty("isPaused", "paused", reader),
        isRecentLicense = isRecentLicense ?: throw
            Util.missingProperty("isRecentLicense", "recentLicense", reader),
        isWrittenExamEligible = isWrittenExamEligible ?: throw
            Util.missingProperty("isWrittenExamEligible", "writtenExamEligible", reader),
        isWrittenExamRequested = isWrittenExamRequested ?: throw
            Util.missingProperty("isWrittenExamRequested", "writtenExamRequested", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId",
            reader),
        uuid = uuid,
        exams = exams ?: throw Util.missingProperty("exams", "examsTaken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: License?) {
    // A null License is refused rather than written as JSON null; callers that need nulls wrap
    // this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webAppId")
    stringAdapter.toJson(writer, value.courseType)
    writer.name("beginDate")
    longAdapter.toJson(writer, value.beginTime)
    writer.name("endDate")
    longAdapter.toJson(writer, value.endTime)
    writer.name("courseStatus")
    stringAdapter.toJson(writer, value.courseStatus)
    writer.name("activeLicense")
    booleanAdapter.toJson(writer, value.isLicenseActive)
    writer.name("expiredLicense")
    booleanAdapter.toJson(writer, value.isLicenseExpired)
    writer.name("paused")
    booleanAdapter.toJson(writer, value.isPaused)
    writer.name("recentLicense")
    booleanAdapter.toJson(writer, value.isRecentLicense)
    writer.name("writtenExamEligible")
    booleanAdapter.toJson(writer, value.isWrittenExamEligible)
    writer.name("writtenExamRequested")
    booleanAdapter.toJson(writer, value.isWrittenExamRequested)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("uuid")
    // A null uuid goes through the nullable delegate and is written as a JSON null instead of
    // throwing; whether the key then appears depends on the writer's null setting.
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("examsTaken")
    listOfExamAdapter.toJson(writer, value.exams)
    writer.endObject()
  }
}
