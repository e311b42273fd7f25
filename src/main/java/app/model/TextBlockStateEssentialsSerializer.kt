/*
 * Encodes and decodes a TextBlock as a two-element structure through kotlinx.serialization,
 * writing both elements in index order and reading them either sequentially or by index. The
 * file-level suppression lets the code reference declarations that are not normally visible, such
 * as the plugin descriptor and generated-serializer types. Decoding records which elements arrived
 * in a bitmask and hands that mask, with values that may be null, to a TextBlock constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializes [TextBlock]: its style point as `anchor`, its spacing as `globalEffects`. */
@OptIn(InternalSerializationApi::class)
object TextBlockStateEssentialsSerializer : GeneratedSerializer<TextBlock> {
    /**
     * Element indexes 0 and 1 must match those used in serialize, deserialize and
     * childSerializers; both elements are added as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pspdfkit.internal.lorlatia.models.TextBlockStateEssentials", TextBlockStateEssentialsSerializer, 2).apply {
            addElement("anchor", false)
            addElement("globalEffects", false)
        }

    override fun serialize(encoder: Encoder, value: TextBlock) {
        // endStructure must come after the last element so the encoder can close the structure.
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, Point2Serializer, value.style)
        output.encodeSerializableElement(descriptor, 1, SpacingSerializer, value.bounds)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TextBlock {
        val input = decoder.beginStructure(descriptor)
        // Bit 0x1 marks anchor as read and 0x2 marks globalEffects; input with only anchor gives
        // 1, and input with both gives 3.
        var assigned = 0
        var anchor: Point2? = null
        var globalEffects: Spacing? = null
        // Formats that guarantee element order read both elements directly, without asking for
        // indexes.
        if (input.decodeSequentially()) {
            anchor = input.decodeSerializableElement(descriptor, 0, Point2Serializer)
            assigned = assigned or 0x1
            globalEffects = input.decodeSerializableElement(descriptor, 1, SpacingSerializer)
            assigned = assigned or 0x2
        } else {
            var index: Int
            var finished = false
            while (!finished) {
                // Elements may arrive in any order; a repeated index decodes again, passing the
                // earlier value as the previous one, and DECODE_DONE ends the loop.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        finished = true
                    }
                    0 -> {
                        anchor = input.decodeSerializableElement(descriptor, 0, Point2Serializer, anchor)
                        assigned = assigned or 0x1
                    }
                    1 -> {
                        globalEffects = input.decodeSerializableElement(descriptor, 1, SpacingSerializer, globalEffects)
                        assigned = assigned or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // An element that was never read stays null and its bit stays clear; both go to the
        // constructor as they are.
        return TextBlock(assigned, anchor, globalEffects)
    }

    /**
     * Listed in element order, index 0 and then index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Point2Serializer,
        SpacingSerializer
    )
}
