/*
 * Reads and writes a two-float point as a structure with fields x and y, in that index order.
 * serialize always writes both; deserialize reads the fields in whatever order the format gives
 * them, keeps a bit mask of the ones it saw, and passes that mask as the first constructor
 * argument.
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

/** A point of the content model: x and y, both required. */
object Point2Serializer : KSerializer<Point2> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Point") {
            element<Float>("x")
            element<Float>("y")
        }

    override fun serialize(encoder: Encoder, value: Point2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.x)
        output.encodeFloatElement(descriptor, 1, value.y)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Point2 {
        val input = decoder.beginStructure(descriptor)
        // Bit 0x1 marks x and bit 0x2 marks y, so input {"y": 2} ends with assigned 0x2 and x left
        // at 0f. A repeated key overwrites the value, and its bit stays set.
        var assigned = 0
        var x = 0f
        var y = 0f
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { x = input.decodeFloatElement(descriptor, 0); assigned = assigned or 0x1 }
                1 -> { y = input.decodeFloatElement(descriptor, 1); assigned = assigned or 0x2 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        return Point2(assigned, x, y)
    }
}
