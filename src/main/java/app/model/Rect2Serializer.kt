/*
 * Reads and writes a caret place as a structure of two ints and a string, at indices 0 to 2.
 * deserialize loops over the indices the format reports, stores each value, and hands the presence
 * mask and the values to the Rect2 constructor.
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

/** A caret place in a text block: left, top and label, all required. */
object Rect2Serializer : KSerializer<Rect2> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Rect") {
            element<Int>("left")
            element<Int>("top")
            element<String>("label")
        }

    override fun serialize(encoder: Encoder, value: Rect2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.left)
        output.encodeIntElement(descriptor, 1, value.top)
        output.encodeStringElement(descriptor, 2, value.label)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Rect2 {
        val input = decoder.beginStructure(descriptor)
        var assigned = 0
        var left = 0
        var top = 0
        // Stays null when the input has no label key; bit 2 of the mask is then clear.
        var label: String? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> left = input.decodeIntElement(descriptor, 0)
                1 -> top = input.decodeIntElement(descriptor, 1)
                2 -> label = input.decodeStringElement(descriptor, 2)
                else -> throw SerializationException("Unexpected index $index")
            }
            // Runs only after a valid index was decoded, because the else branch throws first. The
            // shift is therefore 0, 1 or 2, and a full input gives 0x7.
            assigned = assigned or (1 shl index)
        }
        input.endStructure(descriptor)
        return Rect2(assigned, left, top, label)
    }
}
