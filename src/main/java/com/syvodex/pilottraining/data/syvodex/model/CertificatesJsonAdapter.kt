/*
 * Converts Certificates to and from a JSON object whose four upper-case keys each hold an optional
 * nested Certificate. Every value is read and written through one Certificate delegate from Moshi,
 * so the nested format is defined entirely by that delegate. Parsing tolerates missing and unknown
 * keys and never fails for absent data; writing always emits the four keys in table order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CertificatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Certificates>() {
  /**
   * Indexes 0 to 3 here line up with the when branches in fromJson and with the property order of
   * Certificates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("COURSE_COMPLETION", "FAA_WINGS",
      "EXAM_ENDORSEMENT", "GROUND_TRAINING_ENDORSEMENT")

  /**
   * One delegate serves all four slots, since they share the Certificate type.
   */
  private val nullableCertificateAdapter: JsonAdapter<Certificate?> =
      moshi.adapter<Certificate?>(Certificate::class.java, emptySet(), "completionCertificate")

  override fun toString(): String = "GeneratedJsonAdapter(Certificates)"

  override fun fromJson(reader: JsonReader): Certificates {
    reader.beginObject()
    var completionCertificate: Certificate? = null
    var wingsCertificate: Certificate? = null
    var examCertificate: Certificate? = null
    var groundCertificate: Certificate? = null
    while (reader.hasNext()) {
      // A key missing from the body leaves its variable null, so an empty object produces a
      // Certificates whose isNotEmpty is false.
      when (reader.selectName(options)) {
        0 -> completionCertificate = nullableCertificateAdapter.fromJson(reader)
        1 -> wingsCertificate = nullableCertificateAdapter.fromJson(reader)
        2 -> examCertificate = nullableCertificateAdapter.fromJson(reader)
        3 -> groundCertificate = nullableCertificateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value, not just the name, keeps the reader on the next key whatever shape
          // the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so no missing-property check happens before construction.
    return Certificates(
        completionCertificate = completionCertificate,
        wingsCertificate = wingsCertificate,
        examCertificate = examCertificate,
        groundCertificate = groundCertificate
    )
  }

  override fun toJson(writer: JsonWriter, value_: Certificates?) {
    // Null input is rejected; nullSafe() is the way to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("COURSE_COMPLETION")
    nullableCertificateAdapter.toJson(writer, value_.completionCertificate)
    writer.name("FAA_WINGS")
    nullableCertificateAdapter.toJson(writer, value_.wingsCertificate)
    writer.name("EXAM_ENDORSEMENT")
    nullableCertificateAdapter.toJson(writer, value_.examCertificate)
    writer.name("GROUND_TRAINING_ENDORSEMENT")
    nullableCertificateAdapter.toJson(writer, value_.groundCertificate)
    writer.endObject()
  }
}
