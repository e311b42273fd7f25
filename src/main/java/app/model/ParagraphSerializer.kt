/*
 * Serializer for a font family of the content editor. id is written as a plain string element, and
 * spans as a list whose serializer is child serializer 1 of Paragraph. Decoding sets a separate
 * bit for each element it reads and passes the mask with both values to Paragraph's constructor.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A font family of the native content editor: its name (`id`) and its faces (`spans`). */
object ParagraphSerializer : KSerializer<Paragraph> {
    /**
     * Index 1 matches the position of spans after id in the descriptor.
     */
    @Suppress("UNCHECKED_CAST")
    private val spansSerializer = Paragraph.childSerializers[1] as KSerializer<List<*>>

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Paragraph") {
            element<String>("id")
            element("spans", spansSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Paragraph) {
        val output = encoder.beginStructure(descriptor)
        // id goes through encodeStringElement with no null check, so Paragraph's id has to be a
        // non-null String.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeSerializableElement(descriptor, 1, spansSerializer, value.spans)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Paragraph {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 marks id and bit 1 spans; Paragraph's constructor throws for a missing one.
        var assigned = 0
        var id: String? = null
        var spans: List<*>? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    assigned = assigned or 0x1
                }
                1 -> {
                    // The current spans is passed as previousValue so a repeated element is
                    // decoded with the earlier one at hand.
                    spans = input.decodeSerializableElement(descriptor, 1, spansSerializer, spans)
                    assigned = assigned or 0x2
                }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        // For example, spans without id gives assigned = 2 and id null, and both present give 3.
        return Paragraph(assigned, id, spans)
    }
}
