/*
 * Serializer for Page2, one page's text: a list of lines, a size held as an Offset and an origin
 * point. It writes the three in descriptor order and reads them in any order. The indices it
 * decodes are collected in a bit mask that goes to Page2's constructor along with the nullable
 * values.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A page's text: its styled lines, size and origin, all required. */
object Page2Serializer : KSerializer<Page2> {
    /**
     * Child serializer 0 is used for the lines list, and the cast hides that list's element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val linesSerializer = Page2.childSerializers[0] as KSerializer<List<*>>

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Page") {
            element("lines", linesSerializer.descriptor)
            // size uses LineSpacingSerializer, the same serializer Column uses for its bounds.
            element("size", LineSpacingSerializer.descriptor)
            element("origin", Point2Serializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Page2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, linesSerializer, value.lines)
        output.encodeSerializableElement(descriptor, 1, LineSpacingSerializer, value.size)
        output.encodeSerializableElement(descriptor, 2, Point2Serializer, value.origin)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Page2 {
        val input = decoder.beginStructure(descriptor)
        var assigned = 0
        var lines: List<*>? = null
        var size: Offset? = null
        var origin: Point2? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                // Each element is decoded with its current value passed in, so a repeated element
                // sees the earlier one.
                0 -> lines = input.decodeSerializableElement(descriptor, 0, linesSerializer, lines)
                1 -> size = input.decodeSerializableElement(descriptor, 1, LineSpacingSerializer, size)
                2 -> origin = input.decodeSerializableElement(descriptor, 2, Point2Serializer, origin)
                else -> throw SerializationException("Unexpected index $index")
            }
            // For example, lines and origin without size give 1 or 4 = 5, and all three give 7.
            assigned = assigned or (1 shl index)
        }
        input.endStructure(descriptor)
        // Elements that never arrived stay null here and are missing from assigned.
        return Page2(assigned, lines, size, origin)
    }
}
