/*
 * Reads and writes Column by hand. Encoding writes index, bounds and margin in descriptor order.
 * Decoding accepts them in whatever order the format gives and records each decoded element as one
 * bit of a mask. That mask goes with the possibly null values to Column's mask-taking constructor.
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

/** A selection range in a text block: index, bounds and margin, all required. */
object ColumnSerializer : KSerializer<Column> {
    /**
     * The order of the elements fixes the indices 0, 1 and 2 that both serialize and deserialize
     * use. bounds goes through LineSpacingSerializer and holds an Offset.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Column") {
            element<Int>("index")
            element("bounds", LineSpacingSerializer.descriptor)
            element("margin", Point2Serializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Column) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.index)
        output.encodeSerializableElement(descriptor, 1, LineSpacingSerializer, value.bounds)
        output.encodeSerializableElement(descriptor, 2, Point2Serializer, value.margin)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Column {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been decoded. For example, input with index and margin
        // but no bounds gives 0b101 = 5.
        var assigned = 0
        // index starts at 0, a real value, so only bit 0 of the mask tells a missing index from a
        // decoded 0.
        var index = 0
        var bounds: Offset? = null
        var margin: Point2? = null
        while (true) {
            val element = input.decodeElementIndex(descriptor)
            if (element == CompositeDecoder.DECODE_DONE) break
            when (element) {
                0 -> index = input.decodeIntElement(descriptor, 0)
                // The current value is passed as previousValue, so a repeated element is decoded
                // with the earlier one at hand.
                1 -> bounds = input.decodeSerializableElement(descriptor, 1, LineSpacingSerializer, bounds)
                2 -> margin = input.decodeSerializableElement(descriptor, 2, Point2Serializer, margin)
                else -> throw SerializationException("Unexpected index $element")
            }
            assigned = assigned or (1 shl element)
        }
        input.endStructure(descriptor)
        return Column(assigned, index, bounds, margin)
    }
}
