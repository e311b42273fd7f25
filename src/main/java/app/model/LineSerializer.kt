/*
 * Serializer for Line's one list, which appears in the output as spans. The list serializer is
 * taken from Line's generated child serializers instead of being built here. deserialize passes
 * the list to Line's constructor together with a presence mask.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The pages of a text extraction (`spans`), required. */
object LineSerializer : KSerializer<Line> {
    /**
     * Child serializer 0 is used as the spans list. The unchecked cast to a list of unknown
     * elements lets it be passed around without naming the element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val spansSerializer = Line.childSerializers[0] as KSerializer<List<*>>

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Line") {
            element("spans", spansSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Line) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, spansSerializer, value.spans)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Line {
        val input = decoder.beginStructure(descriptor)
        var assigned = 0
        var spans: List<*>? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // assigned is set to 0x1 outright because spans is the only element. Passing the
                // previous spans covers a repeated element.
                0 -> { spans = input.decodeSerializableElement(descriptor, 0, spansSerializer, spans); assigned = 0x1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        // Input without spans returns here with mask 0 and spans null.
        return Line(assigned, spans)
    }
}
