/*
 * Reads and writes a size as a structure of two floats, width and height. Decoding puts each float
 * in a two-slot array at its element index, then passes the presence mask and both slots to the
 * Size2 constructor. A missing slot stays 0f with its bit clear.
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

/** A size of the content model: width and height, both required. */
object Size2Serializer : KSerializer<Size2> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Size") {
            element<Float>("width")
            element<Float>("height")
        }

    override fun serialize(encoder: Encoder, value: Size2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.width)
        output.encodeFloatElement(descriptor, 1, value.height)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Size2 {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        val values = FloatArray(2)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Guards the array write: any index other than 0 or 1 throws before values is touched.
            if (index !in 0..1) throw SerializationException("Unexpected index $index")
            values[index] = input.decodeFloatElement(descriptor, index)
            // Width alone gives seen 0x1; width and height together give 0x3.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return Size2(seen, values[0], values[1])
    }
}
