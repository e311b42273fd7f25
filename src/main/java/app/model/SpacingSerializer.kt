/*
 * Reads and writes a spacing as a structure with a float amount at index 0 and a boolean visible
 * at index 1. Decoding takes the keys in any order, keeps a presence mask, and passes it with both
 * values to the Spacing constructor. The mask lets a missing visible, which is read as false, be
 * told apart from an explicit false.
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

/** A spacing of the content model: its amount and whether it shows, both required. */
object SpacingSerializer : KSerializer<Spacing> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Spacing") {
            element<Float>("amount")
            element<Boolean>("visible")
        }

    override fun serialize(encoder: Encoder, value: Spacing) {
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.amount)
        output.encodeBooleanElement(descriptor, 1, value.visible)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Spacing {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var amount = 0f
        // False is only the starting value; bit 0x2 of seen shows whether the value came from the
        // input.
        var visible = false
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> amount = input.decodeFloatElement(descriptor, 0)
                1 -> visible = input.decodeBooleanElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
            // Reached only for index 0 or 1, so seen ends at most 0x3.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return Spacing(seen, amount, visible)
    }
}
