/*
 * Serializer for a laid-out paragraph with five elements: a Point2 position, a Content alignment,
 * a Spacing format, a float scale and a StyleChange. Encoding writes all five in index order.
 * Decoding takes them in any order, collects a mask of the indices it decoded and passes that mask
 * with the values to Paragraph2's constructor.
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

/** A laid-out paragraph: its place, alignment, spacing, scale and style change; all required. */
object Paragraph2Serializer : KSerializer<Paragraph2> {
    /**
     * This is Content's plugin-generated serializer, used for the element named style.
     */
    private val alignment = Content.Companion.serializer()

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Paragraph2") {
            element("bounds", Point2Serializer.descriptor)
            // The element names in the output do not match the types: style carries the Content
            // alignment, and kind carries the StyleChange.
            element("style", alignment.descriptor)
            element("format", SpacingSerializer.descriptor)
            // scale is a primitive float element and is encoded and decoded directly, without a
            // nested serializer.
            element<Float>("scale")
            element("kind", StyleChangeSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Paragraph2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, Point2Serializer, value.bounds)
        output.encodeSerializableElement(descriptor, 1, alignment, value.style)
        output.encodeSerializableElement(descriptor, 2, SpacingSerializer, value.format)
        output.encodeFloatElement(descriptor, 3, value.scale)
        output.encodeSerializableElement(descriptor, 4, StyleChangeSerializer, value.kind)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Paragraph2 {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var bounds: Point2? = null
        var style: Content? = null
        var format: Spacing? = null
        // scale starts at 0f, which is a valid value, so only bit 3 of seen tells a missing scale
        // from a decoded 0.
        var scale = 0f
        var kind: StyleChange? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                // No previous value is passed for any element, so a repeated element replaces the
                // earlier one.
                0 -> bounds = input.decodeSerializableElement(descriptor, 0, Point2Serializer)
                1 -> style = input.decodeSerializableElement(descriptor, 1, alignment)
                2 -> format = input.decodeSerializableElement(descriptor, 2, SpacingSerializer)
                3 -> scale = input.decodeFloatElement(descriptor, 3)
                4 -> kind = input.decodeSerializableElement(descriptor, 4, StyleChangeSerializer)
                else -> throw SerializationException("Unexpected index $index")
            }
            // For example, all five elements set bits 0 to 4, giving seen = 0x1F = 31. The same
            // input without scale gives 31 - 8 = 23.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // bounds, style, format and kind stay null when they are absent, and their bits stay clear
        // in seen.
        return Paragraph2(seen, bounds, style, format, scale, kind)
    }
}
