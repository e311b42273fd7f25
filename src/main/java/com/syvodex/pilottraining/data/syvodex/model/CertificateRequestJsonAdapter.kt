/*
 * Converts a CertificateRequest to and from a JSON object with Moshi. fromJson matches each key
 * against options by position, reads its value into a local, and records in mask0 whether
 * deviceType appeared. It then builds the object through the plain constructor, or through the
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * fields back in a fixed order with the same two string adapters. The cached constructor is the
 * only state kept between calls.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CertificateRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<CertificateRequest>() {
  /**
   * selectName returns the index of a matched key in this list, so the when branches in fromJson
   * depend on this order; for example "zip" gives 2 and "webAppId" gives 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "zip", "phone",
      "address", "city", "country", "state", "appId", "certificationType", "deviceType", "webAppId")

  /**
   * Reads and writes every required field; fromJson turns a null result from it into an
   * unexpectedNull error naming both the property and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Only courseType goes through this adapter, so it alone may be null when read or written.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "courseType")

  @Volatile
  private var constructorRef: Constructor<CertificateRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CertificateRequest").append(')') }

  override fun fromJson(reader: JsonReader): CertificateRequest {
    var name: String? = null
    var email: String? = null
    var zip: String? = null
    var phone: String? = null
    var address: String? = null
    var city: String? = null
    var country: String? = null
    var state: String? = null
    var courseType: String? = null
    var certificationType: String? = null
    var deviceId: String? = null
    var appId: String? = null
    // Bit mask for the default-argument constructor, where a set bit asks for that parameter's
    // default; starting from -1 (all bits set), only bit 10, for deviceId, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched key overwrites its local, so if a key repeats, the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A required field throws here at once on an explicit JSON null; a key that never appears
        // is caught later by missingProperty.
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        }
        3 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
        }
        4 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        5 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        6 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        }
        7 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        8 -> {
          // courseType is a nullable String
          courseType = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          certificationType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("certificationType", "certificationType", reader)
        }
        // The deviceType key fills deviceId; error calls name the property first and the JSON key
        // second.
        10 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceType", reader)
          // Clears bit 10 (value 1024): -1 and 0xFFFFFBFF gives -1025, recording that deviceId was
          // supplied.
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "webAppId",
              reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All bits except bit 10 stay set, so this only tests whether deviceType was read; deviceId is
    // non-null here because the bit is cleared only right after a non-null value is assigned.
    if (mask0 == 0xFFFFFBFF.toInt()) {
      return CertificateRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        courseType = courseType,
        certificationType = certificationType ?: throw
            Util.missingProperty("certificationType", "certificationType", reader),
        deviceId = deviceId!!,
        appId = appId ?: throw Util.missingProperty("appId", "webAppId", reader)
      )
    } else {
      // Reached only when deviceType was absent; the synthetic constructor takes the twelve values
      // plus mask0 and a marker, and its parameter types must match CertificateRequest exactly or
      // getDeclaredConstructor throws.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: CertificateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The other required fields are still checked first, so a missing name throws before any
      // instance is made; deviceId goes in as null, and the set bit 10 makes the constructor use
      // its default.
      return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        zip ?: throw Util.missingProperty("zip", "zip", reader),
        phone ?: throw Util.missingProperty("phone", "phone", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        city ?: throw Util.missingProperty("city", "city", reader),
        country ?: throw Util.missingProperty("country", "country", reader),
        state ?: throw Util.missingProperty("state", "state", reader),
        courseType,
        certificationType ?: throw Util.missingProperty("certificationType", "certificationType",
            reader),
        deviceId,
        appId ?: throw Util.missingProperty("appId", "webAppId", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CertificateRequest?) {
    // A null instance is rejected here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    // courseType is written under the appId key, which is also the key fromJson reads into
    // courseType at index 8, so a round trip keeps it.
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.courseType)
    writer.name("certificationType")
    stringAdapter.toJson(writer, value_.certificationType)
    // deviceId and appId go out under deviceType and webAppId, the same keys fromJson reads them
    // from.
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("webAppId")
    stringAdapter.toJson(writer, value_.appId)
    writer.endObject()
  }
}
