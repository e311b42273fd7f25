/*
 * Converts Certificate objects to and from a seven-key JSON object with Moshi. fromJson reads the
 * object one key at a time, matching each name against options by index and delegating the value
 * to one of three adapters. It builds the Certificate only after the object is closed. toJson
 * writes the same keys in a fixed order. Required keys throw when null or absent, while class,
 * jpgUrl and pdfUrl may be null or missing.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for Certificate class using Moshi
 */
class CertificateJsonAdapter(moshi: Moshi) : JsonAdapter<Certificate>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "class", "created", "entityId", "jpgUrl", "pdfUrl", "requestedMessage", "uuid"
    )

    /**
     * Serves class, jpgUrl and pdfUrl, where a JSON null stays a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "classIdentity")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createdTime")

    /**
     * Serves entityId, requestedMessage and uuid; the callers turn a null result into an
     * exception.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entityId")

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(Certificate), so the builder never has to
        // grow.
        return buildString(33) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Certificate")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Certificate {
        // After the loop, a null local means its key never appeared, because required keys holding
        // JSON null already threw inside the loop.
        var classIdentity: String? = null
        var createdTime: Long? = null
        var entityId: String? = null
        var jpgUrl: String? = null
        var pdfUrl: String? = null
        var requestedMessage: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, pdfUrl matches index 4; a name not in options gives -1. A repeated key
            // overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> classIdentity = nullableStringAdapter.fromJson(reader)
                1 ->
                    createdTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdTime", "created", reader)
                2 ->
                    entityId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                3 -> jpgUrl = nullableStringAdapter.fromJson(reader)
                4 -> pdfUrl = nullableStringAdapter.fromJson(reader)
                // The JSON key requestedMessage fills the Kotlin property message, which is why
                // the two names differ in the error.
                5 ->
                    requestedMessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "requestedMessage", reader)
                6 ->
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Certificate(
            classIdentity = classIdentity,
            createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created", reader),
            entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
            jpgUrl = jpgUrl,
            pdfUrl = pdfUrl,
            message = requestedMessage ?: throw Util.missingProperty("message", "requestedMessage", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Certificate?) {
        // Null is refused rather than written; nullSafe handles it before this call.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class")
        nullableStringAdapter.toJson(writer, value.classIdentity)
        writer.name("created")
        longAdapter.toJson(writer, value.createdTime)
        writer.name("entityId")
        stringAdapter.toJson(writer, value.entityId)
        writer.name("jpgUrl")
        nullableStringAdapter.toJson(writer, value.jpgUrl)
        writer.name("pdfUrl")
        nullableStringAdapter.toJson(writer, value.pdfUrl)
        writer.name("requestedMessage")
        stringAdapter.toJson(writer, value.message)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
