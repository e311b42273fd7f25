/*
 * Serializer for a block's style document, whose three elements are all optional. serialize writes
 * only the elements that are not null, so a null value is left out of the output. deserialize
 * leaves a missing element null and builds a mask of the indices it decoded. The mask and the
 * values go to Document's constructor.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A block's document of styles: the style set for the text typed next, a name, the styles; all optional. */
object DocumentSerializer : KSerializer<Document> {
    /**
     * The element order fixes indices 0 to 2. Each element is flagged optional, which matches
     * serialize leaving nulls out.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Document") {
            element("pages", StyleChangeSerializer.descriptor, isOptional = true)
            element("meta", LabelSerializer.descriptor, isOptional = true)
            element("styles", InspectorValuesSerializer.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Document) {
        val output = encoder.beginStructure(descriptor)
        // A Document whose three values are all null encodes as an empty structure.
        value.pages?.let { output.encodeSerializableElement(descriptor, 0, StyleChangeSerializer, it) }
        value.meta?.let { output.encodeSerializableElement(descriptor, 1, LabelSerializer, it) }
        value.styles?.let { output.encodeSerializableElement(descriptor, 2, InspectorValuesSerializer, it) }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Document {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var pages: StyleChange? = null
        var meta: Label? = null
        var styles: InspectorValues? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                // No previous value is passed, so if the same element appears again it replaces
                // the earlier one.
                0 -> pages = input.decodeSerializableElement(descriptor, 0, StyleChangeSerializer)
                1 -> meta = input.decodeSerializableElement(descriptor, 1, LabelSerializer)
                2 -> styles = input.decodeSerializableElement(descriptor, 2, InspectorValuesSerializer)
                else -> throw SerializationException("Unexpected index $index")
            }
            // For example, input holding only meta and styles sets bits 1 and 2, so seen = 6 and
            // pages stays null.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // Absent elements reach the constructor as null, with their bits clear in seen.
        return Document(seen, pages, meta, styles)
    }
}
