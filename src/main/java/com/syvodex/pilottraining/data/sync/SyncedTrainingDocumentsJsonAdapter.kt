/*
 * Turns a JSON object holding one required "syncedDocuments" array into a SyncedTrainingDocuments
 * value and back, handing the array to a Moshi list adapter built once at construction. Reading
 * rejects a missing or null array and skips every other key; writing emits only that key.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SyncedTrainingDocumentsJsonAdapter(moshi: Moshi) : JsonAdapter<SyncedTrainingDocuments>() {
  /**
   * selectName returns 0 for "syncedDocuments" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("syncedDocuments")

  private val listOfSyncTrainingDocumentAdapter: JsonAdapter<List<SyncTrainingDocument>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SyncTrainingDocument::class.java),
          emptySet(), "syncedDocuments")

  /**
   * Capacity 45 fits the result exactly: 21 characters of prefix, 23 of type name and 1 closing
   * paren.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SyncedTrainingDocuments").append(')')
    }

  override fun fromJson(reader: JsonReader): SyncedTrainingDocuments {
    var syncedDocuments: List<SyncTrainingDocument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier list, so the last one wins; an explicit null
        // throws JsonDataException.
        0 -> syncedDocuments = listOfSyncTrainingDocumentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("syncedDocuments", "syncedDocuments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves the local null, so missingProperty throws; an empty array is accepted.
    return SyncedTrainingDocuments(
        syncedDocuments = syncedDocuments ?: throw Util.missingProperty("syncedDocuments",
            "syncedDocuments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncedTrainingDocuments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("syncedDocuments")
    listOfSyncTrainingDocumentAdapter.toJson(writer, value_.syncedDocuments)
    writer.endObject()
  }
}
