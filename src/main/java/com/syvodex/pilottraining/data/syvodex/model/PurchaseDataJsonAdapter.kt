/*
 * Reads and writes PurchaseData as a JSON object with the string keys productCode, purchaseId and
 * purchaseDate. fromJson stores each key in a nullable local as it arrives and skips unknown keys.
 * It builds the object only after the closing brace, so a missing key can be reported by name.
 * toJson writes the three keys in a fixed order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PurchaseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseData>() {
  /**
   * selectName returns the index in this list: 0 is productCode, 1 is purchaseId and 2 is
   * purchaseDate. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productCode",
      "purchaseId", "purchaseDate")

  /**
   * One adapter serves all three fields, since each is a non-null String. The last argument is the
   * property name used in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productCode")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PurchaseData").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseData {
    reader.beginObject()
    var productCode: String? = null
    var purchaseId: String? = null
    var purchaseDate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key fails later through
        // missingProperty. A repeated key overwrites the earlier value.
        0 -> productCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productCode", "productCode", reader)
        1 -> purchaseId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("purchaseId", "purchaseId", reader)
        2 -> purchaseDate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseData(
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
        purchaseId = purchaseId ?: throw Util.missingProperty("purchaseId", "purchaseId", reader),
        purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate",
        "purchaseDate", reader),
      )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseData?) {
    if (value_ == null) {
      // A null input is rejected here. Wrapping the adapter with nullSafe lets a null be handled
      // instead of throwing.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productCode")
    stringAdapter.toJson(writer, value_.productCode)
    writer.name("purchaseId")
    stringAdapter.toJson(writer, value_.purchaseId)
    writer.name("purchaseDate")
    stringAdapter.toJson(writer, value_.purchaseDate)
    writer.endObject()
  }
}
